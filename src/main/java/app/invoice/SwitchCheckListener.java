/*
 * One listener class serving two owners: owner is stored as Object and cast on each call according
 * to kind, so kind and owner type must agree. The kind-taking constructor is for
 * SalesItemsConfigFragment, and the single-argument one fixes kind to 2 for
 * TransactionEntryAdapter.
 */
package app.invoice;

import android.widget.CompoundButton;

import app.attachment.ui.TransactionEntryAdapter;
import app.binding.CheckboxGroupBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards checked-state changes: kinds 0 (unit price) and 1 (invoice address) keep the box's state
 * on SalesItemsConfigFragment's binding and refresh its Save button, kind 2 passes it to the
 * callback of TransactionEntryAdapter.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Callers of the fragment constructor must pass 0 or 1; any other value would cast the
     * fragment to TransactionEntryAdapter and throw ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public SwitchCheckListener(SalesItemsConfigFragment salesItemsConfigFragment, int kind) {
        this.kind = kind;
        this.owner = salesItemsConfigFragment;
    }

    public SwitchCheckListener(TransactionEntryAdapter transactionEntryAdapter) {
        this.kind = 2;
        this.owner = transactionEntryAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // setChecked notifies only on an actual change, so setting a box to its own state fires no
        // second round.
        switch (this.kind) {
            case 0:
                SalesItemsConfigFragment configFragment = (SalesItemsConfigFragment) this.owner;
                CheckboxGroupBinding checkboxGroupBinding = configFragment.binding;
                // An unset binding throws before anything is written.
                if (checkboxGroupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Kind 0 writes to thirdCheckBox and kind 1 to firstCheckBox; updateSaveButton
                // runs after the write, so it sees the new state.
                checkboxGroupBinding.thirdCheckBox.setChecked(z);
                configFragment.updateSaveButton();
                return;
            case 1:
                SalesItemsConfigFragment configFragment2 = (SalesItemsConfigFragment) this.owner;
                CheckboxGroupBinding checkboxGroupBinding2 = configFragment2.binding;
                if (checkboxGroupBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                checkboxGroupBinding2.firstCheckBox.setChecked(z);
                configFragment2.updateSaveButton();
                return;
            default:
                TransactionEntryAdapter transactionEntryAdapter = (TransactionEntryAdapter) this.owner;
                int itemType = TransactionEntryAdapter.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(transactionEntryAdapter, "this$0");
                // The adapter's item field is cast to a one-argument function; if it is null the
                // change is dropped, otherwise the function receives the boxed state.
                Function1 function1 = (Function1) transactionEntryAdapter.item;
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(z));
                    return;
                }
                return;
        }
    }
}
