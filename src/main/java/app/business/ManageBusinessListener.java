/*
 * A callback that receives a ManageBusinessFragment once it is ready.
 */
package app.business;

public interface ManageBusinessListener {
    void onManageBusinessReady(ManageBusinessFragment manageBusinessFragment);
}
