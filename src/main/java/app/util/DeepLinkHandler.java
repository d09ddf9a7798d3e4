package app.util;

import android.app.TaskStackBuilder;
import android.content.Intent;

import kotlin.jvm.functions.Function2;

/**
 * A launcher that InAppManager.handleDeepLink hands what a link resolves to: a task stack to
 * start, or a single intent. The deep-link screen's launchers are these.
 */
public interface DeepLinkHandler extends Function2 {
    default void handle(TaskStackBuilder taskStackBuilder, Intent intent) {
        invoke(taskStackBuilder, intent);
    }
}
