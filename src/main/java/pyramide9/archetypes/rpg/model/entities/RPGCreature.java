/*
 * A creature on the tiled map, built from a CreatureModelInfo template. From the template, init
 * copies hp, sight range, name, speed, equipped and carried items, stats, skills and action
 * bonuses, most parts only when the matching global list in GameModelDataProvider is loaded. The
 * creature records its tile membership in inList and follows a MovementGoal path through getMove
 * and doMove. It spends and refills action points and sends damage and healing through changeHp,
 * which kills or clamps. Event text collects in statusChanges, and processTurn runs the base turn
 * and then the AI brain.
 */
package pyramide9.archetypes.rpg.model.entities;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Objects;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.common.ai.AbstractAIBrain;
import pyramide9.archetypes.common.ai.Pathfinder;
import pyramide9.archetypes.rpg.model.ActionsBonusSet;
import pyramide9.archetypes.rpg.model.BonusSet;
import pyramide9.archetypes.rpg.model.TimerProcessable;
import pyramide9.archetypes.rpg.model.ValueSet;
import pyramide9.archetypes.rpg.model.entities.interfaces.BonusOwner;
import pyramide9.archetypes.rpg.model.entities.interfaces.Damageable;
import pyramide9.archetypes.rpg.model.entities.interfaces.ItemOwner;
import pyramide9.archetypes.rpg.model.entities.interfaces.ResourceOwner;
import pyramide9.archetypes.rpg.model.entities.interfaces.StatusList;
import pyramide9.archetypes.rpg.model.entities.interfaces.StatusTracking;
import pyramide9.datamodel.ActionInfo;
import pyramide9.datamodel.PerkInfo;
import pyramide9.datamodel.creature.CreatureModelInfo;
import pyramide9.datamodel.creature.skills.DynamicStatSet;
import pyramide9.datamodel.creature.skills.SkillSet;
import pyramide9.datamodel.creature.skills.Stat;
import pyramide9.datamodel.items.Equipment;
import pyramide9.datamodel.items.Inventory;
import pyramide9.datamodel.items.Item;
import pyramide9.datamodel.map.TileCreatureList;
import pyramide9.map.PyramideMap;
import pyramide9.map.utils.FOVBoard;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.objects.DataNode;
import pyramide9.objects.containers.NodeSet;
import pyramide9.objects.movement.MapObject;
import pyramide9.objects.movement.Move;
import pyramide9.objects.movement.MovementGoal;
import pyramide9.objects.movement.Point;
import pyramide9.preui.layouts.StatusChanges;
import pyramide9.primitives.Int;
import pyramide9.primitives.Points;
import org.newdawn.slick.util.pathfinding.Path;

public class RPGCreature extends MapObject implements ItemOwner, ResourceOwner<DataNode>, BonusOwner, StatusTracking, Damageable, TimerProcessable
{
	public String name = null;
	public MovementGoal movementGoal = null;
	public ActionsBonusSet actionsBonusSet;
	public BonusSet bonusSet;
	public Inventory inventory = null;
	public Equipment equipment = null;
	public DynamicStatSet stats = new DynamicStatSet();
	public SkillSet skillSet = new SkillSet();
	public ValueSet<DataNode> resources = new ValueSet<DataNode>();
	public NodeSet<PerkInfo>perks = new NodeSet<PerkInfo>();
	public StatusChanges statusChanges;
	/**
	 * HP and maxHP are separate Int objects, so changing maxHP.value later does not change current
	 * HP.
	 */
	public Int HP;
	public Int maxHP;
	public boolean dieAtZeroHP = true;
	/**
	 * Stays null for a creature built only from a position, since only the template constructor
	 * runs init; the action point methods need it set.
	 */
	private Points actionPoints = null;
	public StatusList statusList = new StatusList();
	/**
	 * The tile list this creature was last added to, used to leave that tile before joining
	 * another.
	 */
	public TileCreatureList inList = null;
    public CreatureModelInfo modelInfo;
    public Pathfinder pathfinder;
    public FOVBoard fovBoard;
    public int sightRange;
    public int direction = 6;
    public AbstractAIBrain ai = null;
    public int side;
    
