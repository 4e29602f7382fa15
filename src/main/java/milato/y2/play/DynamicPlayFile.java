/*
 * Collects dynamic areas and turns them into a DynamicPlan: createArea appends areas with
 * sequential ids, setDynamicOnly sets the cover flag, and generate builds the command by asking
 * each area, in insertion order, for its entry.
 */
package milato.y2.play;

import java.util.ArrayList;

import milato.y2.message.dyn.UpdateDynamicInput;

public class DynamicPlayFile {

    private boolean dynamicOnly;

    private ArrayList<DynamicArea> areas;

    public DynamicPlayFile() {
        this.areas = new ArrayList<>();
    }

    /**
     * @param dynamicOnly true to replace every dynamic on the controller (cover "1"), false to add or
     *            replace them by area id
     */
    public void setDynamicOnly(boolean dynamicOnly) {
        this.dynamicOnly = dynamicOnly;
    }

    public DynamicArea createArea(int x, int y, int width, int height) {
        // The id is the list size before adding, so the first area gets 0 and the second 1.
        DynamicArea area = new DynamicArea(this.areas.size(), x, y, width, height);
        this.areas.add(area);
        return area;
    }

    public DynamicPlan generate() throws Exception {
        DynamicPlan dyn = new DynamicPlan();
        dyn.getCommand().setImmedidatePlay("");
        dyn.getCommand().setCover(dynamicOnly ? "1" : "0");

        for (DynamicArea area : this.areas) {
            UpdateDynamicInput.AreaType at = area.generate(dyn);
            // A null result from an area adds no entry to the command.
            if (at != null) {
                dyn.getCommand().getAreas().add(at);
            }
        }

        return dyn;
    }
}
