/*
 * Material TextInputLayout subclass that replaces the built-in hint and error display with two of
 * its own text views: a hint above the box and a helper line below it. The built-in error is kept
 * off, and setError and setValidation instead recolor the box stroke and show a message with a
 * status icon in the helper view. Colors, icons and sizes come from lazy providers on first use,
 * and the hint text survives recreation through HintSavedState. Both text views exist only once
 * loadAttributes has run from the constructor, so every helper and hint update checks them for
 * null.
 */
package com.pelvonor.pagarbook.baseui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util2.NullChecks;
import app.ui.tooltip.TextInputColorArrayProvider;
import app.ui.tooltip.TextInputStatusProvider;
import validation.ValidationState;

import com.pelvonor.pagarbook.baseui.R;
import androidx.core.widget.TextViewCompat;
import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import kotlin.LazyKt;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {

    /**
     * ColorStateList uses the first matching entry, so order gives priority: focused, then
     * hovered, then enabled; the empty set matches anything and covers the disabled case. Each
     * color array is paired entry by entry with these four sets, so a focused box takes the first
     * color.
     */
    public final int[][] stateSets;

    public TextView hintView;

    public TextView helperView;

    public CharSequence hintText;

    /**
     * Only decides how an empty helper is hidden: INVISIBLE (keeps its line height) when true,
     * GONE when false; the superclass is always told false.
     */
    public boolean errorEnabled;

    /**
     * Each value below is computed once, on first access, by its provider, then cached.
     */
    public final Lazy primaryColorLazy;

    public final Lazy errorColorLazy;

    public final Lazy validationColorLazy;

    public final Lazy defaultColorListLazy;

    public final Lazy errorColorListLazy;

    public final Lazy validColorListLazy;

    public final Lazy iconPaddingLazy;

    public final Lazy iconSizeLazy;

    public final Lazy iconStatusCheckLazy;

    public final Lazy iconStatusErrorLazy;

    public TextInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkParameterNotNull(context, "context");
        this.stateSets = new int[][]{new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_hovered}, new int[]{android.R.attr.state_enabled}, new int[0]};
        this.primaryColorLazy = LazyKt.lazy(new TextInputStatusProvider(this, 3));
        this.errorColorLazy = LazyKt.lazy(new TextInputStatusProvider(this, 0));
        this.validationColorLazy = LazyKt.lazy(new TextInputStatusProvider(this, 4));
        this.defaultColorListLazy = LazyKt.lazy(new TextInputColorArrayProvider(this, 0));
        this.errorColorListLazy = LazyKt.lazy(new TextInputColorArrayProvider(this, 1));
        this.validColorListLazy = LazyKt.lazy(new TextInputColorArrayProvider(this, 4));
        this.iconPaddingLazy = LazyKt.lazy(new TextInputStatusProvider(this, 1));
        this.iconSizeLazy = LazyKt.lazy(new TextInputColorArrayProvider(this, 2));
        this.iconStatusCheckLazy = LazyKt.lazy(new TextInputStatusProvider(this, 2));
        this.iconStatusErrorLazy = LazyKt.lazy(new TextInputColorArrayProvider(this, 3));
        // This runs after the lazy fields are created because loadAttributes reads getIconPadding. A
        // hint set while the superclass constructor ran is already in hintText, since hintView was
        // still null then.
        loadAttributes(context, attributeSet, R.style.QuatedexAppTheme);
    }

    // Static accessors to the private lazy-backed getters.
    public static final int errorColorOf(TextInputLayout layout) {
        return layout.getErrorColor();
    }

    public static final int iconSizeOf(TextInputLayout layout) {
        return layout.getIconSize();
    }

    public static final int primaryColorOf(TextInputLayout layout) {
        return layout.getPrimaryColor();
    }

    public static final int validationColorOf(TextInputLayout layout) {
        return layout.getValidationColor();
    }

    private final int getErrorColor() {
        return ((Number) this.errorColorLazy.getValue()).intValue();
    }

    private final int[] getErrorColorList() {
        return (int[]) this.errorColorListLazy.getValue();
    }

    private final int getIconPadding() {
        return ((Number) this.iconPaddingLazy.getValue()).intValue();
    }

    private final int getIconSize() {
        return ((Number) this.iconSizeLazy.getValue()).intValue();
    }

    private final Drawable getIconStatusCheck() {
        return (Drawable) this.iconStatusCheckLazy.getValue();
    }

    private final Drawable getIconStatusError() {
        return (Drawable) this.iconStatusErrorLazy.getValue();
    }

    private final int getPrimaryColor() {
        return ((Number) this.primaryColorLazy.getValue()).intValue();
    }

    private final int getValidationColor() {
        return ((Number) this.validationColorLazy.getValue()).intValue();
    }

    /**
     * Removes the status icon, hides the helper according to errorEnabled and clears its text; the
     * box stroke is left as is, so callers reset it first.
     */
    public final void clearHelper() {
        TextView textView = this.helperView;
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        TextView textView2 = this.helperView;
        if (textView2 != null) {
            textView2.setVisibility(this.errorEnabled ? 4 : 8);
        }
        TextView textView3 = this.helperView;
        if (textView3 != null) {
            textView3.setText((CharSequence) null);
        }
    }

    /**
     * The start/end icon, prefix and suffix lookups use Material's own view ids and expect those
     * views to exist with these types; a missing one makes the following call throw
     * NullPointerException.
     */
    public void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        setEndIconVisible(getEndIconDrawable() != null);
        ImageButton imageButton = (ImageButton) findViewById(com.google.android.material.R.id.text_input_start_icon);
        Resources resources = imageButton.getContext().getResources();
        // Both icons get a keyline_dimen_16 minimum size and getIconPadding on all four sides.
        int iconMinSize = R.dimen.keyline_dimen_16;
        imageButton.setMinimumHeight(resources.getDimensionPixelOffset(iconMinSize));
        imageButton.setMinimumWidth(imageButton.getContext().getResources().getDimensionPixelOffset(iconMinSize));
        imageButton.setPadding(getIconPadding(), getIconPadding(), getIconPadding(), getIconPadding());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
        layoutParams.setMarginStart(getIconPadding());
        imageButton.setLayoutParams(layoutParams);
        ImageButton imageButton2 = (ImageButton) findViewById(com.google.android.material.R.id.text_input_end_icon);
        imageButton2.setMinimumHeight(imageButton2.getContext().getResources().getDimensionPixelOffset(iconMinSize));
        imageButton2.setMinimumWidth(imageButton2.getContext().getResources().getDimensionPixelOffset(iconMinSize));
        imageButton2.setPadding(getIconPadding(), getIconPadding(), getIconPadding(), getIconPadding());
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -1);
        layoutParams2.setMarginEnd(getIconPadding());
        // With suffix text present the end icon sits directly after it with no start margin;
        // otherwise it gets the icon padding.
        layoutParams2.setMarginStart(!TextUtils.isEmpty(getSuffixText()) ? 0 : getIconPadding());
        imageButton2.setLayoutParams(layoutParams2);
        AppCompatTextView prefixView = (AppCompatTextView) findViewById(com.google.android.material.R.id.textinput_prefix_text);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -1);
        layoutParams3.setMarginEnd(getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_8));
        prefixView.setLayoutParams(layoutParams3);
        prefixView.setGravity(16);
        AppCompatTextView suffixView = (AppCompatTextView) findViewById(com.google.android.material.R.id.textinput_suffix_text);
        suffixView.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        // 21 is Gravity.CENTER_VERTICAL (16) combined with RIGHT (5).
        suffixView.setGravity(21);
        AppCompatTextView hintTextView = new AppCompatTextView(context, attrs, defStyleAttr);
        hintTextView.setId(R.id.hint_tv);
        TextViewCompat.setTextAppearance(hintTextView, R.style.TextAppearance_AppTheme_Body2_Regular);
        hintTextView.setMaxLines(1);
        hintTextView.setEllipsize(TextUtils.TruncateAt.END);
        hintTextView.setGravity(16);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams4.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_4);
        hintTextView.setLayoutParams(layoutParams4);
        // Visible only when a hint was already stored, for example one set from XML while the
        // superclass constructor ran.
        hintTextView.setVisibility(TextUtils.isEmpty(this.hintText) ^ true ? 0 : 8);
        this.hintView = hintTextView;
        // Index 0 places the hint above every existing child; addView triggers onViewAdded, which
        // fills in the text and color.
        addView(hintTextView, 0);
        AppCompatTextView helperTextView = new AppCompatTextView(context, attrs, defStyleAttr);
        helperTextView.setId(R.id.helper_tv);
        TextViewCompat.setTextAppearance(helperTextView, R.style.TextAppearance_AppTheme_Body2_Regular);
        helperTextView.setMaxLines(1);
        helperTextView.setEllipsize(TextUtils.TruncateAt.END);
        helperTextView.setGravity(16);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams5.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_4);
        helperTextView.setLayoutParams(layoutParams5);
        this.helperView = helperTextView;
        // Index 2 places the helper right after the first two children, counting the new hint
        // view.
        addView(helperTextView, 2);
        TextView textView = this.helperView;
        if (textView != null) {
            textView.setVisibility(this.errorEnabled ? 4 : 8);
        }
    }

    /**
     * Empty or null text returns the box to its default stroke colors and hides the helper; any
     * other text shows it in the validation style.
     */
    public final void setValidation(CharSequence validationText) {
        if (TextUtils.isEmpty(validationText)) {
            setBoxStrokeColorStateList(new ColorStateList(this.stateSets, getDefaultColorList()));
            clearHelper();
        } else {
            showHelper(validationText, ValidationState.VALIDATION);
        }
    }

    /**
     * Ordinal 1 uses the error color, error icon and error stroke colors; ordinal 2 uses the
     * validation set; any other ordinal drops the icon and restores default strokes. An empty
     * message still hides the helper, INVISIBLE or GONE per errorEnabled.
     */
    public final void showHelper(CharSequence message, ValidationState state) {
        TextView textView;
        int ordinal = state.ordinal();
        if (ordinal == 1) {
            TextView textView2 = this.helperView;
            if (textView2 != null) {
                textView2.setTextColor(getErrorColor());
            }
            TextView textView3 = this.helperView;
            if (textView3 != null) {
                // setCompoundDrawables uses the drawable's existing bounds, unlike the
                // WithIntrinsicBounds call elsewhere, so the lazy icons must already have them
                // set.
                textView3.setCompoundDrawables(getIconStatusError(), null, null, null);
            }
            TextView textView4 = this.helperView;
            if (textView4 != null) {
                textView4.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_4));
            }
            setBoxStrokeColorStateList(new ColorStateList(this.stateSets, getErrorColorList()));
            textView = this.helperView;
            if (textView == null) {
                return;
            }
        } else {
            if (ordinal != 2) {
                TextView textView5 = this.helperView;
                if (textView5 != null) {
                    textView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // The text color is not reset in this branch and keeps whatever the last error or
                // validation call set.
                setBoxStrokeColorStateList(new ColorStateList(this.stateSets, getDefaultColorList()));
                TextView textView6 = this.helperView;
                if (textView6 == null) {
                    return;
                }
                textView6.setText(message);
                TextView textView7 = this.helperView;
                if (textView7 == null) {
                    return;
                }
                // Example: message "" with errorEnabled true gives visibility 4 (INVISIBLE); a
                // non-empty message gives 0 (VISIBLE).
                textView7.setVisibility(TextUtils.isEmpty(message) ? this.errorEnabled ? 4 : 8 : 0);
                return;
            }
            TextView textView8 = this.helperView;
            if (textView8 != null) {
                textView8.setTextColor(getValidationColor());
            }
            TextView textView9 = this.helperView;
            if (textView9 != null) {
                textView9.setCompoundDrawables(getIconStatusCheck(), null, null, null);
            }
            TextView textView10 = this.helperView;
            if (textView10 != null) {
                textView10.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_4));
            }
            setBoxStrokeColorStateList(new ColorStateList(this.stateSets, getValidColorList()));
            textView = this.helperView;
            if (textView == null) {
                return;
            }
        }
        // Shared tail of the error and validation branches; when helperView is still null the
        // stroke has changed but no text is set.
        textView.setText(message);
        TextView helperTextView = this.helperView;
        if (helperTextView == null) {
            return;
        }
        helperTextView.setVisibility(TextUtils.isEmpty(message) ? this.errorEnabled ? 4 : 8 : 0);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof HintSavedState) {
            HintSavedState hintSavedState = (HintSavedState) state;
            // The superclass state is restored before the hint, so the hint restored here wins
            // over any hint the superclass restored.
            super.onRestoreInstanceState(hintSavedState.getSuperState());
            CharSequence charSequence = hintSavedState.hintText;
            this.hintText = charSequence;
            setHint(charSequence);
            return;
        }
        // Any other Parcelable goes to the superclass unchanged.
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        HintSavedState hintSavedState = new HintSavedState(superState);
        // hintText is stored as a plain String or null. A styled CharSequence is converted to
        // plain text, and any formatting is lost.
        hintSavedState.hintText = this.hintText != null ? this.hintText.toString() : null;
        return hintSavedState;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only this class's hint view, matched by id and type, gets hintText and the
        // selector_hint_til color list; other children are left alone.
        if ((child != null && child.getId() == R.id.hint_tv) && (child instanceof AppCompatTextView)) {
            AppCompatTextView hintTextView = (AppCompatTextView) child;
            hintTextView.setText(this.hintText);
            hintTextView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_hint_til));
        }
    }

    @Override
    public void setError(CharSequence errorText) {
        // super.setError is never called, so Material's own error text never appears; empty text
        // resets strokes and hides the helper.
        if (TextUtils.isEmpty(errorText)) {
            setBoxStrokeColorStateList(new ColorStateList(this.stateSets, getDefaultColorList()));
            clearHelper();
        } else {
            showHelper(errorText, ValidationState.ERROR);
        }
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        this.errorEnabled = enabled;
        // Passing false keeps Material's built-in error area switched off however the flag is set.
        super.setErrorEnabled(false);
    }

    /**
     * Both overloads ignore their argument and pass null, so the built-in error icon never shows.
     */
    @Override
    public void setErrorIconDrawable(Drawable errorIconDrawable) {
        super.setErrorIconDrawable((Drawable) null);
    }

    @Override
    public void setErrorIconDrawable(int errorIconDrawableRes) {
        super.setErrorIconDrawable((Drawable) null);
    }

    @Override
    public void setHint(CharSequence hint) {
        // super.setHint is never called, so Material's own floating hint never gets this text;
        // before hintView exists only the field is set.
        this.hintText = hint;
        TextView textView = this.hintView;
        if (textView != null) {
            textView.setText(hint);
        }
        TextView textView2 = this.hintView;
        if (textView2 == null) {
            return;
        }
        textView2.setVisibility(TextUtils.isEmpty(this.hintText) ? 8 : 0);
    }

    private final int[] getDefaultColorList() {
        return (int[]) this.defaultColorListLazy.getValue();
    }

    private final int[] getValidColorList() {
        return (int[]) this.validColorListLazy.getValue();
    }

    /**
     * Parcels the superclass state followed by the hint string; readString in the parcel
     * constructor must stay in the same order as writeString in writeToParcel.
     */
    public static final class HintSavedState extends View.BaseSavedState {
        /**
         * Android uses this CREATOR to rebuild the state from a Parcel when the view is recreated.
         */
        public static final Parcelable.Creator<HintSavedState> CREATOR = new Parcelable.Creator<HintSavedState>() {
            @Override
            public HintSavedState createFromParcel(Parcel parcel) {
                NullChecks.checkParameterNotNull(parcel, "source");
                return new HintSavedState(parcel);
            }

            @Override
            public HintSavedState[] newArray(int size) {
                return new HintSavedState[size];
            }
        };
        public String hintText;

        public HintSavedState(Parcel parcel) {
            super(parcel);
            this.hintText = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            NullChecks.checkParameterNotNull(out, "out");
            super.writeToParcel(out, flags);
            out.writeString(this.hintText);
        }

        public HintSavedState(Parcelable parcelable) {
            super(parcelable);
        }
    }
}
