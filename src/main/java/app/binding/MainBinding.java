package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the main screen: an app bar with the toolbar and tabs, a progress bar and a
 * ViewPager2. btnContainer is the nested button group, while appToolbar is the MaterialToolbar view
 * itself.
 */
public final class MainBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final ButtonGroupBinding btnContainer;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final MaterialToolbar appToolbar;

  @NonNull public final ViewPager2 viewPager;

  public MainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ButtonGroupBinding btnContainer, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar appToolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.appToolbar = appToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
