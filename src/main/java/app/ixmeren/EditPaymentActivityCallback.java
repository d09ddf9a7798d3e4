package app.ixmeren;

import com.pelvonor.quatedex.ixmeren.ui.EditIxmeRenActivity;

/**
 * Single-method callback that hands over an EditIxmeRenActivity instance.
 */
public interface EditPaymentActivityCallback {
    void onEditActivityReady(EditIxmeRenActivity editIxmeRenActivity);
}
