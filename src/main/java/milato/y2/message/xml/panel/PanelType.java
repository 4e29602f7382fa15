/*
 * Base of the panel models: five int attributes written on the panel element, set only through
 * setters and never read back here. A value never set stays 0 and is still written, since
 * primitive ints can't be null.
 */
package milato.y2.message.xml.panel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A panel of a program file: the place of one area and its units.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class PanelType {
	@XmlAttribute
	private int x;
	@XmlAttribute
	private int y;
	@XmlAttribute
	private int width;
	@XmlAttribute
	private int height;
	@XmlAttribute
	private int transparency;

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}
}
