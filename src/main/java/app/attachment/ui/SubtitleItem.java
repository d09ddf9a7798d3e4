package app.attachment.ui;

import android.view.View;
import android.widget.TextView;

import com.pelvonor.quatedex.R;

import app.binding.TitleValueBinding;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * A list row showing a single line of text.
 */
public final class SubtitleItem extends sf.a_2 {

    public final String text;

    public SubtitleItem(String str) {
        this.text = str;
    }

    @Override
    public void i(ViewBinding viewHolder, int position) {
        TitleValueBinding binding = (TitleValueBinding) viewHolder;
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.valueView.setText(this.text);
    }

    @Override
    public ViewBinding j(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The root of item_subtitle_text must itself be a TextView, so the same view serves as
        // both root and value view.
        TextView textView = (TextView) view;
        return new TitleValueBinding(textView, textView);
    }

    @Override
    public int h() {
        return R.layout.item_subtitle_text;
    }
}
