/*
 * Wires the app's object graph on Hilt's component interfaces: a root object holds feature module
 * fields and builds networking, and nested static classes form the activity-retained, activity,
 * fragment, view-model and service levels. Control flows downward: retainedComponentBuilder yields
 * an ActivityRetainedComponentImpl, which hands out activity builders, and each
 * ActivityComponentImpl (and each fragment through it) returns a view-model factory that builds a
 * ViewModelComponentImpl whose id-switched providers make view models on demand. Most view models
 * are assembled as Retrofit service proxy, then data source, then repository wrapper, then view
 * model, over a Retrofit instance and OkHttpClient made afresh for that request. The shared
 * mutable state is the lazily created HTTP Cache on the root and, per retained component, the
 * memoized lifecycle object. Every per-screen override on the activity and fragment components has
 * an empty body.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import adminnet.ManageAdminDataSource;
import adminnet.ManageAdminService;

import admin.injection.CreateEditAdminFragment;
import admin.injection.ManageAdminFragment;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import android.app.Service;

import businessnet.ManageBusinessDataSource;
import businessnet.ManageBusinessService;

import app.business.CreateEditBusinessFragment;
import app.business.DeleteBusinessBottomSheet;
import app.business.ManageBusinessFragment;

import remote.ExpenseRemoteSource;

import app.util2.NullChecks;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvonor.quatedex.MainApplication;
import com.pelvonor.quatedex.admin.view.ManageAdminActivity;
import com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel;
import com.pelvonor.quatedex.common.viewmodel.AttachmentUploadViewModel;
import com.pelvonor.quatedex.common.viewmodel.CommonViewModel;
import com.pelvonor.quatedex.common.viewmodel.ContactsViewModel;
import com.pelvonor.quatedex.common.viewmodel.HelpConfigViewModel;
import com.pelvonor.quatedex.customerprofile.ui.CustomerProfileActivity;
import com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel;
import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.pelvonor.quatedex.dashboard.viewmodel.DashboardViewModel;
import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;
import com.pelvonor.quatedex.expenseentry.ui.SearchVendorOverviewActivity;
import com.pelvonor.quatedex.expenseitems.ui.ManageExpenseCategoryItemActivity;
import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseCategoryActivity;
import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseItemActivity;
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseCategoryViewModel;
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseItemViewModel;
import com.pelvonor.quatedex.expensename.ui.SelectExpenseNameActivity;
import com.pelvonor.quatedex.expensename.viewmodel.ExpenseNameViewModel;
import com.pelvonor.quatedex.ixmeren.ui.AddIxmeRenAgainstEntryActivity;
import com.pelvonor.quatedex.ixmeren.ui.EditIxmeRenActivity;
import com.pelvonor.quatedex.ixmeren.ui.IxmeRenActivity;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;
import com.pelvonor.quatedex.expensereport.ui.ExpenseReportActivity;
import com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel;
import com.pelvonor.quatedex.expenses.ui.ExpensesFragment;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;
import com.pelvonor.quatedex.faqs.view.FaqActivity;
import com.pelvonor.quatedex.faqs.viewModel.FaqsViewModel;
import com.pelvonor.quatedex.home.HomeActivity;
import com.pelvonor.quatedex.invoice.view.InvoiceActivity;
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel;
import com.pelvonor.quatedex.manageBusiness.view.ManageBusinessActivity;
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;
import com.pelvonor.quatedex.onboarding.viewModel.EmployerViewModel;
import com.pelvonor.quatedex.onboarding.viewModel.LoginViewModel;
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel;
import com.pelvonor.quatedex.welnoTia.ui.WelnoTiaEntryActivity;
import com.pelvonor.quatedex.welnoTia.viewModel.WelnoTiaViewModel;
import com.pelvonor.quatedex.welnoTia.viewModel.SalesInvoicesConfigViewModel;
import com.pelvonor.quatedex.welnoTia.viewModel.SalesItemsConfigViewModel;
import com.pelvonor.quatedex.salepayment.ui.AddSalesPaymentAgainstEntryActivity;
import com.pelvonor.quatedex.salepayment.ui.EditSalesPaymentActivity;
import com.pelvonor.quatedex.salepayment.ui.SalesPaymentActivity;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;
import com.pelvonor.quatedex.sales.ui.SalesFragment;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;
import com.pelvonor.quatedex.salesCustomer.view.AddSalesCustomerActivity;
import com.pelvonor.quatedex.salesCustomer.view.CustomerSettingsActivity;
import com.pelvonor.quatedex.salesCustomer.view.SearchSalesCustomerActivity;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;
import com.pelvonor.quatedex.zalratro.ui.AddEditSaleEntryActivity;
import com.pelvonor.quatedex.zalratro.ui.SearchCustomerOverviewActivity;
import com.pelvonor.quatedex.salesitems.ui.ManageSalesItemsActivity;
import com.pelvonor.quatedex.salesitems.ui.SelectSalesItemActivity;
import com.pelvonor.quatedex.salesitems.viewmodel.SalesItemsViewModel;
import com.pelvonor.quatedex.salesperson.view.ManageSalesPersonsActivity;
import com.pelvonor.quatedex.salesperson.view.SearchSalesPersonActivity;
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel;
import com.pelvonor.quatedex.salesreport.ui.SalesReportActivity;
import com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel;
import com.pelvonor.quatedex.settings.ui.EmailVerificationActivity;
import com.pelvonor.quatedex.settings.ui.SettingsFragment;
import com.pelvonor.quatedex.settings.viewmodel.EmailVerificationViewModel;
import com.pelvonor.quatedex.settings.viewmodel.ProfileViewModel;
import com.pelvonor.quatedex.settings.viewmodel.SettingsViewModel;
import com.pelvonor.quatedex.settings.viewmodel.VerifyOtpViewModel;
import com.pelvonor.quatedex.splash.SplashActivity;
import com.pelvonor.quatedex.vendor.ui.AddVendorActivity;
import com.pelvonor.quatedex.vendor.ui.SearchVendorActivity;
import com.pelvonor.quatedex.vendor.ui.VendorSettingsActivity;
import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;
import com.pelvonor.quatedex.vendorprofile.ui.VendorProfileActivity;
import com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel;

import commonservice.AttachmentUploadService;
import commonservice.CommonService;
import commonservice.DownloadFileService;
import commonservice.HelpConfigService;

import commonsource.AttachmentUploadDataSource;
import commonsource.CommonDataSource;
import commonsource.DownloadFileDataSource;
import commonsource.HelpConfigDataSource;

import app.attachment.ui.AddAddressBottomSheet;
import app.attachment.ui.AttachmentUploadFragment;
import app.attachment.ui.AttachmentUploadSheet;
import app.attachment.ui.ContactAutocompleteFragment;

import app.inapp2.InAppMarshallingHelper;


import retrofit2.converter.gson.GsonConverterFactory;

import customerservice.CustomerProfileService;

import customersource.CustomerProfileDataSource;

import dashboardnet.DashboardDataSource;
import dashboardnet.DashboardService;

import app.welvovio.WelvoVioFragment;

import engagement.rules.ConditionEvaluator;

import expenseentryservice.ExpenseEntryService;

import expenseentrysource.ExpenseEntryDataSource;

import app.expense.ui.AddEditNonVendorEntryFragment;
import app.expense.ui.EntryDetailsBottomSheet;
import app.expense.ui.ExpenseEntryBottomSheet;
import app.expense.ui.VendorEntryFragment;

import expenseitemservice.ExpenseCategoryService;
import expenseitemservice.ExpenseItemService;

import expenseitemsource.ExpenseCategoryDataSource;
import expenseitemsource.ExpenseItemDataSource;

import app.expenseCategory.ManageCategoryFragment;
import app.expenseCategory.ManageItemFragment;
import app.expenseCategory.SelectCategoryFragment;
import app.expenseCategory.SelectExpenseItemFragment;

import expensenameservice.ExpenseNameService;

import expensenamesource.ExpenseNameDataSource;

import app.expensename.ui.SelectExpenseNameFragment;

import expensepaymentservice.IxmeRenService;

import expensepaymentsource.IxmeRenDataSource;

import app.ixmeren.AddIxmeRenFragment;
import app.ixmeren.EditIxmeRenFragment;
import app.ixmeren.ExpenseEntriesFragment;
import app.ixmeren.IxmeRenFragment;

import expensereportservice.ExpenseReportService;

import expensereportsource.ExpenseReportDataSource;

import app.expensereport.ui.CategoryReportFragment;
import app.expensereport.ui.ExpenseReportFragment;
import app.expensereport.ui.ItemReportFragment;
import app.expensereport.ui.ExpenseReportFragment2;



import faqsnet.FaqsDataSource;
import faqsnet.FaqsService;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import javax.inject.Provider;

import app.analytics6.ErrorInterceptor;
import app.analytics6.HeaderInterceptor;

import invoicenet.GenerateInvoiceDataSource;
import invoicenet.GenerateInvoiceService;

import app.invoice.ui.InvoiceFragment;
import app.invoice.ui.InvoiceNumberBottomSheet;
import app.invoice.ui.ShareInvoiceFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.logging.HttpLoggingInterceptor;

import app.api2.ApiManager;

import modules.AppModule;

import network.CallAdapterFactory;

import onboardingnet.EmployerDataSource;
import onboardingnet.EmployerService;
import onboardingnet.LoginDataSource;
import onboardingnet.LoginService;
import onboardingnet.UserDataSource;
import onboardingnet.UserService;

import onboarding.ui.BusinessDetailsFragment;
import onboarding.ui.EnterPhoneFragment;
import onboarding.ui.OtpFragment;
import onboarding.ui.ChooseRoleFragment;

import network.ApiModule;

import repository.RepositoryHolder;
import repository.DataRepository;

import app.lifecycle2.CrashlyticsBridge;

import app.lifecycle.DataSyncHelper;
import sales.SalesRepository;
import vendor.VendorNetworkSource;

import retailsalesnet.WelnoTiaDataSource;
import retailsalesnet.WelnoTiaService;
import retailsalesnet.SalesInvoicesConfigDataSource;
import retailsalesnet.SalesInvoicesConfigService;
import retailsalesnet.SalesItemsConfigDataSource;
import retailsalesnet.SalesItemsConfigService;

import app.invoice.DeleteZalraTroSheet;
import app.invoice.KachhaEntryBottomSheet;
import app.invoice.WelnoTiaEntryFragment;
import app.invoice.SalesItemsConfigFragment;


import retrofit2.Retrofit;

import saleentryservice.SaleEntryService;

import saleentrysource.SaleEntryDataSource;

import salepayment.ui.EditSalesPaymentFragment;
import salepayment.ui.SalesPaymentAgainstEntriesFragment;
import salepayment.ui.SalesPaymentFragment;
import salepayment.ui.SalesPaymentFragment2;

import salescustomernet.SalesCustomerDataSource;
import salescustomernet.SalesCustomerService;

import app.customer.AddCustomerFragment;
import app.customer.CustomerDetailFragment;
import app.customer.SearchSalesCustomerFragment;

import app.entry.ZalraTroBottomSheet;
import app.entry.ZalraTroFragment;

import salesitemservice.SalesItemService;

import salesitemsource.SalesItemDataSource;

import app.item.AddItemsFragment;
import app.item.ManageSalesItemsFragment;

import salespaymentservice.SalesPaymentService;

import salespaymentsource.SalesPaymentDataSource;

import salespersonnet.SalesPersonDataSource;
import salespersonnet.SalesPersonService;

import app.item.delete.AddSalesPersonBottomSheet;
import app.item.delete.ManageSalesPersonsFragment;
import app.item.delete.SearchSalesPersonFragment;

import salesreportservice.SalesReportService;

import app.salesreport.network.SalesReportDataSource;

import app.receivable.ItemListFragment;

import sales.SalesHomeFragment;


import settingsnet.EmailVerificationDataSource;
import settingsnet.EmailVerificationService;
import settingsnet.ProfileDataSource;
import settingsnet.ProfileService;
import settingsnet.VerifyOtpDataSource;
import settingsnet.VerifyOtpService;

import app.settings.hilt.EditBusinessDetailsBottomSheet;

import vendorprofileservice.VendorProfileService;

import vendorprofilesource.VendorProfileDataSource;

import vendorservice.VendorService;

import vendorsource.VendorDataSource;

import app.vendor.ui.AddVendorFragment;
import app.vendor.ui.SearchVendorFragment;
import app.vendor.ui.VendorDetailFragment;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import androidx.lifecycle.SavedStateHandle;

/**
 * Root of the component tree. All nested classes are static, so each one reaches the root only
 * through the applicationComponent reference handed to it, never through an implicit outer
 * instance. The module fields are final and set once; the one field that changes after
 * construction is httpCache, and it is changed only inside a block synchronized on this object.
 * Every retained, activity, fragment and view-model component created from this root points back
 * at it and so shares its cache.
 */
