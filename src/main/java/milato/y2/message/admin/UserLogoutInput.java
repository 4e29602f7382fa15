/*
 * Named UserLogout by the class-name rule, it carries only the user name.
 */
package milato.y2.message.admin;

import milato.y2.message.Y2InputType;

public class UserLogoutInput extends Y2InputType {
	private final String username;

	public UserLogoutInput(String userName) {
		this.username = userName;
	}
}
