package com.pelvonor.quatedex.manageBusiness.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import app.business.AddBusinessClickListener;
import app.business.HiltActivityBase;
import app.business.ManageBusinessFragment;
import app.observers.ResponseObserver;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel;

import datepicker.ProgressDialogManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * Manage businesses, opened from Settings: the list of the user's businesses, with a create/edit
 * screen added over it for a picked or a new business. After a change the user config is fetched
 * again and saved.
 */
public final class ManageBusinessActivity extends HiltActivityBase {
    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Set by the create/edit result; when true, the fetched config restarts Home on the new
     * business.
     */
    public boolean loaded;

    public final Lazy userViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    public final Lazy progressHelper = LazyKt.lazy(() -> new ProgressDialogManager().attachActivity(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments are added to android.R.id.content, not to a view inside this layout.
        setContentView(R.layout.activity_onboarding);
        ((UserViewModel) userViewModel.getValue()).getUserConfigState().observe(this, new ResponseObserver(this));
        // A list restored after recreation gets its listener again, since the listener is a field.
        ManageBusinessFragment fragment = (ManageBusinessFragment) getSupportFragmentManager().findFragmentByTag("BusinessListFragment");
        if (fragment == null) {
            fragment = new ManageBusinessFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, fragment, "BusinessListFragment");
            transaction.commit();
        }
        fragment.listener = new AddBusinessClickListener(this);
    }
}
