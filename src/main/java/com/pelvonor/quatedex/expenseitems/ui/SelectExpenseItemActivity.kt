/*
 * Hosts the expense item picker: it builds a search toolbar, hands end icon clicks and text
 * changes to listeners that get this activity, and places a SelectExpenseItemFragment in the
 * container. Items already chosen arrive through the intent and go on to the fragment unchanged.
 */
package com.pelvonor.quatedex.expenseitems.ui

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import app.attachment.ui.ViewClickListener
import app.baseui.binding.SearchToolbarBinding
import app.expenseCategory.SearchTextWatcher2
import app.expenseCategory.SelectExpenseItemBaseActivity
import app.expenseCategory.SelectExpenseItemFragment

import com.pelvonor.quatedex.R

class SelectExpenseItemActivity : SelectExpenseItemBaseActivity() {
    /**
     * Assigned in onCreate before any other use; calling updateEndIconVisibility before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchToolbarBinding
    var expenseItemFragment: SelectExpenseItemFragment? = null

    /**
     * The untyped getParcelableArrayListExtra overload used below is deprecated on newer Android
     * API levels.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup toolbar
        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar, getString(R.string.label_add_item), true)

        // Setup search functionality
        with(binding.toolbarBinding) {
            searchInput.hint = getString(R.string.hint_type_item_name)
            // Sets the icon's starting state from whatever text the field holds now.
            updateEndIconVisibility()

            // Setup end icon click listener
            searchLayout.setEndIconOnClickListener(
                ViewClickListener(this@SelectExpenseItemActivity)
            )

            // Setup text watcher
            searchInput.addTextChangedListener(
                SearchTextWatcher2(this@SelectExpenseItemActivity)
            )

        }

        // Get selected items from intent
        val selectedItemIds = intent.getParcelableArrayListExtra<Parcelable>("KEY_SELECTED_ITEMS")

        // Show SelectExpenseItemFragment
        expenseItemFragment = SelectExpenseItemFragment().apply {
            arguments = Bundle().apply {
                // The key is written only for a non-empty list, so a null or empty extra leaves
                // the fragment with no key at all.
                if (selectedItemIds != null && selectedItemIds.isNotEmpty()) {
                    putParcelableArrayList("KEY_SELECTED_ITEMS", selectedItemIds)
                }
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, expenseItemFragment!!, "SelectExpenseItemFragment")
            .commit()
    }

    fun updateEndIconVisibility() {
        // The icon shows only when there is text, for example hidden for "" and shown for "a".
        binding.toolbarBinding.searchLayout.isEndIconVisible = !TextUtils.isEmpty(binding.toolbarBinding.searchInput.text.toString())
    }
}
