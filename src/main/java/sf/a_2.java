package sf;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

/**
 * The minified name of Groupie's BindableItem in this code: h() is getLayout(), j() is
 * initializeViewBinding() and i() is bind().
 */
public abstract class a_2 extends BindableItem<ViewBinding> {

    public abstract int h();

    public abstract ViewBinding j(View view);

    public abstract void i(ViewBinding binding, int position);

    @Override
    public int getLayout() {
        return h();
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        return j(view);
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        i(binding, position);
    }
}
