// Stands in for MoEngage's service that an alarm starts to show a scheduled trigger push
// (com.moengage.rtt.internal.RttReceiver); the engagement SDK is not served here. It hands the
// push's payload to the push handler stand-in.
package com.moengage.rtt.internal;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import notification.PushMessageHandler;

public class RttReceiver extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            PushMessageHandler.getInstance().show(getApplicationContext(), extras);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
