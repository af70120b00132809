/*
 * A yes-or-no test over the current state, asked through isSatisfied whenever it is checked.
 */
package pyramide9.listenerconditions;

public interface ListenerCondition {
    public boolean isSatisfied();
}
