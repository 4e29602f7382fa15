package milato.y2.message.dyn;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.Y2InputType;

public class ClearDynamicInput extends Y2InputType {
	private final List<String> ids = new ArrayList<>();

	/**
	 * @return the area ids to clear, live; "*" clears every dynamic.
	 */
	public List<String> getIds() {
		return this.ids;
	}
}
