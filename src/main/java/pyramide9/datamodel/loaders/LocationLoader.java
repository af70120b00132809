/*
 * Builds LocationInfo entries from YAML files with the "locations" extension. Each parse applies
 * definitions and custom fields, sets identity, description and rating, and resolves the group
 * when a group container was given.
 */
package pyramide9.datamodel.loaders;

import com.badlogic.gdx.Gdx;

import pyramide9.datamodel.GroupInfo;
import pyramide9.datamodel.LocationInfo;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.containers.NodeMapContainer;

public class LocationLoader extends DataNodeLoader<LocationInfo> {

    public NodeMapContainer<GroupInfo> groups;

	public LocationLoader(String fromPath, NodeMapContainer<GroupInfo> locationGroups) {
		super(fromPath);
		this.setWildcardFileExtension("locations");
		this.groups = locationGroups;
	}


	@Override
	protected void parseYaml(Object o) {
		super.parseYaml(o);

		// Definitions are parsed before the location exists, and custom fields are then written
		// into it.
		parseDefinitions(results);
		LocationInfo location = new LocationInfo();
		parseCustomFields(results,location);
		location.setContainerID(results.getFreeID());
		location.name = this.entityName;
		location.setId(this.entityCode);
		location.description = this.entityDescription;
		location.rating = this.entityRating;
	
		// With no group container, the location gets an empty group name and groupID -1.
		if (groups != null)
			setGroup(location, groups);
		else {
			location.group = "";
			location.groupID = -1;
		}

		fillGlobalTags();
		setTags(location);

		results.add(location);
		Gdx.app.log("debug", "Added location: " + location.getName());
	}
	

}
