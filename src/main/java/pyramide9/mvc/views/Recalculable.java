/*
 * Single update hook; PyramideView implements it with an empty body.
 */
package pyramide9.mvc.views;

public interface Recalculable {
    public void update();
}
