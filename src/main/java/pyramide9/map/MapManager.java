package pyramide9.map;

import java.util.HashMap;

import pyramide9.datamodel.MapInfo;
import pyramide9.datamodel.loaders.MapYamlLoader;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.preui.UiManager;

/**
 * Loads the list of maps and keeps track of the active map and the maps loaded so far.
 */
public class MapManager<T extends PyramideMap> {

	public MapYamlLoader loader;
	public T activeMap;
	public MapInfo activeInfo;
	public NodeMapContainer<MapInfo> mapList;
	public HashMap<String, T> genericMaps;
	
	/**
	 * Must run before loadMap, which needs mapList and genericMaps; running it again drops every
	 * loaded map.
	 */
	public void loadMapList() {
		loader = new MapYamlLoader("data/maps.yml");
		mapList = loader.load();
		genericMaps = new HashMap<>();
	}
	
	public T loadMap(String mapID, T newMap) {
		activeInfo = mapList.getByCode(mapID);
		activeMap = newMap;
		activeMap.setLoadingInfo(activeInfo.directory, activeInfo.tmx);
		activeMap.startLoading(UiManager.instance().assets());
		finishLoading();
		// Replaces any map already stored under the same ID.
		genericMaps.put(mapID, activeMap);
		return activeMap;
	}
	
	/**
	 * Waits until the asset manager has loaded the queued map, then builds the map from it.
	 */
	private void finishLoading() {
		UiManager.instance().assets().finishLoading();
		activeMap.finishLoading(UiManager.instance().assets());
	}
}
