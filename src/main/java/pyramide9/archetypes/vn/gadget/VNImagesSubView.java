package pyramide9.archetypes.vn.gadget;

import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import pyramide9.preui.elements.PyramideImage;

/**
 * Holds the images of protagonist and supporting cast in VN.
 */
@Singleton
public class VNImagesSubView {
    /**
     * All cast or art images, keyed by the code of the screen position they are shown at.
     */
    private Map<String, PyramideImage> imageMap = new HashMap<>();

    public Map<String, PyramideImage> getImageMap() {
        return imageMap;
    }

    /**
     * Replacing the map drops entries already registered, such as the background that VNView puts
     * in after injection.
     */
    public void setImageMap(Map<String, PyramideImage> imageMap) {
        this.imageMap = imageMap;
    }
}
