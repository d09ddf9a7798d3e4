/*
 * Search screen for sales customers. It reads a payment-flow flag from its arguments and binds its
 * views by hand. One observer receives both the full customer list and the search results. Click
 * dispatchers handle the retail-customer and add-customer labels. updateListVisibility switches
 * between the list and the no-match text, and it rewrites the add-customer label from the current
 * query and the payment-flow flag.
 */
package app.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;

import app.binding.AddCustomersBinding;
import app.util2.NullChecks;
import app.clicklisteners.ClickDispatcher;
import app.customer.model.AllSalesCustomers;
import app.observers.ResponseDispatcher;
import app.observers.ResponseObserver;
import app.util.AppUtils;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.viewbinding.ViewBindings;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
* Sales customer search fragment — customers ki list dikhata hai, search query aur
* payment flow ke hisaab se labels aur retail customer group set karta hai, aur
* naya ya retail customer add karne ke clicks sambhalta hai.
*/
public final class SearchSalesCustomerFragment extends SearchFragmentBase {
  public static final int NO_FLAGS = 0;

  /**
   * Resolved on the first getViewModel call from the store supplied through FragmentOwnerProvider.
   * SearchCustomerTextWatcher writes the search query into this same ViewModel.
   */
  public final Lazy viewModel;

  /**
   * Built on the first getAdapter call and reused for the rest of this fragment instance.
   */
  public final Lazy adapterLazy = LazyKt.lazy(SearchCustomerAdapterFactory.INSTANCE);

  public AddCustomersBinding binding;
  public final ActivityResultLauncher<Intent> resultLauncher;
  public final Observer<ResponseWrapper<AllSalesCustomers>> responseObserver;
  /**
   * Set in onCreate from the arguments; it is false when there are no arguments or the key is
   * absent.
   */
  public boolean isPaymentFlow;

