/*
 * Builds the monthly sales report screen. onCreate inflates the binding and fills a three-page
 * pager that TabLayoutMediator ties to the tabs. It also wires the month switcher buttons and
 * observes the view model's selected month and download result. The menu's download item opens
 * DownloadReportDialog, whose ReportTypeSelectionListener callback leads to startDownload.
 * startDownload logs the download and asks the view model for the spreadsheet. A storage
 * permission granted later runs startDownload again.
 */
package com.pelvonor.quatedex.salesreport.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel;

import app.analytics.SupportEventTracker;
import app.binding.ReportOverviewBinding;
import app.business.model.UserConfig;
import app.error.UserSessionPrefs;
import app.observers.ResponseDispatcher;
import app.receivable.CustomerListFragment;
import app.receivable.DownloadReportDialog;
import app.receivable.HiltActivityBase;
import app.receivable.ItemListFragment;
import app.receivable.ReportListFragment;
import app.receivable.ReportTypeSelectionListener;
import app.receivable.SalesReportTabListener;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The monthly sales report: a month switcher over three tabs (items, salespersons, customers) and
 * a download of one report as a spreadsheet.
 */
public final class SalesReportActivity extends HiltActivityBase {

    /**
     * Assigned at the start of onCreate and null before it, so nothing may read it earlier.
     */
    public ReportOverviewBinding binding;

    /** Read by the month switcher: the sales start month is the first one that can be shown. */
    public UserConfig userConfig;

    public DownloadReportDialog downloadDialog;

    /**
     * Resolved on the first getValue against this activity's ViewModelStore, so the same view
     * model outlives configuration changes.
     */
    public final Lazy salesReportViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SalesReportViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    /**
     * The source stored here is read back in onCreate and in startDownload and passed to the
     * reports-viewed tracking.
     */
    public static Intent createIntent(Context context, String source) {
        return new Intent(context, SalesReportActivity.class).putExtra("KEY_SOURCE", source);
    }

    public final SalesReportViewModel getViewModel() {
        return (SalesReportViewModel) salesReportViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ReportOverviewBinding.inflate(getLayoutInflater())).getRoot());
        setupToolbar(binding.toolbar, getString(R.string.title_sales_report), true);
        // Loaded before any listener or observer is attached, so the month switcher can read it as
        // soon as it runs.
        userConfig = UserSessionPrefs.getUserConfig(this);
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives ItemListFragment and position 1 ReportListFragment. Because
                // getItemCount is 3, only position 2 reaches CustomerListFragment.
                return position == 0 ? new ItemListFragment() : position == 1 ? new ReportListFragment() : new CustomerListFragment();
            }

            @Override
            public int getItemCount() {
                // Must stay equal to the number of createFragment branches and tabs.
                return 3;
            }
        });
        // attach needs the pager's adapter already set, so this line has to follow setAdapter.
        new TabLayoutMediator(binding.tabs, binding.pager, new SalesReportTabListener(this, 0)).attach();
        binding.monthSwitcher.previousButton.setOnClickListener(new app.carousel.ClickDispatcher(this));
        binding.monthSwitcher.nextButton.setOnClickListener(new app.clicklisteners.ClickDispatcher(this));
        // selectedDate starts at the current date, so this observer receives a value as soon as
        // the activity starts.
        getViewModel().selectedDate.observe(this, new ResponseDispatcher(this));
        getViewModel().downloadReportResult.observe(this, new SalesReportTabListener(this, 1));
        // An open is logged with a null report type and "false", while startDownload logs the
        // picked type with "true".
        SupportEventTracker.INSTANCE.trackReportsViewed(this, getIntent().getStringExtra("KEY_SOURCE"), "sales", null, "false");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sales_report_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // Each tap builds a new dialog and overwrites the stored reference.
            downloadDialog = new DownloadReportDialog();
            downloadDialog.callback = new ReportTypeSelectionListener(this);
            downloadDialog.show(getSupportFragmentManager(), "DownloadReportDialog");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Downloads the report type the sheet stored in the view model. */
    public final void startDownload(boolean allowEmailAttachment) {
        // reportType must already be set in the view model before this runs; a null value throws
        // here on name().
        SupportEventTracker.INSTANCE.trackReportsViewed(this, getIntent().getStringExtra("KEY_SOURCE"), "sales", getViewModel().reportType.name(), "true");
        getViewModel().downloadReport(allowEmailAttachment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 221 is the storage permission the download sheet asked for.
        if (requestCode == 221 && grantResults.length > 0 && grantResults[grantResults.length - 1] == 0) {
            // Only the last grant result is checked, and 0 is PackageManager.PERMISSION_GRANTED.
            // The retry passes false, so no e-mail copy is asked for.
            startDownload(false);
        }
    }
}
