/*
 * Picture unit that is built empty and filled by setters, having only the implicit no-argument
 * constructor. Every field is an attribute: the two strings are left out while null, and the four
 * ints are written as 0 when unset.
 */
package milato.y2.message.xml.unit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * One picture of a picture panel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PicUnitType {
	@XmlAttribute
	private String file;
	@XmlAttribute
	private int order;
	@XmlAttribute
	private String fileType;
	@XmlAttribute
	private int stayTime;
	@XmlAttribute
	private int stuntType;
	@XmlAttribute
	private int stuntSpeed;

	public void setFile(String file) {
		this.file = file;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public void setStayTime(int stayTime) {
		this.stayTime = stayTime;
	}

	public void setStuntType(int stuntType) {
		this.stuntType = stuntType;
	}

	public void setStuntSpeed(int stuntSpeed) {
		this.stuntSpeed = stuntSpeed;
	}
}
