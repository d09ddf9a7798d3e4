package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates [Handler]s for a looper, asynchronous ones where the platform allows it.
 */
object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Eagerly wraps an asynchronous main-looper handler; any failure is ignored.
        runCatching {
            // runCatching swallows any failure, so initializing this object never throws from
            // here.
            HandlerWrapper(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }

    /**
     * Creates a [Handler] bound to [looper].
     *
     * @param async When true, produces an asynchronous handler: through `Handler.createAsync` on API 28+,
     *   else through the hidden constructor, falling back to a plain handler if it is missing.
     */
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT < 28) {
                try {
                    // Only NoSuchMethodException is caught; other reflection errors such as
                    // IllegalAccessException propagate to the caller.
                    val asyncConstructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    return asyncConstructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Fallback to sync handler
                }
            } else {
                // No fallback on API 28+: a lookup or invoke failure propagates to the caller
                // instead of yielding a plain handler.
                val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                return createAsyncMethod.invoke(null, looper) as Handler
            }
        }
        // Reached when async is false, or below API 28 when the hidden constructor is absent.
        return Handler(looper)
    }
}
