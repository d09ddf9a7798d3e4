package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.baseui.binding.ToolbarLayoutBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Screen binding with a RelativeLayout root, a NestedScrollView, a ProgressBar and nested bindings
 * for the header, the toolbar and six sections. getRoot() returns the root.
 */
public final class LoadingScrollBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditItemBinding btnContainer;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final InvoiceItemBinding invoiceInfoLayout;

  @NonNull
  public final NotesCardBinding sectionFiveLayout;

  @NonNull
  public final PaymentsSectionBinding sectionTwoLayout;

  @NonNull
  public final BillSummaryBinding sectionThreeLayout;

  @NonNull
  public final EntryInfoCardBinding sectionFourLayout;

  @NonNull
  public final SaleItemsSectionBinding sectionOneLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The fields are named as the screen's code reads them, not by the parameter names: the header
   * is btnContainer, the entry info card sectionFourLayout, the invoice info invoiceInfoLayout and
   * the payments section sectionTwoLayout.
   */
  public LoadingScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull EditItemBinding headerLayout, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull SaleItemsSectionBinding sectionOneLayout, @NonNull FrameLayout sectionTwoLayout,
      @NonNull EntryInfoCardBinding sectionThreeLayout,
      @NonNull BillSummaryBinding sectionFourLayout, @NonNull InvoiceItemBinding sectionFiveLayout,
      @NonNull NotesCardBinding sectionSixLayout,
      @NonNull PaymentsSectionBinding sectionSevenLayout) {
    this.rootView = rootView;
    this.btnContainer = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.sectionOneLayout = sectionOneLayout;
    this.sectionFourLayout = sectionThreeLayout;
    this.sectionThreeLayout = sectionFourLayout;
    this.invoiceInfoLayout = sectionFiveLayout;
    this.sectionFiveLayout = sectionSixLayout;
    this.sectionTwoLayout = sectionSevenLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
