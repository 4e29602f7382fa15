package milato.y2.play;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2ResourceManager;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.TextPanelType;

/**
 * An area to make part of a dynamic screen for marquee display. Instances can
 * be used to add up a screen with {@link Screen} a screen area. This area can
 * be used to set some text for marquee display with its described directions.
 *
 * @see Screen
 */
public class MarqueeArea extends Area {

    /**
     * Pages keep insertion order, and generate emits one unit per page in that order.
     */
    private List<MarqueeAreaPage> pages;

    private boolean right2Left;

    /**
     * Constructor.
     *
     * @param x x coordinate
     * @param y y coordinate
     * @param width width
     * @param height height
     */
    public MarqueeArea(int x, int y, int width, int height) {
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
    public MarqueeArea(int x, int y, int width, int height, int transparency) {
        super(x, y, width, height, transparency);

        this.pages = new ArrayList<>();
        // New marquee areas scroll right to left until the direction is changed.
        this.right2Left = true;
    }
    
    /**
     * A convenient method, which sets marquee direction for this area and
     * then returns this.
     * <p>
     * For example:
     * <pre><code> MarqueeArea marqueeArea = new MarqueeArea(0, 0, 100, 100);
     * marqueeArea.right2Left(false)
     *     .addContent("hello world");</code></pre>
     * @param right2Left right to left marquee
     */
    public MarqueeArea right2Left(boolean right2Left) {
        this.right2Left = right2Left;
        return this;
    }
    /**
     * Gets the direction.
     *
     * @return right to left if true
     */
    public boolean isRight2Left() {
        return this.right2Left;
    }

    /**
     * Sets the direction.
     *
     * @param right2Left right to left if true
     */
    public void setRight2Left(boolean right2Left) {
        this.right2Left = right2Left;
    }

    /**
     * Adds a text section to this text area. After added, user can configure
     * some detail information about this section later.
     *
     * @param content text
     * @return created new text section
     */
    public MarqueeAreaPage addContent(String content) {
        // Page orders start at 1 here because the size is read before adding, so the third page
        // gets 3. PicArea starts its orders at 0.
        MarqueeAreaPage page = new MarqueeAreaPage(this, pages.size() + 1, content);
        this.pages.add(page);
        return page;
    }

    /**
     * Clears the marquee area and then drops all the pages.
     */
    public void clear() {
        this.pages.clear();
    }

    @Override
    public void draw(Graphics2D g2d, int x, int y) {
        // With no pages nothing is drawn; otherwise only the first page is previewed.
        if(this.pages.size()<=0) {
            return;
        }
        
        this.pages.get(0).draw(g2d, x, y);
    }

    @Override
    public PanelType generate(Y2ResourceManager mgr) throws Exception {
        TextPanelType panel = new TextPanelType("text");
        apply(panel);

        // This is set after apply(panel), so the direction value stands even if apply sets a stunt
        // type.
        panel.setStuntType(this.right2Left ? 52 : 53);

        // An exception from any page ends generation, and no panel is returned.
        for (MarqueeAreaPage page : this.pages) {
            panel.getUnits().add(page.generate(mgr));
        }
        return panel;
    }

}
