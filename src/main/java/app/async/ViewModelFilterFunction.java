/*
 * Shared filter function for several view models. Each constructor stores a view model as the
 * receiver, plus a case number, and apply branches on that number. The String cases filter the
 * receiver's cached result LiveData with a case-insensitive substring search and return a fresh
 * MutableLiveData holding a Success wrapper. When the input is empty, they return the cached
 * LiveData itself. The two AllEntriesFilter cases instead mark a state LiveData as loading, launch
 * a coroutine in the view model's scope, and return that same state LiveData.
 */
package app.async;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import com.pelvonor.quatedex.common.viewmodel.ContactsViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseItemViewModel;
import com.pelvonor.quatedex.expensename.viewmodel.ExpenseNameViewModel;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;
import com.pelvonor.quatedex.salesitems.viewmodel.SalesItemsViewModel;

import java.util.ArrayList;
import java.util.List;

import app.customer.model.AllSalesCustomers;
import app.expense.network2.ExpenseNameResponse;
import app.expenses.coroutines.GetExpensesEntryOverviewKt;
import app.sales.AllEntriesFilter;
import app.sales.Contact;
import app.sales.CustomerVendor;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;
import zalratro.ZalraTroOverviewCoroutineKt;
import app.sqlite.SqlDatabase;
import app.util2.NullChecks;
import androidx.arch.core.util.Function;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class ViewModelFilterFunction implements Function {
    /**
     * Picks the branch in apply. Only the constructors set it, to values 2 through 8.
     */
    public final int classId;
    /**
     * The view model that the chosen branch casts and reads. Its type must match classId, or the
     * cast in apply throws ClassCastException.
     */
    public final Object receiver;

    @Override
    public final Object apply(Object obj) {
        int i = this.classId;

        switch (i) {
            case 0:
                SqlDatabase db = (SqlDatabase) obj;
                db.execSQL((String) this.receiver);
                return null;

            case 2:
                // Contacts: filters the cached contact list by name.
                ContactsViewModel contactsViewModel = (ContactsViewModel) this.receiver;
                String str = (String) obj;
                NullChecks.checkParameterNotNull(contactsViewModel, "this$0");

                // TextUtils.isEmpty treats null as empty too. Either way the unfiltered cached
                // LiveData is returned, so observers see the full list.
                if (TextUtils.isEmpty(str)) {
                    return contactsViewModel.contactsResult;
                }

                // A new LiveData is made for each non-empty query. Its value is set synchronously,
                // so it already holds the result when it is returned.
                MutableLiveData<ResponseWrapper<List<Contact>>> liveData = new MutableLiveData<>();

                ResponseWrapper<List<Contact>> responseWrapper = contactsViewModel.contactsResult.getValue();

                List list = null;
                if (responseWrapper != null) {
                    List contactListResponse = (List) responseWrapper.getData();
                    if (contactListResponse != null) {
                        ArrayList items = new ArrayList();
                        for (Object element : contactListResponse) {
                            Contact item = (Contact) element;

                            String name = item.name;
                            if (name != null) {

                                // The match text is the current value of searchQuery, not str, and
                                // the comparison ignores case. For example, "an" keeps "Banana"
                                // and "ANNA" but drops "Cherry". Contacts with a null name are
                                // skipped.
                                if (StringsKt.contains(name, String.valueOf(contactsViewModel.searchQuery.getValue()), true)) {
                                    items.add(element);
                                }
                            }
                        }
                        list = items;
                    }
                }

                // With no cached wrapper, no data or no list, the result is an empty list rather
                // than null.
                if (list == null) {
                    list = new ArrayList();
                }

                liveData.setValue(new ResponseWrapper.Success(list));
                return liveData;
            case 3:
                // Expense items: filters the item list inside the cached response by item name.
                ExpenseItemViewModel expenseItemViewModel = (ExpenseItemViewModel) this.receiver;
                String query = (String) obj;
                NullChecks.checkParameterNotNull(expenseItemViewModel, "this$0");
                if (TextUtils.isEmpty(query)) {
                    return expenseItemViewModel.expenseItems;
                }

                MutableLiveData<ResponseWrapper<SaleExpenseItemResponse>> saleLiveData = new MutableLiveData<>();
                ResponseWrapper<SaleExpenseItemResponse> responseWrapper2 = expenseItemViewModel.expenseItems.getValue();


                // This stays null when there is no cached wrapper, response or item list. The null
                // is then passed into the new SaleExpenseItemResponse as is, whereas the contact
                // and customer cases replace it with an empty list.
                List currentListResponse = null;
                if (responseWrapper2 != null) {
                    SaleExpenseItemResponse responseData = (SaleExpenseItemResponse) responseWrapper2.getData();


                    if (responseData != null) {

                        List listOfSales = (List) responseData.getItems();


                        if (listOfSales != null) {
                            ArrayList filteredItems = new ArrayList();

                            for (Object obj2 : listOfSales) {

                                SaleExpenseItem saleExpenseItem = (SaleExpenseItem) obj2;


                                String itemName = saleExpenseItem.getName();

                                // The match text comes from filterQuery's current value, compared
                                // case-insensitively.
                                if (StringsKt.contains(itemName, String.valueOf(expenseItemViewModel.filterQuery.getValue()), true)) {
                                    filteredItems.add(obj2);
                                }
                            }

                            currentListResponse = filteredItems;
                        }
                    }
                }




                SaleExpenseItemResponse result = new SaleExpenseItemResponse(currentListResponse);

                saleLiveData.setValue(new ResponseWrapper.Success(result));


                return saleLiveData;
            case 4:
                // Expense names: the cached response holds plain Strings, so each element is
                // itself the text that is matched.
                ExpenseNameViewModel nameViewModel = (ExpenseNameViewModel) this.receiver;
                String searchQuery = (String) obj;
                NullChecks.checkParameterNotNull(nameViewModel, "this$0");
                if (TextUtils.isEmpty(searchQuery)) {
                    return nameViewModel.expenseNamesResult;
                }

                MutableLiveData<ResponseWrapper<ExpenseNameResponse>> expenseNameLiveData = new MutableLiveData<>();
                ResponseWrapper<ExpenseNameResponse> wrapper2 = nameViewModel.expenseNamesResult.getValue();


                // Left null when nothing is cached, and the null goes into the new
                // ExpenseNameResponse.
                List nameListResult = null;
                if (wrapper2 != null) {
                    ExpenseNameResponse expenseNameResponse = (ExpenseNameResponse) wrapper2.getData();
                    if (expenseNameResponse != null) {
                        List names = expenseNameResponse.getNames();
                        if (names != null) {
                            ArrayList filteredNames = new ArrayList();

                            for (Object obj4 : names) {
                                String name = (String) obj4;



                                // For example, the query "fuel" keeps "Fuel" and "Diesel fuel" and
                                // drops "Rent".
                                if (StringsKt.contains(name, String.valueOf(nameViewModel.searchQuery.getValue()), true)) {
                                    filteredNames.add(obj4);
                                }
                            }
                            nameListResult = filteredNames;
                        }

                    }
                }


                ExpenseNameResponse nameResult = new ExpenseNameResponse(nameListResult);


                expenseNameLiveData.setValue(new ResponseWrapper.Success(nameResult));

                return expenseNameLiveData;

            case 5:
                // Expense entries: the filter value itself is never read. It only triggers a
                // reload, and only when a vendor is selected.
                ExpenseEntryViewModel viewModel = (ExpenseEntryViewModel) this.receiver;
                AllEntriesFilter filter = (AllEntriesFilter) obj;
                NullChecks.checkParameterNotNull(viewModel, "this$0");
                if (viewModel.selectedVendor != null) {
                    // Loading is posted before the launch, so observers switch to the loading
                    // state before the coroutine publishes its result.
                    viewModel.expenseEntryState.setValue(new ResponseWrapper.Loading<>(null, 1));
                    // viewModelScope is cancelled when the view model is cleared, which also ends
                    // this load.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> GetExpensesEntryOverviewKt.getExpensesEntryOverview(viewModel, c));
                }
                // The same state LiveData is returned either way. Without a vendor it keeps
                // whatever value it already had.
                return viewModel.expenseEntryState;
            case 6:
                // Sales entries: the same pattern as the expense case, with a non-null
                // invoiceNumber as the condition for reloading.
                ZalraTroViewModel viewModel2 = (ZalraTroViewModel) this.receiver;
                AllEntriesFilter filter2 = (AllEntriesFilter) obj;
                NullChecks.checkParameterNotNull(viewModel2, "this$0");
                if (viewModel2.invoiceNumber != null) {
                    viewModel2.salesEntriesResponse.setValue(new ResponseWrapper.Loading<>(null, 1));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ZalraTroOverviewCoroutineKt.zalraTroOverviewCoroutine(viewModel2, c));
                }
                return viewModel2.salesEntriesResponse;
            case 7:
                // Sales customers: the cached result is read through the getCustomersResult
                // getter, not a field.
                SalesCustomerViewModel customerViewModel = (SalesCustomerViewModel) this.receiver;
                String query2 = (String) obj;
                NullChecks.checkParameterNotNull(customerViewModel, "this$0");
                if (TextUtils.isEmpty(query2)) {
                    return customerViewModel.getCustomersResult();
                }

                MutableLiveData<ResponseWrapper<AllSalesCustomers>> customerLiveData = new MutableLiveData<>();
                ResponseWrapper<AllSalesCustomers> wrapper3 = (ResponseWrapper) customerViewModel.getCustomersResult().getValue();


                List filteredCustomers = null;
                if (wrapper3 != null) {
                    AllSalesCustomers salesCustomers = (AllSalesCustomers) wrapper3.getData();

                    if (salesCustomers != null) {
                        List customersList = salesCustomers.getCustomers();
                        if (customersList != null) {
                            ArrayList matchedCustomers = new ArrayList();

                            for (Object obj5 : customersList) {
                                CustomerVendor customer = (CustomerVendor) obj5;





                                String name = customer.getName();


                                // Customers with a null name are skipped and never match.
                                if (name != null) {

                                    if (StringsKt.contains(name, String.valueOf(customerViewModel.searchQuery.getValue()), true)) {
                                        matchedCustomers.add(obj5);
                                    }
                                }
                            }

                            filteredCustomers = matchedCustomers;


                        }

                    }
                }

                // As with contacts, a missing cache gives an empty list, so the AllSalesCustomers
                // result always wraps a list.
                if (filteredCustomers == null) {
                    filteredCustomers = new ArrayList();
                }

                AllSalesCustomers customersResult = new AllSalesCustomers(filteredCustomers);

                customerLiveData.setValue(new ResponseWrapper.Success(customersResult));

                return customerLiveData;

            default:
                // Sales items: reached for classId 8 and for any value that no other case handles.
                SalesItemsViewModel viewModel3 = (SalesItemsViewModel) this.receiver;
                String str2 = (String) obj;
                NullChecks.checkParameterNotNull(viewModel3, "this$0");
                if (TextUtils.isEmpty(str2)) {
                    return viewModel3.allSalesItemsLiveData;
                }

                MutableLiveData<ResponseWrapper<SaleExpenseItemResponse>> itemsLiveData = new MutableLiveData<>();
                ResponseWrapper<SaleExpenseItemResponse> itemsWrapper = viewModel3.allSalesItemsLiveData.getValue();


                // Stays null when no items are cached, and goes into the new
                // SaleExpenseItemResponse that way.
                List filteredItemsList = null;
                if (itemsWrapper != null) {
                    SaleExpenseItemResponse itemsResponse = (SaleExpenseItemResponse) itemsWrapper.getData();
                    if (itemsResponse != null) {
                        List itemsList = itemsResponse.getItems();
                        if (itemsList != null) {
                            ArrayList filteredItems = new ArrayList();

                            for (Object obj6 : itemsList) {
                                SaleExpenseItem saleItem = (SaleExpenseItem) obj6;

                                // Matches item names against searchQuery's current value, ignoring
                                // case.
                                if (StringsKt.contains(saleItem.getName(), String.valueOf(viewModel3.searchQuery.getValue()), true)) {
                                    filteredItems.add(obj6);
                                }
                            }
                            filteredItemsList = filteredItems;

                        }
                    }
                }


                SaleExpenseItemResponse filteredResponse = new SaleExpenseItemResponse(filteredItemsList);


                itemsLiveData.setValue(new ResponseWrapper.Success(filteredResponse));


                return itemsLiveData;
        }
    }


    /**
     * Each constructor pairs one view model type with a fixed classId: 2 contacts, 3 expense
     * items, 4 expense names, 5 expense entries, 6 sales entries, 7 sales customers, 8 sales
     * items.
     */
    public ViewModelFilterFunction(ContactsViewModel contactsViewModel) {
        this.classId = 2;
        this.receiver = contactsViewModel;
    }

    public ViewModelFilterFunction(ExpenseEntryViewModel expenseEntryViewModel) {
        this.classId = 5;
        this.receiver = expenseEntryViewModel;
    }

    public ViewModelFilterFunction(ExpenseItemViewModel expenseItemViewModel) {
        this.classId = 3;
        this.receiver = expenseItemViewModel;
    }

    public ViewModelFilterFunction(ExpenseNameViewModel expenseNameViewModel) {
        this.classId = 4;
        this.receiver = expenseNameViewModel;
    }

    public ViewModelFilterFunction(SalesCustomerViewModel salesCustomerViewModel) {
        this.classId = 7;
        this.receiver = salesCustomerViewModel;
    }

    public ViewModelFilterFunction(ZalraTroViewModel zalraTroViewModel) {
        this.classId = 6;
        this.receiver = zalraTroViewModel;
    }

    public ViewModelFilterFunction(SalesItemsViewModel salesItemsViewModel) {
        this.classId = 8;
        this.receiver = salesItemsViewModel;
    }


}
