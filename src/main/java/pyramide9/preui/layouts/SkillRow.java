package pyramide9.preui.layouts;

import pyramide9.datamodel.SkillInfo;
import pyramide9.datamodel.creature.skills.SkillSet;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.preui.elements.PyramideLabel;

/**
 * The two labels of one skill in a SkillTable: name and value. Not an Actor itself.
 */
public class SkillRow {
	public PyramideLabel skillName;
	public PyramideLabel skillValue;

	private final int skillContainerID;

	public SkillRow(NodeMapContainer<SkillInfo> fullSkillList, int skillContainerID) {
		this.skillContainerID = skillContainerID;
		skillName = new PyramideLabel(fullSkillList.getByID(skillContainerID).name);
		skillValue = new PyramideLabel("");
	}

	public void setValue(SkillSet skills) {
		skillValue.setText(String.valueOf(skills.getByID(skillContainerID).value.value));
	}
}
