/*
 * Fetches dashboard data for one date and publishes it in dashboardResponseLiveData as Loading,
 * then Success or Error. The date is formatted as an ISO string and sent through the repository's
 * target, used as a DashboardNetworkSource. The network Response is then mapped onto
 * ResponseWrapper. Every LiveData holder here is created lazily on first access.
 */
package com.pelvonor.quatedex.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.DataSyncHelper
import app.util.AppUtils
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import dashboard.model.DashboardResponse
import dashboard.network.DashboardNetworkSource
import dashboard.network.getDashboard
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardViewModel(private val repository: DataSyncHelper) : ViewModel() {
    val dashboardStateLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val dashboardResponseLiveData: MutableLiveData<ResponseWrapper<DashboardResponse?>> by lazy { MutableLiveData<ResponseWrapper<DashboardResponse?>>() }

    /** True while Home must ask for a first business (the account has none). */
    @JvmField
    val showCreateBusiness = lazy { MutableLiveData<Boolean>() }

    /** Set once the business the dashboard shows has been changed or removed from its sheet. */
    @JvmField
    val businessChangedEvent = lazy { MutableLiveData<Boolean>() }

    fun fetchDashboardResponse(date: Date) {
        dashboardResponseLiveData.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            // The mapped wrapper is assigned once the IO work returns to the main-thread scope
            // that launched the coroutine.
            dashboardResponseLiveData.value = withContext(Dispatchers.IO) {
                val dateFormatted = AppUtils.formatIsoDate(date)
                // The cast throws if repository.target is not a DashboardNetworkSource. That fails
                // the coroutine, so no Error wrapper is posted, and the LiveData stays at Loading.
                val dashboardResponse= withContext(Dispatchers.IO) { (repository.target as DashboardNetworkSource).getDashboard(dateFormatted) }
                when(dashboardResponse){
                        is Response.Success ->{
                            ResponseWrapper.Success(dashboardResponse.data as DashboardResponse?)
                        }
                        is Response.Error ->{
                            ResponseWrapper.Error(dashboardResponse.error)
                        }
                    }
            }
        }
    }
}
