/*
 * Numeric stat value that keeps its stat info and takes that info's string ID as its own.
 */
package pyramide9.datamodel.creature.skills;

import pyramide9.datamodel.StatInfo;
import pyramide9.objects.Numeric;

public class Stat extends Numeric {
				public Stat(int ID, int intValue, StatInfo setInfo) {
								super(ID, intValue);
								info = setInfo;
								setId(setInfo.getId());
				}

				public StatInfo info;

}
