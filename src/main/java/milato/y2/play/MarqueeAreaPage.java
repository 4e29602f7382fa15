package milato.y2.play;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import milato.y2.Y2ResourceManager;
import milato.y2.common.AlignmentType;
import milato.y2.common.Y2TextIO;
import milato.y2.message.xml.unit.AbstractTextUnitType;
import milato.y2.message.xml.unit.MarqueeUnitType;

/**
 * A text in an {@link MarqueeArea}, created by {@link MarqueeArea#addContent(String)}.
 * The controller renders it, so nothing is uploaded.
 *
 * @see MarqueeArea
 */
public class MarqueeAreaPage {

    private final MarqueeArea area;

    private final int order;

    private final String content;

    MarqueeAreaPage(MarqueeArea area, int order, String content) {
        this.area = area;
        this.order = order;
        this.content = content;
    }

    AbstractTextUnitType generate(Y2ResourceManager mgr) {
        return new MarqueeUnitType(this.order, this.content);
    }

    /**
     * Draws the start of the text, red on black, in one row as high as the area.
     */
    void draw(Graphics2D g2d, int drawX, int drawY) {
        Y2TextIO textIO = new Y2TextIO(this.area.getWidth(), this.area.getHeight());
        BufferedImage image = textIO.paging(this.content, AlignmentType.NEAR, AlignmentType.CENTER,
                this.area.getHeight()).get(0);
        g2d.drawImage(image, drawX, drawY, null);
    }
}
