/*
 * Relies on the implicit no-arg constructor, so its function name is GetVerificationCode.
 */
package milato.y2.message.admin;

import milato.y2.message.Y2InputType;

public class GetVerificationCodeInput extends Y2InputType {
	private String username;

	public void setUserName(String userName) {
		this.username = userName;
	}
}
