/*
 * Wraps an Interaction with an on/off flag and the game model, so a choice made at this spot runs
 * the interaction's roll with this hotspot and model as context. Floor.getHotspot skips it while
 * it is disabled.
 */
package pyramide9.archetypes.rpg.model.map;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.mvc.models.TiledMapModel;

public class Hotspot {
	public  Interaction interaction;
	public  boolean enabled;
	private final TiledMapModel model;

	public Hotspot(Interaction x, TiledMapModel model) {
		interaction = x;
		enabled = true;
		this.model = model;
	}
	
	public void setEnabled(boolean flag) { enabled = flag; }
	
	public void doChoice (int id, RPGCreature merc) {
		interaction.processChoice(id, this, model, merc);
	}
	
	void disable() {
		enabled = false;
	}
}