public final class ApplicationComponent extends ActivityInjector {
    /**
     * Always the same object as this; builders and nested components receive it explicitly, which
     * is how the static nested classes get back to the root and its shared HTTP cache.
     */
    public final ApplicationComponent applicationComponent = this;
    /** System property that, when set, replaces the base URL of every Retrofit instance. */
    public static final String BASE_URL_PROPERTY = "quatedex.baseUrl";
    /**
     * Supplies the Context behind applicationContext() and the Application in
     * ActivityComponentImpl.getHiltInternalFactoryFactory. Unlike the other module fields it is
     * never passed to Objects.requireNonNull itself; it is handed to
     * ApplicationContextModule_ProvideContextFactory.provideContext each time a context is needed,
     * and the returned Context, not the module, is what gets checked.
     */
    public final ApplicationContextModule appModule;
    /**
     * The module fields are only ever null-checked and passed along. Many share a declared type
     * (AppModule, ApiModule, NullChecks, InAppMarshallingHelper), so only the field name tells which
     * feature a field serves. Never pick one by type.
     */
    public final ApiModule attachmentUploadModule;
    /**
     * Required by every network path: httpClient() null-checks it three times (as errorModule,
     * directly, and as network), and retrofit() and downloadFileRepository check it again. A null
     * here makes every httpClient() call throw NullPointerException, which stops each
     * SwitchingProvider case that calls retrofit() or downloadFileRepository before its view model
     * is built.
     */
    public final AppModule networkModule;
    /**
     * Read twice in httpClient(), once as client and once as cacheModule, and once in
     * retrofitBuilder(); it must be non-null for any client or Retrofit builder to be made.
     */
    public final NullChecks clientModule;
    /**
     * Checked in two places that each build their own Gson with the same date pattern:
     * httpClient() for the error and header interceptors, and retrofitBuilder() for the converter.
     */
    public final InAppMarshallingHelper gsonModule;
    /**
     * The first module httpClient() passes to requireNonNull, before any interceptor, cache or
     * context lookup exists, so a null here fails ahead of all other work in that method.
     */
    public final NullChecks loggingModule;
    /**
     * Checked inside applicationContext(), so it is verified on every context lookup: three times
     * per httpClient() call and four times per retrofit() call.
     */
    public final NullChecks contextModule;
    /**
     * Checked in httpClient() right before the Chucker interceptor builder runs.
     */
    public final InAppMarshallingHelper chuckerModule;
    /**
     * Read only at the top of downloadFileRepository, before that helper builds its client, so a
     * null here fails the download path without creating a client.
     */
    public final ApiModule applicationModule;
    /**
     * Unlike applicationModule, checked in downloadFileRepository only after that helper's client
     * and Retrofit instance are already built.
     */
    public final ApiModule downloadFileModule;
    /**
     * From here down, each remaining field serves one case in
     * ViewModelComponentImpl.SwitchingProvider.get(), numbered by that view model's provider id.
     * Two do not follow the name pattern: loginModule is read by loginRepository for both ids 16
     * and 29, and saleEntryModule feeds id 22, ZalraTroViewModel.
     */
    public final AppModule commonModule;
    public final ApiModule customerProfileModule;
    public final AppModule dashboardModule;
    public final AppModule emailVerificationModule;
    public final AppModule employerModule;
    public final AppModule expenseCategoryModule;
    public final ApiModule expenseEntryModule;
    public final ApiModule expenseItemModule;
    public final AppModule expenseNameModule;
    public final ApiModule ixmeRenModule;
    public final AppModule expenseReportModule;
    public final ApiModule faqsModule;
    public final AppModule generateInvoiceModule;
    public final AppModule helpConfigModule;
    /**
     * Not null-checked by a case of its own; loginRepository passes it as an argument to
     * RetrofitServiceFactory.createService, once for each of ids 16 and 29.
     */
    public final ApiModule loginModule;
    public final AppModule manageAdminModule;
    public final ApiModule manageBusinessModule;
    public final ApiModule profileModule;
    public final ApiModule welnoTiaModule;
    public final ApiModule salesCustomerModule;
    /**
     * Read by case 22, whose view model and map key are both named after ZalraTroViewModel.
     */
    public final AppModule saleEntryModule;
    public final AppModule salesInvoicesConfigModule;
    public final ApiModule salesItemsConfigModule;
    public final ApiModule salesItemModule;
    public final AppModule salesPaymentModule;
    public final AppModule salesPersonModule;
    public final ApiModule salesReportModule;
    public final AppModule userModule;
    /**
     * Typed InAppMarshallingHelper, while its neighbour vendorModule is typed NullChecks; cases 31
     * and 32 declare their locals with these same types, so changing a field's type means changing
     * that case's local as well.
     */
    public final InAppMarshallingHelper vendorProfileModule;
    public final NullChecks vendorModule;
    public final AppModule verifyOtpModule;

    /**
     * Takes 42 arguments: 41 modules in an order different from the field declarations
     * (contextModule is third, networkModule twenty-seventh, salesItemModule comes before
     * salesItemsConfigModule, vendorModule before vendorProfileModule), then a trailing marker
     * that is never read. Because so many parameters share a type, swapping two same-typed
     * arguments at the call site still compiles. No argument is checked here; a null is discovered
     * only when the method or case that reads its field runs.
     */
    public ApplicationComponent(ApplicationContextModule appModule, ApiModule attachmentUploadModule, NullChecks contextModule,
            InAppMarshallingHelper gsonModule, NullChecks clientModule, NullChecks loggingModule, InAppMarshallingHelper chuckerModule,
            AppModule commonModule, ApiModule applicationModule, ApiModule customerProfileModule,
            AppModule dashboardModule, ApiModule downloadFileModule, AppModule emailVerificationModule,
            AppModule employerModule, AppModule expenseCategoryModule, ApiModule expenseEntryModule,
            ApiModule expenseItemModule, AppModule expenseNameModule, ApiModule ixmeRenModule,
            AppModule expenseReportModule, ApiModule faqsModule, AppModule generateInvoiceModule,
            AppModule helpConfigModule, ApiModule loginModule, AppModule manageAdminModule,
            ApiModule manageBusinessModule, AppModule networkModule, ApiModule profileModule,
            ApiModule welnoTiaModule, ApiModule salesCustomerModule, AppModule saleEntryModule,
            AppModule salesInvoicesConfigModule, ApiModule salesItemModule,
            ApiModule salesItemsConfigModule, AppModule salesPaymentModule, AppModule salesPersonModule,
            ApiModule salesReportModule, AppModule userModule, NullChecks vendorModule,
            InAppMarshallingHelper vendorProfileModule, AppModule verifyOtpModule, Object marker) {
        // The assignments follow the field list, not the parameter list, so pair each one by name
        // when adding a module; with same-typed parameters the compiler cannot catch a mismatched
        // pair.
        this.appModule = appModule;
        this.attachmentUploadModule = attachmentUploadModule;
        this.networkModule = networkModule;
        this.clientModule = clientModule;
        this.gsonModule = gsonModule;
        this.loggingModule = loggingModule;
        this.contextModule = contextModule;
        this.chuckerModule = chuckerModule;
        this.applicationModule = applicationModule;
        this.downloadFileModule = downloadFileModule;
        this.commonModule = commonModule;
        this.customerProfileModule = customerProfileModule;
        this.dashboardModule = dashboardModule;
        this.emailVerificationModule = emailVerificationModule;
        this.employerModule = employerModule;
        this.expenseCategoryModule = expenseCategoryModule;
        this.expenseEntryModule = expenseEntryModule;
        this.expenseItemModule = expenseItemModule;
        this.expenseNameModule = expenseNameModule;
        this.ixmeRenModule = ixmeRenModule;
        this.expenseReportModule = expenseReportModule;
        this.faqsModule = faqsModule;
        this.generateInvoiceModule = generateInvoiceModule;
        this.helpConfigModule = helpConfigModule;
        this.loginModule = loginModule;
        this.manageAdminModule = manageAdminModule;
        this.manageBusinessModule = manageBusinessModule;
        this.profileModule = profileModule;
        this.welnoTiaModule = welnoTiaModule;
        this.salesCustomerModule = salesCustomerModule;
        this.saleEntryModule = saleEntryModule;
        this.salesInvoicesConfigModule = salesInvoicesConfigModule;
        this.salesItemsConfigModule = salesItemsConfigModule;
        this.salesItemModule = salesItemModule;
        this.salesPaymentModule = salesPaymentModule;
        this.salesPersonModule = salesPersonModule;
        this.salesReportModule = salesReportModule;
        this.userModule = userModule;
        this.vendorProfileModule = vendorProfileModule;
        this.vendorModule = vendorModule;
        this.verifyOtpModule = verifyOtpModule;
    }

