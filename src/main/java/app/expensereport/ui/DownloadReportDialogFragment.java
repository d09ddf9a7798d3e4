/*
 * Shows a bottom sheet where the user picks one of four report types and presses download.
 * onCreateView inflates and stores the binding. onViewCreated then labels the four radio buttons,
 * makes the fourth button and its divider visible, and wires the close button, the radio group and
 * the download button. On download, ReportClickListener reads the checked button and passes the
 * matching ReportType to the listener field, which the host has to set for the choice to reach
 * anything.
 */
package app.expensereport.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.ReportType;

import app.attachment.ui.BottomSheetShowListener;
import base.BaseBottomSheet;
import app.binding.BottomSheetReportBinding;
import onboarding.ui.RadioCheckListener;
import app.util2.NullChecks;
import app.util.AppUtils;

public final class DownloadReportDialogFragment extends BaseBottomSheet {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set in onCreateView. Every later step reads it again and ends in throw null while it is
     * still null, so onViewCreated depends on onCreateView having run first.
     */
    public BottomSheetReportBinding binding;
    /**
     * Receives the type chosen on download. While it is null, download clicks have no effect.
     */
    public ReportTypeListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        BottomSheetReportBinding inflate = BottomSheetReportBinding.inflate(inflater, container, false);
        this.binding = inflate;
        ConstraintLayout it = inflate.root;
        NullChecks.checkNotNullExpressionValue(it, "binding.root");
        return it;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BottomSheetReportBinding defaultMode = this.binding;
        if (defaultMode != null) {
            defaultMode.toolbar.toolbar.setTitle(getString(R.string.title_download_expense_report));
            BottomSheetReportBinding defaultMode3 = this.binding;
            if (defaultMode3 != null) {
                // Action 0 makes ReportClickListener dismiss the sheet without reporting any type.
                defaultMode3.toolbar.closeButton.setOnClickListener(new ReportClickListener(this, 0));
                BottomSheetReportBinding defaultMode4 = this.binding;
                if (defaultMode4 != null) {
                    // The fourth option and its divider are made visible here, so this sheet
                    // offers the expense item report.
                    AppUtils.showView(defaultMode4.rbFour);
                    BottomSheetReportBinding defaultMode5 = this.binding;
                    if (defaultMode5 != null) {
                        AppUtils.showView(defaultMode5.dividerThree);
                        BottomSheetReportBinding defaultMode6 = this.binding;
                        if (defaultMode6 != null) {
                            // ReportClickListener turns the checked ids rb_1, rb_2 and rb_3 into
                            // categories, vendors and non-vendors, and any other id into expense
                            // items. Any change to these labels has to keep that pairing.
                            defaultMode6.rbOne.setText(getString(R.string.label_expense_categories_report));
                            BottomSheetReportBinding defaultMode7 = this.binding;
                            if (defaultMode7 != null) {
                                defaultMode7.rbTwo.setText(getString(R.string.label_vendors_report));
                                BottomSheetReportBinding defaultMode8 = this.binding;
                                if (defaultMode8 != null) {
                                    defaultMode8.rbThree.setText(getString(R.string.label_non_vendors_report));
                                    BottomSheetReportBinding defaultMode9 = this.binding;
                                    if (defaultMode9 != null) {
                                        defaultMode9.rbFour.setText(getString(R.string.label_expense_item_report));
                                        BottomSheetReportBinding defaultMode10 = this.binding;
                                        if (defaultMode10 != null) {
                                            defaultMode10.rgDownloadReport.setOnCheckedChangeListener(new RadioCheckListener(this));
                                            BottomSheetReportBinding defaultMode11 = this.binding;
                                            if (defaultMode11 != null) {
                                                // Action 1 reads the checked button when the button
                                                // is clicked, not at setup time.
                                                defaultMode11.btnDownload.setOnClickListener(new ReportClickListener(this, 1));
                                            } else {
                                                // Every else branch below has the same shape: it
                                                // reports the uninitialized binding, then throws
                                                // null so control cannot go on with a null binding.
                                                NullChecks.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                        } else {
                                            NullChecks.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    } else {
                                        NullChecks.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                } else {
                                    NullChecks.throwUninitializedProperty("binding");
                                    throw null;
                                }
                            } else {
                                NullChecks.throwUninitializedProperty("binding");
                                throw null;
                            }
                        } else {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // getDialog can return null, so the show listener is attached only when a dialog exists.
        // This step runs only after all binding setup has succeeded.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_21);
        }
    }

    /**
     * Implemented by the host to receive the type chosen on download. The sheet does not dismiss
     * itself on that path.
     */
    public interface ReportTypeListener {
        void onReportTypeSelected(ReportType reportType);
    }
}
