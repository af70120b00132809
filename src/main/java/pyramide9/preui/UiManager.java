/*
 * Builds the shared UI resources and hands them out through a singleton that is created on first
 * access. init loads the atlas from the image folder, then builds the skin in code, then creates
 * the asset manager with a TmxMapLoader registered for TiledMap. getImage looks regions up in that
 * atlas and logs misses. The skin's styles are stored under names (default, vntextstyle,
 * vnchoicestyle, vnchoicestyle_hovered, default-horizontal, default-vertical) that scene2d widgets
 * look up.
 */
package pyramide9.preui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.dataview.loaders.GameViewInfoLoader;

/**
 * Shared UI resources: the skin, the image atlas and the asset manager. init() builds them on the
 * GL thread; before that they are null.
 */
public class UiManager {
	private static UiManager instance;

	private Skin skin;
	private TextureAtlas atlas;
	private AssetManager assets;

	public static UiManager instance() {
		if (instance == null)
			instance = new UiManager();
		return instance;
	}

	public void init() {
		atlas = loadAtlas();
		skin = buildSkin();
		assets = new AssetManager();
		// gdx 1.11 has no default loader for tmx maps
		assets.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
	}

	public Skin skin() {
		return skin;
	}

	public TextureAtlas atlas() {
		return atlas;
	}

	public AssetManager assets() {
		return assets;
	}

	/**
	 * Returns null, with an error logged, for an unknown code.
	 */
	public TextureRegion getImage(String code) {
		// findRegion gives null when no region has that name.
		TextureRegion image = atlas().findRegion(code);
		if (image == null)
			Gdx.app.error("error", "Unknown image: " + code);
		return image;
	}

	/**
	 * One region per PNG file of the image folder, named after the file without ".png".
	 */
	private TextureAtlas loadAtlas() {
		TextureAtlas newAtlas = new TextureAtlas();
		FileHandle folder = Gdx.files.internal(
				GameModelDataProvider.getPathToAssets().resolve(GameViewInfoLoader.pathToImages).toString());
		// The suffix filter matches the end of the file name, so a file called hero.png becomes
		// region "hero"; each file gets its own Texture, kept in the atlas's texture set.
		for (FileHandle file : folder.list(".png")) {
			Texture texture = new Texture(file);
			newAtlas.getTextures().add(texture);
			newAtlas.addRegion(file.nameWithoutExtension(), new TextureRegion(texture));
		}
		return newAtlas;
	}

	/**
	 * Skin built in code from libGDX's built-in font and a 1x1 white texture, tinted for the
	 * backgrounds.
	 */
	private Skin buildSkin() {
		Skin newSkin = new Skin();
		// The single white pixel is tinted by newDrawable into every colour below; the pixmap can
		// be disposed once the Texture has been made from it.
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.WHITE);
		pixmap.fill();
		newSkin.add("white", new Texture(pixmap));
		pixmap.dispose();

		BitmapFont font = new BitmapFont();
		newSkin.add("default", font);

		// windows: the top padding leaves room for the title
		Drawable windowBackground = newSkin.newDrawable("white", new Color(0.15f, 0.15f, 0.2f, 0.9f));
		// The top padding is the font's line height plus 6, so with an 18 px line height the
		// window has 24 px on top and 6 on the other sides.
		setPadding(windowBackground, 6, font.getLineHeight() + 6);
		newSkin.add("default", new Window.WindowStyle(font, Color.WHITE, windowBackground));

		Drawable vnBackground = newSkin.newDrawable("white", new Color(0, 0, 0, 0.7f));
		setPadding(vnBackground, 10, 10);
		newSkin.add("vntextstyle", new Window.WindowStyle(font, Color.WHITE, vnBackground));

		// labels
		newSkin.add("default", new Label.LabelStyle(font, Color.WHITE));
		// The same name as the window style does not clash, because the skin keeps resources
		// separately for each type.
		newSkin.add("vntextstyle", new Label.LabelStyle(font, Color.WHITE));

		// text buttons
		Drawable buttonUp = newSkin.newDrawable("white", Color.DARK_GRAY);
		Drawable buttonDown = newSkin.newDrawable("white", Color.GRAY);
		Drawable buttonOver = newSkin.newDrawable("white", new Color(0.35f, 0.35f, 0.35f, 1));
		setPadding(buttonUp, 4, 2);
		setPadding(buttonDown, 4, 2);
		setPadding(buttonOver, 4, 2);
		// The arguments are up, down, checked (none) and font; the over drawable has no
		// constructor slot and is set afterwards.
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(buttonUp, buttonDown, null, font);
		buttonStyle.over = buttonOver;
		buttonStyle.fontColor = Color.WHITE;
		buttonStyle.disabledFontColor = Color.GRAY;
		newSkin.add("default", buttonStyle);

		Drawable choiceBackground = newSkin.newDrawable("white", new Color(0, 0, 0, 0.3f));
		setPadding(choiceBackground, 4, 2);
		TextButton.TextButtonStyle choiceStyle = new TextButton.TextButtonStyle(choiceBackground, null, null, font);
		choiceStyle.fontColor = Color.WHITE;
		newSkin.add("vnchoicestyle", choiceStyle);
		// It shares the plain choice background and differs only in its gold font colour.
		TextButton.TextButtonStyle choiceHoveredStyle = new TextButton.TextButtonStyle(choiceBackground, null, null, font);
		choiceHoveredStyle.fontColor = Color.GOLD;
		newSkin.add("vnchoicestyle_hovered", choiceHoveredStyle);

		// sliders, picked by orientation
		Drawable horizontalTrack = newSkin.newDrawable("white", Color.DARK_GRAY);
		// The minimum sizes give the track and knob their thickness; without them a drawable from
		// a 1x1 texture would be 1 px. The 10 by 18 knob stands across the 6 px track.
		horizontalTrack.setMinHeight(6);
		Drawable horizontalKnob = newSkin.newDrawable("white", Color.LIGHT_GRAY);
		horizontalKnob.setMinWidth(10);
		horizontalKnob.setMinHeight(18);
		newSkin.add("default-horizontal", new Slider.SliderStyle(horizontalTrack, horizontalKnob));

		Drawable verticalTrack = newSkin.newDrawable("white", Color.DARK_GRAY);
		verticalTrack.setMinWidth(6);
		Drawable verticalKnob = newSkin.newDrawable("white", Color.LIGHT_GRAY);
		verticalKnob.setMinWidth(18);
		verticalKnob.setMinHeight(10);
		newSkin.add("default-vertical", new Slider.SliderStyle(verticalTrack, verticalKnob));

		return newSkin;
	}

	/**
	 * The border widths act as the widget's inner padding around its content; left, right and
	 * bottom all take the sides value, and only the top differs.
	 */
	private void setPadding(Drawable drawable, float sides, float top) {
		drawable.setLeftWidth(sides);
		drawable.setRightWidth(sides);
		drawable.setBottomHeight(sides);
		drawable.setTopHeight(top);
	}
}
