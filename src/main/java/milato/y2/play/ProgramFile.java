package milato.y2.play;

import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2Exception;
import milato.y2.Y2ResourceManager;
import milato.y2.message.xml.ProgramType;
import milato.y2.message.xml.XmlFile;

/**
 * A program: areas shown together on a screen. A resource manager uploads what the areas show,
 * then the program file that lays them out.
 * <pre><code> ProgramFile program = new ProgramFile();
 * TextArea text = new TextArea(0, 0, 128, 32);
 * text.addTextSection("hello world");
 * program.addArea(text);
 * screen.writeProgramOnly(program);</code></pre>
 *
 * @see ProgramPlayFile
 */
public class ProgramFile {

    private final List<Area> areas;

    public ProgramFile() {
        this.areas = new ArrayList<>();
    }

    /**
     * Adds an area; areas are laid out in the order added.
     *
     * @param area area
     */
    public void addArea(Area area) {
        this.areas.add(area);
    }

    /**
     * Gets the id of this program in the program file.
     *
     * @return id, or null for a program outside a playlist
     */
    public String getId() {
        return null;
    }

    /**
     * Generates every area's panel through the manager, which uploads their files, and writes
     * the program file.
     *
     * @param mgr resource manager
     * @return the program XML in UTF-8
     * @throws Y2Exception failed to render, upload or write
     */
    public byte[] generate(Y2ResourceManager mgr) throws Y2Exception {
        try {
            ProgramType program = new ProgramType(getId());
            for (Area area : this.areas) {
                program.getPanels().add(area.generate(mgr));
            }
            return XmlFile.marshal(program);
        } catch (Y2Exception ex) {
            throw ex;
        } catch (Exception ex) {
            throw new Y2Exception(mgr.getUrl(), "failed to generate program", ex);
        }
    }
}
