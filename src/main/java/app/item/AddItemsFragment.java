/*
 * Shows a selectable list of sales items, lets the user set a quantity per item, and keeps a save
 * bar showing the running totals. The view model is resolved lazily and scoped to this fragment's
 * own ViewModelStore, and the adapter is also built on first use and then reused. onCreate reads
 * any preselected entries, onViewCreated registers the observers and starts the load with them,
 * and ItemAddedClick and ItemRemovedClick open showQuantitySheet, whose QuantityCallback updates
 * the view model, redraws the row and calls refreshTotals. The binding must exist before
 * showQuantitySheet, setListVisible or refreshTotals run.
 */
package app.item;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


import app.attachment.ui.AmountDialog;
import app.attachment.ui.SaleExpenseItemSheet;
import app.binding.SelectItemFragmentBinding;
import app.observers.ResponseDispatcher;
import app.observers.ResponseObserver;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;
import app.sales.EntryRequestItem;
import app.util.AppUtils;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesitems.viewmodel.SalesItemsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class AddItemsFragment extends SalesItemsFragmentBaseTwo {

  public static final int DEFAULT_POSITION = 0;

  /**
   * Assigned in onCreateView and null before it, so every method that touches views needs the view
   * to have been created.
   */
  public SelectItemFragmentBinding binding;
  public SaleExpenseItemSheet bottomSheet;
  /**
   * The most recent quantity dialog; each showQuantitySheet call replaces it.
   */
  public AmountDialog quantitySheet;
  /**
   * Entries from the KEY_SELECTED_ITEMS argument, or null when the fragment has no arguments;
   * handed unchanged to getSalesItems.
   */
  public List<EntryRequestItem> selectedItems;
  /**
   * Resolves the view model on the first getViewModel call, which must come after the fragment is
   * attached because a detached fragment has no ViewModelStore.
   */
  public final Lazy viewModel$delegate;
  public final Lazy adapter$delegate;
  /**
   * One observer serves both the full list and the search results, so both sources get the same
   * handling.
   */
  public final Observer<ResponseWrapper<SaleExpenseItemResponse>> itemsObserver;
  public final Observer<ResponseWrapper<SaleExpenseItem>> selectionObserver;

  /**
   * The observers are built once per fragment instance and reused if the view is recreated.
   */
  public AddItemsFragment() {
    FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
    viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(SalesItemsViewModel.class),
        new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, null);
    adapter$delegate = LazyKt.lazy(ItemAdapterFactory.INSTANCE);
    itemsObserver = new ResponseObserver(this);
    selectionObserver = new ResponseDispatcher(this);
  }

  /**
   * The isSelected argument becomes QuantityCallback's isEdit flag, which onQuantityChanged
   * forwards to updateSalesItem, and onDismiss is handed to the dialog as its dismiss callback.
   */
  public static final void showQuantitySheet(AddItemsFragment fragment, boolean isEdit, SaleExpenseItem saleItem,
      Double quantity, Long itemId, boolean isSelected, int position, Function0 onDismiss) {
    AmountDialog dialog = new AmountDialog();
    Bundle arguments = new Bundle();
    arguments.putBoolean("KEY_IS_EDIT", isEdit);
    arguments.putParcelable("KEY_ITEM", saleItem);
    // A null quantity leaves the KEY_ITEM_QUANTITY key out; ItemRemovedClick always passes null
    // here, while ItemAddedClick passes the item's current quantity.
    if (quantity != null) {
      arguments.putDouble("KEY_ITEM_QUANTITY", quantity);
    }

    dialog.setArguments(arguments);
    dialog.listener = new QuantityCallback(fragment, itemId, isSelected, position);
    dialog.onDismissCallback = onDismiss;
    // The dialog is stored even if it never gets shown below.
    fragment.quantitySheet = dialog;
    FragmentActivity activity = fragment.getActivity();
    // Nothing is shown once the fragment has no activity.
    if (activity != null) {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      if (fragmentManager != null) {
        Context context = fragment.requireContext();
        ConstraintLayout root = fragment.binding.rootView;
        AppUtils.hideKeyboard(context, root);
        AmountDialog current = fragment.quantitySheet;
        if (current != null) {
          current.show(fragmentManager, "ItemQuantityBottomSheet");
        }
      }
    }
  }

  /**
   * Dismisses only while the sheet is attached to a fragment manager; a null or detached sheet is
   * left alone.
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

  /**
   * The first call creates the GroupAdapter through ItemAdapterFactory and later calls return that
   * same instance, so notifyItemChanged in the callbacks reaches the adapter bound to rvItems.
   */
  public final GroupAdapter<GroupieViewHolder> getAdapter() {
    return (GroupAdapter<GroupieViewHolder>) this.adapter$delegate.getValue();
  }

  public final SalesItemsViewModel getViewModel() {
    return (SalesItemsViewModel) this.viewModel$delegate.getValue();
  }

  /**
   * Changes only the list's visibility; no other view is touched.
   */
  public final void setListVisible(boolean visible) {
    if (visible) {
      AppUtils.showView(binding.rvItems);
    } else {
      AppUtils.hideView(binding.rvItems);
    }
  }

  /** Sums quantity and amount of the selected items into the save bar. */
  public final void refreshTotals() {
    // Reads the current value without observing it; a null wrapper, null data or null item list
    // leaves selected null.
    ResponseWrapper<SaleExpenseItemResponse> wrapper = getViewModel().salesItemsLiveData.getValue();
    ArrayList<SaleExpenseItem> selected;
    SaleExpenseItemResponse data;
    Iterable<SaleExpenseItem> allItems;
    if (wrapper != null && (data = wrapper.getData()) != null && (allItems = data.getItems()) != null) {
      selected = new ArrayList<>();
      for (SaleExpenseItem item : allItems) {
        if (item.selected) {
          selected.add(item);
        }
      }
    } else {
      selected = null;
    }

    Double totalQuantity;
    // With no data, both totals stay null.
    if (selected == null) {
      totalQuantity = null;
    } else {
      totalQuantity = 0.0;
      for (SaleExpenseItem item : selected) {
        Double quantity = item.quantity;
        // A missing quantity counts as zero; quantities 2.5, null and 1 give 3.5.
        totalQuantity = totalQuantity + (quantity == null ? 0.0 : quantity);
      }
    }

    Double totalAmount;
    if (selected == null) {
      totalAmount = null;
    } else {
      totalAmount = 0.0;
      for (SaleExpenseItem item : selected) {
        // The amount is the sum of quantity times unit price. For example, 2.5 × 400 plus 1 × 100
        // gives 1100, which is passed to formatPaiseAsCurrency.
        Integer unitPrice = item.getUnitPrice();
        double price = unitPrice.intValue();
        Double quantity = item.quantity;
        totalAmount = (quantity == null ? 0.0 : quantity) * price + totalAmount;
      }
    }

    TextView quantityText = binding.addItemSave.primaryText;
    // Two decimals, so a total of 3.5 shows as "3.50".
    quantityText.setText(String.format("%.2f", Arrays.copyOf(new Object[]{totalQuantity}, 1)));
    binding.addItemSave.secondaryText.setText(
        AppUtils.formatPaiseAsCurrency(getContext(), totalAmount, false));
    // Enabled only when at least one item is selected, so it is disabled both when there is no
    // data and when nothing is ticked.
    binding.addItemSave.button.setEnabled(selected != null && !selected.isEmpty());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // Read once here, before the view exists, so onViewCreated can pass the list to the load.
    selectedItems = arguments == null ? null : arguments.getParcelableArrayList("KEY_SELECTED_ITEMS");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with the fragment's own inflater and not attached to the container; the binding is
    // stored here for the rest of the fragment.
    ConstraintLayout root = (binding = SelectItemFragmentBinding.inflate(getLayoutInflater())).rootView;
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Tied to the view lifecycle, so these observers are removed when the view is destroyed and
    // added again on recreation.
    getViewModel().salesItemsLiveData.observe(getViewLifecycleOwner(), itemsObserver);
    getViewModel().searchResults.observe(getViewLifecycleOwner(), itemsObserver);
    getViewModel().addEditResult.observe(getViewLifecycleOwner(), selectionObserver);
    // The adapter is bound before the load starts.
    binding.rvItems.setAdapter(getAdapter());
    binding.tvLabelAddItem.setOnClickListener(new app.carousel.ClickDispatcher(this));
    binding.addItemSave.button.setOnClickListener(new app.clicklisteners.ClickDispatcher(this));
    // Loads the items using the preselected entries, or null when the fragment had no arguments.
    getViewModel().getSalesItems(selectedItems);
  }

  /**
   * A shared stateless instance; each invoke returns a new GroupAdapter, and the lazy calls it
   * only once per fragment.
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
   * Returns the fragment itself, so the view model lives in this fragment's store and is not
   * shared with the activity.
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
   * Asks the producer for its owner only when invoked and returns that owner's store; the producer
   * must yield a ViewModelStoreOwner, or the cast fails.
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
