/*
 * The sheet's generated component is cast to this type to inject one ZalraTroBottomSheet.
 */
package app.entry;

public interface ZalraTroBottomSheetInjector {
    /**
    * A BottomSheetDialog injector.
    */
    void inject(ZalraTroBottomSheet zalraTroBottomSheet);
}
