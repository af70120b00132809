package pyramide9.listenerconditions;

/**
 * Yields a true or false answer each time evaluate is called.
 */
public interface BooleanProvider {

    boolean evaluate();

}
