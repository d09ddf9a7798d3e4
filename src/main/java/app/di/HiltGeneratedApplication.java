/*
 * Creates the application's dependency component and injects the running application with it at
 * startup. The anonymous ComponentSupplier builds an ApplicationContextModule around this
 * application and a fixed series of ApiModule, AppModule, NullChecks and InAppMarshallingHelper
 * instances, then passes them all to the ApplicationComponent constructor.
 * ApplicationComponentManager holds that supplier and serves the component through
 * generatedComponent(). onCreate takes the component as an ApplicationInjector, injects this
 * object as a MainApplication, and then runs the superclass onCreate.
 */
package app.di;

import android.app.Application;

import app.inapp2.InAppMarshallingHelper;
import app.util2.NullChecks;

import com.pelvonor.quatedex.MainApplication;

import modules.AppModule;

import network.ApiModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.internal.Preconditions;

public abstract class HiltGeneratedApplication extends Application implements GeneratedComponentManager {

  /**
   * Created during field initialization, but the supplier body below runs only when the manager
   * asks it for a component, not when this object is constructed.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          // The qualified this names the application. A bare this here would be the anonymous
          // ComponentSupplier, which is not an Application.
          ApplicationContextModule applicationContextModule = new ApplicationContextModule(HiltGeneratedApplication.this);

          // Dagger's check throws IllegalStateException for a null module, and this module was
          // just created, so it passes here.
          Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
          ApiModule retrofitModule = new ApiModule(14);
          NullChecks nullChecks = new NullChecks(1);
          InAppMarshallingHelper inAppMarshallingHelper = new InAppMarshallingHelper(2);

          NullChecks nullChecks2 = new NullChecks(2);
          NullChecks nullChecks3 = new NullChecks(3);
          InAppMarshallingHelper inAppMarshallingHelper2 = new InAppMarshallingHelper(3);

          AppModule provideManualFlowCheckerProvider = new AppModule<>(14);
          ApiModule fetchPartyApi2 = new ApiModule(16);
          ApiModule restoreBusinessApi3 = new ApiModule(17);

          AppModule inventoryListener4 = new AppModule<>(17);
          ApiModule fetchHomeApi5 = new ApiModule(15);

          AppModule observeOnlineStatusProvider6 = new AppModule<>(28);
          AppModule saveFbTokenApiProvider7 = new AppModule<>(22);
          AppModule provideApiUrlProvider8 = new AppModule<>(18);

          ApiModule provideApiUrlProvider9 = new ApiModule(18);
          ApiModule loginApi10 = new ApiModule(19);
          AppModule splashMarshallingHelperProvider11 = new AppModule<>(19);
          ApiModule splashApiProvider12 = new ApiModule(20);
          AppModule refreshApiProvider13 = new AppModule<>(20);
          ApiModule httpLogLevelProvider14 = new ApiModule(21);
          AppModule adSyncApiProvider = new AppModule<>(21);
          AppModule subscriptionApiProvider = new AppModule<>(15);
          ApiModule subscribedApiProvider16 = new ApiModule(23);
          AppModule saveVendorApiProvider = new AppModule<>(13);

          ApiModule fetchVendorApiProvider17 = new ApiModule(22);
          AppModule fetchIxmeRenApiProvider18 = new AppModule<>(16);
          ApiModule searchVendorApiProvider19 = new ApiModule(29);
          ApiModule observeExpenseReportApiProvider20 = new ApiModule(24);
          ApiModule fetchExpenseCategoryApiProvider21 = new ApiModule(26);
          AppModule fetchBanksApiProvider22 = new AppModule<>(26);
          AppModule fetchAttachApiProvider23 = new AppModule<>(24);
          ApiModule fetchExpenseDetailApiProvider24 = new ApiModule(27);
          ApiModule observeIxmeRenSheetMarshallingHelperProvider25 = new ApiModule(25);
          AppModule ixmeRenSheetMarshallingHelperProvider26 = new AppModule<>(25);
          AppModule ixmeRenSheetApiProvider27 = new AppModule<>(27);
          ApiModule fetchExpenseReportApiProvider28 = new ApiModule(28);
          AppModule fetchExpenseCategoriesApiProvider29 = new AppModule<>(23);
          NullChecks signUpMarshallingHelper30 = new NullChecks(0);
          InAppMarshallingHelper fetchBusinessDetailsApi31 = new InAppMarshallingHelper(1);
          AppModule fetchAdd32 = new AppModule<>(29);
          // Arguments are matched by position, and many share the type ApiModule or AppModule.
          // Reordering them would still compile but would wire different instances into each slot.
          // The last position receives null.
          return new ApplicationComponent(
              applicationContextModule, retrofitModule, nullChecks,
              inAppMarshallingHelper,
              nullChecks2, nullChecks3, inAppMarshallingHelper2,
              provideManualFlowCheckerProvider, fetchPartyApi2, restoreBusinessApi3,
              inventoryListener4, fetchHomeApi5, observeOnlineStatusProvider6, saveFbTokenApiProvider7,
              provideApiUrlProvider8, provideApiUrlProvider9, loginApi10, splashMarshallingHelperProvider11, splashApiProvider12,
              refreshApiProvider13, httpLogLevelProvider14, adSyncApiProvider, subscriptionApiProvider,
              subscribedApiProvider16, saveVendorApiProvider, fetchVendorApiProvider17, fetchIxmeRenApiProvider18, searchVendorApiProvider19,
              observeExpenseReportApiProvider20, fetchExpenseCategoryApiProvider21, fetchBanksApiProvider22, fetchAttachApiProvider23, fetchExpenseDetailApiProvider24,
              observeIxmeRenSheetMarshallingHelperProvider25, ixmeRenSheetMarshallingHelperProvider26, ixmeRenSheetApiProvider27, fetchExpenseReportApiProvider28, fetchExpenseCategoriesApiProvider29,
              signUpMarshallingHelper30, fetchBusinessDetailsApi31, fetchAdd32, null);
        }
      });

  /**
   * Final, so subclasses cannot replace it, and onCreate reads the component from the same
   * manager.
   */
  @Override
  public final Object generatedComponent() { return componentManager.generatedComponent(); }

  @Override
  public void onCreate() {
    // The component returned by generatedComponent() must implement ApplicationInjector, or this cast throws
    // ClassCastException.
    ApplicationInjector applicationInjector = (ApplicationInjector) componentManager.generatedComponent();
    // Throws ClassCastException unless the running application object is a MainApplication.
    MainApplication mainApplication = (MainApplication) this;
    applicationInjector.inject(mainApplication);
    // Called after inject, so injected fields are already set when Application.onCreate runs.
    super.onCreate();
  }
}
