/*
 * Creates a MapInfo for each entry from its "directory", "tmx" and "id" keys, together with the
 * entity name.
 */
package pyramide9.datamodel.loaders;

import pyramide9.datamodel.MapInfo;
import pyramide9.loaders.DataNodeLoader;

public class MapYamlLoader extends DataNodeLoader<MapInfo> {

	public MapYamlLoader(String fromPath) {
		super(fromPath);
	}

	@Override
	public void parseYaml(Object o) {
		super.parseYaml(o);
		String directory = ya.getString("directory");
		String tmx = ya.getString("tmx");
		// The map code is taken from the "id" key, not from the entity code that other loaders
		// use.
		String code = ya.getString("id");

		MapInfo info = new MapInfo(this.entityName, directory, tmx, code);
		info.setContainerID(results.getFreeID());
		results.add(info);
	}	
}
