/*
 * Holds one stat for each known stat info and fills or refills their values from a code-to-value
 * map. It can also log the values and set them all to zero.
 */
package pyramide9.datamodel.creature.skills;

import java.util.Map;

import pyramide9.datamodel.StatInfo;
import pyramide9.objects.containers.NodeMapContainer;
import org.newdawn.slick.util.Log;

public class StatSet extends NodeMapContainer<Stat> {
				public void addStat(String code, int ID, int intValue, StatInfo info) {
								add(new Stat(ID, intValue, info));
				}

				/**
				 * Can be called again on a filled set: a stat already held under the info's
				 * container ID is overwritten in place, otherwise a new one is added. Codes
				 * missing from the map, or a null map, give 0. For example, the map {str: 5} over
				 * infos str and dex gives str 5 and dex 0.
				 */
				public void initFromStatList(Map<String, Integer> characterPresetStatValues, NodeMapContainer<StatInfo> statInfo) {
								for (var stat : statInfo) {
												if (characterPresetStatValues != null && characterPresetStatValues.containsKey(stat.getId())) {
																if (containsWithID(stat.getContainerID())){
																				getByID(stat.getContainerID()).value.value = characterPresetStatValues.get(stat.getId());
																} else {
																				addStat(stat.getId(), stat.getContainerID(), characterPresetStatValues.get(stat.getId()), stat);
																}
												} else {
																if (containsWithID(stat.getContainerID())){
																				getByID(stat.getContainerID()).value.value = 0;
																} else {
																				addStat(stat.getId(), stat.getContainerID(), 0, stat);
																}
												}
								}

				}

				@Override
				public void outputValues() {
								for (var s : list) {
												Log.info("Stat: " + s.info.name + " (" + s.getContainerID() + "/" + s.info.getContainerID() + ") -> " + s.value.value);
								}
				}

				/**
				 * Sets every value to zero but keeps every stat entry.
				 */
				public void resetAllToZero() {
								for (var s : list){
												s.value.value = 0;
								}
				}
}
