/*
 * Builds a groupie list row in one of two modes chosen by the constructor. getLayout picks the
 * layout, initializeViewBinding looks up that layout's views into a binding, and bind fills it,
 * each switching on viewType. Mode 0 shows title, subtitle and amount strings plus a signed value
 * whose sign picks the color and the formatter. Mode 1 shows a styled title row with a click
 * listener and an optional background.
 */
package app.attachment.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ReportEntryBinding;
import app.binding.TextRowBinding;
import app.util.AppUtils;
import androidx.core.widget.TextViewCompat;
import androidx.core.content.ContextCompat;
import com.xwray.groupie.viewbinding.BindableItem;
import kotlin.jvm.functions.Function0;

/**
 * Row with two modes fixed by the constructor. Mode 0 holds strings in subtitle and amount and a
 * signed number in colorResId. Mode 1 holds a Function0 in subtitle, a text style in colorResId and
 * an Integer in amount. bind casts the Object fields by viewType, so they must match the
 * constructor used.
 */
public final class ReportEntryItem extends BindableItem {
    /**
     * Same value as the viewType set by the string constructor.
     */
    public static final int VIEW_TYPE_DEFAULT = 0;
    public final String title;
    public final Object subtitle;
    public final Integer colorResId;
    public final Object amount;
    /**
     * Read by getLayout, initializeViewBinding and bind; all three must see the same value for one
     * binding, or bind casts it to the wrong type.
     */
    public int viewType;

    /**
     * Mode 0 constructor; bind reads the four fields as given, treating a null colorResId as 0 for
     * the sign test.
     */
    public ReportEntryItem(final String title, final String subtitle, final String amount, final Integer colorResId) {
        super();
        this.viewType = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.colorResId = colorResId;
    }

    /**
     * Mode 1 constructor; the callback may be null, and a null colorResId or amount falls back to
     * the default text style or leaves the background unset in bind.
     */
    public ReportEntryItem(final String title, final Function0 callback, final Integer colorResId, final Integer amount) {
        super();
        this.viewType = 1;
        this.title = title;
        this.subtitle = callback;
        this.colorResId = colorResId;
        this.amount = amount;
    }

    public ReportEntryItem(final String title, final Function0 callback, final Integer colorResId, final Integer amount, final int n) {
        // Bit 0x2 of n replaces callback with null, so n = 2 drops it and n = 0 keeps it. The
        // colorResId and amount arguments are passed on as given.
        this(title, (n & 0x2) != 0x0 ? null : callback, colorResId, amount);
    }

