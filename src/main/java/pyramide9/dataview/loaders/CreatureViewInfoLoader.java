/*
 * Turns each parsed creature node into a CreatureViewInfo holding a main atlas region, a drawable
 * of it and any named extra drawables, then adds it to results. Regions are looked up in ya.atlas.
 */
package pyramide9.dataview.loaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Map;

import pyramide9.datamodel.creature.CreatureModelInfo;
import pyramide9.datamodel.creature.CreatureViewInfo;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.containers.NodeMapContainer;

/**
 * Loads the images of creatures. Each view gets the container ID of the model creature with the
 * same id, so views are looked up by the model's ID.
 */
public class CreatureViewInfoLoader extends DataNodeLoader<CreatureViewInfo> {

	public NodeMapContainer<CreatureModelInfo> listOfModelInfo;

	public CreatureViewInfoLoader(String fromPath, TextureAtlas atlas, NodeMapContainer<CreatureModelInfo> models) {
		super(fromPath, atlas);
		listOfModelInfo = models;
		setWildcardFileExtension("creatures");
	}

	@Override
	public void parseYaml(Object o) {
		super.parseYaml(o);

		CreatureViewInfo viewInfo = new CreatureViewInfo();
		// An "image" key overrides the region name; without it the entity code is the region name,
		// so code goblin looks up region goblin.
		String regionName = ya.hasKey("image") ? ya.getString("image") : entityCode;
		viewInfo.image = findRegion(regionName);
		viewInfo.drawableImage = new TextureRegionDrawable(viewInfo.image);

		// optional extra images, "images: {name: region}"
		if (ya.hasKey("images")) {
			Map<?, ?> images = ya.getMap("images");
			for (Map.Entry<?, ?> entry : images.entrySet()) {
				// Keys and values pass through String.valueOf, so a YAML number key such as 2
				// becomes the name "2".
				viewInfo.customImages.put(String.valueOf(entry.getKey()),
						new TextureRegionDrawable(findRegion(String.valueOf(entry.getValue()))));
			}
		}

		// A view with no matching model, or with no model list at all, gets the next free ID of
		// results instead, so a model's ID will not find it.
		CreatureModelInfo model = listOfModelInfo == null ? null : listOfModelInfo.getByCode(entityCode);
		if (model == null) {
			viewInfo.setContainerID(results.getFreeID());
		} else {
			viewInfo.setContainerID(model.getContainerID());
		}

		viewInfo.setId(entityCode);
		results.add(viewInfo);
	}

	private TextureRegion findRegion(String name) {
		TextureRegion region = ya.atlas.findRegion(name);
		// Logs the name but still returns null, so a wrong name leaves a null image instead of
		// stopping the load.
		if (region == null) Gdx.app.error("error", "Unknown creature image: " + name);
		return region;
	}
}
