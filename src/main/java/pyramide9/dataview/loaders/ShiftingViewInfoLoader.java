/*
 * Builds a ShiftingViewInfo for each YAML document from every image in data/img/ whose file name
 * starts with the document's "prefix", one ViewInfo per frame. The YAML also gives the id, an
 * integer frame delay and an optional scale, and setTags adds the tags.
 */
package pyramide9.dataview.loaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import pyramide9.dataview.ShiftingViewInfo;
import pyramide9.dataview.ViewInfo;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.containers.NodeMapContainer;

public class ShiftingViewInfoLoader extends DataNodeLoader<ShiftingViewInfo> {

	public NodeMapContainer listOfModelInfo;

	public ShiftingViewInfoLoader(String fromPath, TextureAtlas setAtlas, NodeMapContainer setListofModelInfo) {
		super(fromPath, setAtlas);
		listOfModelInfo = setListofModelInfo;
		setWildcardFileExtension("animation");
	}

	@Override
	public void parseYaml(Object text){
		// The base parseYaml is not called, so the node is set and the id is read here directly.
		ya.setNextYamlNode(text);
		entityCode = ya.getString("id");
		float delay = (float) ya.getInteger("delay");
		String prefix = ya.getString("prefix");
		float scale;
		if(ya.hasKey("scale")){
			scale = ya.getFloat("scale");
		}  else {
			scale = 1;
		}


		ShiftingViewInfo shiftingView = new ShiftingViewInfo();
		shiftingView.scale = scale;
		shiftingView.setId(entityCode);
		// The integer delay is divided by 100: a delay of 25 gives a frameDelay of 0.25.
		shiftingView.frameDelay = delay / 100.0f;
		setTags(shiftingView);
		String path = "data/img/";
		// todo hardcoded value
		FileHandle dir = Gdx.files.internal(path);


		List<FileHandle> files = new ArrayList<FileHandle>();
		Gdx.app.log("debug", "Process prefix: " + prefix);
		FileHandle[] entries = dir.list();
		// Sorting by name fixes the frame order, whatever order the directory listing returns.
		Arrays.sort(entries, Comparator.comparing(FileHandle::name));
		for (FileHandle entry: entries) {
			// Plain prefix match, e.g. "run" takes both "run1.png" and "runner.png". Frames follow
			// their names' order, and no match gives a view with no frames.
			if(entry.name().startsWith(prefix)) {
				shiftingView.frames.add(new ViewInfo(entry));
				Gdx.app.log("debug", "Added frame: " + entry.path());
			}
		}
		results.add(shiftingView);
	}
}
