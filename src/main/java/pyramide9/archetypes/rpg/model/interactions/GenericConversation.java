/*
 * Groups GenericInteraction nodes by code and tracks which one is current; the container starts
 * empty and currentInteraction starts null.
 */
package pyramide9.archetypes.rpg.model.interactions;

import pyramide9.objects.DataNode;
import pyramide9.objects.containers.NodeMapContainer;

/**
 * A group of generic interactions
 * 
 * @see GenericInteraction
 */
public class GenericConversation extends DataNode {
	
	public NodeMapContainer<GenericInteraction> interactions;
	public GenericInteraction currentInteraction;
	
	public GenericConversation() {
		interactions = new NodeMapContainer<>();
	}
}
