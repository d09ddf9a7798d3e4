package app.threading

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine dispatcher that runs blocks on [handler] (kotlinx-coroutines-android's HandlerContext,
 * which the library keeps internal). With [invokeImmediately], a block already on the handler's
 * thread runs at once instead of being posted.
 */
class HandlerWrapper(handler: Handler, name: String?, invokeImmediately: Boolean) : CoroutineDispatcher() {
    private val dispatcher = handler.asCoroutineDispatcher(name).let { if (invokeImmediately) it.immediate else it }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
