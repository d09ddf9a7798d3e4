package com.pelvonor.quatedex.invoice.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.invoice.model.InvoiceUrlResponse
import app.invoice.ui.HiltActivityBase
import app.invoice.ui.InvoiceFragment

/**
 * Shows one sale entry's invoice: it hosts InvoiceFragment, which opens the share sheet over
 * itself. The intent's extras are the fragment's arguments.
 */
class InvoiceActivity : HiltActivityBase() {

    companion object {
        fun createIntent(
            context: Context,
            source: String?,
            invoiceUrlResponse: InvoiceUrlResponse,
            entryId: Long,
            invoiceNumber: String?,
            entryType: String,
            isEditEntryPage: Boolean = false
        ): Intent = Intent(context, InvoiceActivity::class.java)
            .putExtra("KEY_SOURCE", source)
            .putExtra("KEY_INVOICE_URL_RESPONSE", invoiceUrlResponse)
            .putExtra("KEY_ENTRY_ID", entryId)
            .putExtra("KEY_INVOICE_NUMBER", invoiceNumber)
            .putExtra("KEY_ENTRY_TYPE", entryType)
            .putExtra("KEY_IS_EDIT_ENTRY_PAGE", isEditEntryPage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            val fragment = InvoiceFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, "InvoiceFragment")
                .commit()
        }
    }
}
