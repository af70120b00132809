package pyramide9.datamodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pyramide9.objects.DataNode;

/**
 * An action a creature can take: who it targets, its time and cooldown, its effects and the
 * resources it uses (resource code to amount).
 */
public class ActionInfo extends DataNode {

	public enum TargetType {
		SELF, SINGLE_OPPONENT, ALL_OPPONENT, SINGLE_ALLIED
	}

	public TargetType targetType;
	public int time;
	public int cooldown;
	public List<ActionEffect> actionEffects = new ArrayList<>();
	public Map<String, Integer> resourcesUsed = new HashMap<>();

}
