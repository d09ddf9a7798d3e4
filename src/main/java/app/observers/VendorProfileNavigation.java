/*
 * A no-argument Kotlin function that opens the vendor profile screen for one vendor, starting it
 * from the vendor search fragment, and returns Unit.
 */
package app.observers;

import android.content.Context;
import android.content.Intent;

import com.pelvonor.quatedex.vendorprofile.ui.VendorProfileActivity;

import java.util.Objects;

import app.sales.VendorOverview;
import app.util2.NullChecks;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class VendorProfileNavigation extends Lambda implements Function0 {
    public final SearchVendorFragment fragment;
    public final VendorOverview vendorIdHolder;

    public VendorProfileNavigation(VendorOverview vendorOverview, SearchVendorFragment searchVendorFragment) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.vendorIdHolder = vendorOverview;
        this.fragment = searchVendorFragment;
    }

    // Opens the vendor's profile; vendors without an id are ignored.
    @Override
    public final Object invoke() {
        Number id = vendorIdHolder.getId();
        if (id != null) {
            SearchVendorFragment fragment2 = fragment;
            // The id may be any Number and is sent as a long, so an Integer id of 42 arrives as
            // 42L and must be read with getLongExtra.
            long longValue = id.longValue();
            VendorProfileActivity.Companion companion = VendorProfileActivity.Companion;
            // requireContext throws if the fragment is no longer attached when the function runs.
            Context requireContext = fragment2.requireContext();
            NullChecks.checkNotNullMessage(requireContext, "requireContext()");
            Objects.requireNonNull(companion);
            NullChecks.checkParameterNotNull(requireContext, "context");
            Intent intent = new Intent(requireContext, VendorProfileActivity.class);
            intent.putExtra("KEY_VENDOR_ID", longValue);
            fragment2.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
