/*
 * Binds an entry-type card that is already inflated. bind checks five child ids in order, throws
 * an exception naming the first one that is missing, and otherwise keeps the card and its
 * tv_value_entry_type text. root and entryTypeLabel are extra names for those same two views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import androidx.viewbinding.ViewBinding;

/**
 * Card binding exposing valueText, the view at tv_value_entry_type. getRoot() returns the CardView root.
 */
public final class EntryTypeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView valueText;

  /**
   * rootView and valueText under the names the expense entry forms read them.
   */
  @NonNull
  public final CardView root;

  /**
   * This holds valueText, the tv_value_entry_type view, and not the tv_entry_type view that bind
   * also looks up.
   */
  @NonNull
  public final TextView entryTypeLabel;

  /**
   * Arguments follow bind's order; of the two TextView parameters, the first is entryTypeText and
   * the last becomes valueText, so swapping them would compile but bind the other text.
   */
  public EntryTypeBinding(@NonNull CardView rootView, @NonNull View separator,
      @NonNull View topDivider, @NonNull Group entryTypeGroup, @NonNull TextView entryTypeText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.root = rootView;
    this.entryTypeLabel = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryTypeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was not found.
      id = R.id.divider_1;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.group_entry_type;
      Group entryTypeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (entryTypeGroup == null) {
        break missingId;
      }

      id = R.id.tv_entry_type;
      TextView entryTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (entryTypeText == null) {
        break missingId;
      }

      id = R.id.tv_value_entry_type;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast to CardView happens only after all five lookups succeed, and it throws if the
      // root is not a CardView.
      return new EntryTypeBinding((CardView) rootView, separator, topDivider, entryTypeGroup,
          entryTypeText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
