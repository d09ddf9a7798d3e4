/*
 * Observes invoice LiveData results and updates InvoiceFragment according to an action code chosen
 * at construction. Any nonzero code drives the PDF preview. Loading shows the progress bar.
 * Success opens the returned File read-only into a PdfRenderer stored on the fragment and gives it
 * to a page adapter in the RecyclerView. Error shows a message with a retry button. Code 0 tracks
 * a separate request: loading and error toggle the activity progress bar, errors are toasted, and
 * success finishes the activity with RESULT_OK. Checked exceptions from opening the file escape
 * undeclared through sneakyThrow.
 */
package app.invoice.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvonor.quatedex.components.ResponseWrapper;

import app.error.ErrorMessages;
import app.util.AppUtils;
import pdf.PdfPageAdapter;

import java.io.File;
import java.util.Objects;

public final class InvoiceResponseObserver implements Observer {
    public final int action;
    public final InvoiceFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        try {
            if (this.action != 0) {
                InvoiceFragment invoiceFragment = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                // A value that is not Loading, Success or Error leaves every view unchanged.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    AppUtils.showView(invoiceFragment.binding.progressBar);
                    AppUtils.hideView(invoiceFragment.binding.rvPdfPages);
                    AppUtils.hideView(invoiceFragment.binding.errorLayout.rootView);
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    AppUtils.hideView(invoiceFragment.binding.progressBar);
                    AppUtils.showView(invoiceFragment.binding.rvPdfPages);
                    Object data = responseWrapper.getData();
                    // A Success without data fails here with NullPointerException before any file
                    // is opened.
                    Objects.requireNonNull(data);
                    // Ownership of the descriptor passes to the PdfRenderer, which closes it when
                    // the renderer itself is closed.
                    ParcelFileDescriptor pdfDescriptor = ParcelFileDescriptor.open((File) data, ParcelFileDescriptor.MODE_READ_ONLY);
                    try {
                        invoiceFragment.pdfRenderer = new PdfRenderer(pdfDescriptor);
                    } catch (Throwable rendererError) {
                        // If the renderer constructor fails, the descriptor is closed here so it
                        // is not leaked. Errors from close are swallowed so the original failure
                        // is the one rethrown.
                        try {
                            pdfDescriptor.close();
                        } catch (Exception ignored) {
                        }
                        throw rendererError;
                    }
                    invoiceFragment.binding.rvPdfPages.setLayoutManager(new LinearLayoutManager(invoiceFragment.requireContext()));
                    PdfRenderer pdfRenderer = invoiceFragment.pdfRenderer;
                    // The adapter is set only when a renderer exists. Pages are scaled to the x
                    // value of screenSize's current Point, which must be non-null here.
                    if (pdfRenderer != null) {
                        invoiceFragment.binding.rvPdfPages.setAdapter(new PdfPageAdapter(pdfRenderer, ((Point) invoiceFragment.screenSize.getValue()).x));
                    }
                    // The save and secondary buttons become usable only after a preview has
                    // loaded.
                    invoiceFragment.binding.btnContainer.btnSaveItem.setEnabled(true);
                    invoiceFragment.binding.btnContainer.btnSecondaryAction.setEnabled(true);
                    AppUtils.hideView(invoiceFragment.binding.errorLayout.rootView);
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    AppUtils.hideView(invoiceFragment.binding.progressBar);
                    AppUtils.hideView(invoiceFragment.binding.rvPdfPages);
                    TextView textView = invoiceFragment.binding.errorLayout.tvError;
                    Context requireContext = invoiceFragment.requireContext();
                    textView.setText(ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, requireContext, ((ResponseWrapper.Error) responseWrapper).error, null, 4));
                    AppUtils.showView(invoiceFragment.binding.errorLayout.rootView);
                    // Retry reuses action 2 of InvoiceActionClickListener, which starts the
                    // download again with the current permission state.
                    invoiceFragment.binding.errorLayout.btnRetry.setOnClickListener(new InvoiceActionClickListener(invoiceFragment, 2));
                }
            } else {
                // Action 0 reports a request whose result acts on the whole activity, not on the
                // preview.
                InvoiceFragment invoiceFragment2 = this.fragment;
                ResponseWrapper responseWrapper2 = (ResponseWrapper) obj;
                if (responseWrapper2 instanceof ResponseWrapper.Success) {
                    invoiceFragment2.getActivityHelper().hideProgressBar();
                    Activity activity = invoiceFragment2.getActivity();
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK. It is set before finish so the calling screen
                        // receives it.
                        activity.setResult(-1);
                    }
                    Activity activity2 = invoiceFragment2.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                } else if (responseWrapper2 instanceof ResponseWrapper.Loading) {
                    invoiceFragment2.getActivityHelper().showProgressBar();
                } else if (responseWrapper2 instanceof ResponseWrapper.Error) {
                    // The progress bar is hidden before the toast, so a failed request leaves the
                    // screen usable.
                    invoiceFragment2.getActivityHelper().hideProgressBar();
                    Context requireContext2 = invoiceFragment2.requireContext();
                    Context requireContext3 = invoiceFragment2.requireContext();
                    Toast.makeText(requireContext2, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, requireContext3, ((ResponseWrapper.Error) responseWrapper2).error, null, 4), 0).show();
                }
            }
        } catch (Throwable thrown) {
            // Checked IOExceptions from ParcelFileDescriptor.open or PdfRenderer propagate
            // unchanged, because onChanged cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    public InvoiceResponseObserver(InvoiceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
