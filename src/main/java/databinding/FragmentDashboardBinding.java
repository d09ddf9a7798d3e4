/*
 * Holds the dashboard tab's views, so the fragment reaches each one through a final field instead
 * of looking it up by id. The constructor sets every field once, and getRoot returns the
 * coordinator layout as the view this binding stands for.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MonthSwitcherBinding;
import app.binding.RetryErrorBinding;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * The dashboard tab's views, as DashboardFragment.onCreateView looks them up in
 * fragment_dashboard.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    /**
     * The error and month switcher fields are typed as binding classes rather than as View, so the
     * views inside them are reached through those objects' own fields.
     */
    public final RetryErrorBinding layoutError;
    public final LinearLayout llBusiness;
    public final LinearLayout llLoading;
    public final RecyclerView rvOverview;
    public final MaterialToolbar toolbar;
    public final TextView tvBusinessName;
    public final View viewDivider;
    public final MonthSwitcherBinding monthSwitcher;

    /**
     * No argument is checked, so a null passed here stays null in its field and only shows up when
     * that field is used.
     */
    public FragmentDashboardBinding(CoordinatorLayout rootView, RetryErrorBinding layoutError, LinearLayout llBusiness, LinearLayout llLoading,
            RecyclerView rvOverview, MaterialToolbar toolbar, TextView tvBusinessName, View viewDivider, MonthSwitcherBinding monthSwitcher) {
        this.rootView = rootView;
        this.layoutError = layoutError;
        this.llBusiness = llBusiness;
        this.llLoading = llLoading;
        this.rvOverview = rvOverview;
        this.toolbar = toolbar;
        this.tvBusinessName = tvBusinessName;
        this.viewDivider = viewDivider;
        this.monthSwitcher = monthSwitcher;
    }

    /**
     * getRoot returns the same coordinator layout that was passed first to the constructor, so the
     * fragment can return it from onCreateView.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
