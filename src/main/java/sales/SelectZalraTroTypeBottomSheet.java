/*
 * Bottom sheet that lets the user choose which kind of sales entry to create. onCreateView
 * inflates the layout and builds the binding from three required child views. onViewCreated then
 * wires the close button and the two choice rows. Clicks reach SheetClickListener or
 * ClickDispatcher, and a choice is handed to the listener field, for example ZalraTroTypeSelector.
 */
package sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.baseui.binding.AppBarBinding;
import app.binding.LinearContainerBinding;
import app.clicklisteners.ClickDispatcher;
import base.BaseBottomSheet;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.sales.ui.SalesType;

import kotlin.jvm.internal.Intrinsics;

public final class SelectZalraTroTypeBottomSheet extends BaseBottomSheet {

    public static final int DEFAULT_CODE = 0;

    /**
     * Set only in onCreateView; onViewCreated throws if it is still unset.
     */
    public LinearContainerBinding binding;
    /**
     * No code shown here assigns it; while it is null, a wholesale click does nothing.
     */
    public SalesTypeListener listener;

    public interface SalesTypeListener {
        void onSalesTypeSelected(SalesType salesType);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, so the sheet framework can place the returned
        // root itself.
        View inflate = layoutInflater.inflate(R.layout.select_sales_entry_type_bottom_sheet, viewGroup, false);
        // i always holds the id being looked up, so the exception below names the first view that
        // was missing.
        int i = R.id.layout_toolbar;
        View toolbarView = ViewBindings.findChildViewById(inflate, R.id.layout_toolbar);
        if (toolbarView != null) {
            AppBarBinding bind = AppBarBinding.bind(toolbarView);
            i = R.id.view_retail;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.view_retail);
            if (linearLayout != null) {
                i = R.id.view_wholesale;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.view_wholesale);
                if (linearLayout2 != null) {
                    this.binding = new LinearContainerBinding((LinearLayout) inflate, bind, linearLayout, linearLayout2);
                    Intrinsics.checkNotNullExpressionValue((LinearLayout) inflate, "binding.root");
                    return inflate;
                }
            }
        }
        // Reached when the toolbar, retail row or wholesale row is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LinearContainerBinding linearContainerBinding = this.binding;
        if (linearContainerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Action code 0 makes the close button dismiss the sheet.
        linearContainerBinding.toolbar.closeButton.setOnClickListener(new SheetClickListener(this, 0));
        LinearContainerBinding linearContainerBinding2 = this.binding;
        if (linearContainerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        linearContainerBinding2.toolbar.toolbar.setTitle(getString(R.string.label_create_sales_entry));
        LinearContainerBinding linearContainerBinding3 = this.binding;
        if (linearContainerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This row's clicks go to ClickDispatcher with the sheet, not to SheetClickListener.
        linearContainerBinding3.contentLayout.setOnClickListener(new ClickDispatcher(this));
        LinearContainerBinding linearContainerBinding4 = this.binding;
        if (linearContainerBinding4 != null) {
            // Action code 1 makes this row report WHOLESALE_SALES to the listener.
            linearContainerBinding4.footerLayout.setOnClickListener(new SheetClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
