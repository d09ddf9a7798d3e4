/*
 * Shows one invoice for a sale entry in a dialog fragment and downloads its PDF through
 * GenerateInvoiceViewModel. Its inputs come from the fragment arguments, read lazily on first use.
 * onViewCreated registers observers and click listeners, then asks for storage permission. The
 * permission result calls downloadInvoice, which picks a cache or Downloads path and passes it to
 * the view model. fileName, filePath and pdfRenderer are public fields, so the listener and
 * observer objects handed this fragment can reach them.
 */
package app.invoice.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.observers.ResponseDispatcher
import app.binding.FragmentInvoiceBinding
import app.util.AppUtils
import com.pelvonor.quatedex.R
import com.pelvonor.quatedex.common.model.EntrySale
import app.invoice.model.InvoiceUrlResponse
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel
import datepicker.ProgressDialogManager

class InvoiceFragment:HiltDialogFragmentBase() {

     /**
      * Assigned in onCreateView, so any use before the view exists throws because it is lateinit.
      */
     lateinit var binding:FragmentInvoiceBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var pdfRenderer: PdfRenderer? = null

    @JvmField
    var filePath: String? = null
    @JvmField
    var fileName: String? = null

    val invoiceViewModel : GenerateInvoiceViewModel by viewModels()
    /**
     * Holds the Lazy delegate, not the view model itself, so callers must go through .value, as
     * the delete observer does.
     */
    @JvmField
    val zalraTroViewModel = viewModels<ZalraTroViewModel>()

    val activityHelper by lazy {
        // Built and attached on first access; requireActivity throws if the fragment is not
        // attached at that moment.
        ProgressDialogManager().apply { attachActivity(requireActivity()) }
    }

    @JvmField
    val invoiceUrl = lazy {
        // A missing argument, or one of another type, makes this cast throw when downloadInvoice
        // first reads .value.
        requireArguments().getParcelable<Parcelable>("KEY_INVOICE_URL_RESPONSE") as InvoiceUrlResponse
    }
    private val invoiceNumberArg by lazy {
        requireArguments().getString("KEY_INVOICE_NUMBER")
    }

    val entryType by lazy {
        requireArguments().getString("KEY_ENTRY_TYPE")
    }


    val entryId by lazy {
        // Bundle.getLong yields 0 when the key is absent.
        requireArguments().getLong("KEY_ENTRY_ID")
    }

    @JvmField
    val isEditEntryArg = lazy {
        // Bundle.getBoolean yields false when the key is absent.
        requireArguments().getBoolean("KEY_IS_EDIT_ENTRY_PAGE")
    }

    @JvmField
    val source = lazy {
        requireArguments().getString("KEY_SOURCE")
    }

    @JvmField
    val screenSize = lazy {
        AppUtils.getScreenSize(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the code sent by the requestPermissions call in onViewCreated is handled; any other
        // result is ignored.
        if (requestCode == 121) {
            // Without storage permission the invoice is downloaded to the cache directory instead
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadInvoice(false)
            } else {
                downloadInvoice(true)
            }
        }
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

         // The saved download is copied to a file and its pages are shown; a deleted entry
         // closes the screen with RESULT_OK.
         invoiceViewModel.invoicePdfLiveData.observe(viewLifecycleOwner, InvoiceResponseObserver(this, 1))
         invoiceViewModel.invoiceLiveData.observe(viewLifecycleOwner, ResponseDispatcher(this))
         zalraTroViewModel.value.deleteLiveData.observe(viewLifecycleOwner, InvoiceResponseObserver(this, 0))

        binding.ivBack.setOnClickListener(InvoiceToolbarClickListener(this, 1))

        // A null entry type, or any value other than KACCHA's string form, gets the pakka title.
        binding.tvTitle.text = getString(
            if (entryType == EntrySale.SaleEntryType.KACCHA.toString()) {
                R.string.label_kaccha_invoice
            } else {
                R.string.label_pakka_invoice
            }
        )

        // The download button opens the saved PDF in a viewer app; the menu offers edit and
        // delete.
        binding.download.setOnClickListener(InvoiceActionClickListener(this, 1))

         binding.settings.setOnClickListener(InvoiceToolbarClickListener(this, 2))

        binding.btnContainer.btnSecondaryAction.setText(getString(R.string.label_go_to_list))
        binding.btnContainer.btnSaveItem.setText(getString(R.string.label_share))

        // Going to the list closes the screen with RESULT_OK, so the entry form closes too.
        binding.btnContainer.btnSecondaryAction.setOnClickListener(InvoiceToolbarClickListener(this, 0))
        // Share opens the share sheet once the invoice is saved.
        binding.btnContainer.btnSaveItem.setOnClickListener(InvoiceActionClickListener(this, 0))

        // No download starts until this request returns, because downloadInvoice is only called
        // from onRequestPermissionsResult.
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ),
            121
        )
    }

    fun downloadInvoice(isDummy: Boolean) {
        // Both fields are assigned here before the view model call, so the !! reads below always
        // see values.
        fileName = getString(R.string.invoice_document_name, invoiceNumberArg)
        filePath = getFilePath(fileName!!, isDummy)
        invoiceViewModel.downloadInvoice(
            fileName!!,
            filePath!!,
            invoiceUrl.value.url,
            ishumanFormatData = isDummy
        )
    }

    /**
     * For example, a filename of "A.pdf" with isDummy true gives the app cache directory path
     * followed by "/A.pdf". With isDummy false, the name goes under the public Downloads
     * directory.
     */
    private fun getFilePath(filename: String, isDummy: Boolean): String {
        val context = requireContext()
        return if (isDummy) {
            context.cacheDir.path + "/" + filename
        } else {
           Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.path+ "/" + filename
        }
    }
}
