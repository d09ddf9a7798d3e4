/*
 * The monthly expense report screen. onCreate wires the tabbed pager, the month switcher's buttons
 * and two view model observers: selectedDate sets the month label, and reportResult goes to
 * ExpenseReportActivityObserver. The menu's download item opens DownloadReportDialogFragment with
 * a ReportTypeSelectionHandler as its listener. downloadReport, also reached from the permission
 * callback, turns the selected month into a date range and launches the download in the view
 * model's scope.
 */
package com.pelvonor.quatedex.expensereport.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel;

import java.util.Calendar;
import java.util.Date;

import admin.injection.DispatchClickListener;
import app.analytics.SupportEventTracker;
import app.attachment.ui.ViewClickListener;
import app.binding.ReportOverviewBinding;
import app.expensereport.ui.DownloadReportDialogFragment;
import app.expensereport.ui.ExpenseReportActivityObserver;
import app.expensereport.ui.HiltActivityBase;
import app.expensereport.ui.ReportPagerAdapter;
import app.expensereport.ui.ReportTypeSelectionHandler;
import app.expensereport.vendor.DownloadReportContinuationKt;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

/**
 * The monthly expense report: tabs for categories, vendors, non-vendors and items under a month
 * switcher, and a sheet that downloads the chosen report for the month.
 */
public final class ExpenseReportActivity extends HiltActivityBase {
    public static final String KEY_SOURCE = "KEY_SOURCE";

    public ReportOverviewBinding binding;
    public DownloadReportDialogFragment downloadSheet;
    /**
     * Created on the first getViewModel() call and kept in this activity's ViewModelStore, so the
     * same instance returns after a configuration change.
     */
    private final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExpenseReportViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    /** Opens the report; source names the screen it was opened from ("expense", "dashboard"). */
    public static Intent createIntent(Context context, String source) {
        // The extra is read again in both analytics calls; without it they receive null.
        return new Intent(context, ExpenseReportActivity.class).putExtra(KEY_SOURCE, source);
    }

    public final ExpenseReportViewModel getViewModel() {
        return (ExpenseReportViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReportOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar, getString(R.string.title_expense_report), true);
        binding.pager.setAdapter(new ReportPagerAdapter(this));
        // ExpenseReportActivityObserver serves here as the tab title strategy and at reportResult
        // as the observer; its second argument differs between the two uses.
        new TabLayoutMediator(binding.tabs, binding.pager, new ExpenseReportActivityObserver(this, 0)).attach();
        binding.monthSwitcher.previousButton.setOnClickListener(new ViewClickListener(this));
        binding.monthSwitcher.nextButton.setOnClickListener(new DispatchClickListener(this));
        getViewModel().selectedDate.observe(this, date -> binding.monthSwitcher.monthLabel.setText(AppUtils.formatDateWithPattern(date, "MMM yyyy")));
        getViewModel().reportResult.observe(this, new ExpenseReportActivityObserver(this, 1));
        // The last argument is "false" for opening the report; downloadReport sends "true"
        // together with the chosen type.
        SupportEventTracker.INSTANCE.trackReportsViewed(this, getIntent().getStringExtra(KEY_SOURCE), "expense", null, "false");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.expense_report_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_download) {
            return super.onOptionsItemSelected(item);
        }
        DownloadReportDialogFragment sheet = new DownloadReportDialogFragment();
        sheet.listener = new ReportTypeSelectionHandler(this);
        // Each tap builds a new sheet, and the field holds the latest one.
        downloadSheet = sheet;
        sheet.show(getSupportFragmentManager(), "DownloadReportDialogFragment");
        return true;
    }

    /**
     * Downloads the chosen report type for the selected month, from its first day to its last; the
     * result reaches ExpenseReportActivityObserver through reportResult.
     */
    public final void downloadReport(boolean emailCopy) {
        ExpenseReportViewModel model = getViewModel();
        // Starts from now, so without a selected date the current month is used.
        Calendar month = Calendar.getInstance();
        Date selected = model.selectedDate.getValue();
        if (selected != null) {
            month.setTime(selected);
        }
        // The day is set to 1 first, so getActualMaximum reads the selected month's length. A
        // February in a leap year gives days 1 to 29; a 30-day month gives 1 to 30.
        month.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = AppUtils.formatIsoDate(month.getTime());
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endDate = AppUtils.formatIsoDate(month.getTime());
        // The type is sent as the enum constant's name.
        String type = model.reportType.name();
        SupportEventTracker.INSTANCE.trackReportsViewed(this, getIntent().getStringExtra(KEY_SOURCE), "expense", type, "true");
        // Set synchronously on the main thread before the launch, so observers see the loading
        // state before any result.
        model.reportResultState.setValue(new ResponseWrapper.Loading<>(null, 1));
        // viewModelScope keeps the download running across configuration changes and cancels it
        // when the model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> DownloadReportContinuationKt.downloadReport(model, startDate, endDate, type, emailCopy, c));
    }

    /** The storage permission asked for a download (request 221): granted, the download starts. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check skips an empty result array, such as from an interrupted request. Only
        // the last entry is checked, and 0 is PackageManager.PERMISSION_GRANTED. A download
        // started this way sends no e-mail copy.
        if (requestCode == 221 && grantResults.length > 0 && grantResults[grantResults.length - 1] == 0) {
            downloadReport(false);
        }
    }
}
