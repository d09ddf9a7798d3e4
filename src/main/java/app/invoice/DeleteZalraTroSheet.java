/*
 * Confirmation sheet for deleting one sales entry, driven by its arguments KEY_CUSTOMER_NAME,
 * KEY_DATE, KEY_ENTRY_ID and IS_PAKKA_ENTRY. onCreateView looks up each view by ID and builds the
 * binding, and onViewCreated then calls initView, which needs that binding, fills the name and
 * date, enables the buttons, attaches one observer to live data of two view models and wires the
 * click handlers. The retail view model lives in this fragment's own store, while the sales view
 * model lives in the host activity's store.
 */
package app.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.welnoTia.viewModel.WelnoTiaViewModel;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.CardButtonsBinding;
import app.binding.DeleteZalraTroBinding;
import app.clicklisteners.ClickDispatcher;
import app.observers.ResponseDispatcher;
import app.util.AppUtils;

import java.util.Date;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/** Bottom sheet that asks to confirm deleting a sales entry. */
public final class DeleteZalraTroSheet extends HiltFragmentBase {

    public static final int requestCode = 0;
    /**
     * Set only by onCreateView once every required view is found; stays null before then.
     */
    public DeleteZalraTroBinding binding;
    /**
     * Pattern that KEY_DATE must follow: four-digit year, two-digit month and two-digit day joined
     * by hyphens.
     */
    public final String dateFormat = "yyyy-MM-dd";
    /**
     * Scoped to this fragment's own ViewModelStore with the fragment's default factory, so it is
     * cleared together with the sheet.
     */
    public final Lazy retailViewModel;
    /**
     * Scoped to the host activity's store and factory, so it outlives the sheet and is the same
     * instance other users of that activity get.
     */
    public final Lazy salesViewModel;
    /**
     * Single observer that initView registers on the result data of both view models.
     */
    public final Observer<Object> resultObserver = new ResponseDispatcher(this);

