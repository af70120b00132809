package pyramide9.archetypes.rpg.model;

/**
 * Something that counts down once per turn.
 */
public interface TimerProcessable {
	public void processTimer();
}
