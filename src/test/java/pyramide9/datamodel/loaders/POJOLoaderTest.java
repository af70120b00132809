package pyramide9.datamodel.loaders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pyramide9.datamodel.GroupInfo;
import pyramide9.objects.containers.NodeMapContainer;

class POJOLoaderTest {

	@Test
	void readsEveryDocumentOfTheFilesWithItsExtension(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("a.groups"), "id: weapons\nname: Weapons\nunknownKey: 3\n---\n- id: armour\n  name: Armour\n");
		Files.writeString(dir.resolve("b.other"), "id: ignored\n");

		NodeMapContainer<GroupInfo> groups = new POJOLoader<>(dir, GroupInfo.class, "groups").load();

		assertEquals(2, groups.size());
		assertEquals("Armour", groups.getByCode("armour").getName());
		assertNotEquals(groups.getByCode("weapons").getContainerID(), groups.getByCode("armour").getContainerID());
	}
}
