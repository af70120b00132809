/*
 * On each change event, stores bindObject under bindCode in the processor's Groovy Binding, so
 * scripts that processor runs later can read it by that name.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.Objects;

import pyramide9.processors.groovy.GroovyProcessor;

public class GroovyContextSetListener<T>  extends ChangeListener {

    private final GroovyProcessor processor;
    private final T bindObject;
    private final String bindCode;

    public GroovyContextSetListener(GroovyProcessor setProcessor, T setBindObject, String setBindCode){
        processor = setProcessor;
        bindObject = setBindObject;
        bindCode = setBindCode;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Throws a NullPointerException if the processor has no binding yet.
        Objects.requireNonNull(processor.getBinding());
        processor.getBinding().setVariable(bindCode, bindObject);
    }
}
