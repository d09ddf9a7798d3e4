/*
 * Routes clicks from AddAddressBottomSheet by type: 0, set on the toolbar close button, dismisses
 * the sheet; any other value, set on the state dropdown, clears focus and hides the keyboard.
 */
package app.attachment.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.AddPartyBinding;
import app.util2.NullChecks;
import app.util.AppUtils;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int type;
    public final AddAddressBottomSheet owner;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BottomSheetDialogFragment dialog = this.owner;
                AddAddressBottomSheet.Companion companion = AddAddressBottomSheet.Companion;
                NullChecks.checkParameterNotNull(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                AddAddressBottomSheet owner = this.owner;
                AddAddressBottomSheet.Companion companion2 = AddAddressBottomSheet.Companion;
                NullChecks.checkParameterNotNull(owner, "this$0");
                AddPartyBinding binding = owner.binding;
                if (binding != null) {
                    // Focus is taken off whichever input held it before the keyboard is hidden for
                    // the tapped view.
                    binding.root.clearFocus();
                    Context context = owner.requireContext();
                    NullChecks.checkNotNullMessage(context, "requireContext()");
                    NullChecks.checkNotNullMessage(view, "it");
                    AppUtils.hideKeyboard(context, view);
                    return;
                }
                // Reached only if a click arrives before onCreateView has set binding.
                NullChecks.throwUninitializedProperty("binding");
                throw null;
        }
    }

    public BottomSheetClickListener(AddAddressBottomSheet addAddressBottomSheet, int type) {
        this.type = type;
        this.owner = addAddressBottomSheet;
    }
}
