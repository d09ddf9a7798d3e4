package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ThreadContextKtTest {

    private class Slot(val value: String, val log: MutableList<String>) : ThreadContextElement<String> {
        companion object Key : CoroutineContext.Key<Slot>
        override val key: CoroutineContext.Key<*> get() = if (value == "a") Key else OtherKey

        override fun updateThreadContext(context: CoroutineContext): String {
            log += "set $value"
            return "old $value"
        }

        override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
            log += "restore $oldState"
        }
    }

    private object OtherKey : CoroutineContext.Key<Slot>

    @Test
    fun twoElementsAreSetInOrderAndRestoredInReverse() {
        val log = mutableListOf<String>()
        val context = Slot("a", log) + Slot("b", log)
        val state = updateThreadContext(context, null)
        restoreThreadContext(context, state)
        assertEquals(listOf("set a", "set b", "restore old b", "restore old a"), log)
    }

    @Test
    fun contextWithoutElementsChangesNothing() {
        val context = kotlin.coroutines.EmptyCoroutineContext
        assertSame(NO_THREAD_ELEMENTS, updateThreadContext(context, null))
        restoreThreadContext(context, NO_THREAD_ELEMENTS)
    }
}
