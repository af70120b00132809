/*
 * Turns each parsed YAML body-part entry into a BodyPartInfo and adds it to the loader's results.
 * It picks up files with the "body" extension and resolves each part's group against a shared
 * group container.
 */
package pyramide9.datamodel.loaders;

import pyramide9.datamodel.BodyPartInfo;
import pyramide9.datamodel.GroupInfo;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.containers.NodeMapContainer;

public class BodyPartLoader extends DataNodeLoader<BodyPartInfo> {

	NodeMapContainer<GroupInfo> groups;
	
	public BodyPartLoader(String fromPath, NodeMapContainer<GroupInfo> setGroups) {
		super(fromPath);
		this.setWildcardFileExtension("body");
		this.groups = setGroups;
	}

	@Override
	public void parseYaml(Object o) {
		super.parseYaml(o);
		BodyPartInfo bodypart = new BodyPartInfo();

		// Global tags are gathered before setTags so they reach this entry as well.
		fillGlobalTags();
		setTags(bodypart);
		
		// common attributes
		bodypart.setContainerID(results.getFreeID());
		// The container ID comes from results before the part is added, so it reflects the entries
		// loaded so far.
		bodypart.name = this.entityName;
		bodypart.setId(this.entityCode);
		// The group is resolved against the group container passed to the constructor.
		setGroup(bodypart, groups);
		
		results.add(bodypart);
	}	

}
