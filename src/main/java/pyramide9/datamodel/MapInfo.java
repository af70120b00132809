/*
 * Describes a map by display name, directory, tmx file name and id code, all set in the
 * constructor.
 */
package pyramide9.datamodel;

import pyramide9.objects.DataNode;

public class MapInfo extends DataNode{

	public String directory;
	public String tmx;
	
	
	public MapInfo(String name,String directory,String tmx, String code) {
		
		this.name = name;
		this.directory = directory;
		this.tmx = tmx;
		setId(code);
	}
}
