/*
 * Single-method callback that receives a WelnoTiaEntryFragment.
 */
package app.invoice;

public interface HostAttachListener {
    void onHostAttached(WelnoTiaEntryFragment welnoTiaEntryFragment);
}
