/*
 * Notifies observers in one call; Observable ignores notifyObservers unless setChanged has marked
 * it changed.
 */
package app.inapp3;

import java.util.Observable;

public class NotifyingObservable extends Observable {
    public void notifyChanged() {
        setChanged();
        notifyObservers();
    }
}
