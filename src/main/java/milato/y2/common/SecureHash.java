/*
 * Hashes text or bytes with SHA-1 or MD5 and spells the digest as lower-case hex, two digits per
 * byte, so SHA-1 gives 40 characters and MD5 32.
 */
package milato.y2.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests in lower-case hex.
 */
public final class SecureHash {

	public static String sha1(String text) {
		return hex("SHA-1", text.getBytes(StandardCharsets.UTF_8));
	}

	public static String md5(byte[] data) {
		return hex("MD5", data);
	}

	private static String hex(String algorithm, byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance(algorithm).digest(data)) {
				// %02x prints a byte unsigned and zero-padded: 10 becomes 0a, -1 becomes ff.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private SecureHash() {

	}
}
