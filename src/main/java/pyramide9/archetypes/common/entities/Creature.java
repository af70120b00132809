/*
 * Minimal creature contract: a name and a readable position.
 */
package pyramide9.archetypes.common.entities;

public interface Creature {

    String getName();

    Position getPosition();

}
