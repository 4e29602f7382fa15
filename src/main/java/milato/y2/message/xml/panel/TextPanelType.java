/*
 * Text panel model: a type string given to the constructor, a stuntType that stays 0 unless set,
 * and a mixed unit list written as imageUnit or marqueeUnit elements by class. The private
 * no-argument constructor exists for JAXB; callers must choose a type.
 */
package milato.y2.message.xml.panel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

import milato.y2.message.xml.unit.AbstractTextUnitType;
import milato.y2.message.xml.unit.ImageUnitType;
import milato.y2.message.xml.unit.MarqueeUnitType;

/**
 * A panel of rendered text images ("image") or of marquee text ("text").
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TextPanelType extends PanelType {
	@XmlAttribute
	private String type;
	@XmlAttribute
	private int stuntType;

	@XmlElements({ @XmlElement(name = "imageUnit", type = ImageUnitType.class),
			@XmlElement(name = "marqueeUnit", type = MarqueeUnitType.class) })
	private List<AbstractTextUnitType> units = new ArrayList<>();

	public TextPanelType(String type) {
		this.type = type;
	}

	private TextPanelType() {
	}

	public void setStuntType(int stuntType) {
		this.stuntType = stuntType;
	}

	public List<AbstractTextUnitType> getUnits() {
		return this.units;
	}
}