    /**
     * Collections.emptySet() is immutable, so a caller adding to the returned set gets
     * UnsupportedOperationException; no element is contributed here.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Returns a new builder on every call. Each activity's retained component manager builds its
     * retained component through it once, and keeps it across configuration changes.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // applicationComponent is this, so every retained component made from these builders
        // shares this root, its module fields and its HTTP cache. The trailing null fills the
        // builder's ignored marker parameter.
        return new ActivityRetainedComponentBuilderImpl(applicationComponent, null);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Also a new builder per call; it takes the root, but the component it eventually builds
        // carries no reference to it.
        return new ServiceComponentBuilderImpl(applicationComponent, null);
    }

    /**
     * Does no caching: each call asks appModule for a Context again, checks contextModule, then
     * returns that Context's getApplicationContext(). The application-level context is what the
     * cache directory, the interceptors and Chucker receive, whichever Context the module
     * provides. httpClient() calls this three times, so one retrofit() call performs four lookups
     * and one downloadFileRepository call another four.
     */
    public final Context applicationContext() {
        NullChecks context = contextModule;
        // The message-bearing requireNonNull throws NullPointerException with that text if the
        // provided Context is null, which stops every client build.
        Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
        Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
        // contextModule is checked only after provideContext has run, so a null module is reported
        // after the context has already been fetched.
        Objects.requireNonNull(context);
        NullChecks.checkNotNullParameter(appContext, "context");
        Context applicationContext = appContext.getApplicationContext();
        NullChecks.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        return applicationContext;
    }

    /** The one HTTP cache over the app's cache directory, made by the first httpClient() call. */
    private Cache httpCache;

    /**
     * Builds a new HTTP client on each call, with a fresh logging interceptor, error interceptor
     * and header interceptor, over the one shared Cache. Clients are never shared, so every
     * Retrofit instance and every view model built below gets its own. In the builder's
     * interceptor list the logging interceptor always comes first. The error and header
     * interceptors follow, in the iteration order of the set built further down.
     */
    public final OkHttpClient httpClient() {
        // network and client are read up front but checked later, at the points where their parts
        // of the client are applied.
        AppModule network = networkModule;
        NullChecks client = clientModule;
        Objects.requireNonNull(loggingModule);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level.NONE makes HttpLoggingInterceptor pass every request and response through without
        // writing log lines, so the interceptor that sits first in the chain does no logging work;
        // raising the level here is what would turn logging on for every client.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        NullChecks.checkParameterIsNotNull(level, "<set-?>");
        loggingInterceptor.level(level);
        NullChecks cacheModule = clientModule;
        // The cache lives under getCacheDir() of the application context, so every client's cache
        // files share one directory.
        Context context = applicationContext();
        Objects.requireNonNull(cacheModule);
        NullChecks.checkNotNullParameter(context, "context");
        File cacheDir = context.getCacheDir();
        NullChecks.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
        // 10485760 bytes = 10 * 1024 * 1024, a 10 MiB limit in the app's cache directory. One
        // Cache object over that directory serves every client: a second one would drop the
        // files that the first is still writing.
        synchronized (this) {
            // Checking and creating inside the lock makes them one step: two threads building
            // clients at the same moment cannot both see null and each open a Cache over the same
            // directory.
            if (httpCache == null) {
                httpCache = new Cache(cacheDir, 10485760L);
            }
        }
        // Reading the field after the block is fine because this thread has just passed through
        // the synchronized block, so it sees the value set there, whether by itself or by an
        // earlier caller.
        Cache cache = httpCache;
        InAppMarshallingHelper chucker = chuckerModule;
        Context chuckerContext = applicationContext();
        Objects.requireNonNull(chucker);
        NullChecks.checkNotNullParameter(chuckerContext, "context");
        ChuckerInterceptor.Builder chuckerBuilder = new ChuckerInterceptor.Builder(chuckerContext);
        ChuckerInterceptor chuckerInterceptor = chuckerBuilder.collector(new ChuckerCollector(chuckerContext))
                .alwaysReadResponseBody(false).build();
        Objects.requireNonNull(client);
        NullChecks.checkNotNullParameter(loggingInterceptor, "httpLoggingInterceptor");
        NullChecks.checkNotNullParameter(cache, "cache");
        NullChecks.checkNotNullParameter(chuckerInterceptor, "chuckerInterceptor");
        // A new OkHttpClient.Builder starts with its own dispatcher and connection pool, so
        // clients from separate calls share no connections; only the Cache is common to them.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        NullChecks.checkParameterIsNotNull(loggingInterceptor, "interceptor");
        // Interceptors added through interceptors() are OkHttp application interceptors: they run
        // once per call in list order and sit ahead of the cache, so logging sees each request
        // before any cached response is chosen.
        builder.interceptors().add(loggingInterceptor);
        builder.cache(cache);
        // Collects the error and header interceptors before they become a set; the capacity of 2
        // matches the two add calls that follow.
        ArrayList list = new ArrayList<>(2);
        AppModule errorModule = networkModule;
        Context errorContext = applicationContext();
        Objects.requireNonNull(gsonModule);
        // Same date pattern as in retrofitBuilder(). This Gson goes to ErrorInterceptor and
        // HeaderInterceptor and the other to the Retrofit converter, so a change to the server's
        // timestamp format has to be made in both places or the interceptors and the converter
        // will read dates differently.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        Gson gson = gsonBuilder.create();
        Objects.requireNonNull(errorModule);
        NullChecks.checkNotNullParameter(errorContext, "context");
        NullChecks.checkNotNullParameter(gson, "gson");
        // errorContext is the application context fetched by this method's third
        // applicationContext() call.
        list.add(new ErrorInterceptor(errorContext, gson));
        Objects.requireNonNull(networkModule);
        // HeaderInterceptor reuses errorContext and the same Gson instance as ErrorInterceptor; no
        // new context or Gson is made for it.
        list.add(new HeaderInterceptor(errorContext, gson));
        Iterable iterable;
        // With exactly two entries in the list, the first two branches are skipped and the HashSet
        // branch runs. A HashSet iterates in hash order, so the loop may add HeaderInterceptor
        // before ErrorInterceptor even though the list holds them the other way round.
        if (list.isEmpty()) {
            iterable = Collections.emptySet();
        } else if (list.size() == 1) {
            iterable = Collections.singleton(list.get(0));
        } else {
            // Copying into a HashSet also merges elements that compare equal, so two equal
            // interceptors would reach the client once.
            iterable = Collections.unmodifiableSet(new HashSet<>(list));
        }
        Objects.requireNonNull(network);
        NullChecks.checkNotNullParameter(builder, "okHttpBuilder");
        NullChecks.checkNotNullParameter(iterable, "allInterceptors");
        // Chucker interceptors are left out of the client
        for (Interceptor interceptor : (Iterable<Interceptor>) iterable) {
            if (interceptor instanceof ChuckerInterceptor) {
                continue;
            }
            NullChecks.checkParameterIsNotNull(interceptor, "interceptor");
            // Each interceptor from the set is appended after the logging interceptor. The loop
            // variable is cast without checking, so a set element that is not an Interceptor would
            // throw ClassCastException while iterating.
            builder.interceptors().add(interceptor);
        }
        // The result is a fresh client per call; retrofit() and downloadFileRepository each call
        // this, so a view model that needs both gets two clients, each with its own pool, over the
        // shared cache.
        return builder.build();
    }

    /**
     * Builds a Retrofit instance over a brand-new client from httpClient(), so each call creates a
     * separate client (all of them share one Cache). Every feature service in the view-model
     * providers comes from here except DownloadFileService. That one is built in
     * downloadFileRepository without the plain-Gson converter added below.
     */
    public final Retrofit retrofit() {
        // Starts from retrofitBuilder(), then sets the client, a call adapter, a second converter
        // and the base URL; the order in which the converter factories were added decides which
        // Gson handles a body.
        AppModule network = networkModule;
        Retrofit.Builder builder = retrofitBuilder();
        // One call here means one new OkHttpClient, three applicationContext() lookups inside it
        // plus the one on the next line, and three Gson instances counting those from
        // httpClient(), retrofitBuilder() and this method.
        OkHttpClient client = httpClient();
        Context context = applicationContext();
        Objects.requireNonNull(network);
        NullChecks.checkNotNullParameter(builder, "retrofitBuilder");
        NullChecks.checkNotNullParameter(client, "okHttpClient");
        NullChecks.checkNotNullParameter(context, "context");
        builder.client(client);
        CallAdapterFactory callAdapterFactory = new CallAdapterFactory(false);
        builder.addCallAdapterFactory(callAdapterFactory);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        // Retrofit consults converter factories in the order they were added, so the
        // date-formatted factory from retrofitBuilder() is asked before this one for every request
        // and response body.
        builder.addConverterFactory(converterFactory);
        NullChecks.checkNotNullParameter(context, "context");
        // System.getProperty returns the built-in default when the property is unset. Retrofit's
        // baseUrl rejects anything that is not an HTTP or HTTPS URL with IllegalArgumentException,
        // and also rejects a URL whose path does not end in a slash, so a property value ending in
        // /v2 fails here while one ending in /v2/ works.
        builder.baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://api.bookkeeping.example"));
        return builder.build();
    }

