/*
 * Runs once, without suspending, to fold a saved expense category into the view model's category
 * list and publish the result as a new ResponseWrapper.Success. It copies the current list, or
 * starts from an empty one, then either prepends the category or swaps it in at the position of
 * the matching id. It publishes in every case, even when no id matched.
 */
package expenses.coroutines;

import com.pelvonor.quatedex.components.Response;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseCategoryViewModel;

import expense.ExpenseCategory;
import expense.ExpenseCategoryResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Updates ExpenseCategoryViewModel's list; callback.data is the saved category, and a null
 * categoryId means it is new.
 */
@DebugMetadata(c = "com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseCategoryViewModel$addEditFromExpenseCategoryList$2", f = "ExpenseCategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddEditExpenseCategoryCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Response.Success<ExpenseCategory> callback;

    public final Long categoryId;

    public final ExpenseCategoryViewModel viewModel;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // create() builds a fresh instance bound to the given continuation, and invokeSuspend then
        // runs to completion on it with Unit as the resumed value.
        return ((AddEditExpenseCategoryCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AddEditExpenseCategoryCoroutine(ExpenseCategoryViewModel expenseCategoryViewModel, Long categoryId, Response.Success<ExpenseCategory> success, Continuation<? super AddEditExpenseCategoryCoroutine> continuation) {
        // Arity 2 matches the scope and continuation arguments taken by invoke.
        super(2, (Continuation) continuation);
        this.viewModel = expenseCategoryViewModel;
        this.categoryId = categoryId;
        this.callback = success;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddEditExpenseCategoryCoroutine(this.viewModel, this.categoryId, this.callback, (Continuation) continuation);
    }

    // Inserts a new category at the top, or replaces the edited one at its current index.
    @Override
    public final Object invokeSuspend(Object result) {
        ResponseWrapper<ExpenseCategoryResponse> wrapper;
        ExpenseCategoryResponse data;
        List list;
        List<ExpenseCategory> categories;
        List<ExpenseCategory> categories2;
        // Rethrows if the coroutine was resumed with a failure, before any list is read.
        ResultKt.throwOnFailure(result);
        if ((wrapper = this.viewModel.expenseCategories.getValue()) == null || (data = wrapper.getData()) == null || (categories2 = data.getCategories()) == null) {
            list = null;
        } else {
            // Works on a mutable copy, so the list held by the currently published value is not
            // changed in place.
            list = CollectionsKt.toMutableList(categories2);
        }
        if (list == null) {
            // A missing value, data or category list yields an empty list, so a new category is
            // still published.
            list = new ArrayList();
        }
        if (this.categoryId == null) {
            // Index 0 puts the new category first; for example, [A, B] becomes [N, A, B].
            list.add(0, this.callback.data);
        } else {
            ResponseWrapper<ExpenseCategoryResponse> wrapper2 = this.viewModel.expenseCategories.getValue();
            // The index is found in the list from a second read of the live value; it matches the
            // copy's index while that value is unchanged.
            if (!(wrapper2 == null || (data = wrapper2.getData()) == null || (categories = data.getCategories()) == null)) {
                Long targetId = this.categoryId;
                Response.Success<ExpenseCategory> success = this.callback;
                Iterator<ExpenseCategory> it = categories.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    // Intrinsics.areEqual compares the boxed ids by value and treats two nulls as
                    // equal without throwing.
                    if (Intrinsics.areEqual(it.next().getCategoryId(), targetId)) {
                        break;
                    }
                    i++;
                }
                // A miss leaves i at -1 and the list as copied; editing id 7 in [5, 7, 9] gives i
                // = 1, so the entry at index 1 is replaced and the order is kept.
                if (i >= 0) {
                    list.remove(i);
                    list.add(i, success.data);
                }
            }
        }
        // A fresh response and wrapper are published each time, so observers always receive a new
        // value object.
        ExpenseCategoryResponse expenseCategoryResponse = new ExpenseCategoryResponse(list);
        ExpenseCategoryViewModel expenseCategoryViewModel = this.viewModel;
        ResponseWrapper.Success<ExpenseCategoryResponse> expenseCategoryResponse2 = new ResponseWrapper.Success<>(expenseCategoryResponse);
        expenseCategoryViewModel.expenseCategories.setValue(expenseCategoryResponse2);
        return Unit.INSTANCE;
    }
}
