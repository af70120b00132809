package pyramide9.dataview;

import java.util.ArrayList;
import java.util.List;

import pyramide9.objects.DataNode;

/**
 * A frame-by-frame image: the frames are shown in turn, each for frameDelay seconds.
 */
public class ShiftingViewInfo extends DataNode {

	public float scale = 1;
	// seconds per frame
	public float frameDelay;
	public List<ViewInfo> frames = new ArrayList<>();
}
