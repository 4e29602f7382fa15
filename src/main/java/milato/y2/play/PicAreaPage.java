package milato.y2.play;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import milato.y2.common.Y2ImageIO;
import milato.y2.message.xml.unit.PicUnitType;

/**
 * A page in an {@link PicArea} used with. An instance of this class only belongs to an
 * {@link PicArea} instance, which
 * should be created by {@link PicArea#addPage add(String, String)} method.
 *
 * @see PicArea
 */
public class PicAreaPage {

    /**
     * These fields are package-private so PicArea can read the file and unit directly when
     * generating.
     */
    final PicArea area;

    final String file;

    final PicUnitType unit;

    PicAreaPage(PicArea area, int order, String file, String fileType) {
        this.area = area;
        this.file = file;
        this.unit = new PicUnitType();
        // The unit holds the local path until PicArea.generate swaps in the uploaded name. The
        // file field keeps the local path for drawing and later uploads.
        this.unit.setFile(file);
        this.unit.setOrder(order);
        this.unit.setFileType(fileType);
    }

    /**
     * A convenient method, which set stay time for this page and
     * then returns this page.
     * <p>
     * For example:
     * <pre><code> PicAreaPage page = area.addPage(file, fileType)
     *     .stayTime(10)
     *     .animation(1, 8);</code></pre>
     *
     * @param time stay time
     */
    public PicAreaPage stayTime(int time) {
        this.unit.setStayTime(time);
        return this;
    }

    /**
     * A convenient method, which set animation parameters for this page and
     * then returns this page.
     * <p>
     * For example:
     * <pre><code> PicAreaPage page = area.addPage(file, fileType)
     *     .stayTime(10)
     *     .animation(1, 8);</code></pre>
     *
     * @param type animation mode
     * @param speed animation speed
     */
    public PicAreaPage animation(int type, int speed) {
        this.unit.setStuntType(type);
        this.unit.setStuntSpeed(speed);
        return this;
    }

    void draw(Graphics2D g2d, int drawX, int drawY) {
        try {
            // The image is reread from disk and scaled to the area size on every call. Any failure
            // is printed, and that call draws nothing.
            BufferedImage image = ImageIO.read(new File(this.file));
            image = Y2ImageIO.scale(image, this.area.getWidth(), this.area.getHeight());
            g2d.drawImage(image, drawX, drawY, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
