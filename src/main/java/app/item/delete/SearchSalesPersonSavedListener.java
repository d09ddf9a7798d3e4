/*
 * Handles a save from the sheet opened by SearchSalesPersonFragment.showEditSalesPerson. It closes
 * that sheet and refetches all sales persons through the fragment's view model. It sets no
 * activity result.
 */
package app.item.delete;

public final class SearchSalesPersonSavedListener implements AddSalesPersonBottomSheet.OnSaveListener {

    private final AddSalesPersonBottomSheet sheet;
    private final SearchSalesPersonFragment fragment;

    public SearchSalesPersonSavedListener(AddSalesPersonBottomSheet sheet, SearchSalesPersonFragment fragment) {
        this.sheet = sheet;
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        sheet.dismiss();
        fragment.getViewModel().fetchAllSalesPerson();
    }
}
