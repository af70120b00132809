/*
 * Extends ActionInfo with Groovy scripts for an action. Lists hold stat adjustments, requirements,
 * effects and hit effects, while single scripts hold failure, difficulty and success. The lists
 * start empty and the single scripts start null.
 */
package pyramide9.datamodel;

import java.util.ArrayList;
import java.util.List;

import pyramide9.objects.groovy.GroovyPyramideScript;

public class GroovyActionInfo extends ActionInfo {

	public List<GroovyPyramideScript> statAdjustmentScript = new ArrayList<>();
	public List<GroovyPyramideScript> reqs = new ArrayList<>();
	public List<GroovyPyramideScript> effects = new ArrayList<>();
	public List<GroovyPyramideScript> hitEffects = new ArrayList<>();
	public GroovyPyramideScript failScript;

	public GroovyPyramideScript difficultyScript;
	public GroovyPyramideScript successScript;

}
