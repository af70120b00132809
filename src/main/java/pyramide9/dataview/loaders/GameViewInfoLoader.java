package pyramide9.dataview.loaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.datamodel.items.ItemInfo;
import pyramide9.dataview.ViewInfo;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.DataNode;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.preui.UiManager;

/**
 * Loads view files into ViewInfo: each node names an atlas region ("image", or else its id).
 */
public class GameViewInfoLoader extends DataNodeLoader<ViewInfo> {

	// folder of the image files, under the assets folder
	public static String pathToImages = "img/";

	public NodeMapContainer<? extends DataNode> listOfModelInfo;
	public boolean imageIsMandatory;

	/**
	 * Reads every file of the folder.
	 */
	public GameViewInfoLoader(String fromPath) {
		super(fromPath);
	}

	/**
	 * Reads the files with extension ext; each view takes the container ID, tags and group of the
	 * model entry with the same code.
	 */
	public GameViewInfoLoader(String fromPath, NodeMapContainer<ItemInfo> models, String ext) {
		super(fromPath);
		listOfModelInfo = models;
		setWildcardFileExtension(ext);
	}

	@Override
	public void parseYaml(Object o) {
		super.parseYaml(o);

		String regionName = ya.hasKey("image") ? ya.getString("image") : entityCode;
		TextureRegion region = UiManager.instance().atlas().findRegion(regionName);
		if (region == null) {
			if (imageIsMandatory) {
				throw new IllegalStateException("No image '" + regionName + "' for view " + entityCode);
			}
			Gdx.app.error("error", "No image '" + regionName + "' for view " + entityCode + ", using blank");
			regionName = "blank";
			region = UiManager.instance().atlas().findRegion(regionName);
		}

		ViewInfo viewInfo = new ViewInfo();
		viewInfo.image = region;
		viewInfo.drawableImage = new TextureRegionDrawable(region);
		FileHandle png = Gdx.files.internal(GameModelDataProvider.getPathToAssets()
				.resolve(pathToImages).resolve(regionName + ".png").toString());
		if (png.exists()) {
			viewInfo.picture = new Pixmap(png);
		}

		DataNode model = listOfModelInfo == null ? null : listOfModelInfo.getByCode(entityCode);
		if (model == null) {
			viewInfo.setContainerID(results.getFreeID());
		} else {
			viewInfo.setContainerID(model.getContainerID());
			viewInfo.tags.addAll(model.getTags());
			viewInfo.group = model.getGroup();
		}

		viewInfo.setId(entityCode);
		results.add(viewInfo);
	}
}
