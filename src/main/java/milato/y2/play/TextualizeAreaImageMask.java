package milato.y2.play;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import milato.y2.Y2Exception;
import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2ImageIO;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.unit.AbstractColorTextUnitType;
import milato.y2.message.xml.unit.MaskUnitType;

/**
 * An image mask in an {@link TextualizeArea} used with. An instance of this
 * class only belongs to an {@link TextualizeArea} instance.
 *
 * @see TextualizeArea
 */
public class TextualizeAreaImageMask implements TextualizeArea.Mask {

    private final TextualizeArea area;

    private final String imageFile;

    /**
     * Not set in the constructor, so it stays 0 until an animation setter is called.
     */
    private int animationType;

    private int animationSpeed;

    private int stayTime;

    TextualizeAreaImageMask(TextualizeArea area, String imageFile) {
        this.area = area;
        this.imageFile = imageFile;
        // Defaults are stay time 60 and speed 8. They bypass the setters, though both already fall
        // within the setters' ranges.
        this.stayTime = 60;
        this.animationSpeed = 8;
    }

    /**
     * A convenient method, which sets stay time for this page and
     * then returns this page.
     * <p>
     * For example:
     * <pre><code> TextualizeAreaImageMask mask = ...
     * mask.stayTime(10)
     *     .animation(4, 10);</code></pre>
     *
     * @param stayTime stay time
     */
    public TextualizeAreaImageMask stayTime(int stayTime) {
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
        // Never below 1, so 0 or -2 become 1.
        this.stayTime = Math.max(1, stayTime);
    }

    /**
     * A convenient method, which sets animation parameters for this page and
     * then returns this page.
     * <p>
     * For example:
     * <pre><code> TextualizeAreaImageMask mask = ...
     * mask.stayTime(10)
     *     .animation(4, 10);</code></pre>
     *
     * @param animationType animation mode
     * @param animationSpeed animation speed
     */
    public TextualizeAreaImageMask animation(int animationType, int animationSpeed) {
        // Same rules as the separate setters: the type is stored as given, and the speed is
        // clamped.
        setAnimationType(animationType);
        setAnimationSpeed(animationSpeed);
        return this;
    }

    /**
     * A convenient method, which sets animation mode for this page and
     * then returns this page.
     * <p>
     * For example:
     * <pre><code> TextualizeAreaImageMask mask = ...
     * mask.stayTime(10)
     *     .animationType(4);</code></pre>
     *
     * @param animationType animation mode
     */
    public TextualizeAreaImageMask animationType(int animationType) {
        setAnimationType(animationType);
        return this;
    }

    /**
     * Gets animation mode of this page.
     *
     * @return animation type
     */
    public int getAnimationType() {
        return this.animationType;
    }

    /**
     * Sets animation mode of this page.
     *
     * @param animationType animation type
     */
    public void setAnimationType(int animationType) {
        // Stored as given; no range is applied.
        this.animationType = animationType;
    }

    /**
     * A convenient method, which sets animation speed for this page and
     * then returns this page.
     * <p>
     * For example:
     * <pre><code> TextualizeAreaImageMask mask = ...
     * mask.stayTime(10)
     *     .animationSpeed(10);</code></pre>
     *
     * @param animationSpeed animation speed
     */
    public TextualizeAreaImageMask animationSpeed(int animationSpeed) {
        setAnimationSpeed(animationSpeed);
        return this;
    }

    /**
     * Gets animation speed.
     *
     * @return animation speed
     */
    public int getAnimationSpeed() {
        return this.animationSpeed;
    }

    /**
     * Sets animation speed.
     *
     * @param animationSpeed animation speed
     */
    public void setAnimationSpeed(int animationSpeed) {
        // Clamped to 1..16, so 0 becomes 1 and 25 becomes 16.
        this.animationSpeed = Math.min(Math.max(animationSpeed, 1), 16);
    }

    @Override
    public List<AbstractColorTextUnitType> generate(Y2ResourceManager mgr, int unitQty) throws Y2Exception {
        ArrayList<AbstractColorTextUnitType> result = new ArrayList<>();
        String remote = mgr.writeShare(this.imageFile, Y2HttpClient.FileType.BINARY);
        // The unit number is unitQty itself, not unitQty + 1 as in the text area pages, so a
        // first mask gets 0.
        MaskUnitType unit = new MaskUnitType(unitQty, remote);
        unit.setStuntType(this.animationType);
        unit.setStuntSpeed(this.animationSpeed);
        unit.setStayTime(this.stayTime);
        result.add(unit);
        return result;
    }

    @Override
    public void draw(Graphics2D g2d, int drawX, int drawY) {
        // Any failure, such as a file that is absent or cannot be read, is ignored, and nothing is
        // drawn.
        try {
            BufferedImage image = ImageIO.read(new File(this.imageFile));
            image = Y2ImageIO.scale(image, this.area.getWidth(), this.area.getHeight());
            g2d.drawImage(image, drawX, drawY, null);
        } catch (Exception ignore) {
        }
    }

}
