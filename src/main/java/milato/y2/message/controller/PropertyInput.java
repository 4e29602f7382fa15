/*
 * Wraps one PropertyType under the key property, serving both property functions.
 */
package milato.y2.message.controller;

import milato.y2.message.Y2InputType;
import milato.y2.message.common.PropertyType;

/**
 * The input of GetProperty and SetProperty: <code>{"property":{...}}</code>.
 */
public class PropertyInput extends Y2InputType {
	private final PropertyType property;

	public PropertyInput(String name, PropertyType property) {
		// The name is passed in because the class-name rule would yield just Property.
		super(name);
		this.property = property;
	}
}
