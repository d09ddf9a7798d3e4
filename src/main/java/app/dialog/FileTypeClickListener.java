package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A row of the choose-file-type dialog (kind 0 camera, 1 gallery, 2 storage): closes the dialog and
 * runs the row's choice.
 */
public final class FileTypeClickListener implements View.OnClickListener {
    public final Function0<?> choice;
    public final AlertDialog dialog;
    public final int kind;

    public FileTypeClickListener(Function0<?> choice, AlertDialog dialog, int kind) {
        this.choice = choice;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        choice.invoke();
    }
}
