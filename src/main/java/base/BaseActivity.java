package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The base of the app's screens (the Hilt bases extend it).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Makes the screen's toolbar its action bar, so that the fragments' options menus and later
     * title changes land on it. A null title keeps the screen's label; with showBack the toolbar
     * shows the up arrow, which goes back.
     */
    public final void setupToolbar(Toolbar toolbar, String title, boolean showBack) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (title != null) {
                actionBar.setTitle(title);
            }
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
        if (showBack) {
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
    }
}
