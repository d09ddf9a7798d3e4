/*
 * Opens the add-sales-payment screen. Companion.buildIntent packs a source string and an optional
 * customer id and name. onCreate logs an analytics event tagged with that source, then places a
 * SalesPaymentFragment2 into R.id.container, passing the customer details only when an id was
 * sent. The source is read from the intent lazily, through the source field.
 */
package com.pelvonor.quatedex.salepayment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kotlin.LazyKt;
import app.baseui.binding.ToolbarBinding;
import app.analytics4.AnalyticsTracker;

import salepayment.ui.GeneratedSalesPaymentActivity;
import salepayment.ui.SalesPaymentFragment2;

import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentTransaction;

public final class SalesPaymentActivity extends GeneratedSalesPaymentActivity {

    public static final SalesPaymentActivity.Companion Companion = new SalesPaymentActivity.Companion(null);

    public ToolbarBinding binding;

    /**
     * Resolved on the first getSource call, which onCreate makes once the launch intent is set; a
     * null intent gives a null source.
     */
    public final Lazy source;

    public SalesPaymentActivity() {
        final class SourceLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Intent intent = SalesPaymentActivity.this.getIntent();
                return intent == null ? null : intent.getStringExtra("KEY_SOURCE");
            }

            public SourceLambda() {
                super(0);
            }
        }
        this.source = LazyKt.lazy(new SourceLambda());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        // Optional customer arguments left to their defaults are passed on as null.
        public static Intent buildIntent$default(SalesPaymentActivity.Companion companion, Context context, String source, Long customerId, String customerName, int defaultsMask) {
            // A mask value of 4 resets customerId and 8 resets customerName, so a mask of 12
            // builds an intent with neither.
            if ((defaultsMask & 4) != 0) {
                customerId = null;
            }
            if ((defaultsMask & 8) != 0) {
                customerName = null;
            }
            return companion.buildIntent(context, source, customerId, customerName);
        }

        public final Intent buildIntent(Context context, String source, Long customerId, String customerName) {
            Intent intent = new Intent(context, SalesPaymentActivity.class);
            intent.putExtra("KEY_SOURCE", source);
            // The name is stored only alongside an id, so a name passed without an id is dropped.
            if (customerId != null) {
                intent.putExtra("KEY_CUSTOMER_ID", customerId.longValue());
                intent.putExtra("KEY_CUSTOMER_NAME", customerName);
            }

            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView((this.binding = ToolbarBinding.inflate(this.getLayoutInflater())).root);
        ToolbarBinding binding = this.binding;
        this.setupToolbar(binding.toolbarBinding.toolbar, this.getString(com.pelvonor.quatedex.R.string.title_add_sales_payment), true);
        AnalyticsTracker.INSTANCE.logEvent(this, "Clicked Add Payment", this.getSource(), "sales", false, false);
        // -1 marks "no customer", matching the default returned when buildIntent put no id.
        long customerId = this.getIntent().getLongExtra("KEY_CUSTOMER_ID", -1L);
        String customerName = this.getIntent().getStringExtra("KEY_CUSTOMER_NAME");
        // With no id, both customer arguments go as null, even if a name extra is present.
        SalesPaymentFragment2 newFragment = customerId != -1L
                ? SalesPaymentFragment2.Companion.newInstance(this.getSource(), Long.valueOf(customerId), customerName)
                : SalesPaymentFragment2.Companion.newInstance(this.getSource(), null, null);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Same tag that AddSalesPaymentAgainstEntryActivity gives its fragment.
        transaction.replace(com.pelvonor.quatedex.R.id.container, newFragment, "SalesPaymentFragment");
        transaction.commit();
    }

    public final String getSource() {
        return (String) this.source.getValue();
    }
}
