/*
 * Holds what happens after a skill roll: a text, a success flag and optional Groovy code. perform
 * starts change tracking on the creature and its inventory, runs the code with merc, hotspot and
 * game bound, then gathers the tracked changes. It hands the text, the result and the changes to
 * the interaction view.
 */
package pyramide9.archetypes.rpg.model.map;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import pyramide9.archetypes.common.view.TiledMapView;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.preui.layouts.StatusChanges;

public class Outcome {
    public final String description;
    private boolean disableOnPerform;
    public String code;
    private final boolean success;
    public final TiledMapView view;
    
    public Outcome(final String description, boolean success, TiledMapView setView) {
        this.description = description;
        this.disableOnPerform = false;
        this.code = null;
        this.view = setView;
        this.success = success;
    }
    
    /**
     * Replaces any code set before, so the last call wins.
     */
    public void addCode(String code) {
    	this.code = code;
    }
   
    void perform(RPGCreature merc, Hotspot hotspot, TiledMapModel m) {
    	// Tracking starts before the script runs, and the changes are read only after it.
    	merc.trackChanges();
    	merc.inventory.trackChanges();
    	
    	if(code != null) {
    		Binding binding = new Binding(); 
           	binding.setVariable("merc", merc);
        	binding.setVariable("hotspot", hotspot);
        	binding.setVariable("game", m);
        	
        	// A new shell and binding for each call, so scripts share nothing between outcomes
        	// beyond the objects bound here.
        	GroovyShell shell = new GroovyShell( binding );
        	shell.evaluate(code);
    	}
    	
    	StatusChanges changes = new StatusChanges();
    	
    	changes.addAll(merc.getStatusChanges());
    	changes.addAll(merc.inventory.getStatusChanges());
    	
    	view.interactionView.setInteractionCompletionText(description);
    	view.interactionView.setInteractionTitle(success);
    	view.interactionView.setInteractionStatusChanges(changes);
    	view.interactionView.interactionComplete(description, success, changes);
    }
}
