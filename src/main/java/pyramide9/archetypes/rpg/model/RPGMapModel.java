/*
 * Game model for one tiled floor. init loads the "mission1" floor, shares its NPC list, and places
 * one PC creature at the first entrance. It then gives every NPC a view, a pathfinder and a brain,
 * wires the view's controller, and loads the action lists. Play is driven by the inherited
 * creatureMovementControllerManager's active controller: start, stop, update and toggle forward to
 * it, and invokeNextTurn refills action points and asks it to recalculate. After each move the
 * mover's field of view is recomputed and waiting NPCs that can see the PC turn aggravated.
 * Entering a tile with an item picks the item up and runs its pickup script.
 */
package pyramide9.archetypes.rpg.model;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.List;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.common.ai.NPCBrain;
import pyramide9.archetypes.common.ai.PCBrain;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.archetypes.rpg.model.interactions.GenericInteraction;
import pyramide9.archetypes.rpg.model.map.Floor;
import pyramide9.datamodel.ActionInfo;
import pyramide9.datamodel.GroupInfo;
import pyramide9.datamodel.items.Item;
import pyramide9.map.PyramideMap;
import pyramide9.mvc.controllers.GenericMapController;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.mvc.views.GenericMapView;
import pyramide9.objects.ModeList;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.objects.movement.MapObject;
import pyramide9.objects.movement.Move;
import pyramide9.objects.movement.MovementGoal;
import pyramide9.objects.movement.Point;
import pyramide9.preui.layouts.EventWindow;
import pyramide9.preui.layouts.StatusChanges;
import pyramide9.processors.groovy.CombatGroovyProcessor;
import pyramide9.processors.groovy.ItemGroovyProcessor;

public class RPGMapModel extends TiledMapModel
{
	public NodeMapContainer<RPGCreature> pcCreatures;
	public List<RPGCreature> npcs;
	public List<Item> items;
	public GenericMapView mapView;
	/**
	 * Counts calls to advanceTurn, starting at 0.
	 */
	public int currentTurn = 0;
	public Floor floor;
	public NodeMapContainer<ActionInfo> maneuvres;
	public NodeMapContainer<GroupInfo> maneuvreGroups;
	/**
	 * Rebuilt from scratch on each checkIfPCIsSeen call.
	 */
	public ArrayList<RPGCreature> enemiesThatCanSeeYou = new ArrayList<>();
	public CombatGroovyProcessor combatProcessor = new CombatGroovyProcessor();
	public ItemGroovyProcessor itemProcessor = new ItemGroovyProcessor();

	/**
	 * Replaces pcCreatures with a new container holding only the "cyborg-1" creature at entrance
	 * 0, so getPC refers to it afterwards. It must run before placeCreatures, whose NPC brains
	 * capture getPC.
	 */
	public void placeMercs()
	{
		int entranceIndex = 0;
		this.pcCreatures = new NodeMapContainer<RPGCreature>();
        Point entrancePoint = floor.entrances.get(entranceIndex);
        entranceIndex++;
        RPGCreature mapMerc = new RPGCreature(entrancePoint, GameModelDataProvider.instance().fullCreatureList.getByCode("cyborg-1"));
        pcCreatures.add(mapMerc);
        mapMerc.updateMapPosition(getMap().creatures);
        floor.fullCreatureList.add(mapMerc);
        mapMerc.setFOVBoard(floor);
        mapMerc.setPathfinder(floor);
        mapMerc.ai = new PCBrain(mapMerc, floor);
        mapMerc.recalculateFOV();
        mapMerc.side = 1;
        // Only the cap changes: HP was copied into its own Int in the creature's init, so it keeps
        // the template value, and changeHp then clamps healing at 200.
        mapMerc.maxHP.value = 200;
		Gdx.app.log("debug", "placed merc creature"+mapMerc.getName()+" at: "+mapMerc.position.toString());
		// Item scripts get the PC as context here, once, and checkForTileEffects reuses that
		// context.
		itemProcessor.setContext(getPC());
		itemProcessor.bindValues();
	}
	
	/**
	 * Registers every NPC on its tile and in the floor's creature list, and gives it a view,
	 * pathfinder and a brain on the wait/attack modes that chases the PC. NPCs are side 2.
	 */
	public void placeCreatures()
	{
		// One ModeList instance is shared by every NPC brain built below.
		ModeList aiModeList = new ModeList();
		aiModeList.add("wait");
		aiModeList.add("attack");
		for(RPGCreature c: this.npcs)
		{
            c.updateMapPosition(this.floor.creatures);
            floor.fullCreatureList.add(c);
            c.setFOVBoard(floor);
            c.setPathfinder(floor);
            c.ai = new NPCBrain(c, floor, aiModeList, getPC());
            c.recalculateFOV();
			c.side = 2;
		}
	}
	
	public void addGoal(RPGCreature merc, MovementGoal goal)
	{
		merc.addGoal(goal);
	}

	@Override
	public void advanceTurn()
	{
		updateTurnCounter();
	}
	
