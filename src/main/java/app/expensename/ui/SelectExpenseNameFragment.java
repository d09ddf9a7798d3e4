/*
 * Shows a searchable list of expense names inside its host activity. onCreateView inflates and
 * binds the layout. onViewCreated attaches the adapter, registers one observer on two view-model
 * results and starts the load. updateViewState switches between the list and the no-match message.
 * The view model is held lazily in the fragment's own store, and the search query lives there too,
 * so updateViewState reads it rather than keeping a copy. Every method that touches binding throws
 * an uninitialized-property exception if called before onCreateView has set it.
 */
package app.expensename.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentSelectExpenseNameBinding;
import app.expense.network2.ExpenseNameResponse;
import app.expensename.task.LoadExpenseNamesTask;
import app.observers.ExpenseNameObserver;
import app.util.AppUtils;

import admin.injection.DispatchClickListener;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expensename.viewmodel.ExpenseNameViewModel;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class SelectExpenseNameFragment extends InjectedFragment {

    public static final int $stable;

    /**
     * Assigned only at the end of onCreateView, after every required child view is found; null
     * until then.
     */
    public FragmentSelectExpenseNameBinding binding;

    /**
     * Resolved on the first getViewModel call, not at construction, so the fragment can be built
     * before it is attached.
     */
    public final Lazy viewModelLazy;
    /**
     * AdapterFactory makes a new GroupAdapter on each invoke, but the lazy caches the first one,
     * so the fragment keeps a single adapter.
     */
    public final Lazy adapterLazy;
        /**
         * Shared by both LiveData sources observed in onViewCreated, so a change to either runs
         * the same handler.
         */
        public final Observer<ResponseWrapper<ExpenseNameResponse>> responseObserver;

    static {
        $stable = 0;
    }


    /**
     * The unchecked cast holds because the lazy's factory only ever returns a GroupAdapter.
     */
    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter<GroupieViewHolder>) adapterLazy.getValue();
    }

    /**
     * The first call creates or fetches the view model from this fragment's own ViewModelStore.
     */
    public final ExpenseNameViewModel getViewModel() {
        return (ExpenseNameViewModel) viewModelLazy.getValue();
    }

    /**
     * The owner producer returns this fragment, so the view model lives in the fragment's store
     * rather than the activity's. The null factory producer leaves creation to
     * getDefaultViewModelProviderFactory, which InjectedFragment routes through Hilt. Creation
     * extras also come from this fragment.
     */
    public SelectExpenseNameFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpenseNameViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
        adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);
        responseObserver = new ExpenseNameObserver(this);
    }

    /**
     * status true means there are items to show: the list appears and the no-match text is hidden;
     * false does the reverse. The message text and the search heading are then recomputed from the
     * view model whatever status is.
     */
    public final void updateViewState(boolean status) {
        ResponseWrapper<ExpenseNameResponse> it;
        ExpenseNameResponse expenseNameResponse;
        List<String> names;
        boolean hasSearchText = false;
        if (status) {
            FragmentSelectExpenseNameBinding listBinding = this.binding;
            if (listBinding != null) {
                AppUtils.showView(listBinding.rvExpenseName);
                FragmentSelectExpenseNameBinding noMatchBinding = this.binding;
                if (noMatchBinding != null) {
                    AppUtils.hideView(noMatchBinding.tvNoMatch);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentSelectExpenseNameBinding listBinding = this.binding;
            if (listBinding != null) {
                AppUtils.hideView(listBinding.rvExpenseName);
                FragmentSelectExpenseNameBinding noMatchBinding = this.binding;
                if (noMatchBinding != null) {
                    AppUtils.showView(noMatchBinding.tvNoMatch);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // An empty list of all names clears the message; anything else shows "no match found"
        if (!(((it = (ResponseWrapper) getViewModel().expenseNamesResult.getValue()) == null || (expenseNameResponse = (ExpenseNameResponse) it.getData()) == null || (names = expenseNameResponse.getNames()) == null || !names.isEmpty()) ? false : true)) {
            // Reached when there is no result yet, no data, no names list, or a non-empty list;
            // for example, a result holding three names still shows no match found.
            FragmentSelectExpenseNameBinding noMatchBinding = this.binding;
            if (noMatchBinding != null) {
                noMatchBinding.tvNoMatch.setText(getString(R.string.label_no_match_found));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentSelectExpenseNameBinding noMatchBinding = this.binding;
            if (noMatchBinding != null) {
                // Only a loaded result whose names list is non-null and empty lands here, so the
                // message area shows nothing.
                noMatchBinding.tvNoMatch.setText("");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // A null query and an empty query both count as no search text, because TextUtils.isEmpty
        // treats null as empty.
        if (!TextUtils.isEmpty((CharSequence) getViewModel().searchQuery.getValue())) {
            hasSearchText = true;
        }
        // With a query such as rent, the heading group is shown and its label is formatted with
        // rent; otherwise the group is hidden and the label text is left as it was.
        if (hasSearchText) {
            FragmentSelectExpenseNameBinding groupBinding = this.binding;
            if (groupBinding != null) {
                AppUtils.showView(groupBinding.groupSelectExpenseName);
                FragmentSelectExpenseNameBinding labelBinding = this.binding;
                if (labelBinding != null) {
                    labelBinding.tvSelectExpenseName.setText(getString(R.string.label_select_expense_name, getViewModel().searchQuery.getValue()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentSelectExpenseNameBinding groupBinding = this.binding;
            if (groupBinding != null) {
                AppUtils.hideView(groupBinding.groupSelectExpenseName);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }


    /**
     * Inflates with the fragment's own inflater and a null parent, ignoring the inflater and
     * container arguments, then looks up each required child in a fixed order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_select_expense_name, null, false);
        // i always holds the ID currently being looked up, so the exception below names the first
        // view that is missing.
        int i = R.id.divider_1;
        View divider = ViewBindings.findChildViewById(inflate, R.id.divider_1);
        if (divider != null) {
            i = R.id.group_select_expense_name;
            Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.group_select_expense_name);
            if (group != null) {
                i = com.facebook.R.id.progress_circular;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, com.facebook.R.id.progress_circular);
                if (progressBar != null) {
                    i = R.id.rv_expense_name;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_expense_name);
                    if (recyclerView != null) {
                        i = R.id.tv_no_match;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_no_match);
                        if (textView != null) {
                            i = R.id.tv_select_expense_name;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_select_expense_name);
                            if (textView2 != null) {
                                // The root must be a ConstraintLayout; the cast throws
                                // ClassCastException otherwise.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new FragmentSelectExpenseNameBinding(constraintLayout, divider, group, progressBar, recyclerView, textView, textView2);
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that view's resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both sources feed the same observer, tied to the view lifecycle, so observation ends
        // when the view is destroyed and is registered again for a new view.
        getViewModel().filteredExpenseNames.observe(getViewLifecycleOwner(), this.responseObserver);
        getViewModel().expenseNamesResult.observe(getViewLifecycleOwner(), this.responseObserver);
        FragmentSelectExpenseNameBinding listBinding = this.binding;
        if (listBinding != null) {
            // The adapter comes from the lazy, so a recreated view reuses the same adapter
            // instance the fragment already holds.
            listBinding.rvExpenseName.setAdapter(getAdapter());
            FragmentSelectExpenseNameBinding labelBinding = this.binding;
            if (labelBinding != null) {
                // Clicks on the heading label go to a DispatchClickListener built with this
                // fragment.
                labelBinding.tvSelectExpenseName.setOnClickListener(new DispatchClickListener(this));
                ExpenseNameViewModel model = getViewModel();
                // Publish the initial state, then load the names in the view model's scope
                model.expenseNamesResult.setValue(new ResponseWrapper.Loading<>(null, 1));
                // This runs on every view creation, so returning to the fragment reloads the
                // names. The task runs in the view model's scope, so it is cancelled when the view
                // model is cleared, not when the view is destroyed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadExpenseNamesTask(model));
                return;
            }
            // Thrown only if binding is still null here, which happens when onCreateView did not
            // assign it.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
