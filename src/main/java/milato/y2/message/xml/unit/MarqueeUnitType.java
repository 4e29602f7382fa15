package milato.y2.message.xml.unit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One text of a marquee panel, kept as an element so its line breaks survive.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MarqueeUnitType extends AbstractTextUnitType {
	@XmlElement
	private String content;

	public MarqueeUnitType(int order, String content) {
		super(order);
		this.content = content;
	}

	private MarqueeUnitType() {
	}
}
