package milato.y2.play;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2ResourceManager;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.PicturePanelType;

/**
 * An area to make a screen with pictures. Instances can be used to change a
 * screen with {@link Screen} a screen area. This area can be used to show a
 * picture page.
 *
 * @see Screen
 * @see PicAreaPage
 */
public class PicArea extends Area {

    private List<PicAreaPage> pages;

    /**
     * Constructor.
     *
     * @param x x coordinate
     * @param y y coordinate
     * @param width width
     * @param height height
     */
    public PicArea(int x, int y, int width, int height) {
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
    public PicArea(int x, int y, int width, int height, int transparency) {
        super(x, y, width, height, transparency);
        this.pages = new ArrayList<>();
    }

    /**
     * Adds a picture page to this picture area.
     *
     * @param file file to show
     * @param fileType file type
     * @return created new page
     */
    public PicAreaPage addPage(String file, String fileType) {
        // Orders start at 0 because the list size is read before the page is added.
        PicAreaPage page = new PicAreaPage(this, this.pages.size(), file, fileType);
        this.pages.add(page);
        return page;
    }

    @Override
    public void draw(Graphics2D g2d, int x, int y) {
        // With no pages nothing is drawn; only the first page is ever previewed.
        if (this.pages.size() <= 0) {
            return;
        }
        
        this.pages.get(0).draw(g2d, x, y);
    }

    @Override
    public PanelType generate(Y2ResourceManager mgr) throws Exception {
        PicturePanelType panel = new PicturePanelType();
        apply(panel);

        for (PicAreaPage page : this.pages) {
            // Each file is uploaded on every generate call. The unit's path is then replaced by
            // the returned remote name before the unit joins the panel.
            String remote = mgr.writeShare(page.file, Y2HttpClient.FileType.BINARY);
            page.unit.setFile(remote);
            panel.getUnits().add(page.unit);
        }

        return panel;
    }

}
