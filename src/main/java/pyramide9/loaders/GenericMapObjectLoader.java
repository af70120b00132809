/*
 * Base for loaders that gather map objects of type T from a Tiled map into the result list, which
 * starts empty. Helpers read a string property from a Tiled map object and report the map size in
 * tiles.
 */
package pyramide9.loaders;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import java.util.ArrayList;

import pyramide9.objects.movement.MapObject;

@SuppressWarnings("rawtypes")
public class GenericMapObjectLoader <T extends MapObject> {
	public TiledMap map;
	public ArrayList<T> result;
	
	public void validateYaml() {
		;
	}
	
	public GenericMapObjectLoader(TiledMap map) {
		result = new ArrayList<>();
		this.map = map;
	}

	public String getProperty(com.badlogic.gdx.maps.MapObject object, String byCode){
		return object.getProperties().get(byCode, String.class);
	}
	
	public int getWidthInTiles() {
		// Returns the first tile layer's width, or 0 when the map has no tile layers.
		for (TiledMapTileLayer layer: map.getLayers().getByType(TiledMapTileLayer.class)) {
			return layer.getWidth();
		}
		return 0;
	}
	
	public int getHeightInTiles() {
		for (TiledMapTileLayer layer: map.getLayers().getByType(TiledMapTileLayer.class)) {
			return layer.getHeight();
		}
		return 0;
	}
}
