/*
 * Loads the game's data model (actions, items, creatures, stats, locations, body parts, skills,
 * perks, formulas and names) from subfolders of an assets path into public fields, normally
 * through a lazily created shared instance. init() runs the loaders in a fixed order because later
 * loaders receive earlier results: action groups feed the action loader, actions feed items and
 * creatures, equipment slots feed item groups, and item groups are bound to their default actions
 * last. Each data set loads only when its file or folder exists, so a missing one leaves its field
 * as it was, usually null. Several loads are skipped when their field is already non-null, which
 * lets a caller preset them before init().
 */
package pyramide9.archetypes.common;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import pyramide9.archetypes.common.containers.NameList;
import pyramide9.archetypes.common.loaders.AbstractLoader;
import pyramide9.archetypes.common.loaders.NameLoader;
import pyramide9.datamodel.ActionInfo;
import pyramide9.datamodel.BodyPartInfo;
import pyramide9.datamodel.FormulaInfo;
import pyramide9.datamodel.GroupInfo;
import pyramide9.datamodel.LocationInfo;
import pyramide9.datamodel.PerkInfo;
import pyramide9.datamodel.SkillInfo;
import pyramide9.datamodel.StatInfo;
import pyramide9.datamodel.creature.CreatureInfoList;
import pyramide9.datamodel.items.EquipmentSlotInfo;
import pyramide9.datamodel.items.ItemGroupInfo;
import pyramide9.datamodel.items.ItemInfo;
import pyramide9.datamodel.items.ListOfNodes;
import pyramide9.datamodel.loaders.AbstractFileReader;
import pyramide9.datamodel.loaders.BodyPartLoader;
import pyramide9.datamodel.loaders.CreatureModelInfoLoader;
import pyramide9.datamodel.loaders.EquipmentSlotLoader;
import pyramide9.datamodel.loaders.FormulaLoader;
import pyramide9.datamodel.loaders.GDXFileReader;
import pyramide9.datamodel.loaders.GroovyActionLoader;
import pyramide9.datamodel.loaders.ItemGroupLoader;
import pyramide9.datamodel.loaders.ItemLoader;
import pyramide9.datamodel.loaders.LocationLoader;
import pyramide9.datamodel.loaders.POJOLoader;
import pyramide9.datamodel.loaders.SimpleFileReader;
import pyramide9.datamodel.loaders.StatTemplateLoader;
import pyramide9.datamodel.map.StatInfoTemplate;
import pyramide9.objects.DataNode;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.preui.UiManager;
import org.newdawn.slick.util.Log;

public class GameModelDataProvider {

	/**
	 * Set only at the end of a successful init(). instance(String) checks it so init runs once,
	 * and an init that throws leaves it false, so the next instance call retries.
	 */
	private boolean isInitted = false;

	// Falls back to the default path until the instance exists
	public static Path getPathToAssets() {
		// The instance's own path holds during its init() too, so its checks and its loaders
		// read the same folder.
		if (_instance == null) {
			return Paths.get(GameModelDataProvider.defaultPathToAssets);
		}
		return Paths.get(_instance.pathToAssets);
	}

	private final String pathToAssets;

	/**
	 * instance(String) also updates this, so the no-argument instance() and the fallback in
	 * getPathToAssets use the last path passed there.
	 */
	public static String defaultPathToAssets = "src/main/resources/";

	public GameModelDataProvider(String assetsPath) {
		pathToAssets = assetsPath;

		// Gdx.app is null when no libGDX application is running, and the plain file reader then
		// does the existence checks instead.
		if (Gdx.app != null) {
			fileReader = new GDXFileReader(Paths.get(pathToAssets));
		} else {
			fileReader = new SimpleFileReader(Paths.get(pathToAssets));
		}
	}

	/**
	 * Resolves each item group's defaultActionCode, and the code of each of its subgroups, to an
	 * action through actions.getByCode. Groups without a code keep their defaultAction untouched.
	 * Actions must already be loaded, and init() loads them before calling this.
	 */
	public void bindDefaultActions() {
		for (ItemGroupInfo info : itemGroups) {
			if (info.defaultActionCode != null) {
				info.defaultAction = actions.getByCode(info.defaultActionCode);
			}
			for (GroupInfo groupInfo : info.subGroups) {
				if (groupInfo.defaultActionCode != null) {
					groupInfo.defaultAction = actions
							.getByCode(groupInfo.defaultActionCode);
				}
			}
		}
	}

