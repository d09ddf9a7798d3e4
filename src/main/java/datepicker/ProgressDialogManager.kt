package datepicker

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.pelvonor.pagarbook.base.R

/**
 * Shows a non-cancelable progress dialog; call [attachActivity] before showing it.
 */
class ProgressDialogManager {

    private var dialog: AlertDialog? = null
    /**
     * Read only when dialog is non-null, so showing before attachActivity is a no-op rather than
     * an uninitialized-property error.
     */
    private lateinit var mActivity: Activity

    /** Dismisses the progress dialog if it is showing. */
    fun hideProgressBar() {
        dialog?.takeIf(AlertDialog::isShowing)?.dismiss()
    }

    /** Binds this manager to [activity] and builds the progress dialog. */
    fun attachActivity(activity: Activity): ProgressDialogManager {
        mActivity = activity
        val alertDialog = AlertDialog.Builder(activity, R.style.PbCustomProgressBar)
        val dialogView = (mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.layout_progress_bar_with_background, null)
        alertDialog.setView(dialogView)
        // Back presses and outside touches cannot close it, so only hideProgressBar dismisses it.
        alertDialog.setCancelable(false)
        dialog = alertDialog.create()
        return this
    }

    /** Shows the progress dialog if it is not already showing and the Activity is not finishing. */
    fun showProgressBar() {
        dialog?.let {
            // Showing a dialog on a finishing Activity can fail because its window is being torn
            // down.
            if (!it.isShowing && !mActivity.isFinishing) it.show()
        }
    }
}
