package admin.injection;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each edit of the admin's name checks the form again and refreshes the save buttons.
 */
public final class AdminNameWatcher implements TextWatcher {
    public final CreateEditAdminFragment fragment;

    public AdminNameWatcher(CreateEditAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.updateSaveState();
    }
}
