package pyramide9.preui.processors;

/**
 * Colour helper held by PyramideView; nothing in the engine asks it for a colour yet.
 */
public class ColourGenerator {
	public ColourGenerator() {
	}
}
