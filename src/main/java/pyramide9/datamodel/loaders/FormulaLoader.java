/*
 * Wraps the "formula" text of each entry in a Groovy script and stores it as a FormulaInfo with
 * its own container ID and code.
 */
package pyramide9.datamodel.loaders;

import com.badlogic.gdx.Gdx;

import pyramide9.datamodel.FormulaInfo;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.groovy.GroovyPyramideScript;

public class FormulaLoader extends DataNodeLoader<FormulaInfo> {

	public FormulaLoader(String fromPath) {
		super(fromPath);
	}

	@Override
	public void parseYaml(Object o) {
		super.parseYaml(o);
		
		FormulaInfo formula = new FormulaInfo();
		formula.setContainerID(results.getFreeID());
		formula.setId(entityCode);
		// The entry must have a "formula" key; its text becomes the script source.
		formula.groovyEffectScript = new GroovyPyramideScript(ya.getString("formula"));
		
		Gdx.app.log("debug", "Finished loading another formula");	
		results.add(formula);
	}	

	
}
