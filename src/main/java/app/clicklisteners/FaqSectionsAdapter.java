/*
 * Groupie row that fills a nested vertical RecyclerView with one collapsible entry per FAQ video,
 * across all sections. bind wraps each video in an ExpandableGroup headed by a FaqTitleItem, with
 * a CarouselItemDelegate as its child. It gathers the groups and separator rows into one Section,
 * then adds that Section and a bottom spacer to a newly built GroupAdapter. A carousel click
 * reaches onVideoClick with the owning section's category and the clicked video.
 */
package app.clicklisteners;

import android.graphics.Point;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SpaceItemDelegate;
import app.binding.DualRecyclerBinding;
import app.carousel.CarouselItemDelegate;
import app.faq.model.FaqVideo;
import app.faq.model.FaqsInfo;
import app.util.AppUtils;
import com.pelvonor.quatedex.R;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Lazy;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.Section;
import com.xwray.groupie.Item;
import com.xwray.groupie.viewbinding.BindableItem;
import androidx.viewbinding.ViewBinding;

public final class FaqSectionsAdapter extends BindableItem<ViewBinding> {
    public final Point displaySize;
    /**
     * Called with the category of the section the clicked video came from, then with the video
     * itself.
     */
    public final Function2<String, FaqVideo, Unit> onVideoClick;
    /**
     * May be null; bind then shows only the spacer.
     */
    public final List<FaqsInfo> sections;

    public FaqSectionsAdapter(List<FaqsInfo> list, Point point, Function2<? super String, ? super FaqVideo, Unit> function2) {
        this.sections = list;
        this.displaySize = point;
        this.onVideoClick = (Function2<String, FaqVideo, Unit>) function2;
    }

    @Override
    public void bind(ViewBinding binding, int i) {
        DualRecyclerBinding dualRecyclerBinding = (DualRecyclerBinding) binding;
        // Each bind gets a new lazy holder, so the adapter built by SectionAdapterFactory is not
        // reused from an earlier bind.
        Lazy createLazy = AppUtils.createLazy(SectionAdapterFactory.INSTANCE);
        dualRecyclerBinding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(dualRecyclerBinding.secondRecyclerView.getContext()));
        List<FaqsInfo> list = this.sections;
        Section section = new Section();
        int size = list == null ? 0 : list.size();
        int i2 = 0;
        while (i2 < size) {
            int i3 = i2 + 1;
            // Final so the click callback below can capture this section and read its category
            // when tapped.
            final FaqsInfo faqsInfo;
            if (list == null) {
                faqsInfo = null;
            } else {
                faqsInfo = list.get(i2);
            }
            // Null sections and sections with a null video list add nothing.
            if (faqsInfo != null) {
                List<FaqVideo> videos = faqsInfo.getVideos();
                if (videos != null) {
                    for (FaqVideo faqVideo : videos) {
                        // The header's click action is NoOpAction. Groupie's ExpandableGroup
                        // constructor hands itself to the header through setExpandableGroup, which
                        // FaqTitleItem.bind relies on.
                        ExpandableGroup expandableGroup = new ExpandableGroup(new FaqTitleItem(faqVideo, NoOpAction.INSTANCE));
                        Item carouselItem = new CarouselItemDelegate(faqVideo, this.displaySize, new Function1() {
                            @Override
                            public Object invoke(Object object) {
                                FaqVideo clickedVideo = (FaqVideo) object;
                                FaqSectionsAdapter.this.onVideoClick.invoke(faqsInfo.getCategory(), clickedVideo);
                                return Unit.INSTANCE;
                            }
                        }, 1, null);
                        // An already expanded group reports the inserted child right away
                        expandableGroup.add(carouselItem);
                        section.add(expandableGroup);
                        // The check uses the section index, not the video index. Every video of a
                        // non-last section is followed by a separator row, and the last section's
                        // videos get none. With sections of 2 and 1 videos the order is group,
                        // row, group, row, group.
                        if (i2 != size - 1) {
                            section.add(new OverviewRowItem(Integer.valueOf(0)));
                        }
                    }
                }
            }
            i2 = i3;
        }
        ((GroupAdapter) createLazy.getValue()).add(section);
        ((GroupAdapter) createLazy.getValue()).add(new SpaceItemDelegate(0, 24.0f, 1));
        dualRecyclerBinding.secondRecyclerView.setAdapter((GroupAdapter) createLazy.getValue());
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        RecyclerView recyclerView = (RecyclerView) view;
        // The one RecyclerView serves as both the binding root and its inner list.
        return new DualRecyclerBinding(recyclerView, recyclerView);
    }

    @Override
    public int getLayout() {
        return R.layout.item_recycler_view;
    }
}
