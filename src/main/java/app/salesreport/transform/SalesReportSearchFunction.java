/*
 * Filters an already loaded report by a search text, choosing items, salespeople or customers by
 * the type given at construction (0, 1, any other value). A null or empty input returns the view
 * model's own report LiveData unchanged, and so does a report not currently in the Success state.
 * Otherwise a new LiveData is built holding a Success snapshot. It keeps the source total and only
 * the rows whose name contains the view model's matching search query, ignoring case. The snapshot
 * does not follow later changes to the source report.
 */
package app.salesreport.transform;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.util2.NullChecks;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel;


import java.util.ArrayList;

import report.CustomerReportData;
import report.CustomerReportOverviewResponse;
import report.ReportData;
import report.SalesItemReportOverviewResponse;
import report.SalespersonReportData;
import report.SalespersonReportOverviewResponse;
import kotlin.text.StringsKt;

import androidx.arch.core.util.Function;

public final class SalesReportSearchFunction implements Function {
    public final int type;
    public final SalesReportViewModel viewModel;

    public SalesReportSearchFunction(SalesReportViewModel salesReportViewModel, int i) {
        this.type = i;
        this.viewModel = salesReportViewModel;
    }

    // Filters the loaded report by the current search query; an empty query returns the full report.
    @Override
    public final Object apply(Object obj) {
        // Total copied from the source report; it stays null when the overview is missing.
        Integer num = null;
        switch (this.type) {
            case 0:
                SalesReportViewModel salesReportViewModel = this.viewModel;
                // The input only decides whether filtering happens; the text matched is read from
                // itemSearchQuery on the view model, not from this argument.
                String str = (String) obj;
                NullChecks.checkParameterNotNull(salesReportViewModel, "this$0");
                // TextUtils.isEmpty is true for null as well as for an empty string, so clearing
                // the search shows the full report again.
                if (TextUtils.isEmpty(str)) {
                    return salesReportViewModel.salesItemReportOverview;
                }
                // Created before the state check but returned only when filtering goes ahead.
                MutableLiveData liveData = new MutableLiveData();
                ResponseWrapper<SalesItemReportOverviewResponse> response = salesReportViewModel.salesItemReportOverview.getValue();
                // Loading or error states are not filtered; callers get the source LiveData
                // itself, so they go on observing that load.
                if (!(response instanceof ResponseWrapper.Success)) {
                    return salesReportViewModel.salesItemReportOverview;
                }
                SalesItemReportOverviewResponse overview = response == null ? null : response.getData();
                if (overview != null) {
                    // The total is kept as it is, not recounted: a report with total 40 in which
                    // three names match "ann" yields total 40 and a three-row list.
                    num = overview.getTotal();
                }
                ArrayList arrayList = null;
                ResponseWrapper<SalesItemReportOverviewResponse> response2 = salesReportViewModel.salesItemReportOverview.getValue();
                if (response2 != null) {
                    SalesItemReportOverviewResponse overview2 = response2.getData();
                    if (overview2 != null) {
                        Iterable data = overview2.getData();
                        if (data != null) {
                            // The list stays null when the overview has no data, and Success then
                            // wraps a null list.
                            arrayList = new ArrayList();
                            for (Object item : data) {
                                String name = ((ReportData) item).getName();
                                // Case-insensitive substring test, and rows with a null name never
                                // match. For example, the query "SOAP" keeps "Liquid soap" and
                                // drops "Towel".
                                if (name != null ? StringsKt.contains(name, String.valueOf(salesReportViewModel.itemSearchQuery.getValue()), true) : false) {
                                    arrayList.add(item);
                                }
                            }
                        }
                    }
                }
                // Wrapped as Success; a source holding Loading or an error is returned as is above.
                liveData.setValue(new ResponseWrapper.Success(new SalesItemReportOverviewResponse(num, arrayList)));
                // A new LiveData is created for each call with a non-empty query, so each call
                // yields its own fixed snapshot.
                return liveData;
            case 1:
                SalesReportViewModel salesReportViewModel2 = this.viewModel;
                // Same flow as the item case, reading salespersonReportOverview and matching
                // against salespersonSearchQuery.
                String str2 = (String) obj;
                NullChecks.checkParameterNotNull(salesReportViewModel2, "this$0");
                if (TextUtils.isEmpty(str2)) {
                    return salesReportViewModel2.salespersonReportOverview;
                }
                MutableLiveData liveData2 = new MutableLiveData();
                ResponseWrapper<SalespersonReportOverviewResponse> response3 = salesReportViewModel2.salespersonReportOverview.getValue();
                if (!(response3 instanceof ResponseWrapper.Success)) {
                    return salesReportViewModel2.salespersonReportOverview;
                }
                SalespersonReportOverviewResponse overview3 = response3 == null ? null : response3.getData();
                if (overview3 != null) {
                    num = overview3.getTotal();
                }
                ArrayList arrayList2 = null;
                ResponseWrapper<SalespersonReportOverviewResponse> response4 = salesReportViewModel2.salespersonReportOverview.getValue();
                if (response4 != null) {
                    SalespersonReportOverviewResponse overview4 = response4.getData();
                    if (overview4 != null) {
                        // Matching rows are copied into a new list, and the source report's list
                        // is left unchanged.
                        Iterable data2 = overview4.getData();
                        if (data2 != null) {
                            arrayList2 = new ArrayList();
                            for (Object item2 : data2) {
                                String name2 = ((SalespersonReportData) item2).getName();
                                if (name2 != null ? StringsKt.contains(name2, String.valueOf(salesReportViewModel2.salespersonSearchQuery.getValue()), true) : false) {
                                    arrayList2.add(item2);
                                }
                            }
                        }
                    }
                }
                // The total again comes from the source, so it can exceed the number of filtered
                // rows.
                liveData2.setValue(new ResponseWrapper.Success(new SalespersonReportOverviewResponse(num, arrayList2)));
                return liveData2;
            // Any type other than 0 or 1 filters the customer report against customerSearchQuery.
            default:
                SalesReportViewModel salesReportViewModel3 = this.viewModel;
                String str3 = (String) obj;
                NullChecks.checkParameterNotNull(salesReportViewModel3, "this$0");
                if (TextUtils.isEmpty(str3)) {
                    return salesReportViewModel3.customerReportOverview;
                }
                MutableLiveData liveData3 = new MutableLiveData();
                ResponseWrapper<CustomerReportOverviewResponse> response5 = salesReportViewModel3.customerReportOverview.getValue();
                // As in the other cases, a customer report that is not in the Success state is
                // handed back unfiltered.
                if (!(response5 instanceof ResponseWrapper.Success)) {
                    return salesReportViewModel3.customerReportOverview;
                }
                CustomerReportOverviewResponse overview5 = response5 == null ? null : response5.getData();
                if (overview5 != null) {
                    num = overview5.getTotal();
                }
                ArrayList arrayList3 = null;
                ResponseWrapper<CustomerReportOverviewResponse> response6 = salesReportViewModel3.customerReportOverview.getValue();
                if (response6 != null) {
                    CustomerReportOverviewResponse overview6 = response6.getData();
                    if (overview6 != null) {
                        Iterable data3 = overview6.getData();
                        if (data3 != null) {
                            arrayList3 = new ArrayList();
                            for (Object item3 : data3) {
                                String name3 = ((CustomerReportData) item3).getName();
                                // Matches customer names ignoring case; a null name or a name
                                // without the query leaves the row out of the copy.
                                if (name3 != null ? StringsKt.contains(name3, String.valueOf(salesReportViewModel3.customerSearchQuery.getValue()), true) : false) {
                                    arrayList3.add(item3);
                                }
                            }
                        }
                    }
                }
                liveData3.setValue(new ResponseWrapper.Success(new CustomerReportOverviewResponse(num, arrayList3)));
                return liveData3;
        }
    }
}
