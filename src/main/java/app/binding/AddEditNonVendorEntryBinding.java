/*
 * Groups the expense entry form's scroll root, its attachments frame and three nested bindings, so
 * code fills each card through that card's own binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The non-vendor expense entry form: its basic info, entry type and notes cards, and the frame that
 * holds the attachments.
 */
public final class AddEditNonVendorEntryBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final FrameLayout viewAttachmentsUpload;

  /**
   * A nested binding; the card's own views are reached through its fields, not through this class.
   */
  @NonNull
  public final EntryInfoCardBinding entryInfo;

  @NonNull
  public final EntryTypeBinding entryType;

  @NonNull
  public final NotesCardBinding notes;

  /**
   * Each kept argument is stored unchanged; the binding does no view lookup of its own.
   */
  public AddEditNonVendorEntryBinding(@NonNull NestedScrollView root,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout viewAttachmentsUpload,
      @NonNull EntryInfoCardBinding entryInfo, @NonNull EntryTypeBinding entryType,
      @NonNull NotesCardBinding notes) {
    this.root = root;
    this.viewAttachmentsUpload = viewAttachmentsUpload;
    this.entryInfo = entryInfo;
    this.entryType = entryType;
    this.notes = notes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
