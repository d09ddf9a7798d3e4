/*
 * Extends the project's TextInputLayout with a text button and a hidden indeterminate progress
 * bar, both placed at the end of the input field. loadAttributes reads the button label and an
 * enabled flag from XML. It then registers a listener that builds both views and inserts them into
 * the layout's second child, but only when that child is a FrameLayout. The button is enabled only
 * when both the layout and the suffixButtonEnabled flag are true, and every path that changes
 * either one recomputes that state and recolors the text through updateSuffixButtonColor. The
 * label and the flag survive configuration changes through ButtonSavedState.
 */
package com.pelvonor.pagarbook.baseui.views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.pelvonor.pagarbook.baseui.R

class ButtonTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {
    /**
     * Label read from the suffixButtonText attribute; null when the attribute is absent.
     */
    private var suffixButtonText: String? = null
    /**
     * Requested enabled state; the button's real state is this flag ANDed with the layout's own
     * isEnabled.
     */
    private var suffixButtonEnabled = false
    internal var suffixButton: MaterialButton? = null
    internal var progressBar: ProgressBar? = null
    /**
     * Read at click time, so a callback set after the button exists still applies; while it is
     * null, clicks do nothing.
     */
    internal var suffixButtonCallback: (() -> Unit)? = null

    private val endButtonLp: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.CENTER_VERTICAL
        )
    }

    private val progressLp: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.CENTER_VERTICAL
        )
    }

    /**
     * Resolved from the theme on first use and then cached; used both for enabled button text and
     * for the progress tint.
     */
    private val primaryColor: Int by lazy {
        MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary)
    }

    private val disabledColor: Int by lazy {
        MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnSurface)
    }

    override fun loadAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        setEndIconDrawable(null)
        super.loadAttributes(context, attrs, defStyleAttr)

        // Zero for both defStyleAttr and defStyleRes means no default style supplies values, only
        // attrs and the theme.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonTextInputLayout, DEFAULT_INT, DEFAULT_INT)

        suffixButtonText = typedArray.getString(R.styleable.ButtonTextInputLayout_suffixButtonText)
        // Defaults to false, so the button starts disabled unless the attribute is set to true.
        suffixButtonEnabled = typedArray.getBoolean(R.styleable.ButtonTextInputLayout_suffixButtonEnabled, false)

        // The listener is also invoked right away when the edit text is already attached
        addOnEditTextAttachedListener { addSuffixButton(this, context, attrs) }

        // Recycling after registering the listener is fine, because the listener reads the fields
        // copied above, not the typed array.
        typedArray.recycle()
    }

    private fun addSuffixButton(
        inputLayout: ButtonTextInputLayout,
        context: Context,
        attrs: AttributeSet?,
    ) {
        // Does nothing unless the second child is a FrameLayout, leaving suffixButton and
        // progressBar null so later calls on them are skipped.
        if (getChildAt(1) is FrameLayout) {
            inputLayout.suffixButton = MaterialButton(ContextThemeWrapper(context, R.style.QuatedexAppTheme_AppButton_Text_Small), attrs, R.attr.tilButtonStyle).apply {
                id = R.id.til_suffix_button
                // Delegates to whatever callback is stored when the click happens, rather than
                // capturing one now.
                setOnClickListener { inputLayout.suffixButtonCallback?.invoke() }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setTextAppearance(R.style.TextAppearance_AppTheme_H5_Bold)
                } else {
                    @Suppress("DEPRECATION")
                    setTextAppearance(context, R.style.TextAppearance_AppTheme_H5_Bold)
                }

                text = inputLayout.suffixButtonText
                // Example: the attribute is true but the layout is disabled, so the button starts
                // disabled and colored with disabledColor.
                isEnabled = inputLayout.suffixButtonEnabled && inputLayout.isEnabled

                if (isEnabled) {
                    setTextColor(inputLayout.primaryColor)
                } else {
                    setTextColor(inputLayout.disabledColor)
                }
            }

            inputLayout.progressBar = ProgressBar(context).apply {
                id = R.id.til_progress
                indeterminateTintList = ColorStateList.valueOf(inputLayout.primaryColor)
                isIndeterminate = true
                visibility = View.GONE
            }

            val defaultFrame = getChildAt(1) as FrameLayout
            // The progress bar is added first, so the button, added later with the same END
            // gravity, draws above it.
            defaultFrame.addView(inputLayout.progressBar, inputLayout.progressLp)
            defaultFrame.addView(inputLayout.suffixButton, inputLayout.endButtonLp)
            // Keeps the left padding, applies the default vertical padding and reserves end space
            // so typed text does not run under the button.
            editText?.setPadding(
                editText?.paddingLeft ?: 0,
                context.resources.getDimensionPixelOffset(R.dimen.default_edittext_vertical_padding),
                context.resources.getDimensionPixelOffset(R.dimen.keyline_dimen_32),
                context.resources.getDimensionPixelOffset(R.dimen.default_edittext_vertical_padding)
            )
        }
    }

    /**
     * The Int overload is a no-op, so an end icon set by resource id never replaces the button.
     */
    override fun setEndIconDrawable(resId: Int) = Unit

    fun hideSuffixButton() {
        suffixButton?.visibility = View.GONE
        progressBar?.visibility = View.GONE
    }

    /**
     * Re-derives the enabled state and color, since either flag may have changed while the button
     * was hidden.
     */
    fun showSuffixButton() {
        suffixButton?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        suffixButton?.isEnabled = isEnabled && suffixButtonEnabled
        updateSuffixButtonColor()
    }

    fun updateSuffixButtonColor() {
        if (suffixButton?.isEnabled == true) {
            suffixButton?.setTextColor(primaryColor)
        } else {
            suffixButton?.setTextColor(disabledColor)
        }
    }

    /**
     * Only the layout flag changes here; suffixButtonEnabled is kept, so re-enabling the layout
     * restores the button if its flag is still true.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        suffixButton?.isEnabled = enabled && suffixButtonEnabled
        updateSuffixButtonColor()
    }

    /**
     * Example: setting true while the layout is disabled stores the flag but leaves the button
     * disabled until setEnabled(true).
     */
    fun setSuffixButtonEnabled(enabled: Boolean) {
        suffixButtonEnabled = enabled
        suffixButton?.isEnabled = enabled && isEnabled
        updateSuffixButtonColor()
    }

    fun setSuffixButtonOnClickListener(callback: () -> Unit) {
        suffixButtonCallback = callback
    }

    /**
     * Only the label and the flag are saved; visibility and the click callback are not part of the
     * saved state.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = ButtonSavedState(superState)
        ss.suffixText = suffixButtonText
        ss.suffixEnabled = suffixButtonEnabled
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ButtonSavedState) {
            super.onRestoreInstanceState(state.superState)
            suffixButtonText = state.suffixText
            suffixButtonEnabled = state.suffixEnabled
            // If the button does not exist yet, these calls are skipped and the restored fields
            // are used when addSuffixButton builds it.
            suffixButton?.text = suffixButtonText
            suffixButton?.isEnabled = isEnabled && suffixButtonEnabled
            updateSuffixButtonColor()
            invalidate()
        } else {
            // Any other state, including null, is passed to the superclass unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    class ButtonSavedState : BaseSavedState {
        var suffixText: String?
        var suffixEnabled: Boolean

        /**
         * Reads in the same order writeToParcel writes: the string first, then the flag as 1 or 0.
         */
        constructor(source: Parcel) : super(source) {
            suffixText = source.readString()
            suffixEnabled = source.readInt() != 0
        }

        constructor(superState: Parcelable?) : super(superState) {
            suffixText = null
            suffixEnabled = false
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(suffixText)
            out.writeInt(if (suffixEnabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ButtonSavedState> = object : Parcelable.Creator<ButtonSavedState> {
                override fun createFromParcel(source: Parcel): ButtonSavedState = ButtonSavedState(source)
                override fun newArray(size: Int): Array<ButtonSavedState?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
