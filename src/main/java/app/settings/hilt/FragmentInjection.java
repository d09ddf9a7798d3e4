/*
 * Component contract that injects dependencies into an EditBusinessDetailsBottomSheet.
 */
package app.settings.hilt;

public interface FragmentInjection {

  void injectFragment(EditBusinessDetailsBottomSheet editBusinessDetailsBottomSheet);
}
