package e1;

import android.view.View;

/** The minified name of androidx's ViewBinding in this code: b() is getRoot(). */
public interface a_2 extends androidx.viewbinding.ViewBinding {
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
