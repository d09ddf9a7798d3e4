/*
 * Narrows an already loaded report list by name and hands back LiveData holding the result. The
 * mode, fixed at construction, picks one of four view model result fields and the view model state
 * whose value is the match text. The query passed to apply only decides whether filtering runs at
 * all. An empty query, or a source that is not a Success, returns the source field itself;
 * otherwise a new MutableLiveData gets a Success with the kept items and the source's total. The
 * source field is read here and never written.
 */
package app.expensereport.vendor;

import android.text.TextUtils;


import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel;

import java.util.ArrayList;

import app.expensereport.model.ExpenseEntry;
import app.expensereport.model.ExpenseReportDetail;
import app.expensereport.model.ExpenseSummary;
import androidx.arch.core.util.Function;
import kotlin.text.StringsKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

// Filters the loaded report list of the selected mode by the view model's filter value
public final class ExpenseSearchFunction implements Function {
   /**
    * 0 filters expenseSummaryResult by titleFilterState, 1 filters expenseDetailsResult by
    * searchQueryState, 2 filters pendingSummaryResult by sortOrderState, and any other value
    * filters paidSummaryResult by groupingState.
    */
   public final int mode;
   public final ExpenseReportViewModel viewModel;

   public ExpenseSearchFunction(ExpenseReportViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   /**
    * The input is cast to String, so a non-null value of any other type throws ClassCastException.
    */
   @Override
   public final LiveData apply(Object input) {
      ArrayList list = null;
      switch(this.mode) {
      case 0: {
         ExpenseReportViewModel viewModel = this.viewModel;
         String query = (String)input;
         MutableLiveData result;
         // TextUtils.isEmpty is true for both null and an empty string; returning the source field
         // keeps observers on its live updates.
         if(TextUtils.isEmpty(query)) {
            result = viewModel.expenseSummaryResult;
         } else {
            // This LiveData is set once below; later changes to the source field do not reach it.
            result = new MutableLiveData<>();
            ResponseWrapper<ExpenseSummary> wrapper = viewModel.expenseSummaryResult.getValue();
            // A source still loading or failed is returned as it is.
            if(!(wrapper instanceof ResponseWrapper.Success)) {
               return viewModel.expenseSummaryResult;
            }
            Integer total;
            ExpenseSummary data;
            // The total is copied from the unfiltered data, not recounted from the kept items. It
            // is null when there is no data.
            if(wrapper != null && (data = wrapper.getData()) != null) {
               total = data.getTotal();
            } else {
               total = null;
            }

            ResponseWrapper<ExpenseSummary> latest = viewModel.expenseSummaryResult.getValue();
            if(latest != null) {
               ExpenseSummary latestData = latest.getData();
               if(latestData != null) {
                  Iterable items = latestData.getEntries();
                  if(items != null) {
                     // The list stays null when there is no data or item list, and the
                     // result then carries a null list rather than an empty one.
                     list = new ArrayList<>();
                     // Each entry is cast to ExpenseEntry before its name is read, so an entry of
                     // another type throws ClassCastException.
                     for(Object item : items) {
                        String name = ((ExpenseEntry)item).getName();
                        // Matching ignores case and uses the state value, not the query;
                        // String.valueOf turns a null state value into the text "null". Example:
                        // with titleFilterState "TAXI", the names "Taxi", "Hotel taxi" and null
                        // keep the first two, and the null name is skipped.
                        if(name == null ? false : StringsKt.contains(name, String.valueOf(viewModel.titleFilterState.getValue()), true)) {
                           list.add(item);
                        }
                     }
                  }
               }
            }

            // Example: a source with total 3 and two matching entries yields total 3 with a
            // two-item list; when nothing matches, the list is empty, not null.
            ExpenseSummary filtered = new ExpenseSummary(total, list);
            result.setValue(new ResponseWrapper.Success<>(filtered));
         }

         return result;
      }
      // Same steps as mode 0, over expenseDetailsResult.
      case 1: {
         ExpenseReportViewModel viewModel = this.viewModel;
         String query = (String)input;
         MutableLiveData result;
         if(TextUtils.isEmpty(query)) {
            result = viewModel.expenseDetailsResult;
         } else {
            result = new MutableLiveData<>();
            ResponseWrapper<ExpenseSummary> wrapper = viewModel.expenseDetailsResult.getValue();
            // A source still loading or failed is returned as it is.
            if(!(wrapper instanceof ResponseWrapper.Success)) {
               return viewModel.expenseDetailsResult;
            }
            Integer total;
            ExpenseSummary data;
            if(wrapper != null && (data = wrapper.getData()) != null) {
               total = data.getTotal();
            } else {
               total = null;
            }

            ResponseWrapper<ExpenseSummary> latest = viewModel.expenseDetailsResult.getValue();
            if(latest != null) {
               ExpenseSummary latestData = latest.getData();
               if(latestData != null) {
                  Iterable items = latestData.getEntries();
                  if(items != null) {
                     list = new ArrayList<>();
                     for(Object item : items) {
                        String name = ((ExpenseEntry)item).getName();
                        // Only this mode matches against searchQueryState; names are compared
                        // case-insensitively as in mode 0.
                        if(name == null ? false : StringsKt.contains(name, String.valueOf(viewModel.searchQueryState.getValue()), true)) {
                           list.add(item);
                        }
                     }
                  }
               }
            }

            ExpenseSummary filtered = new ExpenseSummary(total, list);
            result.setValue(new ResponseWrapper.Success<>(filtered));
         }

         return result;
      }
      // Same steps over pendingSummaryResult, but the source is an ExpenseReportDetail whose list
      // comes from getItems.
      case 2: {
         ExpenseReportViewModel viewModel = this.viewModel;
         String query = (String)input;
         MutableLiveData result;
         if(TextUtils.isEmpty(query)) {
            result = viewModel.pendingSummaryResult;
         } else {
            result = new MutableLiveData<>();
            ResponseWrapper<ExpenseReportDetail> wrapper = viewModel.pendingSummaryResult.getValue();
            // A source still loading or failed is returned as it is.
            if(!(wrapper instanceof ResponseWrapper.Success)) {
               return viewModel.pendingSummaryResult;
            }
            Integer total;
            ExpenseReportDetail data;
            if(wrapper != null && (data = wrapper.getData()) != null) {
               total = data.getTotal();
            } else {
               total = null;
            }

            ResponseWrapper<ExpenseReportDetail> latest = viewModel.pendingSummaryResult.getValue();
            if(latest != null) {
               ExpenseReportDetail latestData = latest.getData();
               if(latestData != null) {
                  Iterable items = latestData.getItems();
                  if(items != null) {
                     list = new ArrayList<>();
                     // Items here must be ExpenseEntry; any other type throws
                     // ClassCastException.
                     for(Object item : items) {
                        String name = ((ExpenseEntry)item).getName();
                        // Matches against the sortOrderState value, whatever its type, after
                        // String.valueOf converts it to text.
                        if(name == null ? false : StringsKt.contains(name, String.valueOf(viewModel.sortOrderState.getValue()), true)) {
                           list.add(item);
                        }
                     }
                  }
               }
            }

            // The result keeps the source's ExpenseReportDetail type, with the original total and
            // the kept items.
            ExpenseReportDetail filtered = new ExpenseReportDetail(total, list);
            result.setValue(new ResponseWrapper.Success<>(filtered));
         }

         return result;
      }
      // Every mode other than 0, 1 and 2 filters paidSummaryResult, which is also an
      // ExpenseReportDetail.
      default: {
         ExpenseReportViewModel viewModel = this.viewModel;
         String query = (String)input;
         MutableLiveData result;
         if(TextUtils.isEmpty(query)) {
            result = viewModel.paidSummaryResult;
         } else {
            result = new MutableLiveData<>();
            ResponseWrapper<ExpenseReportDetail> wrapper = viewModel.paidSummaryResult.getValue();
            // A source still loading or failed is returned as it is.
            if(!(wrapper instanceof ResponseWrapper.Success)) {
               return viewModel.paidSummaryResult;
            }
            Integer total;
            ExpenseReportDetail data;
            if(wrapper != null && (data = wrapper.getData()) != null) {
               total = data.getTotal();
            } else {
               total = null;
            }

            ResponseWrapper<ExpenseReportDetail> latest = viewModel.paidSummaryResult.getValue();
            if(latest != null) {
               ExpenseReportDetail latestData = latest.getData();
               if(latestData != null) {
                  Iterable items = latestData.getItems();
                  if(items != null) {
                     list = new ArrayList<>();
                     for(Object item : items) {
                        String name = ((ExpenseEntry)item).getName();
                        // The match text is the groupingState value converted with String.valueOf.
                        if(name == null ? false : StringsKt.contains(name, String.valueOf(viewModel.groupingState.getValue()), true)) {
                           list.add(item);
                        }
                     }
                  }
               }
            }

            // Example: a paid source with total 5 whose item names all fail to match yields total
            // 5 and an empty list.
            ExpenseReportDetail filtered = new ExpenseReportDetail(total, list);
            result.setValue(new ResponseWrapper.Success<>(filtered));
         }

         return result;
      }
      }
   }
}
