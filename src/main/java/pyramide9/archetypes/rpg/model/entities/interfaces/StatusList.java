/*
 * Holds an entity's statuses keyed by code and ages them. processTimer ticks every status, then
 * drops the ones marked over. add(code, duration) either starts a status or lengthens the active
 * one, so it never creates a second status for an active code.
 */
package pyramide9.archetypes.rpg.model.entities.interfaces;

import com.badlogic.gdx.Gdx;

import pyramide9.archetypes.rpg.model.entities.RPGStatus;
import pyramide9.objects.containers.NodeMapContainer;

public class StatusList extends NodeMapContainer<RPGStatus> {
	
	public void processTimer() {
		// Ticking happens in its own pass, so removals below never change the list while this
		// for-each walks it.
		for(RPGStatus status : list) {
			status.processTimer();
		}
		
		for(int x = 0; x < list.size(); x++) {
			RPGStatus status = list.get(x);
			
			if(status.isOver) {
				Gdx.app.log("debug", "Remove status: "+status.getId());
				remove(status);
				// Steps back because the removal shifts the next status into index x.
				x--;
			}
		}
	}
	
	public void add(String code, int duration) {
		if(!isActive(code)) {
			// Stores one more than requested: duration 3 gives timeLeft 4.
			add(new RPGStatus(code, duration+1));
		} else {
			RPGStatus status = codeMap.get(code);
			
			// Only lengthens: with timeLeft 5, duration 2 (needing 3) leaves it at 5.
			if(status.timeLeft < duration+1) {
				status.timeLeft = duration+1;
			}
		}
	}
	
	public boolean isActive(String code) {
		return codeMap.containsKey(code);
	}
}
