/*
 * Material unit carrying just the inherited order and file attributes; it adds no fields of its
 * own.
 */
package milato.y2.message.xml.unit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A material image, shown through the masks.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MaterialUnitType extends AbstractColorTextUnitType {

	public MaterialUnitType(int order, String file) {
		super(order, file);
	}

	private MaterialUnitType() {
	}
}
