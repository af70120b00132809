/*
 * Wraps a game state with optional Groovy scripts that run after the base state's show and hide,
 * all sharing one Binding. init puts the music singleton and the game into that binding under the
 * names music and game. It copies them into every listener binding present at that time, so
 * listener bindings added after init do not receive them. A failing script is logged with the
 * state ID and swallowed, so the state change still completes.
 */
package pyramide9.mvc.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;

import groovy.lang.Binding;
import groovy.lang.Script;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pyramide9.multimedia.Music;
import pyramide9.mvc.PyramideGame;

public class LoadedState extends PyramideState {
    public Script onShow;
    public Script onHide;

    public Map<String, Object> idElements;

    public Binding binding;
    public List<Binding> listenerBindings;

    private final PyramideGame game;

    public LoadedState(String stateID, Stage stage, PyramideGame game) {
        super(stateID);

        this.game = game;

        //nieuwe binding, met toegang tot singletons
        binding = new Binding();

        listenerBindings = new ArrayList<Binding>();

        idElements = new HashMap<String, Object>();
    }

    public void init() {
        setStandardBindings();
    }

    /////////////////////////////////////////////////////////
    // set the standard variables and copy them to all listener bindings
    /////////////////////////////////////////////////////////
    private void setStandardBindings() {

        binding.setVariable("music", Music.instance());
        binding.setVariable("game", game);

        // set listenerbindings
        for (Binding listenerBinding : listenerBindings) {
            // putAll overwrites same-named variables in a listener binding but leaves its other
            // variables in place.
            listenerBinding.getVariables().putAll(binding.getVariables());
        }

    }


    /////////////////////////////////////////////////////////
    //overridden methods of PyramideState
    /////////////////////////////////////////////////////////
    @Override
    public void show() {
        // super.show runs first, so the view, controller and input processor are set up before the
        // script runs.
        super.show();

        try {
            if (onShow != null) {
                onShow.setBinding(binding);
                onShow.run();
            }
        } catch (Exception e) {
            Gdx.app.error("error", "onShow script of state " + ID + " failed", e);
        }
    }

    @Override
    public void hide() {
        super.hide();

        try {
            if (onHide != null) {
                onHide.setBinding(binding);
                onHide.run();
            }
        } catch (Exception e) {
            Gdx.app.error("error", "onHide script of state " + ID + " failed", e);
        }

    }


}
