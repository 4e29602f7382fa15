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
import milato.y2.message.xml.unit.AbstractTextUnitType;
import milato.y2.message.xml.unit.ImageUnitType;

/**
 * A text page in an {@link TextArea} used with. An instance of this class
 * only belongs to an
 * {@link TextArea} instance, which should be created by {@link TextArea#addTextSection(String) add(String)} method.
 *
 * @see TextArea
 */
public class TextAreaTextPage implements TextArea.Page {

    private final TextArea area;

    private final String content;

    private Color fgColor;

    private Color bgColor;

    private int stayTime;

    private int animationSpeed;

    private AlignmentType horizontalAlignment;

    private AlignmentType verticalAlignment;

    private int rowHeight;

    private Y2Font font;

    TextAreaTextPage(TextArea area, String content) {
        this.area = area;
        this.content = content;
        // Defaults are red text on black, stay time 5, speed 8, near horizontal and centred
        // vertical alignment, row height 20 and a default font.
        this.fgColor = Color.red;
        this.bgColor = Color.black;
        this.stayTime = 5;
        this.animationSpeed = 8;
        this.horizontalAlignment = AlignmentType.NEAR;
        this.verticalAlignment = AlignmentType.CENTER;
        this.rowHeight = 20;
        this.font = new Y2Font();
    }

    /**
     * A convenient method, which sets foreground color for this page and
     * then returns this page.
     * <p>
     * For example:
     * <pre><code> TextArea textArea = ...
     * textArea.addTextSection("hello world")
     *     .stayTime(10)
     *     .animationSpeed(10)
     *     .fgColor(Color.RED);</code></pre>
     *
     * @param fgColor foreground color
     */
    public TextAreaTextPage fgColor(Color fgColor) {
        setFgColor(fgColor);
        return this;
    }

    /**
     * Gets foreground color.
     *
     * @return foreground color
     */
    public Color getFgColor() {
        return this.fgColor;
    }

    /**
     * Sets foreground color.
     *
     * @param fgColor foreground color
     */
    public void setFgColor(Color fgColor) {
        this.fgColor = fgColor;
    }

    /**
     * A convenient method, which sets background color for this page and
     * then returns this page.
     * <p>
     * For example:
     * <pre><code> TextArea textArea = ...
     * textArea.addTextSection("hello world")
     *     .stayTime(10)
     *     .animationSpeed(10)
     *     .bgColor(Color.BLACK);</code></pre>
     *
     * @param bgColor background color
     */
    public TextAreaTextPage bgColor(Color bgColor) {
        setBgColor(bgColor);
        return this;
    }

    /**
     * Gets background color.
     *
     * @return background color
     */
    public Color getBgColor() {
        return this.bgColor;
    }

