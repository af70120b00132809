package pyramide9.preui.processors;

import pyramide9.mvc.PyramideGame;

/**
 * The Pylon class is supposed to provide all links that objects of the game will need to interact with other systems (collision processor, AI, etc etc). It is effectively a declaration of (static) references that any given game agent or object might need. This class does not, however, contain the functions of all those systems - just as a concise storage for them.
 * 
 * 
 */
public class Pylon {

	/**
	 * Shared holder of references; game stays null until some caller assigns it.
	 */
	public static final Pylon INSTANCE = new Pylon();
	public PyramideGame game;
}
