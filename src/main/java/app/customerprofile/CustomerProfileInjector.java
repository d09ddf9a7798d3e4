/*
 * Contract that the activity's generated component is cast to for injecting
 * CustomerProfileActivity.
 */
package app.customerprofile;

import com.pelvonor.quatedex.customerprofile.ui.CustomerProfileActivity;

public interface CustomerProfileInjector { void inject(CustomerProfileActivity activity); }
