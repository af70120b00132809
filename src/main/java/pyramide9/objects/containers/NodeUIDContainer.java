/*
 * Gives each added entity the lowest UID not yet in use, writes it into the entity's metadata and
 * indexes the entity by it until removal or clear.
 */
package pyramide9.objects.containers;

import java.util.HashMap;
import java.util.Map;

import pyramide9.mvc2.model.EntityModel;

public class NodeUIDContainer<t extends EntityModel> extends NodeBulkContainer<t> {

	public Map<Integer, t> UIDMap = new HashMap<>();

	/**
	 * Scans upward from 0, so with UIDs 0, 1 and 3 in use it returns 2.
	 */
	public int getUniqueID(){
		int ID = 0;
		while(UIDMap.containsKey(ID)){
			ID++;
		}
		return ID;
	}

	@Override
	public boolean add(t e) {
		e.getMetadata().setUID(getUniqueID());
		UIDMap.put(e.getMetadata().getUID(), e);
		return super.add(e);
	}

	@Override
	public boolean remove(Object o) {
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

	public t getByUID(int UID){
		return UIDMap.get(UID);
	}

}
