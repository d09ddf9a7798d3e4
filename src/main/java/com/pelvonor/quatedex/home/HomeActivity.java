package com.pelvonor.quatedex.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.binding.MainNavigationBinding;
import app.business.model.UserConfig;
import app.business.ui.HomeBaseActivity;
import app.carousel.ClickDispatcher;
import app.error.UserSessionPrefs;
import app.observers.ResponseDispatcher;
import app.observers.ResponseObserver;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ApiError;
import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.pelvonor.quatedex.dashboard.viewmodel.DashboardViewModel;
import com.pelvonor.quatedex.expenses.ui.ExpensesFragment;
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel;
import com.pelvonor.quatedex.sales.ui.SalesFragment;
import com.pelvonor.quatedex.settings.ui.SettingsFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * The home shell: a bottom navigation over the dashboard, sales, expenses and settings tabs.
 * KEY_PAGE_ID 1 opens on sales and 2 on expenses; anything else on the dashboard. An account
 * without a business is asked for one first; a 401 (KEY_API_ERROR) ends the session.
 */
public final class HomeActivity extends HomeBaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final Lazy userViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);
    /** The same instance the dashboard tab reads, as both live in this activity's store. */
    public final Lazy dashboardViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DashboardViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    private final Lazy loader = LazyKt.lazy(() -> new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).create());

    public MainNavigationBinding binding;

    public final Dialog loader() {
        return (Dialog) loader.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        binding = new MainNavigationBinding((ConstraintLayout) view, view.findViewById(R.id.home_container),
                view.findViewById(R.id.bottom_navigation));
        setContentView(binding.getRoot());

        DashboardViewModel dashboard = (DashboardViewModel) dashboardViewModel.getValue();
        dashboard.showCreateBusiness.getValue().observe(this, new ResponseObserver(this));
        // A business changed or removed from the dashboard's sheet: the config is read again and
        // Home restarts on it.
        dashboard.businessChangedEvent.getValue().observe(this, changed -> {
            if (Boolean.TRUE.equals(changed)) {
                UserViewModel users = (UserViewModel) userViewModel.getValue();
                users.getUserConfigState().observe(this, new ResponseDispatcher(this));
                users.fetchUserConfig();
            }
        });

        BottomNavigationView navigation = binding.bottomNavigation;
        if (savedInstanceState == null) {
            int pageId = getIntent().getIntExtra("KEY_PAGE_ID", DEFAULT_INDEX);
            int itemId = pageId == 1 ? R.id.nav_sales : pageId == 2 ? R.id.nav_expenses : R.id.nav_dashboard;
            navigation.setSelectedItemId(itemId);
            showTab(itemId);
            UserConfig userConfig = UserSessionPrefs.getUserConfig(this);
            if (userConfig != null && (userConfig.getUserInfo() == null || userConfig.getUserInfo().getBusiness() == null)) {
                dashboard.showCreateBusiness.getValue().setValue(Boolean.TRUE);
            }
            if (getIntent().hasExtra("KEY_API_ERROR")) {
                showSessionEnded((ApiError) getIntent().getSerializableExtra("KEY_API_ERROR"));
            }
        }
        navigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
    }

    /** Puts the tab's fragment in the container; the fragments keep their own state. */
    public final void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.nav_sales) {
            fragment = new SalesFragment();
        } else if (itemId == R.id.nav_expenses) {
            fragment = new ExpensesFragment();
        } else if (itemId == R.id.nav_settings) {
            fragment = new SettingsFragment();
        } else {
            fragment = new DashboardFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
    }

    /**
     * The server refused the session: the user is told and logged out (the button clears the
     * session and starts from the splash screen again).
     */
    private void showSessionEnded(ApiError apiError) {
        String message = apiError == null || apiError.getErrorMessage() == null ? getString(R.string.session_ended) : apiError.getErrorMessage();
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.login_again, null).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(this));
    }
}
