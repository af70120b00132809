/*
 * Extends view info with a map from string keys to extra drawable images for a creature.
 */
package pyramide9.datamodel.creature;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.HashMap;

import pyramide9.dataview.ViewInfo;

public class CreatureViewInfo extends ViewInfo {
				public HashMap<String, TextureRegionDrawable> customImages = new HashMap<>();
}
