package milato.y2.message.controller;

/**
 * The reply of Reboot: how many seconds the controller may take to come back.
 */
public class RebootOutput {
	private int maxwaittime;

	public int getMaxWaitTime() {
		return this.maxwaittime;
	}
}
