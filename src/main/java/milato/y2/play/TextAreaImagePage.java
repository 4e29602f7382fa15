package milato.y2.play;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import milato.y2.Y2Exception;
import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2ImageIO;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.unit.AbstractTextUnitType;
import milato.y2.message.xml.unit.ImageUnitType;

/**
 * An image page in an {@link TextArea} used with. An instance of this class
 * only belongs to an
 * {@link TextArea} instance, which should be created by {@link TextArea#addImageSection(String)  add(String)} method.
 *
 * @see TextArea
 */
public class TextAreaImagePage implements TextArea.Page {

    private final TextArea area;

    private final String file;

    private int stayTime;

    private int animationSpeed;

    TextAreaImagePage(TextArea area, String file) {
        this.area = area;
        this.file = file;
        // The same defaults as TextAreaTextPage, within the setters' bounds.
        this.stayTime = 5;
        this.animationSpeed = 8;
    }

    /**
     * A convenient method, which sets stay time for this page and
     * then returns this page.
     * <p>
     * For example:
     * <pre><code> TextArea textArea = ...
     * textArea.addImageSection(file)
     *     .stayTime(10)
     *     .animationSpeed(10);</code></pre>
     *
     * @param stayTime stay time
     */
    public TextAreaImagePage stayTime(int stayTime) {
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
        // Never below 1, so 0 or -5 become 1.
        this.stayTime = Math.max(1, stayTime);
    }

    /**
     * A convenient method, which sets display animation speed for this page
     * and then returns this page.
     * <p>
     * For example:
     * <pre><code> TextArea textArea = ...
     * textArea.addImageSection(file)
     *     .stayTime(10)
     *     .animationSpeed(10);</code></pre>
     *
     * @param animationSpeed animation speed
     */
    public TextAreaImagePage animationSpeed(int animationSpeed) {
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
        // Clamped to 1..16, so 0 becomes 1 and 20 becomes 16.
        this.animationSpeed = Math.min(Math.max(animationSpeed, 1), 16);
    }

    @Override
    public List<AbstractTextUnitType> generate(Y2ResourceManager mgr, int unitQty, boolean lastPage) throws Y2Exception {
        String remote = mgr.writeShare(this.file, Y2HttpClient.FileType.BINARY);
        // One unit per image, numbered unitQty + 1 so that it follows the units from earlier
        // pages.
        ImageUnitType unit = new ImageUnitType(unitQty + 1, remote);
        unit.setStayTime(this.stayTime);
        unit.setStuntSpeed(this.animationSpeed);
        // Only the area's last page gets a move width, equal to the area width; other pages get 0.
        unit.setLastPicMoveWidth(lastPage ? this.area.getWidth() : 0);

        // This is a fixed-size list; TextArea only copies it with addAll.
        return Arrays.asList(unit);
    }

    @Override
    public void draw(Graphics2D g2d, int drawX, int drawY) {
        // Any failure, such as a file that is absent or cannot be read, is ignored, and nothing is
        // drawn.
        try {
            BufferedImage image = ImageIO.read(new File(this.file));
            image = Y2ImageIO.scale(image, this.area.getWidth(), this.area.getHeight());
            g2d.drawImage(image, drawX, drawY, null);
        } catch (Exception ignore) {
        }
    }

}
