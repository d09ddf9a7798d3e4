// Stands in for the engagement SDK's (MoEngage) navigation action of an in-app: where to go and the
// extras to send along; the SDK is not served here.
package action;

import java.util.Map;

import enums.ActionType;

public final class NavigationAction extends BaseAction {
    public final NavigationType navigationType;
    public final String url;
    public final Map<String, Object> extras;

    public NavigationAction(ActionType actionType, NavigationType navigationType, String url, Map<String, Object> extras) {
        super(actionType);
        this.navigationType = navigationType;
        this.url = url;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "NavigationAction(navigationType=" + navigationType + ", url=" + url + ", extras=" + extras + ')';
    }
}
