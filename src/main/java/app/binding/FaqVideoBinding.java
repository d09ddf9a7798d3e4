package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.pelvonor.quatedex.faqs.video.CustomBottomVideoView;

import e1.a_2;

/**
 * Pairs a LinearLayout root with its CustomBottomVideoView. b() returns the root, and the caller
 * supplies both views.
 */
public final class FaqVideoBinding implements a_2 {
    public final LinearLayout root;
    public final CustomBottomVideoView videoView;

    public FaqVideoBinding(LinearLayout linearLayout, CustomBottomVideoView customBottomVideoView) {
        this.root = linearLayout;
        this.videoView = customBottomVideoView;
    }

    @Override
    public View b() {
        return this.root;
    }
}
