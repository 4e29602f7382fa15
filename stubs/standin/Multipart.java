// Part of the stand-in for the LED controller (see StandInController): it splits the multipart bodies
// of uploads and dynamic writes.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A multipart/form-data body split into its parts, by part name.
 */
final class Multipart {
    private static final byte[] HEADERS_END = {'\r', '\n', '\r', '\n'};

    static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }

        String text() {
            return new String(this.data, StandardCharsets.UTF_8);
        }
    }

    /**
     * @throws IllegalArgumentException
     *             if the content type has no boundary or the body is cut short.
     */
    static Map<String, Part> parse(String contentType, byte[] body) {
        String boundary = contentType == null ? null : param(contentType, "boundary");
        if (boundary == null || boundary.isEmpty()) {
            throw new IllegalArgumentException("no multipart boundary in " + contentType);
        }
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);

        Map<String, Part> parts = new LinkedHashMap<String, Part>();
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            throw new IllegalArgumentException("no boundary in the body");
        }
        pos += first.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int head = indexOf(body, HEADERS_END, pos);
            int end = head < 0 ? -1 : indexOf(body, next, head + HEADERS_END.length);
            if (end < 0) {
                throw new IllegalArgumentException("multipart body cut short");
            }
            String disposition = header(new String(body, pos, head - pos, StandardCharsets.UTF_8),
                    "content-disposition");
            String name = disposition == null ? null : param(disposition, "name");
            if (name == null) {
                throw new IllegalArgumentException("part without a name");
            }
            parts.put(name, new Part(param(disposition, "filename"),
                    Arrays.copyOfRange(body, head + HEADERS_END.length, end)));
            pos = end + next.length;
        }
        if (pos + 1 >= body.length) {
            throw new IllegalArgumentException("multipart body cut short");
        }
        return parts;
    }

    private static String header(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    /**
     * A parameter of a header value such as <code>form-data; name="file"; filename="a.png"</code>.
     */
    private static String param(String value, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "\\s*=\\s*(\"([^\"]*)\"|[^;\\s]*)", Pattern.CASE_INSENSITIVE)
                .matcher(value);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i + pattern.length <= data.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private Multipart() {
    }
}
