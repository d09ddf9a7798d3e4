/*
 * Screen for creating or editing an expense entry across the pages of a ViewPager2. onCreate logs
 * an analytics event, binds the layout by hand, reads the edit flag and ids from the intent, and
 * subscribes five observers to view-model LiveData. In edit flow with a real id it only requests
 * that entry; otherwise it builds the pager adapter and sets up the pager and buttons at once.
 * Page changes call onRefresh, which enables the add and save buttons once the form for the
 * current page is complete, and saveEntry launches a coroutine that saves whichever form that page
 * uses. Companion.createIntent builds the intent whose extras onCreate reads.
 */
package com.pelvonor.quatedex.expenseentry.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import admin.injection.DispatchClickListener;

import app.analytics4.AnalyticsTracker;
import app.binding.ButtonGroupBinding;
import app.binding.MainBinding;
import kotlin.Lazy;
import kotlin.Unit;
import app.expense.ui.AddEditNonVendorEntryFragment;
import app.expense.ui.ExpenseEntryBaseActivity;
import app.expense.ui.ExpenseEntryClickListener;
import app.expense.ui.ExpenseEntryObserver;
import app.expense.ui.ExpenseEntryPagerAdapter;
import app.expense.ui.ExpenseEntryTabObserver;
import app.expense.ui.VendorEntryFragment;
import app.expenses.coroutines.SaveExpenseEntryCoroutineKt;
import app.expenses.coroutines.SaveVendorExpenseCoroutineKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import app.sales.Expense;
import app.sales.ExpenseEntryResponse;
import app.async.LiveDataHelper;
import app.util.AppUtils;
import app.util2.NullChecks;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import java.util.Collection;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AddEditExpenseEntryActivity extends ExpenseEntryBaseActivity implements VendorEntryFragment.UpdateListener, AddEditNonVendorEntryFragment.RefreshListener {
   public static final AddEditExpenseEntryActivity.Companion companion = new AddEditExpenseEntryActivity.Companion((DefaultConstructorMarker)null);
   /** The same companion under the name Kotlin gives it, as the deep-link and home callers read it. */
   public static final AddEditExpenseEntryActivity.Companion Companion = companion;
   /**
    * Creates the ExpenseEntryViewModel on first access from this activity's ViewModelStore and
    * default factory, so the same instance survives configuration changes.
    */
   public final Lazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExpenseEntryViewModel.class), new ViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this));
   public MainBinding binding;
   public ExpenseEntryPagerAdapter adapter;
   /**
    * Set in onCreate from an unboxed getLongExtra result, so after onCreate it is never null and
    * is -1 when the extra was absent.
    */
   public Long expenseEntryId;
   public boolean isEditFlow;
   /**
    * This class never assigns it, so here it stays true; onRefresh and saveEntry combine it with
    * the page index to choose a form.
    */
   public boolean isNewEntry = true;
   /**
    * Re-checks button enablement on every page switch, because each page is validated against a
    * different form.
    */
   public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
         AddEditExpenseEntryActivity.this.onRefresh();
      }
   };
   /**
    * Reads KEY_SOURCE lazily; the result is null when the intent or the extra is missing.
    */
   public final Lazy sourceDelegate;
   /**
    * Each observer is built in the constructor and attached in onCreate to one view-model stream,
    * with this activity as lifecycle owner.
    */
   public final Observer<ResponseWrapper> summaryObserver;
   public final Observer<ResponseWrapper> paymentObserver;
   public final Observer<ResponseWrapper> vendorObserver;
   public final Observer<ResponseWrapper> paymentListObserver;
   public final Observer<ResponseWrapper> vendorListObserver;

   public AddEditExpenseEntryActivity() {
      // Deferred into a lazy because an activity's intent is not yet available while its
      // constructor runs.
      final class SourceGetter extends Lambda implements Function0 {
         SourceGetter() {
            super(0);
         }

         @Override
         public Object invoke() {
            Intent intent = AddEditExpenseEntryActivity.this.getIntent();
            return intent == null ? null : intent.getStringExtra("KEY_SOURCE");
         }
      }
      this.sourceDelegate = AppUtils.createLazy(new SourceGetter());
      this.summaryObserver = new ExpenseEntryObserver(this, 0);
      this.paymentObserver = new ExpenseEntryTabObserver(this, 0);
      this.vendorObserver = new ExpenseEntryObserver(this, 1);
      this.paymentListObserver = new ExpenseEntryTabObserver(this, 1);
      this.vendorListObserver = new ExpenseEntryObserver(this, 2);
   }

   public final ExpenseEntryViewModel getViewModel() {
      return (ExpenseEntryViewModel)this.viewModelDelegate.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Reading sourceDelegate here triggers the lazy intent lookup for the analytics source.
      AnalyticsTracker.INSTANCE.logEntryEvent(this, "Clicked Add New Entry", (String)this.sourceDelegate.getValue(), "expense", null, null);
      View view = this.getLayoutInflater().inflate(R.layout.activity_expense_entry, null, false);
      // missingId is updated before each lookup, so the exception below names the first required
      // child that was absent; for example, a layout without tabs reports R.id.tabs.
      int missingId = R.id.app_bar;
      AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(view, R.id.app_bar);
      if (appBarLayout != null) {
         missingId = R.id.btn_container;
         View buttonContainer = ViewBindings.findChildViewById(view, R.id.btn_container);
         if (buttonContainer != null) {
            ButtonGroupBinding buttonGroupBinding = ButtonGroupBinding.bind(buttonContainer);
            missingId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
               missingId = R.id.tabs;
               TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, R.id.tabs);
               if (tabLayout != null) {
                  missingId = R.id.toolbar;
                  MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
                  if (toolbar != null) {
                     missingId = R.id.view_pager;
                     ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, R.id.view_pager);
                     if (viewPager != null) {
                        // The root is cast to RelativeLayout, so the layout's root element has to
                        // be one.
                        RelativeLayout rootLayout = (RelativeLayout)view;
                        this.binding = new MainBinding(rootLayout, appBarLayout, buttonGroupBinding, progressBar, tabLayout, toolbar, viewPager);
                        this.setContentView(rootLayout);
                        this.isEditFlow = this.getIntent().getBooleanExtra("KEY_IS_EDIT_FLOW", false);
                        this.expenseEntryId = this.getIntent().getLongExtra("KEY_EXPENSE_ENTRY_ID", -1L);
                        String title;
                        if (this.isEditFlow) {
                           title = this.getString(R.string.title_edit_expense_entry);
                        } else {
                           title = this.getString(R.string.title_add_expense_entry);
                        }

                        NullChecks.checkNotNullExpressionValue(title, "if (isEditFlow) {\n      \u2026_expense_entry)\n        }");
                        MainBinding currentBinding = this.binding;
                        if (currentBinding == null) {
                           NullChecks.throwUninitializedProperty("binding");
                        }

                        this.setupToolbar(currentBinding.appToolbar, title, true);
                        // Every stream is observed with this activity as lifecycle owner, so
                        // updates are delivered only while the activity is active.
                        this.getViewModel().expenseEntryLiveData.observe(this, this.summaryObserver);
                        this.getViewModel().expenseDetailsLiveData.observe(this, this.paymentObserver);
                        this.getViewModel().vendorDetailsLiveData.observe(this, this.vendorObserver);
                        this.getViewModel().expenseDetailsUpdates.observe(this, this.paymentListObserver);
                        this.getViewModel().vendorDetailsUpdates.observe(this, this.vendorListObserver);
                        if (this.isEditFlow) {
                           Long entryId = this.expenseEntryId;
                           // expenseEntryId is never null here, so this reduces to id != -1; edit
                           // flow with id 42 fetches that entry and returns, while edit flow
                           // without an id falls through to the add-style setup below.
                           if (entryId == null || entryId != -1L) {
                              ExpenseEntryViewModel viewModel = this.getViewModel();
                              Long fetchId = this.expenseEntryId;
                              NullChecks.checkNotNull(fetchId);
                              viewModel.fetchExpenseEntry(fetchId);
                              // Returns before the adapter, pager and buttons are set up in this
                              // method.
                              return;
                           }
                        }

                        // Vendor id defaults to -1 when not supplied; it and the possibly null
                        // vendor name go to the pager adapter.
                        Long vendorId = this.getIntent().getLongExtra("KEY_VENDOR_ID", -1L);
                        this.adapter = new ExpenseEntryPagerAdapter(this, false, vendorId, this.getIntent().getStringExtra("KEY_VENDOR_NAME"), true);
                        this.setupViewPager();
                        this.setupButtons();
                        return;
                     }
                  }
               }
            }
         }
      }

      // Reached only when a findChildViewById lookup returned null; getResourceName turns
      // missingId into a readable resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      MainBinding currentBinding = this.binding;
      if (currentBinding == null) {
         NullChecks.throwUninitializedProperty("binding");
      }

      // Removes the page callback added in setupViewPager so the pager stops calling onRefresh on
      // a destroyed activity; this throws if onCreate never assigned binding.
      currentBinding.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
   }

   /**
    * Expects adapter to be set first; in edit flow the tab strip is hidden, otherwise a
    * TabLayoutMediator links tabs to pages with ExpenseEntryTabObserver configuring each tab.
    */
   public final void setupViewPager() {
      MainBinding currentBinding = this.binding;
      if (currentBinding == null) {
         NullChecks.throwUninitializedProperty("binding");
      }

      currentBinding.viewPager.setAdapter(this.adapter);
      currentBinding.viewPager.registerOnPageChangeCallback(this.pageChangeListener);
      if (this.isEditFlow) {
         AppUtils.hideView(currentBinding.tabLayout);
      } else {
         AppUtils.showView(currentBinding.tabLayout);
         TabLayout tabLayout = currentBinding.tabLayout;
         ViewPager2 viewPager = currentBinding.viewPager;
         ExpenseEntryTabObserver tabConfiguration = new ExpenseEntryTabObserver(this, 2);
         (new TabLayoutMediator(tabLayout, viewPager, tabConfiguration)).attach();
      }

   }

   public final void setupButtons() {
      MainBinding currentBinding = this.binding;
      if (currentBinding == null) {
         NullChecks.throwUninitializedProperty("binding");
      }

      // Edit flow shows the edit container with save already enabled; add flow shows only the add
      // button, relabelled and disabled until onRefresh finds the form complete.
      if (this.isEditFlow) {
         AppUtils.showView(currentBinding.btnContainer.btnEditContainer);
         AppUtils.hideView(currentBinding.btnContainer.btnAddItem);
         currentBinding.btnContainer.btnSaveItem.setEnabled(true);
      } else {
         AppUtils.hideView(currentBinding.btnContainer.btnEditContainer);
         AppUtils.showView(currentBinding.btnContainer.btnAddItem);
         currentBinding.btnContainer.btnAddItem.setText(this.getString(R.string.label_create_expense_entry));
         currentBinding.btnContainer.btnAddItem.setEnabled(false);
      }

      // All three buttons get listeners in both flows, including the ones hidden above.
      currentBinding.btnContainer.btnDeleteItem.setOnClickListener(new ExpenseEntryClickListener(this, 0));
      currentBinding.btnContainer.btnSaveItem.setOnClickListener(new DispatchClickListener(this));
      currentBinding.btnContainer.btnAddItem.setOnClickListener(new ExpenseEntryClickListener(this, 1));
   }

   @Override
   public void onRefresh() {
      MainBinding currentBinding = this.binding;
      if (currentBinding == null) {
         NullChecks.throwUninitializedProperty("binding");
      }

      // Page 0 with a new entry needs a vendor id and at least one item; any other page needs the
      // vendor form's expense name and amount. For example, on page 1 with a name but a null
      // amount, both buttons stay disabled.
      boolean enabled = false;
      if (currentBinding.viewPager.getCurrentItem() == 0 && this.isNewEntry) {
         if (this.getViewModel().expenseEntryForm.getVendorId() != null) {
            Collection items = this.getViewModel().expenseEntryForm.getItems();
            if (items != null && !items.isEmpty()) {
               enabled = true;
            }
         }
      } else if (this.getViewModel().getVendorForm().getExpenseName() != null && this.getViewModel().getVendorForm().getAmount() != null) {
         enabled = true;
      }

      // Both buttons follow the same flag, whichever of them is visible.
      currentBinding.btnContainer.btnAddItem.setEnabled(enabled);
      currentBinding.btnContainer.btnSaveItem.setEnabled(enabled);
   }

   public final void saveEntry() {
      MainBinding currentBinding = this.binding;
      if (currentBinding == null) {
         NullChecks.throwUninitializedProperty("binding");
      }

      // Same page-0 and isNewEntry test as onRefresh, so the save path matches the form that
      // enabled the button.
      if (currentBinding.viewPager.getCurrentItem() == 0 && this.isNewEntry) {
         double netBalance = this.getViewModel().getNetBalance();
         // A negative net balance, such as -20.0, stops the save with a short toast; zero is
         // allowed through.
         if (netBalance < 0.0D) {
            Toast.makeText(this, this.getString(R.string.error_payment_greater_then_expense), 0).show();
            return;
         }

         ExpenseEntryViewModel viewModel = this.getViewModel();
         // The scope comes from LiveDataHelper.postResultAndLaunch given the expenseEntryUpdates
         // stream, and the save coroutine starts immediately in it with no extra context.
         BuildersKt.launch(LiveDataHelper.postResultAndLaunch(null, 1, viewModel.expenseEntryUpdates, viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveExpenseEntryCoroutineKt.saveExpenseEntryCoroutine(viewModel, continuation));
      } else {
         ExpenseEntryViewModel viewModel = this.getViewModel();
         // Vendor-form path: the same launch pattern, but with expenseDetailsState and the vendor
         // expense save coroutine.
         BuildersKt.launch(LiveDataHelper.postResultAndLaunch(null, 1, viewModel.expenseDetailsState, viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveVendorExpenseCoroutineKt.saveVendorExpenseCoroutine(viewModel, continuation));
      }

   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      /** createIntent under the name Kotlin gives its defaults form. */
      public static Intent createIntent$default(AddEditExpenseEntryActivity.Companion companion, Context context, boolean isEditFlow, String source, Long expenseEntryId, Long storeId, String vendorName, int mask) {
         // Delegates unchanged, so both names apply the same mask rules.
         return createIntent(companion, context, isEditFlow, source, expenseEntryId, storeId, vendorName, mask);
      }

      // Bits 8, 16 and 32 of mask leave the entry id, vendor id and vendor name unset.
      public static Intent createIntent(AddEditExpenseEntryActivity.Companion companion, Context context, boolean isEditFlow, String source, Long expenseEntryId, Long storeId, String vendorName, int mask) {
         // For example, mask 24 (8 plus 16) drops both ids, leaving only the edit flag, source and
         // vendor name in the intent.
         if ((mask & 8) != 0) {
            expenseEntryId = null;
         }

         if ((mask & 16) != 0) {
            storeId = null;
         }

         if ((mask & 32) != 0) {
            vendorName = null;
         }

         Intent intent = new Intent(context, AddEditExpenseEntryActivity.class);
         intent.putExtra("KEY_IS_EDIT_FLOW", isEditFlow);
         intent.putExtra("KEY_SOURCE", source);
         // Ids are added only when non-null, so onCreate falls back to its -1 defaults for missing
         // ones; the vendor name is put even when null.
         if (expenseEntryId != null) {
            intent.putExtra("KEY_EXPENSE_ENTRY_ID", expenseEntryId.longValue());
         }

         if (storeId != null) {
            intent.putExtra("KEY_VENDOR_ID", storeId.longValue());
         }

         intent.putExtra("KEY_VENDOR_NAME", vendorName);
         return intent;
      }
   }
}
