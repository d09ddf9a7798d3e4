/*
 * Declares the hook that receives the add-or-edit sale entry activity for injection.
 */
package app.entry;

import com.pelvonor.quatedex.zalratro.ui.AddEditSaleEntryActivity;

public interface AddEditSaleEntryInjector {
    void injectActivity(AddEditSaleEntryActivity activity);

}
