package pyramide9.archetypes.common.input;

import com.badlogic.gdx.InputAdapter;

/**
 * The extra input of a state that handles no input of its own.
 */
public class GenericInputAdapter extends InputAdapter {
}
