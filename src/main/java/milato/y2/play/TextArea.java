package milato.y2.play;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2Exception;
import milato.y2.Y2ResourceManager;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.TextPanelType;
import milato.y2.message.xml.unit.AbstractTextUnitType;

/**
 * An area to make part of a dynamic screen for text display. Instances can be
 * used to add up a screen with {@link Screen} a screen area. This area can be
 * used to set some text for display with its described directions.
 *
 * @see Screen
 * @see TextAreaImagePage
 * @see TextAreaTextPage
 */
public class TextArea extends Area {

    private int animationType;

    private final List<Page> pages;

    /**
     * Constructor.
     *
     * @param x x coordinate
     * @param y y coordinate
     * @param width width
     * @param height height
     */
    public TextArea(int x, int y, int width, int height) {
        this(x, y, width, height, 100);
    }

    /**
     * Constructor.
     *
     * @param x x coordinate
     * @param y y coordinate
     * @param width width
     * @param height height
     * @param transparency alpha
     */
    public TextArea(int x, int y, int width, int height, int transparency) {
        super(x, y, width, height, transparency);
        // Defaults to animation type 1 until changed.
        this.animationType = 1;
        this.pages = new ArrayList<>();
    }

    /**
     * A convenient method, which sets animation type for this area, and then
     * returns this area.
     * <p>
     * For example:
     * <pre><code> TextArea textArea = new TextArea(0, 0, 100, 100);
     * textArea.animationType(1)
     *     .addTextSection("1")
     *     .stayTime(10)
     *     .animationSpeed(10);</code></pre>
     *
     * @param animationType animation mode
     */
    public TextArea animationType(int animationType) {
        // Goes through setAnimationType, so both routes store the value the same way.
        setAnimationType(animationType);
        return this;
    }

    /**
     * Gets the animation mode of this area.
     *
     * @return animation mode
     */
    public int getAnimationType() {
        return this.animationType;
    }

    /**
     * Sets the animation mode of this area.
     *
     * @param animationType animation mode
     */
    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    /**
     * Adds a text section to this text area. After added, user can configure
     * some detail information about this section later.
     *
     * @param content text
     * @return created new text section
     */
    public TextAreaTextPage addTextSection(String content) {
        TextAreaTextPage page = new TextAreaTextPage(this, content);
        this.pages.add(page);
        return page;
    }

    /**
     * Adds an image section to this text area. After added, user can configure
     * some detail information about this section later.
     *
     * @param file file
     * @return created new image section
     */
    public TextAreaImagePage addImageSection(String file) {
        TextAreaImagePage page = new TextAreaImagePage(this, file);
        this.pages.add(page);
        return page;
    }

    /**
     * Clears the text area and then drops all the text sections.
     */
    public void clear() {
        // Only pages are dropped; the animation type is kept.
        this.pages.clear();
    }

    @Override
    public void draw(Graphics2D g2d, int x, int y) {
        if(pages.size()<=0) {
            return;
        }
        
        // With no pages nothing is drawn; only the first page is previewed.
        this.pages.get(0).draw(g2d, x, y);
    }

    @Override
    public PanelType generate(Y2ResourceManager mgr) throws Exception {
        TextPanelType panel = new TextPanelType("image");

        // This is set before apply(panel), so if apply sets a stunt type, that value replaces this
        // one.
        panel.setStuntType(this.animationType);
        apply(panel);

        // Counts the units already emitted. Each page numbers its units from unitCount + 1, so
        // numbers run on across pages: if the first page yields 3 units, the second starts at 4.
        int unitCount = 0;
        int n = this.pages.size();
        for (int i = 0; i < n; ++i) {

            Page page = this.pages.get(i);

            // Only the final page is flagged. With no pages the loop is skipped, and the panel has
            // no units.
            boolean lastPage = i == (n - 1);
            List<AbstractTextUnitType> units = page.generate(mgr, unitCount, lastPage);

            // Units are grouped in page order, then in each page's own order.
            panel.getUnits().addAll(units);

            unitCount += units.size();
        }

        return panel;
    }

    /**
     * Text area page interface.
     *
     * @see TextAreaImagePage
     * @see TextAreaTextPage
     */
    public interface Page {

        /**
         * Generates text page data.
         *
         * @param mgr resource manager
         * @param unitQty unit quantity
         * @param lastPage last page or not
         * @return unit data
         * @throws Y2Exception failed to generate
         */
        List<AbstractTextUnitType> generate(Y2ResourceManager mgr, int unitQty, boolean lastPage) throws Y2Exception;

        /**
         * Draws the text area page.
         *
         * @param g graphics for drawing
         * @param drawX draw x
         * @param drawY draw y
         */
        void draw(Graphics2D g, int drawX, int drawY);
    }
}