    public void setPathfinder(PyramideMap setMap)
    {
        // Passes the live position object, which processMovedToPosition changes in place.
        pathfinder = new Pathfinder(setMap, 150, false, this.position);
    }
    
    public void setFOVBoard(PyramideMap setMap)
    {
        fovBoard = new FOVBoard(setMap, this);
    }
    
    public void recalculateFOV()
    {
        // Needs setFOVBoard to have run first, or fovBoard is null.
        fovBoard.updateFov();
    }
    
	/**
	 * Does not run init, so stats, HP, inventory and action points stay unset.
	 */
	public RPGCreature(Point position)
	{
		super(position);
		this.statusChanges = new StatusChanges();
	}

	/**
	 * Final and run once, from the template constructor, after modelInfo is set.
	 */
	protected final void init()
	{
		if(this.modelInfo!=null)
        {
            this.maxHP = new Int(this.modelInfo.hp);
            this.HP = new Int(maxHP.value);
            this.sightRange = this.modelInfo.sightRange;
            this.name = this.modelInfo.name;
            this.actionPoints = new Points(this.modelInfo.speed);
        }
		if(GameModelDataProvider.instance().items!=null)
		{
			this.inventory = new Inventory();
			// Interaction outcomes track the inventory's changes, which need a list to fill.
			this.inventory.setStatusChanges(new StatusChanges());
		}
		// Equipment gets the same Inventory object, which is still null when items are not loaded.
		if(GameModelDataProvider.instance().equipmentSlots!=null)
		{
			this.equipment = new Equipment();
			this.equipment.inventory = this.inventory;
		}
		// Equipped items are first added to the inventory, one each, then equipped from that
		// inventory entry, so they need both.
		if(this.equipment!=null && this.inventory!=null)
		{
			for(Item item: this.modelInfo.equippedItems.items.list)
			{
				// One copy of each equipped item is added and then equipped from the inventory's
				// own entry for that id.
				this.inventory.addItemByID(item.getContainerID(), 1);
				this.equipment.equipItem(this.inventory.items.getByID(item.getContainerID()));
			}
		}
		if(this.inventory!=null)
		{
			// Carried items are added with their template amounts, after the equipped copies.
			for(Item item: this.modelInfo.inventory.items.list)
			{
				this.inventory.addItemByID(item.getContainerID(), item.amount);
			}
		}
		// Creatures without a template read stat definitions from the global list; templated ones
		// read them from their template. Stats stay unset when the list they need is not loaded.
		if(this.modelInfo.templateID == null ? GameModelDataProvider.instance().creatureStats!=null : GameModelDataProvider.instance().creatureTemplateStats!=null)
		{
            if(this.modelInfo.templateID == null)
            {
                this.stats.initFromStatList(this.modelInfo.statList, GameModelDataProvider.instance().creatureStats);
			}else
			{
                this.stats.initFromStatList(this.modelInfo.statList, GameModelDataProvider.instance().creatureTemplateStats.getByCode(modelInfo.templateID).statList);
			}
		}
		if(GameModelDataProvider.instance().skills!=null)
		{
			this.skillSet.initFromSkillList(this.modelInfo.skillList, GameModelDataProvider.instance().skills);
		}
		// Left null when no action list is loaded; bonusSet below is created in every case.
		if(GameModelDataProvider.instance().actions!=null)
		{
			this.actionsBonusSet = new ActionsBonusSet(GameModelDataProvider.instance().actions);
		}
		this.bonusSet = new BonusSet();
	}
	
	public RPGCreature(Point position, String code)
	{
		// Looks the template up by code in the full creature list before delegating.
		this(position, GameModelDataProvider.instance().fullCreatureList.getByCode(code));
	}

	public RPGCreature(Point position, CreatureModelInfo setInfo)
	{
		this(position);
		// A missing template fails here with NullPointerException before any field is set.
		Objects.requireNonNull(setInfo);
		this.modelInfo = setInfo;
		this.init();
	}
	
	public void increaseStat(String byCode, int byDelta)
	{
		// Changes the baseline stat only; getStat and getStatInt read adjustedStats.
		stats.baselineStats.getByCode(byCode).value.increase(byDelta);
	}
	
