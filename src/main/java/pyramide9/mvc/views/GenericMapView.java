/*
 * Draws a tiled map through a camera, shows creatures and floor items as actors on a stage that
 * shares that camera, and turns left clicks into creature or tile events for the map controller.
 * onAssetsLoaded() reads the tile sizes, then init() builds the input stage, map renderer, camera
 * and actors, and show() installs the input chain. Zoom, scrolling and lookAt() all move or
 * rescale the one map camera. The coordinate helpers convert between screen pixels and tile grid
 * positions, whose row 0 is the map's top. creatureMoved() animates actors found through the
 * creatures map that placeCreature() fills.
 */
package pyramide9.mvc.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.common.GameViewInfoProvider;
import pyramide9.archetypes.common.view.PathOverlayLegacy;
import pyramide9.archetypes.rpg.aspects.impl.GenericMVCModelAspect;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.archetypes.rpg.model.map.Floor;
import pyramide9.datamodel.creature.MapObjectActor;
import pyramide9.map.PyramideMap;
import pyramide9.map.utils.FOVBoard;
import pyramide9.map.utils.LOSCalculator;
import pyramide9.map.view.MouseStage;
import pyramide9.mvc.controllers.GenericMapController;
import pyramide9.objects.movement.MapObject;
import pyramide9.objects.movement.Move;
import pyramide9.objects.movement.Point;
import pyramide9.preui.layouts.EventWindow;
import pyramide9.primitives.FloatPoint;
import pyramide9.rlforj.los.PrecisePermissive;

public class GenericMapView extends PyramideView {
    /**
     * Seconds each creatureMoved() animation takes to reach the next tile.
     */
    public float CREATURE_MOVEMENT_STEP_TIME = 0.25f;
    public PathOverlayLegacy pathOverlay;
    public LOSCalculator losCalculator;
    private FOVBoard fovBoard;
    public boolean isActive = true;
    public float rawTileSizeX;
    public float rawTileSizeY;
    /**
     * Screen pixels per map pixel; setZoom() keeps it a multiple of 1/8.
     */
    public float mapZoom = 1.0f;
    public final int SCROLL_SPEED = 1;
    public MouseStage mouseStage;
    /**
     * Actor of each placed creature, created in init(), filled by placeCreature() and read by
     * creatureMoved().
     */
    public HashMap<RPGCreature, Actor> creatures;

    public final int MAX_PATH_LENGTH = 150;

    public GenericMVCModelAspect genericModel;
    public GenericMapController genericMapController;
    public GenericInteractionView interactionView;
    public ArrayList<MapObjectActor> mapObjectActors;
    public RPGCreature storedClickedCreature;
    public RPGCreature activeCreature = null;
    protected HashSet<RPGCreature> fullMapCreatureList;
    public EventWindow eventWindow;

    public GenericMapView(GenericMVCModelAspect iGenericModel) {
        super();
        // The stage starts with its own screen viewport; initMap() and lookAt() later give that
        // viewport the map camera.
        stage = new Stage(new ScreenViewport());
        genericModel = iGenericModel;

    }

    public MapObjectActor getMapObjectActor(MapObject mapObject) {
        // Linear scan that keeps the last actor whose mapObject equals the argument, or null when
        // none does.
        MapObjectActor actor = null;
        for (MapObjectActor iActor : mapObjectActors) {
            if (iActor.mapObject.equals(mapObject))
                actor = iActor;
        }
        return actor;
    }

    public void removeMapObjectActor(MapObject mapObject) {
        // The object must have an actor, because a null result fails at actor.remove(). The actor
        // leaves both the list and its parent on the stage.
        MapObjectActor actor = getMapObjectActor(mapObject);
        mapObjectActors.remove(actor);
        actor.remove();
    }


    public void setZoom(float amount) {
        // Truncates to eighths: 1.3 gives 10.4, then 10, then 1.25, and amounts below 0.125 give
        // 0. The camera then covers the screen size divided by the zoom, in map pixels. For
        // example, an 800 px wide screen at zoom 2 shows 400 map pixels, so each tile appears
        // twice as large.
        mapZoom = ((int) ((amount) * 8)) / 8.0f;
        mapCamera.setToOrtho(false, (int) (tilesX() * rawTileSizeX), (int) (tilesY() * rawTileSizeY));
        mapCamera.update();
        mapRenderer.setView(mapCamera);
        animationLabelPool.mapZoom = mapZoom;
        tileLabelPool.recalculatePositions(this);
    }


