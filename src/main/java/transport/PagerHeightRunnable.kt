package transport

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.pelvonor.quatedex.R

/**
 * Fits a payment screen's pager to the page it shows: posted to the page's view, it measures the
 * page at the pager's width and gives the pager that height. Nothing happens once the fragment's
 * view is gone.
 */
class PagerHeightRunnable(private val page: View, private val fragment: Fragment) : Runnable {
    override fun run() {
        val pager = fragment.view?.findViewById<ViewPager2>(R.id.view_pager) ?: return
        page.measure(
            View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        if (pager.layoutParams.height != page.measuredHeight) {
            pager.layoutParams = pager.layoutParams.also { it.height = page.measuredHeight }
        }
    }
}
