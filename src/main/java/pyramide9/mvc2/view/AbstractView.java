/*
 * Base scene2d container view bound to one model. setModel registers the view with the model's MVC
 * model, builds a controller through newController and refreshes the view. ViewUpdateEvents fired
 * at this actor reach processUpdate through the listener added in the constructor. They are
 * applied at once, or queued while automatic updating is off and replayed in order when it is
 * switched back on. act also drives a list of PyramideAnimations, dropping finished non-looping
 * ones and adding animations queued through addAnimationSafe after each pass.
 */
package pyramide9.mvc2.view;

import com.badlogic.gdx.scenes.scene2d.ui.Container;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import pyramide9.archetypes.rpg.aspects.holders.MVCModelHolderAspect;
import pyramide9.mvc2.PostInjectionProcessed;
import pyramide9.mvc2.controller.AbstractController;
import pyramide9.mvc2.event.ChangeUpdateControlEvent;
import pyramide9.mvc2.event.ModelChangeEvent;
import pyramide9.mvc2.event.ViewUpdateEvent;
import pyramide9.mvc2.event.ViewUpdateListener;
import pyramide9.preui.elements.PyramideAnimation;

public class AbstractView<TModel extends MVCModelHolderAspect, TController extends AbstractController>
        extends Container implements Cloneable, PostInjectionProcessed {
    private TModel model;
    private TController controller;
    private List<PyramideAnimation> animationList = new ArrayList<PyramideAnimation>();
    /**
     * Finished animations are collected here during iteration and removed afterwards, since
     * removing them from animationList inside the loop would break its iterator.
     */
    private Queue<PyramideAnimation> animationGarbageList = new ArrayDeque<PyramideAnimation>();
    /**
     * Holds animations added through addAnimationSafe until the current pass over animationList
     * ends.
     */
    private Queue<PyramideAnimation> animationAdditionList = new ArrayDeque<PyramideAnimation>();
    /**
     * Events that arrived while autoUpdate was off, kept in arrival order.
     */
    private final List<ViewUpdateEvent> changeQueue = new ArrayList<ViewUpdateEvent>();
    private boolean autoUpdate = true;

    public AbstractView() {
        // Captured so the anonymous listener can call this view's processUpdate.
        final AbstractView self = this;

        this.addListener(new ViewUpdateListener() {
            @Override
            public void viewUpdate(ViewUpdateEvent event) {
                self.processUpdate(event);
            }
        });
    }

    public AbstractView(TModel model) {
        this();
        setModel(model);
    }

    /**
     * Empty constructor required for cloning;
     * the clone shares the model of this view
     *
     * @return the cloned view
     */
    @Override
    public AbstractView clone() {
        try {
            // Needs an accessible no-argument constructor on the runtime class; the copy registers
            // with the same model and gets its own controller from newController.
            AbstractView copy = getClass().newInstance();
            copy.setModel(getModel());

            return copy;
        } catch (IllegalAccessException ex) {
            throw new UnsupportedOperationException("empty constructor not accessable, can't clone()");
        } catch (InstantiationException ex) {
            throw new UnsupportedOperationException("empty constructor not implemented, can't clone()");
        }
    }

    public void setModel(TModel model) {
        // Setting the same model again returns early and skips update().
        if (this.model == model) return;
        // The old model drops this view before the new one takes it, so the old model stops
        // holding it as one of its views.
        if (this.model != null) unsetModel();

        if (model != null) {
            this.model = model;
            model.getMVCModel().addView(this);

            // newController returns null in this class, so the controller is null unless a
            // subclass supplies one.
            setController(newController(model));
        }

        // Runs for a null model too, after the old one has been detached.
        update();
    }

    private  void unsetModel() {
        model.getMVCModel().removeView(this);
        model = null;
    }

    protected TController newController(TModel model) {
        return null;
    }

    protected void setController(TController controller) {
        this.controller = controller;
    }

    protected TController getController() {
        return controller;
    }

    protected TModel getModel() {
        return this.model;
    }


    public void processUpdate(ViewUpdateEvent viewUpdate) {
        // While paused, every event is queued, including a start control event, so resuming needs
        // a direct setUpdateEnabled(true) call.
        if (autoUpdate) {
            if (viewUpdate instanceof ChangeUpdateControlEvent) {
                setUpdateEnabled(((ChangeUpdateControlEvent) viewUpdate).start);
            } else {
                update(viewUpdate);
            }
        } else {
            schedule(viewUpdate);
        }
    }

    protected void schedule(ViewUpdateEvent viewUpdate) {
        changeQueue.add(viewUpdate);
    }

    public void setUpdateEnabled(boolean enabled) {
        autoUpdate = enabled;

        // Turning updates back on replays what was queued; turning them off only stops further
        // immediate updates.
        if (autoUpdate) processUpdateQueue();
    }

    public boolean getUpdateEnabled() {
        return autoUpdate;
    }

    protected void processUpdateQueue() {
        // Replays queued events in arrival order; a replayed pause stops it and the rest stay queued.
        while (autoUpdate && !changeQueue.isEmpty()) {
            processUpdate(changeQueue.remove(0));
        }
    }


    public void update() {

    }

    public void update(ViewUpdateEvent viewUpdate) {
        // Only a ModelChangeEvent leads to a refresh here; other event types do nothing unless a
        // subclass overrides this. A default ModelChangeEvent() is empty and skipped, while
        // ModelChangeEvent(true) calls update().
        if (viewUpdate instanceof ModelChangeEvent) {
            ModelChangeEvent change = (ModelChangeEvent) viewUpdate;
            // full update unless the change is an empty marker
            if (change == null || !change.empty()) update();
        }
    }


    public void show() {
        this.setVisible(true);
    }

    public void hide() {
        this.setVisible(false);
    }

    public void act(float delta) {
        super.act(delta);
        for (PyramideAnimation a : animationList) {
            a.act(delta);
            // Looping animations stay in the list even after completing; only finished non-looping
            // ones are removed.
            if (a.isCompleted() && a.isLooped() != true) animationGarbageList.add(a);
        }
        while (!animationGarbageList.isEmpty()) {
            animationList.remove(animationGarbageList.poll());
        }
        // Queued additions join after the removals, so they first act on the next frame.
        while (!animationAdditionList.isEmpty()) {
            animationList.add(animationAdditionList.poll());
        }

    }

    public void addAnimation(PyramideAnimation animation) {
        // Adds directly; calling this from an animation's act during the loop in act would modify
        // the list while it is being iterated, which addAnimationSafe avoids.
        animationList.add(animation);
    }

    public void addAnimationSafe(PyramideAnimation animation) {
        animationAdditionList.add(animation);
    }


    @Override
    public void postInjection() {

    }

}
