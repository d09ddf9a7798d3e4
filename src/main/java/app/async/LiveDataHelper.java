/*
 * Puts a loading wrapper around the given data and status into a LiveData, then hands back the
 * view model's coroutine scope so the caller can launch the work that follows.
 */
package app.async;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class LiveDataHelper {

   /**
    * MutableLiveData.setValue must run on the main thread, so this must be called from there. The
    * status value is passed through unchanged into the Loading wrapper.
    */
   public static CoroutineScope postResultAndLaunch(Object data, int status, MutableLiveData liveData, ExpenseEntryViewModel viewModel) {
      liveData.setValue(new ResponseWrapper.Loading<>(data, status));
      return ViewModelKt.getViewModelScope(viewModel);
   }

}
