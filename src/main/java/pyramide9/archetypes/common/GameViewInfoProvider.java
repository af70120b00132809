package pyramide9.archetypes.common;

import com.badlogic.gdx.Gdx;

import java.nio.file.Path;

import pyramide9.dataview.AnimationViewInfo;
import pyramide9.dataview.ViewInfo;
import pyramide9.dataview.loaders.AnimationViewInfoLoader;
import pyramide9.dataview.loaders.GameViewInfoLoader;
import pyramide9.objects.containers.NodeMapContainer;

/**
 * The view data of the game: game images, item images and animations. Loaded once, on the first
 * instance() call, which must come after UiManager is ready. A missing folder gives an empty list.
 */
public class GameViewInfoProvider {

	private static GameViewInfoProvider _instance;

	public NodeMapContainer<ViewInfo> gameViewInfoList;
	public NodeMapContainer<ViewInfo> itemViewInfoList;
	public NodeMapContainer<AnimationViewInfo> animationViewInfoList;

	public static GameViewInfoProvider instance() {
		if (_instance == null) {
			_instance = new GameViewInfoProvider();
			_instance.load();
		}
		return _instance;
	}

	private void load() {
		Path assets = GameModelDataProvider.getPathToAssets();

		Path gameFolder = assets.resolve("view-game");
		gameViewInfoList = exists(gameFolder)
				? new GameViewInfoLoader(gameFolder.toString()).load()
				: new NodeMapContainer<>();

		Path itemFolder = assets.resolve("model-items");
		itemViewInfoList = exists(itemFolder)
				? new GameViewInfoLoader(itemFolder.toString(), GameModelDataProvider.instance().items, "items").load()
				: new NodeMapContainer<>();

		Path animationFolder = assets.resolve("view-animation");
		animationViewInfoList = exists(animationFolder)
				? new AnimationViewInfoLoader(animationFolder.toString()).load()
				: new NodeMapContainer<>();
	}

	private static boolean exists(Path folder) {
		return Gdx.files.internal(folder.toString()).exists();
	}
}
