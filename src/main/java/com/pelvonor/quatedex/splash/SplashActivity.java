/*
 * Splash screen that shows an empty layout, sets up Firebase Remote Config and starts a
 * fetch-and-activate. Its completion goes to a SplashCompleteListener bound to this activity. The
 * constructor only builds lazy delegates for UserViewModel and for the Remote Config instance,
 * plus a ResponseDispatcher observer, so nothing is resolved before it is first used. In onCreate
 * the settings are applied before the fetch starts.
 */
package com.pelvonor.quatedex.splash;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel;

import app.business.model.UserConfig;
import app.observers.ResponseDispatcher;
import app.splash.FetchIntervalConfigurator;
import app.splash.InjectableSplashBaseActivity;
import app.splash.SplashCompleteListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class SplashActivity extends InjectableSplashBaseActivity {
   public static final int STABILITY;
   public final Lazy remoteConfigDelegate;
   public final Observer<Object> responseLiveData;
   public final Lazy viewModelDelegate;

   static {
      STABILITY = 0;
   }

   public SplashActivity() {
      DefaultViewModelFactoryProvider factoryPromise = new DefaultViewModelFactoryProvider(this);
      // The view model is built on first getValue from this activity's ViewModelStore and default
      // factory. The two providers read both only at that moment.
      this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreProvider(this), factoryPromise);
      this.remoteConfigDelegate = LazyKt.lazy(RemoteConfigFactory.INSTANCE);
      this.responseLiveData = new ResponseDispatcher(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_empty);
      FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig)this.remoteConfigDelegate.getValue();
      FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
      // The configurator edits the builder in place, so it must run before build() on the next
      // line.
      FetchIntervalConfigurator.INSTANCE.invoke(settingsBuilder);
      remoteConfig.setConfigSettingsAsync(settingsBuilder.build());
      // Lazy caches its value, so this is the same instance configured above.
      FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig)this.remoteConfigDelegate.getValue();
      firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new SplashCompleteListener(this));
   }
}
