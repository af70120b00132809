/*
 * Resolves an attack between an agent and a target by running Groovy formula and action scripts
 * against their stats. processAttack drives the sequence. It binds variables, resets both
 * creatures' stats to baseline, and applies action, character and item bonuses to the agent's
 * adjusted stats. It then computes difficulty through the accuracy formula, rolls against it, runs
 * the action's effect scripts, and on success computes and applies damage. Scripts read and write
 * the public fields, such as difficulty, finalDamage and the strength and defense counters,
 * through the "processor" binding.
 */
package pyramide9.processors.groovy;

import java.util.Objects;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.FormulaInfo;
import pyramide9.datamodel.GroovyActionInfo;
import pyramide9.datamodel.items.EquipmentSlot;
import pyramide9.datamodel.items.Item;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.objects.dices.Dice;
import pyramide9.objects.groovy.GroovyPyramideScript;

/**
 * extending processor with some openglesModular-specific stuff
 *
 *
 */
public class CombatGroovyProcessor extends GroovyProcessor {

    public Dice complexDice = new Dice();
    protected RPGCreature agent;
    protected RPGCreature target;
    protected GroovyActionInfo action;
    protected Item item;
    // formulas must be set; the constructor takes "accuracy" and "damage" from gameformulas.yml
    public FormulaInfo accuracyFormula;
    public FormulaInfo damageFormula;
    public int finalDamage;

    /**
     * When the shared formulas container is absent, both formulas stay null, and init must be
     * called before calculateAccuracy or calculateDamage.
     */
    public CombatGroovyProcessor() {
        final NodeMapContainer<FormulaInfo> formulas = GameModelDataProvider.instance().formulas;
        if (formulas != null) {
            init(formulas.getByCode("accuracy"), formulas.getByCode("damage"));
        }
    }

    // int per character created


    public int strength;
    public int defense;
    public int strengthRoll;
    public int defenseRoll;
    public int strengthResult;
    public int defenseResult;
    public void init(final FormulaInfo setAccuracy,
                     final FormulaInfo setDamage) {
        accuracyFormula = setAccuracy;
        damageFormula = setDamage;
    }

    /**
     * Clears action, so processAttack, applyActionModifiers and processActionEffects need
     * modifyContext or the three-argument overload first.
     */
    public void setContext(final RPGCreature setAgent,
                           final RPGCreature setTarget) {
        agent = setAgent;
        target = setTarget;
        action = null;
    }

    public void setContext(
            final RPGCreature setAgent, final RPGCreature setTarget,
            final GroovyActionInfo setAction) {
        agent = setAgent;
        target = setTarget;
        action = setAction;
    }

    /**
     * Also rebinds "action" at once, so scripts see it without a full bindValues. A null action is
     * stored, but the previous binding stays in place.
     */
    public void modifyContext(final GroovyActionInfo setAction) {
        action = setAction;
        if (action != null) {
            binding.setVariable("action", action);
        }
    }

    private void modifyContext(final Item setItem) {
        item = setItem;
        if (item != null) {
            binding.setVariable("item", item);
        }
    }

    public void applyActionModifiers() {
        // take stats from last added character (target or finalTarget?)
        for (final GroovyPyramideScript s : action.statAdjustmentScript) {
            processScript(s, false);
        }
    }


    public int difficulty;
    public boolean rollSuccessful;

    public int roll;

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(final int difficulty) {
        this.difficulty = difficulty;
    }
    @Override
    public void bindValues() {
        super.bindValues();

        binding.setVariable("agent", agent);
        binding.setVariable("target", target);
        if (action != null) {
            binding.setVariable("action", action);
        }
        binding.setVariable("processor", this);
        binding.setVariable("dice", dice);
    }
    /**
     * The dice maximum is set to 100, and success means the rolled value is at most difficulty:
     * with difficulty 65, a roll of 40 succeeds and a roll of 70 fails.
     */
    public void roll() {
        complexDice.maxValue = 100;
        complexDice.rollDiceForValue();
        rollSuccessful = complexDice.rolledValue <= difficulty;
    }
    public void calculateAccuracy() {
        difficulty = 0;
        processScript(accuracyFormula.groovyEffectScript, false);
    }

    public void calculateDamage() {
        finalDamage = 0;
        processScript(damageFormula.groovyEffectScript, false);
    }

    /**
     * Stats are reset to baseline before the bonuses are applied, so each attack starts from base
     * values and bonuses from an earlier call do not stack. Effect scripts run whether or not the
     * roll hit; damage is computed and applied only on a hit.
     */
    public void processAttack() {
        bindValues();
        resetValues(); // TODO remove to external!!!
        applyActionModifiers();
        applyCharacterModifiers(agent);
        applyItemModifiers(agent);
        // as we are doing attack/damage now, attacker means agent/target.
        calculateAccuracy(); // difficulty
        roll();
        processActionEffects();


        if (rollSuccessful) {
            calculateDamage();
            target.damage(finalDamage);
        }
    }

    /**
     * Empty slots are skipped; each equipped item adds the bonus set it defines for the current
     * action.
     */
    protected void applyItemModifiers(final RPGCreature creature) {
        // take stats from last added character (target or finalTarget?)
        for (final EquipmentSlot slot : creature.equipment.slots) {
            final Item item = slot.equippedItem;
            if (item != null) {
                // TODO: this is for body overlays/other slots... you know, items!
                item.info.actionsBonusSet.getBonusSet(action).apply(
                        creature.stats.adjustedStats);
            }
        }
    }

    /**
     * Applies the action-specific bonus before the creature's general bonus. The null checks stop
     * with a NullPointerException here, before the bonus lookups run.
     */
    protected void applyCharacterModifiers(final RPGCreature creature) {
        // take stats from last added character (target or finalTarget?)
        Objects.requireNonNull(creature);
        Objects.requireNonNull(creature.getActionsBonusSet());
        Objects.requireNonNull(action);
        Objects.requireNonNull(creature.stats.adjustedStats);

        creature.getActionsBonusSet().getBonusSet(action).apply(
                creature.stats.adjustedStats);
        creature.getBonusSet().apply(creature.stats.adjustedStats);
    }

    public void processActionEffects() {
        for (final GroovyPyramideScript s : action.effects) {
            processScript(s, false);
        }
    }

    /**
     * result starts true, and each requirement script runs only while it is still true, so once a
     * script leaves it false the remaining scripts are skipped.
     */
    public void evaluateActionConditions() {
        result = true;
        for (final GroovyPyramideScript s : action.reqs) {
            if (result) {
                processScript(s, false);
            }
        }
    }

    /**
     * The agent's changes come before the target's changes in the list.
     */
    @Override
    public void fillChangesList() {
        changes.addAll(agent.getStatusChanges());
        changes.addAll(target.getStatusChanges());
    }

    /**
     * Needs both agent and target set, since it resets their stats as well as zeroing the
     * counters.
     */
    @Override
    public void resetValues() {
        finalDamage = 0;

        strength = 0;
        defense = 0;
        strengthRoll = 0;
        defenseRoll = 0;

        strengthResult = 0;
        defenseResult = 0;
        agent.stats.resetToBaseline();
        target.stats.resetToBaseline();
    }
}
