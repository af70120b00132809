/*
 * Extends DataNode with one Groovy script that holds the formula's effect.
 */
package pyramide9.datamodel;

import pyramide9.objects.DataNode;
import pyramide9.objects.groovy.GroovyPyramideScript;

public class FormulaInfo extends DataNode {

	public GroovyPyramideScript groovyEffectScript;

}
