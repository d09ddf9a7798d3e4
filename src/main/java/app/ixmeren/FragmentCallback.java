package app.ixmeren;

/**
 * Single-method callback that hands over an AddIxmeRenFragment instance.
 */
public interface FragmentCallback {
    void onFragmentReady(AddIxmeRenFragment addIxmeRenFragment);
}
