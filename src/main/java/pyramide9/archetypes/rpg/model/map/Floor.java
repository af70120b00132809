/*
 * Loads a tile map and, from its "mapobjects" layer, builds tile-keyed lookups for entrances,
 * exits, items and interactions, plus a list of NPCs and a per-tile visibility grid. finishLoading
 * must run before any lookup or calcFov: it fills every table and creates the grid rows that
 * calcFov later resets. Movement code queries by a Move's destination tile and gets null when
 * nothing enabled sits there. Object positions are converted from pixels to tiles with the
 * vertical axis flipped.
 */
package pyramide9.archetypes.rpg.model.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.RectangleMapObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.loaders.GenericInteractionLoader;
import pyramide9.archetypes.rpg.loaders.MapCreatureLoader;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.archetypes.rpg.model.interactions.GenericInteraction;
import pyramide9.map.PyramideMap;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.objects.movement.Move;
import pyramide9.objects.movement.Point;

/**
 * Tile map that also indexes entrances, exits, items and interactions by tile, and lists its NPCs,
 * filled from the "mapobjects" layer after loading.
 */
public class Floor extends PyramideMap {
	/**
	 * Filled in layer order by loadEntrances, after which finishLoading appends two fixed points.
	 */
	public final List<Point> entrances = new ArrayList<Point>();
	/**
	 * Exit rectangles keyed by the tile of their position; a later exit on the same tile replaces
	 * the earlier one.
	 */
	public final Map<Point, MapObject> exits = new HashMap<Point, MapObject>();
	/**
	 * Read by getHotspot, which ignores disabled entries.
	 */
	public final Map<Point, Hotspot> hotspots = new HashMap<Point, Hotspot>();
	/**
	 * Keyed by tile, so a tile holds at most one item; a second item placed on the same tile
	 * replaces the first.
	 */
	public final Map<Point, pyramide9.objects.movement.MapObject> items = new HashMap<Point, pyramide9.objects.movement.MapObject>();
	public final List<RPGCreature> npcs = new ArrayList<RPGCreature>();
	
	/**
	 * Each tile an interaction covers points to the same GenericInteraction object, so disabling
	 * it disables all of its tiles at once.
	 */
	public final Map<Point, GenericInteraction> interactionsMap = new HashMap<>();
	/**
	 * Starts empty and is replaced by the loader's result only when the interactions directory
	 * exists.
	 */
	public NodeMapContainer<GenericInteraction> interactions = new NodeMapContainer<>();
	/**
	 * Supplies the player creatures used by the no-argument calcFov.
	 */
	private final TiledMapModel model;
	
	
	public Floor(String loadDir, String setPath, TiledMapModel model) {
		super(loadDir, setPath);
		this.model = model;
	}
	
	public Floor(TiledMapModel model) {
		this(null, null, model);
	}

	/**
	 * Objects without a type property are skipped too, because equals is called on the literal
	 * rather than on the property.
	 */
	private void loadEntrances() {
		if(map.getLayers().get("mapobjects") != null) {
			MapLayer objects = map.getLayers().get("mapobjects");
			
			for(MapObject obj : objects.getObjects()) {			
				String type = obj.getProperties().get("type", String.class);
				
				if(!"entrance".equals(type)) {
					continue;
				}
				
				Point coord = getMapObjectPoint(obj);
				Gdx.app.log("debig", "loaded entrance at " + coord.toString());
				entrances.add(coord);
			}
		}
	}
	
	@Override
	public void finishLoading(AssetManager assets) {
		// The superclass load must finish first, since the loaders below read map and its tile
		// sizes.
		super.finishLoading(assets);
		// Each loader fills its own collection, so none reads another's output.
		loadHotspots();
		loadEntrances();
		loadItems();
		loadMapObjects();
		loadCreatures();
		
		// Appended after the map's own entrances, so these two come last in the list.
		entrances.add(new Point(19, 19));
		entrances.add(new Point(20, 19));
		
		// Builds one row per tile row with every value 1f, so all tiles start visible; calcFov
		// depends on these rows already existing.
		for(int y = 0; y < getHeightInTiles(); y++) {
			visible.add(new ArrayList<Float>());
			
			for(int x = 0; x < getWidthInTiles(); x++) {
				visible.get(y).add(1f);
			}
		}
	}
	
