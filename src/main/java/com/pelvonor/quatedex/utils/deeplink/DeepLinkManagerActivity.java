/*
 * Entry activity for deep links. It builds an InAppManager, gives it three callbacks that launch
 * what it resolves, and passes it the incoming intent with a stored logged-in flag. One callback
 * starts an intent or else a task stack, one starts a single intent, and one opens the link's URI
 * in a custom tab. Any exception during setup or handling is sent to Crashlytics, and the activity
 * then goes back.
 */
package com.pelvonor.quatedex.utils.deeplink;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.inapp2.InAppMarshallingHelper;
import app.util.DeepLinkHandler;

import base.BaseActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelvonor.quatedex.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import solver.InAppManager;

public final class DeepLinkManagerActivity extends BaseActivity {
   /**
    * Created in onCreate and null before that.
    */
   public InAppManager uriToIntentMapper;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_empty);

      try {
         InAppManager mapper = new InAppManager(new InAppMarshallingHelper(0));
         this.uriToIntentMapper = mapper;
         StartIntentsHandler startIntentsHandler = new StartIntentsHandler();
         StartActivityHandler startActivityHandler = new StartActivityHandler();
         DataIntentHandler dataIntentHandler = new DataIntentHandler();
         // All three launchers are set before handleDeepLink runs, in the fields it reads them from:
         // task stacks go to second, single intents to third.
         mapper.second = startIntentsHandler;
         mapper.third = startActivityHandler;
         mapper.fourth = dataIntentHandler;
         Intent intent = this.getIntent();
         // The manager is used only when a launch intent exists.
         if (intent != null) {
            InAppManager currentMapper = this.uriToIntentMapper;
            Intent currentIntent = this.getIntent();
            // The flag is read from MyPREFERENCES at call time and is false when the key is
            // absent.
            currentMapper.handleDeepLink(this, currentIntent, this.getSharedPreferences("MyPREFERENCES", 0).getBoolean("KEY_LOGGED_IN", false));
         }

         if (intent == null) {
            // A missing intent is only logged as a non-fatal exception. No back call follows on
            // this path, so the empty layout stays.
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Null URI"));
         }
      } catch (Exception e) {
         FirebaseCrashlytics.getInstance().recordException(e);
         // After any failure, the activity leaves through the back path instead of staying on the
         // empty layout.
         this.onBackPressed();
      }

   }

   // Opens the deep link's URI in the given custom tab.
   final class DataIntentHandler extends Lambda implements Function1 {
      DataIntentHandler() {
         super(1);
      }

      @Override
      public Object invoke(Object value) {
         CustomTabsIntent customTabsIntent = (CustomTabsIntent)value;
         Activity activity = DeepLinkManagerActivity.this;
         Uri data = activity.getIntent().getData();
         // Throws NullPointerException when the intent carries no URI, before any custom tab is
         // started.
         Objects.requireNonNull(data);
         customTabsIntent.intent.setData(data);
         ContextCompat.startActivity(activity, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
         return Unit.INSTANCE;
      }
   }

   /**
    * Ignores its first argument and starts the second, an Intent.
    */
   final class StartActivityHandler extends Lambda implements DeepLinkHandler {
      StartActivityHandler() {
         super(2);
      }

      @Override
      public Object invoke(Object first, Object second) {
         Intent intent = (Intent)second;
         DeepLinkManagerActivity.this.startActivity(intent);
         return Unit.INSTANCE;
      }
   }

   // Starts the resolved intent, or the task stack when no intent was resolved.
   final class StartIntentsHandler extends Lambda implements DeepLinkHandler {
      StartIntentsHandler() {
         super(2);
      }

      @Override
      public Object invoke(Object first, Object second) {
         TaskStackBuilder taskStackBuilder = (TaskStackBuilder)first;
         Intent intent = (Intent)second;
         // Used only as a marker that the intent branch ran.
         Unit started;
         if (intent != null) {
            intent.addFlags(33554432);
            DeepLinkManagerActivity.this.startActivity(intent);
            started = Unit.INSTANCE;
         } else {
            started = null;
         }

         // The task stack is only a fallback, started when no intent was given. When both are
         // null, nothing is started.
         if (started == null && taskStackBuilder != null) {
            taskStackBuilder.startActivities();
         }

         return Unit.INSTANCE;
      }
   }
}
