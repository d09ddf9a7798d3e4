package app.clicklisteners;

import app.faq.model.FaqVideo;
import app.faq.model.FaqsInfo;
import app.faq.model.FaqsResponse;
import com.pelvonor.quatedex.faqs.view.FaqActivity;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class SupportContactAction extends Lambda<Unit> implements Function0<Unit> {
    public final FaqActivity activity;
    public final FaqsResponse response;

    public SupportContactAction(FaqActivity faqActivity, FaqsResponse lang) {
        super(0);
        this.activity = faqActivity;
        this.response = lang;
    }

    /**
     * Opens the video sheet with the response's category and the title and video key of its
     * first video.
     */
    @Override
    public Unit invoke() {
        FaqActivity faqActivity = this.activity;
        FaqsInfo info = response.getInfo();
        String videoKey = null;
        String category = info == null ? null : info.getCategory();
        FaqsInfo info2 = response.getInfo();
        List<FaqVideo> videos;
        FaqVideo firstVideo;
        String title;
        // A null info, a null video list or a null first entry leaves title null. The video key
        // below is guarded the same way, and the sheet still opens.
        if (info2 != null && (videos = info2.getVideos()) != null && (firstVideo = CollectionsKt.getOrNull(videos, 0)) != null) {
            title = firstVideo.getTitle();
        } else {
            title = null;
        }
        FaqsInfo info3 = response.getInfo();
        if (info3 != null) {
            List<FaqVideo> videos2 = info3.getVideos();
            if (videos2 != null) {
                FaqVideo video = CollectionsKt.getOrNull(videos2, 0);
                if (video != null) {
                    videoKey = video.getVideoKey();
                }
            }
        }
        FaqActivity.showVideoSheet(faqActivity, category, title, videoKey);
        return Unit.INSTANCE;
    }
}