    public float tilesX() {
        // Fractional count of tiles that fit across the screen at the current zoom.
        return Gdx.graphics.getWidth() / tileSizeX();
    }

    public float tilesY() {
        return Gdx.graphics.getHeight() / tileSizeY();
    }

    public float tileSizeX() {
        // On-screen pixel width of one tile; tileSizeY() gives the height the same way.
        return rawTileSizeX * mapZoom;
    }

    public float tileSizeY() {
        return rawTileSizeY * mapZoom;
    }

    /**
     * Order matters here. mouseStage must exist before initScrolling() and initInput(). creatures
     * is only created at the end, so placeCreature() fails if it is called before init(). The event
     * window is made here and shown on the stage, and so are the map's creatures and items.
     */
    public void init() {
        Gdx.app.log("debug", "Init Generic Map View");
        mouseStage = new MouseStage();
        mapObjectActors = new ArrayList<MapObjectActor>();
        fullMapCreatureList = new HashSet<RPGCreature>();
        // The line-of-sight calculator works on this view's map with a PrecisePermissive instance.
        losCalculator = new LOSCalculator();
        losCalculator.map = getMap();
        losCalculator.BresenhamCalculator = new PrecisePermissive();

        Objects.requireNonNull(getMap(), "Map is null");
        Gdx.app.log("debug", "Map name: " + getMap().path);
        // A map is set up only once: initMap() sets isInitted, so a later init() on the same map
        // skips it.
        if (!getMap().isInitted)
            initMap();

        initScrolling();

        initInput();

        creatures = new HashMap<RPGCreature, Actor>();
        eventWindow = new EventWindow();
        eventWindow.setWidth(eventWindow.preferredWidth);
        stage.addActor(eventWindow);

        // The map's creatures and, on a floor, its items are shown as actors.
        loadCreatureViewInfoFromModel(GameModelDataProvider.instance().fullCreatureList);
        for (RPGCreature creature : getMap().fullCreatureList)
            placeCreature(creature);
        if (getMap() instanceof Floor)
            for (MapObject item : ((Floor) getMap()).items.values()) {
                // Each item's image is looked up by the container ID of its info. Its actor is
                // placed with the same stage coordinates used for creatures.
                MapObjectActor itemActor = new MapObjectActor(GameViewInfoProvider.instance().itemViewInfoList.getByID(item.info.getContainerID()).drawableImage, item);
                itemActor.setPosition(getPositionStageCoordX(item.position), getPositionStageCoordY(item.position));
                mapObjectActors.add(itemActor);
                stage.addActor(itemActor);
            }
    }

    @Override
    public void render(float dt) {
        // The map is drawn first so stage actors appear over it; stage.act() advances actions such
        // as moves and fades.
        mapRenderer.render();
        stage.act(dt);
        stage.draw();
    }


    public void doScroll(float dx, float dy) {
        // SCROLL_SPEED is 1, so the deltas pass unchanged to translate().
        translate(dx * SCROLL_SPEED, dy * SCROLL_SPEED);
    }

    public void initScrolling() {
        mouseStage.initScrolling(this);
    }

