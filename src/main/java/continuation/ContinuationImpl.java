/*
 * Base for Kotlin coroutine continuations that keeps a coroutine context, either given explicitly
 * or taken from the completion. It also caches an intercepted continuation, which it hands back to
 * the context's interceptor on release.
 */
package continuation;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import app.util2.NullChecks;
import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends BaseContinuationImpl {

    /**
     * Transient cache; after release it holds the completed-continuation marker instead of a live
     * continuation.
     */
    public transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
        // With no completion the context is null, and getContext then fails its null check.
        this.context = completion == null ? null : completion.getContext();
    }

    public final CoroutineContext context;

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        NullChecks.checkNotNull(context);
        return context;
    }

    // Hands the intercepted continuation back to the interceptor of this context
    @Override
    public void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        // Nothing is handed back when no interception happened or the continuation intercepted to
        // itself.
        if (!(intercepted == null || intercepted == this)) {
            CoroutineContext context = this.context;
            NullChecks.checkNotNull(context);
            CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
            NullChecks.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
