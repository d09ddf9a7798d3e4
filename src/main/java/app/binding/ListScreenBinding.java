package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.baseui.binding.AppBarBinding;

import e1.a_2;

/**
 * inputField is the root returned by b(). header is a nested AppBarBinding, so its views are
 * reached through that object.
 */
public final class ListScreenBinding implements a_2 {
    public final AppBarBinding header;
    public final ConstraintLayout inputField;
    public final RecyclerView recyclerView;

    public ListScreenBinding(ConstraintLayout constraintLayout, AppBarBinding appBarBinding, RecyclerView recyclerView2) {
        this.inputField = constraintLayout;
        this.header = appBarBinding;
        this.recyclerView = recyclerView2;
    }

    @Override
    public View b() {
        return this.inputField;
    }
}
