/*
 * Describes a perk as a DataNode with a list of Groovy effect scripts and a list of requirement
 * scripts, both starting empty, plus an optional texture region for its image.
 */
package pyramide9.datamodel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import pyramide9.objects.DataNode;
import pyramide9.objects.groovy.GroovyPyramideScript;

public class PerkInfo extends DataNode {

	public ArrayList<GroovyPyramideScript> groovyEffectScripts = new ArrayList<GroovyPyramideScript>();
	public ArrayList<GroovyPyramideScript> requirements = new ArrayList<GroovyPyramideScript>();
	public TextureRegion image; 

}
