/*
 * Runs the kaccha sales-entry flow in fragments stacked over android.R.id.content. onCreate
 * chooses a path from the lazily read source. For "profile", it opens SalesItemsConfigFragment
 * with the items config saved in shared preferences. Otherwise it logs an analytics event and adds
 * a WelnoTiaEntryFragment built from the extras that Companion.createIntent writes. Both fragments
 * go on the back stack, and onBackPressed finishes the activity once a single entry remains. When
 * the config fragment reports a saved config, its listener pops the back stack and pushes the new
 * config into the entry fragment found by tag.
 */
package com.pelvonor.quatedex.welnoTia.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import retail.sales.model.SalesInvoiceConfig;
import retail.sales.model.SalesItemConfig;

import app.util.AppUtils;
import app.analytics4.AnalyticsTracker;
import app.callback.JsonParser;
import app.binding.OnboardingBinding;
import app.invoice.HiltActivityBase;
import app.invoice.WelnoTiaEntryCallback;
import app.invoice.WelnoTiaEntryFragment;
import app.invoice.SalesItemsConfigFragment;

import com.pelvonor.quatedex.common.model.EntrySale;

import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentTransaction;

public final class WelnoTiaEntryActivity extends HiltActivityBase {

    public static final WelnoTiaEntryActivity.Companion Companion = new WelnoTiaEntryActivity.Companion(null);

    /**
     * True only when the source is exactly "profile"; set in onCreate and passed to the config
     * fragment as KEY_IS_EDIT_FIELD_SETTINGS.
     */
    public boolean isProfileFlow;

    public final Lazy source;

    /**
     * Null only when the intent is null; a missing extra gives false.
     */
    public final Lazy isEditFlow;

    /**
     * A missing extra gives -1, not null, so whenever there is an intent, onCreate puts
     * KEY_SALE_ENTRY_ID into the fragment arguments, possibly as -1.
     */
    public final Lazy saleEntryId;

    public WelnoTiaEntryActivity() {
        final class SourceLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Intent intent = WelnoTiaEntryActivity.this.getIntent();
                return intent == null ? null : intent.getStringExtra("KEY_SOURCE");
            }

