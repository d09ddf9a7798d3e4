/*
 * Shows a search toolbar above an item-adding fragment. onCreate inflates the layout, titles the
 * toolbar, routes the search field's end-icon clicks and text changes back to this activity, and
 * places a new AddItemsFragment in the container, passing on any selected items from the launching
 * intent.
 */
package com.pelvonor.quatedex.salesitems.ui

import app.item.AddItemsFragment
import app.item.SearchTextWatcher
import app.item.SelectSalesItemActivityBase
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import app.clicklisteners.ClickDispatcher
import com.pelvonor.quatedex.R
import app.baseui.binding.SearchToolbarBinding

class SelectSalesItemActivity : SelectSalesItemActivityBase() {

    companion object {
        const val NO_REQUEST = 0
    }

    lateinit var binding: SearchToolbarBinding
    lateinit var addItemFragment: AddItemsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SearchToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbarBinding.toolbar, getString(R.string.label_add_item), true)
        binding.toolbarBinding.searchInput.hint = getString(R.string.hint_type_item_name)

        updateClearIconVisibility()
        binding.toolbarBinding.searchLayout.setEndIconOnClickListener(ClickDispatcher(this))
        binding.toolbarBinding.searchInput.addTextChangedListener(SearchTextWatcher(this))

        // A missing extra gives null; the list reaches the fragment only when it is non-empty, so
        // null and empty look the same to the fragment.
        val selectedItems = intent.getParcelableArrayListExtra<Parcelable>("KEY_SELECTED_ITEMS")

        val fragment = AddItemsFragment().apply {
            arguments = Bundle().apply {
                if (!selectedItems.isNullOrEmpty()) {
                    putParcelableArrayList("KEY_SELECTED_ITEMS", selectedItems)
                }
            }
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "AddItemFragment")
            .commit()

        addItemFragment = fragment
    }

    //  Show/Hide clear icon
    fun updateClearIconVisibility() {
        // The icon is shown only for non-empty text, e.g. hidden for "" and shown for "ab";
        // onCreate calls this only after binding is assigned, since reading the lateinit binding
        // earlier throws.
        binding.toolbarBinding.searchLayout.isEndIconVisible =
            !TextUtils.isEmpty(binding.toolbarBinding.searchInput.text.toString())
    }
}
