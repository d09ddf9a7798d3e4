/*
 * Hosts the expense-name picker. onCreate sets up the toolbar search field: its hint, the clear
 * icon's visibility, ViewClickListener on that icon and ExpenseNameTextWatcher on its text. It
 * then puts a new SelectExpenseNameFragment in the container and keeps a reference to it.
 */
package com.pelvonor.quatedex.expensename.ui

import android.os.Bundle
import android.text.TextUtils
import app.attachment.ui.ViewClickListener
import app.baseui.binding.SearchToolbarBinding
import app.expensename.ui.ExpenseNameTextWatcher
import app.expensename.ui.InjectedActivity
import app.expensename.ui.SelectExpenseNameFragment
import com.pelvonor.quatedex.R

/**
 * Picks the expense name of a non-vendor entry: a search bar over SelectExpenseNameFragment, which
 * returns the chosen name, or the typed one, under KEY_SELECTED_EXPENSE_NAME.
 */
class SelectExpenseNameActivity : InjectedActivity() {
    lateinit var binding: SearchToolbarBinding
    @JvmField var selectExpenseNameFragment: SelectExpenseNameFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarBinding.toolbar, getString(R.string.label_expense_name), true)
        with(binding.toolbarBinding) {
            searchInput.hint = getString(R.string.label_expense_name)
            // Runs before the watcher is attached, so the icon starts out matching the field's
            // text.
            onSearchTextChanged()
            searchLayout.setEndIconOnClickListener(ViewClickListener(this@SelectExpenseNameActivity))
            searchInput.addTextChangedListener(ExpenseNameTextWatcher(this@SelectExpenseNameActivity))
        }
        val fragment = SelectExpenseNameFragment()
        selectExpenseNameFragment = fragment
        // replace, not add: on recreation the manager restores the old fragment into the
        // container, and replace removes it, so selectExpenseNameFragment matches the one shown.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "SelectExpenseNameFragment")
            .commit()
    }

    /** The clear icon shows while there is search text. */
    fun onSearchTextChanged() {
        binding.toolbarBinding.searchLayout.isEndIconVisible = !TextUtils.isEmpty(binding.toolbarBinding.searchInput.text.toString())
    }
}
