/*
 * Runs dialogue Groovy scripts against a shared Binding. bindValues creates a fresh binding that
 * exposes this object as "controller", and processChoice and processLine rebuild it before running
 * their scripts. Values added with bindValue therefore last only until the next rebuild. Scripts
 * can call link through it to jump to another dialogue.
 */
package pyramide9.archetypes.vn.controller;

import com.google.inject.Inject;

import groovy.lang.Binding;

import java.util.List;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pyramide9.archetypes.vn.model.DialogueOption;
import pyramide9.archetypes.vn.model.SimpleDialogueLine;
import pyramide9.objects.groovy.GroovyPyramideScript;

/**
 * Binds keywords to objects in Groovy scripts
 */
public abstract class VNGroovyController {
    @Inject
    protected VNController controller;
    private static final Logger log = LogManager.getLogger();
    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    public void setBinding(Binding binding) {
        this.binding = binding;
    }

    public void bindValues() {
        binding = new Binding();
        binding.setVariable("controller", this);
    }

    public void bindValue(String key, Object object) {
        binding.setVariable(key, object);
    }

    public void processScript(GroovyPyramideScript script) {
        // A null entry is logged as a warning and skipped, so the remaining scripts still run.
        if (script != null) {
            script.setBinding(binding);
            script.invoke();
        } else {
            log.warn("Empty script processed!");
        }
    }

    public void processScripts(List<GroovyPyramideScript> scriptArrayList) {
        // bindValues must have run first, otherwise this throws NullPointerException.
        Objects.requireNonNull(binding);
        for (GroovyPyramideScript s : scriptArrayList) {
            processScript(s);
        }
    }

    public void link(String nextElementID) {
        controller.link(nextElementID);
    }

    public void processChoice(DialogueOption choice) {
        bindValues();
        processScripts(choice.effects);
    }

    public void processLine(SimpleDialogueLine line) {
        // A line without scripts leaves the previous binding untouched.
        if (line.hasScripts()) {
            bindValues();
            processScripts(line.getScripts());
        }
    }


}
