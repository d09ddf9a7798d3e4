/*
 * Base for suspendable lambdas that records a declared arity for Kotlin function reflection and
 * runs on the context taken from its completion.
 */
package continuation;


import kotlin.jvm.internal.Reflection;

import app.util2.NullChecks;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase<Object> {
    public final int arity;

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Without a completion, the lambda renders as its function signature through Kotlin
        // reflection; otherwise the continuation's own text is used.
        if (getCompletion() == null) {
            String rendered = Reflection.renderLambdaToString(this);
            NullChecks.checkNotNullMessage(rendered, "renderLambdaToString(this)");
            return rendered;
        }
        return super.toString();
    }
}