	@Override
	public boolean hasTag(String theTag)
	{
		return this.modelInfo.hasTag(theTag);
	}

	public void decreaseRandomStat(int byValue)
	{
		Stat stat = this.stats.baselineStats.getRandomEntity();
		stat.value.decrease(byValue);
	}

	/**
	 * Clearing isAlive is what makes canMove return false.
	 */
	public void die()
	{
		this.statusChanges.add(this.modelInfo.name+" died.");
		isAlive =  false;
	}
	
	public void trackChanges()
	{
		// Starts a fresh batch of event text by emptying the current list.
		statusChanges.clear();
	}
	
	@Override
	public void setStatusChanges(StatusChanges statusChanges)
	{
		this.statusChanges = statusChanges;
	}

	@Override
	public StatusChanges getStatusChanges()
	{
		return this.statusChanges;
	}
	
	public void removeCreatureFromTile()
	{
		if(inList != null)
			inList.remove(this);
	}
	
	public void updateMapPosition(TiledMapModel model)
	{
		updateMapPosition(model.getMap().creatures);
	}
	
	/**
	 * Drops the creature from its previous tile list, then from the target list if it is already
	 * there, so it is listed once. A tile list is created on first use, keyed by a copy of the
	 * position, since moves change the position in place.
	 */
	public void updateMapPosition(HashMap<Point, TileCreatureList> creatures)
	{
		removeCreatureFromTile();
		if(creatures.containsKey(position))
		{
			creatures.get(position).remove(this);
		}else
		{
			creatures.put(new Point(position.x, position.y), new TileCreatureList());
		}
		creatures.get(position).add(this);
		inList = creatures.get(position);
	}

    public int getSkillValue(String byCode)
    {
        // Returns -1 when the skill code is not in the skill set.
        return this.skillSet.containsWithCode(byCode) ? this.skillSet.getByCode(byCode).value.value : -1;
    }
    
	protected void changeHp(int dHp)
	{
		// Example with maxHP 50 and HP 30: a change of -40 gives -10 and calls die when
		// dieAtZeroHP is set; a change of +40 gives 70, clamped to 50. With dieAtZeroHP false, HP
		// may stay negative.
		this.HP.value+= dHp;
		
		if(this.HP.value<=0 && dieAtZeroHP)
		{
			die();
		}else if(this.HP.value > this.maxHP.value)
		{
			this.HP.value = this.maxHP.value;
		}
	}
	
	public void damage(int damageAmount)
	{
		// Damage is logged as an extendable event while healing below uses a plain event.
		this.statusChanges.addExtendableEvent(this.modelInfo.name+" was damaged for "+damageAmount+" point.");
		changeHp(-damageAmount);
	}
	
	public void heal(int healingAmount)
	{
		this.statusChanges.add(this.modelInfo.name+" was healed for "+healingAmount+" points.");
		changeHp(healingAmount);
	}

	public void addGoal(MovementGoal goal)
	{
		this.movementGoal = goal;
	}

	public void addGoal(Path setPath, Point targetCoords)
	{
		this.movementGoal = new MovementGoal(targetCoords.x, targetCoords.y, setPath);
	}

	public void addGoal(Path path)
	{		
		// The goal's target is the path's last step, at index length minus one.
		this.movementGoal = new MovementGoal(path.getX(path.getLength()-1), path.getY(path.getLength()-1), path);
	}
	
	/**
	 * Steps equal to the current position are skipped recursively; a goal finished that way is
	 * cleared. Returns null when there is no goal. A Move is built from target and a copy of the
	 * current position.
	 */
	public Move getMove()
	{
		if(movementGoal!=null)
		{
			Path.Step step = this.movementGoal.path.getStep(this.movementGoal.pathIndex);
			if(step.getX()==position.x && step.getY()==position.y)
			{
				this.movementGoal.advance();
				if(this.movementGoal.finished) this.movementGoal = null;
				return getMove();
			}else
			{
				return new Move(new Point(step.getX(), step.getY()), new Point(position.x, position.y));
			}
		}else
		{
			Gdx.app.log("debug", "getMove is null" );
			return null;
		}
	}
	
