package pyramide9.multimedia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.google.inject.Singleton;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import pyramide9.archetypes.common.GameModelDataProvider;

/**
 * Plays the tracks of the assets' music folder in name order, one after the other, wrapping
 * around. A track starts only while Music is enabled.
 */
@Singleton
public class MusicLoop {
	private static final Logger log = LogManager.getLogger();

	private final List<FileHandle> tracks = new ArrayList<FileHandle>();
	private com.badlogic.gdx.audio.Music current;
	private int index;

	public MusicLoop() {
	}

	/**
	 * Starts the loop; does nothing while a loop is already running.
	 */
	public void play() {
		if (current != null)
			return;
		FileHandle folder = Gdx.files.internal(GameModelDataProvider.getPathToAssets().resolve("music").toString());
		tracks.clear();
		for (FileHandle file : folder.list()) {
			String ext = file.extension().toLowerCase();
			if (ext.equals("mp3") || ext.equals("ogg") || ext.equals("wav"))
				tracks.add(file);
		}
		if (tracks.isEmpty()) {
			log.info("No music tracks in " + folder.path());
			return;
		}
		tracks.sort(Comparator.comparing(FileHandle::name));
		index = 0;
		startTrack();
	}

	private void startTrack() {
		current = Gdx.audio.newMusic(tracks.get(index));
		// The switch to the next track runs after the audio update that reported completion.
		current.setOnCompletionListener(music -> Gdx.app.postRunnable(this::nextTrack));
		Music.instance().setTrack(current);
		if (Music.instance().isEnabled())
			current.play();
	}

	private void nextTrack() {
		current.dispose();
		index = (index + 1) % tracks.size();
		startTrack();
	}
}
