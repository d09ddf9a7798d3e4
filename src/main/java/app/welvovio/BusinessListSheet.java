package app.welvovio;

import base.BaseBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A sheet listing the user's businesses. A tap on it runs clickCallback (DispatchClickListener
 * kind 17), when one is set.
 */
public final class BusinessListSheet extends BaseBottomSheet {
   public Function0<Unit> clickCallback;
}
