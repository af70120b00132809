/*
 * Builds RPGCreature instances from the map's mapobjects layer. Each object of type npc is placed
 * on the tile under its pixel position and given the creature record named by its data property.
 * The result list is cleared and refilled on every load.
 */
package pyramide9.archetypes.rpg.loaders;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;

import java.util.ArrayList;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.creature.CreatureModelInfo;
import pyramide9.loaders.GenericMapObjectLoader;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.objects.movement.Point;

public class MapCreatureLoader extends GenericMapObjectLoader<RPGCreature> {
	public NodeMapContainer<CreatureModelInfo> creatureList;

	public MapCreatureLoader(TiledMap setMap, NodeMapContainer<CreatureModelInfo> setCreatureList) {
		super(setMap);
		this.creatureList = setCreatureList;
	}

	public ArrayList<RPGCreature> load(float tileSizeX, float tileSizeY) {
		this.result.clear();

		for (MapObject object : this.map.getLayers().get("mapobjects").getObjects()) {
			if (!"npc".equals(object.getProperties().get("type", String.class))) {
				continue;
			}
			int x = object.getProperties().get("x", Float.class).intValue();
			int y = object.getProperties().get("y", Float.class).intValue();
			
			String type = getProperty(object, "data");
			
			// The column is x divided by the tile width, and the row is flipped against the map
			// height in tiles. With 32-pixel tiles, a 20-tile-high map and y = 64, the row is 20 -
			// 2 - 1 = 17, and x = 96 gives column 3; tile sizes are truncated to int first.
			Point point = new Point(x / (int) tileSizeX, this.getHeightInTiles() - y / (int) tileSizeY - 1);
			result.add(new RPGCreature(point, GameModelDataProvider.instance().fullCreatureList.getByCode(type)));
		}
		return result;
	}
}
