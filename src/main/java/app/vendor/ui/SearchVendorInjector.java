package app.vendor.ui;

import com.pelvonor.quatedex.vendor.ui.SearchVendorActivity;

/**
 * Component interface for injection of [SearchVendorActivity].
 */
public interface SearchVendorInjector {
    /**
     * Injects the fields of the given activity.
     */
    void inject(SearchVendorActivity activity);
}
