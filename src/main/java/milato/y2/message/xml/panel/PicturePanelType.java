/*
 * Panel holding pictures: getUnits exposes the list itself, and each entry is written as one
 * picUnit element, in list order.
 */
package milato.y2.message.xml.panel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import milato.y2.message.xml.unit.PicUnitType;

@XmlAccessorType(XmlAccessType.FIELD)
public class PicturePanelType extends PanelType {
	@XmlElement(name = "picUnit")
	private List<PicUnitType> units = new ArrayList<>();

	public List<PicUnitType> getUnits() {
		return this.units;
	}
}
