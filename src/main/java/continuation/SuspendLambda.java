package continuation;

import coroutine.Continuation2;

import runtime.ArityFunction;
import runtime.Reflection;

import app.util2.NullChecks;

public abstract class SuspendLambda extends ContinuationImpl implements ArityFunction<Object> {
    public final int arity;

    public SuspendLambda(int arity, Continuation2<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // With no completion it renders through Reflection as a lambda. With one, the
        // continuation's own toString is used.
        if (completion == null) {
            String rendered = Reflection.factory.renderLambdaToString(this);
            NullChecks.checkNotNullMessage(rendered, "renderLambdaToString(this)");
            return rendered;
        }
        return super.toString();
    }
}
