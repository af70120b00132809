/*
 * Tests that the shared model provider loads each data folder under the default asset path and
 * links entries across lists, such as an item's default action coming from its action group. The
 * tests also check that a provider keeps the folder it was made with, and that the creature loader
 * applies file-level tags. Each test calls GdxTestApp.game() first, and a test that changes the
 * provider's static path or instance restores both in a finally block.
 */
package pyramide9.archetypes.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pyramide9.GdxTestApp;
import pyramide9.datamodel.creature.CreatureInfoList;
import pyramide9.datamodel.loaders.CreatureModelInfoLoader;

class GameModelDataProviderTest {

	// Every model folder, names and perks load; items are resolved with their groups'
	// default actions.
	@Test
	void loadsEveryModelFolder() throws Exception {
		GdxTestApp.game();
		GameModelDataProvider data = GameModelDataProvider.instance();
		assertNotNull(data);
		assertEquals(2, data.actionGroups.size());
		assertEquals("attack", data.items.getByCode("sword").getDefaultAction().getId());
		assertEquals(3, data.items.getByCode("sword").combatInfo.combatStatsInfo.damage);
		assertTrue(data.items.getByCode("ammo").stackable);
		assertEquals(2, data.itemSets.getByCode("starter").entries.size());
		assertEquals("Agility", data.creatureStats.getByCode("agi").name);
		assertEquals(2, data.creatureTemplateStats.getByCode("humanoid").statList.size());
		assertEquals(2, data.locations.size());
		assertEquals(2, data.bodyparts.size());
		assertEquals(3, data.skills.size());
		assertNotNull(data.formulas.getByCode("accuracy").groovyEffectScript);
		assertEquals(2, data.resources.size());
		assertEquals("guard-1", data.fullCreatureList.getByCode("guard-1").getId());
		assertEquals(2, data.creatureNames.getByCode("Chen").getContainerID());
		assertEquals(2, data.perkGroups.size());
		assertEquals("survival", data.perks.getByCode("tough").group);
		// An unknown code gives null from getByCode rather than throwing.
		assertNull(data.items.getByCode("no-such-item"));
	}

	// A provider made before its folder was named loads from the folder it was made with.
	@Test
	void loadsFromItsOwnFolder() throws Exception {
		GdxTestApp.game();
		// The instance is reset first so that instanceNoInit makes a fresh provider under the
		// default path, not one left by an earlier test.
		GameModelDataProvider.resetInstance();
		GameModelDataProvider.instanceNoInit();
		try {
			// The path given here does not exist, yet the sword is found, because the provider
			// made by instanceNoInit keeps its own folder.
			assertNotNull(GameModelDataProvider.instance("target/no-assets/").items.getByCode("sword"));
		} finally {
			// The static path and the singleton are shared by every test in the run, so both are
			// put back whatever the assertion does.
			GameModelDataProvider.setDefaultPathToAssets("src/main/resources/");
			GameModelDataProvider.resetInstance();
		}
	}

	// A file's global tags go to every creature after them.
	@Test
	void creaturesGetTheGlobalTags(@TempDir Path folder) throws Exception {
		GdxTestApp.game();
		GameModelDataProvider data = GameModelDataProvider.instance();
		// Two YAML documents are separated by "---", and only the first carries globaltags; boss-2
		// declares no tags of its own, so any "boss" tag on it comes from the earlier entry.
		Files.writeString(folder.resolve("bosses.creatures"), "id: boss-1\nglobaltags: [boss]\n---\nid: boss-2\n");
		CreatureInfoList bosses = new CreatureModelInfoLoader(folder + "/*", data.items, data.actions).load();
		assertTrue(bosses.getByCode("boss-2").hasTag("boss"));
	}
}
