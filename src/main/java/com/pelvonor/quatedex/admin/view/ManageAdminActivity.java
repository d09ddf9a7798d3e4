/*
 * Runs a two-step admin screen from fragments stacked on android.R.id.content: a list fragment
 * first, then a create/edit fragment for the admin picked from that list. showAdminList adds the
 * list and wires its selection callback, and the callback opens the editor with the chosen admin
 * and phone numbers as arguments. Each step goes on the back stack. onBackPressed pops one step at
 * a time until only the list is left, then finishes the activity.
 */
package com.pelvonor.quatedex.admin.view;

import android.os.Bundle;

import admin.Admin;

import admin.injection.AdminListRefreshCallback;
import admin.injection.CreateEditAdminFragment;
import admin.injection.ManageAdminActivityBase;
import admin.injection.ManageAdminFragment;

import androidx.fragment.app.FragmentManager;

import com.pelvonor.quatedex.R;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentTransaction;

public final class ManageAdminActivity extends ManageAdminActivityBase {
    public static final int DEFAULT_ID = 0;

    public final void showAdminList() {
        ManageAdminFragment manageAdminFragment = new ManageAdminFragment();
        // The editor is built fresh on each selection, so picking several admins in turn stacks
        // one editor entry per pick until back is pressed.
        manageAdminFragment.selectionCallback = new ManageAdminFragment.AdminSelectionCallback() {
            @Override
            public void onAdminSelected(Admin admin, List<String> phoneNumbers) {
                ManageAdminActivity activity = ManageAdminActivity.this;
                CreateEditAdminFragment createEditAdminFragment = new CreateEditAdminFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_ADMIN", admin);
                // putStringArrayList takes an ArrayList, so the incoming list is copied into one.
                bundle.putStringArrayList("KEY_PHONE_NUMBERS", new ArrayList<>(phoneNumbers));
                createEditAdminFragment.setArguments(bundle);
                createEditAdminFragment.listener = new AdminListRefreshCallback(activity);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The four arguments are enter, exit, popEnter and popExit, so pushing and popping
                // use the same two slides.
                transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                // add, not replace, keeps the list fragment under the editor, so popping this
                // entry shows the list again without rebuilding it.
                transaction.add(android.R.id.content, createEditAdminFragment, "CreateEditBusinessFragment");
                transaction.addToBackStack(null);
                transaction.commit();
            }
        };
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // This becomes the first back stack entry, which onBackPressed treats as the bottom of the
        // stack.
        beginTransaction.add(android.R.id.content, manageAdminFragment, "AdminListFragment");
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // Restored fragments come back without their callbacks, which are fields, so they go and
        // the list is added afresh.
        if (savedInstanceState != null) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        showAdminList();
    }

    @Override
    public void onBackPressed() {
        // Example: list plus editor gives a count of 2, so back pops the editor. With only the
        // list left the count is 1, and the activity finishes instead of popping to an empty
        // content view.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
