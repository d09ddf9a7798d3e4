/*
 * Drives invoice generation, invoice URL lookup and invoice PDF download for the sale screens,
 * each reported through its own LiveData as loading, success or error. Every call publishes
 * Loading at once and runs its request on the IO dispatcher inside viewModelScope. Once back on
 * the main dispatcher, it assigns the mapped result. Invoice number and URL requests go through
 * repository, and downloads go through secondRepository. The calls are independent, and repeating
 * one overwrites its LiveData with a fresh Loading and then the new result.
 */
package com.pelvonor.quatedex.invoice.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.model.InvoiceNumberResponse
import app.invoice.model.InvoiceUrlResponse
import app.messaging.holder.DownloadFileNetworkSource
import app.sales.DownloadFileRequest
import app.sales.DownloadFileResponse
import sales.api.InvoiceApiHolder
import sales.api.generateSalesInvoice
import sales.api.generateSalesInvoiceUrl
import sales.SalesRepository
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Both repositories share a type but play different roles: repository.data must be an
 * InvoiceApiHolder and secondRepository.data a DownloadFileNetworkSource, or the cast inside the
 * IO block throws.
 */
class GenerateInvoiceViewModel(
    val repository: SalesRepository,
    val secondRepository: SalesRepository
) :
    ViewModel() {


    val salesInvoiceLiveData: MutableLiveData<ResponseWrapper<InvoiceNumberResponse>> by lazy {
        MutableLiveData<ResponseWrapper<InvoiceNumberResponse>>()
    }
    val salesInvoiceUrlLiveData: MutableLiveData<ResponseWrapper<InvoiceUrlResponse>> by lazy {
        MutableLiveData<ResponseWrapper<InvoiceUrlResponse>>()
    }
    val invoicePdfLiveData: MutableLiveData<ResponseWrapper<File>> by lazy {
        MutableLiveData<ResponseWrapper<File>>()
    }

    val invoiceLiveData: MutableLiveData<ResponseWrapper<DownloadFileResponse>> =
        MutableLiveData()
    @JvmField
    val invoiceUrlLiveData: MutableLiveData<ResponseWrapper<Any>> = MutableLiveData()

    val voidLiveData: MutableLiveData<ResponseWrapper<Unit>> by lazy { MutableLiveData<ResponseWrapper<Unit>>() }


    /**
     * Takes no input, so each call sends the same request again and replaces whatever
     * salesInvoiceLiveData held before.
     */
    fun generateSalesInvoice() {
        salesInvoiceLiveData.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            salesInvoiceLiveData.value = withContext(Dispatchers.IO) {
                when (val response = (repository.data as InvoiceApiHolder).generateSalesInvoice()) {
                    is Response.Success -> {
                        ResponseWrapper.Success(response.data)
                    }
                    is Response.Error -> {
                        ResponseWrapper.Error(response.error)
                    }
                }
            }
        }
    }

    /**
     * loadInvoice forwards here as well, so both entry points share salesInvoiceUrlLiveData, and a
     * later call's result overwrites an earlier one.
     */
    fun generateSalesInvoiceUrl(invoiceId:Long) {
        salesInvoiceUrlLiveData.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            salesInvoiceUrlLiveData.value = withContext(Dispatchers.IO) {
                when (val response = (repository.data as InvoiceApiHolder).generateSalesInvoiceUrl(invoiceId)) {
                    is Response.Success -> {
                        ResponseWrapper.Success(response.data)
                    }
                    is Response.Error -> {
                        ResponseWrapper.Error(response.error)
                    }
                }
            }
        }
    }

    /** The name the sale screens call generateSalesInvoiceUrl by. */
    fun loadInvoice(entryId: Long) = generateSalesInvoiceUrl(entryId)

    /**
     * Downloads the invoice PDF at url into Downloads, or into the cache when ishumanFormatData is
     * set; the saved file's location goes to invoiceLiveData.
     */
    fun downloadInvoice(fileName: String, filePath: String, url: String, ishumanFormatData: Boolean) {
        // Loading is set synchronously on the caller's thread, so this must be called from the
        // main thread, as LiveData.setValue requires.
        invoiceLiveData.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            invoiceLiveData.value = withContext(Dispatchers.IO) {
                // Argument order is url, filePath, fileName; the MIME type is always PDF and
                // ishumanFormatData is passed through unchanged as the last argument.
                val request = DownloadFileRequest(url, filePath, fileName, "application/pdf", ishumanFormatData)
                when (val response = (secondRepository.data as DownloadFileNetworkSource).downloadFile(request)) {
                    is Response.Success -> ResponseWrapper.Success(response.data)
                    is Response.Error -> ResponseWrapper.Error(response.error)
                }
            }
        }
    }
}
