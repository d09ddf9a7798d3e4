/*
 * Holds the month a report screen is looking at and turns it, plus four text inputs, into result
 * streams. The selected date feeds four switchMap streams built from ExpenseFetchFunction with
 * indexes 0 to 3. The title filter, search query, sort order and grouping states each feed one
 * stream built from ExpenseSearchFunction with the same indexes. Each function is given this view
 * model. shiftMonth moves the selected date by one month, which re-runs all four date-driven
 * streams for their observers.
 */
package com.pelvonor.quatedex.expensereport.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.expensereport.model.ExpenseReportDetail;
import app.expensereport.model.ExpenseSummary;
import app.expensereport.vendor.ExpenseFetchFunction;
import app.expensereport.vendor.ExpenseSearchFunction;
import repository.RepositoryHolder;
import app.sales.DownloadFileResponse;

import com.pelvonor.quatedex.common.model.ReportType;
import com.pelvonor.quatedex.components.ResponseWrapper;

import engagement.rules.ConditionEvaluator;

import java.util.Calendar;
import java.util.Date;

public final class ExpenseReportViewModel extends ViewModel {

    public final RepositoryHolder repository;
    /**
     * The only non-final field; nothing in this class assigns it, so it stays null until something
     * outside sets it.
     */
    public ReportType reportType;
    public final ConditionEvaluator dispatcher;

    public final MutableLiveData<Date> selectedDateState;
    /**
     * The same object as selectedDateState (see the constructor), typed as LiveData so readers of
     * this field get no setter.
     */
    public final LiveData<Date> selectedDate;

    public final MutableLiveData<ResponseWrapper<DownloadFileResponse>> reportResultState;
    public final LiveData<ResponseWrapper<DownloadFileResponse>> reportResult;

    public final MutableLiveData<ResponseWrapper<ExpenseSummary>> expenseSummaryResult;
    public final LiveData<ResponseWrapper<ExpenseSummary>> expenseSummaryLiveData;

    public final LiveData<ResponseWrapper<ExpenseSummary>> filteredSummaryLiveData;

    public final MutableLiveData<ResponseWrapper<ExpenseSummary>> expenseDetailsResult;

    public final LiveData<ResponseWrapper<ExpenseSummary>> pendingSummaryLiveData;

    public final MutableLiveData<ResponseWrapper<ExpenseReportDetail>> pendingSummaryResult;
    public final MutableLiveData<ResponseWrapper<ExpenseReportDetail>> paidSummaryResult;

    public final LiveData<ResponseWrapper<ExpenseSummary>> paidSummaryLiveData;

    public final LiveData<ResponseWrapper<ExpenseReportDetail>> expenseDetailsLiveData;

    public final MutableLiveData<String> titleFilterState;
    public final LiveData<ResponseWrapper<ExpenseReportDetail>> sortedDetailsLiveData;

    public final LiveData<ResponseWrapper<ExpenseReportDetail>> pendingDetailsLiveData;

    public final MutableLiveData<String> searchQueryState;
    public final MutableLiveData<String> sortOrderState;

    public final MutableLiveData<String> groupingState;
    public final LiveData<ResponseWrapper<ExpenseReportDetail>> groupedDetailsLiveData;

    public ExpenseReportViewModel(RepositoryHolder repository,
                                                  ConditionEvaluator dispatcher) {
        this.repository = repository;
        this.dispatcher = dispatcher;  // inject dispatcher

        selectedDateState = new MutableLiveData<>();

        expenseSummaryResult = new MutableLiveData<>();

        expenseDetailsResult = new MutableLiveData<>();

        pendingSummaryResult = new MutableLiveData<>();
        paidSummaryResult = new MutableLiveData<>();



        reportResultState = new MutableLiveData<>();
        titleFilterState = new MutableLiveData<>();
        searchQueryState = new MutableLiveData<>();
        sortOrderState = new MutableLiveData<>();

        groupingState = new MutableLiveData<>();

        // Both fields now point to one instance, so a value set on selectedDateState is what
        // selectedDate observers receive.
        selectedDate = selectedDateState;



        reportResult = reportResultState;

        // Gives the four date-driven streams a starting month, so they fetch as soon as they are
        // observed; setValue must run on the main thread, so this constructor must too.
        selectedDateState.setValue(Calendar.getInstance().getTime());

        // switchMap drops the inner source built for the previous date whenever a new date
        // arrives, so results still arriving for an older month are no longer delivered.
        expenseSummaryLiveData = Transformations.switchMap(selectedDate, new ExpenseFetchFunction(this, 0)::apply);

        // titleFilterState has no initial value, so this stream emits nothing until a filter
        // string is first set; the same holds for the search, sort and grouping streams below.
        filteredSummaryLiveData = Transformations.switchMap(titleFilterState, new ExpenseSearchFunction(this, 0)::apply);

        pendingSummaryLiveData = Transformations.switchMap(selectedDate, new ExpenseFetchFunction(this, 1)::apply);
        paidSummaryLiveData = Transformations.switchMap(searchQueryState, new ExpenseSearchFunction(this, 1)::apply);

        expenseDetailsLiveData = Transformations.switchMap(selectedDate, new ExpenseFetchFunction(this, 2)::apply);

        sortedDetailsLiveData = Transformations.switchMap(sortOrderState, new ExpenseSearchFunction(this, 2)::apply);

        pendingDetailsLiveData = Transformations.switchMap(selectedDate, new ExpenseFetchFunction(this, 3)::apply);

        groupedDetailsLiveData = Transformations.switchMap(groupingState, new ExpenseSearchFunction(this, 3)::apply);

    }


    /**
     * Calendar.add clamps the day to the target month's length: from 31 January, forward gives 28
     * or 29 February, and back from 31 March gives the last day of February.
     */
    public final void shiftMonth(boolean forward) {
        // If selectedDateState.getValue() returns null, the shift starts from the current time.
        Calendar cal = Calendar.getInstance();
        if (selectedDateState.getValue() != null) {
            cal.setTime(selectedDateState.getValue());
        }
        if (forward) {
            cal.add(Calendar.MONTH, 1);
        } else {
            cal.add(Calendar.MONTH, -1);
        }
        // Emitting the new date re-runs all four fetch streams built on selectedDate in the
        // constructor.
        selectedDateState.setValue(cal.getTime());
    }
}
