/*
 * Removes one expense category by id from the view model's published list and publishes the
 * remaining categories, in their original order, as a new ResponseWrapper.Success. It filters into
 * a new list instead of editing the current one. Categories whose id is null never match and are
 * kept.
 */
package expenses.coroutines;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseCategoryViewModel;

import expense.ExpenseCategory;
import expense.ExpenseCategoryResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseCategoryViewModel$deleteFromExpenseCategoryList$2", f = "ExpenseCategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteExpenseCategoryCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final long categoryId;

    public final ExpenseCategoryViewModel viewModel;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // create() makes a new instance for the continuation, and invokeSuspend runs on it with
        // Unit as its input.
        return ((DeleteExpenseCategoryCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteExpenseCategoryCoroutine(ExpenseCategoryViewModel expenseCategoryViewModel, long categoryId, Continuation<? super DeleteExpenseCategoryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = expenseCategoryViewModel;
        this.categoryId = categoryId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteExpenseCategoryCoroutine(this.viewModel, this.categoryId, (Continuation) continuation);
    }

    // Publishes the category list without the deleted category.
    @Override
    public final Object invokeSuspend(Object result) {
        ResponseWrapper<ExpenseCategoryResponse> wrapper;
        ExpenseCategoryResponse data;
        List<ExpenseCategory> categories;
        ResultKt.throwOnFailure(result);
        // This stays null when there is no current value, data or list, and that null is what gets
        // wrapped and published.
        ArrayList arrayList = null;
        if (!((wrapper = this.viewModel.expenseCategories.getValue()) == null || (data = wrapper.getData()) == null || (categories = data.getCategories()) == null)) {
            long id = this.categoryId;
            arrayList = new ArrayList();
            // Every category with the id is removed, not only the first; deleting 4 from ids [4,
            // 6, 4] leaves [6].
            for (Object item : categories) {
                Long categoryId = ((ExpenseCategory) item).getCategoryId();
                // A null id is kept rather than unboxed, which would throw a NullPointerException.
                if (!(categoryId != null && categoryId.longValue() == id)) {
                    arrayList.add(item);
                }
            }
        }
        // A new response is published even when no category had the id, so observers are notified
        // either way.
        ExpenseCategoryResponse expenseCategoryResponse = new ExpenseCategoryResponse(arrayList);
        ExpenseCategoryViewModel expenseCategoryViewModel = this.viewModel;
        ResponseWrapper.Success<ExpenseCategoryResponse> expenseCategoryResponse2 = new ResponseWrapper.Success<>(expenseCategoryResponse);
        expenseCategoryViewModel.expenseCategories.setValue(expenseCategoryResponse2);
        return Unit.INSTANCE;
    }
}
