/*
 * Base screen view built on a scene2d Stage. The no-argument constructor creates the stage, the
 * style and colour helpers, the label pools and an input multiplexer. The load methods fill
 * view-info containers from asset folders when those folders exist. The fade helpers queue alpha
 * actions on actors, and render advances the stage, draws an optional map and then the stage. show
 * has to run before input reaches the view, since it makes the multiplexer the global input
 * processor and fills it with the stage and the optional extra processor.
 */
package pyramide9.mvc.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.maps.MapRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

import pyramide9.actions.WakeControllerAction;
import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.common.GameViewInfoProvider;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.creature.CreatureModelInfo;
import pyramide9.datamodel.creature.CreatureViewInfo;
import pyramide9.datamodel.items.ItemInfo;
import pyramide9.dataview.ViewInfo;
import pyramide9.dataview.loaders.CreatureViewInfoLoader;
import pyramide9.dataview.loaders.GameViewInfoLoader;
import pyramide9.mvc.controllers.PyramideInputController;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.preui.UiManager;
import pyramide9.preui.elements.ActorTracker;
import pyramide9.preui.elements.CoordsDisplay;
import pyramide9.preui.elements.PyramideActor;
import pyramide9.preui.layouts.EventWindow;
import pyramide9.preui.processors.AnimationLabelPool;
import pyramide9.preui.processors.ColourGenerator;
import pyramide9.preui.processors.ImageLabelPool;
import pyramide9.preui.processors.StyleFactory;
import pyramide9.preui.processors.TextLabelPool;
import pyramide9.preui.processors.TileLabelPool;

public class PyramideView implements Recalculable {

    /**
     * Stays null until onAssetsLoaded copies the skin from UiManager.
     */
    public Skin skin = null;
    public TextureAtlas atlas;
    public ColourGenerator colourGenerator;
    public StyleFactory fontGenerator;
    public Stage stage;
    public boolean isEnabled = true;
    /**
     * When set, render draws it each frame between stage.act and stage.draw, so the map sits
     * underneath the stage actors.
     */
    public MapRenderer mapRenderer = null;
    public OrthographicCamera mapCamera = null;

    public InputMultiplexer inputMultiplexer;
    public boolean isInitted = false;

    /**
     * When false, show leaves the multiplexer empty, so neither the stage nor the extra input
     * processor receives events.
     */
    public boolean hasInput = true;
    /**
     * Placed after the stage in the multiplexer, so it only gets the events the stage does not
     * handle.
     */
    public InputProcessor input = null;
    public int inputCount;
    public final int inputLimit = 1;
    public int timeSinceLastInput = 0;
    public int timeBetweenInput = 7;

    // view info of all images used by this game
    protected NodeMapContainer<CreatureViewInfo> fullCreatureViewInfoList;// all creatures, including uncollected ones
    public NodeMapContainer<ViewInfo> gameViewInfoList;                                 // all images existing in game
    public NodeMapContainer<ViewInfo> itemViewInfoList;                                 // all items existing in game, including uncollected ones

    public TextLabelPool labelPool;
    public ImageLabelPool imageLabelPool;
    public AnimationLabelPool animationLabelPool;
    public TileLabelPool tileLabelPool;

    protected CoordsDisplay coordsDisplay = null;
    protected ActorTracker actorTracker = null;


    /**
     * Sets only the stage; the atlas, pools, style helpers and inputMultiplexer stay null, so
     * show, getImage and the creature loader need them set by other means first.
     */
    public PyramideView(Stage stage) {
        this.stage = stage;
    }

    /**
     * Requires UiManager's atlas and a game view entry coded "blank" to exist already, since the
     * image label pool is seeded with that entry's image.
     */
    public PyramideView() {
        stage = new Stage();
        fontGenerator = new StyleFactory();
        colourGenerator = new ColourGenerator();
        atlas = UiManager.instance().atlas();
        imageLabelPool = new ImageLabelPool(10, GameViewInfoProvider.instance().gameViewInfoList.getByCode("blank").image);
        labelPool = new TextLabelPool(10);
        animationLabelPool = new AnimationLabelPool(10);
        tileLabelPool = new TileLabelPool(10);
        inputMultiplexer = new InputMultiplexer();
    }

