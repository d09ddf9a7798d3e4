package com.pelvonor.quatedex.salesreport.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ApiManager
import app.sales.DownloadFileResponse
import app.salesreport.transform.SalesReportRefreshFunction
import app.salesreport.transform.SalesReportSearchFunction
import app.salesreport.transform.downloadReportCoroutine
import app.util.AppUtils
import com.pelvonor.quatedex.common.model.ReportType
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.launch
import report.CustomerReportOverviewResponse
import report.SalesItemReportOverviewResponse
import report.SalespersonReportOverviewResponse
import sales.SalesRepository
import java.util.Calendar
import java.util.Date

/**
 * The monthly sales report: the selected month, the item, salesperson and customer reports of that
 * month (each reloaded when the month changes, and filtered by its own search text) and the
 * spreadsheet download of one of them.
 */
class SalesReportViewModel(@JvmField val apiManager: ApiManager, @JvmField val dataSource: SalesRepository) : ViewModel() {

    /** The report type the download sheet picked; the download sends its name. */
    @JvmField var reportType: ReportType? = null

    @JvmField val selectedDate = MutableLiveData<Date>().apply { value = Calendar.getInstance().time }

    @JvmField val salesItemReportOverview = MutableLiveData<ResponseWrapper<SalesItemReportOverviewResponse>>()
    @JvmField val salespersonReportOverview = MutableLiveData<ResponseWrapper<SalespersonReportOverviewResponse>>()
    @JvmField val customerReportOverview = MutableLiveData<ResponseWrapper<CustomerReportOverviewResponse>>()

    @JvmField val itemSearchQuery = MutableLiveData<String>()
    @JvmField val salespersonSearchQuery = MutableLiveData<String>()
    @JvmField val customerSearchQuery = MutableLiveData<String>()

    @JvmField val downloadReportResult = MutableLiveData<ResponseWrapper<DownloadFileResponse>>()

    // Each report is fetched again whenever the selected month changes.
    @JvmField val itemReport: LiveData<ResponseWrapper<SalesItemReportOverviewResponse>> = selectedDate.switchMap { refresh(0, it) }
    @JvmField val salespersonReport: LiveData<ResponseWrapper<SalespersonReportOverviewResponse>> = selectedDate.switchMap { refresh(1, it) }
    @JvmField val customerReport: LiveData<ResponseWrapper<CustomerReportOverviewResponse>> = selectedDate.switchMap { refresh(2, it) }

    @JvmField val filteredItemReport: LiveData<ResponseWrapper<SalesItemReportOverviewResponse>> = itemSearchQuery.switchMap { search(0, it) }
    @JvmField val filteredSalespersonReport: LiveData<ResponseWrapper<SalespersonReportOverviewResponse>> = salespersonSearchQuery.switchMap { search(1, it) }
    @JvmField val filteredCustomerReport: LiveData<ResponseWrapper<CustomerReportOverviewResponse>> = customerSearchQuery.switchMap { search(2, it) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> refresh(type: Int, date: Date): LiveData<T> = SalesReportRefreshFunction(this, type).apply(date) as LiveData<T>

    @Suppress("UNCHECKED_CAST")
    private fun <T> search(type: Int, query: String?): LiveData<T> = SalesReportSearchFunction(this, type).apply(query) as LiveData<T>

    /** Moves the report one month forward (true) or back (false). */
    fun loadReport(forward: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate.value ?: calendar.time
        calendar.add(Calendar.MONTH, if (forward) 1 else -1)
        selectedDate.value = calendar.time
    }

    /**
     * Downloads the picked report for the whole selected month as a spreadsheet, with a copy by
     * e-mail when asked.
     */
    fun downloadReport(allowEmailAttachment: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate.value ?: calendar.time
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val startDate = AppUtils.formatIsoDate(calendar.time)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val endDate = AppUtils.formatIsoDate(calendar.time)
        val entityType = reportType!!.name
        downloadReportResult.value = ResponseWrapper.Loading()
        viewModelScope.launch { downloadReportCoroutine(startDate, endDate, entityType, allowEmailAttachment) }
    }
}
