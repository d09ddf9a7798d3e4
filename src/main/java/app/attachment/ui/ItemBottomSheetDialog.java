/*
 * A bottom-sheet dialog whose back press calls dismiss directly instead of the default handling,
 * so back closes the sheet even when cancelling is turned off.
 */
package app.attachment.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ItemBottomSheetDialog extends BottomSheetDialog {
        public ItemBottomSheetDialog(@NonNull Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void onBackPressed() {
            dismiss();
        }
    }
