package base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The base of the app's bottom sheets (the Hilt bases extend it).
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {
}
