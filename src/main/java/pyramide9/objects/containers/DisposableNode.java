/*
 * An entity model carrying a single done flag, which starts false and is read and written through
 * the Disposable methods.
 */
package pyramide9.objects.containers;

import pyramide9.mvc2.model.EntityModel;

public class DisposableNode extends EntityModel implements Disposable{

    private boolean isDone; 

    @Override
    public boolean isDone() {
        return isDone;
    }

    @Override
    public void setDone(boolean toValue) {
        isDone = toValue;
    }
    
}
