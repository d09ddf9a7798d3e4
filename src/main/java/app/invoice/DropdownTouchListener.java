/*
 * Opens the suggestion list of the fourth-section autocomplete field on every touch of it, using
 * the host fragment's view binding.
 */
package app.invoice;

import android.view.MotionEvent;
import android.view.View;

import app.binding.ListScreenBinding2;
import app.util2.NullChecks;

/** Shows the customer suggestions as soon as the customer field is touched. */
public final class DropdownTouchListener implements View.OnTouchListener {
    public final WelnoTiaEntryFragment fragment;

    public DropdownTouchListener(WelnoTiaEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WelnoTiaEntryFragment host = fragment;
        int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
        NullChecks.checkParameterNotNull(host, "this$0");
        ListScreenBinding2 binding = host.binding;
        // Touching before the binding exists throws rather than dereferencing null.
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccess("binding");
            throw null;
        }
        binding.sectionFour.autoCompleteText.showDropDown();
        // False leaves the touch unconsumed, so the field keeps its normal focus and cursor
        // handling.
        return false;
    }
}
