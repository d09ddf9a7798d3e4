/*
 * Vendor search screen. The toolbar holds a search field whose end icon shows only while the field
 * has text, and the container shows a SearchVendorFragment. The KEY_IS_PAYMENT_FLOW extra, false
 * by default, picks the title and is forwarded in the fragment's arguments. Text changes go to
 * SearchTextWatcher and end-icon clicks go to ClickDispatcher, both given this activity.
 */
package com.pelvonor.quatedex.vendor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.baseui.binding.SearchBarBinding;
import app.baseui.binding.SearchToolbarBinding;
import app.carousel.ClickDispatcher;
import app.vendor.ui.SearchTextWatcher;
import app.vendor.ui.SearchVendorActivityBase;
import app.vendor.ui.SearchVendorFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvonor.quatedex.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchVendorActivity extends SearchVendorActivityBase {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public SearchToolbarBinding binding;
   public SearchVendorFragment searchVendorFragment;
   /**
    * Copied from the intent extra in onCreate, and false until then.
    */
   public boolean isPaymentFlow;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = SearchToolbarBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      boolean paymentFlow = this.getIntent().getBooleanExtra("KEY_IS_PAYMENT_FLOW", false);
      this.isPaymentFlow = paymentFlow;
      String title;
      if (paymentFlow) {
         title = this.getString(R.string.title_select_vendor);
      } else {
         title = this.getString(R.string.title_add_vendor);
      }

      this.setupToolbar(this.binding.toolbarBinding.toolbar, title, true);
      this.binding.toolbarBinding.searchInput.setHint(this.getString(R.string.hint_type_vendor_name));
      // Runs once before the listeners are attached, so the icon starts in the right state. An
      // empty field starts with it hidden.
      this.updateClearButtonVisibility();
      this.binding.toolbarBinding.searchLayout.setEndIconOnClickListener(new ClickDispatcher(this));
      TextView searchInput = this.binding.toolbarBinding.searchInput;
      searchInput.addTextChangedListener(new SearchTextWatcher(this));
      boolean isPaymentFlow = this.isPaymentFlow;
      SearchVendorFragment fragmentToShow = new SearchVendorFragment();
      Bundle arguments = new Bundle();
      arguments.putBoolean("KEY_IS_PAYMENT_FLOW", isPaymentFlow);
      fragmentToShow.setArguments(arguments);
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // Uses replace with no lookup by tag, so each onCreate puts in a fresh fragment. After
      // recreation, the restored fragment in the container is replaced by the new one.
      transaction.replace(R.id.container, fragmentToShow, "SearchVendorFragment");
      transaction.commit();
      this.searchVendorFragment = fragmentToShow;
   }

   /**
    * Reads the current text and shows the end icon only when it is non-empty. For example, "ab"
    * gives isEmpty false, the XOR gives true, and the icon shows.
    */
   public final void updateClearButtonVisibility() {
      SearchBarBinding layoutToolbar = this.binding.toolbarBinding;
      TextInputLayout searchLayout = layoutToolbar.searchLayout;
      CharSequence text = layoutToolbar.searchInput.getText();
      String fullText = String.valueOf(text);
      // XOR with true negates the value, so visibility is the inverse of emptiness.
      searchLayout.setEndIconVisible(TextUtils.isEmpty(fullText) ^ true);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
