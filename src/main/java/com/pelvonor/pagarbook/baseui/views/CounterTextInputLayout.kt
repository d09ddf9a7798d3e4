/*
 * Extends the project's TextInputLayout with minus and plus image buttons at the end of the input,
 * which step its numeric value by one. loadAttributes registers a listener that installs a decimal
 * range filter on the edit text, builds both buttons and adds them to the layout's second child
 * when that child is a FrameLayout. Clicks go to the companion's increment and decrement
 * functions. These focus the edit text, parse its text as a Double, write the result back with two
 * decimals and move the cursor to the end. setEnabled keeps both buttons in step with the layout.
 */
package com.pelvonor.pagarbook.baseui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.pelvonor.pagarbook.baseui.R
import filters.DecimalRangeInputFilter
import java.util.Locale

class CounterTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    private var incrementButton: ImageView? = null
    private var decrementButton: ImageView? = null

    private val decrementBtnLp: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.CENTER_VERTICAL
        ).apply {
            // Example: at density 2.0 this is 96 px, shifting the minus button to the left of the
            // plus button, which sits flush at the end.
            marginEnd = (48 * resources.displayMetrics.density).toInt()
        }
    }

    private val incrementBtnLp: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.CENTER_VERTICAL
        )
    }

    /**
     * Resolved on first use into the resource id of the borderless ripple background shared by
     * both buttons.
     */
    private val selectableBackgroundResourceId: Int by lazy {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
        typedValue.resourceId
    }

    /**
     * 8 dp in pixels, for example 24 at density 3.0, applied on every side of each button.
     */
    private val btnPadding: Int by lazy {
        (8 * resources.displayMetrics.density).toInt()
    }

    override fun loadAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        setEndIconDrawable(null)
        super.loadAttributes(context, attrs, defStyleAttr)

        // The listener is also invoked right away when the edit text is already attached
        addOnEditTextAttachedListener { addCounterButtons(this, context, attrs, defStyleAttr) }
    }

    private fun addCounterButtons(
        counterLayout: CounterTextInputLayout,
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // Replaces any filters already on the edit text with a DecimalRangeInputFilter bounded by
        // 0.0 and 2.147483647E7; this runs even when no buttons are added.
        editText?.filters = arrayOf(DecimalRangeInputFilter(0.0, 2.147483647E7))

        // Without a FrameLayout as second child, no buttons are created and both button fields
        // stay null.
        if (getChildAt(1) is FrameLayout) {
            // Both buttons inherit the layout's attrs and defStyleAttr and start with the layout's
            // current enabled state.
            val incrementButton = ImageButton(context, attrs, defStyleAttr)
            incrementButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_plus_circle))
            incrementButton.background = ContextCompat.getDrawable(context, counterLayout.selectableBackgroundResourceId)
            incrementButton.setOnClickListener { increment(counterLayout, it) }
            incrementButton.setPadding(counterLayout.btnPadding, counterLayout.btnPadding, counterLayout.btnPadding, counterLayout.btnPadding)
            incrementButton.isEnabled = counterLayout.isEnabled
            counterLayout.incrementButton = incrementButton

            val decrementButton = ImageButton(context, attrs, defStyleAttr)
            decrementButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus_circle))
            decrementButton.background = ContextCompat.getDrawable(context, counterLayout.selectableBackgroundResourceId)
            decrementButton.setOnClickListener { decrement(counterLayout, it) }
            decrementButton.setPadding(counterLayout.btnPadding, counterLayout.btnPadding, counterLayout.btnPadding, counterLayout.btnPadding)
            decrementButton.isEnabled = counterLayout.isEnabled
            counterLayout.decrementButton = decrementButton

            val defaultFrame = getChildAt(1) as FrameLayout
            // The minus button is added first; its 48 dp end margin keeps it clear of the plus
            // button at the same gravity.
            defaultFrame.addView(counterLayout.decrementButton, counterLayout.decrementBtnLp)
            defaultFrame.addView(counterLayout.incrementButton, counterLayout.incrementBtnLp)
            // End padding reserves room for both buttons so typed text does not run under them.
            editText?.setPadding(
                editText?.paddingLeft ?: 0,
                context.resources.getDimensionPixelOffset(R.dimen.default_edittext_vertical_padding),
                context.resources.getDimensionPixelOffset(R.dimen.keyline_dimen_104),
                context.resources.getDimensionPixelOffset(R.dimen.default_edittext_vertical_padding)
            )
        }
    }

    /**
     * Requests focus only when the edit text lacks it, so the cursor placed after each step lands
     * in the field being edited.
     */
    private fun getFocus() {
        val text = editText
        if (text != null && !text.hasFocus()) {
            text.requestFocus()
        }
    }

    companion object {
        fun increment(counterLayout: CounterTextInputLayout, view: View) {
            counterLayout.getFocus()
            val text = counterLayout.editText?.text?.toString()

            try {
                // Empty text becomes "1.0"; non-numeric text counts as 0.0, so "abc" becomes
                // "1.00".
                if (!TextUtils.isEmpty(text)) {
                    val amount: Double = text?.toDoubleOrNull() ?: 0.0

                    // Values of 21474836 or more are left unchanged; below that, for example,
                    // "4.5" becomes "5.50".
                    if (amount < 2.1474836E7) {
                        counterLayout.editText?.setText(String.format(Locale.US, "%.2f", (text?.toDoubleOrNull() ?: 0.0) + 1))
                    }
                } else {
                    counterLayout.editText?.setText("1.0")
                }
            } catch (ignored: Exception) {
            }

            // Runs even after a swallowed exception and puts the cursor after the last character.
            counterLayout.editText?.setSelection(counterLayout.editText?.text?.toString()?.length ?: 0)
        }

        fun decrement(counterLayout: CounterTextInputLayout, view: View) {
            counterLayout.getFocus()
            val text = counterLayout.editText?.text?.toString()

            val amount = if (TextUtils.isEmpty(text)) {
                0.0
            } else {
                text?.toDoubleOrNull() ?: 0.0
            }

            // For example, "3" becomes "2.00". Empty, non-numeric or below-one text is reset to
            // "0.0".
            if (amount >= 1) {
                counterLayout.editText?.setText(String.format(Locale.US, "%.2f", (text?.toDoubleOrNull() ?: 0.0) - 1))
            } else {
                counterLayout.editText?.setText("0.0")
            }

            counterLayout.editText?.setSelection(counterLayout.editText?.text?.toString()?.length ?: 0)
        }

    }

    /**
     * The Int overload is a no-op, so a resource end icon cannot be set alongside the counter
     * buttons.
     */
    override fun setEndIconDrawable(resId: Int) = Unit

    /**
     * Unlike a separate per-button flag, both buttons simply mirror the layout's enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        decrementButton?.isEnabled = enabled
        incrementButton?.isEnabled = enabled
    }

}