	public void init() throws IOException {
		// Action groups load first because loadActionModelInfo passes them to GroovyActionLoader.
		if (fileReader
				.fileExists(getPathToAssets().resolve("model-actions/actiongroups.groups"))) {
			actionGroups = new POJOLoader<>(
					getPathToAssets().resolve("model-actions/actiongroups.groups"),
					GroupInfo.class, "groups").load();
		}

		loadResourceInfo();

		// Preset fields are kept: a caller that assigned actions before init() skips loading them,
		// and a second init() after a failure does not reload what already succeeded.
		if (actions == null) {
			this.loadActionModelInfo();
		}

		if (items == null) {
			this.loadItemModelInfo();
		}

		// Unlike its neighbours, item sets have no null check and are read again on every init()
		// call.
		this.loadItemSets();

		if (creatureStats == null) {
			this.loadCreatureStatInfo();
		}

		if (creatureTemplateStats == null) {
			this.loadCreatureStatTemplateInfo();
		}

		if (locations == null) {
			this.loadLocationModelInfo();
		}

		// Creatures load after items and actions because CreatureModelInfoLoader receives both.
		if (fullCreatureList == null) {
			this.loadCreatureModelInfo();
		}

		// When the groups file is missing, the field is reset to null, so BodyPartLoader receives
		// no groups.
		if (fileReader
				.fileExists(getPathToAssets().resolve("model-bodyparts/bodypart.groups"))) {
			bodypartGroups = new POJOLoader<>(
					getPathToAssets().resolve("model-bodyparts/bodypart.groups"),
					GroupInfo.class, "").load();
		} else {
			bodypartGroups = null;
		}
		if (fileReader.fileExists(getPathToAssets().resolve("model-bodyparts"))) {
			BodyPartLoader bpl = new BodyPartLoader(
					pathToAssets + "model-bodyparts/*", bodypartGroups);
			bodyparts = bpl.load();
		}
		// Skills are read from the whole model-creature folder with the "skills" key.
		if (fileReader.fileExists(getPathToAssets().resolve("model-creature"))) {
			skills = new POJOLoader<>(getPathToAssets().resolve("model-creature"),
					SkillInfo.class, "skills").load();
			Log.info("skills loaded");
		}
		this.loadFormulaInfo();
		this.loadNames();
		// Perks load only when their groups file exists, because loadPerkModelInfo reads that file
		// without checking.
		if (fileReader.fileExists(getPathToAssets().resolve("model-creature/perks.groups"))) {
			this.loadPerkModelInfo();
		}

		// Binding runs last so that both itemGroups and actions are in place.
		if (itemGroups != null) {
			bindDefaultActions();
		}

		isInitted = true;
	}

	private static GameModelDataProvider _instance;

	/**
	 * Builds the shared instance with the default path without loading anything; a later
	 * instance() call runs init() on it.
	 */
	public static GameModelDataProvider instanceNoInit() {
		if (_instance == null) {
			_instance = new GameModelDataProvider(defaultPathToAssets);
		}
		return _instance;
	}

	public static GameModelDataProvider instance(String pathToAssets)
			throws IOException {
		// The default path changes even when an instance already exists. That instance keeps its
		// own path, and the argument only affects later fallbacks.
		setDefaultPathToAssets(pathToAssets);
		if (_instance == null) {
			_instance = new GameModelDataProvider(pathToAssets);
		}
		if (!_instance.isInitted) {
			_instance.init();
		}
		return _instance;
	}

