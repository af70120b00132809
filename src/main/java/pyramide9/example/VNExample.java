/*
 * Opens a desktop window through LWJGL3. When libGDX calls create, it builds the dialogue state
 * through Guice and shows it.
 */
package pyramide9.example;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import pyramide9.archetypes.vn.controller.VNGroovyController;
import pyramide9.archetypes.vn.gadget.VNState;
import pyramide9.mvc.PyramideGame;

/**
 * The short example: a desktop window that plays the visual novel dialogue "intro".
 */
public class VNExample extends PyramideGame {

	@Override
	public void create() {
		super.create();
		Injector injector = Guice.createInjector(new AbstractModule() {
			@Override
			protected void configure() {
				// Singleton scope makes every injection of VNGroovyController within this injector
				// get the same ExampleGroovyController, so one flags map is shared.
				bind(VNGroovyController.class).to(ExampleGroovyController.class).in(Singleton.class);
			}
		});
		VNState state = injector.getInstance(VNState.class);
		registerState(state);
		setScreen(state);
	}

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("pyramide9 visual novel example");
		// The window is 1366 by 768 pixels and windowed rather than fullscreen.
		config.setWindowedMode(1366, 768);
		new Lwjgl3Application(new VNExample(), config);
	}
}
