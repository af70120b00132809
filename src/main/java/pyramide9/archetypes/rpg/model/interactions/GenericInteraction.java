package pyramide9.archetypes.rpg.model.interactions;

import pyramide9.archetypes.vn.model.DialogueOption;
import pyramide9.objects.DataNode;
import pyramide9.objects.containers.NodeMapContainer;

/**
 * A generic interaction with its <code>DialogueOption</code>s
 */
public class GenericInteraction extends DataNode {
	
	/** The direct speech (or other text) to present to the player */
	public String text;
	public NodeMapContainer<DialogueOption> options;
	
	/** Whether this interaction can still be triggered */
	public boolean isEnabled;
	public  String filename;
	
	/**
	 * New interactions start enabled with no options.
	 */
	public GenericInteraction() {
		options = new NodeMapContainer<>();
		isEnabled = true;
	}
	
	public void disable() {
		isEnabled = false;
	}
	
	/**
	 * Returns filename, so null until filename is assigned.
	 */
	@Override
	public String toString() {
		return filename;
	}
}
