/*
 * Switches a coroutine's thread context elements onto the current thread and back.
 * updateThreadContext counts the elements with ElementCounter. It then updates a lone element
 * directly, or, for several, folds StateUpdater over the context to record each element with its
 * previous value in a ThreadState. The returned object must be passed to restoreThreadContext,
 * which undoes the changes.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Returned when the context has no thread context elements; restoreThreadContext recognises it by
 * identity and does nothing.
 */
@JvmField
public val NO_THREAD_ELEMENTS: kd.b_2 = kd.b_2("NO_THREAD_ELEMENTS")

// Counts the thread context elements of a context; a single element is returned itself
object ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return acc
        // The accumulator is an Int count or, after one match, that element itself, read as 1:
        // folding two elements goes 0, element, 2.
        val countOrElement = acc as? Int ?: 1
        return if (countOrElement == 0) element else countOrElement + 1
    }
}

// Finds the first thread context element of a context
object ElementFinder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        acc: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        if (acc != null) return acc
        return element as? ThreadContextElement<*>
    }
}

// Updates every thread context element and stores the element with its previous value
object StateUpdater : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    public override fun invoke(
        state: ThreadState,
        element: CoroutineContext.Element
    ): ThreadState {
        if (element is ThreadContextElement<*>) {
            val oldValue: Any? = element.updateThreadContext(state.context)
            // state.index is the next free slot, so values[i] and elements[i] stay paired for the
            // restore.
            state.values[state.index] = oldValue
            val elements = state.elements
            val i: Int = state.index
            state.index += 1
            elements[i] = element
        }
        return state
    }
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is reused as the already computed count or element, skipping the
    // counting fold.
    val countOrElement = oldState ?: context.fold(0, ElementCounter)!!
    return if (countOrElement == 0) NO_THREAD_ELEMENTS
    else
        if (countOrElement is Int) {
            context.fold(ThreadState(context, countOrElement), StateUpdater)
        } else {
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore in the reverse order of the update
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]!! as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    // In the single-element case, oldState is that element's previous value, and the element is
    // found again as the first match in the context.
    val element = context.fold(null, ElementFinder) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}
