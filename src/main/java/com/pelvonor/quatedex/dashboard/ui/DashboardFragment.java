/*
 * Shows a monthly sales-and-expense dashboard for the user's business in one Groupie adapter bound
 * to a RecyclerView, or empty-state cards when neither module has data. The lifecycle order
 * matters: onCreate reads the help and user configuration from shared preferences, onCreateView
 * builds the binding that every later method dereferences, and onViewCreated sets analytics
 * properties, the toolbar and the business name before calling checkUserAndLoad. That method
 * either renders the empty state at once or observes the activity-scoped DashboardViewModel and
 * requests the selected month. renderOverview rebuilds the list from the dashboardResponse field,
 * and shiftMonth moves selectedMonth and refetches. User configuration is re-read from preferences
 * at most points of use rather than taken from a cached field.
 */
package com.pelvonor.quatedex.dashboard.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.business.model.Business;
import app.business.model.Modules;
import app.business.model.SalesExpenseConfig;
import app.business.model.UserConfig;
import app.business.model.UserInfo;


import app.business.ui.AnalyticsLogger;


import app.chucker.coroutine.CallbackDispatcher;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.Module;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.dashboard.viewmodel.DashboardViewModel;
import com.pelvonor.quatedex.faqs.view.FaqActivity;
import com.pelvonor.quatedex.onboarding.model.EmailStatus;
import com.pelvonor.quatedex.settings.viewmodel.EmailVerificationViewModel;

import app.callback.CallbackRouter;
import app.callback.JsonParser;

import app.welvovio.BusinessSwitchListener;
import app.welvovio.DashboardActionListener;
import app.welvovio.EmptyStateItem;
import app.welvovio.HiltDashboardFragment;
import app.welvovio.NoOpClickListener;
import app.welvovio.OpenAddExpenseAction;
import app.welvovio.OpenAddExpenseFromSheetAction;
import app.welvovio.OpenIxmeRenAction;
import app.welvovio.OpenIxmeRenFromSheetAction;
import app.welvovio.OpenExpenseReportAction;
import app.welvovio.OpenSalePaymentAction;
import app.welvovio.OpenSalePaymentFromSheetAction;
import app.welvovio.OpenSalesReportAction;
import app.welvovio.RefreshDashboardAction;
import app.welvovio.RefreshDashboardOnResume;
import app.welvovio.ResendVerificationEmailAction;
import dashboard.SalesExpenseCardItem;
import app.welvovio.SalesTypeSelectionListener;
import app.welvovio.ShowVideoSheetAction;
import app.welvovio.VerifyEmailClickAction;

import databinding.FragmentDashboardBinding;
import app.binding.MonthSwitcherBinding;
import app.binding.RetryErrorBinding;


import app.sales.EmptyStateConfig;
import app.sales.EmptyStates;
import app.sales.HelpConfig;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.attachment.ui.BannerItem;
import app.attachment.ui.SpaceItemDelegate;

import datepicker.ProgressDialogManager;



import sales.SelectZalraTroTypeBottomSheet;

import app.error.UserSessionPrefs;

import admin.injection.ListEntry;

import dashboard.model.DashboardResponse;
import dashboard.model.DashboardSummary;
import dashboard.model.SalesExpenseDashboardResponse;

import app.analytics6.AnalyticsManager;

