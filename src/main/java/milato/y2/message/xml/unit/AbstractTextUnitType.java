package milato.y2.message.xml.unit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A unit of a text panel, numbered by its place in the panel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class AbstractTextUnitType {
	@XmlAttribute
	private int order;

	protected AbstractTextUnitType(int order) {
		this.order = order;
	}

	protected AbstractTextUnitType() {
	}
}
