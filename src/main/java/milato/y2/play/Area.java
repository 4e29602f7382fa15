package milato.y2.play;

import java.awt.Graphics2D;

import milato.y2.Y2ResourceManager;
import milato.y2.message.xml.panel.PanelType;

/**
 * A rectangle of a program, which becomes one panel of the program file.
 *
 * @see ProgramFile
 */
public abstract class Area {

    private final int x;

    private final int y;

    private final int width;

    private final int height;

    private final int transparency;

    /**
     * Constructor.
     *
     * @param x x coordinate
     * @param y y coordinate
     * @param width width
     * @param height height
     * @param transparency alpha
     */
    protected Area(int x, int y, int width, int height, int transparency) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.transparency = transparency;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Draws a preview of this area with its top left corner at (x, y).
     *
     * @param g2d graphics to draw on
     * @param x x coordinate
     * @param y y coordinate
     */
    public abstract void draw(Graphics2D g2d, int x, int y);

    /**
     * Uploads what this area shows through the manager and makes its panel.
     *
     * @param mgr resource manager
     * @return panel naming the uploaded files
     * @throws Exception failed to render or upload
     */
    public abstract PanelType generate(Y2ResourceManager mgr) throws Exception;

    /**
     * Fills the panel's position, size and transparency.
     *
     * @param panel panel of this area
     */
    protected void apply(PanelType panel) {
        panel.setX(this.x);
        panel.setY(this.y);
        panel.setWidth(this.width);
        panel.setHeight(this.height);
        panel.setTransparency(this.transparency);
    }
}
