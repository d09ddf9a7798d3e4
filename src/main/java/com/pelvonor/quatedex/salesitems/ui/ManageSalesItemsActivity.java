package com.pelvonor.quatedex.salesitems.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.clicklisteners.ClickDispatcher;
import app.item.ManageSalesItemsActivityBase;
import app.item.ManageSalesItemsFragment;

import com.pelvonor.quatedex.R;

/**
 * Manages the sales items: hosts ManageSalesItemsFragment (search, list, edit and delete) under an
 * add button that opens the fragment's empty item sheet.
 */
public final class ManageSalesItemsActivity extends ManageSalesItemsActivityBase {
   public ManageSalesItemsFragment fragment;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_manage_sales_items);
      setupToolbar((Toolbar) findViewById(R.id.toolbar), getString(R.string.menu_manage_items), true);
      findViewById(R.id.btn_add_item).setOnClickListener(new ClickDispatcher(this));
      ManageSalesItemsFragment itemsFragment = new ManageSalesItemsFragment();
      getSupportFragmentManager().beginTransaction()
            .replace(R.id.container, itemsFragment, "ManageSalesItemsFragment")
            .commit();
      fragment = itemsFragment;
   }
}
