package app.invoice.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.FragmentInvoiceBinding
import app.sales.DownloadFileResponse
import app.util.AppUtils
import com.pelvonor.quatedex.R
import com.pelvonor.quatedex.common.model.EntrySale
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.invoice.model.InvoiceUrlResponse
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel
import datepicker.ProgressDialogManager
import java.io.File

/**
 * Shows an invoice and downloads it. Every argument is read lazily, so the arguments Bundle is
 * only touched after the fragment has been created with it.
 */
class InvoiceFragment:HiltDialogFragmentBase() {

     lateinit var binding:FragmentInvoiceBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var pdfRenderer: PdfRenderer? = null

    private var filePath: String? = null
    private var fileName: String? = null

    private val invoiceViewModel : GenerateInvoiceViewModel by viewModels()
    private val zalraTroViewModel : ZalraTroViewModel by viewModels()

    private val activityHelper by lazy {
        // Lazy so that requireActivity() is only called once the fragment is attached.
        ProgressDialogManager().apply { attachActivity(requireActivity()) }
    }

    private val invoiceUrlArg by lazy {
        // The non-null cast throws if the argument is missing, so callers must always supply it.
        requireArguments().getParcelable<Parcelable>("KEY_INVOICE_URL_RESPONSE") as InvoiceUrlResponse
    }
    private val invoiceNumberArg by lazy {
        requireArguments().getString("KEY_INVOICE_NUMBER")
    }

    private val entryTypeArg by lazy {
        requireArguments().getString("KEY_ENTRY_TYPE")
    }


    private val entryIdArg by lazy {
        // getLong returns 0 when the key is absent.
        requireArguments().getLong("KEY_ENTRY_ID")
    }

    private val isEditEntryArg by lazy {
        requireArguments().getBoolean("KEY_IS_EDIT_ENTRY_PAGE")
    }

    private val sourceArg by lazy {
        requireArguments().getString("KEY_SOURCE")
    }

    private val appContext by lazy {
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
        // Both permission requests below use 121, so every answer to either one ends up starting a
        // download.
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

         invoiceViewModel.invoicePdfLiveData.observe(viewLifecycleOwner, fileObserver)
         invoiceViewModel.invoiceLiveData.observe(viewLifecycleOwner, downloadStatusObserver)
         zalraTroViewModel.deleteLiveData.observe(viewLifecycleOwner, zalraTroObserver)

        binding.ivBack.setOnClickListener{
            parentFragmentManager.popBackStack()
        }

        binding.tvTitle.text = getString(
            if (entryTypeArg == EntrySale.SaleEntryType.KACCHA.toString()) {
                R.string.label_kaccha_invoice
            } else {
                R.string.label_pakka_invoice
            }
        )

        binding.download.setOnClickListener {
            downloadInvoice(false)
        }

         binding.settings.setOnClickListener {
             parentFragmentManager.popBackStack()
        }

        binding.btnContainer.secondaryButton.text = getString(R.string.label_go_to_list)
        binding.btnContainer.saveButton.text = getString(R.string.label_share)

        binding.btnContainer.secondaryButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnContainer.saveButton.setOnClickListener {
            // Below Android Q, writing to the public Downloads directory needs
            // WRITE_EXTERNAL_STORAGE. From Q on, the download starts without asking.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val permissions = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    downloadInvoice(false)
                } else {
                    requestPermissions(
                        permissions,
                        121
                    )
                }
            } else {
                downloadInvoice(false)
            }
        }

        // This runs on every view creation on every SDK level. Granting or denying it both lead to
        // downloadInvoice through onRequestPermissionsResult.
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ),
            121
        )
    }

    /**
     * A successful delete closes the hosting activity with RESULT_OK so the caller can refresh.
     * Loading and error are ignored.
     */
    private val zalraTroObserver = Observer<ResponseWrapper<Unit>> {
        when (it) {
            is ResponseWrapper.Success -> {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            is ResponseWrapper.Loading -> {}
            is ResponseWrapper.Error -> {}
        }
    }

    /**
     * This observer and fileObserver drive the same progress dialog: Loading shows it, and both
     * Success and Error dismiss it.
     */
    private val downloadStatusObserver = Observer<ResponseWrapper<DownloadFileResponse>> { result ->
        when (result) {
            is ResponseWrapper.Success -> {
                activityHelper.dismiss()
            }

            is ResponseWrapper.Error -> {
                activityHelper.dismiss()
            }
            is ResponseWrapper.Loading -> {
                activityHelper.show()
            }
        }
    }

    private val fileObserver = Observer<ResponseWrapper<File>> { result ->
        when (result) {
            is ResponseWrapper.Success -> {
                activityHelper.dismiss()
            }
            is ResponseWrapper.Error -> {
                activityHelper.dismiss()
            }
            is ResponseWrapper.Loading -> {
                activityHelper.show()
            }
        }
    }

    /**
     * isDummy picks the cache directory over public Downloads and is also passed to the view model
     * as ishumanFormatData.
     */
    private fun downloadInvoice(isDummy: Boolean) {
        fileName = getString(R.string.invoice_document_name, invoiceNumberArg)
        // The name and path are kept in fields before the view model call. With a name of
        // "inv.pdf", the cache path is cacheDir.path + "/inv.pdf".
        filePath = getFilePath(fileName!!, isDummy)
        invoiceViewModel.downloadInvoice(
            fileName!!,
            filePath!!,
            invoiceUrlArg.url,
            ishumanFormatData = isDummy
        )
    }

    private fun getFilePath(filename: String, isDummy: Boolean): String {
        val context = requireContext()
        return if (isDummy) {
            context.cacheDir.path + "/" + filename
        } else {
           // If the directory lookup returns null, the nullable concatenation produces the text
           // "null/" + filename.
           Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.path+ "/" + filename
        }
    }
}
