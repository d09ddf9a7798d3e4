package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.pelvonor.quatedex.faqs.video.CustomBottomVideoView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a LinearLayout root with its CustomBottomVideoView. getRoot() returns the root, and the caller
 * supplies both views.
 */
public final class FaqVideoBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomBottomVideoView videoView;

    public FaqVideoBinding(LinearLayout linearLayout, CustomBottomVideoView customBottomVideoView) {
        this.root = linearLayout;
        this.videoView = customBottomVideoView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
