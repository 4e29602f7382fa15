package milato.y2.play;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2Exception;
import milato.y2.Y2ResourceManager;
import milato.y2.message.xml.panel.ColorTextPanelType;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.unit.AbstractColorTextUnitType;

/**
 * An area to make part of a dynamic screen for text display. Instances can be
 * used to add up a screen with {@link Screen} a screen area. This area can be
 * used to set some text for display with its described directions.
 *
 * @see Screen
 * @see TextualizeAreaTextMask
 * @see TextualizeAreaImageMask
 */
public class TextualizeArea extends Area {

    private final List<Mask> masks;

    /**
     * Materials are kept apart from masks and are numbered separately in generate.
     */
    private final List<TextualizeAreaMaterial> materials;

    /**
     * Constructor.
     *
     * @param x x coordinate
     * @param y y coordinate
     * @param width width
     * @param height height
     */
    public TextualizeArea(int x, int y, int width, int height) {
        // Transparency is fixed at 100; no constructor here takes another value.
        super(x, y, width, height, 100);
        this.masks = new ArrayList<>();
        this.materials = new ArrayList<>();
    }

    /**
     * Adds an text section to this text area. After added, user can configure
     * some detail information about this section later.
     *
     * @param content text
     * @return created new text section
     */
    public TextualizeAreaTextMask addTextSection(String content) {
        TextualizeAreaTextMask mask = new TextualizeAreaTextMask(this, content);
        this.masks.add(mask);
        return mask;
    }

    /**
     * Adds an image section to this text area. After added, user can configure
     * some detail information about this section later.
     *
     * @param imageFile image file
     * @return created new image section
     */
    public TextualizeAreaImageMask addImageSection(String imageFile) {
        TextualizeAreaImageMask mask = new TextualizeAreaImageMask(this, imageFile);
        this.masks.add(mask);
        return mask;
    }

    /**
     * Adds an material section to this text area. After added, user can
     * configure some detail information about this section later.
     *
     * @param materialFile image file
     * @return created new material
     */
    public TextualizeAreaMaterial addMaterial(String materialFile) {
        TextualizeAreaMaterial mt = new TextualizeAreaMaterial(this, materialFile);
        this.materials.add(mt);
        return mt;
    }

    /**
     * Clears the text area and then drops all the text sections.
     */
    public void clear() {
        // Only masks are dropped; materials added with addMaterial remain.
        this.masks.clear();
    }

    @Override
    public void draw(Graphics2D g2d, int x, int y) {
        // Materials are drawn first, so the first mask is drawn over the first material. Only the
        // first of each is previewed.
        if (this.materials.size() > 0) {
            this.materials.get(0).draw(g2d, x, y);
        }

        if (this.masks.size() > 0) {
            this.masks.get(0).draw(g2d, x, y);
        }

    }

    @Override
    public PanelType generate(Y2ResourceManager mgr) throws Exception {
        ColorTextPanelType panel = new ColorTextPanelType();
        apply(panel);

        // Counts the mask units already emitted and passes the count on. The image mask uses it as
        // its unit number directly, so numbering starts at 0.
        int unitCount = 0;
        int n = this.masks.size();
        for (int i = 0; i < n; ++i) {

            Mask mask = this.masks.get(i);

            List<AbstractColorTextUnitType> units = mask.generate(mgr, unitCount);

            panel.getUnits().addAll(units);

            unitCount += units.size();
        }

        // The counter restarts, so material numbers start at 0 independently of the masks. In the
        // panel, all mask units come before all material units.
        unitCount = 0;
        n = this.materials.size();
        for (int i = 0; i < n; ++i) {

            TextualizeAreaMaterial material = this.materials.get(i);

            panel.getUnits().add(material.generate(mgr, unitCount));
            
            unitCount++;
        }

        return panel;
    }

    /**
     * Textualize area mask interface.
     *
     * @see TextualizeAreaImageMask
     * @see TextualizeAreaTextMask
     */
    public interface Mask {

        /**
         * Generates text mask data.
         *
         * @param mgr resource manager
         * @param unitQty unit quantity
         * @return unit data
         * @throws Y2Exception failed to generate
         */
        List<AbstractColorTextUnitType> generate(Y2ResourceManager mgr, int unitQty) throws Y2Exception;

        void draw(Graphics2D g, int drawX, int drawY);
    }
}
