package pyramide9.datamodel;

import java.util.Map;

/*
 * Эффект действия
 */
public class ActionEffect {

	/*
	 * Код цели изменения эт оможет быть либо id скилла либо коллекция
	 * modifiableStats InGameStats
	 */
	public String effectCode;

	// значение изменения, например, на сколько уменьшить
	public int value;

	/**
	 * Has no default and stays null until assigned.
	 */
	public Map<String, Object> properties;

}
