/*
 * Runs a perk's Groovy scripts for a creature, binding the creature as "player" along with the
 * perk. Each processed script logs the perk name and then collects the creature's status changes.
 * setContext must therefore come first, since both steps use the perk and the creature.
 */
package pyramide9.processors.groovy;

import com.badlogic.gdx.Gdx;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.PerkInfo;
import pyramide9.objects.groovy.GroovyPyramideScript;

/**
 * 
 * extending processor with some openglesModular-specific stuff
 * 
 */
public class PerkGroovyProcessor extends GroovyProcessor {

	private RPGCreature creature;
	private PerkInfo perk;

	public void setContext(final RPGCreature setCreature, final PerkInfo setPerk) {
		creature = setCreature;
		perk = setPerk;

	}

	@Override
	public void bindValues() {
		super.bindValues();
		binding.setVariable("processor", this);
		binding.setVariable("player", creature);
		binding.setVariable("perk", perk);

	}

	@Override
	public void processScript(final GroovyPyramideScript script,
			final boolean trackChanges) {

		// TODO track perk use in all cases
		Gdx.app.log("debug", "Process perk: " + perk.name);
		super.processScript(script, trackChanges);
		changes.addAll(creature.getStatusChanges());
	}

	/**
	 * Returns the inherited finalResult left after running the perk's requirement scripts.
	 */
	public boolean perkReqsSatisfied() {
		processScripts(perk.requirements, false);
		return finalResult;
	}

}
