/*
 * Lists expense categories in a Groupie adapter and reports a picked category back to the host
 * activity as its result. onViewCreated wires the view model's two category lists to render and
 * the add result to onCategoryAdded, then asks for the categories; each row's click calls pick.
 * The add-category sheet is kept in categorySheet so onCategoryAdded can close it after either
 * outcome, while listener hears only of a successful add.
 */
package app.expenseCategory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseCategoryViewModel;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;

import java.util.ArrayList;
import java.util.List;

import admin.injection.DispatchClickListener;
import app.attachment.ui.TextCardItem;
import app.binding.SelectItemFragmentBinding;
import app.error.ErrorMessages;
import app.util.AppUtils;
import expense.ExpenseCategory;
import expense.ExpenseCategoryResponse;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The category picker of SelectExpenseCategoryActivity: the expense categories that match the
 * search, one row each, which returns the picked category to the expense form under
 * KEY_SELECTED_CATEGORY; the add row opens the category sheet with the typed name.
 */
public final class SelectCategoryFragment extends SelectExpenseCategoryFragmentBase {
    public SelectItemFragmentBinding binding;
    /**
     * The open add-category sheet, if any; onCategoryAdded touches it only while it is added.
     */
    public ExpenseCategoryBottomSheet categorySheet;
    /** Told when a category was added, so the host can clear its search. */
    public CategorySelectedListener listener;
    /**
     * One adapter for the fragment's life; each render replaces its rows through update.
     */
    public final GroupAdapter adapter = new GroupAdapter<>();
    /**
     * Scoped to this fragment's own store, so the view model is created on the first getViewModel
     * call and is shared by every observer registered here.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpenseCategoryViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelCreationExtras, null);

    public interface CategorySelectedListener {
        void onAction();
    }

    public final ExpenseCategoryViewModel getViewModel() {
        return (ExpenseCategoryViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built from getLayoutInflater() rather than the inflater argument; container is not used.
        binding = SelectItemFragmentBinding.inflate(getLayoutInflater());
        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inline save row of the shared layout is hidden here; adding goes through the label
        // click instead.
        AppUtils.hideView(binding.addItemSave.root);
        binding.tvLabelAddItem.setText(getString(R.string.label_add_category));
        binding.tvLabelAddItem.setOnClickListener(new DispatchClickListener(this));
        binding.rvItems.setAdapter(adapter);
        // The full and the searched lists feed one renderer, so either redraws the rows.
        getViewModel().categories.observe(getViewLifecycleOwner(), this::render);
        getViewModel().filteredCategories.observe(getViewLifecycleOwner(), this::render);
        getViewModel().addEditResult.observe(getViewLifecycleOwner(), this::onCategoryAdded);
        // The three observers are in place before the load is asked for.
        getViewModel().getExpenseCategories();
    }

    private void render(ResponseWrapper<ExpenseCategoryResponse> response) {
        // Loading only shows the spinner and leaves the current rows on screen.
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(binding.progressCircular);
            return;
        }
        AppUtils.hideView(binding.progressCircular);
        // An error shows a toast and keeps the previous rows as they were.
        if (response instanceof ResponseWrapper.Error) {
            Toast.makeText(getContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, requireContext(), ((ResponseWrapper.Error) response).error, null, 4), Toast.LENGTH_SHORT).show();
            return;
        }
        List<Group> rows = new ArrayList<>();
        ExpenseCategoryResponse data = response.getData();
        // Missing data or a null list leaves rows empty, which clears the adapter; for example, a
        // Success whose data is null renders zero rows.
        if (data != null && data.getCategories() != null) {
            for (ExpenseCategory category : data.getCategories()) {
                // Each row's lambda captures its own category, so a tap returns exactly that one.
                rows.add(new TextCardItem(category.getCategoryName(), category.getCategoryDescription(), false, null, () -> {
                    pick(category);
                    return Unit.INSTANCE;
                }));
            }
        }
        // Passing true lets the diff detect moved rows, so a reordered category moves instead of
        // being removed and re-added.
        adapter.update(rows, true);
    }

    /** Returns the category to the expense form and closes the picker. */
    public final void pick(ExpenseCategory category) {
        Activity activity = getActivity();
        // A detached fragment has no activity, and the tap is then ignored.
        if (activity != null) {
            // The result carries the whole category object under KEY_SELECTED_CATEGORY with
            // RESULT_OK; finishing right after delivers it to the starting screen.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_SELECTED_CATEGORY", category));
            activity.finish();
        }
    }

    /** A category added from the sheet: the sheet closes and the search is cleared, so it lists. */
    private void onCategoryAdded(ResponseWrapper<ExpenseCategory> response) {
        if (response instanceof ResponseWrapper.Loading) {
            if (categorySheet != null && categorySheet.isAdded()) {
                categorySheet.setLoading(false);
            }
            // Returning here skips the dismiss below, so the sheet stays open while the add is
            // running.
            return;
        }
        if (response instanceof ResponseWrapper.Success) {
            Toast.makeText(getContext(), getString(R.string.msg_category_created), Toast.LENGTH_SHORT).show();
            // With no listener set, a successful add only shows the toast.
            if (listener != null) {
                listener.onAction();
            }
        } else if (response instanceof ResponseWrapper.Error) {
            Toast.makeText(getContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, requireContext(), ((ResponseWrapper.Error) response).error, null, 4), Toast.LENGTH_SHORT).show();
        }
        // Reached after Success and Error alike; the isAdded check covers a sheet that was already
        // closed.
        if (categorySheet != null && categorySheet.isAdded()) {
            categorySheet.dismiss();
        }
    }
}
