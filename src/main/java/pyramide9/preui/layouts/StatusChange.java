package pyramide9.preui.layouts;

/**
 * One line of status text. An extendable line may later get more text appended to it.
 */
public class StatusChange {
	public String text;
	public boolean extendable;

	public StatusChange(String setText) {
		this(setText, false);
	}

	public StatusChange(String setText, boolean setExtendable) {
		text = setText;
		extendable = setExtendable;
	}

	@Override
	public String toString() {
		return text;
	}
}
