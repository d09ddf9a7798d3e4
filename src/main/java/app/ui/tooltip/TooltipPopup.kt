/*
 * Shows a popup tooltip next to an anchor view: below the anchor when the anchor's top is in the
 * upper half of the screen, above it otherwise. Callers set contentView, and optionally
 * fixedHeight, before calling show. show configures the PopupWindow, measures the content to fit
 * the screen less a keyline margin on each side, then computes screen coordinates.
 */
package app.ui.tooltip

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.pelvonor.pagarbook.baseui.R

class TooltipPopup(context: Context) {

    private var context: Context? = context
    private var popupWindow: PopupWindow? = PopupWindow(context)
    private var windowManager: WindowManager? = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Read once, on first use; falls back to 0 when the context or resources are null.
     */
    private val keylineOffset: Int by lazy { this.context?.resources?.getDimension(R.dimen.keyline_dimen_8)?.toInt() ?: 0 }

    var contentView: View? = null
    var fixedHeight: Int? = null

    fun show(scrollView: View) {
        popupWindow?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isTouchable = true
            isFocusable = true
            isOutsideTouchable = true
            contentView = this@TooltipPopup.contentView
            setBackgroundDrawable(
                ContextCompat.getDrawable(context!!, R.drawable.bg_tooltip)
            )
            elevation = context?.resources?.getDimensionPixelOffset(R.dimen.card_elevation)?.toFloat()
                ?: 0f
        }
        val screenWidth = windowManager?.defaultDisplay?.width ?: 0
        val screenHeight = windowManager?.defaultDisplay?.height ?: 0
        // Content is measured before placement, at most screen width minus two keylines (never
        // below 0).
        contentView?.measure(
            View.MeasureSpec.makeMeasureSpec((screenWidth - 2 * keylineOffset).coerceAtLeast(0), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST)
        )
        // fixedHeight only changes the position when the tooltip is placed above the anchor.
        val tooltipHeight = fixedHeight ?: contentView?.measuredHeight ?: 0
        val tooltipWidth = contentView?.measuredWidth ?: 0
        val location = IntArray(2)
        scrollView.getLocationOnScreen(location)
        val anchorRect = Rect(
            location[0], location[1],
            location[0] + scrollView.width, location[1] + scrollView.height
        )
        val y = if (anchorRect.top < screenHeight / 2) { // anchor in upper half: show below it
            anchorRect.bottom + keylineOffset
        } else {
            anchorRect.top - tooltipHeight - keylineOffset
        }
        // Example: screen width 1080, offset 24, anchor left 900, tooltip width 300 gives 1224 >
        // 1080, so x = 1080 - 300 - 24 = 756.
        val x = if (anchorRect.left + tooltipWidth + keylineOffset > screenWidth) { // would overflow: align to right edge
            screenWidth - tooltipWidth - keylineOffset
        } else { // center on anchor when it fits on the left
            // If half the tooltip width fits left of the anchor's left edge, the tooltip is
            // centered on the anchor; otherwise it starts at the anchor's left edge.
            if (anchorRect.left - tooltipWidth / 2 >= 0) anchorRect.centerX() - tooltipWidth / 2
            else anchorRect.left
        }
        popupWindow?.showAtLocation(scrollView, Gravity.NO_GRAVITY, x, y)
    }
}
