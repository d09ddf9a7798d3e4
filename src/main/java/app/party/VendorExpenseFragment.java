/*
 * Fragment showing a vendor's expense overview, backed by a VendorProfileViewModel shared with the
 * hosting activity. onCreate reads the vendor id from arguments, and onCreateView inflates the
 * binding. onViewCreated wires the two buttons and observes the view model's overview and detail
 * data, while onResume pushes the id and name to the view model and requests the overview.
 * monthHeaderPositions is filled when a month item is selected and read by showMonthLoader to find
 * that month's section, and showEntryDetailSheet opens an entry's detail sheet with a callback
 * back to this fragment.
 */
package app.party;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.analytics4.AnalyticsTracker;
import app.attachment.ui.LoaderItem;
import app.binding.CustomerVendorProfileBinding;
import app.expense.ui.ExpenseEntryBottomSheet;
import app.observers.ResponseObserver;
import app.sales.ExpenseEntriesResponse;
import app.sales.Expense;
import app.summary.VendorProfile;
import app.vendor.ui.VendorResultCallback;
import base.BaseFragment;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.properties.Delegates;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Group;
import com.xwray.groupie.ExpandableGroup;

public final class VendorExpenseFragment extends BaseFragment {

	/**
	 * Property metadata for the vendorId delegate, filled once in the static initializer; index 0
	 * is vendorId.
	 */
	public static final KProperty[] $$delegatedProperties;

	public static final Companion Companion = new Companion(null);

	/**
	 * Store and factory both come from the activity, so every fragment of that activity resolving
	 * this class gets the same view model instance.
	 */
	public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
		Reflection.getOrCreateKotlinClass(VendorProfileViewModel.class), new ActivityStoreProvider(this), this::getDefaultViewModelCreationExtras, new ActivityProvider(this));

	/**
	 * Reading vendorId before onCreate assigns it throws IllegalStateException, so getVendorId is
	 * only usable from onCreate onward.
	 */
	public final ReadWriteProperty vendorId$delegate = Delegates.INSTANCE.notNull();

	/**
	 * Built on the first getAdapter call and then reused for the fragment's lifetime.
	 */
	public final Lazy adapter$delegate = LazyKt.lazy(ListStateFactory.INSTANCE);

	// Adapter position of each month's section, keyed by month
	public final Map<String, Integer> monthHeaderPositions = new LinkedHashMap<>();

	public final Observer<ResponseWrapper<VendorProfile>> entriesObserver = new ResponseObserver(this);

	public final Observer<ResponseWrapper<ExpenseEntriesResponse>> summaryObserver = new VendorResultCallback(this);

	public String vendorName;

	public CustomerVendorProfileBinding binding;

	/**
	 * Builds the sheet's arguments, attaches an ExpenseSheetCallback holding this fragment and the
	 * entry id, and shows the sheet in the child fragment manager so it is tied to this fragment.
	 */
	public static final void showEntryDetailSheet(VendorExpenseFragment fragment, long entryId) {
		Objects.requireNonNull(fragment);
		Long id = entryId;
		ExpenseEntryBottomSheet sheet = new ExpenseEntryBottomSheet();
		Bundle bundle = new Bundle();
		Expense entry = sheet.formData;
		if (entry != null) {
			bundle.putParcelable("KEY_ENTRY", entry);
		}
		if (id != null) {
			bundle.putLong("KEY_ENTRY_ID", id);
		}
		bundle.putBoolean("KEY_ALLOW_ENTRY_OPS", true);
		sheet.setArguments(bundle);
		sheet.callback = new ExpenseSheetCallback(fragment, entryId);
		sheet.show(fragment.getChildFragmentManager(), "VendorExpenseEntryDetailBottomSheet");
	}

	public final GroupAdapter<GroupieViewHolder> getAdapter() {
		return (GroupAdapter) this.adapter$delegate.getValue();
	}

	public final long getVendorId() {
		return ((Number)this.vendorId$delegate.getValue(this, $$delegatedProperties[0])).longValue();
	}

	public final VendorProfileViewModel getViewModel() {
		return (VendorProfileViewModel)this.viewModel$delegate.getValue();
	}

	// Replaces the month's section content with a loading item
	public final void showMonthLoader(String month) {
		Integer position = monthHeaderPositions.get(month);
		// Does nothing when the month has no recorded position, when the position is -1, or when
		// the group there is not an ExpandableGroup.
		if (position != null && position.intValue() != -1) {
			Group group = getAdapter().getGroupAtAdapterPosition(position);
			ExpandableGroup section;
			if (group instanceof ExpandableGroup) {
				section = (ExpandableGroup) group;
			} else {
				section = null;
			}
			// The section's children are replaced by a single LoaderItem until new content is set.
			ArrayList list = new ArrayList<>();
			list.add(new LoaderItem());
			if (section != null) {
				section.update(list);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater
		                         inflater, ViewGroup
		                         container, Bundle
		                         savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToParent is false because the fragment manager adds the returned root to the
		// container itself.
		CustomerVendorProfileBinding inflate = CustomerVendorProfileBinding.inflate(inflater, container, false);
		binding = inflate;
		RelativeLayout root = inflate.rootView;
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	@Override
	public void onViewCreated(View
		                          view, Bundle
		                          savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
		Context context = this.requireContext();

		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		tracker.logCustomerVendorViewed(context, "vendor");
		CustomerVendorProfileBinding currentBinding = this.binding;
		if(currentBinding != null) {
			currentBinding.buttonContainer.addSaleExpenseButton.setText(this.getString(R.string.label_add_expense));
			currentBinding = this.binding;
			if(currentBinding != null) {
				currentBinding.buttonContainer.addPaymentButton.setOnClickListener(new app.carousel.ClickDispatcher(
					this));
				currentBinding = this.binding;
				if(currentBinding != null) {
					currentBinding.buttonContainer.addSaleExpenseButton.setOnClickListener(new app.clicklisteners.ClickDispatcher(
							this));
					// Observing with the view lifecycle owner removes these observers when the
					// view is destroyed, so a recreated view does not register them twice.
					this.getViewModel().getOverview().observe(this.getViewLifecycleOwner(), this.entriesObserver);
					this.getViewModel().getDetail().observe(this.getViewLifecycleOwner(), this.summaryObserver);
				}
				else {
					// Binding is set in onCreateView, so reaching this branch means the view was
					// not created through it.
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
			}
			else {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
		else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	@Override
	public void onCreate(Bundle
		                     savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle
			arguments = this.getArguments();
		// -1 stands for a missing id, used when there are no arguments or KEY_VENDOR_ID is absent.
		long
			defaultId = -1L;
		long
			vendorId = defaultId;
		if(arguments != null) {
			vendorId = arguments.getLong("KEY_VENDOR_ID", defaultId);
		}

		// Must run before onResume or any handler calls getVendorId.
		this.vendorId$delegate.setValue(this, $$delegatedProperties[0], vendorId);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the overview is requested again when returning from an activity
		// started by this fragment.
		this.getViewModel().setVendorId(this.getVendorId());
		this.getViewModel().setVendorName(this.vendorName);
		this.getViewModel().getVendorProfileOverview();
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}

	static {
		KProperty[] properties = new KProperty[1];
		// Describes the mutable vendorId property; getVendorId()J is its JVM getter signature,
		// with J denoting a long return.
		MutablePropertyReference1Impl vendorIdProperty = new MutablePropertyReference1Impl(VendorExpenseFragment.class, "vendorId", "getVendorId()J", 0);
		properties[0] = Reflection.mutableProperty1(vendorIdProperty);
		$$delegatedProperties = properties;
	}
}
