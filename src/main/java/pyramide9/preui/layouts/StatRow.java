package pyramide9.preui.layouts;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pyramide9.datamodel.StatInfo;
import pyramide9.datamodel.creature.skills.StatSet;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.preui.elements.PyramideLabel;

/**
 * The three labels of one stat in a StatTable: name, value and delta. Not an Actor itself.
 */
public class StatRow {
	public PyramideLabel statName;
	public PyramideLabel statValue;
	public PyramideLabel statValueDelta;

	private final int statContainerID;

	/**
	 * A null style leaves the skin's default label style.
	 */
	public StatRow(NodeMapContainer<StatInfo> fullStatList, int statContainerID, Label.LabelStyle style) {
		this.statContainerID = statContainerID;
		statName = new PyramideLabel(fullStatList.getByID(statContainerID).name);
		statValue = new PyramideLabel("");
		statValueDelta = new PyramideLabel("");
		if (style != null) {
			statName.setStyle(style);
			statValue.setStyle(style);
			statValueDelta.setStyle(style);
		}
	}

	public void setValue(StatSet stats) {
		statValue.setText(String.valueOf(stats.getByID(statContainerID).value.value));
	}

	/**
	 * Shows the value of the given set, signed in brackets, e.g. "(+2)" or "(-1)".
	 */
	public void setDeltaValue(StatSet stats) {
		int delta = stats.getByID(statContainerID).value.value;
		statValueDelta.setText("(" + (delta >= 0 ? "+" : "") + delta + ")");
	}
}
