/*
 * Nests a callback interface with one no-argument execute method.
 */
package app.di3;

public interface Listener {
    public interface Action {
        void execute();
    }
}
