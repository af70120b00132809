/*
 * Limits on card counts and allowed positions; all four counts start at -1 and the position set
 * starts empty.
 */
package pyramide9.archetypes.common.model.ability;

import java.util.HashSet;
import java.util.Set;

public class AbilityRequirement {

        public int minCardsLeft = -1;
        public int minCardsRight = -1;

        public int maxCardsLeft = -1;
        public int maxCardsRight = -1;

        public Set<Integer> positions = new HashSet<Integer>();

}
