/*
 * Exposes the ActionInfo that an implementing element represents.
 */
package pyramide9.preui.elements.windows;

import pyramide9.datamodel.ActionInfo;

public interface ActionContainer {
    ActionInfo getAction();
}
