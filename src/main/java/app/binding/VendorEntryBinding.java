/*
 * Gathers the vendor expense form into one object, with a nested binding for each card and a frame
 * for attachment uploads. The constructor stores the scrolling root and each nested binding in
 * final fields. getRoot returns that root, so attaching it attaches the whole form at once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The vendor expense entry form: its items, basic info, bill total, entry type, notes and payments
 * cards, and the frame that holds the attachments.
 */
public final class VendorEntryBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  /**
   * The items card uses the same binding type as the sales form, so any code written against
   * SaleItemsSectionBinding can fill this card too.
   */
  @NonNull
  public final SaleItemsSectionBinding itemsSection;

  /**
   * A bare FrameLayout with no binding of its own here, so whatever appears inside it is put there
   * by other code.
   */
  @NonNull
  public final FrameLayout viewAttachmentsUpload;

  @NonNull
  public final EntryInfoCardBinding entryInfoCard;

  @NonNull
  public final BillSummaryBinding billSummary;

  @NonNull
  public final EntryTypeBinding entryTypeCard;

  @NonNull
  public final NotesCardBinding notesCard;

  @NonNull
  public final PaymentsSectionBinding paymentsSection;

  public VendorEntryBinding(@NonNull NestedScrollView root, @NonNull NestedScrollView scrollView,
      @NonNull SaleItemsSectionBinding itemsSection, @NonNull FrameLayout viewAttachmentsUpload,
      @NonNull EntryInfoCardBinding entryInfoCard, @NonNull BillSummaryBinding billSummary,
      @NonNull EntryTypeBinding entryTypeCard, @NonNull NotesCardBinding notesCard,
      @NonNull PaymentsSectionBinding paymentsSection) {
    this.root = root;
    this.itemsSection = itemsSection;
    this.viewAttachmentsUpload = viewAttachmentsUpload;
    this.entryInfoCard = entryInfoCard;
    this.billSummary = billSummary;
    this.entryTypeCard = entryTypeCard;
    this.notesCard = notesCard;
    this.paymentsSection = paymentsSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
