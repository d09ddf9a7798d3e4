/*
 * Groupie list item that draws a blank spacer: initializeViewBinding wraps the root FrameLayout,
 * and bind applies the stored background color and converts the stored dp height to pixels on each
 * bind.
 */
package app.attachment.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvonor.quatedex.R;

import app.binding.SplitContainerBinding;
import app.util2.NullChecks;
import app.util.AppUtils;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import com.xwray.groupie.viewbinding.BindableItem;

public final class SpaceItemDelegate extends BindableItem {

    /**
     * Color resource id, resolved against the view's context in bind.
     */
    public final int backgroundColorRes;

    public final float heightDp;

    @Override
    public int getLayout() {
        return R.layout.item_space;
    }

    @Override
    public void bind(ViewBinding viewBinding, int i) {
        // initializeViewBinding always returns a SplitContainerBinding, so this cast holds for bindings
        // this item creates.
        SplitContainerBinding splitContainerBinding = (SplitContainerBinding) viewBinding;
        NullChecks.checkParameterNotNull(splitContainerBinding, "viewBinding");
        FrameLayout frameLayout = splitContainerBinding.endContainer;
        frameLayout.setBackgroundColor(ContextCompat.getColor(frameLayout.getContext(), this.backgroundColorRes));
        ViewGroup.LayoutParams layoutParams = splitContainerBinding.endContainer.getLayoutParams();
        float heightDp = this.heightDp;
        Context context = splitContainerBinding.endContainer.getContext();
        NullChecks.checkNotNullMessage(context, "holder.context");
        // The cast truncates the converted value, so a fractional pixel result such as 16.5
        // becomes 16.
        layoutParams.height = (int) AppUtils.dpToPixels(heightDp, context);
        // The height is changed on the existing LayoutParams object, so requestLayout is what
        // makes the view take the new size.
        splitContainerBinding.endContainer.requestLayout();
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        NullChecks.checkParameterNotNull(view, "view");
        FrameLayout frameLayout = (FrameLayout) view;
        // One FrameLayout serves as both root and endContainer, so bind resizes the item's root
        // view; a layout whose root is not a FrameLayout fails this cast.
        return new SplitContainerBinding(frameLayout, frameLayout);
    }

    // Bits of i2 mark which arguments fall back to their defaults
    public SpaceItemDelegate(int i, float f, int i2) {
        // Example: i2 = 3 gives colorBackground and 8 dp, i2 = 2 keeps the passed color but uses 8
        // dp, and i2 = 0 keeps both arguments.
        i = (i2 & 1) != 0 ? R.color.colorBackground : i;
        f = (i2 & 2) != 0 ? 8.0f : f;
        this.backgroundColorRes = i;
        this.heightDp = f;
    }
}
