/*
 * Binds a tabbed screen: a RelativeLayout root holding a toolbar, a TabLayout, a ViewPager2 and an
 * action button. inflate builds the tree from one layout, finds each child by id and passes it to
 * the constructor. getRoot() returns the RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;

public final class TabbedPagerBinding implements ViewBinding {
    public final Button actionButton;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final RelativeLayout root;
    public final ViewPager2 viewPager;

    /**
     * root is the RelativeLayout that getRoot() returns. The AppBarLayout and LinearLayout arguments are
     * accepted but not stored, so callers cannot reach them here.
     */
    public TabbedPagerBinding(RelativeLayout relativeLayout, AppBarLayout appBarLayout, Button button, LinearLayout linearLayout, TabLayout tabLayout2, MaterialToolbar materialToolbar, ViewPager2 viewPager2) {
        this.root = relativeLayout;
        this.actionButton = button;
        this.tabLayout = tabLayout2;
        this.toolbar = materialToolbar;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static TabbedPagerBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the tree unattached, so the caller attaches getRoot() itself.
        View root = inflater.inflate(R.layout.activity_tabbed_pager, null, false);
        // These findViewById results are not null-checked: a missing id yields null, and the
        // constructor stores that null in the field. Each result is inferred as the matching
        // parameter type, so a view of another type throws ClassCastException, as does a
        // non-RelativeLayout root.
        return new TabbedPagerBinding((RelativeLayout) root, root.findViewById(R.id.app_bar), root.findViewById(R.id.btn_action),
                root.findViewById(R.id.bottom_bar), root.findViewById(R.id.tab_layout), root.findViewById(R.id.toolbar), root.findViewById(R.id.view_pager));
    }
}
