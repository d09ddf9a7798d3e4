/*
 * Lets ComponentFragment inject a SettingsFragment through its generated component.
 */
package app.settings.hilt;

import com.pelvonor.quatedex.settings.ui.SettingsFragment;

public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
