/*
 * Returns the fragment given at construction. SettingsFragment passes it to EmailStoreProvider as
 * the owner of the email verification view model's store.
 */
package com.pelvonor.quatedex.settings.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmailOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public EmailOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
