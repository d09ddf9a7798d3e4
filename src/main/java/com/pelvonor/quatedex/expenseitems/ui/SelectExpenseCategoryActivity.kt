package com.pelvonor.quatedex.expenseitems.ui

import android.os.Bundle
import android.text.TextUtils
import app.attachment.ui.ViewClickListener
import app.baseui.binding.SearchToolbarBinding
import app.expenseCategory.ClearTextListener
import app.expenseCategory.SearchTextWatcher
import app.expenseCategory.SelectCategoryFragment
import app.expenseCategory.SelectExpenseCategoryBaseActivity
import com.pelvonor.quatedex.R

/**
 * Picks the category of an expense entry: a search bar over SelectCategoryFragment, which returns
 * the picked category under KEY_SELECTED_CATEGORY.
 */
class SelectExpenseCategoryActivity : SelectExpenseCategoryBaseActivity() {
    lateinit var binding: SearchToolbarBinding
    @JvmField var currentFragment: SelectCategoryFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarBinding.toolbar, getString(R.string.label_expense_category), true)
        with(binding.toolbarBinding) {
            searchInput.hint = getString(R.string.hint_type_category_name)
            updateClearButton()
            searchLayout.setEndIconOnClickListener(ViewClickListener(this@SelectExpenseCategoryActivity))
            searchInput.addTextChangedListener(SearchTextWatcher(this@SelectExpenseCategoryActivity))
        }
        val fragment = SelectCategoryFragment()
        // A category added from the picker clears the search, so the whole list shows with it.
        fragment.listener = ClearTextListener(this)
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "SelectCategoryFragment")
            .commit()
    }

    /** The clear icon shows while there is search text. */
    fun updateClearButton() {
        binding.toolbarBinding.searchLayout.isEndIconVisible = !TextUtils.isEmpty(binding.toolbarBinding.searchInput.text.toString())
    }
}