    @Override
    public void bind(final ViewBinding viewBinding, final int n) {
        switch (this.viewType) {
            default: {
                final TextRowBinding textRowBinding = (TextRowBinding) viewBinding;
                textRowBinding.titleText.setText(this.title);
                // colorResId is used as a text appearance style here; null falls back to
                // TextAppearance_AppTheme_Body_Regular.
                TextViewCompat.setTextAppearance(textRowBinding.titleText, (this.colorResId == null) ? R.style.TextAppearance_AppTheme_Body_Regular : this.colorResId);
                // A new ViewClickListener is set on each bind, replacing any listener left on a
                // recycled view.
                textRowBinding.root.setOnClickListener(new ViewClickListener(this));
                // amount is a drawable resource in this mode; when it is null, setBackground is
                // not called and the current background stays.
                if ((Integer) this.amount != null) {
                    textRowBinding.root.setBackground(ContextCompat.getDrawable(textRowBinding.root.getContext(), (Integer) this.amount));
                }
                return;
            }
            case 0: {
                final ReportEntryBinding reportEntryBinding2 = (ReportEntryBinding) viewBinding;
                reportEntryBinding2.titleText.setText(this.title);
                reportEntryBinding2.subtitleText.setText((String) this.subtitle);
                reportEntryBinding2.amountText.setText((String) this.amount);
                Double value4 = null;
                // A null colorResId counts as 0 here, so it takes the red branch and the formatter
                // receives a null value.
                final int intValue2 = (this.colorResId == null) ? 0 : this.colorResId;
                // Example: colorResId 1500 is non-negative, so the text is red and -1500.0 is
                // passed to formatPaiseAsCurrency with true; colorResId -200 skips this block,
                // turns green, and -200.0 is passed to formatPaiseAsCurrencyWithFlags with false
                // and 4.
                if (intValue2 >= 0) {
                    reportEntryBinding2.amountValueText.setTextColor(ContextCompat.getColor(reportEntryBinding2.root.getContext(), R.color.red_primary));
                    final TextView amountValueText3 = reportEntryBinding2.amountValueText;
                    final Context context3 = reportEntryBinding2.root.getContext();

                    Double value3 = null;
                    if (this.colorResId != null) {
                        // The multiplication is done on a double, so Integer.MIN_VALUE becomes
                        // 2147483648.0 without int overflow.
                        value3 = Double.valueOf((double) this.colorResId * -1);
                    }
                    amountValueText3.setText(AppUtils.formatPaiseAsCurrency(context3, value3, true));
                    return;
                }
                // Reached only for negative values, which are passed on unchanged.
                reportEntryBinding2.amountValueText.setTextColor(ContextCompat.getColor(reportEntryBinding2.root.getContext(), R.color.green_primary));
                final TextView amountValueText4 = reportEntryBinding2.amountValueText;
                final Context context4 = reportEntryBinding2.root.getContext();
                if (this.colorResId != null) {
                    value4 = Double.valueOf((double) this.colorResId);
                }
                amountValueText4.setText(AppUtils.formatPaiseAsCurrencyWithFlags(context4, value4, false, 4));
                return;
            }
        }
    }

    @Override
    public ViewBinding initializeViewBinding(final View view) {
        switch (this.viewType) {
            default: {
                // The root must be a LinearLayout holding a TextView with com.facebook.R.id.title;
                // otherwise the cast throws or a NullPointerException names the missing id.
                final TextView viewById = (TextView) ViewBindings.findChildViewById(view, com.facebook.R.id.title);

                if (viewById != null) {
                    return new TextRowBinding((LinearLayout) view, viewById);
                }

                final String resourceName = view.getResources().getResourceName(com.facebook.R.id.title);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 0: {
                // Tracks the id that was not found, for the error message
                int missingId = R.id.divider_1;
                // missingId is set to each id before it is searched, so the exception names the
                // first of the eight views not found.
                final View viewById2 = ViewBindings.findChildViewById(view, R.id.divider_1);
                if (viewById2 != null) {
                    missingId = R.id.divider_2;
                    final View viewById3 = ViewBindings.findChildViewById(view, R.id.divider_2);
                    if (viewById3 != null) {
                        missingId = R.id.guideline_left;
                        final Guideline viewById4 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_left);
                        if (viewById4 != null) {
                            missingId = R.id.guideline_right;
                            final Guideline viewById5 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_right);
                            if (viewById5 != null) {
                                missingId = R.id.tv_title;
                                final TextView viewById6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (viewById6 != null) {
                                    missingId = R.id.tv_value_1;
                                    final TextView viewById7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_1);
                                    if (viewById7 != null) {
                                        missingId = R.id.tv_value_2;
                                        final TextView viewById8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_2);
                                        if (viewById8 != null) {
                                            missingId = R.id.tv_value_3;
                                            final TextView viewById9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_3);
                                            if (viewById9 != null) {
                                                // Reached only when all eight views exist; they are
                                                // passed in lookup order and the root is cast to
                                                // ConstraintLayout.
                                                return new ReportEntryBinding((ConstraintLayout) view, viewById2, viewById3, viewById4, viewById5, viewById6, viewById7, viewById8, viewById9);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                final String resourceName2 = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
        }
    }

    @Override
    public int getLayout() {
        // Mode 0 uses item_customer_vendor_report. Every other type uses item_title_card, which
        // initializeViewBinding binds as a TextRowBinding.
        switch (this.viewType) {
            case 0: {
                return R.layout.item_customer_vendor_report;
            }
            default: {
                return R.layout.item_title_card;
            }
        }
    }
}