            public SourceLambda() {
                super(0);
            }
        }
        // Each of the three lambdas reads getIntent only when invoked, and nothing in the
        // constructor requests their values; onCreate is where they are first read.
        this.source = AppUtils.createLazy(new SourceLambda());
        final class IsEditFlowLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Intent intent = WelnoTiaEntryActivity.this.getIntent();
                return intent == null ? null : Boolean.valueOf(intent.getBooleanExtra("KEY_IS_EDIT_FLOW", false));
            }

            public IsEditFlowLambda() {
                super(0);
            }
        }
        this.isEditFlow = AppUtils.createLazy(new IsEditFlowLambda());
        final class SaleEntryIdLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Intent intent = WelnoTiaEntryActivity.this.getIntent();
                return intent == null ? null : Long.valueOf(intent.getLongExtra("KEY_SALE_ENTRY_ID", -1L));
            }

            public SaleEntryIdLambda() {
                super(0);
            }
        }
        this.saleEntryId = AppUtils.createLazy(new SaleEntryIdLambda());
    }

    /**
     * Back pops the back stack only while it holds more than 1 entry; otherwise the whole
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        // With only the entry fragment, or only the config screen in the profile flow, the count
        // is 1 and back finishes; with the config screen over the entry fragment, the count is 2
        // and back returns to the entry.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            this.getSupportFragmentManager().popBackStack();
        } else {
            this.finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(OnboardingBinding.inflate(this.getLayoutInflater()).root);
        // The comparison is case-sensitive, and a null source takes the entry path.
        this.isProfileFlow = this.getSource() != null && this.getSource().equals("profile");
        if (this.isProfileFlow) {
            // The stored JSON, or null when the key is absent, is parsed into the items config;
            // this path has no invoice config, so null is passed for it.
            SalesItemConfig itemConfig = (SalesItemConfig) JsonParser.fromJson(this.getSharedPreferences("MyPREFERENCES", 0).getString("SALES_ITEM_CONFIG_SETTING", null), SalesItemConfig.class);
            this.showConfigSettings(itemConfig, null);
        } else {
            AnalyticsTracker.INSTANCE.logEntryEvent(this, "Clicked Add New Entry", this.getSource(), "sales", EntrySale.SaleEntryType.KACCHA.toString(), null);
            Long customerId = null;
            // The customer id is taken only when the extra exists; a null here means no customer,
            // and the key is left out of the arguments.
            if (this.getIntent().hasExtra("KEY_CUSTOMER_ID")) {
                customerId = this.getIntent().getLongExtra("KEY_CUSTOMER_ID", -1L);
            }

            String source = this.getSource();
            Boolean isEditFlow = (Boolean) this.isEditFlow.getValue();
            // A null Boolean, which comes from a null intent, counts as not editing.
            boolean editFlow = isEditFlow == null ? false : isEditFlow;
            Long saleEntryId = (Long) this.saleEntryId.getValue();

            // createIntent always writes KEY_CUSTOMER_NAME, possibly as null; a null name is not
            // copied into the arguments.
            String customerName = this.getIntent().getStringExtra("KEY_CUSTOMER_NAME");
            WelnoTiaEntryFragment newFragment = new WelnoTiaEntryFragment();
            Bundle args = new Bundle();
            args.putString("KEY_SOURCE", source);
            args.putBoolean("KEY_IS_EDIT_FLOW", editFlow);
            if (saleEntryId != null) {
                args.putLong("KEY_SALE_ENTRY_ID", saleEntryId);
            }

            if (customerId != null) {
                args.putLong("KEY_CUSTOMER_ID", customerId);
            }

            if (customerName != null) {
                args.putString("KEY_CUSTOMER_NAME", customerName);
            }

            newFragment.setArguments(args);
            newFragment.menuListener = new WelnoTiaEntryCallback(this);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The four animations are enter, exit, pop enter and pop exit, so going back reverses
            // the slide.
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right);
            // The tag must match the findFragmentByTag("WelnoTiaEntryFragment") lookup in the
            // config-saved listener.
            transaction.add(android.R.id.content, newFragment, "WelnoTiaEntryFragment");
            // The first fragment is also put on the back stack, which is why onBackPressed treats
            // a count of 1 as the bottom.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public final String getSource() {
        return (String) this.source.getValue();
    }

    /**
     * Adds the config screen on top of whatever is already in android.R.id.content; either config
     * may be null and goes into the arguments as given.
     */
    public final void showConfigSettings(SalesItemConfig salesItemConfig, SalesInvoiceConfig salesInvoiceConfig) {
        String source = this.getSource();
        boolean isProfileFlow = this.isProfileFlow;
        SalesItemsConfigFragment salesItemsConfigFragment = new SalesItemsConfigFragment();
        Bundle args = new Bundle();
        args.putString("KEY_SOURCE", source);
        args.putParcelable("KEY_SALES_ITEMS_CONFIG", salesItemConfig);
        args.putParcelable("KEY_SALES_INVOICES_CONFIG", salesInvoiceConfig);
        // In the profile flow, the config screen opens as an editor of the field settings.
        args.putBoolean("KEY_IS_EDIT_FIELD_SETTINGS", isProfileFlow);
        salesItemsConfigFragment.setArguments(args);
        salesItemsConfigFragment.listener = new SalesItemsConfigFragment.SalesItemsConfigListener() {
            @Override
            public void onItemsConfigSaved(SalesItemConfig newConfig) {
                // popBackStack() comes before the lookup, so the search runs on the fragment state
                // left after it.
                WelnoTiaEntryActivity.this.getSupportFragmentManager().popBackStack();
                Fragment fragment = WelnoTiaEntryActivity.this.getSupportFragmentManager()
                        .findFragmentByTag("WelnoTiaEntryFragment");
                WelnoTiaEntryFragment entryFragment;
                if (fragment instanceof WelnoTiaEntryFragment) {
                    entryFragment = (WelnoTiaEntryFragment) fragment;
                } else {
                    entryFragment = null;
                }

                // When no entry fragment was added, as in the profile flow, the lookup finds
                // nothing and the saved config is applied nowhere.
                if (entryFragment != null) {
                    entryFragment.applySalesItemsConfig(newConfig, true);
                }

            }
        };
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        transaction.add(android.R.id.content, salesItemsConfigFragment, "SalesItemsConfigSettingsFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        // Set bits of defaultsMask reset the matching optional arguments to null.
        public static Intent createIntent$default(WelnoTiaEntryActivity.Companion companion, Context context, boolean isEditFlow, String source, Long saleEntryId, Long customerId, String customerName, int defaultsMask) {
            // A mask of 24 clears saleEntryId and customerId but keeps customerName; mask bits
            // below 8 have no effect here.
            if ((defaultsMask & 8) != 0) {
                saleEntryId = null;
            }

            if ((defaultsMask & 16) != 0) {
                customerId = null;
            }

            if ((defaultsMask & 32) != 0) {
                customerName = null;
            }

            Intent intent = new Intent(context, WelnoTiaEntryActivity.class);
            intent.putExtra("KEY_IS_EDIT_FLOW", isEditFlow);
            intent.putExtra("KEY_SOURCE", source);
            if (saleEntryId != null) {
                intent.putExtra("KEY_SALE_ENTRY_ID", saleEntryId.longValue());
            }

            if (customerId != null) {
                intent.putExtra("KEY_CUSTOMER_ID", customerId.longValue());
            }

            // The name is written even when null, unlike the two ids, which are put only when
            // present.
            intent.putExtra("KEY_CUSTOMER_NAME", customerName);
            return intent;
        }
    }
}
