/*
 * Builds a new JAXBContext from the root's runtime class on every call and turns on indented
 * output, so the root class must carry JAXB annotations such as XmlRootElement.
 */
package milato.y2.message.xml;

import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Writes a program or playlist root as UTF-8 XML.
 */
public final class XmlFile {

	public static byte[] marshal(Object root) throws JAXBException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Marshaller m = JAXBContext.newInstance(root.getClass()).createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		m.marshal(root, out);
		return out.toByteArray();
	}

	private XmlFile() {

	}
}