    //use to enable showing of screen coords in mouse coords
    public void enableCoordsDisplay() {
        coordsDisplay = new CoordsDisplay();
        stage.addActor(coordsDisplay);
        // Recalculated before positioning so its content is current when first shown; the fixed
        // stage position puts it 100 units above where the actor tracker is placed.
        coordsDisplay.recalculate();
        coordsDisplay.setPosition(940, 720);
        coordsDisplay.setVisible(true);
    }

    public void enableActorTracker(Actor actor) {
        actorTracker = new ActorTracker(actor);
        stage.addActor(actorTracker);
        // update runs once here so the tracker has content before it is made visible.
        actorTracker.update();
        actorTracker.setPosition(940, 620);
        actorTracker.setVisible(true);
    }

    /**
     * FADING BY INTERNAL ACTIONS
     **/

    /**
     * Fade in, then after delay fade out, then return control to a controller
     */
    public void fadeInFadeOut(Actor actor, float fadeIn, float delay, float fadeOut, PyramideInputController controllerToWake) {
        // fadeIn animates alpha towards 1 from its current value, so a visible fade needs the
        // actor's alpha lowered beforehand. The wake action is added to the actor only after the
        // fade out ends, so with 0.5, 2 and 0.5 the controller wakes about 3 seconds later.
        actor.addAction(Actions.sequence(
                        Actions.fadeIn(fadeIn),
                        Actions.delay(delay),
                        Actions.fadeOut(fadeOut),
                        Actions.addAction(new WakeControllerAction(controllerToWake))
                )
        );

    }

    /**
     * Fade in, then after delay fade out
     */
    public void fadeInFadeOut(Actor actor, float fadeIn, float delay, float fadeOut) {
        // Same sequence without waking a controller; the actor ends at alpha 0 and stays on the
        // stage.
        actor.addAction(Actions.sequence(
                        Actions.fadeIn(fadeIn),
                        Actions.delay(delay),
                        Actions.fadeOut(fadeOut)
                )
        );

    }

    public void fadeIn(Actor actor, float delay) {
        // The delay argument is used as the fade duration here, not as a wait before it.
        actor.addAction(Actions.sequence(
                        Actions.fadeIn(delay)
                )
        );
    }

    public void fadeOutAfterDelay(Actor actor, float delay, float fadeout) {
        // Waits delay seconds at the current alpha, then fades to 0 over fadeout; with 1 and 0.5
        // the actor is invisible after 1.5 seconds.
        actor.addAction(Actions.sequence(
                        Actions.delay(delay),
                        Actions.fadeOut(fadeout)
                )
        );
    }


    /**
     * Loading from model part
     */


    public void loadItemViewInfoFromModel(NodeMapContainer<ItemInfo> fullItemList, boolean mandatoryImages) {

        // The item view list is only replaced when the model-items folder exists under the asset
        // path; otherwise itemViewInfoList keeps its previous value, which is null on a fresh
        // view.
        if (Gdx.files.internal(GameModelDataProvider.getPathToAssets().resolve("model-items").toString()).exists()) {
            Gdx.app.log("debug", "Start loading item images");
            GameViewInfoLoader mainGameLoader = new GameViewInfoLoader(GameModelDataProvider.getPathToAssets().resolve("model-items").toString(), fullItemList, "items");
            // Set before load() so the loader applies it while reading the items.
            mainGameLoader.imageIsMandatory = mandatoryImages;
            itemViewInfoList = mainGameLoader.load();
            Gdx.app.log("debug", "Done loading item images");
        }
    }

