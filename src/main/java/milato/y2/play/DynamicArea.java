package milato.y2.play;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import milato.y2.http.Y2FormBinary;
import milato.y2.message.dyn.UpdateDynamicInput;

/**
 * An area of dynamic content, which shows image files. Instances are created
 * by {@link DynamicPlayFile#createArea(int, int, int, int)}.
 *
 * @see DynamicPlayFile
 * @see DynamicPlan
 */
public class DynamicArea {

    private final int id;

    private final int x;

    private final int y;

    private final int width;

    private final int height;

    private final List<String> files;

    DynamicArea(int id, int x, int y, int width, int height) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.files = new ArrayList<>();
    }

    /**
     * Adds an image file to this area.
     *
     * @param file file
     * @return this area
     */
    public DynamicArea addImageSection(String file) {
        this.files.add(file);
        return this;
    }

    /**
     * Puts each file in the plan's resources under the key
     * <code>&lt;area id&gt;_&lt;file index&gt;</code> and lists those keys.
     *
     * @param plan plan
     * @return the area, or null when it holds no file
     * @throws Exception if a file can't be read
     */
    UpdateDynamicInput.AreaType generate(DynamicPlan plan) throws Exception {
        if (this.files.isEmpty()) {
            return null;
        }

        UpdateDynamicInput.AreaType at = new UpdateDynamicInput.AreaType(this.id, this.x, this.y, this.width,
                this.height);
        for (int i = 0; i < this.files.size(); i++) {
            File file = new File(this.files.get(i));
            String key = this.id + "_" + i;
            plan.getResources().put(key, new Y2FormBinary(file.getName(), Files.readAllBytes(file.toPath())));
            at.getFiles().add(key);
        }
        return at;
    }
}