import app.util.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class DashboardFragment extends HiltDashboardFragment {
    public static final int COMPANION = 0;
    /**
     * Assigned only in onCreateView, so any method touching views must run after the view is
     * created.
     */
    public FragmentDashboardBinding binding;
    /**
     * Dashboard empty-state configs loaded in onCreate from the help configuration; null when that
     * configuration or its empty-states section is absent, in which case no empty-state cards are
     * shown.
     */
    public List<EmptyStateConfig> modules;
    /**
     * Chooses the banner's button label in renderOverview: true gives the resend text, false the
     * plain verify text. Nothing in this class sets it.
     */
    public boolean isEmailVerified;
    public UserConfig user;
    /**
     * Read by renderOverview to decide between the empty state and the two summary cards; it is
     * never assigned within this class.
     */
    public DashboardResponse dashboardResponse;
    /**
     * The store comes from ViewModelStoreProvider, which returns the hosting activity's store, and
     * the factory from ActivityProvider, so this view model is held by the activity and survives
     * this fragment being recreated.
     */
    public final Lazy dashboardViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), new ViewModelStoreProvider(this), this::getDefaultViewModelCreationExtras, new ActivityProvider(this));
    /**
     * AdapterFactory runs once on first access, so every getAdapter call returns the same
     * GroupAdapter instance for the fragment's lifetime.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    /**
     * Resolved through OwnerProvider, which yields this fragment, so unlike the dashboard view
     * model this one lives in the fragment's own store; a null factory producer leaves the
     * fragment's default factory in use.
     */
    public final Lazy emailVerificationViewModel;
    /**
     * Starts at the current moment; only its month and year are compared or displayed, so the day
     * within the month carries no meaning except as the starting point for calendar arithmetic.
     */
    public Date selectedMonth;
    /**
     * Creation is deferred until getHelper is first called, because building the
     * ProgressDialogManager calls requireActivity, which throws before the fragment is attached.
     */
    public final Lazy helper$delegate;
    /**
     * Created once, so every registration in checkUserAndLoad passes this same observer instance.
     */
    public final Observer<ResponseWrapper<Unit>> emailStatusObserver;

    public DashboardFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // The owner producer returns this fragment and the extras come from it as well, so the
        // view model is keyed to this fragment's lifetime.
        emailVerificationViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EmailVerificationViewModel.class), new ViewModelStoreOwnerProvider(ownerProvider), this::getDefaultViewModelCreationExtras, null);
        selectedMonth = new Date();
        final class ActivityHelperFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Runs lazily on first getHelper call: builds a progress-dialog manager and
                // attaches it to the hosting activity before handing it out.
                ProgressDialogManager progressDialogManager = new ProgressDialogManager();
                FragmentActivity activity = DashboardFragment.this.requireActivity();
                progressDialogManager.attachActivity(activity);
                return progressDialogManager;
            }

            public ActivityHelperFactory() {
                super(0);
            }
        }
        helper$delegate = AppUtils.createLazy(new ActivityHelperFactory());
        emailStatusObserver = new CallbackRouter(this);
    }

    /**
     * Static and given the fragment explicitly; the sheet goes through the child fragment manager,
     * so it is tied to this fragment, and its listener receives the sheet itself.
     */
    public static final void showZalraTroTypeSheet(DashboardFragment fragment) {
        SelectZalraTroTypeBottomSheet sheet = new SelectZalraTroTypeBottomSheet();
        sheet.listener = new SalesTypeSelectionListener(sheet);
        sheet.show(fragment.getChildFragmentManager(), "SelectZalraTroTypeBottomSheet");
    }

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) this.adapter$delegate.getValue();
    }

    public final ProgressDialogManager getHelper() {
        return (ProgressDialogManager) this.helper$delegate.getValue();
    }

    /**
     * Resolving this lazy value the first time creates or fetches the view model from the
     * activity's store.
     */
    public final DashboardViewModel getDashboardViewModel() {
        return (DashboardViewModel) this.dashboardViewModel$delegate.getValue();
    }

    /**
     * Rebuilds the RecyclerView list from dashboardResponse. When the summary has neither sales
     * nor expense it hides the month switcher and lists an optional email banner, one empty-state
     * card per configured module and a trailing spacer. Otherwise it shows the month switcher,
     * enables or greys out its arrows for the selected month, and lists an optional banner, the
     * sales and expense cards and a spacer. The adapter is attached to the RecyclerView only once.
     */
    public final void renderOverview() {
        DashboardResponse dashboardResponse = this.dashboardResponse;
        Date date = null;
        DashboardSummary summary;
        SalesExpenseDashboardResponse sales;
        // Null-safe walk down response, summary and sales; any missing link yields null and sends
        // control to the expense check.
        if (dashboardResponse != null && (summary = dashboardResponse.getSummary()) != null) {
            sales = summary.getSales();
        } else {
            sales = null;
        }
        // Without any sales or expense summary the empty-state cards replace the overview.
        overview: {
            if (sales == null) {
                DashboardResponse dashboardResponse2 = this.dashboardResponse;
                DashboardSummary summary2;
                SalesExpenseDashboardResponse expense;
                if (dashboardResponse2 != null && (summary2 = dashboardResponse2.getSummary()) != null) {
                    expense = summary2.getExpense();
                } else {
                    expense = null;
                }
                if (expense == null) {
                    // There is no period to navigate in the empty state, so the month switcher is
                    // hidden; clearing the adapter first stops cards from an earlier render from
                    // staying on screen.
                    AppUtils.hideView(this.binding.monthSwitcher.root);
                    getAdapter().clear();
                    Context requireContext = requireContext();
                    // Reads the stored user configuration again at this point instead of using the
                    // user field, so the banner reflects the latest saved email status. Mode 0 is
                    // Context.MODE_PRIVATE.
                    UserConfig userConfig = (UserConfig) JsonParser.fromJson(requireContext.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", null), UserConfig.class);
                    UserInfo userInfo;
                    Business business;
                    EmailStatus emailStatus;
                    if (userConfig != null && (userInfo = userConfig.getUserInfo()) != null && (business = userInfo.getBusiness()) != null) {
                        emailStatus = business.getEmailStatus();
                    } else {
                        emailStatus = null;
                    }
                    // A null status, for example when no configuration is stored, also counts as
                    // not verified, so the banner appears unless the status is exactly VERIFIED.
                    if (emailStatus != EmailStatus.VERIFIED) {
                        // A spacer item precedes the banner so it does not sit flush against the
                        // top of the list.
                        getAdapter().add(new SpaceItemDelegate(0, 24.0f, 1));
                        GroupAdapter<GroupieViewHolder> adapter = getAdapter();
                        String string = getString(R.string.verify_email_text);
                        String string2 = getString(this.isEmailVerified ? R.string.resend_verify_email : R.string.verify_email);
                        adapter.add(new BannerItem(string, string2, R.drawable.bg_filled_orange_border_orange, R.drawable.ic_disclaimer_orange, new VerifyEmailClickAction(this)));
                    }
                    List<EmptyStateConfig> modules = this.modules;
                    if (modules != null) {
                        for (EmptyStateConfig moduleConfig : modules) {
                            String title;
                            String description;
                            String buttonLabel;
                            Drawable icon;
                            Drawable tutorial;
                            Function0<Unit> primaryAction;
                            Function0<Unit> secondaryAction;
                            // Only SALES gets the sales texts, tutorial and actions; every other
                            // module type falls through to the expense variant.
                            if (moduleConfig.getType() == Module.SALES) {
                                title = getString(R.string.title_sales);
                                description = getString(R.string.desc_add_sales_entries);
                                buttonLabel = getString(R.string.label_add_sales);
                                Context iconContext = requireContext();
                                icon = ContextCompat.getDrawable(iconContext, R.drawable.ic_sales);
                                tutorial = ContextCompat.getDrawable(requireContext(), R.drawable.dashboard_sales_entries_tutorial);
                                primaryAction = new RefreshDashboardOnResume(this);
                                secondaryAction = new OpenSalePaymentAction(this);
                            } else {
                                title = getString(R.string.title_expenses);
                                description = getString(R.string.desc_add_expense_entries);
                                buttonLabel = getString(R.string.label_add_expense);
                                Context iconContext = requireContext();
                                icon = ContextCompat.getDrawable(iconContext, R.drawable.ic_expenses);
                                tutorial = ContextCompat.getDrawable(requireContext(), R.drawable.dashboard_expense_entries_tutorial);
                                primaryAction = new OpenAddExpenseAction(this);
                                secondaryAction = new OpenIxmeRenAction(this);
                            }
                            GroupAdapter<GroupieViewHolder> adapter = getAdapter();
                            String url = moduleConfig.getTitle();
                            ShowVideoSheetAction showVideoSheetAction = new ShowVideoSheetAction(this, moduleConfig);
                            adapter.add(new EmptyStateItem(icon, title, description, tutorial, url, buttonLabel, showVideoSheetAction, primaryAction, secondaryAction));
                        }
                    }
                    GroupAdapter<GroupieViewHolder> adapter2 = getAdapter();
                    Context context = getContext();
                    Resources resources;
                    Integer offset;
                    // The offset is null when the fragment has no context at that moment; the
                    // trailing ListEntry is still added with that null offset.
                    if (context != null && (resources = context.getResources()) != null) {
                        offset = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_24);
                    } else {
                        offset = null;
                    }
                    adapter2.add(new ListEntry(offset, null, 2));
                    // Leaving the labelled block skips the whole populated-dashboard branch and
                    // goes straight to attaching the adapter.
                    break overview;
                }
            }
            // Reaching this line means the summary had sales or expense data, so navigation
            // between months is offered.
            AppUtils.showView(this.binding.monthSwitcher.root);
            AppUtils.showView(this.binding.viewDivider);
            Context requireContext = requireContext();
            // Refreshes the cached user field from preferences because the module start dates
            // below are read from it.
            this.user = (UserConfig) JsonParser.fromJson(requireContext.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", null), UserConfig.class);
            // The pattern gives an abbreviated month followed by a four-digit year for the chosen
            // month.
            this.binding.monthSwitcher.monthLabel.setText(AppUtils.formatDateWithPattern(this.selectedMonth, "MMM yyyy"));
            // calendar holds the current moment and is used for the forward limit; calendar2 will
            // hold the earliest module start and is used for the backward limit.
            Calendar calendar = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            UserConfig userConfig = this.user;
            Modules userModules;
            SalesExpenseConfig salesConfig;
            Date salesDate;
            Long salesTime;
            if (userConfig != null && (userModules = userConfig.getModules()) != null && (salesConfig = userModules.getSales()) != null && (salesDate = salesConfig.toDate()) != null) {
                salesTime = salesDate.getTime();
            } else {
                salesTime = null;
            }
            // A module with no start date is treated as starting now, so it cannot win the
            // comparison against a module that has a real past date.
            long salesStart = salesTime == null ? new Date().getTime() : salesTime.longValue();
            UserConfig userConfig2 = this.user;
            Modules userModules2;
            SalesExpenseConfig expenseConfig;
            Date expenseDate;
            Long expenseTime;
            if (userConfig2 != null && (userModules2 = userConfig2.getModules()) != null && (expenseConfig = userModules2.getExpense()) != null && (expenseDate = expenseConfig.toDate()) != null) {
                expenseTime = expenseDate.getTime();
            } else {
                expenseTime = null;
            }
            SalesExpenseConfig earliestConfig;
            // Picks whichever module started first. For example, if sales started three months ago
            // and expense five months ago, expense is smaller, the else branch runs, and the
            // expense start date becomes the backward limit; on a tie sales is used.
            if (salesStart <= (expenseTime == null ? new Date().getTime() : expenseTime.longValue())) {
                UserConfig userConfig3 = this.user;
                if (userConfig3 != null) {
                    Modules userModules3 = userConfig3.getModules();
                    if (userModules3 != null) {
                        earliestConfig = userModules3.getSales();
                        if (earliestConfig != null) {
                            date = earliestConfig.toDate();
                        }
                    }
                }
            } else {
                UserConfig userConfig3 = this.user;
                if (userConfig3 != null) {
                    Modules userModules3 = userConfig3.getModules();
                    if (userModules3 != null) {
                        earliestConfig = userModules3.getExpense();
                        if (earliestConfig != null) {
                            date = earliestConfig.toDate();
                        }
                    }
                }
            }
            // Moves calendar2 to the earliest start found above; only its month and year are
            // compared below.
            calendar2.setTime(date);
            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTime(this.selectedMonth);
            // Field 2 is Calendar.MONTH and field 1 is Calendar.YEAR; both are compared so the
            // same month in a different year does not match. When the selected month is the
            // current month, the forward arrow is greyed out.
            if (calendar.get(2) == calendar3.get(2) && calendar.get(1) == calendar3.get(1)) {
                this.binding.monthSwitcher.nextButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.grey_1));
                this.binding.monthSwitcher.nextButton.setClickable(false);
                // setOnClickListener makes a view clickable again, so the no-op listener is what
                // actually stops a tap from doing anything after setClickable(false).
                this.binding.monthSwitcher.nextButton.setOnClickListener(NoOpClickListener.FIRST);
            } else {
                this.binding.monthSwitcher.nextButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.blue_primary));
                this.binding.monthSwitcher.nextButton.setClickable(true);
                this.binding.monthSwitcher.nextButton.setOnClickListener(new DashboardActionListener(this, 0));
            }
            // The backward arrow is disabled once the selected month equals the month of the
            // earliest module start, so the user cannot page to months before any entries.
            if (calendar3.get(2) == calendar2.get(2) && calendar3.get(1) == calendar2.get(1)) {
                this.binding.monthSwitcher.previousButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.grey_1));
                this.binding.monthSwitcher.previousButton.setClickable(false);
                this.binding.monthSwitcher.previousButton.setOnClickListener(NoOpClickListener.SECOND);
            } else {
                this.binding.monthSwitcher.previousButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.blue_primary));
                this.binding.monthSwitcher.previousButton.setClickable(true);
                this.binding.monthSwitcher.previousButton.setOnClickListener(new BusinessSwitchListener(this, 1));
            }
            DashboardResponse dashboardResponse3 = this.dashboardResponse;
            // Reaching this branch means sales or expense was non-null, so the response and its
            // summary are non-null here; one of the two card summaries can still be null.
            if (dashboardResponse3 != null) {
                // Clearing before adding keeps a re-render from stacking duplicate cards under the
                // previous ones.
                getAdapter().clear();
                Context requireContext2 = requireContext();
                UserConfig userConfig5 = (UserConfig) JsonParser.fromJson(requireContext2.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", null), UserConfig.class);
                UserInfo userInfo;
                Business business;
                EmailStatus emailStatus;
                if (userConfig5 != null && (userInfo = userConfig5.getUserInfo()) != null && (business = userInfo.getBusiness()) != null) {
                    emailStatus = business.getEmailStatus();
                } else {
                    emailStatus = null;
                }
                // Same rule as the empty-state branch: the banner shows unless the stored status
                // is exactly VERIFIED, with the label chosen by isEmailVerified.
                if (emailStatus != EmailStatus.VERIFIED) {
                    getAdapter().add(new SpaceItemDelegate(0, 24.0f, 1));
                    GroupAdapter<GroupieViewHolder> adapter = getAdapter();
                    String string = getString(R.string.verify_email_text);
                    String string2 = getString(this.isEmailVerified ? R.string.resend_verify_email : R.string.verify_email);
                    adapter.add(new BannerItem(string, string2, R.drawable.bg_filled_orange_border_orange, R.drawable.ic_disclaimer_orange, new ResendVerificationEmailAction(this)));
                }
                SalesExpenseDashboardResponse sales2 = dashboardResponse3.getSummary().getSales();
                GroupAdapter<GroupieViewHolder> adapter2 = getAdapter();
                Module module = Module.SALES;
                OpenSalePaymentFromSheetAction openSalePaymentFromSheetAction = new OpenSalePaymentFromSheetAction(this);
                RefreshDashboardAction refreshDashboardAction = new RefreshDashboardAction(this);
                OpenSalesReportAction openSalesReportAction = new OpenSalesReportAction(this);
                // The sales card is always added before the expense card, so sales appears above
                // expenses in the list.
                adapter2.add(new SalesExpenseCardItem(sales2, module, openSalePaymentFromSheetAction, refreshDashboardAction, openSalesReportAction));
                SalesExpenseDashboardResponse expense2 = dashboardResponse3.getSummary().getExpense();
                GroupAdapter<GroupieViewHolder> adapter3 = getAdapter();
                Module module2 = Module.EXPENSE;
                OpenIxmeRenFromSheetAction openIxmeRenFromSheetAction = new OpenIxmeRenFromSheetAction(this);
                OpenAddExpenseFromSheetAction openAddExpenseFromSheetAction = new OpenAddExpenseFromSheetAction(this);
                OpenExpenseReportAction openExpenseReportAction = new OpenExpenseReportAction(this);
                // The expense card gets its own three actions in the same positions the sales card
                // uses for its actions.
                adapter3.add(new SalesExpenseCardItem(expense2, module2, openIxmeRenFromSheetAction, openAddExpenseFromSheetAction, openExpenseReportAction));
                GroupAdapter<GroupieViewHolder> adapter4 = getAdapter();
                Context context = getContext();
                Resources resources;
                Integer offset;
                if (context != null && (resources = context.getResources()) != null) {
                    offset = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_24);
                } else {
                    offset = null;
                }
                // A trailing spacer sized by the 24dp keyline, or with a null offset when no
                // context is available.
                adapter4.add(new ListEntry(offset, null, 2));
            }
        }
        GroupAdapter<GroupieViewHolder> itemAdapter = getAdapter();
        // If the RecyclerView already has an adapter, it is only told about an insertion at
        // position 0; otherwise this fragment's GroupAdapter is attached, which happens on the
        // first render after the view is created.
        RecyclerView.Adapter currentAdapter = this.binding.rvOverview.getAdapter();
        Unit unit;
        if (currentAdapter == null) {
            unit = null;
        } else {
            currentAdapter.notifyItemInserted(0);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            this.binding.rvOverview.setAdapter(itemAdapter);
        }
    }

    /**
     * Logs the dashboard view event, then loads data. If neither sales nor expense has a minimum
     * entry date it renders the empty state without a request; otherwise it observes the view
     * model's response and requests selectedMonth. Finally it observes email verification whenever
     * the stored status is not VERIFIED. It needs a view lifecycle owner, so it must run after
     * onCreateView.
     */
    public final void checkUserAndLoad() {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        Context requireContext = requireContext();
        analyticsLogger.trackEvent(requireContext, "Viewed Dashboard", null, true, true);
        Context requireContext2 = requireContext();
        UserConfig userConfig = UserSessionPrefs.getUserConfig(requireContext2);
        EmailStatus emailStatus = null;
        Modules userModules;
        SalesExpenseConfig salesConfig;
        String salesMinEntryDate;
        // Reads the sales minimum entry date through UserSessionPrefs; a null at any level counts
        // as having no sales entries.
        if (userConfig != null && (userModules = userConfig.getModules()) != null && (salesConfig = userModules.getSales()) != null) {
            salesMinEntryDate = salesConfig.getMinEntryDate();
        } else {
            salesMinEntryDate = null;
        }
        // Without any entries there is nothing to fetch, so the empty state is rendered directly.
        load: {
            if (salesMinEntryDate == null) {
                Context requireContext3 = requireContext();
                UserConfig userConfig2 = UserSessionPrefs.getUserConfig(requireContext3);
                Modules userModules2;
                SalesExpenseConfig expenseConfig;
                String expenseMinEntryDate;
                if (userConfig2 != null && (userModules2 = userConfig2.getModules()) != null && (expenseConfig = userModules2.getExpense()) != null) {
                    expenseMinEntryDate = expenseConfig.getMinEntryDate();
                } else {
                    expenseMinEntryDate = null;
                }
                // Both modules lacking a minimum entry date is the only case that skips the
                // network request.
                if (expenseMinEntryDate == null) {
                    renderOverview();
                    break load;
                }
            }
            // Observers are bound to the view lifecycle, so they stop when the view is destroyed
            // and do not outlive it.
            getDashboardViewModel().getDashboardResponseLiveData().observe(getViewLifecycleOwner(), new CallbackDispatcher(this));
            // The request uses selectedMonth, which is the current month on first load or whatever
            // month shiftMonth last set.
            getDashboardViewModel().fetchDashboardResponse(this.selectedMonth);
        }
        Context requireContext4 = requireContext();
        UserConfig userConfig3 = UserSessionPrefs.getUserConfig(requireContext4);
        if (userConfig3 != null) {
            UserInfo userInfo = userConfig3.getUserInfo();
            if (userInfo != null) {
                Business business = userInfo.getBusiness();
                if (business != null) {
                    emailStatus = business.getEmailStatus();
                }
            }
        }
        // A null status also leads to observing verification, so it is observed whenever the
        // stored status is not exactly VERIFIED.
        if (emailStatus != EmailStatus.VERIFIED) {
            ((EmailVerificationViewModel) this.emailVerificationViewModel.getValue()).verificationResponseLiveData.observe(getViewLifecycleOwner(), this.emailStatusObserver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads only when the result is Activity.RESULT_OK (-1) and the request code is 100; any
        // other result is ignored.
        if (resultCode == -1 && requestCode == 100) {
            checkUserAndLoad();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        List<EmptyStateConfig> list;
        super.onCreate(savedInstanceState);
        Context requireContext = requireContext();
        // Mode 0 is Context.MODE_PRIVATE; a missing help configuration, or one without empty
        // states, leaves modules null.
        HelpConfig emptyStateConfig = (HelpConfig) JsonParser.fromJson(requireContext.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_HELP_CONFIG", null), HelpConfig.class);
        EmptyStates emptyStates;
        if (emptyStateConfig != null && (emptyStates = emptyStateConfig.getEmptyStates()) != null) {
            list = emptyStates.getDashboard();
        } else {
            list = null;
        }
        this.modules = list;
        Context requireContext2 = requireContext();
        this.user = (UserConfig) JsonParser.fromJson(requireContext2.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", null), UserConfig.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates the menu that holds the support and WhatsApp items handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.support_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_dashboard, viewGroup, false);
        // missingId always holds the id of the view about to be looked up, so if a lookup fails
        // the exception below names the first missing view.
        int missingId = R.id.layout_error;
        View errorView = ViewBindings.findChildViewById(inflate, R.id.layout_error);
        if (errorView != null) {
            RetryErrorBinding retryErrorBinding = RetryErrorBinding.bind(errorView);
            missingId = R.id.ll_business;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_business);
            if (linearLayout != null) {
                missingId = R.id.ll_loading;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_loading);
                if (linearLayout2 != null) {
                    missingId = R.id.rv_overview;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_overview);
                    if (recyclerView != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                        if (materialToolbar != null) {
                            missingId = R.id.tv_business_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_business_name);
                            if (textView != null) {
                                missingId = R.id.view_divider;
                                View dividerView = ViewBindings.findChildViewById(inflate, R.id.view_divider);
                                if (dividerView != null) {
                                    missingId = R.id.view_month_switcher;
                                    View monthSwitcherView = ViewBindings.findChildViewById(inflate, R.id.view_month_switcher);
                                    if (monthSwitcherView != null) {
                                        MonthSwitcherBinding bind = MonthSwitcherBinding.bind(monthSwitcherView);
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                        // The binding is created only when all required child
                                        // views are found; the inflated root must be a
                                        // CoordinatorLayout or the cast throws.
                                        this.binding = new FragmentDashboardBinding(coordinatorLayout, retryErrorBinding, linearLayout, linearLayout2, recyclerView, materialToolbar, textView, dividerView, bind);
                                        return coordinatorLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        // Reached only when some lookup returned null; the message carries the full resource name
        // of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The support item opens the FAQ screen with the "dashboard" source; the WhatsApp item
        // builds a chat deep link.
        if (itemId == R.id.support) {
            Context requireContext = requireContext();
            startActivity(FaqActivity.newIntent(requireContext, "dashboard"));
        } else if (itemId == R.id.whatsapp) {
            Context context = requireContext();
            Context prefsContext = requireContext();
            SharedPreferences sharedPreferences = prefsContext.getSharedPreferences("MyPREFERENCES", 0);
            String phone = null;
            // The help number comes from the stored help configuration; without one the link is
            // built without a phone parameter.
            HelpConfig emptyStateConfig = (HelpConfig) JsonParser.fromJson(sharedPreferences.getString("KEY_HELP_CONFIG", null), HelpConfig.class);
            if (emptyStateConfig != null) {
                phone = emptyStateConfig.getWhatsappHelpNumber();
            }
            String message = getString(R.string.msg_hello);
            Uri.Builder builder = Uri.parse("whatsapp://send").buildUpon();
            if (phone != null) {
                builder.appendQueryParameter("phone", phone);
            }
            if (message != null) {
                builder.appendQueryParameter("text", message);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(builder.build());
            // A null resolveActivity means no installed app handles the URI, so a toast is shown
            // instead of starting an activity that would fail.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                Toast.makeText(context, context.getString(R.string.error_whatsapp), Toast.LENGTH_SHORT).show();
            } else {
                context.startActivity(intent);
            }
        }
        // The superclass result is returned even for the two items handled above.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        UserConfig userConfig = (UserConfig) JsonParser.fromJson(requireContext.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", null), UserConfig.class);
        if (userConfig != null) {
            AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
            // A null INSTANCE means the analytics manager was never initialised, and this is
            // raised as an error.
            if (analyticsManager == null) {
                throw new IllegalStateException("lateinit property INSTANCE has not been initialized");
            }
            // Any exception from the three property setters is recorded in Crashlytics and not
            // rethrown, so screen setup continues; a failure in one setter skips the setters after
            // it.
            try {
                analyticsManager.setMoEngageUserProperties(userConfig);
                analyticsManager.setFirebaseUserProperties(userConfig);
                analyticsManager.setUserProperties(userConfig);
            } catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }
        setupToolbar(this.binding.toolbar, null, false);
        TextView textView = this.binding.tvBusinessName;
        Context requireContext2 = requireContext();
        UserConfig userConfig2 = (UserConfig) JsonParser.fromJson(requireContext2.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", null), UserConfig.class);
        UserInfo userInfo;
        Business business;
        String businessName;
        if (userConfig2 != null && (userInfo = userConfig2.getUserInfo()) != null && (business = userInfo.getBusiness()) != null) {
            businessName = business.getName();
        } else {
            businessName = null;
        }
        // The header shows the stored business name, or nothing when the configuration or business
        // is absent.
        textView.setText(businessName);
        this.binding.tvBusinessName.setOnClickListener(new BusinessSwitchListener(this, 0));
        // Without this call the fragment's menu callbacks would not run.
        setHasOptionsMenu(true);
        checkUserAndLoad();
    }

    /**
     * Moves selectedMonth one month forward or back and requests data for it. It does not
     * re-render or update the month label itself; renderOverview sets the label from selectedMonth
     * when it next runs.
     */
    public final void shiftMonth(boolean forward) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.selectedMonth);
        if (forward) {
            // Field 2 is Calendar.MONTH. Calendar.add caps the day at the new month's length, so a
            // selectedMonth on the 31st of a month moves to the last day of a shorter following
            // month, for example the 28th or 30th.
            calendar.add(2, 1);
        } else {
            calendar.add(2, -1);
        }
        Date time = calendar.getTime();
        this.selectedMonth = time;
        getDashboardViewModel().fetchDashboardResponse(this.selectedMonth);
    }
}
