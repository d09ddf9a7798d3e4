/*
 * Bottom sheet for a single sale entry that loads the entry by id and drives its action buttons.
 * Arguments read in onCreate set entryId and allowEntryOps; onViewCreated shows or hides the
 * action buttons, then, if an id exists, subscribes both observers to view-model live data and
 * starts the fetch. The invoice view model is scoped to this fragment, while the sale entry view
 * model comes from the host activity's store and factory and is shared with it.
 * EntryTypeClickListener and InvoiceSheetClickListener read listener, entry and entryId straight
 * from these fields.
 */
package app.entry;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.attachment.ui.BottomSheetShowListener;
import app.binding.EntryDetailsBottomSheetBinding;
import app.invoice.model.InvoiceUrlResponse;
import app.observers.ResponseDispatcher;
import app.observers.ResponseObserver;
import app.sales.SaleEntryResponse;
import app.util.AppUtils;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class ZalraTroBottomSheet extends HiltBottomSheetBase {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null when the sheet has no arguments; otherwise the KEY_ENTRY_ID value, or -1 when that key
     * is absent.
     */
    public Long entryId;
    public EntrySale entry;
    public ZalraTroListener listener;
    public boolean allowEntryOps = true;
    public EntryDetailsBottomSheetBinding binding;

    public ZalraTroBottomSheet() {
        // The owner producer is this fragment, so the invoice view model lives in the sheet's own
        // store; the null factory falls back to the fragment's default factory, which
        // HiltBottomSheetBase wraps.
        this.invoiceViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GenerateInvoiceViewModel.class), new ViewModelStoreOwnerProvider(new OwnerFragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);
        // Store and factory both come from the host activity, so this is the same view model
        // instance the activity gets, created only on the first getValue.
        this.zalraTroViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ZalraTroViewModel.class), new ActivityViewModelStoreProvider(this), this::getDefaultViewModelCreationExtras, new ActivityDefaultFactoryProvider(this));
        // Lazy adapter; ItemSubjectFactory builds it on the first getItems call.
        this.items$delegate = LazyKt.lazy(ItemSubjectFactory.instance);

        // Observers are built once per sheet and reused across view lifecycles.
        this.zalraTroObserver = new ResponseDispatcher(this);
        this.invoiceObserver = new ResponseObserver(this);
    }

    public final Lazy invoiceViewModel;
    public final Lazy zalraTroViewModel;
    public final Lazy items$delegate;
    public final GroupAdapter<GroupieViewHolder> getItems() {
        return (GroupAdapter) this.items$delegate.getValue();
    }

    public final Observer<ResponseWrapper<SaleEntryResponse>> zalraTroObserver;
    public final Observer<ResponseWrapper<InvoiceUrlResponse>> invoiceObserver;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle arguments = this.getArguments();
        Long value;
        if (arguments != null) {
            // Example: arguments without KEY_ENTRY_ID give -1L, a non-null id, so onViewCreated
            // still observes and calls getSaleEntry(-1).
            value = arguments.getLong("KEY_ENTRY_ID", -1L);
        }
        else {
            value = null;
        }
        this.entryId = value;
        final Bundle arguments2 = ZalraTroBottomSheet.this.getArguments();
        boolean allowEntryOps = true;
        // getBoolean defaults to false when the key is missing, so only a null Bundle keeps
        // allowEntryOps at true.
        final Boolean value2 = (arguments2 == null) ? null : Boolean.valueOf(arguments2.getBoolean("KEY_ALLOW_ENTRY_OPS"));
        if (value2 != null) {
            allowEntryOps = value2;
        }
        this.allowEntryOps = allowEntryOps;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EntryDetailsBottomSheetBinding inflate = EntryDetailsBottomSheetBinding.inflate(inflater, container, false);
        // Kept for onViewCreated, where every binding access throws IllegalStateException if this
        // was never set.
        this.binding = inflate;
        ConstraintLayout root = inflate.rootView;
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // With entry ops allowed, the button container and edit invoice button are made visible;
        // otherwise both are hidden and the content layout's bottom padding is replaced.
        if (this.allowEntryOps) {
            final EntryDetailsBottomSheetBinding binding = this.binding;
            if (binding != null) {
                AppUtils.showView(binding.btnContainer);
                EntryDetailsBottomSheetBinding binding2 = this.binding;
                if (binding2 != null) {
                    AppUtils.showView(binding2.editInvoiceButton);
                }
                else {
                    throw new IllegalStateException("lateinit property binding has not been initialized");
                }
            }
            else {
                throw new IllegalStateException("lateinit property binding has not been initialized");
            }
        }
        else {
            final EntryDetailsBottomSheetBinding binding3 = this.binding;
            if (binding3 != null) {
                final ViewGroup viewGroup = binding3.contentLayout;
                AppUtils.hideView(binding3.btnContainer);
                EntryDetailsBottomSheetBinding binding4 = this.binding;
                if (binding4 != null) {
                    AppUtils.hideView(binding4.editInvoiceButton);
                    EntryDetailsBottomSheetBinding binding5 = this.binding;
                    if (binding5 != null) {
                        // Left, top and right padding are kept; only the bottom becomes
                        // keyline_dimen_24 in pixels, or 0 if resources are null.
                        final int paddingLeft = viewGroup.getPaddingLeft();
                        final EntryDetailsBottomSheetBinding binding6 = this.binding;
                        if (binding6 != null) {
                            final int paddingTop = binding6.contentLayout.getPaddingTop();
                            final EntryDetailsBottomSheetBinding binding7 = this.binding;
                            if (binding7 != null) {
                                final int paddingRight = binding7.contentLayout.getPaddingRight();
                                final Context context = this.requireContext();
                                final Resources resources = context.getResources();
                                int dimensionPixelOffset;
                                if (resources == null) {
                                    dimensionPixelOffset = 0;
                                }
                                else {
                                    dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_24);
                                }
                                viewGroup.setPadding(paddingLeft, paddingTop, paddingRight, dimensionPixelOffset);
                            }
                            else {
                                throw new IllegalStateException("lateinit property binding has not been initialized");
                            }
                        }
                        else {
                            throw new IllegalStateException("lateinit property binding has not been initialized");
                        }
                    }
                    else {
                        throw new IllegalStateException("lateinit property binding has not been initialized");
                    }
                }
                else {
                    throw new IllegalStateException("lateinit property binding has not been initialized");
                }
            }
            else {
                throw new IllegalStateException("lateinit property binding has not been initialized");
            }
        }
        // Both observers are registered before getSaleEntry runs and are tied to the view
        // lifecycle, so they detach when the view is destroyed and are added again for a new view.
        if (this.entryId != null) {
            ((ZalraTroViewModel) this.zalraTroViewModel.getValue()).saleEntryLiveData.observe(this.getViewLifecycleOwner(), this.zalraTroObserver);
            ((GenerateInvoiceViewModel) this.invoiceViewModel.getValue()).getSalesInvoiceUrlLiveData().observe(this.getViewLifecycleOwner(), this.invoiceObserver);
            final ZalraTroViewModel viewModel = (ZalraTroViewModel) this.zalraTroViewModel.getValue();
            final Long entryId = this.entryId;
            viewModel.getSaleEntry(entryId);
        }
        // A show listener is set only when getDialog is non-null; with no dialog, for example when
        // the sheet is shown as a plain fragment, none is set.
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(new BottomSheetShowListener(23));
        }
    }

    /**
     * Callbacks the host implements: onEntryTypeSelected receives the entry's sale type, possibly
     * null, and onDismissed fires after action 0 of InvoiceSheetClickListener dismisses the sheet.
     */
    public interface ZalraTroListener {
        void onEntryTypeSelected(final EntrySale.SaleEntryType saleType);

        void onDismissed();
    }
}
