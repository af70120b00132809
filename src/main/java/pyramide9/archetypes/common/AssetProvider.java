/*
 * Caches per-code view data built from the UI atlas: on the first request for a code, the atlas
 * region supplies the image and a drawable, and a Pixmap is read from the matching PNG under the
 * asset path. Later requests for that code reuse the stored entry.
 */
package pyramide9.archetypes.common;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import pyramide9.dataview.ViewInfo;
import pyramide9.dataview.loaders.GameViewInfoLoader;
import pyramide9.preui.UiManager;

@Singleton
public class AssetProvider {

	public String getPathToAssets() {
		return pathToAssets;
	}

	private String pathToAssets = "src/main/resources/";

	private Map<String, ViewInfo> viewInfoMap = new HashMap<>();

	public ViewInfo getViewInfo(String code) {
		// A code whose region is missing from the atlas is never stored, so each request repeats
		// the lookup and the method returns null.
		if (!viewInfoMap.containsKey(code)) {
			TextureRegion image = UiManager.instance().atlas()
					.findRegion(code);
			if (image != null) {
				ViewInfo info = new ViewInfo();
				info.image = image;
				info.drawableImage = new TextureRegionDrawable(image);
				info.picture = new Pixmap(Gdx.files
						.getFileHandle(
								getPathToAssets()
										+ GameViewInfoLoader.pathToImages
										+ code + ".png",
								Files.FileType.Internal));
				viewInfoMap.put(code, info);
			}
		}
		return viewInfoMap.get(code);
	}

	public TextureRegion getEmptyImage() {
		return getViewInfo("empty").image;
	}
}
