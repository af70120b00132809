/*
 * Wraps a Tiled map loaded through an AssetManager and turns its tile layers into a boolean wall
 * grid, walls[y][x]. That grid serves both Slick's A* pathfinder (as TileBasedMap) and the rlforj
 * field-of-view algorithm (as ILosBoard). Loading runs in order: setLoadingInfo sets the path,
 * startLoading queues it, and once the asset manager finishes, finishLoading fetches the map,
 * builds walls and creates the pathfinder. During a view pass, visit adds distance-based light for
 * currentFovCreature into visible.
 */
package pyramide9.map;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.map.TileCreatureList;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.objects.dices.Dice;
import pyramide9.objects.movement.Move;
import pyramide9.objects.movement.Point;
import pyramide9.rlforj.los.IFovAlgorithm;
import pyramide9.rlforj.los.ILosBoard;
import pyramide9.rlforj.los.PrecisePermissive;
import org.newdawn.slick.util.Log;
import org.newdawn.slick.util.pathfinding.AStarPathFinder;
import org.newdawn.slick.util.pathfinding.PathFindingContext;
import org.newdawn.slick.util.pathfinding.TileBasedMap;

/**
* Map data is contained in TMX
* this part looks for walls within a map
*/

public class PyramideMap implements TileBasedMap, ILosBoard {
 public boolean isInitted = false;
 public static final float SIGHT_DISTANCE = 12f; // TODO: Start from creature? 
 /**
  * Indexed by y then x, and true blocks both movement and sight.
  */
 public final List<List<Boolean>> walls;
 public TiledMap map;
 /**
  * Both sizes come from layer 0, which must be a tile layer for the cast, and the float size is
  * truncated to int.
  */
 public int getTileWidth() { return (int) ((TiledMapTileLayer) map.getLayers().get(0)).getTileWidth(); }
 public int getTileHeight() { return (int) ((TiledMapTileLayer) map.getLayers().get(0)).getTileHeight(); }; 
 public AStarPathFinder pathfinder;
 /**
  * Light per tile, indexed [y][x] like walls, and visit adds to it with a cap of 1.
  */
 public final List<List<Float>> visible;
 public final IFovAlgorithm fov;
 public RPGCreature currentFovCreature;
 
 public final HashMap<Point, TileCreatureList> creatures;
 // this is duplicate data from creatures grid for easier target only action selector and stuff
 public ArrayList<RPGCreature> fullCreatureList = new ArrayList<>();
 
    public String loadDir = "";
    public String path = "";
    public TiledMapModel genericModel;
 
 private Point point = new Point(0, 0);
 
 public PyramideMap () {
     super();
     fov = new PrecisePermissive();
     visible = new ArrayList<>();
     System.out.println("Init new set of walls");
     walls = new ArrayList<>();
     creatures = new HashMap<>();
 }
 
 /**
  * Loading info is set only when a directory is given; otherwise path stays empty and startLoading
  * queues nothing.
  */
 public PyramideMap(String setLoadDir, String setPath) {
	 this();
	 if (setLoadDir != null) setLoadingInfo(setLoadDir, setPath);
 }
 
 public int getWidthInTiles() {
	 for (TiledMapTileLayer layer: map.getLayers().getByType(TiledMapTileLayer.class)) {
		return layer.getWidth();
	 }
	 return 0;
 }
 
 public int getHeightInTiles() {
	 for (TiledMapTileLayer layer: map.getLayers().getByType(TiledMapTileLayer.class)) {
		return layer.getHeight();
	 }
	 return 0;
 }
 
@Override
 public void pathFinderVisited(int x, int y) {
   
 }
 
