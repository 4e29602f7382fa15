/*
 * Image unit of a text panel: order goes to the base class and file comes from the constructor,
 * while stayTime, stuntSpeed and lastPicMoveWidth stay 0 until their setters run. All of them,
 * order included, are written as attributes.
 */
package milato.y2.message.xml.unit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * One uploaded image of a text panel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ImageUnitType extends AbstractTextUnitType {
	@XmlAttribute
	private String file;
	@XmlAttribute
	private int stayTime;
	@XmlAttribute
	private int stuntSpeed;
	@XmlAttribute
	private int lastPicMoveWidth;

	/**
	 * @param file
	 *            remote name of the image.
	 */
	public ImageUnitType(int order, String file) {
		super(order);
		this.file = file;
	}

	private ImageUnitType() {
	}

	public void setStayTime(int stayTime) {
		this.stayTime = stayTime;
	}

	public void setStuntSpeed(int stuntSpeed) {
		this.stuntSpeed = stuntSpeed;
	}

	public void setLastPicMoveWidth(int lastPicMoveWidth) {
		this.lastPicMoveWidth = lastPicMoveWidth;
	}
}