  public SearchSalesCustomerFragment() {
    FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalesCustomerViewModel.class), new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, null);
    // Registration happens in the constructor because AndroidX requires result callers to register
    // before the fragment is created. Results are handled by ResponseDispatcher.
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new StartActivityForResult(), new ResponseDispatcher(this));
    NullChecks.checkNotNullMessage(launcher, "registerForActivityResul…)\n            }\n        }");
    this.resultLauncher = launcher;
    // One observer handles both the customer list and its search results.
    this.responseObserver = new ResponseObserver(this);
  }

  /**
   * The first call creates or fetches the ViewModel through the lazy holder; later calls return
   * that same instance.
   */
  public final SalesCustomerViewModel getViewModel() {
    return (SalesCustomerViewModel) this.viewModel.getValue();
  }

  public final GroupAdapter<GroupieViewHolder> getAdapter() {
    return (GroupAdapter) this.adapterLazy.getValue();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    this.isPaymentFlow = arguments != null ? arguments.getBoolean("KEY_IS_PAYMENT_FLOW", false) : false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    NullChecks.checkParameterNotNull(inflater, "inflater");
    // The view is inflated without a parent and returned as the root, so the container argument
    // takes no part in inflation.
    View view = getLayoutInflater().inflate(R.layout.fragment_search_sales_customer, null, false);
    // har zaroori child view dhoondo; jo na mile uska id error message mein jaata hai
    int missingId = R.id.divider_1;
    View divider1 = ViewBindings.findChildViewById(view, R.id.divider_1);
    if (divider1 != null) {
      missingId = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(view, R.id.divider_2);
      if (divider2 != null) {
        missingId = R.id.group_retail_customer;
        Group groupRetailCustomer = (Group) ViewBindings.findChildViewById(view, R.id.group_retail_customer);
        if (groupRetailCustomer != null) {
          missingId = com.facebook.R.id.progress_circular;
          ProgressBar progressCircular = (ProgressBar) ViewBindings.findChildViewById(view, com.facebook.R.id.progress_circular);
          if (progressCircular != null) {
            missingId = R.id.rv_customers;
            RecyclerView rvCustomers = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_customers);
            if (rvCustomers != null) {
              missingId = R.id.tv_label_add_customer;
              TextView tvLabelAddCustomer = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_add_customer);
              if (tvLabelAddCustomer != null) {
                missingId = R.id.tv_label_add_retail_customer;
                TextView tvLabelAddRetailCustomer = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_add_retail_customer);
                if (tvLabelAddRetailCustomer != null) {
                  missingId = R.id.tv_no_match;
                  TextView tvNoMatch = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_match);
                  if (tvNoMatch != null) {
                    // Reached only when all eight child views were found; the root itself is cast
                    // to ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new AddCustomersBinding(root, divider1, divider2, groupRetailCustomer, progressCircular, rvCustomers, tvLabelAddCustomer, tvLabelAddRetailCustomer, tvNoMatch);
                    NullChecks.checkNotNullMessage(root, "binding.root");
                    return root;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if both dividers and the retail group are found but the progress bar is not,
    // missingId was last set to progress_circular, so the message names that resource.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    NullChecks.checkParameterNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Both LiveData sources share one observer tied to the view lifecycle. Observation stops when
    // the view is destroyed and starts again with the next view.
    getViewModel().getCustomersResult().observe(getViewLifecycleOwner(), this.responseObserver);
    getViewModel().searchResults.observe(getViewLifecycleOwner(), this.responseObserver);
    // In payment flow the retail-customer group is hidden from the start and the label reads add
    // new customer. updateListVisibility never shows the group again in this flow.
    if (this.isPaymentFlow) {
      AddCustomersBinding addCustomersBinding = this.binding;
      if (addCustomersBinding == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      AppUtils.hideView(addCustomersBinding.groupRetailCustomer);
      AddCustomersBinding addCustomersBinding2 = this.binding;
      if (addCustomersBinding2 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      addCustomersBinding2.tvLabelAddCustomer.setText(getString(R.string.label_add_new_customer));
    }
    AddCustomersBinding addCustomersBinding3 = this.binding;
    if (addCustomersBinding3 == null) {
      NullChecks.throwUninitializedProperty("binding");
    }
    // The same lazily created adapter is attached to each new view, so its contents outlive any
    // single view.
    addCustomersBinding3.rvCustomers.setAdapter(getAdapter());
    AddCustomersBinding addCustomersBinding4 = this.binding;
    if (addCustomersBinding4 == null) {
      NullChecks.throwUninitializedProperty("binding");
    }
    addCustomersBinding4.tvLabelAddRetailCustomer.setOnClickListener(new ClickDispatcher(this));
    AddCustomersBinding addCustomersBinding5 = this.binding;
    if (addCustomersBinding5 == null) {
      NullChecks.throwUninitializedProperty("binding");
    }
    // Listeners from two different ClickDispatcher classes are attached, one for each label.
    addCustomersBinding5.tvLabelAddCustomer.setOnClickListener(new app.carousel.ClickDispatcher(this));
    // Fetching comes last, after the observers, adapter and click listeners are in place.
    getViewModel().fetchAllSalesCustomers();
  }

  /**
   * A true argument shows the customer list and hides the no-match text; false hides the list and
   * shows that text.
   */
  public final void updateListVisibility(boolean isEmpty) {
    if (isEmpty) {
      AddCustomersBinding addCustomersBinding = this.binding;
      if (addCustomersBinding == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      AppUtils.showView(addCustomersBinding.rvCustomers);
      AddCustomersBinding addCustomersBinding2 = this.binding;
      if (addCustomersBinding2 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      AppUtils.hideView(addCustomersBinding2.tvNoMatch);
    } else {
      AddCustomersBinding addCustomersBinding3 = this.binding;
      if (addCustomersBinding3 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      AppUtils.hideView(addCustomersBinding3.rvCustomers);
      AddCustomersBinding addCustomersBinding4 = this.binding;
      if (addCustomersBinding4 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      AppUtils.showView(addCustomersBinding4.tvNoMatch);
    }
    // The no-match text is cleared only when the latest customers result holds a non-null, empty
    // customer list. A missing result, missing data, null list or non-empty list gets the no-match
    // message instead. For example, a result with zero customers blanks the text, while one with
    // three customers sets label_no_match_found.
    ResponseWrapper data = (ResponseWrapper) getViewModel().getCustomersResult().getValue();
    boolean isEmpty2 = true;
    if (data == null || data.getData() == null || ((AllSalesCustomers) data.getData()).getCustomers() == null
        || !((AllSalesCustomers) data.getData()).getCustomers().isEmpty()) {
      isEmpty2 = false;
    }
    if (isEmpty2) {
      AddCustomersBinding addCustomersBinding5 = this.binding;
      if (addCustomersBinding5 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      addCustomersBinding5.tvNoMatch.setText("");
    } else {
      AddCustomersBinding addCustomersBinding6 = this.binding;
      if (addCustomersBinding6 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      addCustomersBinding6.tvNoMatch.setText(getString(R.string.label_no_match_found));
    }
    // Outside payment flow, a non-empty query hides the retail group and offers to add the query
    // as a customer. An empty or null query shows the group with the alternative add label.
    if (!this.isPaymentFlow) {
      if (!TextUtils.isEmpty(getViewModel().searchQuery.getValue())) {
        AddCustomersBinding addCustomersBinding7 = this.binding;
        if (addCustomersBinding7 == null) {
          NullChecks.throwUninitializedProperty("binding");
        }
        AppUtils.hideView(addCustomersBinding7.groupRetailCustomer);
        AddCustomersBinding addCustomersBinding8 = this.binding;
        if (addCustomersBinding8 == null) {
          NullChecks.throwUninitializedProperty("binding");
        }
        // The current query is passed as the format argument of label_add_as_customer.
        addCustomersBinding8.tvLabelAddCustomer.setText(getString(R.string.label_add_as_customer, getViewModel().searchQuery.getValue()));
      } else {
        AddCustomersBinding addCustomersBinding9 = this.binding;
        if (addCustomersBinding9 == null) {
          NullChecks.throwUninitializedProperty("binding");
        }
        AppUtils.showView(addCustomersBinding9.groupRetailCustomer);
        AddCustomersBinding addCustomersBinding10 = this.binding;
        if (addCustomersBinding10 == null) {
          NullChecks.throwUninitializedProperty("binding");
        }
        addCustomersBinding10.tvLabelAddCustomer.setText(getString(R.string.label_or_add_new_customer));
      }
    } else if (!TextUtils.isEmpty(getViewModel().searchQuery.getValue())) {
      // In payment flow the retail group stays as onViewCreated left it, and only the label
      // follows the query.
      AddCustomersBinding addCustomersBinding11 = this.binding;
      if (addCustomersBinding11 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      addCustomersBinding11.tvLabelAddCustomer.setText(getString(R.string.label_add_as_customer, getViewModel().searchQuery.getValue()));
    } else {
      AddCustomersBinding addCustomersBinding12 = this.binding;
      if (addCustomersBinding12 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      addCustomersBinding12.tvLabelAddCustomer.setText(getString(R.string.label_add_new_customer));
    }
  }
}
