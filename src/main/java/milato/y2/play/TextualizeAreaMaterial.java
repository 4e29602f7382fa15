package milato.y2.play;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import milato.y2.Y2Exception;
import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2ImageIO;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.unit.AbstractColorTextUnitType;
import milato.y2.message.xml.unit.MaterialUnitType;

/**
 * A material image in an {@link TextualizeArea}, shown through its masks. Created by
 * {@link TextualizeArea#addMaterial(String)}.
 *
 * @see TextualizeArea
 */
public class TextualizeAreaMaterial {

    private final TextualizeArea area;

    private final String file;

    TextualizeAreaMaterial(TextualizeArea area, String file) {
        this.area = area;
        this.file = file;
    }

    AbstractColorTextUnitType generate(Y2ResourceManager mgr, int order) throws Y2Exception {
        return new MaterialUnitType(order, mgr.writeShare(this.file, Y2HttpClient.FileType.BINARY));
    }

    /**
     * Draws the image scaled to the area; draws nothing when it can't be read.
     */
    void draw(Graphics2D g2d, int drawX, int drawY) {
        try {
            BufferedImage image = ImageIO.read(new File(this.file));
            g2d.drawImage(Y2ImageIO.scale(image, this.area.getWidth(), this.area.getHeight()), drawX, drawY, null);
        } catch (Exception ignore) {
        }
    }
}