	/**
	 * Resets every row finishLoading built to 0, then each creature's view reveals tiles within
	 * radius SIGHT_DISTANCE.
	 */
	public void calcFov(List<RPGCreature> mercs) {
		for(List<Float> row : visible) {
			row.clear();
			
			for(int x = 0; x < getWidthInTiles(); x++) {
				row.add(0f);
			}
		}
		
		for(RPGCreature merc : mercs) {
			// currentFovCreature names the creature being traced during this visit; the view
			// distance is SIGHT_DISTANCE truncated to int.
			currentFovCreature = merc;
			fov.visitFieldOfView(this, merc.position.x, merc.position.y, (int) SIGHT_DISTANCE);
		}
	}
	
	private void loadCreatures() {
		// The loader gets the map, the shared creature list and the tile size; whatever it returns
		// is appended to npcs.
		npcs.addAll(new MapCreatureLoader(map, GameModelDataProvider.instance().fullCreatureList).load(getTileWidth(), getTileHeight()));
	}
	
	private void loadItems() {
		if(map.getLayers().get("mapobjects") != null) {
			MapLayer objects = map.getLayers().get("mapobjects");
			
			// The data property gives the item code to look up in the shared item list; amount
			// defaults to 1 when absent.
			for(MapObject obj : objects.getObjects().getByType(MapObject.class)) {			
				MapProperties properties = obj.getProperties();
				String type = properties.get("type", String.class);
				
				if(!"item".equals(type)) {
					continue;
				}
				
				pyramide9.objects.movement.MapObject modelobj = new pyramide9.objects.movement.MapObject(
					GameModelDataProvider.instance().items.getByCode(properties.get("data", String.class))
				);
				modelobj.position = getMapObjectPoint(obj);
				
				if(properties.containsKey("amount")) {
					modelobj.amount = properties.get("amount", Integer.class);
				} else {
					modelobj.amount = 1;
				}
				
				items.put(modelobj.position, modelobj);
			}
		}
	}
	
	private void loadMapObjects() {
		if(map.getLayers().get("mapobjects") != null) {
			MapLayer objects = map.getLayers().get("mapobjects");
			
			// Only rectangle objects are checked, so an exit drawn as another shape is ignored.
			for(RectangleMapObject obj : objects.getObjects().getByType(RectangleMapObject.class)) {			
				MapProperties properties = obj.getProperties();
				String type = properties.get("type", String.class);
			
				if("exit".equals(type)) {
					parseExit(obj);
				}
			}
		}
	}

	/**
	 * Converts an object's pixel position to a tile, flipping y so that row 0 is the top. With
	 * 32-pixel tiles on a 20-row map, x 64 and y 96 give column 2 and row 20 - 3 - 1 = 16.
	 */
	private Point getMapObjectPoint(MapObject obj) {
		int objx = (int)obj.getProperties().get("x", Float.class).floatValue();
		int objy = (int)obj.getProperties().get("y", Float.class).floatValue();
		
		return new Point(objx / getTileWidth(), getHeightInTiles() - objy / getTileHeight() - 1);
	}
	
	private void parseExit(MapObject obj) {
		exits.put(getMapObjectPoint(obj), obj);
	}
	
