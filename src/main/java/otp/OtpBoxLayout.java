/*
 * Builds one box of an OTP entry: a FrameLayout holding a centred TextView and, when bar_enabled
 * is set, a bar View along the bottom. The constructor reads the whole look from the OtpTextView
 * styleable attributes, falling back to built-in colours and sizes, and keeps the per-state
 * backgrounds and bar colours in fields. Afterwards setText shows either the digit or, when
 * hide_otp is on, a masking background, and setViewState switches box background and bar colour
 * together among the states -1, 0, 1 and 2.
 */
package otp;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.aabhasjindal.otptextview.R;
import androidx.core.content.res.ResourcesCompat;


public final class OtpBoxLayout extends FrameLayout {
    /**
     * Stays null unless bar_enabled was true, which is why every use of it is null-checked.
     */
    public View barView;
    public TextView otpTextView;
    /**
     * These four hold resource ids that setViewState passes to setBackgroundResource, one for each
     * state.
     */
    public int boxBackgroundActive;
    public int boxBackgroundInactive;
    public int boxBackgroundSuccess;
    public int boxBackgroundError;
    /**
     * Background applied to the text view in place of a digit when hideOtp is on; it defaults to
     * bg_pin.
     */
    public int hideOtpDrawable;
    /**
     * These four are resolved colour ints, not resource ids, and are applied with
     * setBackgroundColor.
     */
    public int barActiveColor;
    public int barInactiveColor;
    public int barErrorColor;
    public int barSuccessColor;
    public boolean hideOtp;
    /**
     * Value read from the transparent colour, used as the text view background when a hidden box
     * receives an empty string.
     */
    public int emptyBackground;

