/*
 * Mask unit of a color text panel: order and file go through the base constructor, and the three
 * effect values are attributes that stay 0 unless set. TextualizeAreaTextMask sets speed 8 and
 * stay 60.
 */
package milato.y2.message.xml.unit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A mask image: its shapes show the materials behind.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MaskUnitType extends AbstractColorTextUnitType {
	@XmlAttribute
	private int stuntType;
	@XmlAttribute
	private int stuntSpeed;
	@XmlAttribute
	private int stayTime;

	public MaskUnitType(int order, String file) {
		super(order, file);
	}

	private MaskUnitType() {
	}

	public void setStuntType(int stuntType) {
		this.stuntType = stuntType;
	}

	public void setStuntSpeed(int stuntSpeed) {
		this.stuntSpeed = stuntSpeed;
	}

	public void setStayTime(int stayTime) {
		this.stayTime = stayTime;
	}
}
