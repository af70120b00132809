package pyramide9.multimedia;

/**
 * Global music switch, enabled by default. Switching it pauses or resumes the track MusicLoop
 * plays.
 */
public class Music {
	private static Music instance;

	private boolean enabled = true;
	private com.badlogic.gdx.audio.Music track;

	public static Music instance() {
		if (instance == null)
			instance = new Music();
		return instance;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (track != null) {
			if (enabled)
				track.play();
			else
				track.pause();
		}
	}

	/**
	 * Sets the track that the switch pauses and resumes.
	 */
	public void setTrack(com.badlogic.gdx.audio.Music track) {
		this.track = track;
	}
}
