package app.ixmeren;

import com.pelvonor.quatedex.ixmeren.ui.AddIxmeRenAgainstEntryActivity;

/**
 * Receives the AddIxmeRenAgainstEntryActivity that hosts the implementer.
 */
public interface IxmeRenAttachListener {
    void attachActivity(AddIxmeRenAgainstEntryActivity activity);
}
