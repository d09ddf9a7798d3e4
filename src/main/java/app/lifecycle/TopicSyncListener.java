package app.lifecycle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import app.messaging.image.m0_2;

/**
 * The Firebase Messaging topic-sync callback that R8 merged into DataSyncHelper: once a token task
 * succeeds, it starts a pending topic sync. It reads Firebase Messaging's package-private
 * TopicsSubscriber (m0_2) and the private auto-init state, so it can't be built against the served
 * library.
 */
public class TopicSyncListener implements OnSuccessListener {
    public Object target;

    public TopicSyncListener(FirebaseMessaging firebaseMessaging) {
        super();
        this.target = firebaseMessaging;
    }

    @Override  // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object object) {
        // Returns early unless firebaseMessaging.g.b() holds and subscriber.h.a() is non-null.
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
        m0_2 subscriber = (m0_2)object;
        if(!firebaseMessaging.g.b() || subscriber.h.a() == null) {
            return;
        }
        boolean scheduled;
        // The flag is read under the subscriber's lock, and g(0L) is called only when the flag is
        // false.
        synchronized(subscriber) {
            scheduled = subscriber.g;
        }
        if(!scheduled) {
            subscriber.g(0L);
        }
    }
}
