/*
 * Gives each added entity a new unique ID, the smallest non-negative integer not in use, writes it
 * into the entity's metadata and indexes the entity by it for getByUID.
 */
package pyramide9.objects.containers;

import java.util.HashMap;
import java.util.Map;

import pyramide9.archetypes.rpg.aspects.holders.MetadataHolderAspect;

public class AspectfulNodeUIDContainer<t extends MetadataHolderAspect> extends AspectfulNodeBulkContainer<t> {

    public Map<Integer, t> UIDMap = new HashMap<>();

    /**
     * Freed IDs are reused: with 0, 1 and 3 taken the next is 2.
     */
    public int getUniqueID() {
        int UID = 0;
        while (UIDMap.containsKey(UID)) {
            UID++;
        }
        return UID;
    }

    @Override
    public boolean add(t e) {
        e.getMetadata().setUID(this.getUniqueID());
        UIDMap.put(e.getMetadata().getUID(), e);
        return super.add(e);
    }

    @Override
    public boolean remove(Object o) {
        // Removes the map entry by value, since the key is not looked up.
        UIDMap.values().remove(o);
        return super.remove(o);
    }

    @Override
    public t remove(int index) {
        UIDMap.values().remove(list.get(index));
        return super.remove(index);
    }

    @Override
    public void clear() {
        UIDMap.clear();
        super.clear();
    }

    public t getByUID(int UID) {
        return UIDMap.get(UID);
    }

}
