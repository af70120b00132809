/*
 * An image that can carry a wrapping, non-touchable label, drawn right after the image so it
 * appears on top. The label is laid out from the image's position, size, scale and a text offset.
 * setPosition, setTextOffset and setScale each re-place the label, and setText and setScale also
 * resize it. The label is created lazily by the first setText, so until then the label-dependent
 * steps are skipped.
 */
package pyramide9.preui.elements;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Image with an optional wrapping label drawn on top of it.
 */

public class PyramideTextImage extends PyramideImage {
    /**
     * Copy of the last value passed to setScale, used to scale the label layout and offsets.
     */
    protected float scale = 1f;
    public PyramideLabel label;
    
    private float textOffsetX = 0;
    private float textOffsetY = 0;

    @Override
    public boolean remove() {
        super.remove();
        if (label != null) {
            label.remove();
        }
        // Reports success even when the image's own removal returned false.
        return true;
    }

    

    public PyramideTextImage(TextureRegion image, Pixmap picture) {
        super(image, picture);
    }    

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (label != null) {
            label.draw(batch, parentAlpha);
        }
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        if (label != null) {
            recalcTextPosition();
        }
    }

    public void setTextOffset(float x, float y) {
        this.textOffsetX = x;
        this.textOffsetY = y;
        if (label != null) {
            recalcTextPosition();
        }
    }
    

    /**
     * Puts the label's top edge at the scaled top of the image, shifted by the scaled vertical
     * offset. This needs a label, since its height is read.
     */
    public float getTextPositionY() {
        return getY() + getHeight() * scale - (label.getHeight()) + textOffsetY * scale;
    }
    
    

    public void recalcTextPosition() {
        if (this.label != null) {
            label.setPosition(getX() + textOffsetX * scale, getTextPositionY());
        }
    }

    public void setText(String text) {
        if (label == null) {
            label = new PyramideLabel(text);
            label.setTouchable(false);
            label.setWrap(true);
            // Positioned before its width is set below, so the height used here is the label's
            // height before that width is applied.
            recalcTextPosition();
        } else {
            label.setText(text);
        }
        recalcLabelSize();
    }

    public void recalcLabelSize() {
        if (label != null) {
            // Insets the label by the scaled horizontal offset on both sides. For example, width
            // 100, scale 2 and offset 10 give 200 - 40 = 160.
            label.setWidth(this.getWidth()*scale - textOffsetX*2*scale);
        }
    }

    @Override
    public void setScale(float scale) {
        super.setScale(scale);
        this.scale = scale;
        recalcLabelSize();
        recalcTextPosition();
    }
    
    
    
    
}
