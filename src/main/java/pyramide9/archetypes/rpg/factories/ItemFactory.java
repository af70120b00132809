/*
 * Contract for producing an item aspect of type T from an item code.
 */
package pyramide9.archetypes.rpg.factories;

import pyramide9.archetypes.rpg.aspects.interfaces.ItemAspect;

public interface ItemFactory<T extends ItemAspect> {
	public T produceItem(String code);
}
