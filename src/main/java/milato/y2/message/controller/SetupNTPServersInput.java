/*
 * Carries the NTP on/off flag, a time zone string and the server array for SetupNTPServers, each
 * taken as given.
 */
package milato.y2.message.controller;

import milato.y2.message.Y2InputType;

public class SetupNTPServersInput extends Y2InputType {
	private final boolean enable;
	private final String zone;
	private final String[] servers;

	public SetupNTPServersInput(boolean enable, String zone, String[] servers) {
		this.enable = enable;
		this.zone = zone;
		this.servers = servers;
	}
}
