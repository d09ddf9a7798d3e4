/*
 * Header row for one FAQ video inside an ExpandableGroup. bind shows the video title, turns the
 * accordion arrow to match the group's expanded state, and attaches to the row a ViewClickListener
 * built from the item and its binding. Groupie's ExpandableGroup passes itself in through
 * setExpandableGroup when it takes this item as its header.
 */
package app.clicklisteners;

import admin.injection.ViewClickListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.binding.ImageTextFrameBinding;
import app.faq.model.FaqVideo;
import com.pelvonor.quatedex.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;
import com.xwray.groupie.viewbinding.BindableItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Header row of a collapsible video group. a() must supply the group before binding, because bind()
 * reads group.b without a null check.
 */
public final class FaqTitleItem extends BindableItem<ViewBinding> implements ExpandableItem {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stored click action; FaqSectionsAdapter supplies NoOpAction.
     */
    public final Function0<Unit> onClick;
    public final FaqVideo video;
    public ExpandableGroup expandableGroup;

    public FaqTitleItem(FaqVideo faqVideo, Function0<Unit> callback) {
        this.video = faqVideo;
        this.onClick = callback;
    }

    @Override
    public void setExpandableGroup(ExpandableGroup group) {
        this.expandableGroup = group;
    }

    @Override
    public void bind(ViewBinding binding, int i) {
        ImageTextFrameBinding imageTextFrameBinding = (ImageTextFrameBinding) binding;
        imageTextFrameBinding.textView.setText(this.video.getTitle());
        ImageView imageView = imageTextFrameBinding.imageView;
        ExpandableGroup group = this.expandableGroup;
        // Accordion arrow points down while the group is expanded
        imageView.setRotation(group.isExpanded() ? 90.0f : 0.0f);
        // A new listener on each bind replaces the one left on a recycled row.
        imageTextFrameBinding.root.setOnClickListener(new ViewClickListener(this, imageTextFrameBinding));
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        // missingId follows the lookup in progress. The exception names img_accordion when the
        // image is absent, and names tv_title only when the image exists but the text view does
        // not.
        int missingId = R.id.img_accordion;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_accordion);
        if (imageView != null) {
            missingId = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (textView != null) {
                return new ImageTextFrameBinding((FrameLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getLayout() {
        return R.layout.item_faq_title;
    }
}
