// Stands in for MoEngage's handler of the pushes that Firebase Cloud Messaging delivers; the
// engagement SDK is not served here. The app's copies only read its log tag.
package com.moengage.firebase.internal;

public final class MessageHandler {
    public final String tag = "FCM_5.1.01_PushHandler";
}