	public void processMovedToPosition(int setX, int setY)
	{
		// Mutates the shared Point in place; tile lists change only through updateMapPosition.
		this.position.x = setX;
		this.position.y = setY;
	}
	
	public void processMovedToPosition(Point toPosition)
	{
		this.processMovedToPosition(toPosition.x, toPosition.y);
	}
	
	public void doMove(Move move)
	{
		// Expects a current goal: it moves, advances the path index, then clears the goal once
		// finished.
		processMovedToPosition(move.to);
		this.movementGoal.advance();
		if(this.movementGoal.finished) this.movementGoal = null;
	}
	
	public boolean canMove()
	{
		return this.isAlive;
	}

	@Override
	public ActionsBonusSet getActionsBonusSet()
	{
		return this.actionsBonusSet;
	}

	@Override
	public BonusSet getBonusSet()
	{
		return this.bonusSet;
	}

	@Override
	public void setBonusSet(BonusSet bonusSet)
	{
		this.bonusSet = bonusSet;
	}

	@Override
	public void setActionsBonusSet(ActionsBonusSet actionsBonusSet)
	{
		this.actionsBonusSet = actionsBonusSet;
	}

	public boolean hasPerk(String perkCode)
	{
		return this.perks.containsByCode(perkCode);
	}
	
	public void setHasPerk(PerkInfo perk)
	{
		if(!this.perks.contains(perk))
			perks.add(perk);
	}
	
	@Override
	public String getName()
	{
		if(this.name==null)
		{
			return super.getName();
		}
		return this.name;
	}
	
	public int getStat(String byCode)
	{
		return this.stats.adjustedStats.getByCode(byCode).value.value;
	}
	
	public Int getStatInt(String byCode)
	{
		return this.stats.adjustedStats.getByCode(byCode).value;
	}

	@Override
	public Inventory getInventory()
	{
		return this.inventory;
	}

	@Override
	public void setInventory(Inventory inventory)
	{
		this.inventory = inventory;
	}

	@Override
	public Equipment getEquipment()
	{
		return this.equipment;
	}

	@Override
	public void setEquipment(Equipment equipment)
	{
		this.equipment = equipment;
	}

	@Override
	public Int getHp()
	{
		return this.HP;
	}

	@Override
	public void damage(int setAmount, int setType)
	{
		damage(setAmount);
	}

	@Override
	public void heal(int setAmount, int setType)
	{
		heal(setAmount);
	}

	@Override
	public ValueSet<DataNode> getResources()
	{
		return this.resources;
	}

	@Override
	public void setResources(ValueSet<DataNode> resources)
	{
		this.resources = resources;
	}
	
	public void spendActionPoints(Move move)
	{
		// Always costs one point, whatever the move.
		this.actionPoints.decrease(1);
	}
	
	public ActionInfo getAttackAction()
	{
		// Returns the weapon's default action, or null when the weapon slot is empty.
		if(this.equipment.getSlot("weapon").hasEquippedItem())
		{
			return this.equipment.getSlot("weapon").equippedItem.info.getDefaultAction();
		}else
		{
			return null;
		}
	}
	
	@Override
	public void processTurn()
	{
		// The base turn runs before the brain, and a creature without a brain only gets the base
		// turn.
		super.processTurn();
		processAI();
	}
	
	public void processAI()
	{
		if(ai!=null) ai.process();
	}
	
	public boolean isPC()
	{
		// A creature with no brain is never a PC.
		return ai != null && ai.isPC();
	}

	public void setActionPoints(int toValue)
	{
	    this.actionPoints.currentValue.value = toValue;
	}
	
	public int getActionPoints()
	{
	    return this.actionPoints.currentValue.value;
	}
	
    public void resetActionsPoints()
    {
        // Refills current action points to the maximum set from the template speed.
        this.actionPoints.currentValue.value = this.actionPoints.maxValue.value;
    }
    
    public Points getActionPointsInstance()
    {
        return this.actionPoints;
    }
    
    @Override
    public void processTimer()
    {
        // Ticks every status in the creature's status list.
        this.statusList.processTimer();
    }
}
