package ag;

import java.io.Closeable;
import java.util.List;
import java.util.Set;

import dagger.internal.Preconditions;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** An R8 merge of library statics in this code; each member hands on to its own library. */
public final class a_2 {
    private a_2() {
    }

    /** launch$default: a null context or start takes launch's default. */
    public static Job s(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask, Object unused) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    public static <T> Object J(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block,
            Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    @SafeVarargs
    public static <T> Set<T> D(T... elements) {
        return SetsKt.setOf(elements);
    }

    public static int p(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void F() {
        CollectionsKt.throwIndexOverflow();
    }

    @SafeVarargs
    public static <T> List<T> u(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void f(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> void d(T requirement, Class<T> type) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }
}
