/*
 * Handles the two buttons of DownloadReportDialogFragment. Action 0 dismisses the sheet. Any other
 * action reads the radio group's checked id at click time and passes the matching ReportType to
 * the fragment's listener. The fragment's binding has to be set, and a null listener makes the
 * click a no-op.
 */
package app.expensereport.ui;

import android.view.View;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.ReportType;

import app.binding.BottomSheetReportBinding;
import app.util2.NullChecks;

public final class ReportClickListener implements View.OnClickListener {
    // 0 closes the sheet, any other value delivers the selected report type
    public final int action;
    public final DownloadReportDialogFragment fragment;

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                DownloadReportDialogFragment fragment = this.fragment;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            default: {
                DownloadReportDialogFragment fragment = this.fragment;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                BottomSheetReportBinding binding = fragment.binding;
                // A missing binding ends here, before the radio group is touched.
                if (binding == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                DownloadReportDialogFragment.ReportTypeListener listener;
                // getCheckedRadioButtonId returns -1 when nothing is checked. -1 matches no case
                // and lands in default, so the download then reports EXPENSE_ITEMS.
                switch (binding.rgDownloadReport.getCheckedRadioButtonId()) {
                    case R.id.rb_1:
                        listener = fragment.listener;
                        if (listener != null) {
                            listener.onReportTypeSelected(ReportType.EXPENSE_CATEGORIES);
                        }
                        break;
                    case R.id.rb_2:
                        listener = fragment.listener;
                        if (listener != null) {
                            listener.onReportTypeSelected(ReportType.VENDOR);
                        }
                        break;
                    case R.id.rb_3:
                        listener = fragment.listener;
                        if (listener != null) {
                            listener.onReportTypeSelected(ReportType.NON_VENDOR);
                        }
                        break;
                    // Covers rb_4, any other id, and no selection alike.
                    default:
                        listener = fragment.listener;
                        if (listener != null) {
                            listener.onReportTypeSelected(ReportType.EXPENSE_ITEMS);
                        }
                        break;
                }
                // The sheet is not dismissed on this path.
                return;
            }
        }
    }

    public ReportClickListener(DownloadReportDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
