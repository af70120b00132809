package pyramide9.preui.elements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.preui.processors.AnimationLabelPool;
import pyramide9.primitives.Int;

class BarsAndImagesTest {

	// A PyramideBar at 15 of 60 draws its image over a quarter of its width.
	@Test
	void barDrawsItsLevel() throws Exception {
		GdxTestApp.onGL(() -> {
			Pixmap green = new Pixmap(200, 20, Pixmap.Format.RGBA8888);
			green.setColor(Color.GREEN);
			green.fill();
			PyramideBar bar = new PyramideBar(new TextureRegion(new Texture(green)));
			bar.setup(new Int(15), new Int(60));
			Stage stage = new Stage(new ScreenViewport());
			stage.addActor(bar);
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			stage.draw();
			Pixmap shot = Pixmap.createFromFrameBuffer(0, 0, 200, 20);
			assertEquals(Color.rgba8888(Color.GREEN), shot.getPixel(40, 10));
			assertEquals(Color.rgba8888(Color.BLACK), shot.getPixel(60, 10));
			stage.dispose();
		});
	}

	// A PyramideImageButton is hit only on opaque pixels of its mask (the lower half here),
	// up to its bottom row, also when scaled.
	@Test
	void imageButtonHitsOnlyOpaquePixels() throws Exception {
		GdxTestApp.onGL(() -> {
			Pixmap mask = new Pixmap(64, 64, Pixmap.Format.RGBA8888);
			mask.setColor(Color.WHITE);
			mask.fillRectangle(0, 32, 64, 32);
			PyramideImageButton button = new PyramideImageButton(new TextureRegion(new Texture(mask)), mask);
			assertNotNull(button.hit(5, 0, true));
			assertNotNull(button.hit(5, 31.5f, true));
			assertNull(button.hit(5, 32.5f, true));
			button.setScale(2);
			assertNotNull(button.hit(5, 63, true));
			assertNull(button.hit(5, 65, true));
		});
	}

	// A one-shot animation from the pool leaves its parent and returns to the pool when it has run;
	// obtained again, it starts fresh.
	@Test
	void finishedAnimationReturnsToItsPool() {
		AnimationLabelPool pool = new AnimationLabelPool(1);
		PyramideAnimation animation = pool.obtain();
		animation.setAnimation(new Animation<>(0.1f, new TextureRegion()));
		new Group().addActor(animation);
		animation.act(0.5f);
		assertNull(animation.getParent());
		assertEquals(1, pool.getFree());
		assertSame(animation, pool.obtain());
		assertFalse(animation.isCompleted());
		assertEquals(0, animation.stateTime);
	}
}
