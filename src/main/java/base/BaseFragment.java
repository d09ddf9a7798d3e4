package base;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * The base of the app's fragments (the Hilt bases extend it).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Makes this fragment's toolbar the host screen's action bar (see BaseActivity.setupToolbar);
     * the host must be a BaseActivity.
     */
    public final void setupToolbar(Toolbar toolbar, String title, boolean showBack) {
        ((BaseActivity) requireActivity()).setupToolbar(toolbar, title, showBack);
    }
}
