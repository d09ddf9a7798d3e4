/*
 * Injection entry point that receives a ReportFragment to fill in its dependencies.
 */
package sales;

public interface EntryFragmentInjector {
    void inject(ReportFragment reportFragment);
}
