package pyramide9.objects.groovy;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;
import groovy.lang.Script;

import pyramide9.objects.Invokable;

/**
 * A Groovy source, parsed once on first use and run with the binding set last.
 */
public class GroovyPyramideScript implements Invokable {

	private final String source;
	private Script script;
	private Binding binding;

	public GroovyPyramideScript(String source) {
		this.source = source;
	}

	public void setBinding(Binding binding) {
		this.binding = binding;
	}

	/**
	 * Runs with the stored binding, or a fresh one when none was set.
	 */
	@Override
	public void invoke() {
		if (script == null)
			script = new GroovyShell().parse(source);
		script.setBinding(binding != null ? binding : new Binding());
		script.run();
	}

	@Override
	public String toString() {
		return source;
	}
}
