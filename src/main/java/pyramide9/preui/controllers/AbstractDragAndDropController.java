/*
 * Controller that owns a private scene2d DragAndDrop and registers sources and targets on it,
 * gated by the dragAndDropDisabled hook, which returns false here. The allowDrop, drop and reset
 * methods are overridable hooks whose defaults accept every drop and do nothing.
 */
package pyramide9.preui.controllers;

import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;

import pyramide9.archetypes.rpg.aspects.holders.MVCModelHolderAspect;
import pyramide9.mvc2.controller.AbstractController;

public class AbstractDragAndDropController<TModel extends MVCModelHolderAspect> extends AbstractController<TModel>
{
	private final DragAndDrop dragAndDrop = new DragAndDrop();

	public AbstractDragAndDropController(TModel model)
	{
		super(model);
	}

	public void addSource(DragAndDrop.Source source)
	{
		if (!dragAndDropDisabled())
			dragAndDrop.addSource(source);
	}

	public void addTarget(DragAndDrop.Target target)
	{
		if (!dragAndDropDisabled())
			dragAndDrop.addTarget(target);
	}

	/**
	 * Drops a source added earlier, as addSource does while drag and drop is not disabled.
	 */
	public void removeSource(DragAndDrop.Source source)
	{
		if (!dragAndDropDisabled())
			dragAndDrop.removeSource(source);
	}

	/**
	 * Unlike the other three registration methods, this one ignores dragAndDropDisabled.
	 */
	public void removeTarget(DragAndDrop.Target target)
	{
		dragAndDrop.removeTarget(target);
	}

	public boolean allowDrop(DragAndDrop.Source source, DragAndDrop.Payload payload, DragAndDrop.Target target)
	{
		return true;
	}

	public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, DragAndDrop.Target target)
	{
	}

	public void reset(DragAndDrop.Source source, DragAndDrop.Payload payload, DragAndDrop.Target target)
	{
	}

	/**
	 * Returning true makes addSource, addTarget and removeSource silently do nothing.
	 */
	protected boolean dragAndDropDisabled()
	{
		return false;
	}

}
