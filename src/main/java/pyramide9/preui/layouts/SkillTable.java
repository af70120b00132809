package pyramide9.preui.layouts;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;

import pyramide9.datamodel.SkillInfo;
import pyramide9.datamodel.creature.skills.SkillSet;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.preui.elements.PyramideTable;

/**
 * a Table of SkillRows. Autopopulated by building it with skillContainer as parameter.
 * 
 * 
 */
public class SkillTable extends PyramideTable {

	public ArrayList<SkillRow> skillRows;

	/**
	 * Builds one row per skill in container order, with two columns: name, then value.
	 */
	public SkillTable(final NodeMapContainer<SkillInfo> fullSkillList) {
		skillRows = new java.util.ArrayList<SkillRow>();

		for (final SkillInfo skill : fullSkillList.list) {
			final SkillRow skillRow = new SkillRow(fullSkillList, skill
					.getContainerID());
			skillRows.add(skillRow);
			row();
			add(skillRow.skillName);
			add(skillRow.skillValue);
		}
	}

	public void setTable(final SkillSet skills) {
		// Every row reads its value from the given set, so the set should cover the full skill
		// list.
		for (final SkillRow skillRow : skillRows) {
			skillRow.setValue(skills);
		}
	}

	/**
	 * Zero duration hides the table at once.
	 */
	public void fadeout() {
		// quick&dirty way to hide table until it changes anyway. TODO: make proper functions.
		addAction(Actions.fadeOut(0));
	}

	/**
	 * Fades out for 0.1 s, then in for 0.1 s, so the table is fully visible again after 0.2 s.
	 */
	public void fadein() {
		// fade in as soon as possible after mere 0.1 second
		addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.fadeIn(0.1f)));
	}

}
