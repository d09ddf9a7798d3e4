package continuation;

import coroutine.Continuation2;
import coroutine.CoroutineContext;
import coroutine.EmptyCoroutineContext;

public abstract class RestrictedContinuationImpl extends BaseContinuation {
    public RestrictedContinuationImpl(Continuation2<Object> completion) {
        super(completion);
        // A null completion is allowed. Otherwise its context must be the EmptyCoroutineContext
        // instance itself, compared by identity.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        // Always empty, whatever completion holds.
        return EmptyCoroutineContext.INSTANCE;
    }
}