 // reuses a single shared point instead of allocating a new one
 public Point instaPoint(int x, int y) {
   point.x = x;
   point.y = y;
   
   // Each call returns the same object, so copy it before calling again or before keeping it.
   return point;
 }
 
@Override
 public boolean blocked(PathFindingContext context, int onX, int onY) {
   // Tiles outside the grid count as blocked, so paths never leave the map.
   if ((onX  < getWidthInTiles()) && (onY < getHeightInTiles()) && (onX >= 0) && (onY >= 0)) {
       return walls.get(onY).get(onX);
     }  
   
   return true;
 }

@Override
 public float getCost(PathFindingContext context, int x, int y) {
   // A uniform cost makes A* prefer paths with the fewest steps.
   return 1;
 }

@Override
 public void visit(int x, int y) {
   // currentFovCreature must be set, and visible must already hold an entry at [y][x].
   double distance = Math.hypot(x - currentFovCreature.position.x, y - currentFovCreature.position.y);
   float strength = distanceToLightStrength(distance);
   float oldStrength = visible.get(y).get(x);
   // Passes add up but are capped, so 0.6 plus 0.627 is stored as 1.
   visible.get(y).set(x, Math.min(strength + oldStrength, 1f));
 }

@Override
 public boolean isObstacle(int x, int y) {
   return blocked(null, x, y);
 }

@Override
 public boolean contains(int x, int y) {
   return (x >= 0 && x < getWidthInTiles()
       && y >= 0 && y < getHeightInTiles());
 }
 
 public float distanceToLightStrength(double distance) {
   double multiplier = 1d;
   
   // Computes -ln(d / 12.3) / 4, capped at 1. Distance 0 gives 1, distance 1 about 0.627, and 6
   // about 0.179. At 12.3 the result is 0, and beyond that it turns negative, which lowers the
   // value visit stores.
   double strength = distance / (SIGHT_DISTANCE + 0.3);
   strength = -Math.log(strength) / 4d;
   return (float) Math.min(1d, strength * multiplier);
 }
 
 public RPGCreature getCreature(Point point) {
   // Returns the tile's first living creature, or null when the tile has no entry or getFirstAlive
   // finds none.
   if (creatures.containsKey(point) && creatures.get(point).getFirstAlive() != null)
     return creatures.get(point).getFirstAlive();
   else return null;
 }
 
 public RPGCreature getCreature(Move move) {
	 return getCreature(move.to);
 }
	
	public boolean blocksSight(int x, int y) {
		// Reads the grid with no bounds check, so x and y must lie inside the map.
		return walls.get(y).get(x);
	}
 
 public void startLoading(AssetManager a) {
	 if (!"".equals(path)) a.load(path, TiledMap.class);
 }
 
 public void setFiltering() {
	 // Linear filtering smooths every tileset texture when the map is drawn scaled.
	 for (TiledMapTileSet tileset : map.getTileSets()) {
		 for (TiledMapTile tile : tileset) {
			 tile.getTextureRegion().getTexture()
			 	.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 }
	 }
 }
 
 public void finishLoading(AssetManager a) {
       // The asset manager must already have finished loading path.
       map = a.get(path, TiledMap.class);
       setFiltering();
       if (map == null) {
           Log.error("Failed to load map from: " + path);
       } else {
           Log.info("Loaded map from " + path);
       }
       loadWalls();
       
       // Searches stop beyond 150 steps, and false disables diagonal moves.
       pathfinder = new AStarPathFinder(this, 150, false); // TODO: Find a way to deal with large maxSearchDistance
 }
 
