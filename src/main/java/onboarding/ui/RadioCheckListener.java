/*
 * Enables a submit or download button as soon as a radio selection changes, for one of three
 * owners chosen by the constructor used. The stored mode decides how owner is cast and which
 * binding's button is enabled.
 */
package onboarding.ui;

import android.widget.RadioGroup;

import app.binding.BottomSheetReportBinding;
import app.binding.RadioGroupBinding2;
import app.expensereport.ui.DownloadReportDialogFragment;
import app.receivable.DownloadReportDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    /**
     * Typed as Object so that one listener class can serve all three screens.
     */
    public final Object owner;

    public RadioCheckListener(DownloadReportDialog owner) {
        this.mode = 1;
        this.owner = owner;
    }

    public RadioCheckListener(ChooseRoleFragment owner) {
        this.mode = 0;
        this.owner = owner;
    }

    public RadioCheckListener(DownloadReportDialogFragment owner) {
        this.mode = 2;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Mode 0 always pairs with ChooseRoleFragment, mode 1 with DownloadReportDialog and mode 2
        // with DownloadReportDialogFragment. A new constructor must keep this pairing, or the cast
        // fails.
        switch (this.mode) {
            case 0:
                {
                    ChooseRoleFragment fragment = (ChooseRoleFragment) this.owner;
                    int initMarker = ChooseRoleFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    RadioGroupBinding2 binding = fragment.binding;
                    // A null binding throws instead of ignoring the event.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.submitButton.setEnabled(true);
                    return;
                }
            case 2:
                // A checked report type enables the expense report's download button.
                ((DownloadReportDialogFragment) this.owner).binding.btnDownload.setEnabled(true);
                return;
            // Mode 1 lands here, and so would any value other than 0 or 2, so the owner is then
            // treated as a DownloadReportDialog.
            default:
                {
                    DownloadReportDialog dialog = (DownloadReportDialog) this.owner;
                    int initMarker = DownloadReportDialog.defaultValue;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    BottomSheetReportBinding binding = dialog.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.btnDownload.setEnabled(true);
                    return;
                }
        }
    }
}
