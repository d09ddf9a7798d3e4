/*
 * Applies a saved expense item to the view model's item list in one non-suspending pass and
 * publishes the outcome as a new ResponseWrapper.Success. The current items are copied, or an
 * empty list is used. A new item goes to the front, while an edited one replaces the entry with
 * the same id in place. The list is republished even when the edited id is not found.
 */
package expenses.coroutines;

import com.pelvonor.quatedex.components.Response;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseItemViewModel;

import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;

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
import kotlinx.coroutines.CoroutineScope;

/**
 * Updates ExpenseItemViewModel's list; callback.data is the saved item, and a null itemId means
 * it is new.
 */
@DebugMetadata(c = "com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseItemViewModel$addEditFromExpenseItemList$2", f = "ExpenseItemViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddEditExpenseItemCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Response.Success<SaleExpenseItem> callback;

    public final Long itemId;

    public final ExpenseItemViewModel viewModel;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke creates a new instance through create() and runs its body straight to the
        // end.
        return ((AddEditExpenseItemCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AddEditExpenseItemCoroutine(ExpenseItemViewModel expenseItemViewModel, Long itemId, Response.Success<SaleExpenseItem> success, Continuation<? super AddEditExpenseItemCoroutine> continuation) {
        // The arity of 2 reflects the scope and continuation taken by invoke.
        super(2, (Continuation) continuation);
        this.viewModel = expenseItemViewModel;
        this.itemId = itemId;
        this.callback = success;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddEditExpenseItemCoroutine(this.viewModel, this.itemId, this.callback, (Continuation) continuation);
    }

    // Inserts a new item at the top, or replaces the edited one at its current index.
    @Override
    public final Object invokeSuspend(Object result) {
        ResponseWrapper<SaleExpenseItemResponse> wrapper;
        SaleExpenseItemResponse data;
        List<SaleExpenseItem> items;
        List<SaleExpenseItem> items2;
        // Any failure passed in as result is thrown here, before the list is touched.
        ResultKt.throwOnFailure(result);
        if ((wrapper = this.viewModel.expenseItems.getValue()) == null || (data = wrapper.getData()) == null || (items2 = data.getItems()) == null) {
            items2 = null;
        } else {
            // A copy is edited rather than the list inside the published value.
            items2 = CollectionsKt.toMutableList(items2);
        }
        if (items2 == null) {
            // With nothing published yet, editing starts from an empty list, so an added item ends
            // up as the only entry.
            items2 = new ArrayList<>();
        }
        if (this.itemId == null) {
            // The saved item is placed at index 0; for example, [X, Y] becomes [S, X, Y].
            items2.add(0, this.callback.data);
        } else {
            ResponseWrapper<SaleExpenseItemResponse> wrapper2 = this.viewModel.expenseItems.getValue();
            // The search runs over the live value's items, and its index is applied to the copy
            // taken above.
            if (!(wrapper2 == null || (data = wrapper2.getData()) == null || (items = data.getItems()) == null)) {
                Long targetId = this.itemId;
                Response.Success<SaleExpenseItem> success = this.callback;
                Iterator<SaleExpenseItem> it = items.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    long itemId2 = it.next().getItemId();
                    // getItemId() is a primitive long compared with the unboxed target; a null
                    // target can never match.
                    if (targetId == null || itemId2 != targetId.longValue()) {
                        i++;
                    } else {
                        break;
                    }
                }
                // For target 12 in ids [3, 12], i ends at 1 and that slot is overwritten; with no
                // match, i is -1 and nothing changes.
                if (i != -1) {
                    items2.remove(i);
                    items2.add(i, success.data);
                }
            }
        }
        SaleExpenseItemResponse saleExpenseItemResponse = new SaleExpenseItemResponse(items2);
        ExpenseItemViewModel expenseItemViewModel = this.viewModel;
        // Wrapping a new response in a new Success makes the update a distinct value for
        // observers.
        ResponseWrapper.Success<SaleExpenseItemResponse> expenseItemResponse = new ResponseWrapper.Success<>(saleExpenseItemResponse);
        expenseItemViewModel.expenseItems.setValue(expenseItemResponse);
        return Unit.INSTANCE;
    }
}
