/*
 * Wraps a MaterialButton, an indeterminate ProgressBar and a one-line red error text in one
 * FrameLayout and switches between them through setState. The constructor reads the styled
 * attributes, builds all three children and leaves only the button visible. buttonText is the
 * shared state: setText updates it, and the DEFAULT and ERROR states write it back onto the button
 * after LOADING has blanked it. Clicks and the enabled flag are forwarded to the inner button.
 */
package com.pelvonor.pagarbook.baseui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util2.NullChecks;
import app.carousel.ClickDispatcher;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.pagarbook.baseui.R;
import androidx.core.widget.TextViewCompat;
import androidx.core.content.ContextCompat;

public final class LoadingButton extends FrameLayout {
    public boolean enabled = true;
    public static final int defaultState = 0;
    public String errorText;
    public Integer progressTint;
    public MaterialButton button;
    public ProgressBar progressBar;
    public TextView errorView;
    public String buttonText;

    public static enum ButtonState {
        DEFAULT,
        LOADING,
        ERROR
    }

    public LoadingButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkParameterNotNull(context, "context");
        // The frame stays non-clickable so touches reach the inner button, which receives the
        // listener in setOnClickListener.
        setClickable(false);
        setPadding(0, 0, 0, 0);
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.LoadingButton, 0, 0);
        NullChecks.checkNotNullMessage(typedArrayObtainStyledAttributes, "context.theme.obtainStyl…able.LoadingButton, 0, 0)");
        this.enabled = typedArrayObtainStyledAttributes.getBoolean(R.styleable.LoadingButton_enable, true);
        this.buttonText = typedArrayObtainStyledAttributes.getString(R.styleable.LoadingButton_buttonText);
        // getColor returns a plain int, so progressTint is non-null here; the default -1 is the
        // color int 0xFFFFFFFF, opaque white.
        this.progressTint = Integer.valueOf(typedArrayObtainStyledAttributes.getColor(R.styleable.LoadingButton_progressTint, -1));
        this.errorText = typedArrayObtainStyledAttributes.getString(R.styleable.LoadingButton_errorText);
        // The button is built from the same AttributeSet as the frame, then given the text and
        // enabled flag read above.
        MaterialButton materialButton = new MaterialButton(context, attributeSet, R.style.QuatedexAppTheme);
        materialButton.setId(R.id.loading_button);
        materialButton.setText(this.buttonText);
        materialButton.setEnabled(this.enabled);
        materialButton.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.button = materialButton;
        addView(materialButton);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(R.id.loading_button_progress);
        Integer num = this.progressTint;
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(num != null ? num.intValue() : -1));
        progressBar.setIndeterminate(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // The spinner spans the width but is only keyline_dimen_32 tall; gravity 17 is CENTER, and
        // 8 below is View.GONE until LOADING.
        layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_32);
        layoutParams.gravity = 17;
        progressBar.setLayoutParams(layoutParams);
        progressBar.setVisibility(8);
        this.progressBar = progressBar;
        addView(progressBar);
        AppCompatTextView errorTextView = new AppCompatTextView(context, null);
        errorTextView.setId(R.id.loading_button_error_tv);
        TextViewCompat.setTextAppearance(errorTextView, R.style.TextAppearance_AppTheme_Body2_Regular);
        errorTextView.setText(this.errorText);
        errorTextView.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
        errorTextView.setMaxLines(1);
        errorTextView.setEllipsize(TextUtils.TruncateAt.END);
        // 4 is TEXT_ALIGNMENT_CENTER; with one line and END ellipsis, a long error is cut off with
        // an ellipsis.
        errorTextView.setTextAlignment(4);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
        // The keyline_dimen_48 top margin places the error text below the button rather than over
        // it, inside the same frame.
        layoutParams2.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_48);
        errorTextView.setLayoutParams(layoutParams2);
        errorTextView.setVisibility(8);
        this.errorView = errorTextView;
        addView(errorTextView);
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        typedArrayObtainStyledAttributes.recycle();
    }

    /**
     * Ordinal 1 is LOADING, 2 is ERROR, and anything else (DEFAULT) restores the idle look.
     * Example: setState(LOADING, null) blanks and disables the button and shows the spinner;
     * setState(ERROR, "Try again") restores the label, enables the button and shows Try again
     * below it.
     */
    public final void setState(ButtonState state, String errorStatus) {
        NullChecks.checkParameterNotNull(state, "state");
        TextView textView = this.errorView;
        if (textView == null) {
            // Each of these checks throws through NullChecks if a public view field has been set
            // to null; the throw null is never reached.
            NullChecks.throwUninitializedProperty("errorView");
            throw null;
        }
        // The error text is replaced in every state, even when its view stays hidden, so a null
        // errorStatus clears an earlier message.
        textView.setText(errorStatus);
        int ordinal = state.ordinal();
        if (ordinal == 1) {
            MaterialButton materialButton = this.button;
            if (materialButton == null) {
                NullChecks.throwUninitializedProperty("button");
                throw null;
            }
            // The label is blanked, not hidden, so the spinner shows alone over the disabled
            // button; buttonText still holds the label.
            materialButton.setText("");
            MaterialButton materialButton2 = this.button;
            if (materialButton2 == null) {
                NullChecks.throwUninitializedProperty("button");
                throw null;
            }
            materialButton2.setEnabled(false);
            ProgressBar progressBar = this.progressBar;
            if (progressBar == null) {
                NullChecks.throwUninitializedProperty("progressBar");
                throw null;
            }
            progressBar.setVisibility(0);
            TextView textView2 = this.errorView;
            if (textView2 == null) {
                NullChecks.throwUninitializedProperty("errorView");
                throw null;
            }
            textView2.setVisibility(8);
            return;
        }
        // DEFAULT branch: label restored, button enabled whatever an earlier setEnabled(false) or
        // the enable attribute said, spinner and error hidden.
        if (ordinal != 2) {
            MaterialButton materialButton3 = this.button;
            if (materialButton3 == null) {
                NullChecks.throwUninitializedProperty("button");
                throw null;
            }
            materialButton3.setText(this.buttonText);
            MaterialButton materialButton4 = this.button;
            if (materialButton4 == null) {
                NullChecks.throwUninitializedProperty("button");
                throw null;
            }
            materialButton4.setEnabled(true);
            ProgressBar progressBar2 = this.progressBar;
            if (progressBar2 == null) {
                NullChecks.throwUninitializedProperty("progressBar");
                throw null;
            }
            progressBar2.setVisibility(8);
            TextView textView3 = this.errorView;
            if (textView3 == null) {
                NullChecks.throwUninitializedProperty("errorView");
                throw null;
            }
            textView3.setVisibility(8);
            return;
        }
        // ERROR branch: same as DEFAULT except that the error text becomes visible.
        MaterialButton materialButton5 = this.button;
        if (materialButton5 == null) {
            NullChecks.throwUninitializedProperty("button");
            throw null;
        }
        materialButton5.setText(this.buttonText);
        MaterialButton materialButton6 = this.button;
        if (materialButton6 == null) {
            NullChecks.throwUninitializedProperty("button");
            throw null;
        }
        materialButton6.setEnabled(true);
        ProgressBar progressBar3 = this.progressBar;
        if (progressBar3 == null) {
            NullChecks.throwUninitializedProperty("progressBar");
            throw null;
        }
        progressBar3.setVisibility(8);
        TextView textView4 = this.errorView;
        if (textView4 == null) {
            NullChecks.throwUninitializedProperty("errorView");
            throw null;
        }
        textView4.setVisibility(0);
    }

    @Override
    public void setEnabled(boolean z) {
        // The frame and inner button share one enabled state; the enabled field is not updated and
        // only holds the constructor attribute.
        super.setEnabled(z);
        MaterialButton materialButton = this.button;
        if (materialButton != null) {
            materialButton.setEnabled(z);
        } else {
            NullChecks.throwUninitializedProperty("button");
            throw null;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        MaterialButton materialButton = this.button;
        if (materialButton != null) {
            // The listener is wrapped in ClickDispatcher and attached to the inner button, never
            // to the frame.
            materialButton.setOnClickListener(new ClickDispatcher(listener));
        } else {
            NullChecks.throwUninitializedProperty("button");
            throw null;
        }
    }

    public final void setText(String str) {
        // Later DEFAULT and ERROR states restore this label; called during LOADING, the text shows
        // at once because only setState blanks it.
        this.buttonText = str;
        MaterialButton materialButton = this.button;
        if (materialButton != null) {
            materialButton.setText(str);
        } else {
            NullChecks.throwUninitializedProperty("button");
            throw null;
        }
    }
}
