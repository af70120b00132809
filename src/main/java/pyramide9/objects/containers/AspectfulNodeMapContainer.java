/*
 * Adds two hash indexes over the same entities, one by metadata code and one by metadata container
 * ID, to the list of the parent container. The add, remove and clear overrides update both maps
 * before changing the list, and the parent's bulk methods call these overrides, so lookups by code
 * or ID become map hits instead of linear scans. add leaves an element out of the code map when
 * its code is null and out of the ID map when its container ID is -1.
 */
package pyramide9.objects.containers;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Map;

import pyramide9.archetypes.rpg.aspects.holders.MetadataHolderAspect;
import org.newdawn.slick.util.Log;

public class AspectfulNodeMapContainer<t extends MetadataHolderAspect> extends AspectfulNodeBulkContainer<t> {

    public Map<String, t> codeMap = new HashMap<>();
    public Map<Integer, t> IDMap = new HashMap<>();

    /**
     * Logs and dumps the contents when the ID is unknown, then still returns the map lookup, which
     * is null in that case.
     */
    @Override
    public t getByID(int byID) {
        if (!IDMap.containsKey(byID)) {
            Gdx.app.log("error", "unknown ID: " + byID);
            this.outputValues();
        }
        return IDMap.get(byID);
    }

    @Override
    public boolean containsWithCode(String compareValue) {
        return codeMap.containsKey(compareValue);
    }
    
    public boolean containsWithID(int byID) {
        return IDMap.containsKey(byID);
    }    

    @Override
    public void removeByCode(String byCode) {
        t removeItem;
        removeItem = codeMap.get(byCode);
        if (removeItem != null) this.remove(removeItem);
    }

    public void removeByID(int byID) {
        t removeItem;
        removeItem = IDMap.get(byID);
        if (removeItem != null) this.remove(removeItem);
    }

    /**
     * Starts from the current size and steps past taken IDs, e.g. size 3 with IDs 0, 1 and 3
     * stored gives 4.
     */
    public int getFreeID() {
        int result = this.size();
        while (IDMap.containsKey(result)) {
            result++;
        }
        return result;
    }

    @Override
    public t getByCode(String byCode) {
        if (codeMap.get(byCode) == null) {
            Log.error("Unknown entity: '" + byCode + "'");
            Log.error("Total entities: " + list.size());
            this.outputValues();
        }
        return codeMap.get(byCode);
    }

    @Override
    public boolean add(t e) {
        // A duplicate code only logs an error; the new element then replaces the old one in the
        // code map while both stay in the list.
        if (codeMap.containsKey(e.getMetadata().getId()))
            Gdx.app.error("error", e.getMetadata().getId() + " is already stored! Check for duplicates.");
        if (e.getMetadata().getId() != null)
            codeMap.put(e.getMetadata().getId(), e);
        if (e.getMetadata().getContainerID() != -1)
            IDMap.put(e.getMetadata().getContainerID(), e);
        return super.add(e);
    }

    @Override
    public boolean remove(Object o) {
        // Map entries are removed by this element's code and ID keys before the list removal.
        codeMap.remove(((MetadataHolderAspect) o).getMetadata().getId());
        IDMap.remove(((MetadataHolderAspect) o).getMetadata().getContainerID());
        return super.remove(o);
    }

    @Override
    public void clear() {
        codeMap.clear();
        IDMap.clear();
        super.clear();
    }

    @Override
    public void add(int index, t element) {
        codeMap.put(element.getMetadata().getId(), element);
        IDMap.put(element.getMetadata().getContainerID(), element);
        super.add(index, element);
    }

    @Override
    public t remove(int index) {
        t object = list.get(index);
        codeMap.remove(object.getMetadata().getId());
        IDMap.remove(object.getMetadata().getContainerID());
        return super.remove(index);
    }

}
