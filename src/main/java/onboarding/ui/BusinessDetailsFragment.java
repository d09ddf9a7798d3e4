/*
 * Shows the business-details form during onboarding. onCreateView inflates the layout and builds a
 * FormInputBinding2. onViewCreated then logs an analytics event, watches the three text fields,
 * wires the continue button and starts observing the employer and user view models. The binding
 * field is shared by every method and must be set by onCreateView before anything else reads it;
 * each read checks it and throws while it is still null. Both view models come from lazy delegates
 * scoped to this fragment's own ViewModelStore through the nested provider classes.
 */
package onboarding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.onboarding.viewModel.EmployerViewModel;
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.analytics6.AnalyticsManager;
import app.baseui.binding.ToolbarLayoutBinding;
import app.binding.FormInputBinding2;
import app.business.model.OnboardEmployer;
import app.business.model.UserConfig;
import app.carousel.ClickDispatcher;
import app.observers.ResponseDispatcher;
import app.observers.ResponseObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

public final class BusinessDetailsFragment extends BusinessDetailsFragmentBase {
    public static final int INIT_MARKER;
    public BusinessDetailsResultListener resultListener;
    /**
     * Null until onCreateView builds it. Every reader checks for null and throws an
     * uninitialized-property error instead of carrying on.
     */
    public FormInputBinding2 binding;
    /**
     * Resolved on the first getValue(), which in this class first happens in onViewCreated. The
     * store comes from EmployerViewModelStoreProvider, so the view model lives in this fragment's
     * own ViewModelStore.
     */
    public final Lazy employerViewModel$delegate;
    public final Lazy userViewModel$delegate;
    /**
     * Built once per fragment instance and passed to observe() each time a view is created, so a
     * rebuilt view re-registers the same observer object.
     */
    public final Observer<Object> employerObserver;
    public final Observer<ResponseWrapper<UserConfig>> userObserver;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Only prepares the lazies and observers. No view model is created until a delegate's
     * getValue() runs, and no view exists yet.
     */
    public BusinessDetailsFragment() {
        super();
        // The user view model is keyed by UserViewModel's class in the store that
        // FragmentViewModelStoreProvider returns, which resolves to this fragment. Creation extras
        // come from getDefaultViewModelCreationExtras, and the null factory producer leaves the
        // fragment's default factory in use.
        Lazy lazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), new FragmentViewModelStoreProvider(new FragmentOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null);
        // Same pattern for EmployerViewModel, with its own pair of provider objects that also
        // resolve to this fragment's store.
        employerViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EmployerViewModel.class), new EmployerViewModelStoreProvider(new EmployerOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null);
        userObserver = new ResponseObserver(this);
        employerObserver = new ResponseDispatcher(this);
        userViewModel$delegate = lazy;
    }

    /**
     * The first call creates or fetches the UserViewModel from this fragment's store. Later calls
     * return the same instance held by the lazy.
     */
    public final UserViewModel getUserViewModel() {
        return (UserViewModel) this.userViewModel$delegate.getValue();
    }

    // Enables continue only when owner name, business name and business email are all filled in.
    public static final void updateContinueButton(BusinessDetailsFragment fragment) {
        FormInputBinding2 binding = fragment.binding;
        // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null still raises a NullPointerException. No step below ever
        // runs with a null binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LoadingButton submitButton = binding.submitButton;
        // A true result from StringsKt.isBlank for any of the three fields leaves the button disabled. The
        // later fields are only checked when the earlier ones pass.
        boolean ownerNameBlank = StringsKt.isBlank(String.valueOf(binding.thirdInput.getText()));
        boolean enabled = true;
        if (!ownerNameBlank) {
            FormInputBinding2 binding1 = fragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (!StringsKt.isBlank(String.valueOf(binding1.secondInput.getText()))) {
                FormInputBinding2 binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (StringsKt.isBlank(String.valueOf(binding2.firstInput.getText()))) {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        // For example, an owner name and a business name that are filled in, with an email of only
        // spaces, give enabled = false, because isBlank treats whitespace-only text as blank.
        submitButton.setEnabled(enabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.enter_business_details, container, false);
        // viewId always holds the ID currently being looked up, so the exception at the end names
        // the first missing view. For example, with et_business_name absent the lookups stop
        // there, and the message names that ID.
        int viewId = R.id.btn_continue;
        LoadingButton buttonContinue = (LoadingButton) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
        if (buttonContinue != null) {
            viewId = R.id.et_business_email;
            TextInputEditText etBusinessEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_business_email);
            if (etBusinessEmail != null) {
                viewId = R.id.et_business_name;
                TextInputEditText etBusinessName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_business_name);
                if (etBusinessName != null) {
                    viewId = R.id.et_owner_name;
                    TextInputEditText etOwnerName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_owner_name);
                    if (etOwnerName != null) {
                        viewId = R.id.holder_toolbar;
                        View holderToolbar = ViewBindings.findChildViewById(rootView, R.id.holder_toolbar);
                        if (holderToolbar != null) {
                            ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(holderToolbar);
                            viewId = R.id.til_busienss_name;
                            TextInputLayout tilBusinessName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_busienss_name);
                            if (tilBusinessName != null) {
                                viewId = R.id.til_business_email;
                                TextInputLayout tilBusinessEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_business_email);
                                if (tilBusinessEmail != null) {
                                    viewId = R.id.til_owner_name;
                                    TextInputLayout tilOwnerName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_owner_name);
                                    if (tilOwnerName != null) {
                                        // The root is cast to LinearLayout, so the layout's
                                        // top-level view must be a LinearLayout or this throws a
                                        // ClassCastException.
                                        this.binding = new FormInputBinding2((LinearLayout) rootView, buttonContinue, etBusinessEmail, etBusinessName, etOwnerName, toolbar, tilBusinessName, tilBusinessEmail, tilOwnerName);
                                        setupToolbar(toolbar.toolbar, null, false);
                                        FormInputBinding2 formBinding = this.binding;
                                        if (formBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        LinearLayout rootLayout = formBinding.rootView;
                                        Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns viewId into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // AnalyticsManager.INSTANCE is checked like a late-initialized property, so a null
        // instance throws rather than silently dropping the event.
        AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
        if (analyticsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
            throw null;
        }
        // The event is sent with an empty property map.
        analyticsManager.trackEvent("Viewed Business Details on Login", MapsKt.emptyMap(), true, true);
        FormInputBinding2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // thirdInput, secondInput and firstInput hold the owner name, business name and business
        // email views, in the same order that updateContinueButton checks them.
        TextView et_owner_name = binding.thirdInput;
        Intrinsics.checkNotNullExpressionValue(et_owner_name, "binding.etOwnerName");
        // Each of the three fields gets its own OwnerNameTextWatcher instance bound to this
        // fragment.
        et_owner_name.addTextChangedListener(new OwnerNameTextWatcher(this));
        FormInputBinding2 binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding1.secondInput;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.etBusinessName");
        textView.addTextChangedListener(new OwnerNameTextWatcher(this));
        FormInputBinding2 binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = binding2.firstInput;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.etBusinessEmail");
        textView2.addTextChangedListener(new OwnerNameTextWatcher(this));
        FormInputBinding2 binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // ClickDispatcher receives this fragment and handles the continue press.
        binding3.submitButton.setOnClickListener(new ClickDispatcher(this));
        ((EmployerViewModel) this.employerViewModel$delegate.getValue()).getEmployerResult().observe(getViewLifecycleOwner(), this.employerObserver);
        ((UserViewModel) this.userViewModel$delegate.getValue()).getUserConfigState().observe(getViewLifecycleOwner(), this.userObserver);
    }

    /**
     * Callback that receives a UserConfig. BusinessDetailsResultBridge implements it by forwarding
     * the config to OnboardingActivity.
     */
    public interface BusinessDetailsResultListener {
        void onResult(UserConfig value);
    }

    /**
     * Zero-argument function that returns the fragment it was given.
     * EmployerViewModelStoreProvider wraps it as its owner producer.
     */
    public static final class EmployerOwnerProvider extends Lambda implements Function0 {
        public final androidx.fragment.app.Fragment fragment;

        public EmployerOwnerProvider(androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    /**
     * On each invoke, calls its owner producer, casts the result to ViewModelStoreOwner and
     * returns that owner's store. This places the employer view model in the fragment's store.
     */
    public static final class EmployerViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public EmployerViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
            ViewModelStore store = owner.getViewModelStore();
            // A null store fails here with a NullPointerException that names the expression.
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

    /**
     * Behaves like EmployerOwnerProvider and serves the user view model's store provider.
     */
    public static final class FragmentOwnerProvider extends Lambda implements Function0 {
        public final androidx.fragment.app.Fragment fragment;

        public FragmentOwnerProvider(androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Behaves like EmployerViewModelStoreProvider. A producer that returns something other than a
     * ViewModelStoreOwner fails the cast with a ClassCastException.
     */
    public static final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public FragmentViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
            ViewModelStore store = owner.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }
}
