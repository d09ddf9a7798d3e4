/*
 * Screen for creating or editing a vendor expense entry, reading and writing the form held by an
 * activity-scoped ExpenseEntryViewModel. onCreateView binds the required sub-views and reads the
 * edit flag. onViewCreated observes the view model's response LiveData and, for a new entry, seeds
 * vendor data from the arguments and calls setupViews, which wires the click handlers and draws
 * every section. Each section has an update method that redraws it from the form, and the
 * discount, charge and payment bottom sheets write back into the form and then call the matching
 * update method. Totals, tax and balance come from the view model through updateTotals, and
 * updateListener is told after the broader redraws.
 */
package app.expense.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.AttachmentEntityType;
import com.pelvonor.quatedex.common.model.DueDateOption;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseItemActivity;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import app.attachment.ui.AdditionalChargeBottomSheet;
import app.attachment.ui.AttachmentUploadFragment;
import app.attachment.ui.DiscountBottomSheet;
import app.attachment.ui.PaymentReceivedSheet;
import app.attachment.ui.TransactionEntryAdapter;
import app.binding.BillSummaryBinding;
import app.binding.EntryInfoCardBinding;
import app.binding.EntryTypeBinding;
import app.binding.NotesCardBinding;
import app.binding.PaymentsSectionBinding;
import app.binding.SaleItemsSectionBinding;
import app.binding.VendorEntryBinding;
import app.attachment.ui.OverviewRowItem;
import app.sales.EntryRequestItem;
import app.sales.ExpenseEntryRequest;
import app.sales.ExpenseEntryResponse;
import app.sales.Payment;
import app.util.AppUtils;
import admin.injection.ListEntry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class VendorEntryFragment extends HiltFragmentBaseAlt {

    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Created in the constructor with the activity's store and factory, so this fragment shares
     * one ExpenseEntryViewModel instance, and its expenseEntryForm, with anything else that asks
     * the same activity for it.
     */
    public final Lazy viewModel;

    /**
     * Read from the KEY_IS_EDIT_FLOW argument in onCreateView. It decides whether onViewCreated
     * calls setupViews, whether the entry type card is shown, and which placeholder the category
     * and due date rows show when they are empty.
     */
    public boolean isEditFlow;

    /**
     * Optional hook, notified through onRefresh at the end of setupViews, updateItems and
     * updateVendorSection. When it is null those redraws simply skip the notification.
     */
    public UpdateListener updateListener;
    /**
     * Assigned only in onCreateView. getBinding does no null check, so every view-touching method
     * must run after onCreateView has completed.
     */
    public VendorEntryBinding binding;
    /**
     * Starts true. onViewCreated clears it in the edit flow or when a vendor id is already in the
     * form, and setupViews then drops the chevron and the click handler on the vendor row.
     */
    public boolean isNavigable;

    /**
     * The colour is resolved on first use through requireContext, so the first getBluePrimaryColor
     * call must happen while the fragment is attached. Later calls reuse the cached int.
     */
    public final Lazy bluePrimary$delegate = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return ContextCompat.getColor(requireContext(), R.color.blue_primary);
        }
    });

    public final Lazy blackPrimary$delegate = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return ContextCompat.getColor(requireContext(), R.color.black_primary);
        }
    });

    /**
     * Each adapter is built once on first access and then reused. The update methods clear and
     * refill it rather than creating a new one.
     */
    public final Lazy itemsAdapter = LazyKt.lazy(ItemsAdapterFactory.INSTANCE);

    public final Lazy chargesAdapter = LazyKt.lazy(ChargesAdapterFactory.INSTANCE);

    public final Lazy paymentsAdapter = LazyKt.lazy(PaymentsAdapterFactory.INSTANCE);

    /**
     * A single observer instance, attached to expenseEntryLiveData in onViewCreated with the view
     * lifecycle owner.
     */
    public final Observer<ResponseWrapper<ExpenseEntryResponse>> responseObserver =
            new ExpenseEntryObserver2(this, 0);

    /**
     * All three launchers are assigned in the constructor and are final, so they exist before the
     * fragment reaches any lifecycle state.
     */
    public final ActivityResultLauncher<Intent> firstResultLauncher;
    public final ActivityResultLauncher<Intent> secondResultLauncher;
    public final ActivityResultLauncher<Intent> selectItemLauncher;

    public interface UpdateListener {
        void onRefresh();
    }

    public VendorEntryFragment() {
        // The view model is lazy: nothing is created until getViewModel is first called, and that
        // call needs the fragment attached, because both providers call requireActivity.
        this.viewModel =
                FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(ExpenseEntryViewModel.class),
                        new ActivityViewModelStoreProvider(this),
                        this::getDefaultViewModelCreationExtras,
                        new ActivityProvider(this));
        this.isNavigable = true;
        // registerForActivityResult is called during construction because the AndroidX result API
        // requires registration before the fragment is created. Registering later, for example
        // from a click handler, throws.
        ActivityResultLauncher<Intent> registerForActivityResult =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ExpenseActivityResultListener(this, 0));
        this.firstResultLauncher = registerForActivityResult;
        // Same contract as the other two launchers, but its result callback is an
        // ExpenseEntryObserver2 with selector 1.
        ActivityResultLauncher<Intent> registerForActivityResult2 =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ExpenseEntryObserver2(this, 1));
        this.secondResultLauncher = registerForActivityResult2;
        ActivityResultLauncher<Intent> registerForActivityResult3 =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ExpenseActivityResultListener(this, 1));
        // selectItemLauncher is the launcher that openSelectExpenseItems starts.
        this.selectItemLauncher = registerForActivityResult3;
    }

    private VendorEntryBinding getBinding() {
        return this.binding;
    }

    public final int getBluePrimaryColor() {
        // Reading the Lazy value forces the colour lookup on first use and unboxes the cached
        // Integer afterwards.
        return ((Number) this.bluePrimary$delegate.getValue()).intValue();
    }

    public final int getBlackPrimaryColor() {
        return ((Number) this.blackPrimary$delegate.getValue()).intValue();
    }

    public final GroupAdapter<GroupieViewHolder> getChargesAdapter() {
        return (GroupAdapter) this.chargesAdapter.getValue();
    }

    public final GroupAdapter<GroupieViewHolder> getItemsAdapter() {
        return (GroupAdapter) this.itemsAdapter.getValue();
    }

    public final GroupAdapter<GroupieViewHolder> getPaymentsAdapter() {
        return (GroupAdapter) this.paymentsAdapter.getValue();
    }

    public final ExpenseEntryViewModel getViewModel() {
        return (ExpenseEntryViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View viewInflate = inflater.inflate(R.layout.fragment_add_edit_vendor_entry, container, false);
        // i always holds the ID currently being looked up, so if a lookup fails the error message
        // after the nested checks names exactly that view.
        int i = R.id.view_add_edit_item;
        View viewFindRequiredView = ViewBindings.findChildViewById(viewInflate, R.id.view_add_edit_item);
        if (viewFindRequiredView != null) {
            SaleItemsSectionBinding saleItemsSectionBindingBind = SaleItemsSectionBinding.bind(viewFindRequiredView);
            i = R.id.view_attachments_upload;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.view_attachments_upload);
            if (frameLayout != null) {
                i = R.id.view_basic_info;
                View viewFindRequiredView2 = ViewBindings.findChildViewById(viewInflate, R.id.view_basic_info);
                if (viewFindRequiredView2 != null) {
                    EntryInfoCardBinding entryInfoCardBindingBind = EntryInfoCardBinding.bind(viewFindRequiredView2);
                    i = R.id.view_bill_total;
                    View viewFindRequiredView3 = ViewBindings.findChildViewById(viewInflate, R.id.view_bill_total);
                    if (viewFindRequiredView3 != null) {
                        BillSummaryBinding billSummaryBindingBind = BillSummaryBinding.bind(viewFindRequiredView3);
                        i = R.id.view_entry_type;
                        View viewFindRequiredView4 = ViewBindings.findChildViewById(viewInflate, R.id.view_entry_type);
                        if (viewFindRequiredView4 != null) {
                            EntryTypeBinding entryTypeBindingBind = EntryTypeBinding.bind(viewFindRequiredView4);
                            i = R.id.view_notes;
                            View viewFindRequiredView5 = ViewBindings.findChildViewById(viewInflate, R.id.view_notes);
                            if (viewFindRequiredView5 != null) {
                                NotesCardBinding notesCardBindingBind = NotesCardBinding.bind(viewFindRequiredView5);
                                i = R.id.view_received_payments;
                                View viewFindRequiredView6 = ViewBindings.findChildViewById(viewInflate, R.id.view_received_payments);
                                if (viewFindRequiredView6 != null) {
                                    PaymentsSectionBinding paymentsSectionBindingBind = PaymentsSectionBinding.bind(viewFindRequiredView6);
                                    // The inflated root is a NestedScrollView, and it is passed
                                    // twice because the binding keeps it both as root and as the
                                    // scroll view.
                                    NestedScrollView nestedScrollView = (NestedScrollView) viewInflate;
                                    this.binding = new VendorEntryBinding(nestedScrollView, nestedScrollView, saleItemsSectionBindingBind, frameLayout, entryInfoCardBindingBind, billSummaryBindingBind, entryTypeBindingBind, notesCardBindingBind, paymentsSectionBindingBind);
                                    Bundle arguments = getArguments();
                                    // Without arguments, or without the key, the screen behaves as
                                    // a new entry.
                                    this.isEditFlow = arguments != null ? arguments.getBoolean("KEY_IS_EDIT_FLOW") : false;
                                    VendorEntryBinding binding = getBinding();
                                    // This returns the same view that was inflated, now wrapped by
                                    // the binding.
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the findChildViewById calls returned null. For example, a
        // missing view_notes produces the resource name of R.id.view_notes in the message.
        String stringPlus =
                "Missing required view with ID: "
                        .concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(stringPlus);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Observing with the view lifecycle owner ties the subscription to this view, so it ends
        // when the view is destroyed, and a recreated view does not leave an extra observer
        // behind.
        getViewModel().expenseEntryLiveData.observe(getViewLifecycleOwner(), this.responseObserver);
        if (!this.isEditFlow) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // -1 is the sentinel for "no vendor id passed". Any other value, including 0, is
                // written into the form.
                long j = arguments.getLong("KEY_VENDOR_ID", -1L);
                if (j != -1) {
                    getViewModel().expenseEntryForm.setVendorId(j);
                }
            }
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                // The vendor name is copied only when present, so a missing name leaves whatever
                // the shared form already holds.
                String string = arguments2.getString("KEY_VENDOR_NAME");
                if (string != null) {
                    ExpenseEntryRequest expenseEntryRequest = getViewModel().expenseEntryForm;
                    expenseEntryRequest.vendorName = string;
                }
            }
            // A vendor id already present, whether from the arguments or left in the shared form,
            // locks the vendor row so it cannot be changed from this screen.
            if (getViewModel().expenseEntryForm.getVendorId() != null) {
                this.isNavigable = false;
            }
            // For a new entry the views are drawn here, right after the form has been seeded, so
            // the first draw already shows the passed vendor.
            setupViews();
            return;
        }
        // In the edit flow the vendor row is locked and setupViews is not called from this method.
        this.isNavigable = false;
    }

    public final void setupViews() {
        // The entry type card is shown only when editing; new entries hide it.
        if (this.isEditFlow) {
            VendorEntryBinding binding = getBinding();
            AppUtils.showView(binding.entryTypeCard.root);
            VendorEntryBinding binding2 = getBinding();
            binding2.entryTypeCard.valueText.setText(getText(R.string.label_vendor_entry));
        } else {
            VendorEntryBinding binding3 = getBinding();
            AppUtils.hideView(binding3.entryTypeCard.root);
        }
        // An empty date is filled with the current moment in ISO form before display, so the date
        // row and the due date math below always have an entry date to work with.
        if (TextUtils.isEmpty(getViewModel().expenseEntryForm.getDate())) {
            ExpenseEntryRequest expenseEntryRequest = getViewModel().expenseEntryForm;
            Date time = Calendar.getInstance().getTime();
            expenseEntryRequest.setDate(AppUtils.formatIsoDate(time));
        }
        VendorEntryBinding binding4 = getBinding();
        TextView textView = binding4.entryInfoCard.entryDateValue;
        Date dateAsDate = getViewModel().expenseEntryForm.getDateAsDate();
        // If the stored date cannot be turned into a Date, the row shows no text rather than
        // failing.
        textView.setText(dateAsDate == null ? null : AppUtils.formatDateShort(dateAsDate));
        VendorEntryBinding binding5 = getBinding();
        binding5.entryInfoCard.customerVendorLabel.setText(getString(R.string.label_vendor));
        VendorEntryBinding binding6 = getBinding();
        binding6.entryInfoCard.customerVendorValue.setText(getString(R.string.label_add));
        VendorEntryBinding binding7 = getBinding();
        binding7.entryInfoCard.customerVendorValue.setTextColor(getBluePrimaryColor());
        VendorEntryBinding binding8 = getBinding();
        binding8.entryInfoCard.salespersonCategoryLabel.setText(getString(R.string.label_expense_category));
        VendorEntryBinding binding9 = getBinding();
        binding9.entryInfoCard.salespersonCategoryValue.setText(getString(R.string.label_add));
        VendorEntryBinding binding10 = getBinding();
        binding10.entryInfoCard.salespersonCategoryValue.setTextColor(getBluePrimaryColor());
        VendorEntryBinding binding11 = getBinding();
        binding11.entryInfoCard.entryDateGroup.setOnClickListener(new ExpenseClickListener(this, 0));
        // Only a navigable screen gets the chevron and the click handler. Otherwise the icon is
        // cleared and the vendor row ignores taps.
        if (this.isNavigable) {
            VendorEntryBinding binding12 = getBinding();
            ImageView imageView = binding12.entryInfoCard.selectCustomerVendorIcon;
            Context contextRequireContext = requireContext();
            imageView.setImageDrawable(ContextCompat.getDrawable(contextRequireContext, R.drawable.ic_chevron_right));
            VendorEntryBinding binding13 = getBinding();
            binding13.entryInfoCard.customerVendorGroup.setOnClickListener(new VendorClickListener(this, 0));
        } else {
            VendorEntryBinding binding14 = getBinding();
            binding14.entryInfoCard.selectCustomerVendorIcon.setImageDrawable(null);
        }
        VendorEntryBinding binding15 = getBinding();
        binding15.entryInfoCard.salespersonCategoryGroup.setOnClickListener(
                new ExpenseClickListener(this, 1));
        VendorEntryBinding binding16 = getBinding();
        binding16.entryInfoCard.dueDateGroup.setOnClickListener(
                new VendorClickListener(this, 1));
        // updateVendorSection runs before updatePayments because, without a vendor id, it empties
        // the payments list and disables the add button.
        updateVendorSection();
        updateMiscellaneous();
        updateDueDate();
        VendorEntryBinding binding17 = getBinding();
        binding17.itemsSection.addLabelButton.setOnClickListener(new VendorClickListener(this, 4));
        VendorEntryBinding binding18 = getBinding();
        binding18.itemsSection.addItemButton.setOnClickListener(new ExpenseClickListener(this, 6));
        // updateItems runs before updateDiscount and updateCharges. It refreshes totals and may
        // clear a discount larger than the items total, and the later calls then redraw those rows
        // from the resulting form.
        updateItems();
        VendorEntryBinding binding19 = getBinding();
        binding19.billSummary.cbInterstateTransaction.setText(getString(R.string.label_vendor_from_same_state));
        VendorEntryBinding binding20 = getBinding();
        // The checkbox starts from the form's isSameState value. Its change listener is attached
        // further down, after this initial setChecked.
        binding20.billSummary.cbInterstateTransaction.setChecked(getViewModel().expenseEntryForm.isSameState());
        updateDiscount();
        updateCharges();
        VendorEntryBinding binding21 = getBinding();
        binding21.billSummary.btnAddDiscountCharges.setOnClickListener(new ExpenseClickListener(this, 3));
        VendorEntryBinding binding22 = getBinding();
        binding22.billSummary.groupDiscount.setOnClickListener(new VendorClickListener(this, 3));
        VendorEntryBinding binding23 = getBinding();
        binding23.billSummary.groupAdditionalCharges.setOnClickListener(new ExpenseClickListener(this, 4));
        VendorEntryBinding binding24 = getBinding();
        binding24.billSummary.cbInterstateTransaction.setOnCheckedChangeListener(
                new CheckChangeListener(this));
        VendorEntryBinding binding25 = getBinding();
        binding25.billSummary.ivGstInfo.setOnClickListener(new ExpenseClickListener(this, 5));
        VendorEntryBinding binding26 = getBinding();
        TextView textView2 = binding26.paymentsSection.paymentsLabel;
        textView2.setText(getText(R.string.label_payments));
        VendorEntryBinding binding27 = getBinding();
        TextView textView3 = binding27.paymentsSection.balanceLabel;
        textView3.setText(getText(R.string.label_balance_yet_to_pay));
        VendorEntryBinding binding28 = getBinding();
        binding28.paymentsSection.addPaymentButton.setOnClickListener(new VendorClickListener(this, 2));
        updatePayments();
        updateNotes();
        VendorEntryBinding binding29 = getBinding();
        binding29.notesCard.addButton.setOnClickListener(new ExpenseClickListener(this, 2));
        // The attachment section is a child fragment seeded with the form's current attachments
        // and tagged "AttachmentFragment". Its listener feeds changes back to this fragment.
        AttachmentUploadFragment attachmentUploadFragmentNewInstance = AttachmentUploadFragment.newInstance(AttachmentEntityType.VENDOR_ENTRY, getViewModel().expenseEntryForm.getAttachments());
        attachmentUploadFragmentNewInstance.listener = new CategorySelectionListener(this);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransactionBeginTransaction = childFragmentManager.beginTransaction();
        fragmentTransactionBeginTransaction.add(R.id.view_attachments_upload, attachmentUploadFragmentNewInstance, "AttachmentFragment");
        fragmentTransactionBeginTransaction.commit();
        // After the whole screen has been drawn, the optional listener is told once.
        UpdateListener updateListener = this.updateListener;
        if (updateListener != null) {
            updateListener.onRefresh();
        }
    }

    public final void openSelectExpenseItems() {
        // The current selection goes to the selector under KEY_SELECTED_ITEMS. When the form has
        // no items, the extra is left out entirely.
        List<EntryRequestItem> items = getViewModel().expenseEntryForm.getItems();
        ActivityResultLauncher<Intent> selectItemLauncher = this.selectItemLauncher;
        Context context = requireContext();
        Intent intent = new Intent(context, SelectExpenseItemActivity.class);
        if (items != null) {
            intent.putParcelableArrayListExtra("KEY_SELECTED_ITEMS", (ArrayList) items);
        }
        // The result comes back through the ExpenseActivityResultListener registered in the
        // constructor with selector 1.
        selectItemLauncher.launch(intent, null);
    }

    public final void showPaymentSheet(Payment payment) {
        int iIntValue;
        // The cap for the sheet is the net balance truncated to int, plus the edited payment's own
        // amount. For example, a balance of 300.9 with an existing payment of 200 gives 300 + 200
        // = 500, so the edit can keep its amount. A new payment is capped at the balance alone.
        if (payment == null) {
            iIntValue = (int) getViewModel().getNetBalance();
        } else {
            int netBalance = (int) getViewModel().getNetBalance();
            Integer paymentAmount = payment.getAmount();
            iIntValue = netBalance + (paymentAmount == null ? 0 : paymentAmount.intValue());
        }
        // The edit flag is set exactly when an existing payment was passed in, and its date,
        // amount and description pre-fill the sheet.
        boolean z = payment != null;
        String date = payment == null ? null : payment.getDate();
        Integer amount = payment == null ? null : payment.getAmount();
        String description = payment == null ? null : payment.getDescription();
        Integer maxAmount = iIntValue;
        PaymentReceivedSheet paymentReceivedSheetNewInstance = new PaymentReceivedSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_SALES_ENTRY_FLOW", false);
        bundle.putBoolean("KEY_IS_EDIT", z);
        if (date != null) {
            bundle.putString("KEY_DATE", date);
        }
        if (amount != null) {
            bundle.putInt("KEY_AMOUNT", amount);
        }
        // maxAmount is boxed from an int, so it is never null and KEY_MAX_DISCOUNT is always
        // written, here carrying the payment cap.
        if (maxAmount != null) {
            bundle.putInt("KEY_MAX_DISCOUNT", maxAmount);
        }
        // The description is written even when null, and the sheet then reads a null value for it.
        bundle.putString("KEY_DESCRIPTION", description);
        paymentReceivedSheetNewInstance.setArguments(bundle);
        // The listener keeps the original Payment object so that submit or delete can find and
        // replace that same entry in the form's list.
        paymentReceivedSheetNewInstance.listener = new VendorPaymentListener(payment, this);
        paymentReceivedSheetNewInstance.show(
                getChildFragmentManager(), "PaymentReceivedBottomSheet");
    }

    public final void updatePayments() {
        List<Payment> payments = getViewModel().expenseEntryForm.getPayments();
        // A null list and an empty list are treated alike and go to the "no payments" branch at
        // the end.
        if (!(payments == null || payments.isEmpty())) {
            VendorEntryBinding binding = getBinding();
            AppUtils.hideView(binding.paymentsSection.noPaymentLabel);
            VendorEntryBinding binding2 = getBinding();
            AppUtils.showView(binding2.paymentsSection.paymentsGroup);
            VendorEntryBinding binding3 = getBinding();
            binding3.paymentsSection.paymentsList.setHasFixedSize(true);
            VendorEntryBinding binding4 = getBinding();
            binding4.paymentsSection.paymentsList.setAdapter(getPaymentsAdapter());
            VendorEntryBinding binding5 = getBinding();
            TextView textView = binding5.paymentsSection.balanceValue;
            Context context = getContext();
            // The balance text is formatted with the negative flag set whenever getNetBalance is
            // below zero.
            Double dValueOf = Double.valueOf(getViewModel().getNetBalance());
            ExpenseEntryViewModel viewModel = getViewModel();
            textView.setText(
                    AppUtils.formatPaiseAsCurrency(
                            context,
                            dValueOf,
                            viewModel.getNetBalance() < 0.0d));
            // Rows are appended only after clear(), in the form's order.
            getPaymentsAdapter().clear();
            List<Payment> payments2 = getViewModel().expenseEntryForm.getPayments();
            if (payments2 != null) {
                int i = 0;
                // Rows are built from a fresh read of the list. With three payments the adapter
                // receives P0, separator, P1, separator, P2, which is five items.
                for (Object obj : payments2) {
                    int i2 = i + 1;
                    Payment payment = (Payment) obj;
                    getPaymentsAdapter()
                            .add(
                                    new ListEntry(
                                            payment,
                                            new ExpenseEntryCallback(
                                                    this,
                                                    payment)));
                    // size is the zero-based index of the payment just added, because i2 was
                    // already incremented.
                    int size = i2 - 1;
                    List<Payment> payments3 = getViewModel().expenseEntryForm.getPayments();
                    // separator after every row except the last one
                    if (payments3 == null || size != CollectionsKt.getLastIndex(payments3)) {
                        getPaymentsAdapter().add(new OverviewRowItem((Integer) null));
                    }
                    i = i2;
                }
            }
            // This method attached the adapter above, so getAdapter is non-null and the notify
            // branch runs. The setAdapter fallback applies only when the list has no adapter.
            final GroupAdapter<GroupieViewHolder> itemsAdapter = getPaymentsAdapter();
            VendorEntryBinding binding6 = getBinding();
            RecyclerView.Adapter adapter = binding6.paymentsSection.paymentsList.getAdapter();
            Unit unit;
            if (adapter == null) {
                unit = null;
            } else {
                adapter.notifyItemInserted(0);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                VendorEntryBinding binding7 = getBinding();
                binding7.paymentsSection.paymentsList.setAdapter(itemsAdapter);
            }
            return;
        }
        // With no payments, the placeholder label shows and the list group is hidden. Its text
        // comes from updateVendorSection and depends on whether a vendor is chosen.
        VendorEntryBinding binding8 = getBinding();
        AppUtils.showView(binding8.paymentsSection.noPaymentLabel);
        VendorEntryBinding binding9 = getBinding();
        AppUtils.hideView(binding9.paymentsSection.paymentsGroup);
    }

    public final void updateNotes() {
        // A non-empty note is shown and the button reads Edit. An empty or null note hides the
        // group and the button reads Add.
        if (!TextUtils.isEmpty(getViewModel().expenseEntryForm.getNote())) {
            VendorEntryBinding binding = getBinding();
            binding.notesCard.notesDescription.setText(getViewModel().expenseEntryForm.getNote());
            VendorEntryBinding binding2 = getBinding();
            AppUtils.showView(binding2.notesCard.notesGroup);
            VendorEntryBinding binding3 = getBinding();
            binding3.notesCard.addButton.setText(getString(R.string.label_edit));
            return;
        }
        VendorEntryBinding binding4 = getBinding();
        AppUtils.hideView(binding4.notesCard.notesGroup);
        VendorEntryBinding binding5 = getBinding();
        binding5.notesCard.addButton.setText(getString(R.string.label_add));
    }

    public final void updateMiscellaneous() {
        // When the form has no category name, the edit flow shows the miscellaneous label in
        // black, while a new entry shows a blue Add prompt.
        if (TextUtils.isEmpty(getViewModel().expenseEntryForm.categoryName)) {
            VendorEntryBinding binding = getBinding();
            TextView textView = binding.entryInfoCard.salespersonCategoryValue;
            String string;
            if (this.isEditFlow) {
                textView.setTextColor(getBlackPrimaryColor());
                string = getString(R.string.label_miscellaneous);
            } else {
                textView.setTextColor(getBluePrimaryColor());
                string = getString(R.string.label_add);
            }
            textView.setText(string);
            return;
        }
        VendorEntryBinding binding2 = getBinding();
        // A chosen category is shown in black like any other filled value.
        binding2.entryInfoCard.salespersonCategoryValue.setText(getViewModel().expenseEntryForm.categoryName);
        VendorEntryBinding binding3 = getBinding();
        binding3.entryInfoCard.salespersonCategoryValue.setTextColor(getBlackPrimaryColor());
    }

    public final void showDiscountSheet() {
        // The sheet opens in edit mode whenever the form already has a discount, even one of 0.
        boolean z = getViewModel().expenseEntryForm.getDiscount() != null;
        Integer discount = getViewModel().expenseEntryForm.getDiscount();
        String discountDescription = getViewModel().expenseEntryForm.getDiscountDescription();
        // The items total is divided by 100 and truncated toward zero to give the sheet's maximum.
        // For example, 12345.0 becomes 123.
        Integer itemsTotal = (int) (getViewModel().getItemsTotal() / 100);
        DiscountBottomSheet discountBottomSheetNewInstance = new DiscountBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", z);
        if (discount != null) {
            bundle.putInt("KEY_AMOUNT", discount);
        }
        if (itemsTotal != null) {
            bundle.putInt("KEY_MAX_DISCOUNT", itemsTotal);
        }
        bundle.putString("KEY_DESCRIPTION", discountDescription);
        discountBottomSheetNewInstance.setArguments(bundle);
        discountBottomSheetNewInstance.listener = new DiscountBottomSheet.DiscountCallback() {
            @Override
            public void onDiscountApplied(int amount, String description) {
                VendorEntryFragment vendorEntryFragment = VendorEntryFragment.this;
                // The entered amount is stored as it is. updateDiscount then either shows it or,
                // if it is 0 or less, clears it again.
                vendorEntryFragment.getViewModel().expenseEntryForm.setDiscount(Integer.valueOf(amount));
                vendorEntryFragment.getViewModel().expenseEntryForm.setDiscountDescription(description);
                vendorEntryFragment.updateDiscount();
            }

            @Override
            public void onCancel() {
                // Cancelling the sheet removes the discount, whether or not one existed before.
                VendorEntryFragment.this.clearDiscount();
            }
        };
        discountBottomSheetNewInstance.show(getChildFragmentManager(), "DiscountBottomSheet");
    }

    /**
     * Both the amount and its description are reset, the row is hidden, and the totals are
     * recomputed from the view model.
     */
    public final void clearDiscount() {
        getViewModel().expenseEntryForm.setDiscount(null);
        getViewModel().expenseEntryForm.setDiscountDescription(null);
        VendorEntryBinding binding = getBinding();
        AppUtils.hideView(binding.billSummary.groupDiscount);
        updateTotals();
    }

    public final void updateDiscount() {
        // A discount of 0 or less is treated the same as no discount, so entering 0 removes the
        // row.
        if (getViewModel().expenseEntryForm.getDiscount() == null || getViewModel().expenseEntryForm.getDiscount().intValue() <= 0) {
            clearDiscount();
        } else {
            VendorEntryBinding binding = getBinding();
            AppUtils.showView(binding.billSummary.groupDiscount);
            VendorEntryBinding binding2 = getBinding();
            TextView textView = binding2.billSummary.tvValueDiscount;
            Context context = getContext();
            Integer discount = getViewModel().expenseEntryForm.getDiscount();
            // The value is shown negated with the flag set. For example, a discount of 50 is
            // formatted from -50.0.
            textView.setText(
                    AppUtils.formatPaiseAsCurrency(context, discount == null ? null : Double.valueOf((double) discount.intValue() * (-1)), true));
            // Totals are refreshed after the row is drawn so the subtotal, total and balance
            // reflect the new discount.
            updateTotals();
        }
    }

    public final void showAdditionalCharges() {
        // As with the discount, edit mode follows whether a charge already exists. Unlike the
        // discount sheet, no maximum is passed.
        boolean z = getViewModel().expenseEntryForm.getAdditionalCharge() != null;
        Integer additionalCharge = getViewModel().expenseEntryForm.getAdditionalCharge();
        String additionalChargeDescription = getViewModel().expenseEntryForm.getAdditionalChargeDescription();
        AdditionalChargeBottomSheet additionalChargeBottomSheetNewInstance = new AdditionalChargeBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", z);
        if (additionalCharge != null) {
            bundle.putInt("KEY_AMOUNT", additionalCharge);
        }
        bundle.putString("KEY_DESCRIPTION", additionalChargeDescription);
        additionalChargeBottomSheetNewInstance.setArguments(bundle);
        additionalChargeBottomSheetNewInstance.listener =
                new AdditionalChargeBottomSheet.AdditionalChargeListener() {
                    @Override
                    public void onDelete() {
                        // Deleting from the sheet clears the charge and hides its row.
                        VendorEntryFragment.this.clearCharges();
                    }

                    @Override
                    public void onSave(int amount, String description) {
                        VendorEntryFragment.this.getViewModel().expenseEntryForm.setAdditionalCharge(Integer.valueOf(amount));
                        VendorEntryFragment.this.getViewModel().expenseEntryForm.setAdditionalChargeDescription(description);
                        // The saved amount goes through updateCharges, so a value of 0 or less
                        // ends up cleared.
                        VendorEntryFragment.this.updateCharges();
                    }
                };
        additionalChargeBottomSheetNewInstance.show(getChildFragmentManager(), "AdditionalChargesBottomSheet");
    }

    /**
     * Mirrors clearDiscount for the additional charge: reset both fields, hide the row and
     * recompute the totals.
     */
    public final void clearCharges() {
        getViewModel().expenseEntryForm.setAdditionalCharge(null);
        getViewModel().expenseEntryForm.setAdditionalChargeDescription(null);
        VendorEntryBinding binding = getBinding();
        AppUtils.hideView(binding.billSummary.groupAdditionalCharges);
        updateTotals();
    }

    public final void updateCharges() {
        // A null charge or one of 0 or less removes the row. A positive charge is shown as a
        // positive amount.
        if (getViewModel().expenseEntryForm.getAdditionalCharge() == null || getViewModel().expenseEntryForm.getAdditionalCharge().intValue() <= 0) {
            clearCharges();
        } else {
            VendorEntryBinding binding = getBinding();
            AppUtils.showView(binding.billSummary.groupAdditionalCharges);
            VendorEntryBinding binding2 = getBinding();
            TextView textView = binding2.billSummary.tvValueAdditionalCharges;
            Context context = getContext();
            Integer additionalCharge = getViewModel().expenseEntryForm.getAdditionalCharge();
            textView.setText(
                    AppUtils.formatPaiseAsCurrency(
                            context,
                            additionalCharge == null ? null : Double.valueOf(additionalCharge.intValue()),
                            true));
            updateTotals();
        }
    }

    /**
     * Redraws subtotal, total and balance from the view model's computed figures. It does not
     * change the form, so callers update the form first and call this afterwards.
     */
    public final void updateTotals() {
        VendorEntryBinding binding = getBinding();
        TextView textView = binding.billSummary.tvValueSubtotal;
        Context context = getContext();
        // getItemsTotal returns a primitive double, which is boxed here for the formatter.
        Double itemsTotal = getViewModel().getItemsTotal();
        textView.setText(AppUtils.formatPaiseAsCurrency(context, itemsTotal, false));
        VendorEntryBinding binding2 = getBinding();
        binding2.billSummary.tvValueTotal.setText(AppUtils.formatPaiseAsCurrency(getContext(), Double.valueOf(getViewModel().getTotalAmount()), false));
        VendorEntryBinding binding3 = getBinding();
        TextView textView2 = binding3.paymentsSection.balanceValue;
        Context context2 = getContext();
        Double dValueOf = Double.valueOf(getViewModel().getNetBalance());
        ExpenseEntryViewModel viewModel = getViewModel();
        // Same balance formatting as in updatePayments, with the negative flag set when the
        // balance is below zero.
        textView2.setText(AppUtils.formatPaiseAsCurrency(context2, dValueOf, viewModel.getNetBalance() < 0.0d));
    }

    public final void updateItems() {
        List<EntryRequestItem> items = getViewModel().expenseEntryForm.getItems();
        // Null and empty item lists both take the "no items" branch, which shows the placeholder
        // and hides the list.
        if (!(items == null || items.isEmpty())) {
            VendorEntryBinding binding = getBinding();
            AppUtils.hideView(binding.itemsSection.noItemsGroup);
            VendorEntryBinding binding2 = getBinding();
            AppUtils.showView(binding2.itemsSection.itemsRecyclerView);
            VendorEntryBinding binding3 = getBinding();
            binding3.itemsSection.itemsRecyclerView.setHasFixedSize(true);
            VendorEntryBinding binding4 = getBinding();
            binding4.itemsSection.itemsRecyclerView.setAdapter(getItemsAdapter());
            // The adapter is emptied before being refilled, so repeated calls do not duplicate
            // rows.
            getItemsAdapter().clear();
            List<EntryRequestItem> items2 = getViewModel().expenseEntryForm.getItems();
            if (items2 != null) {
                int i = 0;
                for (Object obj : items2) {
                    int i2 = i + 1;
                    EntryRequestItem entryRequestItem = (EntryRequestItem) obj;
                    // Each item row gets its own callback bound to that EntryRequestItem, so a tap
                    // acts on the right item.
                    getItemsAdapter()
                            .add(
                                    new TransactionEntryAdapter(
                                            entryRequestItem,
                                            new ItemQuantitySheetLauncher(
                                                    this,
                                                    entryRequestItem),
                                            true));
                    // size equals the current item's index, so, as with payments, a separator is
                    // added after every item except the last one.
                    int size = i2 - 1;
                    List<EntryRequestItem> items3 = getViewModel().expenseEntryForm.getItems();
                    // separator after every row except the last one
                    if (items3 == null || size != CollectionsKt.getLastIndex(items3)) {
                        getItemsAdapter().add(new OverviewRowItem((Integer) null));
                    }
                    i = i2;
                }
            }
            // As with payments, the adapter was attached just above, so the notify branch runs
            // rather than setAdapter.
            final GroupAdapter<GroupieViewHolder> itemsAdapter = getItemsAdapter();
            VendorEntryBinding binding5 = getBinding();
            RecyclerView.Adapter adapter = binding5.itemsSection.itemsRecyclerView.getAdapter();
            Unit unit;
            if (adapter == null) {
                unit = null;
            } else {
                adapter.notifyItemInserted(0);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                VendorEntryBinding binding6 = getBinding();
                binding6.itemsSection.itemsRecyclerView.setAdapter(itemsAdapter);
            }
        } else {
            VendorEntryBinding binding7 = getBinding();
            AppUtils.showView(binding7.itemsSection.noItemsGroup);
            VendorEntryBinding binding8 = getBinding();
            AppUtils.hideView(binding8.itemsSection.itemsRecyclerView);
        }
        // Totals are refreshed in both branches, so removing the last item also zeroes the
        // subtotal.
        updateTotals();
        List<EntryRequestItem> items4 = getViewModel().expenseEntryForm.getItems();
        // The GST row appears only when there are items. Its info icon is shown only for a tax
        // amount above zero, so a tax of 0.0 shows the row without the icon.
        if (!(items4 == null || items4.isEmpty())) {
            VendorEntryBinding binding9 = getBinding();
            AppUtils.showView(binding9.billSummary.groupGst);
            double taxAmount = getViewModel().getTaxAmount();
            VendorEntryBinding binding10 = getBinding();
            binding10.billSummary.tvValueGst.setText(AppUtils.formatPaiseAsCurrency(getContext(), Double.valueOf(taxAmount), true));
            if (taxAmount <= 0.0d) {
                VendorEntryBinding binding11 = getBinding();
                AppUtils.hideView(binding11.billSummary.ivGstInfo);
            } else {
                VendorEntryBinding binding12 = getBinding();
                AppUtils.showView(binding12.billSummary.ivGstInfo);
            }
        } else {
            VendorEntryBinding binding13 = getBinding();
            AppUtils.hideView(binding13.billSummary.groupGst);
        }
        double itemsTotal = getViewModel().getItemsTotal();
        Integer discount = getViewModel().expenseEntryForm.getDiscount();
        // If the items total has dropped below the stored discount, the discount is cleared. For
        // example, an items total of 0 after removing all items with a discount of 100 leads to
        // clearDiscount and a hidden discount row.
        if (itemsTotal < (discount != null ? discount.intValue() : 0)) {
            clearDiscount();
        }
        // The listener is told after items, totals, GST and the discount check have all been
        // updated.
        UpdateListener updateListener = this.updateListener;
        if (updateListener != null) {
            updateListener.onRefresh();
        }
    }

    public final void updateVendorSection() {
        // Without a vendor name the value is only tinted blue. A set name is shown in black.
        if (TextUtils.isEmpty(getViewModel().expenseEntryForm.vendorName)) {
            VendorEntryBinding binding = getBinding();
            binding.entryInfoCard.customerVendorValue.setTextColor(getBluePrimaryColor());
            getString(R.string.label_add);
        } else {
            VendorEntryBinding binding2 = getBinding();
            binding2.entryInfoCard.customerVendorValue.setText(getViewModel().expenseEntryForm.vendorName);
            VendorEntryBinding binding3 = getBinding();
            binding3.entryInfoCard.customerVendorValue.setTextColor(getBlackPrimaryColor());
        }
        // With no vendor id, payments are turned off: the hint asks for a vendor, the add button
        // is disabled, any existing payments are replaced by an empty list, and the section is
        // redrawn.
        if (getViewModel().expenseEntryForm.getVendorId() == null) {
            VendorEntryBinding binding4 = getBinding();
            binding4.paymentsSection.noPaymentLabel.setText(getString(R.string.label_select_vendor_to_add_payment));
            VendorEntryBinding binding5 = getBinding();
            binding5.paymentsSection.addPaymentButton.setEnabled(false);
            getViewModel().expenseEntryForm.setPayments(new ArrayList<>());
            updatePayments();
        } else {
            // With a vendor chosen, the placeholder reverts to the "no payments" text and adding
            // payments is enabled.
            VendorEntryBinding binding6 = getBinding();
            binding6.paymentsSection.noPaymentLabel.setText(getString(R.string.label_no_payments_added));
            VendorEntryBinding binding7 = getBinding();
            binding7.paymentsSection.addPaymentButton.setEnabled(true);
        }
        UpdateListener updateListener = this.updateListener;
        if (updateListener != null) {
            updateListener.onRefresh();
        }
    }

    public final void updateDueDate() {
        // A stored due date is shown as a day count. An empty one falls through to the Add or No
        // due placeholder at the end.
        if (!TextUtils.isEmpty(getViewModel().expenseEntryForm.getDueDate())) {
            // whole days from the entry date to the due date
            long timeInMillis;
            // Both dates fall back to now when they cannot be parsed, and both are passed through
            // AppUtils.truncateToMinute before subtracting.
            if (!TextUtils.isEmpty(getViewModel().expenseEntryForm.getDate()) && !TextUtils.isEmpty(getViewModel().expenseEntryForm.getDueDate())) {
                Calendar calendarApply = Calendar.getInstance();
                Date dueDateAsDate = getViewModel().expenseEntryForm.getDueDateAsDate();
                calendarApply.setTime(dueDateAsDate == null ? Calendar.getInstance().getTime() : dueDateAsDate);
                Date time = calendarApply.getTime();
                Calendar calendarTruncateToMinute = AppUtils.truncateToMinute(time);
                Calendar entryCalendar = Calendar.getInstance();
                Date dateAsDate = getViewModel().expenseEntryForm.getDateAsDate();
                entryCalendar.setTime(dateAsDate == null ? Calendar.getInstance().getTime() : dateAsDate);
                Date entryTime = entryCalendar.getTime();
                Calendar calendarTruncateToMinute2 = AppUtils.truncateToMinute(entryTime);
                // Dividing by 86400000 gives whole days, truncated toward zero. Three days and
                // five hours later gives 3, and five hours earlier gives 0, not -1.
                timeInMillis =
                        (calendarTruncateToMinute.getTimeInMillis()
                                        - calendarTruncateToMinute2.getTimeInMillis())
                                / 86400000;
            } else {
                timeInMillis = 0L;
            }
            // Only a due date at least one full day before the entry date counts as negative. It
            // resets both the view model's due date option and the form's due date, then shows the
            // blue Add prompt.
            if (timeInMillis < 0) {
                ExpenseEntryViewModel viewModel = getViewModel();
                viewModel.dueDateOption = null;
                getViewModel().expenseEntryForm.setDueDate(null);
                VendorEntryBinding binding2 = getBinding();
                binding2.entryInfoCard.dueDateValue.setText(getString(R.string.label_add));
                VendorEntryBinding binding3 = getBinding();
                binding3.entryInfoCard.dueDateValue.setTextColor(getBluePrimaryColor());
                return;
            }
            VendorEntryBinding binding4 = getBinding();
            TextView textView4 = binding4.entryInfoCard.dueDateValue;
            Resources resources = getResources();
            // The day count is narrowed to int. It selects the plural form of R.plurals.due_date
            // and is also its first format argument, with the short due date as the second
            // argument.
            int i = (int) timeInMillis;
            Object[] objArr = new Object[2];
            objArr[0] = Integer.valueOf(i);
            Date dueDateAsDate = getViewModel().expenseEntryForm.getDueDateAsDate();
            objArr[1] = dueDateAsDate == null ? null : AppUtils.formatDateShort(dueDateAsDate);
            textView4.setText(resources.getQuantityString(R.plurals.due_date, i, objArr));
            VendorEntryBinding binding5 = getBinding();
            binding5.entryInfoCard.dueDateValue.setTextColor(getBlackPrimaryColor());
            return;
        }
        VendorEntryBinding binding6 = getBinding();
        TextView textView5 = binding6.entryInfoCard.dueDateValue;
        String string;
        // An empty due date shows a blue Add for a new entry, unless the view model's option is
        // NO_DUE_DATE. In the edit flow, or with that option, it shows the No due label in black.
        if (!this.isEditFlow && getViewModel().dueDateOption != DueDateOption.NO_DUE_DATE) {
            VendorEntryBinding binding7 = getBinding();
            binding7.entryInfoCard.dueDateValue.setTextColor(getBluePrimaryColor());
            string = getString(R.string.label_add);
        } else {
            VendorEntryBinding binding8 = getBinding();
            binding8.entryInfoCard.dueDateValue.setTextColor(getBlackPrimaryColor());
            string = getString(R.string.label_no_due);
        }
        textView5.setText(string);
    }
}