    public OtpBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be released with recycle once every attribute has been read.
        TypedArray styles = getContext().obtainStyledAttributes(attrs, R.styleable.OtpTextView);
        Context context2 = getContext();
        Resources r = context2.getResources();
        // 2dp becomes pixels and is truncated before widening back to float, so at density 2.75
        // the 5.5 px result becomes 5 px.
        float barHeightDefault = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f,
                r.getDisplayMetrics());
        Context context3 = getContext();
        Resources r2 = context3.getResources();
        // Default text size of 24dp already converted to pixels, for example 72 px at density 3.
        float textSizeDefault = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f,
                r2.getDisplayMetrics());
        int textColor = styles.getColor(R.styleable.OtpTextView_android_textColor,
                ResourcesCompat.getColor(getContext().getResources(), R.color.black, null));
        float barHeight = styles.getDimension(R.styleable.OtpTextView_bar_height, barHeightDefault);
        int resourceId = R.styleable.OtpTextView_bar_margin;
        Context context4 = getContext();
        Resources r3 = context4.getResources();
        // Defaults to 0 px, so leaving bar_margin unset keeps the per-side margins in effect.
        float barMargin = styles.getDimension(resourceId, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, r3.getDisplayMetrics()));
        int resourceId2 = R.styleable.OtpTextView_bar_margin_bottom;
        // The per-side defaults are 2 raw pixels, not converted from dp as the bar height is.
        float defaultBarMargin = 2;
        float barMarginBottom = styles.getDimension(resourceId2, defaultBarMargin);
        int resourceId3 = R.styleable.OtpTextView_bar_margin_right;
        float defaultBarMargin2 = 2;
        float barMarginRight = styles.getDimension(resourceId3, defaultBarMargin2);
        int resourceId4 = R.styleable.OtpTextView_bar_margin_left;
        float defaultBarMargin3 = 2;
        float barMarginLeft = styles.getDimension(resourceId4, defaultBarMargin3);
        int resourceId5 = R.styleable.OtpTextView_bar_margin_top;
        float defaultBarMargin4 = 2;
        float barMarginTop = styles.getDimension(resourceId5, defaultBarMargin4);
        this.hideOtp = styles.getBoolean(R.styleable.OtpTextView_hide_otp, false);
        this.hideOtpDrawable = styles.getResourceId(R.styleable.OtpTextView_hide_otp_drawable, R.drawable.bg_pin);
        Context context5 = getContext();
        this.emptyBackground = ResourcesCompat.getColor(context5.getResources(), R.color.transparent, null);
        boolean barEnabled = styles.getBoolean(R.styleable.OtpTextView_bar_enabled, false);
        float otpTextSize = styles.getDimension(R.styleable.OtpTextView_otp_text_size, textSizeDefault);
        String fontTypeface = styles.getString(R.styleable.OtpTextView_text_typeface);
        // Fallback for the four state backgrounds below; any state attribute left unset takes this
        // same value.
        int boxBackgroundDefault = styles.getResourceId(R.styleable.OtpTextView_otp_box_background,
                ResourcesCompat.getColor(getContext().getResources(), R.color.transparent, null));
        this.boxBackgroundActive = styles.getResourceId(R.styleable.OtpTextView_otp_box_background_active,
                boxBackgroundDefault);
        this.boxBackgroundInactive = styles.getResourceId(R.styleable.OtpTextView_otp_box_background_inactive,
                boxBackgroundDefault);
        this.boxBackgroundSuccess = styles.getResourceId(R.styleable.OtpTextView_otp_box_background_success,
                boxBackgroundDefault);
        this.boxBackgroundError = styles.getResourceId(R.styleable.OtpTextView_otp_box_background_error,
                boxBackgroundDefault);
        Context context6 = getContext();
        this.barActiveColor = styles.getColor(R.styleable.OtpTextView_bar_active_color,
                ResourcesCompat.getColor(context6.getResources(), R.color.black, null));
        Context context7 = getContext();
        this.barInactiveColor = styles.getColor(R.styleable.OtpTextView_bar_inactive_color,
                ResourcesCompat.getColor(context7.getResources(), R.color.grey, null));
        Context context8 = getContext();
        this.barErrorColor = styles.getColor(R.styleable.OtpTextView_bar_error_color,
                ResourcesCompat.getColor(context8.getResources(), R.color.red, null));
        int resourceId6 = R.styleable.OtpTextView_bar_success_color;
        Context context9 = getContext();
        this.barSuccessColor = styles
                .getColor(resourceId6, ResourcesCompat.getColor(context9.getResources(), R.color.black, null));
        // The box shows the default background until setViewState picks a state.
        setBackgroundResource(boxBackgroundDefault);
        // -1 is MATCH_PARENT for both width and height, and gravity 17 is Gravity.CENTER (16 for
        // vertical plus 1 for horizontal).
        LayoutParams otpLayoutParams = new LayoutParams(-1, -1);
        otpLayoutParams.gravity = 17;
        this.otpTextView = new TextView(getContext());
        TextView textView = this.otpTextView;
        if (textView != null) {
            textView.setGravity(17);
        }
        // text_typeface is treated as a path inside the app's assets; if loading fails the trace
        // is printed and the default typeface stays.
        if (fontTypeface != null) {
            try {
                Context context10 = getContext();
                Typeface tf = Typeface.createFromAsset(context10.getAssets(), fontTypeface);
                TextView textView2 = this.otpTextView;
                if (!(textView2 == null)) {
                    textView2.setTypeface(tf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextView textView3 = this.otpTextView;
        if (textView3 != null) {
            textView3.setTextColor(textColor);
        }
        TextView textView4 = this.otpTextView;
        if (textView4 != null) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size already resolved to pixels is not
            // scaled a second time.
            textView4.setTextSize(0, otpTextSize);
        }
        addView(this.otpTextView, otpLayoutParams);
        if (barEnabled) {
            // The bar spans the full width, and its height is the truncated barHeight.
            LayoutParams barLayoutParams = new LayoutParams(-1, (int) barHeight);
            // Gravity 80 is Gravity.BOTTOM, which pins the bar to the lower edge of the box.
            barLayoutParams.gravity = 80;
            // A non-zero bar margin overrides the individual margins
            if (barMargin != 0.0f) {
                barMarginBottom = barMargin;
                barMarginTop = barMargin;
                barMarginRight = barMargin;
                barMarginLeft = barMargin;
            }
            // Margins are truncated to whole pixels; for example bar_margin 4 px gives 4 on every
            // side, while with no bar_margin each side uses its own attribute or 2.
            barLayoutParams.leftMargin = (int) barMarginLeft;
            barLayoutParams.rightMargin = (int) barMarginRight;
            barLayoutParams.bottomMargin = (int) barMarginBottom;
            barLayoutParams.topMargin = (int) barMarginTop;
            this.barView = new View(getContext());
            addView(this.barView, barLayoutParams);
        }
        // Released last because nothing reads styles after this point.
        styles.recycle();
    }

    /**
     * When hideOtp is on, the digit is never drawn: the text is always cleared, and only the
     * background shows whether the box is filled.
     */
    public final void setText(String text) {
        if (this.hideOtp) {
            TextView textView = this.otpTextView;
            if (textView != null)
                textView.setText("");
            // Only the exact empty string selects the empty background; any other value, null
            // included, selects hideOtpDrawable, since "".equals(null) is false.
            if ("".equals(text)) {
                TextView textView1 = this.otpTextView;
                if (textView1 != null)
                    textView1.setBackgroundResource(this.emptyBackground);
            } else {
                TextView textView2 = this.otpTextView;
                if (textView2 != null)
                    textView2.setBackgroundResource(this.hideOtpDrawable);
            }
        } else {
            // In plain mode the given text is shown as is.
            TextView textView3 = this.otpTextView;
            if (textView3 == null) return;
            if (textView3 != null)
                textView3.setText(text);
        }
    }

    /**
     * -1 selects error, 0 inactive, 1 active and 2 success; any other value changes nothing. The
     * bar colour is skipped when there is no bar, but the box background always changes.
     */
    public final void setViewState(int state) {
        switch (state) {
            case -1:
                View view = this.barView;
                if (view != null) {
                    view.setBackgroundColor(this.barErrorColor);
                }
                setBackgroundResource(this.boxBackgroundError);
                break;
            case 0:
                View view2 = this.barView;
                if (view2 != null) {
                    view2.setBackgroundColor(this.barInactiveColor);
                }
                setBackgroundResource(this.boxBackgroundInactive);
                break;
            case 1:
                View view3 = this.barView;
                if (view3 != null) {
                    view3.setBackgroundColor(this.barActiveColor);
                }
                setBackgroundResource(this.boxBackgroundActive);
                break;
            case 2:
                View view4 = this.barView;
                if (view4 != null) {
                    view4.setBackgroundColor(this.barSuccessColor);
                }
                setBackgroundResource(this.boxBackgroundSuccess);
                break;
        }
    }
}
