/*
 * Runs a Groovy script on each change event, in one of two modes. The text constructor compiles
 * the script once, with a fresh Binding that exposes element as "element", and reruns it on every
 * click. The other constructor hands its GroovyPyramideScript to a GroovyProcessor instead.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;
import groovy.lang.Script;

import pyramide9.objects.groovy.GroovyPyramideScript;
import pyramide9.processors.groovy.GroovyProcessor;

public class GroovyScriptListener extends ChangeListener {

    private Script script = null;
    private GroovyPyramideScript pyramideScript = null;
    /**
     * Public, so callers can set more variables on it before a click.
     */
    public Binding binding;
    public GroovyProcessor processor = null;

    public GroovyScriptListener(String context, Object element) {
        binding = new Binding();
        binding.setVariable("element", element);
        GroovyShell shell = new GroovyShell(binding);
        this.script = shell.parse(context);
        this.script.setBinding(binding);

    }

    public GroovyScriptListener(GroovyProcessor processor, GroovyPyramideScript invokeEffectScript) {
        this.processor = processor;
        this.pyramideScript = invokeEffectScript;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // processor is null only after the text constructor, which selects the compiled script.
        if(processor == null) {
            script.run();
        } else {
            // Runs with the flag false, where GetPerkListener passes true.
            processor.processScript(pyramideScript, false);
        }
    }
}
