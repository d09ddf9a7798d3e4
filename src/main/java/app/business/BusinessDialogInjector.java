/*
 * Declares the hook that receives a create-or-edit business fragment for injection.
 */
package app.business;

public interface BusinessDialogInjector {
    void injectFragment(CreateEditBusinessFragment fragment);

}