    public DeleteZalraTroSheet() {
        // Owner for the retail view model: the fragment itself.
        final Function0 ownerProducer = new Function0() {
            @Override
            public final Object invoke() {
                return DeleteZalraTroSheet.this;
            }
        };
        this.retailViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WelnoTiaViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, this::getDefaultViewModelCreationExtras, (Function0) null);
        this.salesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ZalraTroViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // salesViewModel must first be read while attached.
                return DeleteZalraTroSheet.this.requireActivity().getViewModelStore();
            }
        }, this::getDefaultViewModelCreationExtras, new Function0() {
            @Override
            public final Object invoke() {
                return DeleteZalraTroSheet.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        });
    }

    /**
     * Expects binding set by onCreateView. Every read is null-checked, and an unset binding ends
     * in Intrinsics.throwUninitializedPropertyAccessException("binding") followed by a NullPointerException from throw null.
     */
    private final void initView() {
        String str;

        // Stops back press and outside touches from cancelling the sheet, leaving the close icon
        // and the buttons as the ways out.
        setCancelable(false);

        DeleteZalraTroBinding deleteZalraTroBinding2 = this.binding;
        String str2 = null;
        if (deleteZalraTroBinding2 != null) {
            TextView textView = deleteZalraTroBinding2.businessName;
            Bundle arguments = getArguments();
            String string = arguments == null ? null : arguments.getString("KEY_CUSTOMER_NAME");
            // A null name, or one for which StringsKt.isBlank holds, falls back to the retail-customer
            // label.
            if (string == null || StringsKt.isBlank(string)) {
                str = getString(R.string.label_retail_customer);
            } else {
                // Reads the name again from the arguments; it is the same non-blank value just
                // checked.
                Bundle arguments2 = getArguments();
                if (arguments2 != null) {
                    str2 = arguments2.getString("KEY_CUSTOMER_NAME");
                }
                str = str2;
            }
            textView.setText(str);
            DeleteZalraTroBinding deleteZalraTroBinding3 = this.binding;
            if (deleteZalraTroBinding3 != null) {
                TextView textView2 = deleteZalraTroBinding3.dateView;
                Bundle arguments3 = getArguments();
                String formatDateShort = null;
                if (arguments3 != null) {
                    // Missing arguments or a missing KEY_DATE leave formatDateShort null, so
                    // dateView is given null text.
                    String string2 = arguments3.getString("KEY_DATE");
                    if (string2 != null) {
                        String dateFormat = this.dateFormat;
                        // The pattern is a non-null final field, so this check always passes.
                        Intrinsics.checkNotNullParameter(dateFormat, "format");
                        Date parse;
                        // A ParseException is passed on unchecked
                        try {
                            parse = AppUtils.createDateFormat(dateFormat).parse(string2);
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                        // Only a non-null parse result is formatted; otherwise the date view also
                        // gets null text.
                        if (parse != null) {
                            formatDateShort = AppUtils.formatDateShort(parse);
                        }
                    }
                }
                textView2.setText(formatDateShort);
                DeleteZalraTroBinding deleteZalraTroBinding4 = this.binding;
                if (deleteZalraTroBinding4 != null) {
                    // Enables both buttons each time the view is created.
                    deleteZalraTroBinding4.buttons.primaryButton.setEnabled(true);
                    DeleteZalraTroBinding deleteZalraTroBinding5 = this.binding;
                    if (deleteZalraTroBinding5 != null) {
                        // The two observe calls after this tie resultObserver to the view
                        // lifecycle, so it is dropped when the view is destroyed and added again
                        // on the next initView.
                        deleteZalraTroBinding5.buttons.secondaryButton.setEnabled(true);
                        ((ZalraTroViewModel) this.salesViewModel.getValue()).deleteLiveData.observe(getViewLifecycleOwner(), this.resultObserver);
                        ((WelnoTiaViewModel) this.retailViewModel.getValue()).saveResultData.observe(getViewLifecycleOwner(), this.resultObserver);
                        DeleteZalraTroBinding deleteZalraTroBinding6 = this.binding;
                        if (deleteZalraTroBinding6 != null) {
                            // Close icon uses action 0, which only dismisses.
                            deleteZalraTroBinding6.closeIcon.setOnClickListener(new SheetButtonClickListener(this, 0));
                            DeleteZalraTroBinding deleteZalraTroBinding7 = this.binding;
                            if (deleteZalraTroBinding7 != null) {
                                // Primary button goes to ClickDispatcher, not to
                                // SheetButtonClickListener.
                                deleteZalraTroBinding7.buttons.primaryButton.setOnClickListener(new ClickDispatcher(this));
                                DeleteZalraTroBinding deleteZalraTroBinding8 = this.binding;
                                if (deleteZalraTroBinding8 != null) {
                                    // Action 1 reads KEY_ENTRY_ID and IS_PAKKA_ENTRY from the
                                    // arguments and starts the delete.
                                    deleteZalraTroBinding8.buttons.secondaryButton.setOnClickListener(new SheetButtonClickListener(this, 1));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Throws any Throwable, checked or not, unchanged without a throws clause at the call site,
     * since the cast to T is erased; the RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the fragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.delete_sales_entry_bottom_sheet, container, false);
        // Holds the ID of the root-level lookup in progress so the failure message names the view
        // that was missing.
        int missingId = R.id.btn_container;
        View buttonContainer = ViewBindings.findChildViewById(inflate, R.id.btn_container);
        if (buttonContainer != null) {
            // Same role as missingId, for lookups inside the button container.
            int missingButtonId = R.id.btn_cancel;
            LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(buttonContainer, R.id.btn_cancel);
            if (loadingButton != null) {
                missingButtonId = R.id.btn_delete;
                LoadingButton loadingButton2 = (LoadingButton) ViewBindings.findChildViewById(buttonContainer, R.id.btn_delete);
                if (loadingButton2 != null) {
                    missingButtonId = R.id.btn_edit_container;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(buttonContainer, R.id.btn_edit_container);
                    if (linearLayout != null) {
                        // The three button views are searched inside btn_container, not the root.
                        CardButtonsBinding cardButtonsBinding = new CardButtonsBinding((CardView) buttonContainer, loadingButton, loadingButton2, linearLayout);
                        missingId = R.id.iv_cross;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_cross);
                        if (imageView != null) {
                            missingId = R.id.tv_business_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_business_name);
                            if (textView != null) {
                                missingId = R.id.tv_date;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_date);
                                if (textView2 != null) {
                                    // The layout root is cast to LinearLayout, so a different root
                                    // type fails here with ClassCastException.
                                    LinearLayout root = (LinearLayout) inflate;
                                    this.binding = new DeleteZalraTroBinding(root, cardButtonsBinding, imageView, textView, textView2);
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                        // Reached when iv_cross, tv_business_name or tv_date is missing; e.g. with
                        // iv_cross found but no tv_business_name, missingId is
                        // R.id.tv_business_name.
                        String resourceName = inflate.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
            // Reached when one of the three buttons is missing; e.g. no btn_cancel leaves
            // missingButtonId at R.id.btn_cancel.
            String resourceName = buttonContainer.getResources().getResourceName(missingButtonId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached when btn_container itself is missing, which missingId still names.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // onCreateView runs before this, so binding is already set here.
        initView();
    }
}
