package pyramide9.example;

import java.util.HashMap;
import java.util.Map;

import pyramide9.archetypes.vn.controller.VNGroovyController;

/**
 * The game maker's part of the visual novel: dialogue scripts see it as "controller" and keep
 * their flags in it.
 */
public class ExampleGroovyController extends VNGroovyController {
	public final Map<String, Object> flags = new HashMap<String, Object>();
}
