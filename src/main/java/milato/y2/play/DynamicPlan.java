package milato.y2.play;

import java.util.Map;
import java.util.TreeMap;

import milato.y2.http.Y2FormBinary;
import milato.y2.message.dyn.UpdateDynamicInput;

/**
 * A plan for dynamic content update. This class encapsulates an
 * {@link UpdateDynamicInput} instance and a {@link Map} instance. The instance
 * holds a {@link UpdateDynamicInput} and the map holds the resource files.
 * <p>
 * An instance of this class can be created using a {@link DynamicPlayFile}
 * instance.
 * <p> <b><i>Example #1 DynamicPlan Sample</i></b>
 * <pre>{@code
 * DynamicPlayFile pf = new DynamicPlayFile();
 * ...
 * DynamicPlan plan = pf.generate();
 * }</pre>
 * @see DynamicArea
 * @see DynamicPlayFile
 */
public class DynamicPlan {

    private UpdateDynamicInput command;

    private final Map<String, Y2FormBinary> resources;

    /**
     * Constructor.
     */
    DynamicPlan() {
        this.command = new UpdateDynamicInput();

        // A TreeMap keeps resources ordered by key rather than by insertion, and it rejects null
        // keys.
        this.resources = new TreeMap<>();
    }

    /**
     * Gets the command instance encapsulated by this plan.
     *
     * @return command instance
     */
    public UpdateDynamicInput getCommand() {
        return this.command;
    }

    /**
     * Gets resource files to be sent encapsulated by this plan.
     *
     * @return resource map
     * @see Y2FormBinary
     */
    public Map<String, Y2FormBinary> getResources() {
        // The live map is returned, so entries added by callers go straight into this plan.
        return this.resources;
    }

}