    /**
     * Sets background color.
     *
     * @param bgColor background color
     */
    public void setBgColor(Color bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * A convenient method, which sets stay time for this page and
     * then returns this page.
     * <p>
     * For example:
     * <pre><code> TextArea textArea = ...
     * textArea.addTextSection("hello world")
     *     .stayTime(10)
     *     .animationSpeed(10);</code></pre>
     *
     * @param stayTime stay time
     */
    public TextAreaTextPage stayTime(int stayTime) {
        setStayTime(stayTime);
        return this;
    }

    /**
     * Gets the stay time.
     *
     * @return stay time
     */
    public int getStayTime() {
        return this.stayTime;
    }

    /**
     * Sets the stay time.
     *
     * @param stayTime stay time
     */
    public void setStayTime(int stayTime) {
        // Never below 1, so 0 or -3 become 1.
        this.stayTime = Math.max(1, stayTime);
    }

    /**
     * A convenient method, which sets display animation speed for this page
     * and then returns this page.
     * <p>
     * For example:
     * <pre><code> TextArea textArea = ...
     * textArea.addTextSection("hello world")
     *     .stayTime(10)
     *     .animationSpeed(10);</code></pre>
     *
     * @param animationSpeed animation speed
     */
    public TextAreaTextPage animationSpeed(int animationSpeed) {
        setAnimationSpeed(animationSpeed);
        return this;
    }

    /**
     * Gets display animation speed.
     *
     * @return animation speed
     */
    public int getAnimationSpeed() {
        return this.animationSpeed;
    }

    /**
     * Sets display animation speed.
     *
     * @param animationSpeed animation speed
     */
    public void setAnimationSpeed(int animationSpeed) {
        // Clamped to 1..16, so 0 becomes 1 and 30 becomes 16.
        this.animationSpeed = Math.min(Math.max(animationSpeed, 1), 16);
    }

    /**
     * A convenient method, which sets horizontal alignment for this page
     * and then returns this page.
     * <p>
     * For example:
     * <pre><code> TextArea textArea = ...
     * textArea.addTextSection("hello world")
     *     .stayTime(10)
     *     .animationSpeed(10)
     *     .horizontalAlignment(AlignmentType.NEAR);</code></pre>
     *
     * @param horizontalAlignment horizontal alignment type
     */
    public TextAreaTextPage horizontalAlignment(AlignmentType horizontalAlignment) {
        setHorizontalAlignment(horizontalAlignment);
        return this;
    }

    /**
     * Gets horizontal alignment.
     *
     * @return horizontal alignment type
     */
    public AlignmentType getHorizontalAlignment() {
        return this.horizontalAlignment;
    }

    /**
     * Sets horizontal alignment.
     *
     * @param horizontalAlignment horizontal alignment type
     */
    public void setHorizontalAlignment(AlignmentType horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    /**
     * A convenient method, which sets vertical alignment for this page
     * and then returns this page.
     * <p>
     * For example:
     * <pre><code> TextArea textArea = ...
     * textArea.addTextSection("hello world")
     *     .stayTime(10)
     *     .animationSpeed(10)
     *     .verticalAlignment(AlignmentType.CENTER);</code></pre>
     *
     * @param verticalAlignment vertical alignment type
     */
    public TextAreaTextPage verticalAlignment(AlignmentType verticalAlignment) {
        setVerticalAlignment(verticalAlignment);
        return this;
    }

    /**
     * Gets vertical alignment.
     *
     * @return vertical alignment type
     */
    public AlignmentType getVerticalAlignment() {
        return this.verticalAlignment;
    }

    /**
     * Sets vertical alignment.
     *
     * @param verticalAlignment vertical alignment type
     */
    public void setVerticalAlignment(AlignmentType verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    /**
     * A convenient method, which sets row height for this page and then
     * returns this page.
     * <p>
     * For example:
     * <pre><code> TextArea textArea = ...
     * textArea.addTextSection("hello world")
     *     .stayTime(10)
     *     .animationSpeed(10)
     *     .rowHeight(16);</code></pre>
     *
     * @param rowHeight row height
     */
    public TextAreaTextPage rowHeight(int rowHeight) {
        setRowHeight(rowHeight);
        return this;
    }

    /**
     * Gets row height.
     *
     * @return row height
     */
    public int getRowHeight() {
        return this.rowHeight;
    }

    /**
     * Sets row height.
     *
     * @param rowHeight row height
     */
    public void setRowHeight(int rowHeight) {
        // Not range-checked here; the value goes straight to the paging call.
        this.rowHeight = rowHeight;
    }

    /**
     * A convenient method, which sets font for this page and then returns
     * this page.
     * <p>
     * For example:
     * <pre><code> TextArea textArea = ...
     * textArea.addTextSection("hello world")
     *     .stayTime(10)
     *     .animationSpeed(10)
     *     .font(new Y2Font());</code></pre>
     *
     * @param font font
     */
    public TextAreaTextPage font(Y2Font font) {
        setFont(font);
        return this;
    }

    /**
     * Gets font.
     *
     * @return font
     */
    public Y2Font getFont() {
        return this.font;
    }

    /**
     * Sets font.
     *
     * @param font font
     */
    public void setFont(Y2Font font) {
        this.font = font;
    }

    @Override
    public List<AbstractTextUnitType> generate(Y2ResourceManager mgr, int unitQty, boolean lastPage) throws Y2Exception {
        ArrayList<AbstractTextUnitType> result = new ArrayList<>();

        // Counts images handled so far, and marks the last one by comparing with images.size().
        int i = 0;
        // The text is rendered into as many area-sized images as paging returns. Each image
        // becomes one unit, so long text can yield several units.
        List<BufferedImage> images = outputImages();
        for (BufferedImage image : images) {
            // Counting from 1 makes the numbers follow earlier pages: with unitQty 2 and three
            // images, the units are 3, 4 and 5.
            ++i;
            try {
                // Images are encoded to PNG in memory and uploaded as bytes, so no local file is
                // needed.
                byte[] binary = Y2ImageIO.write(image, "png");
                String remote = mgr.writeShare(binary, SecureHash.md5(binary), Y2HttpClient.FileType.BINARY);
                ImageUnitType unit = new ImageUnitType(unitQty + i, remote);
                unit.setStayTime(this.stayTime);
                unit.setStuntSpeed(this.animationSpeed);
                // Only the last image of the area's last page gets a move width equal to the area
                // width; every other unit gets 0.
                unit.setLastPicMoveWidth(lastPage && i == images.size() ? this.area.getWidth() : 0);
                result.add(unit);
            } catch (Y2Exception ex) {
                // This is already a Y2Exception, so it is rethrown unchanged rather than wrapped
                // again.
                throw ex;
            } catch (Exception ex) {
                // Any other failure, such as encoding, is wrapped with the manager URL. Uploads
                // already done for earlier images are not undone.
                throw new Y2Exception(mgr.getUrl(), "failed to generate TextArea", ex);
            }
        }

        return result;
    }

    @Override
    public void draw(Graphics2D g2d, int drawX, int drawY) {
        // All of the text is rendered only to preview the first image. If paging returns no
        // images, nothing is drawn.
        List<BufferedImage> images = outputImages();
        if (images.size() > 0) {
            g2d.drawImage(images.get(0), drawX, drawY, null);
        }
    }

    /**
     * Renders the content anew on each call, so generate and draw each trigger a full render.
     */
    private List<BufferedImage> outputImages() {
        // Images match the area size. Colors and font must be set before paging, which renders
        // with them.
        Y2TextIO textIO = new Y2TextIO(this.area.getWidth(), this.area.getHeight());
        textIO.setForeground(this.fgColor);
        textIO.setBackground(this.bgColor);
        textIO.setFont(this.font);
        // Settings are read on each call, so changes apply to the next generate or draw.
        return textIO.paging(this.content, this.horizontalAlignment,
                this.verticalAlignment, this.rowHeight);
    }

}
