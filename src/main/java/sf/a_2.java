package sf;

import android.view.View;

import com.xwray.groupie.viewbinding.BindableItem;

/**
 * The minified name of Groupie's BindableItem in this code: h() is getLayout(), j() is
 * initializeViewBinding() and i() is bind().
 */
public abstract class a_2 extends BindableItem<e1.a_2> {

    public abstract int h();

    public abstract e1.a_2 j(View view);

    public abstract void i(e1.a_2 binding, int position);

    @Override
    public int getLayout() {
        return h();
    }

    @Override
    protected e1.a_2 initializeViewBinding(View view) {
        return j(view);
    }

    @Override
    public void bind(e1.a_2 binding, int position) {
        i(binding, position);
    }
}
