/*
 * Collects user name, verification code and password digest through setters for UserLogin; any
 * field not set stays null.
 */
package milato.y2.message.admin;

import milato.y2.message.Y2InputType;

public class UserLoginInput extends Y2InputType {
	private String username;
	private String verificationcode;
	private String password;

	public void setUserName(String userName) {
		this.username = userName;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationcode = verificationCode;
	}

	/**
	 * @param password
	 *            sha1(verification code + sha1(password)).
	 */
	public void setPassword(String password) {
		// Stored as given: no hashing happens here, so pass the finished digest.
		this.password = password;
	}
}