 @SuppressWarnings("unused")
 public void outputAllWalls() {
	 int x = 0;
	 int y = 0;
	 
	 for (List<Boolean> row : walls) {
		 x = 0;
		 
		 for (Boolean hasWall : row) {
			 if (hasWall)
				 System.out.println("Have wall at: " + x + "/" + y);
			 
			 x++;
		 }
		 
		 y++;
	 }
 }

 
 private void loadWalls() {
       System.out.println("Load walls");
       boolean isWallsInitted = false;
       for (TiledMapTileLayer layer: map.getLayers().getByType(TiledMapTileLayer.class)) {
         // Every layer named with the walls prefix is merged: the first creates the grid and later
         // ones only add walls.
         if (layer.getName().startsWith("walls")) {
           System.out.println("Load walls from: " + layer.getName());
           loadWalls(layer);
           isWallsInitted = true;
         }
       }
       // cells missing from the base layer count as walls
       for (TiledMapTileLayer layer: map.getLayers().getByType(TiledMapTileLayer.class)) {
           // Runs after all walls layers regardless of layer order in the file, so base only adds
           // walls.
           if ("base".equals(layer.getName())) {
             // without a walls layer the grid starts open
             if (walls.isEmpty()) initBlankWalls();
             loadBase(layer);
             isWallsInitted = true;
           }
       }

       if (!isWallsInitted) {
         System.out.print("No walls found, init blank ones");
           initBlankWalls();
       }
 }
 
 private void initBlankWalls() {
     for (int y = 0; y < getHeightInTiles(); y++) {
         walls.add(new ArrayList<>());
         for (int x = 0; x < getWidthInTiles(); x++) {
           walls.get(y).add(false);
         }
     }
 }
 
 // only run once the walls grid has been initialised
 private void setWalls(TiledMapTileLayer layer) {
   for (int y = 0; y < layer.getHeight(); y++) {
     for (int x = 0; x < layer.getWidth(); x++) {
       // Grid row y reads layer row height - y - 1, so with height 20, grid row 0 comes from layer
       // row 19.
       TiledMapTileLayer.Cell cell = layer.getCell(x, layer.getHeight() - y - 1);
       
       if (cell != null) {
         walls.get(y).set(x, true);
       } 
       
       // TODO: else remove wall?
     }
   }
 }
 
 private void loadWalls(TiledMapTileLayer layer) {
	 	// The first walls layer sizes the grid from its own dimensions. Later layers are indexed
	 	// into that grid, so they must not be larger.
	 	if (walls.isEmpty()) {
			for (int y = 0; y < layer.getHeight(); y++) {
				walls.add(new ArrayList<>());
	
				for (int x = 0; x < layer.getWidth(); x++) {
					TiledMapTileLayer.Cell cell = layer.getCell(x, layer.getHeight() - y - 1);
					walls.get(y).add(cell != null);
				}
			}
		} else {
			setWalls(layer);
		}
 }
 
 // every tile without a cell in the base layer is a wall
 private void loadBase(TiledMapTileLayer layer) {
     // The grid must already exist, built either by a walls layer or by initBlankWalls.
     for (int y = 0; y < layer.getHeight(); y++) {
       for (int x = 0; x < layer.getWidth(); x++) {
         TiledMapTileLayer.Cell cell = layer.getCell(x, layer.getHeight() - y - 1);
         if (cell == null)
        	 walls.get(y).set(x, true);
       }
     }
 }
 
 /**
  * This is only a placeholder algorithm
  * TODO: Replace
  */
 public Point returnRandomFreeSpot() {
   // Each call returns a new Point. Draws outside the map or on a wall fail isObstacle and are
   // retried, so the method returns only once an open tile is drawn.
   Point result = new Point(0, 0);
   
   while(true) {
     result.x = Dice.getRandomValue(0, getWidthInTiles());
     result.y = Dice.getRandomValue(0, getHeightInTiles());
     
     if (!isObstacle(result.x, result.y)) return result;
   }
 }
 
 public void placeCreature(RPGCreature newUnit) {
   // The creature gets the creatures grid for its position, and contains keeps the flat list free
   // of duplicates.
   newUnit.updateMapPosition(creatures);
   if (!fullCreatureList.contains(newUnit))
     fullCreatureList.add(newUnit);
 }
 
 /**
  * Being final, subclasses cannot override this method, which the constructor calls. It only
  * records the values, and startLoading later uses path.
  */
 public final void setLoadingInfo(String setLoadDir, String setPath) {
     path = setPath;
 	 loadDir = setLoadDir;	 
 }
}
