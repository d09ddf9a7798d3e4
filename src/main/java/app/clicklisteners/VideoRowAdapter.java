/*
 * Groupie row that shows one FAQ section's videos inside a CustomBottomVideoView and picks a
 * layout by count: nothing for zero videos, a single thumbnail card for one, and a horizontal
 * carousel for several. bind first routes the view's click callback to onVideoClick. It then reads
 * the section's video list and the display size and sets up the view's inner binding, with every
 * access null-guarded. Carousel items reuse the view's click callback, and the single card's root
 * click goes through a ViewClickListener built from the view and the video.
 */
package app.clicklisteners;

import admin.injection.ViewClickListener;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.CustomBottomVideoViewBinding;
import app.binding.FaqVideoBinding;
import app.carousel.CarouselItemDelegate;
import app.carousel.HorizontalSpaceDecoration;
import app.error.ItemSizeCalculator;
import app.error.RoundedOutlineProvider;
import app.faq.model.FaqVideo;
import app.faq.model.FaqsInfo;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.faqs.video.CustomBottomVideoView;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.viewbinding.BindableItem;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoRowAdapter extends BindableItem<ViewBinding> {
    /**
     * Receives the video passed to the view's click callback.
     */
    public final Function1<FaqVideo, Unit> onVideoClick;
    /**
     * Given to the view, to each carousel item and to the single-thumbnail size calculation.
     */
    public final Point displaySize;
    /**
     * bind calls getVideos().size() without a null check, so the section and its video list must
     * both be non-null.
     */
    public final FaqsInfo section;

    public VideoRowAdapter(FaqsInfo faqsInfo, Point point, Function1<? super FaqVideo, Unit> function1) {
        this.section = faqsInfo;
        this.displaySize = point;
        this.onVideoClick = (Function1<FaqVideo, Unit>) function1;
    }

    @Override
    public void bind(ViewBinding binding, int i) {
        FaqVideoBinding faqVideoBinding = (FaqVideoBinding) binding;
        CustomBottomVideoView customBottomVideoView = faqVideoBinding.videoView;
        // Set before the carousel is built, because each carousel item copies getClickCallback()
        // when it is created. Setting it later would leave the items holding the previous
        // callback.
        customBottomVideoView.setClickCallback(new Function1() {
            @Override
            public Object invoke(Object object) {
                FaqVideo faqVideo = (FaqVideo) object;
                VideoRowAdapter.this.onVideoClick.invoke(faqVideo);
                return Unit.INSTANCE;
            }
        });
        List<FaqVideo> videos = this.section.getVideos();
        Point point = this.displaySize;
        customBottomVideoView.setDisplaySize(point);
        // The count picks the layout: 0 hides both views, 1 shows the single card, and 3, or any
        // count above 1, shows the carousel.
        int size = videos.size();
        CustomBottomVideoViewBinding viewBinding;
        if (size == 0) {
            // No videos: hide both the single video and the list
            viewBinding = customBottomVideoView.binding;
            AppUtils.hideView(viewBinding == null ? null : viewBinding.singleVideoLayout);
            viewBinding = customBottomVideoView.binding;
            AppUtils.hideView(viewBinding == null ? null : viewBinding.rvVideos);
        } else if (size != 1) {
            // Several videos: show them in a horizontal list
            viewBinding = customBottomVideoView.binding;
            AppUtils.hideView(viewBinding == null ? null : viewBinding.singleVideoLayout);
            viewBinding = customBottomVideoView.binding;
            AppUtils.showView(viewBinding == null ? null : viewBinding.rvVideos);
            // A new adapter on each bind, filled below with one CarouselItemDelegate per video.
            GroupAdapter itemAdapter = new GroupAdapter<>();
            viewBinding = customBottomVideoView.binding;
            RecyclerView recyclerView = viewBinding == null ? null : viewBinding.rvVideos;
            if (recyclerView != null) {
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(customBottomVideoView.getContext(), 0, false));
            }
            viewBinding = customBottomVideoView.binding;
            RecyclerView decoratedView;
            int itemDecorationCount;
            if (viewBinding != null && (decoratedView = viewBinding.rvVideos) != null) {
                itemDecorationCount = decoratedView.getItemDecorationCount();
            } else {
                itemDecorationCount = 0;
            }
            // Adding the gap only when the list has no decoration keeps rebinds of a recycled row
            // from stacking gaps. The gap is 16 dp in pixels: density 2.75 gives (int) 44.0 = 44
            // px.
            if (itemDecorationCount == 0) {
                viewBinding = customBottomVideoView.binding;
                if (viewBinding != null) {
                    RecyclerView spacedView = viewBinding.rvVideos;
                    if (spacedView != null) {
                        Context context2 = customBottomVideoView.getContext();
                        spacedView.addItemDecoration(new HorizontalSpaceDecoration((int) (context2.getResources().getDisplayMetrics().density * 16.0f)));
                    }
                }
            }
            viewBinding = customBottomVideoView.binding;
            RecyclerView recyclerView2 = viewBinding == null ? null : viewBinding.rvVideos;
            if (recyclerView2 != null) {
                // Turned off so the inner horizontal list does not take part in nested scrolling
                // with the outer list.
                recyclerView2.setNestedScrollingEnabled(false);
            }
            itemAdapter.clear();
            for (FaqVideo item : videos) {
                // Each item gets the video and the display size with a null callback argument; its
                // clickCallback field is then set straight from the view.
                CarouselItemDelegate carouselItemDelegate = new CarouselItemDelegate(item, point, null, 4);
                carouselItemDelegate.clickCallback = customBottomVideoView.getClickCallback();
                itemAdapter.add(carouselItemDelegate);
            }
            viewBinding = customBottomVideoView.binding;
            RecyclerView currentView;
            RecyclerView.Adapter adapter;
            Unit unit;
            // An existing adapter is replaced here and unit records that; otherwise unit stays
            // null and the branch below attaches itemAdapter. Either way the list ends up with
            // itemAdapter whenever rvVideos exists.
            if (viewBinding != null && (currentView = viewBinding.rvVideos) != null && (adapter = currentView.getAdapter()) != null) {
                currentView.setAdapter(itemAdapter);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // Attach the adapter only when the list has none yet
            if (unit == null) {
                viewBinding = customBottomVideoView.binding;
                RecyclerView recyclerView3 = viewBinding == null ? null : viewBinding.rvVideos;
                if (recyclerView3 != null) {
                    recyclerView3.setAdapter(itemAdapter);
                }
            }
        } else {
            // A single video: show its thumbnail and title
            viewBinding = customBottomVideoView.binding;
            AppUtils.showView(viewBinding == null ? null : viewBinding.singleVideoLayout);
            viewBinding = customBottomVideoView.binding;
            AppUtils.hideView(viewBinding == null ? null : viewBinding.rvVideos);
            // first() cannot fail here, because this branch runs only for exactly one video.
            FaqVideo video = CollectionsKt.first(videos);
            viewBinding = customBottomVideoView.binding;
            TextView textView = viewBinding == null ? null : viewBinding.tvTitle;
            if (textView != null) {
                textView.setText(video.getTitle());
            }
            viewBinding = customBottomVideoView.binding;
            ImageView imageView;
            ViewGroup.LayoutParams layoutParams;
            // Null when the binding or the thumbnail is missing; the size assignments below then
            // do nothing.
            if (viewBinding != null && (imageView = viewBinding.ivThumbnail) != null) {
                layoutParams = imageView.getLayoutParams();
            } else {
                layoutParams = null;
            }
            ItemSizeCalculator itemSizeCalculator = ItemSizeCalculator.INSTANCE;
            ViewGroup[] groups = new ViewGroup[2];
            viewBinding = customBottomVideoView.binding;
            groups[0] = viewBinding == null ? null : viewBinding.container;
            groups[1] = viewBinding == null ? null : viewBinding.singleVideoLayout;
            // The outer container and the single-video layout go to the calculator as a list, and
            // either entry may be null.
            List containers = CollectionsKt.listOf(groups);
            Context context3 = customBottomVideoView.getContext();
            // The view's margin is converted from dp to pixels first. The returned pair gives the
            // thumbnail height first and the width second.
            Pair computeItemSizes = ItemSizeCalculator.computeItemSizes$default(itemSizeCalculator, containers, point, 0.0f, 0.0f, 0.0f, itemSizeCalculator.dpToPx(context3, customBottomVideoView.getMargin()), 28);
            if (layoutParams != null) {
                layoutParams.height = ((Number) computeItemSizes.getFirst()).intValue();
            }
            if (layoutParams != null) {
                layoutParams.width = ((Number) computeItemSizes.getSecond()).intValue();
            }
            viewBinding = customBottomVideoView.binding;
            if (viewBinding != null) {
                ImageView imageView2 = viewBinding.ivThumbnail;
                if (imageView2 != null) {
                    // Editing layoutParams fields in place does not trigger a layout pass, so
                    // requestLayout applies the new height and width.
                    imageView2.requestLayout();
                }
            }
            viewBinding = customBottomVideoView.binding;
            if (viewBinding != null) {
                ImageView roundedView = viewBinding.ivThumbnail;
                if (roundedView != null) {
                    // Clipping to the outline makes the outline supplied by RoundedOutlineProvider
                    // crop the image.
                    roundedView.setClipToOutline(true);
                    Context context4 = roundedView.getContext();
                    roundedView.setOutlineProvider(new RoundedOutlineProvider(context4));
                }
            }
            viewBinding = customBottomVideoView.binding;
            if (viewBinding != null) {
                ImageView thumbnailView = viewBinding.ivThumbnail;
                // Glide loads a thumbnail address built from the video key, shows
                // ic_video_placeholder until the image arrives, and center-crops it into the view.
                // A null key is appended as the text "null".
                if (thumbnailView != null) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(thumbnailView.getContext())
                            .load(new StringBuilder("https://img.youtube.com/vi/").append((Object) video.getVideoKey())
                            .append("/0.jpg").toString()).placeholder(R.drawable.ic_video_placeholder)).centerCrop()).into(thumbnailView);
                }
            }
            viewBinding = customBottomVideoView.binding;
            if (viewBinding != null) {
                FrameLayout frameLayout = viewBinding.root;
                if (frameLayout != null) {
                    // The card's root click goes through a ViewClickListener built from the view
                    // and this video.
                    frameLayout.setOnClickListener(new ViewClickListener(customBottomVideoView, video));
                }
            }
        }
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        // Only the R.id.view child is required; if it is absent, the exception names its resource.
        CustomBottomVideoView customBottomVideoView = (CustomBottomVideoView) ViewBindings.findChildViewById(view, R.id.view);
        if (customBottomVideoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view)));
        }
        // The item layout's root must be a LinearLayout for this cast.
        return new FaqVideoBinding((LinearLayout) view, customBottomVideoView);
    }

    @Override
    public int getLayout() {
        return R.layout.item_bottom_videos_view;
    }
}
