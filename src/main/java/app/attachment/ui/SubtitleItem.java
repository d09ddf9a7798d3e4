/*
 * A Groupie list row that shows one fixed string in a layout whose root is itself a TextView.
 */
package app.attachment.ui;

import android.view.View;
import android.widget.TextView;

import com.pelvonor.quatedex.R;

import app.binding.TitleValueBinding;
import androidx.viewbinding.ViewBinding;
import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class SubtitleItem extends BindableItem<ViewBinding> {

    public final String text;

    public SubtitleItem(String str) {
        this.text = str;
    }

    @Override
    public void bind(ViewBinding viewHolder, int position) {
        TitleValueBinding binding = (TitleValueBinding) viewHolder;
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.valueView.setText(this.text);
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The inflated root must be a TextView; it serves as both the binding's root and its value
        // view.
        TextView textView = (TextView) view;
        return new TitleValueBinding(textView, textView);
    }

    @Override
    public int getLayout() {
        return R.layout.item_subtitle_text;
    }
}
