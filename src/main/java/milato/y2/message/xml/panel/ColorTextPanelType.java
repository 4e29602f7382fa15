/*
 * Panel whose single list holds masks and materials together; getUnits hands out that list for
 * callers to fill, and each unit is written as a maskUnit or materialUnit element according to its
 * class, in list order. Position, size and transparency come from PanelType.
 */
package milato.y2.message.xml.panel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

import milato.y2.message.xml.unit.AbstractColorTextUnitType;
import milato.y2.message.xml.unit.MaskUnitType;
import milato.y2.message.xml.unit.MaterialUnitType;

/**
 * A panel of masks (text or image shapes) filled with materials.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ColorTextPanelType extends PanelType {
	@XmlElements({ @XmlElement(name = "maskUnit", type = MaskUnitType.class),
			@XmlElement(name = "materialUnit", type = MaterialUnitType.class) })
	private List<AbstractColorTextUnitType> units = new ArrayList<>();

	public List<AbstractColorTextUnitType> getUnits() {
		return this.units;
	}
}
