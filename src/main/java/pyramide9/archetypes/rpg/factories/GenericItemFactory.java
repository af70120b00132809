/*
 * Singleton factory that builds a GenericItemAspect from the item record looked up by code in the
 * shared game data.
 */
package pyramide9.archetypes.rpg.factories;

import com.google.inject.Singleton;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.aspects.impl.GenericItemAspect;
import pyramide9.datamodel.items.ItemInfo;

@Singleton
public class GenericItemFactory implements ItemFactory<GenericItemAspect> {

	public static final String ITEMFACTORY_GENERIC = "genericItemFactory";

	@Override
	public GenericItemAspect produceItem(String code) {
		// If this lookup gives null, the item is still built, with an amount of one and no
		// metadata.
		ItemInfo info = GameModelDataProvider.instance().items.getByCode(code);
		return new GenericItemAspect(info);
	}

}
