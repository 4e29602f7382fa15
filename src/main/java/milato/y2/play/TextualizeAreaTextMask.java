/*
 * Turns a string into mask images for its area. outputImages renders the text as area-sized pages;
 * generate encodes each page as PNG, uploads it under its MD5 and wraps it in a mask unit; draw
 * previews only the first page. Nothing is cached, so each call to generate or draw renders the
 * text again.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2Exception;
import milato.y2.Y2ResourceManager;
import milato.y2.common.AlignmentType;
import milato.y2.common.SecureHash;
import milato.y2.common.Y2Font;
import milato.y2.common.Y2ImageIO;
import milato.y2.common.Y2TextIO;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.unit.AbstractColorTextUnitType;
import milato.y2.message.xml.unit.MaskUnitType;

/**
 * A text mask in an {@link TextualizeArea}: the text, white on black and centred, rendered into
 * as many area-sized images as it needs, each a mask unit. Created by
 * {@link TextualizeArea#addTextSection(String)}.
 *
 * @see TextualizeArea
 */
public class TextualizeAreaTextMask implements TextualizeArea.Mask {

    private final TextualizeArea area;

    private final String content;

    TextualizeAreaTextMask(TextualizeArea area, String content) {
        this.area = area;
        this.content = content;
    }

    /**
     * unitQty is the number of units already in the panel, so orders carry on from there: with 3
     * units before and two pages, the new masks get orders 3 and 4.
     */
    @Override
    public List<AbstractColorTextUnitType> generate(Y2ResourceManager mgr, int unitQty) throws Y2Exception {
        List<AbstractColorTextUnitType> result = new ArrayList<>();
        for (BufferedImage image : outputImages()) {
            byte[] binary;
            try {
                binary = Y2ImageIO.write(image, "png");
            } catch (Exception ex) {
                // Only a PNG encoding failure is wrapped here, with the manager's URL; a
                // Y2Exception from writeShare passes through unchanged.
                throw new Y2Exception(mgr.getUrl(), "failed to generate TextualizeArea", ex);
            }
            String remote = mgr.writeShare(binary, SecureHash.md5(binary), Y2HttpClient.FileType.BINARY);
            MaskUnitType unit = new MaskUnitType(unitQty + result.size(), remote);
            // The same stay time and speed as a new TextualizeAreaImageMask.
            unit.setStuntSpeed(8);
            unit.setStayTime(60);
            result.add(unit);
        }
        return result;
    }

    @Override
    public void draw(Graphics2D g2d, int drawX, int drawY) {
        // Renders every page again just to show the first.
        g2d.drawImage(outputImages().get(0), drawX, drawY, null);
    }

    private List<BufferedImage> outputImages() {
        Y2TextIO textIO = new Y2TextIO(this.area.getWidth(), this.area.getHeight());
        textIO.setForeground(Color.white);
        textIO.setBackground(Color.black);
        textIO.setFont(new Y2Font());
        // The final 20 goes to paging as is, whereas MarqueeAreaPage passes the area height in
        // that place.
        return textIO.paging(this.content, AlignmentType.CENTER, AlignmentType.CENTER, 20);
    }
}
