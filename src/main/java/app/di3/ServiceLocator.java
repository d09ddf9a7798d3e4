/*
 * Resolves a component of the requested class from the application reached through the context's
 * application context.
 */
package app.di3;

import android.content.Context;

import app.util.AppUtils;

public final class ServiceLocator {

    public static final  <T> T getService(Context context, Class<T> clazz) {
        return AppUtils.resolveComponent(AppUtils.getApplication(context.getApplicationContext()), clazz);
    }
}