	/**
	 * Loads interaction definitions from the map's interactions2 directory, then maps each tile of
	 * every interaction object to the definition whose code equals the object's name.
	 */
	private void loadHotspots() {
		// Without this directory, interactions stays empty and each interaction object is logged
		// as unknown.
		String path = loadDir+"/interactions2/";
		
		Gdx.app.log("debug", "Trying path: "+path);
		
		if(Gdx.files.internal(path).exists()) {
			GenericInteractionLoader loader = new GenericInteractionLoader(path+"*");
			interactions = loader.load();
		}
		
		if(map.getLayers().get("mapobjects") != null) {
			MapLayer objects = map.getLayers().get("mapobjects");
			
			for(RectangleMapObject obj : objects.getObjects().getByType(RectangleMapObject.class)) {			
				MapProperties properties = obj.getProperties();
				String type = properties.get("type", String.class);
				
				if(!"interaction".equals(type)) {
					continue;
				}
				
				Gdx.app.log("debug", "extracting interaction: "+obj.getName());
				// An object whose name matches no loaded code is logged and skipped, and its tiles
				// trigger nothing.
				GenericInteraction interaction = interactions.getByCode(obj.getName());
				
				if(interaction != null) {
					// Pixel bounds of the rectangle. The loops step one pixel at a time, so many
					// pixels write the same tile. With 32-pixel tiles on a 20-row map, a 64x32
					// rectangle at x 32, y 0 marks tiles (1, 19) and (2, 19).
					int objx = properties.get("x", Float.class).intValue();
					int objy = properties.get("y", Float.class).intValue();
					int objw = (int) obj.getRectangle().getWidth();
					int objh = (int) obj.getRectangle().getHeight();
					
					// every tile covered by the rectangle triggers the interaction
					for(int x = objx; x < objx + objw; x++) {
						for(int y = objy; y < objy + objh; y++) {
							Point hotspotPoint = new Point(x / getTileWidth(), getHeightInTiles() - y / getTileHeight() - 1);
							// Where two interactions overlap, the one processed later owns the
							// shared tiles.
							interactionsMap.put(hotspotPoint, interaction);
						}
					}
				} else {
					Gdx.app.error("error", "Unknown interaction: "+obj.getName());
				}
			}
			
			// Also adds the tile at each interaction object's own position, with the same lookup
			// and logging as the rectangle loop.
			for(MapObject obj : objects.getObjects().getByType(MapObject.class)) {			
				MapProperties properties = obj.getProperties();
				String type = properties.get("type", String.class);
				
				if(!"interaction".equals(type)) {
					continue;
				}
				
				GenericInteraction interaction = interactions.getByCode(obj.getName());
				
				if(interaction != null) {
					interactionsMap.put(getMapObjectPoint(obj), interaction);
				} else {
					Gdx.app.error("error", "Unknown interaction: "+obj.getName());
				}
			}
		}
	}
	
	/**
	 * Looks up the move's destination tile; returns null when no hotspot is there or it is
	 * disabled.
	 */
	public Hotspot getHotspot(Move move) {
		if(hotspots.containsKey(move.to) && hotspots.get(move.to).enabled) {
			return hotspots.get(move.to);
		}
		
		return null;
	}
	
	/**
	 * Returns the exit on the destination tile or null; exits have no enabled flag to check.
	 */
	public MapObject getExit(Move move) {
		if(exits.containsKey(move.to)) {
			return exits.get(move.to);
		}
		
		return null;
	}
	
	/**
	 * Returns null when the destination has no interaction or that interaction was disabled, which
	 * covers every tile it spans.
	 */
	public GenericInteraction getInteraction(Move move) {
		if(interactionsMap.containsKey(move.to) && interactionsMap.get(move.to).isEnabled) {
			return interactionsMap.get(move.to);
		}
		
		return null;
	}
	
	public void calcFov() {
		// Uses the model's player creatures as the viewers.
		calcFov(model.getPCCreatures());
	}
	
	/**
	 * Removes by tile; nothing happens if the tile holds no item.
	 */
	public void removeItem(Point coord) {
		items.remove(coord);
	}

	public void removeItem(pyramide9.objects.movement.MapObject item) {
		// When nothing is stored at the item's position, logs every stored entry; the remove below
		// then does nothing.
		if(!items.containsKey(item.position)) {
			Gdx.app.error("error", "Unknown position: "+item.position);
			
			for(Map.Entry<Point, pyramide9.objects.movement.MapObject> entity : items.entrySet()) {
				Gdx.app.error("error", entity.toString());
			}
		}
		
		items.remove(item.position);
	}
}
