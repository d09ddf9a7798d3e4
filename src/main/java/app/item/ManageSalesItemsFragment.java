/*
 * Lists all sales items under a search row and lets the user add, edit or delete them through a
 * bottom sheet. The view model is scoped to this fragment, and the list, search results, add-edit
 * results and delete results each reach an observer bound to the view lifecycle. showAddEditSheet
 * opens a blank sheet for a new item or a filled one for an existing item, and its listener
 * forwards each delete or save to the view model. updateEmptyState switches between the list and
 * the empty text and picks the empty message from the unfiltered data.
 */
package app.item;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SaleExpenseItemSheet;
import app.attachment.ui.SearchItem;
import app.binding.SaleExpenseItemsBinding;
import app.observers.ResponseDispatcher;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemRequest;
import app.sales.SaleExpenseItemResponse;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesitems.viewmodel.SalesItemsViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Group;

public final class ManageSalesItemsFragment extends SalesItemsFragmentBase {

  public static final int DEFAULT_POSITION = 0;

  /**
   * Assigned in onCreateView; views can be reached only after that.
   */
  public SaleExpenseItemsBinding binding;
  /**
   * Holds the SearchItem built in onViewCreated.
   */
  public SearchItem selectionAdapter;
  public SaleExpenseItemSheet bottomSheet;
  /**
   * True when the latest save carried an id, meaning an existing item was edited, and false for a
   * new item; set before the view model call.
   */
  public boolean hasEditingItem;
  public final Lazy viewModel$delegate;
  public final Lazy adapter$delegate;
  /**
   * Starts empty and is refilled in onViewCreated.
   */
  public List<Group> items;
  public final Observer<ResponseWrapper<SaleExpenseItemResponse>> itemsObserver;
  public final Observer<ResponseWrapper<SaleExpenseItem>> selectionObserver;
  public final Observer<ResponseWrapper<Unit>> errorObserver;

