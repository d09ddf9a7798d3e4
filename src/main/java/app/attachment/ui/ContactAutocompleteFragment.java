/*
 * Shows the device's contacts in a searchable list and passes the chosen one to a host listener.
 * When the view is created it loads contacts through ContactsViewModel if contacts permission is
 * already held; otherwise it asks for READ_CONTACTS and loads once the result comes back granted.
 * The full list and the filtered list from the view model feed one shared observer, and setLoading
 * switches between the RecyclerView and the empty-state panel. The binding is filled in
 * onCreateView and every later method reads it, so they all need to run after the view is
 * inflated.
 */
package app.attachment.ui;

import android.content.ContentResolver;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.viewmodel.ContactsViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;

import admin.injection.DispatchClickListener;
import app.binding.ContactAutocompleteBinding;
import app.callback.CallbackRouter;
import app.sales.Contact;
import app.util.AppUtils;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class ContactAutocompleteFragment extends BaseComponentFragment {
    /**
     * Passed as the Toast duration, where 0 equals Toast.LENGTH_SHORT.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only in onCreateView; every read checks for null and throws an
     * uninitialized-property exception if the view was never inflated.
     */
    public ContactAutocompleteBinding binding;
    /**
     * Set from outside the fragment; while it is null, onResume sets no title and
     * ContactSelectionCallback reports no pick.
     */
    public ContactSelectionListener listener;

    /**
     * One stateless instance is shared, but the fragment's Lazy calls it only once, so each
     * fragment gets a single GroupAdapter.
     */
    public static final class AdapterFactory extends Lambda implements Function0 {
        public static final AdapterFactory INSTANCE = new AdapterFactory();

        public AdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new GroupAdapter<>();
        }
    }

    /**
     * Hands back the fragment itself as the ViewModelStoreOwner, so the view model is scoped to
     * this fragment and not to its activity.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Looks up the owner's store only when invoked, which is the first time the lazy view model is
     * read, not when the fragment is constructed.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 callback) {
            super(0);
            this.ownerProducer = callback;
        }

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * onContactPicked receives the contact's name and its digits-only phone number, which may be
     * null; setTitle is called on every resume.
     */
    public interface ContactSelectionListener {
        void onContactPicked(String str, String str2);

        void setTitle(String str);
    }

    public final Lazy adapter = AppUtils.createLazy(AdapterFactory.INSTANCE);
    /**
     * The same observer instance is registered on both the full and the filtered contacts LiveData
     * in onViewCreated.
     */
    public final Observer<ResponseWrapper<List<Contact>>> contactsObserver = new CallbackRouter(this);
    public final Lazy viewModel;

    public ContactAutocompleteFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Passing null as the factory producer makes the lazy fall back to the fragment's default
        // view model factory, and the store comes from this fragment through the two providers
        // above.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContactsViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
    }

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) this.adapter.getValue();
    }

    public final ContactsViewModel getViewModel() {
        return (ContactsViewModel) this.viewModel.getValue();
    }

    // Switches between the contact list and the empty state, and picks the empty-state text
    public final void setLoading(boolean z) {
        // Despite the name, true shows the list and hides the no-contacts panel, and false does
        // the reverse.
        if (z) {
            ContactAutocompleteBinding contactAutocompleteBinding = this.binding;
            if (contactAutocompleteBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.showView(contactAutocompleteBinding.rvItems);
            ContactAutocompleteBinding contactAutocompleteBinding2 = this.binding;
            if (contactAutocompleteBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hideView(contactAutocompleteBinding2.llNoContacts);
        } else {
            ContactAutocompleteBinding contactAutocompleteBinding3 = this.binding;
            if (contactAutocompleteBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hideView(contactAutocompleteBinding3.rvItems);
            ContactAutocompleteBinding contactAutocompleteBinding4 = this.binding;
            if (contactAutocompleteBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.showView(contactAutocompleteBinding4.llNoContacts);
        }
        // Reads the unfiltered contacts LiveData, not the filtered one, so the message depends on
        // whether any contacts exist at all.
        ResponseWrapper<List<Contact>> rd = this.getViewModel().getContactsLiveData().getValue();
        Object data = null;
        if (rd != null) {
            data = rd.getData();
        }
        boolean isEmpty = true;
        if (data != null) {
            if (!((Collection) data).isEmpty()) {
                isEmpty = false;
            }
        }
        // With zero contacts loaded the text reads "no contact found" and the search box is
        // hidden; with, say, 40 contacts but no search match it reads "no matching contacts" and
        // the box stays visible.
        if(isEmpty) {
            ContactAutocompleteBinding contactAutocompleteBinding5 = this.binding;
            if (contactAutocompleteBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            contactAutocompleteBinding5.tvEmptyItems.setText((CharSequence) getString(R.string.no_contact_found));
            ContactAutocompleteBinding contactAutocompleteBinding6 = this.binding;
            if (contactAutocompleteBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hideView(contactAutocompleteBinding6.tilSearch);
        } else {
            ContactAutocompleteBinding contactAutocompleteBinding7 = this.binding;
            if (contactAutocompleteBinding7 != null) {
                contactAutocompleteBinding7.tvEmptyItems.setText((CharSequence) getString(R.string.label_no_matching_contacts));
                ContactAutocompleteBinding contactAutocompleteBinding8 = this.binding;
                if (contactAutocompleteBinding8 != null) {
                    AppUtils.showView(contactAutocompleteBinding8.tilSearch);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * The clear (end) icon is shown only while the search field holds text.
     */
    public final void updateClearButton() {
        ContactAutocompleteBinding contactAutocompleteBinding = this.binding;
        if (contactAutocompleteBinding != null) {
            TextInputLayout textInputLayout = contactAutocompleteBinding.tilSearch;
            if (contactAutocompleteBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textInputLayout.setEndIconVisible(!TextUtils.isEmpty(String.valueOf(contactAutocompleteBinding.etSearch.getText())));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment returns the inflated root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_contact_autocomplete, viewGroup, false);
        // i holds the id currently being looked up, so the exception below names the first view
        // that could not be found.
        int i = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.app_bar);
        if (appBar != null) {
            i = R.id.btn_add_manually;
            MaterialButton btnAddManually = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_add_manually);
            if (btnAddManually != null) {
                i = R.id.et_search;
                TextInputEditText etSearch = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_search);
                if (etSearch != null) {
                    i = R.id.ll_no_contacts;
                    LinearLayout llNoContacts = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_no_contacts);
                    if (llNoContacts != null) {
                        i = com.facebook.R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, com.facebook.R.id.progress_bar);
                        if (progressBar != null) {
                            i = R.id.rv_items;
                            RecyclerView rvItems = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_items);
                            if (rvItems != null) {
                                i = R.id.til_search;
                                com.pelvonor.pagarbook.baseui.views.TextInputLayout tilSearch = (com.pelvonor.pagarbook.baseui.views.TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_search);
                                if (tilSearch != null) {
                                    i = R.id.tv_empty_items;
                                    TextView tvEmptyItems = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_empty_items);
                                    if (tvEmptyItems != null) {
                                        // The layout's root must be a CoordinatorLayout for this
                                        // cast to succeed.
                                        CoordinatorLayout root = (CoordinatorLayout) inflate;
                                        this.binding = new ContactAutocompleteBinding(root, appBar, btnAddManually, etSearch, llNoContacts, progressBar, rvItems, tilSearch, tvEmptyItems);
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        super.onRequestPermissionsResult(i, strArr, iArr);
        // 100 matches the request code passed to requestPermissions in onViewCreated.
        if (i == 100) {
            // An interrupted request delivers empty results and counts as denied
            if (iArr.length > 0 && iArr[0] == 0) {
                // Granted, so load contacts the same way onViewCreated does when permission is
                // already held.
                ContactsViewModel viewModel = getViewModel();
                ContentResolver contentResolver = requireContext().getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "requireContext().contentResolver");
                viewModel.readContactDataAsync(contentResolver);
                return;
            }
            // Denied: no load is started; the no-contacts panel is shown along with a short toast.
            ContactAutocompleteBinding b2 = this.binding;
            if (b2 != null) {
                AppUtils.showView(b2.llNoContacts);
                Toast.makeText(requireContext(), "Until you grant the permission, we cannot display the names", DEFAULT_VALUE).show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is restored whenever the user comes back to this
        // screen.
        ContactSelectionListener contactSelectionListener = this.listener;
        if (contactSelectionListener != null) {
            String string = getString(R.string.add_from_contact);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.add_from_contact)");
            contactSelectionListener.setTitle(string);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // An immediate load needs API 23 or higher and both READ_CONTACTS and WRITE_CONTACTS
        // granted; in every other case only READ_CONTACTS is requested, and loading waits for
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_CONTACTS") == 0 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_CONTACTS") == 0) {
            ContactsViewModel viewModel = getViewModel();
            ContentResolver contentResolver = requireContext().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "requireContext().contentResolver");
            viewModel.readContactDataAsync(contentResolver);
        } else {
            requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 100);
        }
        // Sets the initial icon state before any text-change callback has run.
        updateClearButton();
        ContactAutocompleteBinding b2 = this.binding;
        if (b2 != null) {
            // Clicks on the search field's end icon are routed through DispatchClickListener with
            // this fragment.
            b2.tilSearch.setEndIconOnClickListener(new DispatchClickListener(this));
            ContactAutocompleteBinding b22 = this.binding;
            if (b22 != null) {
                TextView textView = b22.etSearch;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.etSearch");
                // Every edit to the search text is handed to ContactSearchWatcher.
                textView.addTextChangedListener(new ContactSearchWatcher(this));
                ContactAutocompleteBinding b23 = this.binding;
                if (b23 != null) {
                    b23.rvItems.setAdapter(getAdapter());
                    ContactAutocompleteBinding b24 = this.binding;
                    if (b24 != null) {
                        b24.btnAddManually.setOnClickListener(new ViewClickListener(this));
                        // Bound to the view lifecycle so both observers detach when the view is
                        // destroyed; both streams end up in contactsObserver.
                        getViewModel().getContactsLiveData().observe(getViewLifecycleOwner(), this.contactsObserver);
                        getViewModel().getFilteredContacts().observe(getViewLifecycleOwner(), this.contactsObserver);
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
}