    public void loadCreatureViewInfoFromModel(NodeMapContainer<CreatureModelInfo> fullCreatureList) {
        // Only runs when the creatures file exists; the loader is handed the atlas, so the atlas
        // must be set before this call.
        if (Gdx.files.internal(GameModelDataProvider.getPathToAssets().resolve("model-creature/creatures.creatures").toString()).exists()) {
            Gdx.app.log("debug", "Start loading creature images");
            CreatureViewInfoLoader mainGameLoader = new CreatureViewInfoLoader(GameModelDataProvider.getPathToAssets().resolve("model-creature/creatures.creatures").toString(), atlas, fullCreatureList);
            fullCreatureViewInfoList = mainGameLoader.load();
            Gdx.app.log("debug", "Done loading creature images");
        }
    }

    public void loadGameViewInfo() {
        // Like the other loaders, leaves gameViewInfoList untouched when the view-game folder is
        // missing.
        if (Gdx.files.internal(GameModelDataProvider.getPathToAssets().resolve("view-game").toString()).exists()) {
            Gdx.app.log("debug", "Start loading gameimages");
            GameViewInfoLoader mainGameLoader = new GameViewInfoLoader(GameModelDataProvider.getPathToAssets().resolve("view-game").toString());
            gameViewInfoList = mainGameLoader.load();
        }
        Gdx.app.log("debug", "Done loading gameimages");

    }

    public TextureRegionDrawable getImageDrawable(String code) {
        return new TextureRegionDrawable(atlas.findRegion(code));
    }

    public TextureAtlas.AtlasRegion getImage(String code) {
        TextureAtlas.AtlasRegion image = atlas.findRegion(code);
        // findRegion returns null for an unknown name; the error is logged but null is still
        // returned, so callers must handle it.
        if (image == null) Gdx.app.error("error", "Unknown image: " + code);
        return image;
    }

    public PyramideActor getElementByCode(String code) {
        return null;
    }

    public void render(float delta) {
        // Acting before drawing applies this frame's actions, such as the fades above, before
        // anything is drawn. The map renders before stage.draw so the actors appear on top of it.
        if (stage != null) {
            stage.act(delta);
            if (mapRenderer != null) mapRenderer.render();
            stage.draw();
        }
    }

    public void hide() {

    }

    public void show() {
        // The multiplexer becomes the global processor and is then cleared, so repeated show calls
        // do not stack duplicate processors.
        Gdx.input.setInputProcessor(inputMultiplexer);
        inputMultiplexer.clear();
        if (hasInput) {
            // The stage comes first so UI actors can consume events before the extra input
            // processor sees them.
            inputMultiplexer.addProcessor(stage);
            if (input != null) inputMultiplexer.addProcessor(input);
        }
    }


    // standard methods
    public void dispose() {
        // Only the stage is disposed; the atlas and skin are taken from UiManager and are not
        // released here.
        stage.dispose();
    }

    public void resize(int width, int height) {
        // Passing true recentres the camera on the new viewport size.
        stage.getViewport().update(width, height, true);
    }

    public void queueAssets(AssetManager assets) {
    }


    public void onAssetsLoaded(AssetManager assets) {
        // Re-reads the atlas and skin after asset loading, replacing the atlas taken in the
        // constructor.
        atlas = UiManager.instance().atlas();
        skin = UiManager.instance().skin();
    }


    public void processCreatureDamage(RPGCreature target) {
    }

    public void removeAllFromStage(ArrayList<Actor> actors) {
        // remove detaches each actor from its parent; the list itself is left unchanged.
        for (Actor a : actors) a.remove();
    }

    @Override
    public void update() {

    }

    public void postInit() {
    }

    public void log(String input) {
        Gdx.app.log("debug", input);
    }

    public void displayEnemyTurnLabel() {
    }

    public void hideEnemyTurnLabel() {
    }

    public EventWindow getEventWindow() {
        return null;
    }
}
