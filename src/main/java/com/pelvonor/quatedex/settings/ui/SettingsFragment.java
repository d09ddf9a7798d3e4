/*
 * Builds the settings screen as a RecyclerView of Groupie rows showing business and account
 * details. onViewCreated parses the user config from shared preferences, calls populateSettings,
 * observes three view models' LiveData with the view lifecycle, and then requests the profile.
 * populateSettings clears the adapter and re-adds every row, reading userConfig, profileResponse
 * and session preferences at build time, while each row's click lambda rereads the fields when
 * tapped. Taps open edit bottom sheets, a logout confirmation, or activities started for result,
 * and onActivityResult refetches the profile or rebuilds the list. The options menu opens FAQs or
 * a WhatsApp help chat.
 */
package com.pelvonor.quatedex.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;


import app.business.ui.AnalyticsLogger;


import app.binding.LinearListBinding;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.admin.view.ManageAdminActivity;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.faqs.view.FaqActivity;
import com.pelvonor.quatedex.manageBusiness.view.ManageBusinessActivity;
import com.pelvonor.quatedex.onboarding.model.EmailStatus;
import com.pelvonor.quatedex.welnoTia.ui.KachhaEntryItemType;
import com.pelvonor.quatedex.welnoTia.ui.WelnoTiaEntryActivity;
import com.pelvonor.quatedex.salesperson.view.ManageSalesPersonsActivity;
import com.pelvonor.quatedex.settings.viewmodel.EmailVerificationViewModel;
import com.pelvonor.quatedex.settings.viewmodel.ProfileViewModel;
import com.pelvonor.quatedex.settings.viewmodel.SettingsViewModel;

import app.sales.Address;
import app.sales.HelpConfig;

import datepicker.ProgressDialogManager;

import java.util.List;

import app.callback.JsonParser;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.business.model.Business;
import app.business.model.User;
import app.business.model.UserConfig;
import app.business.model.UserInfo;

import app.observers.ResponseObserver;

import app.error.UserSessionPrefs;

import app.profile.UserProfile;

import retail.sales.model.SalesItemConfig;

import app.settings.hilt.ComponentFragment;
import app.settings.hilt.ConfigCallback;
import app.settings.hilt.EditBusinessDetailsBottomSheet;
import app.settings.hilt.SettingsItemRow;
import app.settings.hilt.SettingsObserver;

import app.baseui.binding.ToolbarLayoutBinding;

import app.analytics.SupportEventTracker;

import app.attachment.ui.AddAddressBottomSheet;
import app.attachment.ui.BannerItem;
import app.attachment.ui.ConfirmationDialogFragment;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.ReportEntryItem;
import app.attachment.ui.SpaceItemDelegate;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

/**
 * setupToolbar, used in onCreateView, is inherited through ComponentFragment.
 */
public final class SettingsFragment extends ComponentFragment {
    /**
     * The view model lazies are created in the constructor but resolve only on first getValue,
     * against this fragment's own ViewModelStore, so each view model outlives configuration
     * changes together with the fragment.
     */
    public final Lazy settingsViewModel;

    public final Lazy profileViewModel;

    public final Lazy emailVerificationViewModel;

    /**
     * Holds the one GroupAdapter used by every populateSettings call. The list is cleared and
     * refilled rather than given a new adapter.
     */
    public final Lazy adapterLazy;

    /**
     * Builds a ProgressDialogManager bound to the host activity on the first getHelper call.
     * requireActivity throws IllegalStateException if the fragment is not attached at that moment.
     */
    public final Lazy helperLazy;

    /**
     * Set from shared preferences in onViewCreated. When any level of config, user info or
     * business is null, the rows fall back to the not-added text.
     */
    public UserConfig userConfig;

    /**
     * Assigned in onCreateView and dereferenced by populateSettings, which therefore must not run
     * before the view exists.
     */
    public LinearListBinding binding;

    /**
     * Latest profile. It is read before userConfig for the sales person count, business count,
     * phone and the name offered for editing, and stays null until assigned.
     */
    public UserProfile profileResponse;

    /**
     * Picks the verify banner's button text: the resend text when true, the verify text otherwise.
     */
    public boolean emailVerified;

