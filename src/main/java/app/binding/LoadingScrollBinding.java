package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.baseui.binding.ToolbarLayoutBinding;
import e1.a_2;

/**
 * Screen binding with a RelativeLayout root, a NestedScrollView, a ProgressBar and nested bindings
 * for the header, the toolbar and six sections. b() returns the root.
 */
public final class LoadingScrollBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditItemBinding headerLayout;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final InvoiceItemBinding sectionFourLayout;

  @NonNull
  public final NotesCardBinding sectionFiveLayout;

  @NonNull
  public final PaymentsSectionBinding sectionSixLayout;

  @NonNull
  public final BillSummaryBinding sectionThreeLayout;

  @NonNull
  public final EntryInfoCardBinding sectionTwoLayout;

  @NonNull
  public final SaleItemsSectionBinding sectionOneLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Section fields are offset by one from the parameter names: sectionTwoLayout gets
   * sectionThreeLayout, on through sectionSixLayout getting sectionSevenLayout. Types match field
   * by field, so callers pass bindings by the parameter names.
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
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.sectionOneLayout = sectionOneLayout;
    this.sectionTwoLayout = sectionThreeLayout;
    this.sectionThreeLayout = sectionFourLayout;
    this.sectionFourLayout = sectionFiveLayout;
    this.sectionFiveLayout = sectionSixLayout;
    this.sectionSixLayout = sectionSevenLayout;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
