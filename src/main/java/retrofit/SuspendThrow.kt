package retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/** This function suspends the current coroutine, then throws the given [exception] once it is resumed on the dispatcher.
 *
 * It has a return type of [Nothing], so it can be used in any expression. */
suspend fun suspendAndThrow(exception: Exception): Nothing {
    // Always suspends and resumes through the dispatcher, so the exception is thrown from a
    // dispatched resume, never synchronously in the caller.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        // Tells the runtime that the result will arrive through the continuation.
        COROUTINE_SUSPENDED
    }
}
