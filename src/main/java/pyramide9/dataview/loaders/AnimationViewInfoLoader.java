/*
 * Reads the frame duration, the column and row counts and the image name from each YAML document.
 * It cuts the image into an animation through the atlas-backed ya helper and stores the result in
 * results. When listOfModelInfo is set, the view reuses the container ID, tags and group of the
 * model entry with the same code, so view and model share an ID.
 */
package pyramide9.dataview.loaders;

import com.badlogic.gdx.Gdx;

import java.util.Objects;

import pyramide9.dataview.AnimationViewInfo;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.preui.UiManager;

public class AnimationViewInfoLoader extends DataNodeLoader<AnimationViewInfo> {

	public String pathToImages = "data/animation/";
	public NodeMapContainer listOfModelInfo;
	public String imageName;
	public boolean imageIsMandatory;

	public AnimationViewInfoLoader(String fromPath){
		super(fromPath, UiManager.instance().atlas());
		setWildcardFileExtension("view");
		// Fails at construction, rather than at the first parse, if the UI atlas is absent.
		Objects.requireNonNull(this.ya.atlas);
	}

	@Override
	public void parseYaml(Object o){
		super.parseYaml(o);

		AnimationViewInfo animationInfo = new AnimationViewInfo();
		animationInfo.frameDuration = ya.getFloat("duration");
		animationInfo.columns = ya.getInteger("columns");
		animationInfo.rows = ya.getInteger("rows");
		imageName = ya.getString("image");
		Gdx.app.log("debug", "load animation: " + imageName);
		animationInfo.animation = ya.getAnimation(imageName, animationInfo.columns, animationInfo.rows, animationInfo.frameDuration);

		// With no model list, the view gets its own next free ID from results.
		if(listOfModelInfo == null){
			animationInfo.setContainerID(results.getFreeID());
		} else {
			// Requires an entry for entityCode in listOfModelInfo; the same lookup is repeated for
			// tags and group.
			animationInfo.setContainerID(listOfModelInfo.getByCode(entityCode).getContainerID());
			animationInfo.tags.addAll((listOfModelInfo.getByCode(entityCode).getTags()));
			animationInfo.group = listOfModelInfo.getByCode(entityCode).getGroup();
		}

		animationInfo.setId(entityCode);
		Gdx.app.log("debug", "Added animation: " + path);
		results.add(animationInfo);
	}

}
