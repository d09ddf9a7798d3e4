/*
 * Assembles a screen from a RelativeLayout root and ready-made nested bindings. These are a
 * header, a toolbar layout named content and seven section bindings, plus a ProgressBar and a
 * NestedScrollView. Each piece is kept in a final field, and getRoot returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.ToolbarLayoutBinding;

public final class ListScreenBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ToolbarLayoutBinding content;

  @NonNull
  public final EditItemBinding header;

  @NonNull
  public final PaymentsSectionBinding sectionSeven;

  @NonNull
  public final NotesCardBinding sectionSix;

  @NonNull
  public final InvoiceItemBinding sectionFive;

  @NonNull
  public final AutoCompleteInputBinding2 sectionFour;

  @NonNull
  public final BillSummaryBinding sectionThree;

  @NonNull
  public final CardButtonBinding sectionTwo;

  @NonNull
  public final SaleItemsSectionBinding sectionOne;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Sections are passed in ascending order, sectionOne to sectionSeven, which is the reverse of
   * the field declarations. Each section has a distinct binding type, as do header and content, so
   * a misplaced one fails to compile rather than storing the wrong view.
   */
  public ListScreenBinding2(@NonNull RelativeLayout root,
      @NonNull EditItemBinding header, @NonNull ToolbarLayoutBinding content,
      @NonNull ProgressBar progress, @NonNull NestedScrollView scrollView,
      @NonNull SaleItemsSectionBinding sectionOne, @NonNull CardButtonBinding sectionTwo,
      @NonNull BillSummaryBinding sectionThree, @NonNull AutoCompleteInputBinding2 sectionFour,
      @NonNull InvoiceItemBinding sectionFive, @NonNull NotesCardBinding sectionSix,
      @NonNull PaymentsSectionBinding sectionSeven) {
    this.root = root;
    this.header = header;
    this.content = content;
    this.progress = progress;
    this.scrollView = scrollView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.sectionSeven = sectionSeven;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