	@Override
	public boolean processCollisions(RPGCreature creature, Move move)
	{
        // Any interaction on the move's tile halts play and makes the method report a collision.
        GenericInteraction encounteredInteraction = floor.getInteraction(move);
        if (encounteredInteraction != null)
            stopPlaying();
		return encounteredInteraction != null;
	}

	private void updateTurnCounter()
	{
		currentTurn++;
	}

	public void startPlaying()
	{
		creatureMovementControllerManager.activeController.startPlaying();
	}

	public void update(float dt)
	{
		creatureMovementControllerManager.activeController.update(dt);
	}

	public void stopPlaying()
	{
		creatureMovementControllerManager.activeController.stopPlaying();
	}
	
	public void trackChanges()
	{
	}

	public StatusChanges getChanges()
	{
		return new StatusChanges();
	}

	public void togglePlay()
	{
		// Reads the active controller's isPlaying flag and switches to the opposite state.
		if(creatureMovementControllerManager.activeController.isPlaying)
		{
			stopPlaying();
		}else
		{
			startPlaying();
		}
	}

	@Override
	public PyramideMap getMap()
	{
		return this.floor;
	}

	@Override
	public void setMap(PyramideMap toMap)
	{
		// Both the base class and floor hold the map. The cast throws ClassCastException unless
		// the map is a Floor, and getMap returns floor.
		super.setMap(toMap);
		this.floor = (Floor)toMap;
	}

	public boolean inCombat()
	{
		return false;
	}
	
	public void recalculateEnemyLOS()
	{
		for(RPGCreature npc: this.npcs)
		{
			npc.recalculateFOV();
		}
	}
	
	public RPGCreature getPC()
	{
		// Index 0 is the creature placed by placeMercs; before placeMercs runs, pcCreatures is
		// null.
		return this.pcCreatures.getByIndex(0);
	}
	
	public void checkIfPCIsSeen()
	{
		this.enemiesThatCanSeeYou.clear();
		for(RPGCreature npc: this.npcs)
		{
			// Only NPCs whose brain is waiting are checked. Each one that sees the PC's position
			// adds its own "spotted" event, so two such NPCs log two messages.
			if(npc.ai.isWaiting() && npc.fovBoard.canSee(getPC().position))
			{
				this.enemiesThatCanSeeYou.add(npc);
				this.getEventWindow().addEvent("You have been spotted!");
				npc.ai.setAggravated();
			}
		}
	}
	
	@Override
	public void creatureMoved(RPGCreature creature, Move move)
	{
		// The mover's view is updated before the check, so an NPC's own move counts with its new
		// field of view.
		creature.recalculateFOV();
		checkIfPCIsSeen();
	}
	
	@Override
	public void init()
	{
		super.init();
		// The freshly built Floor is handed to loadMap, and the returned map is cast back to
		// Floor.
		this.floor = (Floor)mapManager.loadMap("mission1", new Floor(this));
		// npcs and floor.npcs are the same list, so changes through either are seen by both.
		this.npcs = floor.npcs;
		placeMercs();
		placeCreatures();
        // Tile size is recalculated after placement, and before the controller is built on the
        // view.
        mapView.recalculateTileSize();
        mapView.genericMapController = new GenericMapController(this, mapView);
		this.maneuvreGroups = GameModelDataProvider.instance().actionGroups;
		this.maneuvres = GameModelDataProvider.instance().actions;
	}

	@Override
	public List<RPGCreature> getNPCCreatures()
	{
		 return npcs;
	}

	@Override
	public List<RPGCreature> getPCCreatures()
	{
		 return pcCreatures;
	}

	@Override
	public List<RPGCreature> getAllCreatures()
	{
		// A new list with NPCs first, then PCs. Changing it leaves the model's own lists
		// untouched.
		ArrayList<RPGCreature> result = new ArrayList<RPGCreature>();
		result.addAll(npcs);
		result.addAll(getPCCreatures());
		return result;
	}

	/**
	 * Starts the next round: every creature gets its action points back and the active
	 * controller queues all creatures again.
	 */
	@Override
	public void invokeNextTurn()
	{
		for(RPGCreature creature: getAllCreatures())
		{
			creature.resetActionsPoints();
		}
		creatureMovementControllerManager.activeController.recalculate();
	}

	@Override
	public void checkForTileEffects(RPGCreature creature)
	{
		// Items are keyed by tile position. The item leaves the view, goes to the inventory and is
		// removed from the floor before its pickup script runs.
		if(this.getFloor().items.containsKey(creature.position))
		{
			MapObject item = this.getFloor().items.get(creature.position);
			this.mapView.removeMapObjectActor(item);
			creature.inventory.passItem(item);	
			this.getFloor().removeItem(creature.position);
			if(item.info.pickupEffectScript!=null)
			{
				this.itemProcessor.processScript(item.info.pickupEffectScript, false);
			}
		}
	}

	@Override
	public EventWindow getEventWindow()
	{
		return mapView.getEventWindow();
	}

}
