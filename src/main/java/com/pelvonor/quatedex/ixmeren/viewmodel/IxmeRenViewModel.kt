/*
 * Holds an expense request and its line entries as observable LiveData for a screen, and sends the
 * entries to a remote source. Each update method copies the current request object, changes one
 * part, and assigns the copy so observers receive a new value. Entry edits first change or rebuild
 * the entry list, then wrap it in a fresh request. createIxmeRenEntriesRequest reads the collected
 * entries, posts Loading, runs the creation call off the main thread and posts the mapped result.
 * Every setter assigns through `value`, so callers must be on the main thread.
 */
package com.pelvonor.quatedex.ixmeren.viewmodel

import remote.ExpenseRemoteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.holder.CreateAgainstEntryCoroutine
import app.holder.ReferenceHolder
import app.expense.ExpenseEntry
import app.expense.IxmeRen
import app.expense.IxmeRenBalanceRequest
import app.expense.IxmeRenEntryRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper

class IxmeRenViewModel(@JvmField val repository: ExpenseRemoteSource) : ViewModel() {

    /**
     * Each state is a mutable holder paired with a read-only LiveData view of the same object.
     */
    @JvmField val expenseState = MutableLiveData<IxmeRenBalanceRequest>()
    val expenseStateData: LiveData<IxmeRenBalanceRequest> = expenseState

    @JvmField val fetchResponse = MutableLiveData<ResponseWrapper<IxmeRen>>()
    val fetchResponseData: LiveData<ResponseWrapper<IxmeRen>> = fetchResponse

    @JvmField val saveResponse = MutableLiveData<ResponseWrapper<IxmeRen>>()
    val saveResponseData: LiveData<ResponseWrapper<IxmeRen>> = saveResponse

    @JvmField val deleteResponse = MutableLiveData<ResponseWrapper<Unit>>()
    val deleteResponseData: LiveData<ResponseWrapper<Unit>> = deleteResponse

    @JvmField val entriesState = MutableLiveData<IxmeRenEntryRequest>()
    val entriesData: LiveData<IxmeRenEntryRequest> = entriesState

    private val createResponse = MutableLiveData<ResponseWrapper<Any>>()
    val createResponseData: LiveData<ResponseWrapper<Any>> = createResponse

    fun updateExpenseCategory(expenseCategoryId: Int?) {
        // Assigning a fresh copy rather than mutating the current one makes observers see a
        // change.
        val newState = IxmeRenBalanceRequest(expenseState.value)
        newState.amount = expenseCategoryId
        expenseState.value = newState
    }

    fun updateExpenseNote(note: String) {
        val newState = IxmeRenBalanceRequest(expenseState.value)
        newState.date = note
        expenseState.value = newState
    }
    
    // A null amount removes the entry with the given id, if present.
    fun upsertEntry(entryId: Long, amount: Int? = null, description: String? = null){
        val entries = entriesState.value?.expenseEntries
        // Position is -1 both when the id is absent and when there is no entry list yet.
        val position = entries?.indexOfFirst { it.id == entryId } ?: -1
        if(amount != null){
            if(position != -1){
                // An existing entry is changed in place inside the current list, so its
                // description is overwritten even when the new one is null.
                entriesState.value?.expenseEntries?.get(position)?.apply {
                    this.amount = amount
                    this.description = description
                }
            } else {
                // If entriesState has no value, nothing is added, because the assignment below is
                // skipped by the safe call.
                val newEntries = entriesState.value?.expenseEntries?.toMutableList()
                newEntries?.add(ExpenseEntry(entryId, amount, description))
                entriesState.value?.expenseEntries = newEntries ?: arrayListOf()
            }
        } else {
            // Example: with entry ids [5, 7], upsertEntry(7) removes index 1 and leaves [5]. A
            // missing id changes nothing.
            if(position != -1){
                val newEntries = entriesState.value?.expenseEntries?.toMutableList()
                newEntries?.removeAt(position)
                entriesState.value?.expenseEntries = newEntries ?: arrayListOf()
            }
        }
        // The entry list is rewrapped in a new request after every branch, including the no-op
        // ones, so observers are always notified.
        val newState = IxmeRenEntryRequest(entriesState.value)
        newState.expenseEntries = entriesState.value?.expenseEntries ?: arrayListOf()
        entriesState.value = newState
    }
    
    fun updateRemarks(remarks: String) {
        val newState = IxmeRenEntryRequest(entriesState.value)
        // The remarks text is stored in the copy's date field.
        newState.date = remarks
        entriesState.value = newState
    }

    fun updateEntryRemarks(entryId: Long, remarks: String?) {
        val entries = entriesState.value?.expenseEntries
        val position = entries?.indexOfFirst { it.id == entryId } ?: -1
        // A matching entry gets its description replaced, even with null. A new entry, with a null
        // amount, is appended only when the remarks are not null.
        if(position != -1){
            entriesState.value?.expenseEntries?.get(position)?.description = remarks
        }
        else if(remarks != null){
            val newEntries = entriesState.value?.expenseEntries?.toMutableList()
            newEntries?.add(ExpenseEntry(entryId, null, remarks))
            entriesState.value?.expenseEntries = newEntries ?: arrayListOf()
        }
        val newState = IxmeRenEntryRequest(entriesState.value)
        newState.expenseEntries = entriesState.value?.expenseEntries ?: arrayListOf()
        entriesState.value = newState
    }

    fun createIxmeRenEntriesRequest() {
        // With no entries state, the method returns before posting Loading, so observers receive
        // nothing.
        val data = entriesState.value ?: return
        createResponse.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            // The call and the mapping run on the IO dispatcher. The assignment happens back in
            // viewModelScope's main-thread context, and the work is cancelled when the ViewModel
            // is cleared.
            createResponse.value = withContext(Dispatchers.IO) {
                val result = CreateAgainstEntryCoroutine(repository.holder as ReferenceHolder, data)()
                // Maps the remote Response to the UI wrapper: Success keeps the data, Error keeps
                // the error.
                when (result) {
                    is Response.Success -> ResponseWrapper.Success(result.data)
                    is Response.Error -> ResponseWrapper.Error(result.error)
                }
            }
        }
    }
}
