package app.invoice;

import app.sales.EntryRequestItem;

/** Opens the item sheet of the fragment for the given item. */
public final class ItemRemovalAction extends rg.g_2 implements qg.a_2 {

    public final WelnoTiaEntryFragment fragment;
    public final EntryRequestItem item;

    public ItemRemovalAction(WelnoTiaEntryFragment welnoTiaEntryFragment, EntryRequestItem entryRequestItem) {
        super(0);
        this.fragment = welnoTiaEntryFragment;
        this.item = entryRequestItem;
    }

    @Override
    public Object invoke() {
        // Each call opens the sheet for the item fixed at construction, since the field is final.
        this.fragment.openItemSheet(this.item);
        return gg.k_2.a;
    }
}
