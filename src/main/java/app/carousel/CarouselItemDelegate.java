/*
 * Turns a FaqVideo into a Groupie list item that draws one of two layouts, picked by viewType: 0
 * gives the carousel video card, and any other value gives the FAQ question-response layout.
 * getLayout picks the layout resource, initializeViewBinding wraps the inflated view in the
 * matching binding class, and bind fills that binding, so all three branch on the same field. Both
 * layouts load a thumbnail with Glide from the item's video key, using a placeholder and a center
 * crop. The clickable view gets a click dispatcher built with this item. Only the video layout
 * uses the display size, to size its image.
 */
package app.carousel;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.CarouselVideoBinding;
import app.binding.FaqQuestionResponseBinding;

import app.util2.NullChecks;

import app.clicklisteners.ClickDispatcher;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvonor.quatedex.R;

import kotlin.Pair;
import kotlin.Unit;

import app.faq.model.FaqVideo;

import kotlin.jvm.functions.Function1;

import app.error.ItemSizeCalculator;
import app.error.RoundedOutlineProvider;



import app.util.AppUtils;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xwray.groupie.viewbinding.BindableItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class CarouselItemDelegate extends BindableItem {
    /**
     * Passed to the size calculator when the video layout is bound; every constructor path
     * requires it to be non-null.
     */
    public final Point displaySize;
    /**
     * Left null by the four-argument constructor; only view type 1 requires it to be non-null.
     */
    public Function1<? super FaqVideo, Unit> clickCallback;
    /**
     * May be null for type 0, where bind uses a null title and key instead. The FAQ branch of bind
     * calls getVideoKey on it with no null test, so that layout needs an item.
     */
    public final FaqVideo item;
    /**
     * Public and mutable, but getLayout, initializeViewBinding and bind must all see the same
     * value, or bind casts the binding to the wrong class.
     */
    public int viewType;

    /**
     * Equals the literal 0 that getLayout, initializeViewBinding and bind switch on.
     */
    public static final int VIEW_TYPE_VIDEO = 0;

    /**
     * The marker argument is ignored. Type 1 requires item, display size and callback to be
     * non-null, and every other type requires only the display size.
     */
    public CarouselItemDelegate(FaqVideo item, Point displaySize, Function1<? super FaqVideo, Unit> clickCallback, int viewType, DefaultConstructorMarker marker) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                NullChecks.checkParameterNotNull(item, "data");
                NullChecks.checkParameterNotNull(displaySize, "displaySize");
                NullChecks.checkParameterNotNull(clickCallback, "clickCallback");
                this.item = item;
                this.displaySize = displaySize;
                this.clickCallback = clickCallback;
                return;
            default:
                NullChecks.checkParameterNotNull(displaySize, "displaySize");
                this.item = item;
                this.displaySize = displaySize;
                this.clickCallback = clickCallback;
                return;
        }
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The binding must be of the class that initializeViewBinding built for the same viewType, or
        // the cast below throws.
        switch (this.viewType) {
            case 0:
                CarouselVideoBinding carouselVideoBinding = (CarouselVideoBinding) viewBinding;
                NullChecks.checkParameterNotNull(carouselVideoBinding, "binding");
                // A null item shows an empty title instead of failing.
                carouselVideoBinding.tvText.setText(this.item == null ? null : this.item.getTitle());
                ViewGroup.LayoutParams layoutParams = carouselVideoBinding.ivImage.getLayoutParams();
                // The calculator gets the card's holder and the display size. The first value of
                // the returned pair becomes the image height and the second the width.
                Pair itemSize = ItemSizeCalculator.computeItemSizes$default(ItemSizeCalculator.INSTANCE, CollectionsKt.listOf(carouselVideoBinding.holder), this.displaySize, 0.0f, 0.0f, 0.7f, 0.0f, 44);
                layoutParams.height = ((Number) itemSize.getFirst()).intValue();
                layoutParams.width = ((Number) itemSize.getSecond()).intValue();
                // Needed so the changed height and width take effect in the next layout pass.
                carouselVideoBinding.ivImage.requestLayout();
                // Clipping uses the outline from the provider set just below, so the image is
                // drawn only inside that outline.
                carouselVideoBinding.ivImage.setClipToOutline(true);
                ImageView imageView = carouselVideoBinding.ivImage;
                Context context = imageView.getContext();
                NullChecks.checkNotNullMessage(context, "ivImage.context");
                // The provider is built from the image view's own context, which must be non-null.
                imageView.setOutlineProvider(new RoundedOutlineProvider(context));
                ((RequestBuilder) ((RequestBuilder) Glide.with(carouselVideoBinding.ivImage.getContext()).load("https://img.youtube.com/vi/" + (this.item != null ? this.item.getVideoKey() : null) + "/0.jpg").placeholder(R.drawable.ic_video_placeholder)).centerCrop()).into(carouselVideoBinding.ivImage);
                // The play icon is shown on every bind of the video card.
                AppUtils.showView(carouselVideoBinding.ivVideoPlay);
                // The whole card holder, not just the image, takes the click.
                carouselVideoBinding.holder.setOnClickListener(new app.carousel.ClickDispatcher(this));
                return;
            default:
                FaqQuestionResponseBinding faqQuestionResponseBinding = (FaqQuestionResponseBinding) viewBinding;
                NullChecks.checkParameterNotNull(faqQuestionResponseBinding, "binding");
                // A non-blank key shows the thumbnail and the play icon. A null, empty or
                // whitespace-only key hides the thumbnail, the play icon, the holder and the
                // title.
                String videoKey = this.item.getVideoKey();
                if (!(videoKey == null || StringsKt.isBlank(videoKey))) {
                    // The holder and the title are hidden in both branches, so this layout shows
                    // at most the thumbnail and the play icon.
                    AppUtils.hideView(faqQuestionResponseBinding.holder);
                    AppUtils.showView(faqQuestionResponseBinding.ivVideo);
                    AppUtils.hideView(faqQuestionResponseBinding.tvTitle);
                    AppUtils.showView(faqQuestionResponseBinding.ivVideo);
                    AppUtils.showView(faqQuestionResponseBinding.ivVideoPlay);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(faqQuestionResponseBinding.root.getContext()).load("https://img.youtube.com/vi/" + this.item.getVideoKey() + "/0.jpg").placeholder(R.drawable.ic_video_placeholder)).centerCrop()).into(faqQuestionResponseBinding.ivVideo);
                    // In this layout the thumbnail itself, not the holder, carries the click.
                    faqQuestionResponseBinding.ivVideo.setOnClickListener(new ClickDispatcher(this));
                } else {
                    AppUtils.hideView(faqQuestionResponseBinding.holder);
                    AppUtils.hideView(faqQuestionResponseBinding.ivVideo);
                    AppUtils.hideView(faqQuestionResponseBinding.tvTitle);
                    AppUtils.hideView(faqQuestionResponseBinding.ivVideoPlay);
                }
                return;
        }
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        // Holds the ID of the first required child that is not found. Children are looked up in a
        // fixed order, and the first miss stops the search, so only that child is named in the
        // exception.
        int missingId;
        switch (this.viewType) {
            case 0:
                NullChecks.checkParameterNotNull(view, "p0");
                // In the video layout the root LinearLayout fills both of the binding's first two
                // view slots, and bind uses it as the holder.
                LinearLayout linearLayout = (LinearLayout) view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video_play);
                    if (imageView2 != null) {
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_play_video);
                        if (textView != null) {
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
                            if (textView2 != null) {
                                return new CarouselVideoBinding(linearLayout, linearLayout, imageView, imageView2, textView, textView2);
                            }
                            missingId = R.id.tv_text;
                        } else {
                            missingId = R.id.tv_play_video;
                        }
                    } else {
                        missingId = R.id.iv_video_play;
                    }
                } else {
                    missingId = R.id.iv_image;
                }
                // The message holds the resource name of the missing view, which the view's
                // resources supply.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            default:
                NullChecks.checkParameterNotNull(view, "p0");
                // Here the holder is a child. The root is cast to FrameLayout only when the
                // binding is built.
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.holder);
                if (linearLayout2 != null) {
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video);
                    if (imageView3 != null) {
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video_play);
                        if (imageView4 != null) {
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (textView3 != null) {
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                                if (viewPager2 != null) {
                                    // The binding needs the holder, both images, the title and the
                                    // view pager together. If any of them is missing, it is not
                                    // built.
                                    return new FaqQuestionResponseBinding((FrameLayout) view, linearLayout2, imageView3, imageView4, textView3, viewPager2);
                                }
                                missingId = R.id.view_pager;
                            } else {
                                missingId = R.id.tv_title;
                            }
                        } else {
                            missingId = R.id.iv_video_play;
                        }
                    } else {
                        missingId = R.id.iv_video;
                    }
                } else {
                    missingId = R.id.holder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public int getLayout() {
        // Must stay in step with initializeViewBinding: type 0 inflates the video layout, and any other
        // type inflates the FAQ layout.
        switch (this.viewType) {
            case 0:
                return R.layout.item_carousel_video;
            default:
                return R.layout.item_faq_question_response;
        }
    }

    // Default-argument constructor: no click callback, video view type.
    public CarouselItemDelegate(FaqVideo faqVideo, Point point, Function1 function1, int mask) {
        // The function and mask arguments are discarded.
        this(faqVideo, point, null, 0, null);
    }
}
