/*
 * Opens the item-name suggestion dropdown on every touch of the field, so suggestions appear
 * without waiting for typed text.
 */
package app.invoice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.util2.NullChecks;

public final class AutoCompleteTouchListener implements View.OnTouchListener {
    public final AppCompatAutoCompleteTextView etItemName;

    public AutoCompleteTouchListener(AppCompatAutoCompleteTextView appCompatAutoCompleteTextView) {
        this.etItemName = appCompatAutoCompleteTextView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AutoCompleteTextView autoCompleteTextView = this.etItemName;
        int tabIndex = KachhaEntryBottomSheet.TAB_INDEX;
        NullChecks.checkParameterNotNull(autoCompleteTextView, "$etItemName");
        autoCompleteTextView.showDropDown();
        // Returning false leaves the touch unconsumed, so the field still handles it as usual
        // (focus, cursor) after the dropdown opens.
        return false;
    }
}
