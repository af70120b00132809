package pyramide9.objects;

/**
 * Holds the current mode, one of a fixed ModeList; null until the first switch.
 */
public class ModeSelector {

	private final ModeList modes;
	private String currentMode = null;

	public ModeSelector(ModeList modes) {
		this.modes = modes;
	}

	/**
	 * An unknown mode is logged and the current mode kept.
	 */
	public void switchMode(String mode) {
		if (modes.contains(mode)) {
			currentMode = mode.toLowerCase();
		} else {
			System.err.println("Unknown mode: '" + mode + "', staying in " + currentMode);
		}
	}

	public boolean inMode(String mode) {
		return currentMode != null && currentMode.equalsIgnoreCase(mode);
	}

	public boolean isNull() {
		return currentMode == null;
	}
}