  /** Sets up the lazy view model and adapter, and the observers. */
  public ManageSalesItemsFragment() {
    FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
    viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(SalesItemsViewModel.class),
        new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, null);
    adapter$delegate = LazyKt.lazy(ItemAdapterFactory.INSTANCE);
    items = new ArrayList<>();
    // itemsObserver and errorObserver are the same observer class, told apart by the int argument
    // 0 or 1.
    itemsObserver = new SalesItemsObserver(this, 0);
    selectionObserver = new ResponseDispatcher(this);
    errorObserver = new SalesItemsObserver(this, 1);
  }

  /**
   * bottomSheet is set by showAddEditSheet; it is dismissed only while attached.
   */
  public final void dismissBottomSheet() {
    SaleExpenseItemSheet sheet = this.bottomSheet;
    if (sheet != null && sheet.isAdded()) {
      sheet = this.bottomSheet;
      if (sheet != null) {
        sheet.dismiss();
      }
    }
  }

  public final SalesItemsViewModel getViewModel() {
    return (SalesItemsViewModel) this.viewModel$delegate.getValue();
  }

  /** Toggles the list against the empty text and picks the empty message for the current data. */
  public final void updateEmptyState(boolean showList) {
    if (showList) {
      AppUtils.showView(binding.recyclerView);
      AppUtils.hideView(binding.emptyText);
    } else {
      AppUtils.hideView(binding.recyclerView);
      AppUtils.showView(binding.emptyText);
    }

    // The message comes from the full list, not the search results, so a search with no hits does
    // not read as "nothing added".
    ResponseWrapper<SaleExpenseItemResponse> wrapper = getViewModel().salesItemsLiveData.getValue();
    Collection<?> salesItems;
    SaleExpenseItemResponse data;
    if (wrapper != null && (data = wrapper.getData()) != null) {
      salesItems = data.getItems();
    } else {
      salesItems = null;
    }

    // The data check can override the first toggle: with showList false and five items loaded, the
    // empty text shows the no-matching message and the list is shown again.
    if (salesItems == null || salesItems.isEmpty()) {
      binding.emptyText.setText(getString(R.string.label_no_items_added));
      AppUtils.hideView(binding.recyclerView);
    } else {
      binding.emptyText.setText(getString(R.string.label_no_matching_items));
      AppUtils.showView(binding.recyclerView);
    }
  }

  /**
   * A null item opens a sheet without arguments; otherwise the item is passed under
   * "sale_expense_item".
   */
  public final void showAddEditSheet(SaleExpenseItem saleItem) {
    SaleExpenseItemSheet sheet = new SaleExpenseItemSheet();
    if (saleItem != null) {
      Bundle arguments = new Bundle();
      arguments.putParcelable("sale_expense_item", saleItem);
      sheet.setArguments(arguments);
    }

    sheet.listener = new SaleExpenseItemSheet.OnItemActionListener() {
      @Override
      public void onItemDeleted(long id) {
        ManageSalesItemsFragment.this.getViewModel().deleteSalesItem(id);
      }

      @Override
      public void onItemSaved(Long id, SaleExpenseItemRequest request) {
        ManageSalesItemsFragment fragment = ManageSalesItemsFragment.this;
        // A null id means the sheet created a new item rather than editing one.
        fragment.hasEditingItem = id != null;
        fragment.getViewModel().addEditSalesItem(id, request);
      }
    };
    // Replaces any earlier sheet reference, so dismissBottomSheet acts only on the latest sheet.
    this.bottomSheet = sheet;
    FragmentActivity activity = getActivity();
    // The sheet is shown only while the fragment has an activity; the keyboard is hidden first.
    if (activity != null) {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      if (fragmentManager != null) {
        Context context = requireContext();
        ConstraintLayout root = binding.rootView;
        AppUtils.hideKeyboard(context, root);
        SaleExpenseItemSheet current = this.bottomSheet;
        if (current != null) {
          current.show(fragmentManager, "AddEditSaleItemBottomSheet");
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding is stored here before onViewCreated uses it.
    ConstraintLayout root = (binding = SaleExpenseItemsBinding.inflate(getLayoutInflater())).rootView;
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A first message that updateEmptyState later replaces.
    binding.emptyText.setText(getString(R.string.label_no_categories_added));
    SearchItem searchItem = new SearchItem(new SearchQueryHandler(this));
    // Clearing first keeps a recreated view from adding the search and overview rows twice.
    items.clear();
    items.add(searchItem);
    items.add(new OverviewRowItem(Integer.valueOf(0)));
    selectionAdapter = searchItem;
    binding.recyclerView.setAdapter((GroupAdapter) adapter$delegate.getValue());
    // The observers are tied to the view lifecycle and removed when the view is destroyed.
    getViewModel().salesItemsLiveData.observe(getViewLifecycleOwner(), itemsObserver);
    getViewModel().searchResults.observe(getViewLifecycleOwner(), itemsObserver);
    getViewModel().addEditResult.observe(getViewLifecycleOwner(), selectionObserver);
    getViewModel().deleteResult.observe(getViewLifecycleOwner(), errorObserver);
    // Null asks for the load without any preselected entries.
    getViewModel().getSalesItems(null);
  }

  /**
   * Each invoke returns a new GroupAdapter; the lazy calls it once per fragment.
   */
  public static final class ItemAdapterFactory extends Lambda implements Function0 {
    public static final ItemAdapterFactory INSTANCE = new ItemAdapterFactory();

    public ItemAdapterFactory() {
      super(0);
    }

    @Override
    public Object invoke() {
      return new GroupAdapter<>();
    }
  }

  /**
   * Returns this fragment, so the view model store used is the fragment's own.
   */
  public static final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public Object invoke() {
      return fragment;
    }
  }

  /**
   * Resolves the owner at call time and returns its ViewModelStore.
   */
  public static final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
      return viewModelStore;
    }
  }
}
