package remoteconfig2;

import com.google.android.gms.common.util.BiConsumer;

import java.io.IOException;

import retrofit2.e_2$b_2$a;

import remoteconfig2.d_2;

import retrofit.b_2;
import retrofit.q_2;

// Runs one of three deferred callbacks, chosen by kind.
public final class CallbackTask implements Runnable {
    public final Object callbackArg;
    public final int kind;
    public final Object callbackTarget;
    public final Object callbackValue;

    /**
     * Kind 0 passes key and container to listener.
     */
    public CallbackTask(BiConsumer listener, String key, d_2 container) {
        this.kind = 0;
        this.callbackTarget = listener;
        this.callbackArg = key;
        this.callbackValue = container;
    }

    /**
     * Kind 1 delivers error through a().
     */
    public CallbackTask(e_2$b_2$a call, b_2 callback, Throwable error) {
        this.kind = 1;
        this.callbackTarget = call;
        this.callbackArg = callback;
        this.callbackValue = error;
    }

    /**
     * Kind 2 delivers response through b(), unless the check in run() diverts it.
     */
    public CallbackTask(e_2$b_2$a call, b_2 callback, q_2 response) {
        this.kind = 2;
        this.callbackTarget = call;
        this.callbackArg = callback;
        this.callbackValue = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BiConsumer) this.callbackTarget).accept((String) this.callbackArg, (d_2) this.callbackValue);
                return;
            case 1: {
                e_2$b_2$a call = (e_2$b_2$a) this.callbackTarget;
                ((b_2) this.callbackArg).a(call.this$0, (Throwable) this.callbackValue);
                return;
            }
            // Only kind 2 reaches here, since the constructors set nothing above 2.
            default: {
                e_2$b_2$a call = (e_2$b_2$a) this.callbackTarget;
                b_2 callback = (b_2) this.callbackArg;
                q_2 response = (q_2) this.callbackValue;
                // When call.this$0.f.e() is true, a() receives IOException("Canceled") in place of
                // the response.
                if (call.this$0.f.e()) {
                    callback.a(call.this$0, new IOException("Canceled"));
                    return;
                } else {
                    callback.b(call.this$0, response);
                    return;
                }
            }
        }
    }
}
