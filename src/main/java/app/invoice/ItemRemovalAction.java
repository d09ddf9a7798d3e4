/*
 * Kotlin Function0 that captures a fragment and an item when built; each invoke calls
 * openItemSheet with that same item and returns Unit.
 */
package app.invoice;

import app.sales.EntryRequestItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Opens the item sheet of the fragment for the given item. */
public final class ItemRemovalAction extends Lambda implements Function0 {

    public final WelnoTiaEntryFragment fragment;
    public final EntryRequestItem item;

    public ItemRemovalAction(WelnoTiaEntryFragment welnoTiaEntryFragment, EntryRequestItem entryRequestItem) {
        // super(0) gives the Lambda an arity of zero, matching Function0.
        super(0);
        this.fragment = welnoTiaEntryFragment;
        this.item = entryRequestItem;
    }

    @Override
    public Object invoke() {
        this.fragment.openItemSheet(this.item);
        return Unit.INSTANCE;
    }
}
