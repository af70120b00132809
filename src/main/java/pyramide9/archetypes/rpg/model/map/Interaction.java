/*
 * Builds a set of skill checks from a YAML file and resolves a player's choice among them. The
 * constructor reads the opening text and turns each top-level key that names a known skill into a
 * SkillRoll with a difficulty and success and failure outcomes; a roll's position in skillRolls is
 * its choice number. processChoice rolls against the acting creature's skill and runs the matching
 * outcome, whose optional script acts on the creature, hotspot and model.
 */
package pyramide9.archetypes.rpg.model.map;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.yaml.snakeyaml.Yaml;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.common.view.TiledMapView;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.archetypes.rpg.model.skills.RollMap;
import pyramide9.archetypes.rpg.model.skills.SkillRoll;
import pyramide9.datamodel.SkillInfo;
import pyramide9.datamodel.creature.skills.Skill;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.objects.containers.NodeMapContainer;
import org.newdawn.slick.util.Log;

public class Interaction {
	/**
	 * Shared skill definitions; they must be loaded before any Interaction is built, or the
	 * constructor throws NullPointerException.
	 */
	private NodeMapContainer<SkillInfo> fullSkillList;
    public final String dialogue;
    /**
     * Indexed by choice number, in the order map.keySet() yields the known skill keys.
     */
    public final ArrayList<SkillRoll> skillRolls;
    private final Random r;
    /**
     * Taken from the file's code key; null when the key is absent.
     */
    private final String code;
    
    /**
     * Creates an interaction from a YAML file
     * 
     * @param fileName the YAML file describing the interaction
     * @param v the view that shows the outcomes
     */
    public Interaction(FileHandle fileName, TiledMapView v) throws InstantiationException, IllegalAccessException, ClassCastException, IOException, NullPointerException {
        final Yaml yaml = new Yaml();
        fullSkillList = GameModelDataProvider.instance().skills;
        Objects.requireNonNull(fullSkillList);
        
        // Reads the file as UTF-8 and parses its top-level YAML mapping, which RollMap wraps for
        // typed getters.
        final RollMap map = new RollMap(yaml.loadAs(fileName.readString("UTF-8"), Map.class));
 
        this.dialogue = map.getString("opening");
        
        this.skillRolls = new ArrayList<>();
 
        // every top-level key naming a known skill defines a roll
        for (final Object skillName : map.keySet()) {
        	// A key that isn't a string throws ClassCastException here; keys such as opening and
        	// code are passed over unless a skill has that code.
        	if(fullSkillList.containsWithCode((String) skillName)) {
        			this.addRoll(this.fullSkillList.getByCode((String) skillName), map.getMap(skillName), v);
        	}
        }
        
        this.r = new Random();
        
        if(map.containsKey("code")) {
       		this.code = map.getString("code");
        } else {
        	this.code = null;
        }
    }
 
    public void processChoice(final int choiceNumber, Hotspot hotspot, TiledMapModel m, RPGCreature merc) {
        // A choiceNumber outside skillRolls throws IndexOutOfBoundsException before any outcome
        // runs.
        if (this.rolledSuccess(choiceNumber, merc)) {
            this.success(choiceNumber, hotspot, merc, m);
        } else {
            this.failure(choiceNumber, hotspot, merc, m);
        }
    }
 
    /**
     * Rolls 0..99 against the acting merc's skill minus difficulty. Skill 60 with difficulty 15
     * succeeds on 0..44, a 45% chance; a difficulty at or above the skill never succeeds.
     */
    private boolean rolledSuccess(int choiceNumber, RPGCreature merc) {
        final SkillRoll roll = this.skillRolls.get(choiceNumber);
        Skill skill = merc.skillSet.getByCode(roll.skillUsed);
        int diceRoll = this.r.nextInt(100);
        Log.info("Merc " + merc.toString() + " is rolling " + this.fullSkillList.getByCode(roll.skillUsed).name);
        Log.info("Difficulty: " + roll.difficulty);
        Log.info("Skill: " + skill.value);
        Log.info("Roll result: " + diceRoll);
        return diceRoll < skill.value.value - roll.difficulty;
    }
 
    private void success(int choiceNumber, Hotspot hotspot, RPGCreature merc, TiledMapModel m) {
        this.skillRolls.get(choiceNumber).onSuccess.perform(merc, hotspot, m);
    }
 
    private void failure(int choiceNumber, Hotspot hotspot, RPGCreature merc, TiledMapModel m) {
        this.skillRolls.get(choiceNumber).onFailure.perform(merc, hotspot, m);
    }
 
    /**
     * Appends the roll before filling it, so its index is fixed by call order; diff defaults to 0,
     * and an outcome block without desc gives a null description.
     */
    private void addRoll(final SkillInfo skill, Map rollMap, TiledMapView v) throws InstantiationException, IllegalAccessException {
    	
        final SkillRoll roll = new SkillRoll();
        roll.skillUsed = skill.getId();
        this.skillRolls.add(roll);
        roll.description = (String) rollMap.get("desc");
 
       
        if(rollMap.containsKey("diff")) {
        	roll.difficulty = (Integer) rollMap.get("diff");
        } else {
        	roll.difficulty = 0;
        }

        if(rollMap.containsKey("success")) {
            Map successData = (Map) rollMap.get("success");

            Outcome success = roll.onSuccess((String)(successData.get("desc")), v);
            addOutcomeDetails(successData, success);
        } else {
        	// A missing success or failure block is only logged, and no outcome is built for it.
        	Log.error("No success condition!");
        }
        
        if(rollMap.containsKey("failure")) {
            Map failureData = (Map) rollMap.get("failure");

            Outcome failure = roll.onFailure((String)(failureData.get("desc")), v);
            addOutcomeDetails(failureData, failure);
        } else {
        	Log.error("No failure condition!");
        }
    }

    /**
     * Stores the outcome's result string, which Outcome.perform later evaluates as a Groovy
     * script.
     */
    private void addOutcomeDetails(Map outcomeData, Outcome outcome) {
    	if(outcomeData.containsKey("result")) {
    		if(outcomeData.containsKey("result")) {
    			outcome.addCode((String) outcomeData.get("result"));
    		}
    	}
    }
 
}
