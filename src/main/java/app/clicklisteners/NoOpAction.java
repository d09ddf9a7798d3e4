/*
 * Zero-argument callback that only returns Unit; FaqSectionsAdapter gives its INSTANCE to each
 * FaqTitleItem as the click action.
 */
package app.clicklisteners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
