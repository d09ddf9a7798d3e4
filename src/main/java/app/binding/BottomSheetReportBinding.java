/*
 * Inflates the report bottom-sheet layout and binds its download button, a divider, four radio
 * buttons, the radio group and a nested app-bar binding. inflate first creates the view tree and
 * optionally attaches it to the parent. It then looks up 12 children in order and throws on the
 * first absent one; only after all are found does it call the constructor. The constructor stores
 * the rb arguments as rbOne through rbFour and divider3 as dividerThree, and drops btnContainer,
 * divider1, divider2 and scrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.baseui.binding.AppBarBinding;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetReportBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final LoadingButton btnDownload;

  public final View dividerThree;

  public final RadioButton rbOne;

  public final RadioButton rbTwo;

  public final RadioButton rbThree;

  public final RadioButton rbFour;

  public final RadioGroup rgDownloadReport;

  /**
   * Holds a nested binding for the included app bar, not the view itself; the app bar's children
   * are reached through this object.
   */
  public final AppBarBinding toolbar;

  public BottomSheetReportBinding(ConstraintLayout rootView,
      CardView btnContainer, LoadingButton btnDownload, View divider1,
      View divider2, View divider3, AppBarBinding toolbar,
      RadioButton rb1, RadioButton rb2, RadioButton rb3,
      RadioButton rb4, RadioGroup rgDownloadReport,
      ScrollView scrollView) {
    this.root = rootView;
    this.btnDownload = btnDownload;
    this.dividerThree = divider3;
    this.toolbar = toolbar;
    this.rbOne = rb1;
    this.rbTwo = rb2;
    this.rbThree = rb3;
    this.rbFour = rb4;
    this.rgDownloadReport = rgDownloadReport;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView
   * directly.
   */
  public static BottomSheetReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view rather than parent, so
    // the later cast to ConstraintLayout applies to this sheet's root; attaching is done
    // separately just after.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_report, parent, false);
    // Attachment happens before any lookup, so if a required child is missing, the exception is
    // thrown after parent already contains the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The first required child view that is missing is reported by its resource name.
    missingId: {
      id = R.id.btn_container;
      CardView btnContainer = (CardView) ViewBindings.findChildViewById(root, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_download;
      LoadingButton btnDownload = (LoadingButton) ViewBindings.findChildViewById(root, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(root, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(root, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(root, id);
      if (divider3 == null) {
        break missingId;
      }

      // The included app bar is first found as a plain View and then passed to AppBarBinding.bind,
      // which produces the typed toolbar field.
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(root, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      AppBarBinding toolbar = AppBarBinding.bind(layoutToolbar);

      id = R.id.rb_1;
      RadioButton rb1 = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rg_download_report;
      RadioGroup rgDownloadReport = (RadioGroup) ViewBindings.findChildViewById(root, id);
      if (rgDownloadReport == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a layout whose top element is another
      // type throws ClassCastException even after every lookup passed.
      return new BottomSheetReportBinding((ConstraintLayout) root, btnContainer, btnDownload,
          divider1, divider2, divider3, toolbar, rb1, rb2, rb3, rb4, rgDownloadReport, scrollView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
