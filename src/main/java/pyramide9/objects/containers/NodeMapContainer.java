/*
 * Keeps entities in the inherited bulk list and mirrors each one into two lookup maps, one keyed
 * by its string id and one by its numeric container ID. Each add, remove and clear override
 * updates the maps before delegating to the superclass. The list and the maps therefore stay in
 * step only when changes go through these methods.
 */
package pyramide9.objects.containers;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Map;

import pyramide9.mvc2.model.EntityModel;
import org.newdawn.slick.util.Log;

public class NodeMapContainer<t extends EntityModel> extends NodeBulkContainer<t> {
	public Map<String, t> codeMap = new HashMap<>();	
	public Map<Integer, t> IDMap = new HashMap<>();

	/**
	 * For an unknown ID this logs and dumps the contents, then still returns the map lookup, which
	 * is null in that case.
	 */
	public t getByID(int ID) {
		if (!IDMap.containsKey(ID)) {
			Gdx.app.log("error", "unknown ID: " + ID);
			outputValues();
		}
		return IDMap.get(ID);
	}

	public boolean containsWithCode(String code) {
		return codeMap.containsKey(code);
	}
	
	public boolean containsWithID(int ID) {
		return IDMap.containsKey(ID);
	}
	
	public void removeByCode(String code) {
		t entity = codeMap.get(code);
		if (entity != null) this.remove(entity);
	}
	
	public void removeByID(int ID) {
		t entity = IDMap.get(ID);
		if (entity != null) this.remove(entity);
	}	
	
	/**
	 * Starts at the current size and steps past taken IDs; with size 3 and IDs 0, 1 and 3 used, 3
	 * is taken so 4 is returned.
	 */
	public int getFreeID() {
		int i = this.size();
		while(IDMap.containsKey(i)) {
			i++;
		}
		return i;
	}
	
	public t getByCode(String code) {		
		if (codeMap.get(code) == null) {
			Log.error("Unknown entity: '" + code + "'");
			Log.error("Total entities: " + list.size());
			outputValues();
		}		
		return codeMap.get(code);		
	}
	
	@Override
	public boolean add(t e) {
		// A duplicate code is only logged, and the put below replaces the earlier mapping.
		if (codeMap.containsKey(e.getId())) {
			Gdx.app.error("error", e.getId() + " is already stored! Check for duplicates.");
		}		
		if (e.getId() != null) {
			codeMap.put(e.getId(), e);
		}
		// -1 marks an entity with no container ID, so it is left out of IDMap.
		if (e.getContainerID() != -1) {
			IDMap.put(e.getContainerID(), e);
		}
		return super.add(e);
	}

	@Override
	public boolean remove(Object o) {
		codeMap.remove(((EntityModel)o).getId());
		IDMap.remove(((EntityModel)o).getContainerID());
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
		codeMap.put(element.getId(), element);
		IDMap.put(element.getContainerID(), element);
		super.add(index, element);
	}

	@Override
	public t remove(int index) {
		t object = list.get(index);
		codeMap.remove(object.getId());
		IDMap.remove(object.getContainerID());
		return super.remove(index);
	}
}
