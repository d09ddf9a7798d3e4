/*
 * Binds a card section that lists sale items. bind walks fourteen required children of a CardView
 * root in a fixed order and throws with the resource name of the first absent one. If all are
 * present, it passes them to the constructor. The constructor keeps the add-item button, the item
 * RecyclerView, the no-items Group and the add-label MaterialButton. getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;

public final class SaleItemsSectionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final Group noItemsGroup;

  @NonNull
  public final MaterialButton addLabelButton;

  /**
   * Parameter order must match the call in bind. The four plain View dividers share one type, and
   * so do the item total and label TextViews, so a transposed pair compiles and only the order
   * keeps them straight.
   */
  public SaleItemsSectionBinding(@NonNull CardView rootView,
      @NonNull Button addItemButton, @NonNull View dividerOne,
      @NonNull View dividerBottom, @NonNull View dividerItemTotals, @NonNull View dividerTop,
      @NonNull Group itemTotalsGroup, @NonNull Group noItemsGroup,
      @NonNull ImageView dotMenu, @NonNull RecyclerView itemsRecyclerView,
      @NonNull TextView itemsTotal, @NonNull TextView itemsTotalLabel,
      @NonNull MaterialButton addLabelButton, @NonNull TextView labelItems,
      @NonNull TextView labelNoItems) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.noItemsGroup = noItemsGroup;
    this.addLabelButton = addLabelButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView, because the final construction casts it. Every lookup runs first,
   * so a wrong root type surfaces as ClassCastException only after all fourteen children have been
   * found.
   */
  @NonNull
  public static SaleItemsSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_item;
      Button addItemButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_item_totals;
      View dividerItemTotals = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemTotals == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.group_item_totals;
      // Groups are ConstraintLayout helpers, found by id like any other child. A view with this id
      // that is of another type throws ClassCastException.
      Group groupItemTotals = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupItemTotals == null) {
        break missingId;
      }

      id = R.id.group_no_items;
      Group groupNoItems = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupNoItems == null) {
        break missingId;
      }

      id = R.id.iv_dot_menu;
      ImageView ivDotMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDotMenu == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_items_total;
      TextView tvItemsTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemsTotal == null) {
        break missingId;
      }

      id = R.id.tv_items_total_label;
      TextView tvItemsTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemsTotalLabel == null) {
        break missingId;
      }

      // tv_label_add is cast to MaterialButton, so the layout must declare it as a MaterialButton
      // or a subclass. It is stored as addLabelButton.
      id = R.id.tv_label_add;
      MaterialButton tvLabelAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAdd == null) {
        break missingId;
      }

      id = R.id.tv_label_items;
      TextView tvLabelItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelItems == null) {
        break missingId;
      }

      id = R.id.tv_label_no_items;
      TextView tvLabelNoItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNoItems == null) {
        break missingId;
      }

      return new SaleItemsSectionBinding((CardView) rootView, addItemButton, divider1,
          dividerBottom, dividerItemTotals, dividerTop, groupItemTotals, groupNoItems, ivDotMenu,
          rvItems, tvItemsTotal, tvItemsTotalLabel, tvLabelAdd, tvLabelItems, tvLabelNoItems);
    }
    // This line is reached only by a break. For example, with R.id.group_no_items missing, id
    // holds that value and the message names it. The message therefore names the first absent view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
