package app.clicklisteners;

import app.faq.model.FaqVideo;
import app.faq.model.FaqsInfo;
import com.pelvonor.quatedex.faqs.view.FaqActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FaqItemClickAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FaqActivity activity;
    public final FaqsInfo info;

    public FaqItemClickAction(FaqActivity faqActivity, FaqsInfo info) {
        super(1);
        this.activity = faqActivity;
        this.info = info;
    }

    @Override
    public Unit invoke(Object object) {
        // The argument must be a FaqVideo, or the cast throws. info must not be null. The video
        // sheet gets this section's category with the clicked video's title and key.
        FaqVideo faqVideo = (FaqVideo) object;
        FaqActivity.showVideoSheet(activity, info.getCategory(), faqVideo.getTitle(), faqVideo.getVideoKey());
        return Unit.INSTANCE;
    }
}
