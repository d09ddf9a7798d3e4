/*
 * Keeps one shared no-argument function that returns the Firebase Remote Config instance.
 * SplashActivity wraps it in a lazy, so the instance is looked up only on the first getValue.
 */
package com.pelvonor.quatedex.splash;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigFactory extends Lambda implements Function0 {
   public static final RemoteConfigFactory INSTANCE;

   static {
      RemoteConfigFactory instance = new RemoteConfigFactory();
      INSTANCE = instance;
   }

   public RemoteConfigFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
   }
}
