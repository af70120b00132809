/*
 * Keeps two stat sets built from the same values: a baseline, and an adjusted copy that can be
 * changed freely and later reset to the baseline.
 */
package pyramide9.datamodel.creature.skills;

import com.badlogic.gdx.Gdx;

import java.util.Map;

import pyramide9.datamodel.StatInfo;
import pyramide9.objects.containers.NodeMapContainer;

public class DynamicStatSet {
				public StatSet baselineStats = new StatSet();
				public StatSet adjustedStats = new StatSet();

				/**
				 * Copies each baseline value into the adjusted stat with the same container ID. It
				 * needs initFromStatList to have run first, so that both sets hold the same IDs.
				 */
				public void resetToBaseline() {
								for (var s : baselineStats.list){
												adjustedStats.getByID(s.getContainerID()).value.value = s.value.value;
								}
				}

				public void initFromStatList(Map<String, Integer> valueList, NodeMapContainer<StatInfo> statList) {
								baselineStats.initFromStatList(valueList, statList);
								adjustedStats.initFromStatList(valueList, statList);
				}

				/**
				 * Logs each adjusted stat's ID and current value under the debug tag.
				 */
				public void outputAdjustedValues(){
								for (var s : adjustedStats){
												Gdx.app.log("debug", "stat " + s.info.getId() + ", value " + s.value.value);
								}
				}
}
