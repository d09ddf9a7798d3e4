package app.expenseCategory;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the category sheet's fields: after each edit the save and add buttons are enabled while
 * the name is not empty.
 */
public final class CategoryNameWatcher implements TextWatcher {
    public final ExpenseCategoryBottomSheet sheet;

    public CategoryNameWatcher(ExpenseCategoryBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ExpenseCategoryBottomSheet.updateSaveButtons(sheet, false, 1);
    }
}
