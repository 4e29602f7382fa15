package milato.y2.message.xml.unit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A unit of a color text panel: a mask or a material, each numbered among its own kind.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class AbstractColorTextUnitType {
	@XmlAttribute
	private int order;
	@XmlAttribute
	private String file;

	/**
	 * @param file
	 *            remote name of the image.
	 */
	protected AbstractColorTextUnitType(int order, String file) {
		this.order = order;
		this.file = file;
	}

	protected AbstractColorTextUnitType() {
	}
}
