package pyramide9;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import pyramide9.mvc.PyramideGame;

/**
 * Test support: one LWJGL3 window (under Xvfb on CI) running a PyramideGame for every test of the
 * JVM that needs GL, with calls run on its render thread.
 */
public final class GdxTestApp {
	private static PyramideGame game;

	private GdxTestApp() {
	}

	public static synchronized PyramideGame game() {
		if (game == null) {
			CountDownLatch ready = new CountDownLatch(1);
			PyramideGame created = new PyramideGame() {
				@Override
				public void create() {
					super.create();
					ready.countDown();
				}
			};
			Thread thread = new Thread(() -> {
				Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
				config.setWindowedMode(1366, 768);
				// Frames at a steady rate, so frame counts in tests stand for a known time.
				config.setForegroundFPS(60);
				new Lwjgl3Application(created, config);
			}, "gdx-test");
			thread.setDaemon(true);
			thread.start();
			try {
				if (!ready.await(60, TimeUnit.SECONDS))
					throw new IllegalStateException("The test window did not start");
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			game = created;
		}
		return game;
	}

	/**
	 * Runs the call on the render thread and returns its result; its exception is rethrown.
	 */
	public static <T> T onGL(Callable<T> call) throws Exception {
		game();
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		try {
			return result.get(60, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof Exception)
				throw (Exception) e.getCause();
			throw new IllegalStateException(e.getCause());
		}
	}

	public static void onGL(ThrowingRunnable run) throws Exception {
		onGL(() -> {
			run.run();
			return null;
		});
	}

	/**
	 * Lets the game render the given number of frames.
	 */
	public static void frames(int count) throws Exception {
		for (int i = 0; i < count; i++)
			onGL(() -> null);
	}

	public interface ThrowingRunnable {
		void run() throws Exception;
	}
}
