/*
 * Zero-argument Kotlin function whose shared INSTANCE builds a new, empty Groupie GroupAdapter on
 * each call. SettingsFragment wraps it in a lazy, so each fragment creates its adapter only once.
 */
package com.pelvonor.quatedex.settings.ui;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class AdapterFactory extends Lambda<GroupAdapter<GroupieViewHolder>> implements Function0<GroupAdapter<GroupieViewHolder>> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public GroupAdapter<GroupieViewHolder> invoke() {
        GroupAdapter<GroupieViewHolder> itemAdapter = new GroupAdapter<>();
        return itemAdapter;
    }
}
