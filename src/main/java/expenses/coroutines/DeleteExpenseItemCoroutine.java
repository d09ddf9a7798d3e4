/*
 * Drops every expense item with a given id from the view model's published list and publishes what
 * remains, order unchanged, as a new ResponseWrapper.Success. The survivors are collected into a
 * new list, leaving the current value's list as it was.
 */
package expenses.coroutines;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseItemViewModel;

import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseItemViewModel$deleteFromExpenseItemList$2", f = "ExpenseItemViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteExpenseItemCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final long itemId;

    public final ExpenseItemViewModel viewModel;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance through create() and runs its body at once with Unit.
        return ((DeleteExpenseItemCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteExpenseItemCoroutine(ExpenseItemViewModel expenseItemViewModel, long itemId, Continuation<? super DeleteExpenseItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = expenseItemViewModel;
        this.itemId = itemId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteExpenseItemCoroutine(this.viewModel, this.itemId, (Continuation) continuation);
    }

    // Publishes the item list without the deleted item.
    @Override
    public final Object invokeSuspend(Object result) {
        ResponseWrapper<SaleExpenseItemResponse> wrapper;
        SaleExpenseItemResponse data;
        List<SaleExpenseItem> items;
        ResultKt.throwOnFailure(result);
        // Left null if no value, data or item list exists, in which case a response around null is
        // published.
        ArrayList arrayList = null;
        if (!((wrapper = this.viewModel.expenseItems.getValue()) == null || (data = wrapper.getData()) == null || (items = data.getItems()) == null)) {
            long id = this.itemId;
            arrayList = new ArrayList();
            for (Object item : items) {
                // Ids are primitive longs, so this is a plain numeric comparison; removing 8 from
                // [8, 2, 8] keeps only [2].
                if (!(((SaleExpenseItem) item).getItemId() == id)) {
                    arrayList.add(item);
                }
            }
        }
        // Publication happens even when no item matched, which still hands observers a new value.
        SaleExpenseItemResponse saleExpenseItemResponse = new SaleExpenseItemResponse(arrayList);
        ExpenseItemViewModel expenseItemViewModel = this.viewModel;
        ResponseWrapper.Success<SaleExpenseItemResponse> expenseItemResponse = new ResponseWrapper.Success<>(saleExpenseItemResponse);
        expenseItemViewModel.expenseItems.setValue(expenseItemResponse);
        return Unit.INSTANCE;
    }
}
