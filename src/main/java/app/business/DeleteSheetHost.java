package app.business;

/**
 * Callback interface that is handed a DeleteBusinessBottomSheet through its single method.
 */
public interface DeleteSheetHost {

    void onDeleteSheetReady(
            DeleteBusinessBottomSheet sheet
    );
}
