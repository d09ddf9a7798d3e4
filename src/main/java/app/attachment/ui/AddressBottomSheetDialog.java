/*
 * BottomSheetDialog whose back key always calls dismiss, bypassing the cancelable flag and the
 * cancel path.
 */
package app.attachment.ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AddressBottomSheetDialog extends BottomSheetDialog {
    public AddressBottomSheetDialog(Context context, int i) {
        super(context, i);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }
}
