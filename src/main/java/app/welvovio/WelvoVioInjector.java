package app.welvovio;

/**
 * Implemented by the fragment component; BaseHiltFragment injects the change-business sheet
 * through it once per instance.
 */
public interface WelvoVioInjector {
   void injectWelvoVioFragment(WelvoVioFragment fragment);
}
