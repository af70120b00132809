package pyramide9.archetypes.vn.gadget;

import com.google.inject.Singleton;

import java.io.IOException;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.common.loaders.AbstractLoader;
import pyramide9.archetypes.vn.model.SimpleDialogue;
import pyramide9.datamodel.loaders.POJOLoader;
import pyramide9.objects.containers.NodeMapContainer;

/**
 * Class that loads all the model data for a VN game.
 */
@Singleton
public class VNWorld {
	public static VNWorld vnWorld;

	/**
	 * List of all simple dialogues in the game.
	 */
	public final NodeMapContainer<SimpleDialogue> dialogueList;

	/**
	 * Singleton instance of the world.
	 * @return the singleton instance.
	 */
	public static VNWorld instance() {
		// Created lazily on first call, without synchronization. If loading throws, the stack
		// trace is printed and null is returned. The next call tries again.
		if (vnWorld == null) {
			try {
				vnWorld = new VNWorld();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return vnWorld;
	}

	/**
	 * Load all dialogue data.
	 * @throws IOException if the data is not found.
	 */
	public VNWorld() throws IOException {
		// Reads all dialogues from the model-texts folder under the assets path once, at
		// construction.
		AbstractLoader<SimpleDialogue> loader = new POJOLoader<>(
				GameModelDataProvider.getPathToAssets().resolve("model-texts/"), SimpleDialogue.class,
				"tex");
		dialogueList = loader.load();
	}
}