    public void initInput() {
        mouseStage.addListener(new ClickListener(Input.Buttons.LEFT) {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks are ignored while isActive is false. A creature on the clicked tile takes
                // precedence over the tile itself and is kept in storedClickedCreature.
                if (isActive) {
                    storedClickedCreature = getMap().getCreature(getTileCoords(x, y).toPoint());
                    if (storedClickedCreature != null)
                        creatureClicked(storedClickedCreature);
                    else
                        tileClicked(getTileCoords(x, y).toPoint());
                }
            }

        });

    }

    public void creatureClicked(RPGCreature clickedCreature) {
        genericMapController.creatureClicked(clickedCreature);
    }

    public void tileClicked(Point tile) {
        genericMapController.tileClicked(tile);
    }

    public FloatPoint getScreenCoords(FloatPoint coords) {
        return getScreenCoords(coords.x, coords.y);
    }

    /**
     * Get screen coordinates, in pixels, from tile coordinates, based on the camera's current position
     */
    public FloatPoint getScreenCoords(float tileX, float tileY) {
        // Example: with tile size 32, zoom 1, camera x 400 and screen width 800, tile x 3 lands at
        // 96 - 400 + 400 = 96 px. Rows are flipped so that row 0 lands at the top: on a 20-row
        // map, row 0 is placed as row 19 from the bottom.
        float imgX = tileX * tileSizeX() - (stage.getCamera().position.x * mapZoom) + Gdx.graphics.getWidth() / 2;
        tileY = getMap().getHeightInTiles() - 1 - tileY; // Y coordinate is inverted
        float imgY = (tileY * tileSizeY()) - (stage.getCamera().position.y * mapZoom) + Gdx.graphics.getHeight() / 2;
        return new FloatPoint(imgX, imgY);
    }

    public FloatPoint getTileCoords(FloatPoint coords) {
        return getTileCoords(coords.x, coords.y);
    }

    /**
     * Get tile coordinates from screen coordinates, in pixels, based on the camera's current position
     */
    public FloatPoint getTileCoords(float screenX, float screenY) {
        float tileX = (screenX + stage.getCamera().position.x * mapZoom - Gdx.graphics.getWidth() / 2) / (tileSizeX());

        float tileY = (screenY + (stage.getCamera().position.y * mapZoom) - Gdx.graphics.getHeight() / 2) / (tileSizeY());
        // Unlike getScreenCoords there is no -1 here. On a 20-row map, a point 0.1 of a tile above
        // the bottom edge gives 20 - 0.1 = 19.9, whose integer part is the bottom row, 19.
        tileY = getMap().getHeightInTiles() - tileY; // invert the y coordinate to match our grid coordinates
        return new FloatPoint(tileX, tileY);
    }


    public void translateMap(float x, float y) {
        // The cast applies to x and y before dividing. At zoom 2, a 10.7 px drag becomes 10 and
        // moves the camera 5 map pixels.
        mapCamera.translate((int) x / mapZoom, (int) y / mapZoom);
        mapCamera.update();
        mapRenderer.setView(mapCamera);
    }

    public void translate(float cameraPixelDeltaX, float cameraPixelDeltaY) {
        translateMap(cameraPixelDeltaX, cameraPixelDeltaY);
    }

    public void lookAt(Point tileCoords) {
        // Centres the camera on the middle of the tile in map pixels, with rows flipped as in
        // getScreenCoords. Each axis is snapped down to a multiple of mapZoom: at zoom 1.25, 81
        // becomes 64.8, then 64, then 80.
        float mapCamX = tileCoords.x * rawTileSizeX;
        float mapCamY = (getMap().getHeightInTiles() - 1 - tileCoords.y) * rawTileSizeY;

        mapCamera.position.x = (int) ((mapCamX + rawTileSizeX / 2) / mapZoom) * mapZoom;
        mapCamera.position.y = (int) ((mapCamY + rawTileSizeY / 2) / mapZoom) * mapZoom;
        mapCamera.update();
        mapRenderer.setView(mapCamera);
        // The stage gets the map camera too, so its actors stay aligned with the tiles.
        stage.getViewport().setCamera(mapCamera);
    }

    public void initMap() {
        mapRenderer = new OrthogonalTiledMapRenderer(getMap().map);

        // Uses the raw tile sizes, so they must be set before this runs. At zoom 1 the camera
        // covers the screen size in map pixels.
        mapCamera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        mapCamera.setToOrtho(false, tilesX() * rawTileSizeX, tilesY() * rawTileSizeY);
        mapCamera.update();
        mapRenderer.setView(mapCamera);
        stage.getViewport().setCamera(mapCamera);
        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        getMap().isInitted = true;

    }

    @Deprecated
    public int getCreatureStageCoordX(MapObject merc) {
        // The stage coordinate is the screen pixel position divided by the zoom; this matches
        // getPositionStageCoordX(merc.position).
        return (int) (getScreenCoords(merc.position.toFloatPoint()).x / mapZoom);
    }

    @Deprecated
    public int getCreatureStageCoordY(MapObject merc) {
        return (int) (getScreenCoords(merc.position.toFloatPoint()).y / mapZoom);
    }

    public int getPositionStageCoordX(Point position) {
        return (int) (getScreenCoords(position.toFloatPoint()).x / mapZoom);
    }

    public int getPositionStageCoordY(Point position) {
        return (int) (getScreenCoords(position.toFloatPoint()).y / mapZoom);
    }

    public void centerOnObject(MapObject mapObject) {
        lookAt(mapObject.position);
    }

    public void placeCreature(RPGCreature newUnit) {
        // Fails fast if the creature view infos or the creature's model info are missing.
        Objects.requireNonNull(fullCreatureViewInfoList);
        Objects.requireNonNull(newUnit.modelInfo);
        MapObjectActor mercActor = new MapObjectActor(fullCreatureViewInfoList.getByID(newUnit.modelInfo.getContainerID()).drawableImage, newUnit);
        mapObjectActors.add(mercActor);
        int x = getCreatureStageCoordX(newUnit);
        int y = getCreatureStageCoordY(newUnit);
        mercActor.setPosition(x, y);
        stage.addActor(mercActor);
        // The actor is recorded in mapObjectActors, on the stage, in creatures and in
        // fullMapCreatureList.
        creatures.put(newUnit, mercActor);
        fullMapCreatureList.add(newUnit);
    }

    public void enableMapInput() {
        // A new multiplexer is built on each call. libGDX tries processors in order and stops at
        // the first that handles an event, so the inherited input and the stage widgets get events
        // before mouseStage's map clicks and scrolling.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(input);
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(mouseStage);
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void show() {
        super.show();
        enableMapInput();
    }

    public void creatureMoved(RPGCreature creature, Move move) {
        // The creature must have been placed via placeCreature(), or creatures.get() returns null.
        // Each step animates over CREATURE_MOVEMENT_STEP_TIME (0.25 s). The stage shares the map
        // camera, so the target is the tile's map position, as for the path markers.
        float stageX = move.to.x * rawTileSizeX;
        float stageY = (getMap().getHeightInTiles() - 1 - move.to.y) * rawTileSizeY;
        creatures.get(creature).addAction(Actions.moveTo(stageX, stageY, CREATURE_MOVEMENT_STEP_TIME));
        // Only the active creature consumes path markers: reaching a marked tile removes that
        // marker.
        if (activeCreature == creature)
            if (pathOverlay.pathOverlayByPoint.containsKey(move.to))
                pathOverlay.removePathMarker(move.to);
    }

    public void playStopped() {

    }

    public void recalculateTileSize() {
        // Rereads the tile sizes from the map, as onAssetsLoaded() does. setZoom() has to run
        // afterwards for the camera to pick them up.
        rawTileSizeX = getMap().getTileWidth();
        rawTileSizeY = getMap().getTileHeight();
    }

    @Override
    public void onAssetsLoaded(AssetManager assets) {
        super.onAssetsLoaded(assets);
        // These sizes are 0 until set, and init() builds the camera from them, so they need to be
        // set before init().
        rawTileSizeX = getMap().getTileWidth();
        rawTileSizeY = getMap().getTileHeight();
        pathOverlay = new PathOverlayLegacy(this);
        // The green marker image replaces whatever image the overlay starts with, but only when
        // that code exists in the view info list.
        if (GameViewInfoProvider.instance().gameViewInfoList.getByCode("path-marker-green") != null) {
            pathOverlay.pathImage = GameViewInfoProvider.instance().gameViewInfoList.getByCode("path-marker-green").image;
        }
        pathOverlay.initPathOverlay();
        log("PathOverlay was initted");
        Objects.requireNonNull(pathOverlay);
    }

    @Override
    public EventWindow getEventWindow() {
        return eventWindow;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Reapplying the zoom resizes the camera to the new screen size in map pixels.
        setZoom(mapZoom);
    }

    public PyramideMap getMap() {
        // This base version returns null, so init() stops at requireNonNull with "Map is null". A
        // map has to come from here for init() to work.
        return null;
    }


}
