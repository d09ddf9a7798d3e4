/*
 * Handles both click targets of DeleteZalraTroSheet with one class, picking behaviour by
 * clickAction. For deletion, IS_PAKKA_ENTRY true sends KEY_ENTRY_ID to
 * ZalraTroViewModel.deleteZalraTro, and any other value marks WelnoTiaViewModel as loading and
 * runs deleteZalraTro in its viewModelScope.
 */
package app.invoice;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelKt;

import app.welnotia.coroutines.DeleteZalraTroCoroutineKt;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.welnoTia.viewModel.WelnoTiaViewModel;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles clicks in DeleteZalraTroSheet: action 0 closes the sheet, any other action deletes the
 * sales entry named in the sheet's arguments.
 */
public final class SheetButtonClickListener implements View.OnClickListener {

    public final int clickAction;
    public final DeleteZalraTroSheet sheet;

    public SheetButtonClickListener(DeleteZalraTroSheet deleteZalraTroSheet, int clickAction) {
        this.clickAction = clickAction;
        this.sheet = deleteZalraTroSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0:
                this.sheet.dismiss();
                return;
            default:
                DeleteZalraTroSheet sheet = this.sheet;
                int requestCode = DeleteZalraTroSheet.requestCode;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Bundle arguments = sheet.getArguments();
                // Missing arguments give null and an absent key gives false; both take the
                // WelnoTiaViewModel path.
                Boolean bool = arguments == null ? null : Boolean.valueOf(arguments.getBoolean("IS_PAKKA_ENTRY"));
                Bundle arguments2 = sheet.getArguments();
                if (arguments2 != null) {
                    // getLong returns 0 when KEY_ENTRY_ID is absent, so a delete is still sent
                    // with id 0.
                    long entryId = arguments2.getLong("KEY_ENTRY_ID");
                    if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
                        WelnoTiaViewModel welnoTiaViewModel = (WelnoTiaViewModel) sheet.retailViewModel.getValue();
                        // Loading is set before the coroutine starts, so observers of saveResult
                        // see it first; setValue requires the main thread.
                        welnoTiaViewModel.saveResult.setValue(new ResponseWrapper.Loading<>(null, 1));
                        // viewModelScope is cancelled when the view model is cleared, ending an
                        // unfinished delete.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(welnoTiaViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DeleteZalraTroCoroutineKt.deleteZalraTro(welnoTiaViewModel, Long.valueOf(entryId), c));
                        return;
                    }
                    ((ZalraTroViewModel) sheet.salesViewModel.getValue()).deleteZalraTro(entryId);
                    return;
                }
                // With no arguments the click does nothing.
                return;
        }
    }
}
