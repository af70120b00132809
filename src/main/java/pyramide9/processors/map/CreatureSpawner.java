/*
 * Base for creature spawners: the constructor stores the creature list and model and caches the
 * model's map, and subclasses must implement invoke, while the seeding, spawning and population
 * hooks default to doing nothing.
 */
package pyramide9.processors.map;

import pyramide9.datamodel.creature.CreatureInfoList;
import pyramide9.map.PyramideMap;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.objects.Invokable;

public abstract class CreatureSpawner implements Invokable {
	protected CreatureInfoList allCreatures;
	protected TiledMapModel genericModel;
	protected PyramideMap map;

	public void primarySeeding() {
	}

	public CreatureSpawner(TiledMapModel setGenericModel, CreatureInfoList setAllCreatures) {
		allCreatures = setAllCreatures;
		genericModel = setGenericModel;
		// The map is read from the model once, here, so genericModel must not be null.
		map = genericModel.getMap();
	}

	/**
	 * The default answer is always true.
	 */
	public boolean overPopulationCheck() {
		return true;
	}

	public void spawnOneCreature() {
	}

	@Override
	public abstract void invoke();
}
