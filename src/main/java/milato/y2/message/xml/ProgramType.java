/*
 * JAXB model of a program file: an optional id attribute and a list of panels. getPanels returns
 * the live list, so callers fill it directly, and on marshalling each panel is written as a
 * textPanel, picturePanel or colorTextPanel element chosen by its runtime class, in list order.
 */
package milato.y2.message.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

import milato.y2.message.xml.panel.ColorTextPanelType;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.PicturePanelType;
import milato.y2.message.xml.panel.TextPanelType;

/**
 * A program file: <code>&lt;program id="..."&gt;</code> holding one panel element per area.
 */
@XmlRootElement(name = "program")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProgramType {
	@XmlAttribute
	private String id;

	@XmlElements({ @XmlElement(name = "textPanel", type = TextPanelType.class),
			@XmlElement(name = "picturePanel", type = PicturePanelType.class),
			@XmlElement(name = "colorTextPanel", type = ColorTextPanelType.class) })
	private List<PanelType> panels = new ArrayList<>();

	/**
	 * @param id
	 *            program id; null leaves the attribute out.
	 */
	public ProgramType(String id) {
		this.id = id;
	}

	/**
	 * No-argument constructor kept for JAXB, which needs one to create instances.
	 */
	private ProgramType() {
	}

	public List<PanelType> getPanels() {
		return this.panels;
	}
}
