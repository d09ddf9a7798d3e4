/*
 * Runnable with three untyped slots and a kind, so one class can defer a config listener call, a
 * Retrofit failure callback or a Retrofit response callback to whichever executor runs it. Each
 * constructor fixes the kind and what the slots hold, and run() casts them back by kind.
 */
package remoteconfig2;

import com.google.android.gms.common.util.BiConsumer;

import java.io.IOException;

import retrofit2.Call;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import retrofit2.Response;
import retrofit2.Callback;

// Runs one of three deferred callbacks, chosen by kind.
public final class CallbackTask implements Runnable {
    /**
     * The slot meanings depend on kind: target is the listener or Call, arg is the key or
     * Callback, and value is the container, error or response.
     */
    public final Object callbackArg;
    public final int kind;
    public final Object callbackTarget;
    public final Object callbackValue;

    /**
     * Kind 0: run() passes key and container to the BiConsumer.
     */
    public CallbackTask(BiConsumer listener, String key, ConfigContainer container) {
        this.kind = 0;
        this.callbackTarget = listener;
        this.callbackArg = key;
        this.callbackValue = container;
    }

    /**
     * Kind 1 delivers error through onFailure().
     */
    public CallbackTask(Call call, Callback callback, Throwable error) {
        this.kind = 1;
        this.callbackTarget = call;
        this.callbackArg = callback;
        this.callbackValue = error;
    }

    /**
     * Kind 2 delivers response through onResponse(), unless the check in run() diverts it.
     */
    public CallbackTask(Call call, Callback callback, Response response) {
        this.kind = 2;
        this.callbackTarget = call;
        this.callbackArg = callback;
        this.callbackValue = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BiConsumer) this.callbackTarget).accept((String) this.callbackArg, (ConfigContainer) this.callbackValue);
                return;
            case 1: {
                Call call = (Call) this.callbackTarget;
                ((Callback) this.callbackArg).onFailure(call, (Throwable) this.callbackValue);
                return;
            }
            // Any kind other than 0 or 1 lands here, and only the third constructor sets kind 2.
            default: {
                Call call = (Call) this.callbackTarget;
                Callback callback = (Callback) this.callbackArg;
                Response response = (Response) this.callbackValue;
                // When the call is canceled, onFailure() receives IOException("Canceled") in place
                // of the response.
                if (call.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(call, response);
                    return;
                }
            }
        }
    }
}
