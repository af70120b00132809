/*
 * Tests how an ability info turns its factory list into runnable abilities. The nested Strike
 * ability records each target it is applied to, together with the "power" value it reads, in a
 * static list, and the test compares that list after processList runs over two data nodes. It also
 * checks that a factory for an unknown class name is refused at construction.
 */
package pyramide9.archetypes.common.model.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import pyramide9.archetypes.rpg.aspects.holders.MVCModelHolderAspect;
import pyramide9.objects.DataNode;

class AbilitiesTest {

	/**
	 * The list is static because the factory builds Strike instances itself, so the test cannot
	 * hold a reference to them.
	 */
	static final List<String> hits = new ArrayList<>();

	/**
	 * The class is public, static and nested, so the factory can reach it by the binary name
	 * "AbilitiesTest$Strike".
	 */
	public static class Strike extends BaseAbility<MVCModelHolderAspect, MVCModelHolderAspect> {
		@Override
		public Ability newInstance() {
			// Each call returns a new Strike, which lets the list run one separate instance per
			// target.
			return new Strike();
		}

		@Override
		public boolean effectsMapContainsKey(String key) {
			return abilityInfo.effectsMap.containsKey(key);
		}

		@Override
		public Integer getEffectsMapValue(String key) {
			return abilityInfo.getEffectsMapValue(key);
		}

		@Override
		public void apply(MVCModelHolderAspect you, MVCModelHolderAspect opponent) {
			// The value falls back to 1 when "power" is absent; the test puts power 3 in the info,
			// so target "a" records "a:3".
			hits.add(((DataNode) target).getId() + ":" + getAbilityValue("power", 1));
		}
	}

	// An ability info builds its abilities through their factories; a list runs one fresh
	// instance per target with the info's values; an unknown ability class is refused.
	@Test
	void producesAndRunsAbilities() {
		AbilityInfo<?> info = new AbilityInfo<>();
		info.effectsMap.put("power", 3);
		info.logic.add(new AbilityFactory("AbilitiesTest$Strike"));
		AbilityList abilities = info.produceAbilityInstance();
		DataNode a = new DataNode(), b = new DataNode();
		a.setId("a");
		b.setId("b");
		// Null is passed for both creatures because Strike reads only its target.
		abilities.processList(List.of(a, b), null, null);
		assertEquals(List.of("a:3", "b:3"), hits);
		assertThrows(IllegalArgumentException.class, () -> new AbilityFactory("NoSuchAbility"));
	}
}
