package app.di;

import admin.injection.ManageAdminActivityInjector;

import app.business.BusinessActivityListener;
import app.business.ui.HomeActivityInjection;
import app.clicklisteners.FaqActivityInjector;
import app.customer.AddCustomerInjector;
import app.customer.CustomerSettingsActivityInjector;
import app.customer.SearchCustomerActivityInjector;
import app.customerprofile.CustomerProfileInjector;
import app.entry.AddEditSaleEntryInjector;
import app.entry.SearchCustomerOverviewInjector;
import app.expense.ui.ActivityInjector;
import app.expense.ui.SearchVendorListener;
import app.expenseCategory.ActivityAttachable;
import app.expenseCategory.ExpenseCategoryActivityInjector;
import app.expenseCategory.SelectExpenseItemInjector;
import app.ixmeren.EditPaymentActivityCallback;
import app.ixmeren.ExpenseActivityInjector;
import app.ixmeren.IxmeRenAttachListener;
import app.expensereport.ui.ActivityCallback;
import app.invoice.WelnoTiaEntryInjector;
import app.invoice.ui.InvoiceActivityInjector;
import app.item.ManageSalesItemsInjector;
import app.item.SelectSalesItemComponent;
import app.item.delete.ManageSalesPersonsActivityCallback;
import app.item.delete.SearchSalesPersonActivityCallback;
import app.party.VendorProfileInjector;
import app.settings.hilt.EmailVerificationInjection;
import app.splash.SplashInjector;
import app.vendor.ui.ActivityAttacher;
import app.vendor.ui.SearchVendorInjector;
import app.vendor.ui.SettingsAttacher;
import onboarding.ui.OnboardingActivityInjector;
import salepayment.ui.AddSalesPaymentListener;
import salepayment.ui.EditSalesPaymentListener;
import salepayment.ui.SalesPaymentActivityListener;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * This class declares no members and only combines interfaces. A concrete subclass must implement
 * every method they declare. If two of them declare the same signature with different return
 * types, the class cannot compile. The single-type import makes ActivityInjector here mean
 * app.expense.ui.ActivityInjector, not app.di.ActivityInjector from this package. The other
 * ActivityInjector types are fully qualified for that reason.
 */
public abstract class ApplicationComponent2 implements
        ManageAdminActivityInjector, CustomerProfileInjector, ActivityInjector, SearchVendorListener, ExpenseCategoryActivityInjector, ActivityAttachable,
        SelectExpenseItemInjector, app.expensename.ui.ActivityInjector, EditPaymentActivityCallback, IxmeRenAttachListener,
        ExpenseActivityInjector, ActivityCallback, FaqActivityInjector, HomeActivityInjection, InvoiceActivityInjector,
        BusinessActivityListener, OnboardingActivityInjector, WelnoTiaEntryInjector, AddSalesPaymentListener, SalesPaymentActivityListener,
        EditSalesPaymentListener, AddCustomerInjector, CustomerSettingsActivityInjector, SearchCustomerActivityInjector, AddEditSaleEntryInjector, SearchCustomerOverviewInjector,
        ManageSalesItemsInjector, SelectSalesItemComponent, ManageSalesPersonsActivityCallback, SearchSalesPersonActivityCallback,
        app.receivable.ActivityInjector, EmailVerificationInjection, SplashInjector, ActivityAttacher, SearchVendorInjector, SettingsAttacher, VendorProfileInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
}
