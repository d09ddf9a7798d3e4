package app.di;

import admin.injection.AdminsChangedListener;
import admin.injection.ManageAdminListener;

import app.attachment.ui.ContactFragmentListener;
import app.attachment.ui.SelectListener;
import app.attachment.ui.SelectionListener;
import app.attachment.ui.SelectionListener2;
import app.business.DeleteSheetHost;
import app.business.BusinessDialogInjector;
import app.business.ManageBusinessListener;
import app.welvovio.WelvoVioInjector;
import app.welvovio.DashboardFragmentCallback;
import app.customer.CustomerActivityInjector;
import app.customer.FragmentInjector;
import app.customer.SearchFragmentInjector;
import app.entry.FragmentAction;
import app.entry.ZalraTroBottomSheetInjector;
import app.expense.ui.EntryChosenListener;
import app.expense.ui.EntryDetailsListener;
import app.expense.ui.ExpenseEntryListener;
import app.expense.ui.ExpenseFragmentListener;
import app.expenseCategory.CategoryFragmentInjector;
import app.expenseCategory.ExpenseCategoryCallback;
import app.expenseCategory.SelectCategoryFragmentInjector;
import app.expenseCategory.SelectExpenseItemComponent;
import app.ixmeren.EditFragmentInjector;
import app.ixmeren.EntriesFragmentAware;
import app.ixmeren.FragmentCallback;
import app.ixmeren.VendorFragmentCallback;
import app.expensereport.ui.ExpenseReportCallback;
import app.expensereport.ui.ExpenseReportFragmentInjector;
import app.invoice.HostAttachListener;
import app.invoice.InvoiceFragmentInjector;
import app.invoice.ItemsConfigFragmentInjector;
import app.invoice.ui.BottomSheetInjector;
import app.invoice.ui.InvoiceReadyCallback;
import app.invoice.ui.ShareInvoiceCallback;
import app.item.ManageSalesItemsComponent;
import app.item.SalesItemsFragmentComponent;
import app.item.delete.AddSalesPersonInjector;
import app.item.delete.ManageSalesPersonsFragmentCallback;
import app.item.delete.SearchSalesPersonFragmentCallback;
import app.observers.ExpensesFragmentInjector;
import app.observers.SearchVendorFragmentInjector;
import app.settings.hilt.FragmentInjection;
import app.settings.hilt.SettingsFragmentInjector;
import app.vendor.ui.FragmentAttacher;
import app.vendor.ui.VendorDetailInjector;
import app.vendor.ui.VendorInjector;
import onboarding.ui.BaseActivityInjector;
import onboarding.ui.BusinessDetailsInjector;
import onboarding.ui.EnterPhoneFragmentInjector;
import onboarding.ui.OtpFragmentInjector;
import salepayment.ui.EditSalesPaymentFragmentInjector;
import salepayment.ui.PaymentItemListener;
import salepayment.ui.SalesPaymentFragmentCallback;
import salepayment.ui.SalesPaymentFragmentInjector;
import sales.SalesFragmentInjector;
import sales.SalesFragmentAction;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * This class declares no members and only combines interfaces, so a concrete subclass must
 * implement every method they declare. Adding an interface adds its methods to that obligation.
 * Several interfaces share a simple name. Here FragmentInjector means
 * app.customer.FragmentInjector and FragmentCallback means app.ixmeren.FragmentCallback,
 * through the imports. The app.expensename.ui, app.invoice, app.receivable and
 * app.expensereport.ui versions are fully qualified. If two listed interfaces declare the same
 * method signature with different return types, the class cannot compile.
 */
public abstract class SingletonComponent implements
        ManageAdminListener, AdminsChangedListener, SelectListener, SelectionListener, SelectionListener2, ContactFragmentListener, WelvoVioInjector,
        DashboardFragmentCallback, EntryChosenListener, EntryDetailsListener, ExpenseFragmentListener, ExpenseEntryListener, CategoryFragmentInjector, ExpenseCategoryCallback,
        SelectCategoryFragmentInjector, SelectExpenseItemComponent, app.expensename.ui.FragmentInjector, FragmentCallback, EditFragmentInjector,
        EntriesFragmentAware, VendorFragmentCallback, app.expensereport.ui.FragmentCallback, app.expensereport.ui.ItemFragmentCallback,
        ExpenseReportFragmentInjector, ExpenseReportCallback, ExpensesFragmentInjector, SearchVendorFragmentInjector, BottomSheetInjector, InvoiceReadyCallback,
        ShareInvoiceCallback, DeleteSheetHost, ManageBusinessListener, BusinessDialogInjector, BaseActivityInjector, BusinessDetailsInjector,
        OtpFragmentInjector, EnterPhoneFragmentInjector, app.invoice.FragmentInjector, InvoiceFragmentInjector, HostAttachListener,
        ItemsConfigFragmentInjector, SalesPaymentFragmentCallback, EditSalesPaymentFragmentInjector, PaymentItemListener,
        SalesPaymentFragmentInjector, SalesFragmentInjector, SalesFragmentAction, CustomerActivityInjector, FragmentInjector,
        SearchFragmentInjector, FragmentAction, ZalraTroBottomSheetInjector, ManageSalesItemsComponent, SalesItemsFragmentComponent,
        AddSalesPersonInjector, ManageSalesPersonsFragmentCallback, SearchSalesPersonFragmentCallback, app.receivable.FragmentInjector,
        FragmentInjection, SettingsFragmentInjector, VendorInjector, FragmentAttacher, VendorDetailInjector,
        sales.EntryFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {

}
