/*
 * Read-only float x and y coordinates of an entity.
 */
package pyramide9.archetypes.common.entities;

public interface Position {

    public float getX();

    public float getY();

}