    /**
     * Returns a new Retrofit.Builder on each call holding only the date-formatted Gson converter;
     * the caller still has to add the client, the call adapter and the base URL before build(), as
     * retrofit() and downloadFileRepository do.
     */
    public final Retrofit.Builder retrofitBuilder() {
        NullChecks client = clientModule;
        Objects.requireNonNull(gsonModule);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        Gson gson = gsonBuilder.create();
        NullChecks.checkNotNullParameter(gson, "gson");
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        // clientModule is checked only after the Gson and the converter factory have been made.
        Objects.requireNonNull(client);
        NullChecks.checkNotNullParameter(converterFactory, "converterFactory");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(converterFactory);
        return builder;
    }

    /**
     * The Application receives no members from this component.
     */
    @Override
    public void inject(MainApplication application) {}

    /**
     * Every ActivityComponentImpl and every view-model builder created under it receives this same
     * instance, so the activities and view models of one retained scope share one memoized
     * lifecycle object.
     */
    public static final class ActivityRetainedComponentImpl extends ViewModelComponent {
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        public final ApplicationComponent applicationComponent;
        /**
         * Raw Provider; getActivityRetainedLifecycle casts whatever its get() returns.
         */
        public Provider lifecycleProvider;

        public ActivityRetainedComponentImpl(ApplicationComponent applicationComponent, Object marker) {
            this.applicationComponent = applicationComponent;
            Provider provider = new SwitchingProvider<>(applicationComponent, this, 0);
            // The provider is wrapped in DoubleCheck unless it already is one, so it is never
            // wrapped twice. A newly made SwitchingProvider is never a DoubleCheck, so here
            // the wrap always happens.
            lifecycleProvider = DoubleCheck.provider(provider);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // The builder is bound to this retained component, so each activity component it
            // builds points at the same lifecycle provider; the trailing null is the ignored
            // marker.
            return new ActivityComponentBuilderImpl(applicationComponent, activityRetainedComponentImpl, null);
        }

        /**
         * Unchecked cast. The provider's get() must return an ActivityRetainedLifecycle, or this throws
         * ClassCastException at the caller.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * Ignores its constructor arguments and id. get() creates a new instance every time, so
         * any reuse of the lifecycle object depends on the DoubleCheck wrapping set up above.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public SwitchingProvider(ApplicationComponent applicationComponent,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {}

            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * View-model level. It keeps one provider per view model, and each provider's id selects a
     * case in SwitchingProvider.get(). Ids 0 to 33 follow the field order below, which is
     * alphabetical by class name. Adding a view model means six matching edits: a new field, a new
     * id, a new case, a new entry in getHiltViewModelMap, and a new key in
     * ActivityComponentImpl.getHiltInternalFactoryFactory. A mismatch either throws AssertionError
     * or leaves a key without a provider.
     */
    public static final class ViewModelComponentImpl extends ViewInjector {
        /**
         * Handed to each SwitchingProvider, whose get() reaches the root through
         * viewModelComponentImpl.applicationComponent.
         */
        public final ViewModelComponentImpl viewModelComponentImpl = this;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Public, non-final provider fields, each assigned once in the constructor;
         * getHiltViewModelMap copies their current values into a new map on every call.
         */
        public Provider<AttachmentUploadViewModel> attachmentUploadViewModelProvider;
        public Provider<CommonViewModel> commonViewModelProvider;
        public Provider<ContactsViewModel> contactsViewModelProvider;
        public Provider<CustomerProfileViewModel> customerProfileViewModelProvider;
        public Provider<DashboardViewModel> dashboardViewModelProvider;
        public Provider<EmailVerificationViewModel> emailVerificationViewModelProvider;
        public Provider<EmployerViewModel> employerViewModelProvider;
        public Provider<ExpenseCategoryViewModel> expenseCategoryViewModelProvider;
        public Provider<ExpenseEntryViewModel> expenseEntryViewModelProvider;
        public Provider<ExpenseItemViewModel> expenseItemViewModelProvider;
        public Provider<ExpenseNameViewModel> expenseNameViewModelProvider;
        public Provider<IxmeRenViewModel> ixmeRenViewModelProvider;
        public Provider<ExpenseReportViewModel> expenseReportViewModelProvider;
        public Provider<FaqsViewModel> faqsViewModelProvider;
        public Provider<GenerateInvoiceViewModel> generateInvoiceViewModelProvider;
        public Provider<HelpConfigViewModel> helpConfigViewModelProvider;
        public Provider<LoginViewModel> loginViewModelProvider;
        public Provider<ManageAdminViewModel> manageAdminViewModelProvider;
        public Provider<ManageBusinessViewModel> manageBusinessViewModelProvider;
        public Provider<ProfileViewModel> profileViewModelProvider;
        public Provider<WelnoTiaViewModel> welnoTiaViewModelProvider;
        public Provider<SalesCustomerViewModel> salesCustomerViewModelProvider;
        public Provider<ZalraTroViewModel> zalraTroViewModelProvider;
        public Provider<SalesInvoicesConfigViewModel> salesInvoicesConfigViewModelProvider;
        public Provider<SalesItemsConfigViewModel> salesItemsConfigViewModelProvider;
        public Provider<SalesItemsViewModel> salesItemsViewModelProvider;
        public Provider<SalesPaymentViewModel> salesPaymentViewModelProvider;
        public Provider<SalesPersonViewModel> salesPersonViewModelProvider;
        public Provider<SalesReportViewModel> salesReportViewModelProvider;
        public Provider<SettingsViewModel> settingsViewModelProvider;
        public Provider<UserViewModel> userViewModelProvider;
        public Provider<VendorProfileViewModel> vendorProfileViewModelProvider;
        public Provider<VendorViewModel> vendorViewModelProvider;
        public Provider<VerifyOtpViewModel> verifyOtpViewModelProvider;

