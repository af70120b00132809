package pyramide9.processors.groovy;

import groovy.lang.Binding;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pyramide9.objects.dices.Dice;
import pyramide9.objects.groovy.GroovyPyramideScript;
import pyramide9.preui.layouts.StatusChanges;

/**
 * Runs Groovy scripts against one Binding that lives as long as the processor. Subclasses bind
 * their names in bindValues; scripts report through result, and with change tracking the status
 * lines they cause are collected in changes.
 */
public class GroovyProcessor {

	private static final Logger log = LogManager.getLogger();

	protected Binding binding = new Binding();
	public boolean result;
	public boolean finalResult;
	public StatusChanges changes = new StatusChanges();
	public Dice dice = new Dice();

	public Binding getBinding() {
		return binding;
	}

	/**
	 * Keeps the same Binding, so variables set through getBinding() stay; binds nothing itself.
	 */
	public void bindValues() {
	}

	/**
	 * Runs the script with the current binding; bindValues is not called here. With trackChanges,
	 * changes is cleared first and refilled by fillChangesList afterwards.
	 */
	public void processScript(GroovyPyramideScript script, boolean trackChanges) {
		if (script == null) {
			log.warn("Empty script processed!");
			return;
		}
		if (trackChanges) {
			changes.clear();
		}
		script.setBinding(binding);
		script.invoke();
		if (trackChanges) {
			fillChangesList();
		}
	}

	/**
	 * Runs every script with result reset to true before each; finalResult ends false when any
	 * script left result false.
	 */
	public void processScripts(List<GroovyPyramideScript> scripts, boolean trackChanges) {
		finalResult = true;
		for (GroovyPyramideScript script : scripts) {
			result = true;
			processScript(script, trackChanges);
			if (!result) {
				finalResult = false;
			}
		}
	}

	public void resetValues() {
	}

	public void fillChangesList() {
	}

}