    /**
     * Each observer is created once per fragment and attached with the view lifecycle owner in
     * onViewCreated. The settings and profile observers are both SettingsObserver instances, told
     * apart by the second constructor argument.
     */
    public final Observer<ResponseWrapper<Unit>> settingsObserver;

    public final Observer<ResponseWrapper<Unit>> emailObserver;

    public final Observer<ResponseWrapper<UserProfile>> profileObserver;

    public static final int DEFAULT_ZERO = 0;

    public SettingsFragment() {
        super();
        // With a null factory producer, createViewModelLazy falls back to the fragment's default
        // factory, and getDefaultViewModelCreationExtras supplies the creation extras.
        this.settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new SettingsStoreProvider(new SettingsOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null);
        this.profileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ProfileStoreProvider(new ProfileOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null);
        this.emailVerificationViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EmailVerificationViewModel.class), new EmailStoreProvider(new EmailOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null);
        this.adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);
        // Defers the activity lookup until the helper is first used, because no activity is
        // attached while the fragment is being constructed.
        final class ActivityHelperCreator extends Lambda<ProgressDialogManager> implements Function0<ProgressDialogManager> {
            ActivityHelperCreator() {
                super(0);
            }

            @Override
            public ProgressDialogManager invoke() {
                ProgressDialogManager progressDialogManager = new ProgressDialogManager();
                FragmentActivity activity = SettingsFragment.this.requireActivity();
                progressDialogManager.attachActivity(activity);
                return progressDialogManager;
            }
        }
        helperLazy = LazyKt.lazy(new ActivityHelperCreator());
        this.settingsObserver = new SettingsObserver(this, 0);
        this.emailObserver = new ResponseObserver(this);
        this.profileObserver = new SettingsObserver(this, 1);
    }

    public final ProgressDialogManager getHelper() {
        return (ProgressDialogManager) this.helperLazy.getValue();
    }

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) this.adapterLazy.getValue();
    }

    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) this.profileViewModel.getValue();
    }

    /**
     * Opens the shared edit sheet for one business or account field. The current value, which may
     * be null, and the field type travel in the arguments bundle, ConfigCallback receives the
     * result, and showing it on the child fragment manager ties the sheet to this fragment.
     */
    public static final void openEditBottomSheet(SettingsFragment fragment, String str, EditBusinessDetailsType editBusinessDetailsType) {
        EditBusinessDetailsBottomSheet editBusinessDetailsBottomSheet = new EditBusinessDetailsBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_FIELD_VALUE", str);
        bundle.putSerializable("KEY_FIELD_TYPE", editBusinessDetailsType);
        editBusinessDetailsBottomSheet.setArguments(bundle);
        editBusinessDetailsBottomSheet.listener = new ConfigCallback(fragment);
        editBusinessDetailsBottomSheet.show(fragment.getChildFragmentManager(), "EditBusinessDetailsBottomSheetFragment");
    }

    /**
     * Rebuilds the whole list in a fixed order: the optional email banner, then the business
     * section (name, email, GSTIN, address, sales persons, kaccha settings), then the account
     * section (name, phone, and for non-admins manage admins and manage businesses), then logout.
     * Each displayed value falls back to the not-added string when any link in its lookup chain is
     * null.
     */
    public final void populateSettings() {
        String str;
        Business business;
        UserInfo userInfo;
        String str2;
        Address address;
        Business business2;
        UserInfo userInfo2;
        Business business3;
        UserInfo userInfo3;
        Business business4;
        UserInfo userInfo4;
        Business business5;
        UserInfo userInfo5;
        Business business6;
        UserInfo userInfo6;
        User user;
        UserInfo userInfo7;
        User user2;
        UserInfo userInfo8;
        boolean z = true;
        LinearListBinding linearListBinding = this.binding;
        linearListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Clearing before re-adding stops repeated calls, such as the one from onActivityResult,
        // from duplicating rows.
        getAdapter().clear();
        Context requireContext = requireContext();
        UserConfig userConfig = UserSessionPrefs.getUserConfig(requireContext);
        // The banner check reads the config fresh from UserSessionPrefs, while the rows below use
        // the userConfig field. A missing config, user info or business counts as not verified, so
        // the banner is shown.
        if (((userConfig == null || (userInfo8 = userConfig.getUserInfo()) == null || (business6 = userInfo8.getBusiness()) == null) ? null : business6.getEmailStatus()) != EmailStatus.VERIFIED) {
            getAdapter().add(new SpaceItemDelegate(0, 24.0f, 1));
            GroupAdapter<GroupieViewHolder> adapter = getAdapter();
            String string = getString(R.string.verify_email_text);
            String string2 = getString(this.emailVerified ? R.string.resend_verify_email : R.string.verify_email);
            final class VerifyEmailClickAction extends Lambda<Unit> implements Function0<Unit> {
                VerifyEmailClickAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    SupportEventTracker eventTracker = SupportEventTracker.INSTANCE;
                    Context context = SettingsFragment.this.requireContext();
                    eventTracker.trackEvent(context, "Clicked Verify Email", null);
                    ((EmailVerificationViewModel) SettingsFragment.this.emailVerificationViewModel.getValue()).sendVerificationLink();
                    return Unit.INSTANCE;
                }
            }
            adapter.add(new BannerItem(string, string2, R.drawable.bg_filled_orange_border_orange, R.drawable.ic_disclaimer_orange, new VerifyEmailClickAction()));
        }
        getAdapter().add(new SpaceItemDelegate(0, 24.0f, 1));
        getAdapter().add(new ReportEntryItem(getString(R.string.business_settings), null, Integer.valueOf(R.style.TextAppearance_AppTheme_H4_Bold), Integer.valueOf(R.drawable.bg_title_profile)));
        GroupAdapter<GroupieViewHolder> adapter2 = getAdapter();
        String string3 = getString(R.string.business_name);
        UserConfig userConfig2 = this.userConfig;
        String str3 = null;
        // Example: a config whose business has no name shows not_added; the edit sheet is then
        // opened with a null value.
        if (userConfig2 == null || (userInfo7 = userConfig2.getUserInfo()) == null || (business5 = userInfo7.getBusiness()) == null || (str = business5.getName()) == null) {
            str = getString(R.string.not_added);
        }
        // Each click lambda reads userConfig when tapped, not when the row was built, so the sheet
        // gets the field's value as it is at tap time.
        final class EditNameClickAction extends Lambda<Unit> implements Function0<Unit> {
            EditNameClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                SettingsFragment fragment = SettingsFragment.this;
                UserConfig config = fragment.userConfig;
                String name = null;
                if (config != null) {
                    UserInfo info = config.getUserInfo();
                    if (info != null) {
                        Business configBusiness = info.getBusiness();
                        if (configBusiness != null) {
                            name = configBusiness.getName();
                        }
                    }
                }
                openEditBottomSheet(fragment, name, EditBusinessDetailsType.EDIT_NAME);
                return Unit.INSTANCE;
            }
        }
        // The name and GSTIN rows are always passed true, unlike the email and account name rows,
        // whose flag depends on state.
        adapter2.add(new SettingsItemRow(string3, str, true, new EditNameClickAction()));
        getAdapter().add(new OverviewRowItem((Integer) null));
        GroupAdapter<GroupieViewHolder> adapter3 = getAdapter();
        String string4 = getString(R.string.business_email_id);
        UserConfig userConfig3 = this.userConfig;
        if (userConfig3 == null || (userInfo6 = userConfig3.getUserInfo()) == null || (business4 = userInfo6.getBusiness()) == null || (str2 = business4.getEmail()) == null) {
            str2 = getString(R.string.not_added);
        }
        UserConfig userConfig4 = this.userConfig;
        // The email row stays editable unless the status is exactly VERIFIED. Any other status, or
        // a missing config or business, leaves z true.
        if (((userConfig4 == null || (userInfo5 = userConfig4.getUserInfo()) == null || (business3 = userInfo5.getBusiness()) == null) ? null : business3.getEmailStatus()) == EmailStatus.VERIFIED) {
            z = false;
        }
        final class EditEmailClickAction extends Lambda<Unit> implements Function0<Unit> {
            EditEmailClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                SettingsFragment fragment = SettingsFragment.this;
                UserConfig config = fragment.userConfig;
                String email = null;
                if (config != null) {
                    UserInfo info = config.getUserInfo();
                    if (info != null) {
                        Business configBusiness = info.getBusiness();
                        if (configBusiness != null) {
                            email = configBusiness.getEmail();
                        }
                    }
                }
                openEditBottomSheet(fragment, email, EditBusinessDetailsType.EDIT_EMAIL);
                return Unit.INSTANCE;
            }
        }
        adapter3.add(new SettingsItemRow(string4, str2, z, new EditEmailClickAction()));
        getAdapter().add(new OverviewRowItem((Integer) null));
        GroupAdapter<GroupieViewHolder> adapter4 = getAdapter();
        String string5 = getString(R.string.gstin);
        UserConfig userConfig5 = this.userConfig;
        if (userConfig5 == null || (userInfo4 = userConfig5.getUserInfo()) == null || (business2 = userInfo4.getBusiness()) == null || (str3 = business2.getGstin()) == null) {
            str3 = getString(R.string.not_added);
        }
        final class EditGstinClickAction extends Lambda<Unit> implements Function0<Unit> {
            EditGstinClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                SettingsFragment fragment = SettingsFragment.this;
                UserConfig config = fragment.userConfig;
                String gstin = null;
                if (config != null) {
                    UserInfo info = config.getUserInfo();
                    if (info != null) {
                        Business configBusiness = info.getBusiness();
                        if (configBusiness != null) {
                            gstin = configBusiness.getGstin();
                        }
                    }
                }
                openEditBottomSheet(fragment, gstin, EditBusinessDetailsType.EDIT_GSTIN);
                return Unit.INSTANCE;
            }
        }
        adapter4.add(new SettingsItemRow(string5, str3, true, new EditGstinClickAction()));
        getAdapter().add(new OverviewRowItem((Integer) null));
        GroupAdapter<GroupieViewHolder> adapter5 = getAdapter();
        String string6 = getString(R.string.address);
        UserConfig userConfig6 = this.userConfig;
        String format;
        // Example: line1 "A", line2 null, city "C", state "S", pin "P" gives "A , C, S, P". A null
        // line2 becomes empty text, which leaves the space before the first comma.
        if (userConfig6 == null || (userInfo3 = userConfig6.getUserInfo()) == null || (business = userInfo3.getBusiness()) == null || (address = business.getAddress()) == null) {
            format = null;
        } else {
            String line1 = address.getAddressLine1();
            String line2 = address.getAddressLine2();
            String city = address.getCity();
            String state = address.getState();
            String pincode = address.getPinCode();
            format = line1 + ' ' + (line2 == null ? "" : line2) + ", " + city + ", " + state + ", " + pincode;
        }
        String string7 = format == null ? getString(R.string.not_added) : format;
        final class EditAddressClickAction extends Lambda<Unit> implements Function0<Unit> {
            EditAddressClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                AddAddressBottomSheet.Companion companion = AddAddressBottomSheet.Companion;
                UserConfig config = SettingsFragment.this.userConfig;
                Address currentAddress = null;
                if (config != null) {
                    UserInfo info = config.getUserInfo();
                    if (info != null) {
                        Business configBusiness = info.getBusiness();
                        if (configBusiness != null) {
                            currentAddress = configBusiness.getAddress();
                        }
                    }
                }
                AddAddressBottomSheet addAddressBottomSheet = new AddAddressBottomSheet();
                Bundle bundle = new Bundle();
                // A null address is allowed here, so the sheet opens empty when no address is
                // stored. KEY_SAVE_ADDRESS true is always set from this screen.
                bundle.putParcelable("KEY_ADDRESS", currentAddress);
                bundle.putBoolean("KEY_SAVE_ADDRESS", true);
                addAddressBottomSheet.setArguments(bundle);
                SettingsFragment fragment = SettingsFragment.this;
                addAddressBottomSheet.listener = new AddressUpdateListener(fragment);
                addAddressBottomSheet.show(fragment.getChildFragmentManager(), "AddAddressBottomSheetFragment");
                return Unit.INSTANCE;
            }
        }
        adapter5.add(new SettingsItemRow(string6, string7, true, new EditAddressClickAction()));
        getAdapter().add(new OverviewRowItem((Integer) null));
        GroupAdapter<GroupieViewHolder> adapter6 = getAdapter();
        String string8 = getString(R.string.text_salespersons);
        UserProfile salesProfile = this.profileResponse;
        Business profileBusiness;
        // Sales person count precedence is the profile value, then the config value, then 0. For
        // example, with no profile loaded and a config count of 3, num_added is formatted with 3.
        Integer salesCount = (salesProfile == null || (profileBusiness = salesProfile.getBusiness()) == null) ? null : profileBusiness.getSalesPersonCount();
        if (salesCount == null) {
            UserConfig salesConfig = this.userConfig;
            UserInfo salesUserInfo;
            Business salesBusiness;
            salesCount = (salesConfig == null || (salesUserInfo = salesConfig.getUserInfo()) == null || (salesBusiness = salesUserInfo.getBusiness()) == null) ? null : salesBusiness.getSalesPersonCount();
        }
        String string9 = getString(R.string.num_added, Integer.valueOf(salesCount == null ? 0 : salesCount.intValue()));
        final class ManageSalesPersonsClickAction extends Lambda<Unit> implements Function0<Unit> {
            ManageSalesPersonsClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                Fragment fragment = SettingsFragment.this;
                Context context = fragment.requireContext();
                // Request code 100. A RESULT_OK return makes onActivityResult refetch the profile.
                fragment.startActivityForResult(new Intent(context, ManageSalesPersonsActivity.class), 100);
                return Unit.INSTANCE;
            }
        }
        adapter6.add(new SettingsItemRow(string8, string9, true, new ManageSalesPersonsClickAction()));
        Context requireContext2 = requireContext();
        // Read from session preferences on every rebuild, which is why returning from the kaccha
        // settings activity only needs populateSettings.
        SalesItemConfig salesItemConfig = UserSessionPrefs.getSalesItemConfig(requireContext2);
        KachhaEntryItemType kachhaEntryItemType = KachhaEntryItemType.NONE;
        List<String> enabledFields;
        // The short-circuit guarantees salesItemConfig is non-null whenever the next condition
        // reads its field list again. Mapping: QUANTITY and UNIT_PRICE together give
        // QUANTITY_AND_UNIT_PRICE, only one gives that single type, and neither or no config
        // leaves NONE.
        boolean hasQuantity = salesItemConfig != null && (enabledFields = salesItemConfig.getKacchaEntryItemOptEnabledFields()) != null && enabledFields.contains("QUANTITY");
        if (hasQuantity && salesItemConfig.getKacchaEntryItemOptEnabledFields().contains("UNIT_PRICE")) {
            kachhaEntryItemType = KachhaEntryItemType.QUANTITY_AND_UNIT_PRICE;
        } else {
            List<String> quantityFields;
            if (salesItemConfig != null && (quantityFields = salesItemConfig.getKacchaEntryItemOptEnabledFields()) != null && quantityFields.contains("QUANTITY")) {
                kachhaEntryItemType = KachhaEntryItemType.QUANTITY;
            } else {
                List<String> unitPriceFields;
                if (salesItemConfig != null && (unitPriceFields = salesItemConfig.getKacchaEntryItemOptEnabledFields()) != null && unitPriceFields.contains("UNIT_PRICE")) {
                    kachhaEntryItemType = KachhaEntryItemType.UNIT_PRICE;
                }
            }
        }
        // Field settings count: 2 with no optional field enabled, 3 with one, 4 with both
        int i = 4;
        if (kachhaEntryItemType == KachhaEntryItemType.NONE) {
            i = 2;
        } else if (kachhaEntryItemType == KachhaEntryItemType.QUANTITY || kachhaEntryItemType == KachhaEntryItemType.UNIT_PRICE) {
            i = 3;
        }
        getAdapter().add(new OverviewRowItem((Integer) null));
        GroupAdapter<GroupieViewHolder> adapter7 = getAdapter();
        String string10 = getString(R.string.label_kaccha_invoice_settings);
        // Example: only UNIT_PRICE enabled yields type UNIT_PRICE, so label_field_settings is
        // formatted with 3.
        String string11 = getString(R.string.label_field_settings, Integer.valueOf(i));
        final class KacchaSettingsClickAction extends Lambda<Unit> implements Function0<Unit> {
            KacchaSettingsClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                Fragment fragment = SettingsFragment.this;
                WelnoTiaEntryActivity.Companion companion = WelnoTiaEntryActivity.Companion;
                Context context = fragment.requireContext();
                // Request code 103. A RESULT_OK return rebuilds the list so the field count
                // follows the updated config.
                fragment.startActivityForResult(WelnoTiaEntryActivity.Companion.createIntent$default(companion, context, false, "profile", null, null, null, 56), 103);
                return Unit.INSTANCE;
            }
        }
        adapter7.add(new SettingsItemRow(string10, string11, true, new KacchaSettingsClickAction()));
        getAdapter().add(new SpaceItemDelegate(0, 24.0f, 1));
        getAdapter().add(new ReportEntryItem(getString(R.string.account_settings), null, Integer.valueOf(R.style.TextAppearance_AppTheme_H4_Bold), Integer.valueOf(R.drawable.bg_title_profile)));
        GroupAdapter<GroupieViewHolder> adapter8 = getAdapter();
        Context requireContext3 = requireContext();
        // Admins see the admin-name label and a row passed false (z2). Other users see the plain
        // name label and a row passed true.
        String string12 = getString(UserSessionPrefs.isAdmin(requireContext3) ? R.string.label_admin_name : R.string.txt_name);
        UserConfig userConfig7 = this.userConfig;
        // str3 is reused for the user's name; the GSTIN text has already been handed to its row
        // above.
        if (userConfig7 == null || (userInfo2 = userConfig7.getUserInfo()) == null || (user = userInfo2.getUser()) == null || (str3 = user.getName()) == null) {
            str3 = getString(R.string.not_added);
        }
        Context requireContext4 = requireContext();
        boolean z2 = !UserSessionPrefs.isAdmin(requireContext4);
        String str4 = str3;
        final class EditEmployerNameClickAction extends Lambda<Unit> implements Function0<Unit> {
            EditEmployerNameClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                SettingsFragment fragment = SettingsFragment.this;
                UserProfile profile = fragment.profileResponse;
                String name = null;
                String profileName;
                if (profile == null) {
                    profileName = null;
                } else {
                    profileName = profile.getName();
                }
                // The sheet is seeded with the profile name when present, else the config user's
                // name, while the row text itself uses only the config name.
                if (profileName == null) {
                    UserConfig config = SettingsFragment.this.userConfig;
                    if (config != null) {
                        UserInfo info = config.getUserInfo();
                        if (info != null) {
                            User configUser = info.getUser();
                            if (configUser != null) {
                                name = configUser.getName();
                            }
                        }
                    }
                } else {
                    name = profileName;
                }
                openEditBottomSheet(fragment, name, EditBusinessDetailsType.EDIT_EMPLOYER_NAME);
                return Unit.INSTANCE;
            }
        }
        adapter8.add(new SettingsItemRow(string12, str4, z2, new EditEmployerNameClickAction()));
        getAdapter().add(new OverviewRowItem((Integer) null));
        GroupAdapter<GroupieViewHolder> adapter9 = getAdapter();
        String string13 = getString(R.string.phone_number);
        UserProfile profileResponse = this.profileResponse;
        // Phone precedence is the profile, then the config user, then not-added. The row is passed
        // false and the no-op action, so tapping it does nothing.
        String phone = profileResponse == null ? null : profileResponse.getPhone();
        if (phone == null) {
            UserConfig userConfig8 = this.userConfig;
            phone = (userConfig8 == null || (userInfo = userConfig8.getUserInfo()) == null || (user2 = userInfo.getUser()) == null) ? null : user2.getPhone();
            if (phone == null) {
                phone = getString(R.string.not_added);
            }
        }
        adapter9.add(new SettingsItemRow(string13, phone, false, NoOpAction.INSTANCE));
        Context requireContext5 = requireContext();
        // The manage admins and manage businesses rows are added only for non-admin sessions.
        if (!UserSessionPrefs.isAdmin(requireContext5)) {
            getAdapter().add(new OverviewRowItem((Integer) null));
            GroupAdapter<GroupieViewHolder> adapter10 = getAdapter();
            String string14 = getString(R.string.label_manage_admins);
            // No profile yet, or an admin count of exactly 0, shows "not added".
            String string15 = profileResponse == null || profileResponse.getAdminCount() == 0 ? getString(R.string.not_added) : getString(R.string.num_active, profileResponse == null ? null : Integer.valueOf(profileResponse.getAdminCount()));
            final class ManageAdminsClickAction extends Lambda<Unit> implements Function0<Unit> {
                ManageAdminsClickAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    Fragment fragment = SettingsFragment.this;
                    Context context = fragment.requireContext();
                    UserProfile profile = SettingsFragment.this.profileResponse;
                    // The admin count extra is null when no profile has loaded yet. Request code
                    // 102 makes onActivityResult refetch the profile on RESULT_OK.
                    Integer adminCount = profile == null ? null : Integer.valueOf(profile.getAdminCount());
                    Intent intent = new Intent(context, ManageAdminActivity.class).putExtra("KEY_ADMIN_COUNT", adminCount);
                    fragment.startActivityForResult(intent, 102);
                    return Unit.INSTANCE;
                }
            }
            adapter10.add(new SettingsItemRow(string14, string15, true, new ManageAdminsClickAction()));
        }
        Context requireContext6 = requireContext();
        if (!UserSessionPrefs.isAdmin(requireContext6)) {
            getAdapter().add(new OverviewRowItem((Integer) null));
            GroupAdapter<GroupieViewHolder> adapter11 = getAdapter();
            String string16 = getString(R.string.manage_businesses);
            Object[] objArr = new Object[1];
            UserProfile profileResponse2 = this.profileResponse;
            // Business count precedence: profile count, then the size of the config's business
            // list, then 0 when neither source has a value, as for the sales person count.
            Integer num = profileResponse2 == null ? null : profileResponse2.getBusinessCount();
            if (num == null) {
                UserConfig userConfig9 = this.userConfig;
                if (userConfig9 != null && (userInfo8 = userConfig9.getUserInfo()) != null) {
                    List<Business> allBusinesses = userInfo8.getAllBusinesses();
                    if (allBusinesses != null) {
                        num = Integer.valueOf(allBusinesses.size());
                    }
                }
            }
            // Example: no profile loaded and a config listing 2 businesses gives num_active
            // formatted with 2.
            objArr[0] = Integer.valueOf(num == null ? 0 : num.intValue());
            String string17 = getString(R.string.num_active, objArr);
            final class ManageBusinessesClickAction extends Lambda<Unit> implements Function0<Unit> {
                ManageBusinessesClickAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    Fragment fragment = SettingsFragment.this;
                    Context context = fragment.requireContext();
                    fragment.startActivityForResult(new Intent(context, ManageBusinessActivity.class), 101);
                    return Unit.INSTANCE;
                }
            }
            adapter11.add(new SettingsItemRow(string16, string17, true, new ManageBusinessesClickAction()));
        }
        getAdapter().add(new SpaceItemDelegate(0, 24.0f, 1));
        GroupAdapter<GroupieViewHolder> adapter12 = getAdapter();
        final class LogoutClickAction extends Lambda<Unit> implements Function0<Unit> {
            LogoutClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // The tap only shows a yes/no confirmation. LogoutConfirmationListener gets the
                // dialog and this fragment to handle the choice.
                ConfirmationDialogFragment confirmationDialog = ConfirmationDialogFragment.Companion.newInstance(SettingsFragment.this.getString(R.string.logout_confirm_title),
                        SettingsFragment.this.getString(R.string.logout_confirm_desc),
                        SettingsFragment.this.getString(R.string.label_yes),
                        SettingsFragment.this.getString(R.string.label_no));
                SettingsFragment fragment = SettingsFragment.this;
                confirmationDialog.listener = new LogoutConfirmationListener(confirmationDialog, fragment);
                confirmationDialog.show(fragment.getChildFragmentManager(), "ConfirmationDialog");
                return Unit.INSTANCE;
            }
        }
        // Unlike the OverviewRowItem entries placed between rows, which get null, this one
        // receives the logout action.
        adapter12.add(new OverviewRowItem(new LogoutClickAction()));
        getAdapter().add(new SpaceItemDelegate(0, 24.0f, 1));
        LinearListBinding linearListBinding2 = this.binding;
        // Set after all rows are added; the same adapter instance is set again on every rebuild.
        linearListBinding2.recyclerView.setAdapter(getAdapter());
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so other result codes change nothing. Codes 100 (sales
        // persons) and 102 (admins) refetch the profile, and 103 (kaccha settings) rebuilds the
        // list from preferences.
        if (i2 == -1) {
            if (i == 100 || i == 102) {
                getProfileViewModel().getProfile();
            } else if (i == 103) {
                populateSettings();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is only requested because onViewCreated calls setHasOptionsMenu(true).
        menuInflater.inflate(R.menu.support_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with no parent and attach false; the returned root is attached by the fragment
        // framework. id tracks which required child is missing, first the toolbar and then the
        // RecyclerView, for the exception message.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_settings, (ViewGroup) null, false);
        int id = R.id.layout_toolbar;
        View h = ViewBindings.findChildViewById(inflate, R.id.layout_toolbar);
        if (h != null) {
            ToolbarLayoutBinding bind = ToolbarLayoutBinding.bind(h);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_all_entries);
            if (recyclerView != null) {
                this.binding = new LinearListBinding((LinearLayout) inflate, bind, recyclerView);
                setupToolbar(bind.toolbar, getString(R.string.title_settings), false);
                LinearListBinding linearListBinding = this.binding;
                LinearLayout linearLayout = linearListBinding.rootView;
                return linearLayout;
            }
            id = R.id.rv_all_entries;
        }
        // Reached only when a required child view is missing; the message names that view's
        // resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.support) {
            Context requireContext = requireContext();
            // Opens the FAQ screen with "settings" as the source.
            startActivity(FaqActivity.newIntent(requireContext, "settings"));
        } else if (itemId == R.id.whatsapp) {
            Context requireContext2 = requireContext();
            Context preferencesContext = requireContext();
            // Mode 0 is MODE_PRIVATE. The help config is stored as JSON under KEY_HELP_CONFIG.
            SharedPreferences sharedPreferences = preferencesContext.getSharedPreferences("MyPREFERENCES", 0);
            String whatsappHelpNumber = null;
            HelpConfig helpConfig = (HelpConfig) JsonParser.fromJson(sharedPreferences.getString("KEY_HELP_CONFIG", null), HelpConfig.class);
            if (helpConfig != null) {
                whatsappHelpNumber = helpConfig.getWhatsappHelpNumber();
            }
            String string = getString(R.string.msg_hello);
            Uri.Builder buildUpon = Uri.parse("whatsapp://send").buildUpon();
            // The phone and text parameters are added only when present, so without a help config
            // the send link carries only the greeting text.
            if (whatsappHelpNumber != null) {
                buildUpon.appendQueryParameter("phone", whatsappHelpNumber);
            }
            if (string != null) {
                buildUpon.appendQueryParameter("text", string);
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(buildUpon.build());
            // resolveActivity returns null when no installed app handles the whatsapp scheme; a
            // short toast (length 0) is then shown instead of starting the intent.
            if (intent.resolveActivity(requireContext2.getPackageManager()) == null) {
                Toast.makeText(requireContext2, requireContext2.getString(R.string.error_whatsapp), 0).show();
            } else {
                requireContext2.startActivity(intent);
            }
        }
        // Both handled items still return the superclass result rather than true.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AnalyticsLogger instance = AnalyticsLogger.instance;
        Context requireContext = requireContext();
        // Logs the page view each time the view is created.
        AnalyticsLogger.trackEvent$default(instance, requireContext, "Viewed Settings Home Page", null, false, false, 28);
        Context requireContext2 = requireContext();
        // userConfig must be set before populateSettings runs, since the rows read it.
        this.userConfig = (UserConfig) JsonParser.fromJson(requireContext2.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", null), UserConfig.class);
        populateSettings();
        // The observers are bound to the view lifecycle, so they detach when the view is destroyed
        // and are added again on recreation. They are registered before the profile is requested.
        getProfileViewModel().profileResponseLiveData.observe(getViewLifecycleOwner(), this.profileObserver);
        ((SettingsViewModel) this.settingsViewModel.getValue()).settingsResponseLiveData.observe(getViewLifecycleOwner(), this.settingsObserver);
        ((EmailVerificationViewModel) this.emailVerificationViewModel.getValue()).verificationResponseLiveData.observe(getViewLifecycleOwner(), this.emailObserver);
        getProfileViewModel().getProfile();
        setHasOptionsMenu(true);
    }
}
