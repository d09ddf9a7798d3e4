/*
 * Lets the user choose a due date from a bottom sheet. onCreate reads the entry and selected dates
 * from the fragment arguments; onCreateView inflates the layout and builds the binding by hand,
 * failing with the missing view's resource name; onViewCreated, which needs that binding, sets the
 * title and gives the close button and five groups each a click listener. Choices reach the caller
 * through the listener field, which DueDateCustomListener uses for custom dates.
 */
package app.attachment.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.DueDateOption;

import app.binding.GroupedSectionsBinding;
import app.baseui.binding.AppBarBinding;
import app.util2.NullChecks;
import base.BaseBottomSheet;

import java.util.Date;

public final class DueDateDialog extends BaseBottomSheet {
  public static final int DEFAULT_INDEX = 0;
  public GroupedSectionsBinding binding;
  /**
   * From KEY_ENTRY_DATE; null when there are no arguments or no such key.
   */
  public Date entryDate;
  public Date selectedDate;
  /**
   * May be null; DueDateCustomListener then reports nothing but still dismisses.
   */
  public DueDateListener listener;

  public interface DueDateListener {
    void onDueDateSelected(DueDateOption option, Date date);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    java.io.Serializable serializable;
    Bundle arguments = getArguments();

    if (arguments == null) {
      serializable = null;
    } else {
      serializable = arguments.getSerializable("KEY_ENTRY_DATE");
    }
    // A non-Date value under the key would make this cast throw ClassCastException.
    this.entryDate = (Date) serializable;

    Bundle arguments2 = getArguments();
    java.io.Serializable serializable2 = arguments2 != null
        ? arguments2.getSerializable("KEY_SELECTED_DATE") : null;

    this.selectedDate = (Date) serializable2;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    NullChecks.checkParameterNotNull(inflater, "inflater");

    View view = inflater.inflate(R.layout.fragment_bottom_sheet_due_date, container, false);
    // id always holds the id about to be looked up, so the exception after the block names the
    // first missing view; e.g. with divider_1 to divider_3 present and divider_4 absent, the
    // message names divider_4.
    int id = R.id.divider_1;

    // Any break leaves this labeled block for the throw below; only the full success path returns
    // inside it.
    missing:
    {
      View divider1 = ViewBindings.findChildViewById(view, R.id.divider_1);
      if (divider1 == null) break missing;

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(view, R.id.divider_2);
      if (divider2 == null) break missing;

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(view, R.id.divider_3);
      if (divider3 == null) break missing;

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(view, R.id.divider_4);
      if (divider4 == null) break missing;

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(view, R.id.divider_5);
      if (divider5 == null) break missing;

      id = R.id.group_due_custom;
      Group groupDueCustom = (Group) ViewBindings.findChildViewById(view, R.id.group_due_custom);
      if (groupDueCustom == null) break missing;

      id = R.id.group_due_day;
      Group groupDueDay = (Group) ViewBindings.findChildViewById(view, R.id.group_due_day);
      if (groupDueDay == null) break missing;

      id = R.id.group_due_month;
      Group groupDueMonth = (Group) ViewBindings.findChildViewById(view, R.id.group_due_month);
      if (groupDueMonth == null) break missing;

      id = R.id.group_due_week;
      Group groupDueWeek = (Group) ViewBindings.findChildViewById(view, R.id.group_due_week);
      if (groupDueWeek == null) break missing;

      id = R.id.group_no_due;
      Group groupNoDue = (Group) ViewBindings.findChildViewById(view, R.id.group_no_due);
      if (groupNoDue == null) break missing;

      id = R.id.layout_toolbar;
      View toolbarView = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
      if (toolbarView == null) break missing;

      // The toolbar is an included layout, bound on its own and passed into the binding.
      AppBarBinding footer = AppBarBinding.bind(toolbarView);

      id = R.id.tv_label_due_custom;
      TextView labelDueCustom = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_due_custom);
      if (labelDueCustom == null) break missing;

      id = R.id.tv_label_due_day;
      TextView labelDueDay = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_due_day);
      if (labelDueDay == null) break missing;

      id = R.id.tv_label_due_month;
      TextView labelDueMonth = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_due_month);
      if (labelDueMonth == null) break missing;

      id = R.id.tv_label_due_week;
      TextView labelDueWeek = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_due_week);
      if (labelDueWeek == null) break missing;

      id = R.id.tv_label_no_due;
      TextView labelNoDue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_no_due);
      if (labelNoDue == null) break missing;

      // Arguments follow GroupedSectionsBinding's constructor order, which differs from the lookup
      // order above; keep to it when adding views.
      this.binding = new GroupedSectionsBinding((ConstraintLayout) view, divider1, divider2, divider3,
          divider4, divider5, groupNoDue, groupDueWeek, groupDueCustom, groupDueMonth, groupDueDay,
          footer, labelDueCustom, labelDueDay, labelDueMonth, labelDueWeek, labelNoDue);

      // The root must be a ConstraintLayout, or the cast throws.
      ConstraintLayout root = (ConstraintLayout) view;
      NullChecks.checkNotNullExpressionValue(root, "binding.root");

      return root;
    }

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Relies on onCreateView having set binding; it is used here without a null check.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {

    NullChecks.checkParameterNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);

    binding.footer.toolbar.setTitle(getString(R.string.title_select_due_date));
    // Each view gets its own listener made from this dialog and an index; no pair of listener
    // class and index repeats across the six.
    binding.footer.closeButton.setOnClickListener(new DueDateClickListener2(this, 0));
    binding.groupFive.setOnClickListener(new DueDateClickListener(this, 0));
    binding.groupFour.setOnClickListener(new DueDateClickListener2(this, 1));
    binding.groupTwo.setOnClickListener(new DueDateClickListener(this, 1));
    binding.groupThree.setOnClickListener(new DueDateClickListener2(this, 2));
    binding.groupOne.setOnClickListener(new DueDateClickListener(this, 2));

    Dialog dialog = getDialog();
    // getDialog is null unless the fragment is shown as a dialog; the show listener then isn't
    // set.
    if (dialog != null) {
      dialog.setOnShowListener(BottomSheetShowListener.VARIANT_8);
    }
  }
}
