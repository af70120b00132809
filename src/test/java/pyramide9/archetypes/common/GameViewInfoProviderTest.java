/*
 * Tests that the view provider loads the game, item and animation view lists from the assets, and
 * how the view loader treats an image it cannot find. Work that creates textures runs inside
 * GdxTestApp.onGL. The missing-image test writes its YAML file before entering that block and
 * builds two loaders over the same folder, one strict and one lenient.
 */
package pyramide9.archetypes.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pyramide9.GdxTestApp;
import pyramide9.dataview.AnimationViewInfo;
import pyramide9.dataview.ViewInfo;
import pyramide9.dataview.loaders.GameViewInfoLoader;

class GameViewInfoProviderTest {

	// The game, item and animation lists load once from their folders; AssetProvider serves
	// a known image and null for an unknown code.
	@Test
	void loadsViewListsOnceAndServesImages() throws Exception {
		GdxTestApp.onGL(() -> {
			GameViewInfoProvider provider = GameViewInfoProvider.instance();
			// Two calls to instance() yield the same list object, so the lists are loaded only
			// once.
			assertSame(provider.gameViewInfoList, GameViewInfoProvider.instance().gameViewInfoList);
			for (String code : new String[] { "blank", "card-background", "path-marker-green" })
				assertNotNull(provider.gameViewInfoList.getByCode(code).image, code);

			ViewInfo sword = provider.itemViewInfoList.getByCode("sword");
			// Item views share container ids with the model's items, which links a view to its
			// model entry.
			assertEquals(GameModelDataProvider.instance().items.getByCode("sword").getContainerID(), sword.getContainerID());
			// The image is cast to an atlas region so that its region name can be compared with
			// the item code.
			assertEquals("sword", ((com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion) sword.image).name);

			AnimationViewInfo animation = provider.animationViewInfoList.getByCode("sample");
			// Different key frames at times 0 and 0.1 show that the sample animation changes frame
			// within its first 0.1 seconds.
			assertNotSame(animation.animation.getKeyFrame(0), animation.animation.getKeyFrame(0.1f));
			assertSame(animation.animation.getKeyFrame(0), animation.animation.getKeyFrames()[0]);

			AssetProvider assets = new AssetProvider();
			// The "blank" picture in the asset provider is 32 pixels wide.
			assertEquals(32, assets.getViewInfo("blank").picture.getWidth());
			assertNull(assets.getViewInfo("no-such-image"));
		});
	}

	// A view naming a missing image is an error when images are mandatory, else it shows "blank".
	@Test
	void missingImageFailsWhenMandatoryElseFallsBackToBlank(@TempDir Path folder) throws Exception {
		Files.writeString(folder.resolve("lost.items"), "id: sword\nimage: no-such-image\n");
		GdxTestApp.onGL(() -> {
			GameViewInfoLoader mandatory = new GameViewInfoLoader(folder.toString(), GameModelDataProvider.instance().items, "items");
			// The flag is set after construction and before load, and it turns the missing image
			// into an IllegalStateException.
			mandatory.imageIsMandatory = true;
			assertThrows(IllegalStateException.class, mandatory::load);
			// A second loader with default settings reads the same file and substitutes the shared
			// "blank" image.
			ViewInfo view = new GameViewInfoLoader(folder.toString(), GameModelDataProvider.instance().items, "items").load().getByCode("sword");
			assertSame(GameViewInfoProvider.instance().gameViewInfoList.getByCode("blank").image, view.image);
		});
	}
}
