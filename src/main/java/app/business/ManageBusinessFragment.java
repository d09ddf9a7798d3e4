/*
 * A bottom sheet that lists the user's businesses. onCreateView inflates the binding and sets up
 * the toolbar with the manage-businesses title. onViewCreated registers ResponseObserver on the
 * view model's businesses LiveData, bound to the view lifecycle, and then asks the view model to
 * load. The view model comes lazily from this fragment's own ViewModelStore through
 * FragmentProvider and ViewModelStoreProvider, and the list adapter is created lazily by
 * EventQueueFactory. A chosen business is reported through listener, which BusinessSelectedAction
 * calls.
 */
package app.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.BusinessListBinding;
import app.business.model.Business;
import app.observers.ResponseObserver;
import app.report.AllBusinessesResponse;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class ManageBusinessFragment extends HiltBottomSheetBase {
   public static final int DEFAULT_POSITION = 0;
   public BusinessListBinding binding;
   /**
    * Resolved on the first getViewModel call and scoped to this fragment's ViewModelStore, so the
    * view model is shared only with code using the same fragment store.
    */
   public final Lazy viewModel$delegate;

   /**
    * May stay null, in which case selections are dropped without error.
    */
   public ManageBusinessFragment.BusinessSelectionListener listener;
   /**
    * Receives each loading, success or error state of the businesses request.
    */
   public final Observer<ResponseWrapper<AllBusinessesResponse>> responseObserver;
   /**
    * Created lazily on the first getAdapter() call, giving one adapter per fragment instance.
    */
   public final Lazy eventQueue$delegate = AppUtils.createLazy(ManageBusinessFragment.EventQueueFactory.INSTANCE);

   public final GroupAdapter<GroupieViewHolder> getAdapter() {
      return (GroupAdapter)this.eventQueue$delegate.getValue();
   }

   public final ManageBusinessViewModel getViewModel() {
      return (ManageBusinessViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = BusinessListBinding.inflate(inflater, container, false);
      // The toolbar is configured with the manage-businesses string as its title.
      this.setupToolbar(this.binding.toolbarLayout.toolbar, this.getString(R.string.manage_businesses), true);
      BusinessListBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      LinearLayout root = binding.rootView;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
      // and added again in the next onViewCreated. Registering before loadBusinesses puts it in
      // place before the load publishes its states.
      this.getViewModel().getBusinesses().observe(this.getViewLifecycleOwner(), this.responseObserver);
      this.getViewModel().loadBusinesses();
   }

   public ManageBusinessFragment() {
      super();
      ManageBusinessFragment.FragmentProvider fragmentProvider = new ManageBusinessFragment.FragmentProvider(this);
      // The store comes from this fragment through the provider chain, creation extras come from
      // the fragment's defaults, and a null factory producer leaves the default factory in use.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManageBusinessViewModel.class), new ManageBusinessFragment.ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
      this.responseObserver = new ResponseObserver(this);
   }

   public interface BusinessSelectionListener {
      void onBusinessSelected(Business business);
   }

   /**
    * Supplies this fragment itself as the ViewModelStoreOwner.
    */
   public static final class FragmentProvider extends Lambda implements Function0 {
      public final Fragment fragment;

      @Override
      public Object invoke() {
         return this.fragment;
      }

      public FragmentProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }
   }

   public static final class ViewModelStoreProvider extends Lambda implements Function0 {
      public final Function0 ownerProducer;

      @Override
      public Object invoke() {
         // The owner is asked for its store at each call, and the result must implement
         // ViewModelStoreOwner or the cast fails.
         ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
         return viewModelStore;
      }

      public ViewModelStoreProvider(Function0 ownerProducer) {
         super(0);
         this.ownerProducer = ownerProducer;
      }
   }

   public static final class EventQueueFactory extends Lambda implements Function0 {
      /**
       * A single stateless instance suffices, because each invoke builds a new GroupAdapter.
       */
      public static final ManageBusinessFragment.EventQueueFactory INSTANCE = new ManageBusinessFragment.EventQueueFactory();

      @Override
      public Object invoke() {
         return new GroupAdapter<>();
      }

      public EventQueueFactory() {
         super(0);
      }
   }
}
