/*
 * Loads the FAQ list and exposes it to the UI as a loading, success or error state. getAllFaqs
 * first publishes Loading, then calls the FAQ network source on the IO dispatcher inside
 * viewModelScope. It wraps the outcome in the matching ResponseWrapper case, and each new call
 * replaces the previous state.
 */
package com.pelvonor.quatedex.faqs.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ApiManager
import app.faq.model.FaqsResponse
import app.help.FaqsNetworkSource
import app.help.getAllFaqs
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaqsViewModel(private val faqsRepository: ApiManager) : ViewModel()  {

    val faqsLiveData: MutableLiveData<ResponseWrapper<FaqsResponse>> by lazy {
        MutableLiveData<ResponseWrapper<FaqsResponse>>()
    }

    fun getAllFaqs(){
        faqsLiveData.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            // withContext returns to viewModelScope's main dispatcher before the assignment, so
            // setting value directly is allowed here and postValue is not needed.
            faqsLiveData.value = withContext(Dispatchers.IO) {
                // Map the network result onto the UI state wrapper
                when (val response = (faqsRepository.service as FaqsNetworkSource).getAllFaqs()) {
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
}
