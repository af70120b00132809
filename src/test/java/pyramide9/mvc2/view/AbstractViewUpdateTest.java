package pyramide9.mvc2.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import pyramide9.mvc2.controller.AbstractController;
import pyramide9.mvc2.event.ChangeUpdateControlEvent;
import pyramide9.mvc2.model.EntityModel;

class AbstractViewUpdateTest {

	static class CountingView extends AbstractView<EntityModel, AbstractController> {
		int updates;

		@Override
		public void update() {
			updates++;
		}
	}

	// A view on a model holder updates on changed(); paused by the model, it queues changes and
	// replays them when resumed.
	@Test
	void pausedUpdatesReplayOnResume() {
		EntityModel model = new EntityModel();
		CountingView view = new CountingView();
		view.setModel(model);
		model.changed();
		assertEquals(2, view.updates);
		model.notify(new ChangeUpdateControlEvent(false));
		model.changed();
		assertEquals(2, view.updates);
		view.setUpdateEnabled(true);
		assertEquals(3, view.updates);
	}

	// A replayed pause stops the replay; what was queued after it waits for the next resume.
	@Test
	void replayedPauseKeepsTheRestQueued() {
		EntityModel model = new EntityModel();
		CountingView view = new CountingView();
		view.setModel(model);
		view.setUpdateEnabled(false);
		model.changed();
		model.notify(new ChangeUpdateControlEvent(false));
		model.changed();
		view.setUpdateEnabled(true);
		assertEquals(2, view.updates);
		assertFalse(view.getUpdateEnabled());
		view.setUpdateEnabled(true);
		assertEquals(3, view.updates);
	}
}
