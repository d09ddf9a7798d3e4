package com.pelvonor.quatedex.settings.ui;

import app.attachment.ui.ConfirmationDialogFragment;

import com.pelvonor.quatedex.settings.viewmodel.SettingsViewModel;

/**
 * The answer to the logout confirmation: yes logs out (the settings observer then clears the
 * session and goes to the splash); either answer closes the dialog.
 */
public final class LogoutConfirmationListener implements ConfirmationDialogFragment.ConfirmationListener {
    public final ConfirmationDialogFragment dialog;
    public final SettingsFragment fragment;

    public LogoutConfirmationListener(ConfirmationDialogFragment dialog, SettingsFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        ((SettingsViewModel) fragment.settingsViewModel.getValue()).logout();
        dialog.dismiss();
    }

    @Override
    public void onNegative() {
        dialog.dismiss();
    }
}
