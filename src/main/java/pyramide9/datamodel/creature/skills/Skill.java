/*
 * Numeric skill value that keeps its skill info and takes that info's string ID as its own.
 */
package pyramide9.datamodel.creature.skills;

import pyramide9.datamodel.SkillInfo;
import pyramide9.objects.Numeric;

public class Skill extends Numeric {
				public Skill(int ID, int intValue, SkillInfo setInfo) {
								super(ID, intValue);
								info = setInfo;
								setId(setInfo.getId());
				}

				public SkillInfo info;

}
