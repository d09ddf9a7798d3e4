package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.baseui.binding.AppBarBinding;

import androidx.viewbinding.ViewBinding;

/**
 * inputField is the root returned by getRoot(). header is a nested AppBarBinding, so its views are
 * reached through that object.
 */
public final class ListScreenBinding implements ViewBinding {
    public final AppBarBinding header;
    public final ConstraintLayout inputField;
    public final RecyclerView recyclerView;

    public ListScreenBinding(ConstraintLayout constraintLayout, AppBarBinding appBarBinding, RecyclerView recyclerView2) {
        this.inputField = constraintLayout;
        this.header = appBarBinding;
        this.recyclerView = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.inputField;
    }
}
