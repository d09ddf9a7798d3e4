package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainNavigationBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final ConstraintLayout inputField;

    /**
     * The first ConstraintLayout becomes inputField, the root returned by getRoot(). The second
     * ConstraintLayout is accepted but not stored.
     */
    public MainNavigationBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, BottomNavigationView bottomNavigationView) {
        this.inputField = constraintLayout;
        this.bottomNavigation = bottomNavigationView;
    }

    @Override
    public View getRoot() {
        return this.inputField;
    }
}
