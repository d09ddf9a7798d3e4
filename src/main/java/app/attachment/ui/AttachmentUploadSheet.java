/*
 * Shows uploads in a bottom sheet whose RecyclerView uses a lazily created GroupAdapter, with its
 * view model kept in the parent fragment's ViewModelStore. onCreateView inflates the layout, binds
 * the toolbar and list by hand and stores the binding; onViewCreated then reads it to set the
 * title, hide the close button, attach the adapter and set a show listener.
 */
package app.attachment.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListScreenBinding;
import app.baseui.binding.AppBarBinding;
import app.sales.Attachment;
import app.util.AppUtils;
import app.util2.NullChecks;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.viewmodel.AttachmentUploadViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AttachmentUploadSheet extends HiltBottomSheetFragment {
  public static final int DEFAULT_INDEX = 0;
  /**
   * Resolved on the first getViewModel call, not at construction; requireParentFragment runs then
   * and throws if the sheet has no parent fragment.
   */
  public final Lazy viewModel;
  /**
   * Null until onCreateView sets it.
   */
  public ListScreenBinding binding;
  public AttachmentUploadListener listener;
  /**
   * One adapter per sheet instance; if the view is recreated, the same adapter and its items are
   * attached again.
   */
  public final Lazy adapter;

  public interface AttachmentUploadListener {
    void onAttachmentSelected(Attachment attachment);
  }

  public final GroupAdapter<GroupieViewHolder> getAdapter() {
    return (GroupAdapter) adapter.getValue();
  }

  public final AttachmentUploadViewModel getViewModel() {
    return (AttachmentUploadViewModel) this.viewModel.getValue();
  }

  public AttachmentUploadSheet() {
    final class ParentFragmentProvider extends Lambda implements Function0 {
      @Override public Object invoke() {
        Fragment fragment = requireParentFragment();
        NullChecks.checkNotNullExpressionValue(fragment, "requireParentFragment()");
        return fragment;
      }

      ParentFragmentProvider() {
        super(0);
      }
    }

     Function0 ownerProducer = new ParentFragmentProvider();

    // Store from the parent fragment, creation extras from this sheet; the null factory producer
    // leaves the sheet's default factory in use.
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AttachmentUploadViewModel.class),
        new AttachmentUploadSheet$ViewModelStoreProvider(ownerProducer),
        this::getDefaultViewModelCreationExtras,
        null);

    // INSTANCE supplies a new GroupAdapter for this sheet.
    this.adapter = LazyKt.lazy(AttachmentUploadSheet$AdapterInitializer.INSTANCE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    NullChecks.checkParameterNotNull(inflater, "inflater");
    // id is set before the lookup so the exception can name the missing view.
    int id = R.id.layout_toolbar;

    // attachToRoot is false; the fragment adds the returned view itself.
    View view = inflater.inflate(R.layout.fragment_bottom_sheet_attachment_upload, container, false);

    View layoutToolbar = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
    if (layoutToolbar == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppBarBinding header = AppBarBinding.bind(layoutToolbar);

    int id2 = R.id.rv_uploads;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_uploads);
    if (recyclerView == null) {
      String missingId2 = view.getResources().getResourceName(id2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    ListScreenBinding binding = new ListScreenBinding((ConstraintLayout) view, header, recyclerView);
    this.binding = binding;

    // The layout's root must be a ConstraintLayout, or the cast throws.
    ConstraintLayout root = (ConstraintLayout) view;
    NullChecks.checkNotNullExpressionValue(root, "binding.root");

    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    NullChecks.checkParameterNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Back presses and outside taps won't close the sheet, and the close button is hidden below.
    setCancelable(false);

    if (binding == null) {
      NullChecks.throwUninitializedProperty("binding");
      throw null;
    }
    AppBarBinding header = binding.header;

    header.toolbar.setTitle(getString(R.string.title_uploading_attachment));

    if (binding == null) {
      NullChecks.throwUninitializedProperty("binding");
      throw null; }

    AppUtils.hideView(binding.header.closeButton);

    if (binding == null) {
      NullChecks.throwUninitializedProperty("binding");
      throw null; }

    RecyclerView recyclerView = binding.recyclerView;
    // First access here creates the adapter.
    recyclerView.setAdapter(getAdapter());

    // getDialog is null when the fragment isn't shown as a dialog, so no show listener is set
    // then.
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setOnShowListener(BottomSheetShowListener.VARIANT_4);
    }
  }
}