        /**
         * None of the 34 providers is wrapped in DoubleCheck, so every get() builds a new view
         * model together with its own service proxy, data source, repository and, where the case
         * calls retrofit(), a new OkHttpClient. Keeping a single view model instance is left to
         * whatever calls get(). The constructor itself does no network work; all cost is deferred
         * to get().
         */
        public ViewModelComponentImpl(ApplicationComponent applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle handle,
                Object marker) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            // The id passed here must equal the case that builds this field's type. For example
            // zalraTroViewModelProvider is created with 22 and case 22 returns ZalraTroViewModel;
            // giving it 21 would make it return SalesCustomerViewModel, and the unchecked cast in
            // get() would fail only where the caller uses the result.
            attachmentUploadViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 0);
            commonViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 1);
            contactsViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 2);
            customerProfileViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 3);
            dashboardViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 4);
            emailVerificationViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 5);
            employerViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 6);
            expenseCategoryViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 7);
            expenseEntryViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 8);
            expenseItemViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 9);
            expenseNameViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 10);
            ixmeRenViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 11);
            expenseReportViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 12);
            faqsViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 13);
            generateInvoiceViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 14);
            helpConfigViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 15);
            loginViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 16);
            manageAdminViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 17);
            manageBusinessViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 18);
            profileViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 19);
            welnoTiaViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 20);
            salesCustomerViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 21);
            zalraTroViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 22);
            salesInvoicesConfigViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 23);
            salesItemsConfigViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 24);
            salesItemsViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 25);
            salesPaymentViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 26);
            salesPersonViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 27);
            salesReportViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 28);
            settingsViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 29);
            userViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 30);
            vendorProfileViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 31);
            vendorViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 32);
            verifyOtpViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponentImpl, this, 33);
        }

        /**
         * Assembles its own Retrofit instead of calling retrofit(): it starts from
         * retrofitBuilder(), adds a new client, a CallAdapterFactory and the base URL, and adds no
         * converter of its own. Cases 0, 12, 14 and 28 call it, and each of them also calls
         * retrofit(), so building one of those view models costs two OkHttpClients, eight
         * applicationContext() lookups and five Gson instances.
         */
        public static ConditionEvaluator downloadFileRepository(ViewModelComponentImpl component) {
            // applicationModule is checked before anything is built, while downloadFileModule is
            // checked only after the Retrofit instance exists.
            Objects.requireNonNull(component.applicationComponent.applicationModule);
            // The Application comes from MainApplication.getInstance() rather than from appModule;
            // it goes only to DownloadFileDataSource, the one data source in this file that takes
            // an Application.
            MainApplication application = MainApplication.getInstance();
            ApplicationComponent appComponent = component.applicationComponent;
            ApiModule downloadFileModule = appComponent.downloadFileModule;
            AppModule network = appComponent.networkModule;
            Retrofit.Builder builder = appComponent.retrofitBuilder();
            OkHttpClient client = appComponent.httpClient();
            Context context = appComponent.applicationContext();
            Objects.requireNonNull(network);
            NullChecks.checkNotNullParameter(builder, "retrofitBuilder");
            NullChecks.checkNotNullParameter(client, "okHttpClient");
            NullChecks.checkNotNullParameter(context, "context");
            builder.client(client);
            CallAdapterFactory callAdapterFactory = new CallAdapterFactory(false);
            builder.addCallAdapterFactory(callAdapterFactory);
            NullChecks.checkNotNullParameter(context, "context");
            // Same property and default as retrofit(), so overriding the base URL moves download
            // calls too, and the same trailing-slash rule applies.
            builder.baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://api.bookkeeping.example"));
            Retrofit retrofit = builder.build();
            Objects.requireNonNull(downloadFileModule);
            NullChecks.checkNotNullParameter(retrofit, "retrofit");
            // Retrofit.create throws IllegalArgumentException when given a class that is not an
            // interface, so every service type created in this file must stay an interface.
            Object service = retrofit.create(DownloadFileService.class);
            NullChecks.checkNotNullExpressionValue(service, "retrofit.create(DownloadFileService::class.java)");
            DownloadFileService downloadFileService = (DownloadFileService) service;
            DownloadFileDataSource dataSource = new DownloadFileDataSource(application, downloadFileService);
            // Callers treat the result differently: case 12 passes this ConditionEvaluator as is,
            // while cases 0, 14 and 28 read its data field and drop the wrapper.
            return new ConditionEvaluator(dataSource);
        }

        /**
         * Shared by the login and settings view models (ids 16 and 29). Each call builds a new
         * service, data source and ExpenseRemoteSource, so the two view models never share repository
         * state.
         */
        public static ExpenseRemoteSource loginRepository(ViewModelComponentImpl component) {
            ApplicationComponent appComponent;
            // appComponent is assigned inside the argument list, so one component supplies both
            // the first argument and loginModule. The returned Object is cast to LoginService, so
            // createService has to hand back that interface or this throws ClassCastException.
            return new ExpenseRemoteSource(new LoginDataSource((LoginService) RetrofitServiceFactory.createService(
                    appComponent = component.applicationComponent, appComponent.loginModule, "retrofit",
                    LoginService.class, "retrofit.create(LoginService::class.java)")));
        }

        /**
         * Keys are fully qualified class names held as strings, not class references. Renaming or
         * moving a view model class means updating the matching string here and in
         * ActivityComponentImpl.getHiltInternalFactoryFactory. The map is rebuilt on every call, and
         * 34 is the number of entries put below.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // 34 matches the providers with ids 0 to 33, one entry each;
            // getHiltInternalFactoryFactory lists the same 34 strings.
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(34);
            Provider<AttachmentUploadViewModel> attachmentUpload = attachmentUploadViewModelProvider;
            // A key is a plain string, so a misspelled or outdated class name still compiles; the
            // mismatch shows only at runtime, when that view model is requested.
            mapBuilder.put("com.pelvonor.quatedex.common.viewmodel.AttachmentUploadViewModel", attachmentUpload);
            Provider<CommonViewModel> common = commonViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.common.viewmodel.CommonViewModel", common);
            Provider<ContactsViewModel> contacts = contactsViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.common.viewmodel.ContactsViewModel", contacts);
            Provider<CustomerProfileViewModel> customerProfile = customerProfileViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel", customerProfile);
            Provider<DashboardViewModel> dashboard = dashboardViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.dashboard.viewmodel.DashboardViewModel", dashboard);
            Provider<EmailVerificationViewModel> emailVerification = emailVerificationViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.settings.viewmodel.EmailVerificationViewModel", emailVerification);
            Provider<EmployerViewModel> employer = this.employerViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.onboarding.viewModel.EmployerViewModel", employer);
            Provider<ExpenseCategoryViewModel> expenseCategory = this.expenseCategoryViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseCategoryViewModel", expenseCategory);
            Provider<ExpenseEntryViewModel> expenseEntry = this.expenseEntryViewModelProvider;
            // ExpenseEntryViewModel lives in the expenses package while its neighbours live in
            // expenseitems; copy each key from the class's actual package rather than from the
            // line above it.
            mapBuilder.put("com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel", expenseEntry);
            Provider<ExpenseItemViewModel> expenseItem = this.expenseItemViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseItemViewModel", expenseItem);
            Provider<ExpenseNameViewModel> expenseName = this.expenseNameViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.expensename.viewmodel.ExpenseNameViewModel", expenseName);
            Provider<IxmeRenViewModel> ixmeRen = this.ixmeRenViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel", ixmeRen);
            Provider<ExpenseReportViewModel> expenseReport = this.expenseReportViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel", expenseReport);
            Provider<FaqsViewModel> faqs = this.faqsViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.faqs.viewModel.FaqsViewModel", faqs);
            Provider<GenerateInvoiceViewModel> generateInvoice = this.generateInvoiceViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel", generateInvoice);
            Provider<HelpConfigViewModel> helpConfig = this.helpConfigViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.common.viewmodel.HelpConfigViewModel", helpConfig);
            Provider<LoginViewModel> login = this.loginViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.onboarding.viewModel.LoginViewModel", login);
            Provider<ManageAdminViewModel> manageAdmin = this.manageAdminViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel", manageAdmin);
            Provider<ManageBusinessViewModel> manageBusiness = this.manageBusinessViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel", manageBusiness);
            Provider<ProfileViewModel> profile = this.profileViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.settings.viewmodel.ProfileViewModel", profile);
            Provider<WelnoTiaViewModel> welnoTia = this.welnoTiaViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.welnoTia.viewModel.WelnoTiaViewModel", welnoTia);
            Provider<SalesCustomerViewModel> salesCustomer = this.salesCustomerViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel", salesCustomer);
            Provider<ZalraTroViewModel> zalraTro = zalraTroViewModelProvider;
            // ZalraTroViewModel sits in the sales package and is put between the sales-customer
            // and sales-invoices-config keys to match its id, 22; lookup is by key, so the order
            // of puts does not affect which provider is found.
            mapBuilder.put("com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel", zalraTro);
            Provider<SalesInvoicesConfigViewModel> salesInvoicesConfig = salesInvoicesConfigViewModelProvider;
            // This key and the next are in the welnoTia package although their classes are config
            // view models; each key must match its own class's package.
            mapBuilder.put("com.pelvonor.quatedex.welnoTia.viewModel.SalesInvoicesConfigViewModel", salesInvoicesConfig);
            Provider<SalesItemsConfigViewModel> salesItemsConfig = salesItemsConfigViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.welnoTia.viewModel.SalesItemsConfigViewModel", salesItemsConfig);
            Provider<SalesItemsViewModel> salesItems = salesItemsViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.salesitems.viewmodel.SalesItemsViewModel", salesItems);
            Provider<SalesPaymentViewModel> salesPayment = salesPaymentViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel", salesPayment);
            Provider<SalesPersonViewModel> salesPerson = salesPersonViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel", salesPerson);
            Provider<SalesReportViewModel> salesReport = salesReportViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel", salesReport);
            Provider<SettingsViewModel> settings = settingsViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.settings.viewmodel.SettingsViewModel", settings);
            Provider<UserViewModel> user = userViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.onboarding.viewModel.UserViewModel", user);
            Provider<VendorProfileViewModel> vendorProfile = vendorProfileViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel", vendorProfile);
            Provider<VendorViewModel> vendor = vendorViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel", vendor);
            Provider<VerifyOtpViewModel> verifyOtp = verifyOtpViewModelProvider;
            mapBuilder.put("com.pelvonor.quatedex.settings.viewmodel.VerifyOtpViewModel", verifyOtp);
            // The result is read-only.
            return mapBuilder.build();
        }

        /**
         * Stores only the view-model component and the id; the application and retained components
         * passed to the constructor are reached through viewModelComponentImpl when needed.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ViewModelComponentImpl viewModelComponentImpl;
            public final int id;

            public SwitchingProvider(ApplicationComponent applicationComponent,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Most cases follow one recipe: read the feature's module field, build a fresh
                // Retrofit through retrofit(), null-check the module, create the service proxy,
                // wrap it in a data source and then in a repository, and construct the view model.
                // Because retrofit() runs before the null check, a null module still costs a full
                // client build before the NullPointerException. The cast to T is unchecked, so a
                // case returning the wrong class fails only at the caller.
                switch (id) {
                    case 0:
                        {
                            // Case 0 needs two repositories: the upload one, which is the fully
                            // qualified app.api2.RepositoryHolder rather than the imported
                            // repository.RepositoryHolder, and the download one from
                            // downloadFileRepository.
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.attachmentUploadModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(AttachmentUploadService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(Attachme\u2026ploadService::class.java)");
                            AttachmentUploadService service = (AttachmentUploadService) created;
                            AttachmentUploadDataSource dataSource = new AttachmentUploadDataSource(service);
                            // The wrapper type differs by feature: a RepositoryHolder,
                            // DataSyncHelper, CrashlyticsBridge, ExpenseRemoteSource, ApiManager,
                            // SalesRepository or ConditionEvaluator. Each view model's constructor fixes which one it
                            // accepts, so changing the wrapper in a case means changing that view
                            // model too.
                            app.api2.RepositoryHolder repository = new app.api2.RepositoryHolder(dataSource);
                            // Builds a second client and Retrofit instance for the same view
                            // model.
                            ConditionEvaluator downloadRepository = ViewModelComponentImpl.downloadFileRepository(viewModelComponentImpl);
                            // downloadRepository.data is cast to DownloadFileNetworkSource; the
                            // cast succeeds only when the data source stored by
                            // downloadFileRepository is of that type, otherwise this case throws
                            // ClassCastException before the view model exists.
                            return (T) new AttachmentUploadViewModel(repository, (app.messaging.holder.DownloadFileNetworkSource) downloadRepository.data);
                        }
                    case 1:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.commonModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(CommonService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(CommonService::class.java)");
                            CommonService service = (CommonService) created;
                            CommonDataSource dataSource = new CommonDataSource(service);
                            // DataSyncHelper is the wrapper for cases 1, 4, 18 and 19.
                            DataSyncHelper repository = new DataSyncHelper(dataSource);
                            return (T) new CommonViewModel(repository);
                        }
                    case 2:
                        // ContactsViewModel takes no arguments, so id 2 builds no client, reads no
                        // module and cannot fail on a null module field.
                        return (T) new ContactsViewModel();
                    case 3:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.customerProfileModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(CustomerProfileService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(Customer\u2026ofileService::class.java)");
                            CustomerProfileService service = (CustomerProfileService) created;
                            CustomerProfileDataSource dataSource = new CustomerProfileDataSource(service);
                            // ApiManager is the wrapper for cases 3, 13, 17, 30 and 31, and for
                            // the report repository in case 28.
                            ApiManager repository = new ApiManager(dataSource);
                            return (T) new CustomerProfileViewModel(repository);
                        }
                    case 4:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.dashboardModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(DashboardService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(DashboardService::class.java)");
                            DashboardService service = (DashboardService) created;
                            DashboardDataSource dataSource = new DashboardDataSource(service);
                            DataSyncHelper repository = new DataSyncHelper(dataSource);
                            return (T) new DashboardViewModel(repository);
                        }
                    case 5:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.emailVerificationModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(EmailVerificationService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(EmailVer\u2026ationService::class.java)");
                            EmailVerificationService service = (EmailVerificationService) created;
                            EmailVerificationDataSource dataSource = new EmailVerificationDataSource(service);
                            // Like case 0, this uses app.api2.RepositoryHolder, not the imported
                            // repository.RepositoryHolder.
                            app.api2.RepositoryHolder repository = new app.api2.RepositoryHolder(dataSource);
                            return (T) new EmailVerificationViewModel(repository);
                        }
                    case 6:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.employerModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(EmployerService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(EmployerService::class.java)");
                            EmployerService service = (EmployerService) created;
                            EmployerDataSource dataSource = new EmployerDataSource(service);
                            // CrashlyticsBridge is the wrapper for cases 6, 7 and 15.
                            CrashlyticsBridge repository = new CrashlyticsBridge(dataSource);
                            return (T) new EmployerViewModel(repository);
                        }
                    case 7:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.expenseCategoryModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(ExpenseCategoryService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(ExpenseC\u2026egoryService::class.java)");
                            ExpenseCategoryService service = (ExpenseCategoryService) created;
                            ExpenseCategoryDataSource dataSource = new ExpenseCategoryDataSource(service);
                            CrashlyticsBridge repository = new CrashlyticsBridge(dataSource);
                            return (T) new ExpenseCategoryViewModel(repository);
                        }
                    case 8:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.expenseEntryModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(ExpenseEntryService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(ExpenseEntryService::class.java)");
                            ExpenseEntryService service = (ExpenseEntryService) created;
                            ExpenseEntryDataSource dataSource = new ExpenseEntryDataSource(service);
                            // ExpenseRemoteSource is the wrapper for cases 8, 11, 26 and 27, and
                            // what loginRepository returns for ids 16 and 29.
                            ExpenseRemoteSource repository = new ExpenseRemoteSource(dataSource);
                            return (T) new ExpenseEntryViewModel(repository);
                        }
                    case 9:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.expenseItemModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(ExpenseItemService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(ExpenseItemService::class.java)");
                            ExpenseItemService service = (ExpenseItemService) created;
                            ExpenseItemDataSource dataSource = new ExpenseItemDataSource(service);
                            // The imported repository.RepositoryHolder, used by cases 9, 12, 20
                            // and 22; a different class from the app.api2 one in cases 0 and 5
                            // despite the shared simple name.
                            RepositoryHolder repository = new RepositoryHolder(dataSource);
                            return (T) new ExpenseItemViewModel(repository);
                        }
                    case 10:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.expenseNameModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(ExpenseNameService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(ExpenseNameService::class.java)");
                            ExpenseNameService service = (ExpenseNameService) created;
                            ExpenseNameDataSource dataSource = new ExpenseNameDataSource(service);
                            // Here ConditionEvaluator wraps the expense-name data source; the same
                            // type also wraps the download data source in downloadFileRepository.
                            ConditionEvaluator repository = new ConditionEvaluator(dataSource);
                            return (T) new ExpenseNameViewModel(repository);
                        }
                    case 11:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.ixmeRenModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(IxmeRenService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(IxmeRenService::class.java)");
                            IxmeRenService service = (IxmeRenService) created;
                            IxmeRenDataSource dataSource = new IxmeRenDataSource(service);
                            ExpenseRemoteSource repository = new ExpenseRemoteSource(dataSource);
                            return (T) new IxmeRenViewModel(repository);
                        }
                    case 12:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.expenseReportModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(ExpenseReportService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(ExpenseReportService::class.java)");
                            ExpenseReportService service = (ExpenseReportService) created;
                            ExpenseReportDataSource dataSource = new ExpenseReportDataSource(service);
                            RepositoryHolder repository = new RepositoryHolder(dataSource);
                            // ExpenseReportViewModel receives the ConditionEvaluator itself,
                            // unlike cases 0, 14 and 28, which take only its data field.
                            ConditionEvaluator downloadRepository = ViewModelComponentImpl.downloadFileRepository(viewModelComponentImpl);
                            return (T) new ExpenseReportViewModel(repository, downloadRepository);
                        }
                    case 13:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.faqsModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(FaqsService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(FaqsService::class.java)");
                            FaqsService service = (FaqsService) created;
                            FaqsDataSource dataSource = new FaqsDataSource(service);
                            ApiManager repository = new ApiManager(dataSource);
                            return (T) new FaqsViewModel(repository);
                        }
                    case 14:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.generateInvoiceModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(GenerateInvoiceService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(Generate\u2026voiceService::class.java)");
                            GenerateInvoiceService service = (GenerateInvoiceService) created;
                            GenerateInvoiceDataSource dataSource = new GenerateInvoiceDataSource(service);
                            // SalesRepository wraps the invoice source here and the config sources
                            // in cases 23 and 24.
                            SalesRepository repository = new SalesRepository(dataSource);
                            // The download data is re-wrapped in a SalesRepository, so both
                            // constructor arguments have the same type and swapping them would
                            // still compile; the first must carry the invoice data source and the
                            // second the download one.
                            SalesRepository downloadRepository = new SalesRepository(ViewModelComponentImpl.downloadFileRepository(viewModelComponentImpl).data);
                            return (T) new GenerateInvoiceViewModel(repository, downloadRepository);
                        }
                    case 15:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.helpConfigModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(HelpConfigService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(HelpConfigService::class.java)");
                            HelpConfigService service = (HelpConfigService) created;
                            HelpConfigDataSource dataSource = new HelpConfigDataSource(service);
                            CrashlyticsBridge repository = new CrashlyticsBridge(dataSource);
                            return (T) new HelpConfigViewModel(repository);
                        }
                    case 16:
                        {
                            // No module check or retrofit() call appears in this case; all service
                            // setup for this id happens inside loginRepository.
                            ExpenseRemoteSource repository = ViewModelComponentImpl.loginRepository(viewModelComponentImpl);
                            return (T) new LoginViewModel(repository);
                        }
                    case 17:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.manageAdminModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(ManageAdminService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(ManageAdminService::class.java)");
                            ManageAdminService service = (ManageAdminService) created;
                            ManageAdminDataSource dataSource = new ManageAdminDataSource(service);
                            ApiManager repository = new ApiManager(dataSource);
                            return (T) new ManageAdminViewModel(repository);
                        }
                    case 18:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.manageBusinessModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(ManageBusinessService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(ManageBusinessService::class.java)");
                            ManageBusinessService service = (ManageBusinessService) created;
                            ManageBusinessDataSource dataSource = new ManageBusinessDataSource(service);
                            DataSyncHelper repository = new DataSyncHelper(dataSource);
                            return (T) new ManageBusinessViewModel(repository);
                        }
                    case 19:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.profileModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(ProfileService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(ProfileService::class.java)");
                            ProfileService service = (ProfileService) created;
                            ProfileDataSource dataSource = new ProfileDataSource(service);
                            DataSyncHelper repository = new DataSyncHelper(dataSource);
                            return (T) new ProfileViewModel(repository);
                        }
                    case 20:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.welnoTiaModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(WelnoTiaService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(WelnoTiaService::class.java)");
                            WelnoTiaService service = (WelnoTiaService) created;
                            WelnoTiaDataSource dataSource = new WelnoTiaDataSource(service);
                            RepositoryHolder repository = new RepositoryHolder(dataSource);
                            return (T) new WelnoTiaViewModel(repository);
                        }
                    case 21:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.salesCustomerModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(SalesCustomerService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(SalesCustomerService::class.java)");
                            SalesCustomerService service = (SalesCustomerService) created;
                            SalesCustomerDataSource dataSource = new SalesCustomerDataSource(service);
                            // DataRepository is used by this case alone.
                            DataRepository repository = new DataRepository(dataSource);
                            return (T) new SalesCustomerViewModel(repository);
                        }
                    case 22:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.saleEntryModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(SaleEntryService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(SaleEntryService::class.java)");
                            SaleEntryService service = (SaleEntryService) created;
                            SaleEntryDataSource dataSource = new SaleEntryDataSource(service);
                            RepositoryHolder repository = new RepositoryHolder(dataSource);
                            // The sale-entry service, data source and module feed
                            // ZalraTroViewModel; nothing named after sale entries appears among
                            // the map keys.
                            return (T) new ZalraTroViewModel(repository);
                        }
                    case 23:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.salesInvoicesConfigModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(SalesInvoicesConfigService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(SalesInv\u2026onfigService::class.java)");
                            SalesInvoicesConfigService service = (SalesInvoicesConfigService) created;
                            SalesInvoicesConfigDataSource dataSource = new SalesInvoicesConfigDataSource(service);
                            SalesRepository repository = new SalesRepository(dataSource);
                            return (T) new SalesInvoicesConfigViewModel(repository);
                        }
                    case 24:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.salesItemsConfigModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(SalesItemsConfigService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(SalesIte\u2026onfigService::class.java)");
                            SalesItemsConfigService service = (SalesItemsConfigService) created;
                            SalesItemsConfigDataSource dataSource = new SalesItemsConfigDataSource(service);
                            SalesRepository repository = new SalesRepository(dataSource);
                            return (T) new SalesItemsConfigViewModel(repository);
                        }
                    case 25:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.salesItemModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(SalesItemService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(SalesItemService::class.java)");
                            SalesItemService service = (SalesItemService) created;
                            SalesItemDataSource dataSource = new SalesItemDataSource(service);
                            // No wrapper: SalesItemsViewModel takes the data source directly, and
                            // the extra local only renames it.
                            SalesItemDataSource repository = dataSource;
                            return (T) new SalesItemsViewModel(repository);
                        }
                    case 26:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.salesPaymentModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(SalesPaymentService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(SalesPaymentService::class.java)");
                            SalesPaymentService service = (SalesPaymentService) created;
                            SalesPaymentDataSource dataSource = new SalesPaymentDataSource(service);
                            ExpenseRemoteSource repository = new ExpenseRemoteSource(dataSource);
                            return (T) new SalesPaymentViewModel(repository);
                        }
                    case 27:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.salesPersonModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(SalesPersonService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(SalesPersonService::class.java)");
                            SalesPersonService service = (SalesPersonService) created;
                            SalesPersonDataSource dataSource = new SalesPersonDataSource(service);
                            ExpenseRemoteSource repository = new ExpenseRemoteSource(dataSource);
                            return (T) new SalesPersonViewModel(repository);
                        }
                    case 28:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            ApiModule module = component.salesReportModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(SalesReportService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(SalesReportService::class.java)");
                            SalesReportService service = (SalesReportService) created;
                            SalesReportDataSource dataSource = new SalesReportDataSource(service);
                            // Same download wiring as case 14, but the report repository is an
                            // ApiManager rather than a SalesRepository.
                            ApiManager repository = new ApiManager(dataSource);
                            SalesRepository downloadRepository = new SalesRepository(ViewModelComponentImpl.downloadFileRepository(viewModelComponentImpl).data);
                            return (T) new SalesReportViewModel(repository, downloadRepository);
                        }
                    case 29:
                        {
                            // SettingsViewModel must accept the same ExpenseRemoteSource type that
                            // LoginViewModel does, since both come from loginRepository; changing
                            // that helper's return type touches both view models.
                            ExpenseRemoteSource repository = ViewModelComponentImpl.loginRepository(viewModelComponentImpl);
                            return (T) new SettingsViewModel(repository);
                        }
                    case 30:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.userModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(UserService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(UserService::class.java)");
                            UserService service = (UserService) created;
                            UserDataSource dataSource = new UserDataSource(service);
                            ApiManager repository = new ApiManager(dataSource);
                            return (T) new UserViewModel(repository);
                        }
                    case 31:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            // The local keeps the field's InAppMarshallingHelper type; the module
                            // is only null-checked.
                            InAppMarshallingHelper module = component.vendorProfileModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(VendorProfileService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(VendorProfileService::class.java)");
                            VendorProfileService service = (VendorProfileService) created;
                            VendorProfileDataSource dataSource = new VendorProfileDataSource(service);
                            ApiManager repository = new ApiManager(dataSource);
                            return (T) new VendorProfileViewModel(repository);
                        }
                    case 32:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            NullChecks module = component.vendorModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(VendorService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(VendorService::class.java)");
                            VendorService service = (VendorService) created;
                            VendorDataSource dataSource = new VendorDataSource(service);
                            // VendorNetworkSource is the wrapper for this case alone.
                            VendorNetworkSource repository = new VendorNetworkSource(dataSource);
                            return (T) new VendorViewModel(repository);
                        }
                    case 33:
                        {
                            ApplicationComponent component = viewModelComponentImpl.applicationComponent;
                            AppModule module = component.verifyOtpModule;
                            Retrofit retrofit = component.retrofit();
                            Objects.requireNonNull(module);
                            Object created = retrofit.create(VerifyOtpService.class);
                            NullChecks.checkNotNullExpressionValue(created, "retrofit.create(VerifyOtpService::class.java)");
                            VerifyOtpService service = (VerifyOtpService) created;
                            VerifyOtpDataSource dataSource = new VerifyOtpDataSource(service);
                            // As in case 25, the view model takes the data source directly.
                            VerifyOtpDataSource repository = dataSource;
                            return (T) new VerifyOtpViewModel(repository);
                        }
                    default:
                        {
                            // Reached only by a provider built with an id outside 0 to 33; for id
                            // 34 the error's message would be the text 34.
                            int providerId = id;
                            throw new AssertionError(providerId);
                        }
                }
            }
        }
    }

    /**
     * One per activity. It keeps the root and retained components but not the Activity passed in,
     * so holding this component does not hold the activity.
     */
    public static final class ActivityComponentImpl extends ApplicationComponent2 {
        public final ActivityComponentImpl activityComponentImpl = this;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentImpl(ApplicationComponent applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment components built from this builder share this activity component and,
            // through it, the same retained component; the trailing null is the ignored marker.
            return new FragmentComponentBuilderImpl(applicationComponent, activityRetainedComponentImpl, activityComponentImpl, null);
        }

        /**
         * Builds the view-model factory anew on every call, including a fresh builder for the
         * view-model level. The key set must list exactly the keys that
         * ViewModelComponentImpl.getHiltViewModelMap puts in its map.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The Application is derived from the same appModule context that applicationContext()
            // uses; requireNonNull stops with the quoted message if none is found.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.appModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // keys of the view models bound in ViewModelComponentImpl
            ArrayList list = new ArrayList<>(34);
            // These keys must equal, string for string, the keys put in
            // ViewModelComponentImpl.getHiltViewModelMap; a key present in one list and not the
            // other leaves that view model unresolvable at runtime.
            list.add("com.pelvonor.quatedex.common.viewmodel.AttachmentUploadViewModel");
            list.add("com.pelvonor.quatedex.common.viewmodel.CommonViewModel");
            list.add("com.pelvonor.quatedex.common.viewmodel.ContactsViewModel");
            list.add("com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel");
            list.add("com.pelvonor.quatedex.dashboard.viewmodel.DashboardViewModel");
            list.add("com.pelvonor.quatedex.settings.viewmodel.EmailVerificationViewModel");
            list.add("com.pelvonor.quatedex.onboarding.viewModel.EmployerViewModel");
            list.add("com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseCategoryViewModel");
            list.add("com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel");
            list.add("com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseItemViewModel");
            list.add("com.pelvonor.quatedex.expensename.viewmodel.ExpenseNameViewModel");
            list.add("com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel");
            list.add("com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel");
            list.add("com.pelvonor.quatedex.faqs.viewModel.FaqsViewModel");
            list.add("com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel");
            list.add("com.pelvonor.quatedex.common.viewmodel.HelpConfigViewModel");
            list.add("com.pelvonor.quatedex.onboarding.viewModel.LoginViewModel");
            list.add("com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel");
            list.add("com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel");
            list.add("com.pelvonor.quatedex.settings.viewmodel.ProfileViewModel");
            list.add("com.pelvonor.quatedex.welnoTia.viewModel.WelnoTiaViewModel");
            list.add("com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel");
            list.add("com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel");
            list.add("com.pelvonor.quatedex.welnoTia.viewModel.SalesInvoicesConfigViewModel");
            list.add("com.pelvonor.quatedex.welnoTia.viewModel.SalesItemsConfigViewModel");
            list.add("com.pelvonor.quatedex.salesitems.viewmodel.SalesItemsViewModel");
            list.add("com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel");
            list.add("com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel");
            list.add("com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel");
            list.add("com.pelvonor.quatedex.settings.viewmodel.SettingsViewModel");
            list.add("com.pelvonor.quatedex.onboarding.viewModel.UserViewModel");
            list.add("com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel");
            list.add("com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel");
            list.add("com.pelvonor.quatedex.settings.viewmodel.VerifyOtpViewModel");
            // With 34 keys the HashSet branch runs; a duplicated string would collapse into one
            // element, leaving fewer keys than map entries, and the result is read-only. The empty
            // and singleton branches apply only to lists of zero or one key.
            Set set = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            // A new view-model builder per call, bound to this activity's retained component; each
            // ViewModelComponentImpl it builds creates all 34 providers again.
            ViewModelComponentBuilderImpl builder = new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponentImpl, null);
            // The factory receives the Application, the key set and the builder, and builds
            // view-model components through that builder.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, builder);
        }

        @Override
        public void onPaymentAdded(AddSalesPaymentAgainstEntryActivity activity) {}

        @Override
        public void injectManageSalesItemsActivity(ManageSalesItemsActivity activity) {}

        /**
         * attachActivity is overloaded for AddIxmeRenAgainstEntryActivity,
         * SelectExpenseCategoryActivity and ManageSalesPersonsActivity. Java picks the overload at
         * compile time from the argument's declared type, so a caller holding the activity as a
         * plain Activity reaches none of them.
         */
        @Override
        public void attachActivity(AddIxmeRenAgainstEntryActivity activity) {}

        @Override
        public void attachActivity(SelectExpenseCategoryActivity activity) {}

        @Override
        public void injectSelectExpenseItemActivity(SelectExpenseItemActivity activity) {}

        @Override
        public void injectSplashActivity(SplashActivity activity) {}

        @Override
        public void onBusinessActivity(ManageBusinessActivity activity) {}

        /**
         * inject is overloaded for HomeActivity, CustomerProfileActivity, ManageAdminActivity,
         * FaqActivity, ManageExpenseCategoryItemActivity, VendorProfileActivity,
         * SearchVendorActivity and AddSalesCustomerActivity; each call binds by declared type in
         * the same way.
         */
        @Override
        public void inject(HomeActivity activity) {}

        @Override
        public void attachSearchActivity(SearchSalesPersonActivity activity) {}

        @Override
        public void inject(CustomerProfileActivity activity) {}

        /**
         * injectActivity has ten overloads on this level, from SearchCustomerOverviewActivity to
         * AddEditExpenseEntryActivity, more than any other name here.
         */
        @Override
        public void injectActivity(SearchCustomerOverviewActivity activity) {}

        @Override
        public void injectActivity(WelnoTiaEntryActivity activity) {}

        @Override
        public void onActivityReady(SelectSalesItemActivity activity) {}

        @Override
        public void inject(ManageAdminActivity activity) {}

        @Override
        public void bind(EditSalesPaymentActivity activity) {}

        /**
         * attach covers VendorSettingsActivity here and AddVendorActivity further down;
         * FragmentComponentImpl has a separate attach that takes a fragment.
         */
        @Override
        public void attach(VendorSettingsActivity activity) {}

        @Override
        public void injectCustomerSettingsActivity(CustomerSettingsActivity activity) {}

        @Override
        public void injectActivity(SalesReportActivity activity) {}

        @Override
        public void onVendorSearchResult(SearchVendorOverviewActivity activity) {}

        @Override
        public void injectSearchActivity(SearchSalesCustomerActivity activity) {}

        @Override
        public void injectActivity(InvoiceActivity activity) {}

        @Override
        public void injectActivity(OnboardingActivity activity) {}

        @Override
        public void onActivityAttached(ExpenseReportActivity activity) {}

        @Override
        public void attachActivity(ManageSalesPersonsActivity activity) {}

        @Override
        public void onSalesPaymentAction(SalesPaymentActivity activity) {}

        @Override
        public void injectActivity(IxmeRenActivity activity) {}

        @Override
        public void inject(FaqActivity activity) {}

        @Override
        public void inject(ManageExpenseCategoryItemActivity activity) {}

        @Override
        public void injectActivity(SelectExpenseNameActivity activity) {}

        @Override
        public void attach(AddVendorActivity activity) {}

        @Override
        public void inject(VendorProfileActivity activity) {}

        @Override
        public void inject(SearchVendorActivity activity) {}

        @Override
        public void injectActivity(EmailVerificationActivity activity) {}

        @Override
        public void injectActivity(AddEditSaleEntryActivity activity) {}

        @Override
        public void inject(AddSalesCustomerActivity activity) {}

        @Override
        public void onEditActivityReady(EditIxmeRenActivity activity) {}

        @Override
        public void injectActivity(AddEditExpenseEntryActivity activity) {}
    }

    /**
     * One per fragment. It keeps only the activity component; the root, the retained component and
     * the Fragment passed to the constructor are not stored.
     */
    public static final class FragmentComponentImpl extends SingletonComponent {
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentImpl(ApplicationComponent applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the owning activity's component, so each call builds a new factory and
            // a new view-model builder exactly as the activity does, over the same retained
            // component.
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        /**
         * All fragment overrides from here on have empty bodies, like the activity ones. Several
         * parameter types share a simple name with a class elsewhere, so check the package before
         * editing one.
         */
        @Override
        public void injectSalesListFragment(SalesHomeFragment fragment) {}

        /**
         * sales.ReportFragment is spelled out because no import names it.
         */
        @Override
        public void inject(sales.ReportFragment fragment) {}

        @Override
        public void inject(EditSalesPaymentFragment fragment) {}

        @Override
        public void onReady(InvoiceFragment fragment) {}

        @Override
        public void onSelect(AddAddressBottomSheet fragment) {}

        @Override
        public void inject(ManageCategoryFragment fragment) {}

        @Override
        public void injectAddCustomerFragment(AddCustomerFragment fragment) {}

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {}

        /**
         * onFragmentReady is overloaded five times on this level: CategoryReportFragment,
         * DashboardFragment, AddIxmeRenFragment, ManageSalesItemsFragment and ItemReportFragment.
         */
        @Override
        public void onFragmentReady(CategoryReportFragment fragment) {}

        @Override
        public void inject(CustomerDetailFragment fragment) {}

        @Override
        public void injectInvoiceFragment(DeleteZalraTroSheet fragment) {}

        @Override
        public void injectFragment(CreateEditBusinessFragment fragment) {}

        @Override
        public void inject(InvoiceNumberBottomSheet fragment) {}

        @Override
        public void attachManageFragment(ManageSalesPersonsFragment fragment) {}

        @Override
        public void onAdminsUpdated(ManageAdminFragment fragment) {}

        @Override
        public void onShareInvoice(ShareInvoiceFragment fragment) {}

        /**
         * inject2 takes app.observers.SearchVendorFragment, while attach further down takes the
         * imported app.vendor.ui.SearchVendorFragment; the distinct method names keep the two
         * same-named classes apart.
         */
        @Override
        public void inject2(app.observers.SearchVendorFragment fragment) {}

        @Override
        public void injectFragment(ItemListFragment fragment) {}

        @Override
        public void onHostAttached(WelnoTiaEntryFragment fragment) {}

        /**
         * onSelected is overloaded for AttachmentUploadFragment here and AttachmentUploadSheet
         * further down.
         */
        @Override
        public void onSelected(AttachmentUploadFragment fragment) {}

        /**
         * bindTo covers EnterPhoneFragment here and SalesPaymentAgainstEntriesFragment further
         * down.
         */
        @Override
        public void bindTo(EnterPhoneFragment fragment) {}

        @Override
        public void inject(OtpFragment fragment) {}

        @Override
        public void onSelected(AttachmentUploadSheet fragment) {}

        @Override
        public void onFragmentReady(DashboardFragment fragment) {}

        @Override
        public void onFragmentReady(AddIxmeRenFragment fragment) {}

        /**
         * ExpenseReportFragment and ExpenseReportFragment2, both from app.expensereport.ui, are
         * separate classes with separate overrides: inject here and onFragmentAttached further
         * down.
         */
        @Override
        public void inject(ExpenseReportFragment fragment) {}

        @Override
        public void attachFragment(ExpenseEntriesFragment fragment) {}

        @Override
        public void injectCategoryFragment(SelectCategoryFragment fragment) {}

        @Override
        public void onDeleteSheetReady(DeleteBusinessBottomSheet fragment) {}

        @Override
        public void onFragmentReady(ManageSalesItemsFragment fragment) {}

        @Override
        public void injectFragment(EditBusinessDetailsBottomSheet fragment) {}

        @Override
        public void injectSettingsSheetFragment(KachhaEntryBottomSheet fragment) {}

        @Override
        public void onManageBusinessReady(ManageBusinessFragment fragment) {}

        @Override
        public void inject(AddVendorFragment fragment) {}

        /**
         * This SearchVendorFragment is app.vendor.ui.SearchVendorFragment from the imports, not
         * the app.observers class taken by inject2.
         */
        @Override
        public void attach(SearchVendorFragment fragment) {}

        @Override
        public void onFragmentAction(AddEditNonVendorEntryFragment fragment) {}

        @Override
        public void inject(VendorDetailFragment fragment) {}

        @Override
        public void attachSearchFragment(SearchSalesPersonFragment fragment) {}

        @Override
        public void onCategorySelected(ManageItemFragment fragment) {}

        @Override
        public void bindTo(SalesPaymentAgainstEntriesFragment fragment) {}

        @Override
        public void onEntryChosen(VendorEntryFragment fragment) {}

        @Override
        public void injectItemsConfigFragment(SalesItemsConfigFragment fragment) {}

        @Override
        public void injectFragment(EditIxmeRenFragment fragment) {}

        @Override
        public void injectWelvoVioFragment(WelvoVioFragment fragment) {}

        @Override
        public void injectFragment(ZalraTroFragment fragment) {}

        @Override
        public void onContactSelected(ContactAutocompleteFragment fragment) {}

        @Override
        public void onFragmentAttached(ExpenseReportFragment2 fragment) {}

        @Override
        public void inject(ExpensesFragment fragment) {}

        /**
         * SalesPaymentFragment is served here and SalesPaymentFragment2 by the inject overload at
         * the end of the class.
         */
        @Override
        public void onSalesPaymentFragmentReady(SalesPaymentFragment fragment) {}

        @Override
        public void injectBusinessDetails(BusinessDetailsFragment fragment) {}

        @Override
        public void apply(SalesFragment fragment) {}

        @Override
        public void inject(ZalraTroBottomSheet fragment) {}

        @Override
        public void onEntryUpdated(ExpenseEntryBottomSheet fragment) {}

        @Override
        public void onEntryDetailsChanged(EntryDetailsBottomSheet fragment) {}

        @Override
        public void injectFragment(SelectExpenseNameFragment fragment) {}

        @Override
        public void onSheetReady(AddItemsFragment fragment) {}

        @Override
        public void onVendorFragmentAttached(IxmeRenFragment fragment) {}

        @Override
        public void inject(AddSalesPersonBottomSheet fragment) {}

        @Override
        public void inject(ChooseRoleFragment fragment) {}

        @Override
        public void onAdminsChanged(CreateEditAdminFragment fragment) {}

        @Override
        public void onFragmentReady(ItemReportFragment fragment) {}

        @Override
        public void injectSearchFragment(SearchSalesCustomerFragment fragment) {}

        @Override
        public void inject(SelectExpenseItemFragment fragment) {}

        @Override
        public void inject(SalesPaymentFragment2 fragment) {}
    }

    /**
     * Builder for the view-model level: savedStateHandle() stores the handle and build() passes it
     * on. If build() runs without a prior savedStateHandle() call, null is passed.
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        public SavedStateHandle handle;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ViewModelComponentBuilderImpl(ApplicationComponent applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, Object marker) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Returns this so setting the handle and calling build() can be chained.
            this.handle = handle;
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
            // Each build() makes a new ViewModelComponentImpl with all 34 providers, even when
            // only one view model is wanted; the trailing null is the ignored marker.
            return new ViewModelComponentImpl(applicationComponent, activityRetainedComponentImpl, handle, null);
        }
    }

    /**
     * Same pattern for fragments: fragment() stores the fragment and build() passes it on, null if
     * fragment() was never called.
     */
    public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentBuilderImpl(ApplicationComponent applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, Object marker) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentComponentImpl(applicationComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }
    }

    /**
     * Same pattern for activities. The activity field stays set after build(), so a reused builder
     * without a new activity() call passes the previous activity again.
     */
    public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        public Activity activity;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentBuilderImpl(ApplicationComponent applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, Object marker) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityComponentImpl(applicationComponent, activityRetainedComponentImpl, activity);
        }
    }

    public static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        public final ApplicationComponent applicationComponent;

        public ServiceComponentBuilderImpl(ApplicationComponent applicationComponent, Object marker) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // The service is not stored; returning this only keeps the builder chain working.
            return this;
        }

        /** No service of the app is injected, so the service level has nothing to provide. */
        @Override
        public ServiceComponent build() {
            return new ServiceComponentImpl();
        }
    }

    /**
     * Empty implementation of both interfaces; each build() returns a new one with no state.
     */
    public static final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent {
    }

    /**
     * Holds the root component for creating the activity-retained level.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public final ApplicationComponent applicationComponent;

        public ActivityRetainedComponentBuilderImpl(ApplicationComponent applicationComponent, Object marker) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each build() makes a new retained component whose lifecycle provider has not yet
            // created its object; the null fills the ignored marker.
            return new ActivityRetainedComponentImpl(applicationComponent, null);
        }
    }
}
