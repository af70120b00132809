/*
 * Picks a creature model info from this container at random, using a dice roll over the
 * container's size as the list index.
 */
package pyramide9.datamodel.creature;

import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.objects.dices.Dice;

public class CreatureInfoList extends NodeMapContainer<CreatureModelInfo> {
				public CreatureModelInfo getRandom() {
								indexValue = Dice.getRandomInt(0, size()).value;
								return list.get(indexValue);
				}

				/**
				 * Holds the index chosen by the most recent getRandom call.
				 */
				int indexValue;
}
