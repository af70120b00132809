/*
 * Callback hook; AbstractView implements postInjection with an empty body.
 */
package pyramide9.mvc2;

public interface PostInjectionProcessed {
    void postInjection();
}
