package com.pelvonor.quatedex.expenseitems.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.attachment.ui.ViewClickListener
import app.binding.TabbedPagerBinding
import app.expenseCategory.ManageCategoryFragment
import app.expenseCategory.ManageExpenseCategoryItemBaseActivity
import app.expenseCategory.ManageItemFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvonor.quatedex.R

/**
 * Manages the expense items (tab 0) and categories (tab 1); the add button opens the shown tab's
 * empty sheet.
 */
class ManageExpenseCategoryItemActivity : ManageExpenseCategoryItemBaseActivity() {
    lateinit var binding: TabbedPagerBinding
    var pagerAdapter: PagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabbedPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.menu_manage_items), true)
        val adapter = PagerAdapter(this)
        pagerAdapter = adapter
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.label_items else R.string.label_categories)
        }.attach()
        binding.actionButton.setOnClickListener(ViewClickListener(this))
    }

    class PagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {
        // The pager adds its pages, restored ones too, under the tags "f0" and "f1"; a page it has
        // not made yet reads as a new fragment that is not shown.
        val itemFragment get() = activity.supportFragmentManager.findFragmentByTag("f0") as? ManageItemFragment ?: ManageItemFragment()
        val categoryFragment get() = activity.supportFragmentManager.findFragmentByTag("f1") as? ManageCategoryFragment ?: ManageCategoryFragment()

        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment = if (position == 0) ManageItemFragment() else ManageCategoryFragment()
    }
}
