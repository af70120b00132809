/*
 * Builds one skill for each known skill info, taking its level from a code-to-value map, and can
 * log the resulting set.
 */
package pyramide9.datamodel.creature.skills;

import java.util.Map;

import pyramide9.datamodel.SkillInfo;
import pyramide9.objects.containers.NodeMapContainer;
import org.newdawn.slick.util.Log;

public class SkillSet extends NodeMapContainer<Skill> {
				public void addSkill(String code, int ID, int intValue, SkillInfo info) {
								add(new Skill(ID, intValue, info));
				}

				/**
				 * Every skill info gets a skill, and a code missing from the map, or a null map,
				 * gives level 0. Unlike StatSet, it does not look for an existing entry before
				 * adding.
				 */
				public void initFromSkillList(Map<String, Integer> skillSet, NodeMapContainer<SkillInfo> skillInfo) {
								for (var skill : skillInfo){
												if (skillSet != null && skillSet.containsKey(skill.getId())){
																addSkill(skill.getId(), skill.getContainerID(), skillSet.get(skill.getId()), skill);
												} else {
																addSkill(skill.getId(), skill.getContainerID(), 0, skill);
												}
								}

				}

				@Override
				public void outputValues() {
								// Logs the name with the skill's and its info's container IDs.
								for (var s : list) {
												Log.info("Skill: " + s.info.name + " (" + s.getContainerID() + "/" + s.info.getContainerID() + ")");
								}
				}
}