	/**
	 * Uses the current default path. An IOException from init() is printed and null is returned,
	 * so callers must handle a null result.
	 */
	public static GameModelDataProvider instance() {
		try {
			return GameModelDataProvider.instance(defaultPathToAssets);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Equipment slots load before item groups because ItemGroupLoader receives them. A non-null
	 * customItemLoader replaces the default ItemLoader.
	 */
	public void loadItemModelInfo() throws IOException {
		if (fileReader.fileExists(
				getPathToAssets().resolve("model-creature/itemstats.datanodes"))) {
			POJOLoader<StatInfo> itemStatsLoader = new POJOLoader<>(
					getPathToAssets().resolve("model-creature/itemstats.datanodes"),
					StatInfo.class);
			itemStats = itemStatsLoader.load();
			Log.info("Loaded items stats: " + itemStats.size());
			itemStats.outputValues();
		}

		if (fileReader.fileExists(
				getPathToAssets().resolve("model-creature/equipmentslots.equipslots"))) {
			equipmentSlots = new EquipmentSlotLoader(
					pathToAssets + "model-creature/equipmentslots.equipslots").load();
		}

		if (fileReader.fileExists(
				getPathToAssets().resolve("model-items/itemgroups.groups"))) {
			itemGroups = new ItemGroupLoader(
					pathToAssets + "/model-items/itemgroups.groups",
					equipmentSlots).load();
		}

		if (fileReader.fileExists(getPathToAssets().resolve("model-items/"))) {
			// A preset customItemLoader takes precedence. Otherwise ItemLoader gets itemGroups,
			// actions and itemStats, any of which may be null if their files were absent.
			AbstractLoader<? extends ItemInfo> itemLoader = customItemLoader;
			if (itemLoader == null) {
				itemLoader = new ItemLoader(getPathToAssets().resolve("model-items").toString(),
						itemGroups, actions, itemStats);
			}
			// The unchecked cast treats whatever the loader returns as a container of ItemInfo.
			items = (NodeMapContainer<ItemInfo>) itemLoader.load();
		}

	}

	public void loadItemSets() throws IOException {
		if (fileReader.fileExists(getPathToAssets().resolve("model-sets/"))) {
			AbstractLoader<ListOfNodes> itemSetsLoader = new POJOLoader<>(
					getPathToAssets().resolve("model-sets/"), ListOfNodes.class, "set");
			itemSets = itemSetsLoader.load();
		}

	}

	protected void loadCreatureStatInfo() throws IOException {
		if (fileReader.fileExists(
				getPathToAssets().resolve("model-creature/creature.stats"))) {
			POJOLoader<StatInfo> statsLoader = new POJOLoader<>(
					getPathToAssets().resolve("model-creature/creature.stats"),
					StatInfo.class);
			creatureStats = statsLoader.load();
		}
	}

	/**
	 * Reads the same creature.stats file as loadCreatureStatInfo, but through StatTemplateLoader
	 * to build templates.
	 */
	protected void loadCreatureStatTemplateInfo() {
		if (fileReader.fileExists(
				getPathToAssets().resolve("model-creature/creature.stats"))) {
			StatTemplateLoader stl = new StatTemplateLoader(
					pathToAssets + "model-creature/creature.stats");
			creatureTemplateStats = stl.load();
		}
	}

	public void loadLocationModelInfo() throws IOException {

		if (fileReader.fileExists(getPathToAssets().resolve("model-location"))) {
			// Without the groups file, locationGroups keeps its earlier value, null on the first
			// load, and LocationLoader receives that.
			if (fileReader.fileExists(getPathToAssets().resolve("model-location/locations.groups"))) {
				locationGroups = new POJOLoader<>(
						getPathToAssets().resolve("model-location/locations.groups"),
						GroupInfo.class, "groups").load();
			}
			LocationLoader ll = new LocationLoader(
					pathToAssets + "model-location/*", locationGroups);
			locations = ll.load();
		}
	}

	protected void loadPerkModelInfo() throws IOException {
		perkGroups = loadGroups(getPathToAssets().resolve("model-creature/perks.groups"));
		AbstractLoader<PerkInfo> perkLoader = new POJOLoader<>(
				getPathToAssets().resolve("model-creature/"), PerkInfo.class, "perks");
		perks = perkLoader.load();
	}

	protected void loadCreatureModelInfo() {
		if (fileReader.fileExists(getPathToAssets().resolve("model-creature/"))) {
			CreatureModelInfoLoader creatureLoader = new CreatureModelInfoLoader(
					pathToAssets + "/model-creature/*", items, actions);
			fullCreatureList = creatureLoader.load();
		}
	}

	public void loadActionModelInfo() throws IOException {
		if (fileReader.fileExists(getPathToAssets().resolve("model-actions/"))) {
			// A preset customActionLoader replaces GroovyActionLoader, which needs the UI atlas
			// and the action groups loaded earlier in init().
			AbstractLoader actionLoader = customActionLoader;
			if (actionLoader == null) {
				actionLoader = new GroovyActionLoader(pathToAssets + "model-actions/*",
						UiManager.instance().atlas(), actionGroups);
			}
			actions = actionLoader.load();
		}
	}

	protected void loadResourceInfo() throws IOException {
		if (fileReader.fileExists(
				getPathToAssets().resolve("model-misc/resources.datanodes"))) {
			AbstractLoader<DataNode> resourceLoader = new POJOLoader<>(
					getPathToAssets().resolve("model-misc/resources.datanodes"),
					DataNode.class);
			resources = resourceLoader.load();
		}
		// Both resource files are optional. If both exist, the resources.info result replaces the
		// one from resources.datanodes.
		if (fileReader.fileExists(
				getPathToAssets().resolve("model-misc/resources.info"))) {
			AbstractLoader<DataNode> resourceLoader = new POJOLoader<>(
					getPathToAssets().resolve("model-misc/resources.info"),
					DataNode.class);
			resources = resourceLoader.load();
		}
	}

	protected void loadFormulaInfo() {
		if (fileReader.fileExists(getPathToAssets().resolve("gameformulas.yml"))) {
			FormulaLoader formuLoader = new FormulaLoader(pathToAssets + "gameformulas.yml");
			formulas = formuLoader.load();
		}
	}

	/**
	 * The new list is handed to NameLoader, and the names it returns are then added to that same
	 * list.
	 */
	protected void loadNames() {
		if (fileReader.fileExists(getPathToAssets().resolve("model-creature/names.names"))) {
			creatureNames = new NameList();
			NameLoader nameLoader = new NameLoader(pathToAssets + "model-creature/names.names",
					creatureNames);
			creatureNames.addAll(nameLoader.load());
		}
	}

	/**
	 * Helper for group files that use the "groups" key; used here for perk groups.
	 */
	protected NodeMapContainer<GroupInfo> loadGroups(Path fromPath)
			throws IOException {
		AbstractLoader<GroupInfo> groupsLoader = new POJOLoader<>(fromPath,
				GroupInfo.class, "groups");
		return groupsLoader.load();
	}

	public NodeMapContainer<GroupInfo> bodypartGroups;
	public NodeMapContainer<BodyPartInfo> bodyparts;
	public NodeMapContainer<ListOfNodes> itemSets;
	public NodeMapContainer<StatInfo> creatureStats;
	public NodeMapContainer<StatInfoTemplate> creatureTemplateStats;
	public CreatureInfoList fullCreatureList = null;
	public NodeMapContainer<FormulaInfo> formulas = null;
	/**
	 * When non-null before loadItemModelInfo runs, it is used in place of ItemLoader.
	 */
	public AbstractLoader<? extends ItemInfo> customItemLoader;
	public NodeMapContainer<StatInfo> itemStats;
	public NodeMapContainer<ItemInfo> items = null;
	public NodeMapContainer<DataNode> resources;
	public NodeMapContainer<GroupInfo> perkGroups;
	public NodeMapContainer<PerkInfo> perks;
	public NodeMapContainer<SkillInfo> skills;
	/**
	 * When non-null before loadActionModelInfo runs, it is used in place of GroovyActionLoader.
	 */
	public AbstractLoader<ActionInfo> customActionLoader;
	public NodeMapContainer<GroupInfo> actionGroups = null;
	public NodeMapContainer<ActionInfo> actions;
	public NodeMapContainer<ItemGroupInfo> itemGroups;
	public NodeMapContainer<EquipmentSlotInfo> equipmentSlots = null;
	public NameList creatureNames;
	private NodeMapContainer<GroupInfo> locationGroups;
	public NodeMapContainer<LocationInfo> locations;
	/**
	 * Chosen in the constructor and used only for existence checks; the loaders read the files
	 * themselves.
	 */
	private AbstractFileReader fileReader;

	public static void setDefaultPathToAssets(String defaultPathToAssets) {
		GameModelDataProvider.defaultPathToAssets = defaultPathToAssets;
	}

	/**
	 * Drops the shared instance, so the next instance call builds and initialises a new one. Until
	 * then, getPathToAssets falls back to the default path.
	 */
	public static void resetInstance() {
		_instance = null;
	}

}
