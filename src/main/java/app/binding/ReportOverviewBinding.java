/*
 * Inflates the report overview screen. It contains an app bar with a toolbar, tabs, two dividers,
 * a month switcher and a ViewPager2 for the pages. inflate looks up each required child in a fixed
 * order and nests a MonthSwitcherBinding for the switcher container. It throws naming the first
 * missing ID. Callers typically connect tabs and pager themselves, and getRoot returns the
 * vertical layout to set as content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportOverviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MonthSwitcherBinding monthSwitcher;

  @NonNull
  public final ViewPager2 pager;

  public ReportOverviewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View divider1, @NonNull View divider2, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar toolbar, @NonNull MonthSwitcherBinding monthSwitcher,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.monthSwitcher = monthSwitcher;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree, which the caller must set as
    // content or attach.
    View rootView = inflater.inflate(R.layout.activity_report_overview, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups stop at the first null, so if app_bar and view_pager are both missing, only
      // app_bar is reported.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_month_switcher;
      // The switcher container is fetched as a plain View first, so a missing container reports
      // view_month_switcher through the path below.
      View viewMonthSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewMonthSwitcher == null) {
        break missingId;
      }
      // The found container is passed to MonthSwitcherBinding.bind. Nothing here catches what that
      // call throws, so its failures bypass this method's missing-ID message.
      MonthSwitcherBinding monthSwitcher = MonthSwitcherBinding.bind(viewMonthSwitcher);

      id = R.id.view_pager;
      // The ViewPager2 lookup comes after the switcher is bound, so a layout missing both only
      // fails on the switcher.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found.
      return new ReportOverviewBinding((LinearLayout) rootView, appBar, divider1, divider2, tabs,
          toolbar, monthSwitcher, pager);
    }
    // id holds the last ID assigned before the break, which names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
