/*
 * Reads every phone-number row from the device contacts and publishes the list as LiveData, with a
 * second stream that follows a search query. readContactDataAsync posts Loading, then queries
 * ContactsContract.Data on the IO dispatcher for rows of the phone MIME type sorted by display
 * name. It turns each row into a Contact of name and number and posts Success back on the main
 * thread, or Error when nothing was read. Each new searchQuery value makes filteredContacts switch
 * to the LiveData produced by a fresh ViewModelFilterFunction built from this view model.
 */
package com.pelvonor.quatedex.common.viewmodel

import android.content.ContentResolver
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.async.ViewModelFilterFunction
import app.sales.Contact
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactsViewModel : ViewModel() {

    @JvmField val contactsResult = MutableLiveData<ResponseWrapper<List<Contact>>>()
    @JvmField val searchQuery = MutableLiveData<String>()
    val contactsLiveData: LiveData<ResponseWrapper<List<Contact>>> get() = contactsResult

    /**
     * switchMap drops the source built for the previous query, so only the latest query's result
     * reaches observers.
     */
    val filteredContacts: LiveData<ResponseWrapper<List<Contact>>> =
        searchQuery.switchMap { ViewModelFilterFunction(this).apply(it) as LiveData<ResponseWrapper<List<Contact>>> }

    fun readContactDataAsync(resolver: ContentResolver) {
        contactsResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                val contacts = mutableListOf<Contact>()

                // Column order matters, because the loop reads index 1 as DISPLAY_NAME and index 3
                // as DATA1.
                val projection = arrayOf(
                    CommonDataKinds.StructuredName.CONTACT_ID,
                    CommonDataKinds.StructuredName.DISPLAY_NAME,
                    CommonDataKinds.StructuredName.MIMETYPE,
                    CommonDataKinds.StructuredName.DATA1,
                )
                // This builds a filter of the form mimetype IN ('phone item type'), so one row
                // comes back per phone number, and a contact with two numbers yields two Contacts.
                val selection =
                    CommonDataKinds.StructuredName.MIMETYPE + " IN ('" +
                            CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "')"
                val cursor = resolver.query(
                    ContactsContract.Data.CONTENT_URI,
                    projection,
                    selection,
                    null,
                    CommonDataKinds.StructuredName.DISPLAY_NAME + " ASC"
                )

                // query may return null; the loop is then skipped and the empty list leads to
                // Error.
                while (cursor != null && cursor.moveToNext()) {
                    val name = cursor.getString(1)
                    // On phone rows, DATA1 holds the number itself.
                    val phoneNo = cursor.getString(3)
                    contacts.add(Contact(name, phoneNo))
                }
                cursor?.close()

                // Error carries no cause here, so a null cursor and a phone book with no numbers
                // look the same to observers.
                if (contacts.isNotEmpty()) ResponseWrapper.Success<List<Contact>>(contacts) else ResponseWrapper.Error()
            }
            contactsResult.value = response
        }
    }

}
