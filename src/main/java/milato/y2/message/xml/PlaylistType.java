/*
 * JAXB model of a playlist file: each addProgram call appends an item whose id and file become
 * attributes of one program element, so the elements are written in the order of the calls. Field
 * access makes JAXB read the private fields directly, with no getters.
 */
package milato.y2.message.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A playlist file: <code>&lt;playlist&gt;&lt;program id="program_1" file="remote name"/&gt;...</code>, in play order.
 */
@XmlRootElement(name = "playlist")
@XmlAccessorType(XmlAccessType.FIELD)
public class PlaylistType {
	@XmlElement(name = "program")
	private List<ItemType> programs = new ArrayList<>();

	/**
	 * @param file
	 *            remote name of the uploaded program file.
	 */
	public void addProgram(String id, String file) {
		this.programs.add(new ItemType(id, file));
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	static class ItemType {
		@XmlAttribute
		private String id;
		@XmlAttribute
		private String file;

		ItemType(String id, String file) {
			this.id = id;
			this.file = file;
		}

		/**
		 * No-argument constructor for JAXB, which needs one to create items while reading.
		 */
		private ItemType() {
		}
	}
}
