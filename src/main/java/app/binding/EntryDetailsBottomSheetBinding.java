/*
 * Inflates the entry-details bottom-sheet layout and gathers its views into one object, whose
 * fields a screen reads instead of calling findViewById. inflate() looks up thirty-four views
 * below the root in a fixed order, and each lookup is nested inside the success of the one before
 * it. The first lookup that returns null falls out of every level and ends in a
 * NullPointerException that names that id. Only when all thirty-four are found does it call the
 * constructor. The constructor keeps the buttons, the content layout, the groups, the toolbar
 * binding, the list, the scroll view, the value texts and one label as public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.AppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

/**
 * Instances come either from inflate() or from calling the constructor with views already found.
 * Every field is final, so the set of views a binding refers to is fixed for the binding's whole
 * life.
 */
public final class EntryDetailsBottomSheetBinding implements ViewBinding {
    /**
     * The same object getRoot() returns. inflate() casts the inflated root to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton addPaymentButton;
    @NonNull
    public final CardView btnContainer;
    /**
     * Typed as LoadingButton, a custom view class. The cast in inflate() requires the layout to
     * declare that class, or a subclass of it, under btn_edit_entry; otherwise it throws
     * ClassCastException.
     */
    @NonNull
    public final LoadingButton editEntryButton;
    @NonNull
    public final MaterialButton editInvoiceButton;
    /**
     * This is the ConstraintLayout found under cl_container, which is a different view from
     * rootView. inflate() casts it, so that child must also be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Each of the four groups is a ConstraintLayout Group. Setting a Group's visibility applies it
     * to every view the group references in the layout, so the rows each group covers are shown or
     * hidden together rather than one by one.
     */
    @NonNull
    public final Group additionalChargesGroup;
    @NonNull
    public final Group discountGroup;
    @NonNull
    public final Group gstGroup;
    @NonNull
    public final Group receivedAmountGroup;
    /**
     * This is a nested binding, not a view. It is produced by AppBarBinding.bind from the view
     * with id layout_toolbar, and the toolbar's own children are reached through its fields.
     */
    @NonNull
    public final AppBarBinding toolbar;
    @NonNull
    public final LinearLayout invoiceInfoLayout;
    /**
     * Looked up by an id from a library R class rather than this app's R. The layout must
     * therefore use that exact id, or the lookup returns null and inflate() throws.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Nothing here sets an adapter or a layout manager. The code holding the binding has to attach
     * both before the list can show anything.
     */
    @NonNull
    public final RecyclerView itemsRecyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView entryInfoText;
    /**
     * This is the only one of the eight label TextViews looked up in inflate() that is stored. It
     * is therefore the only label whose text or visibility can be changed through this binding.
     */
    @NonNull
    public final TextView receivedLabel;
    /**
     * The six value TextViews are only held here. This class never writes their text, so each one
     * shows whatever the layout declares until a caller sets it.
     */
    @NonNull
    public final TextView additionalChargesText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView gstText;
    @NonNull
    public final TextView receivedText;
    @NonNull
    public final TextView subtotalText;
    @NonNull
    public final TextView totalText;

    public EntryDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addPaymentButton, @NonNull CardView btnContainer,
            @NonNull LoadingButton editEntryButton, @NonNull MaterialButton editInvoiceButton,
            @NonNull ConstraintLayout contentLayout, @NonNull View divider1,
            @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
            @NonNull View divider5, @NonNull Group additionalChargesGroup,
            @NonNull Group discountGroup, @NonNull Group gstGroup,
            @NonNull Group receivedAmountGroup, @NonNull AppBarBinding toolbar,
            @NonNull LinearLayout invoiceInfoLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView itemsRecyclerView, @NonNull NestedScrollView scrollView,
            @NonNull TextView entryInfoText, @NonNull TextView additionalChargesLabel,
            @NonNull TextView billTotalLabel, @NonNull TextView discountLabel,
            @NonNull TextView gstLabel, @NonNull TextView itemsLabel,
            @NonNull TextView receivedLabel, @NonNull TextView subtotalLabel,
            @NonNull TextView totalLabel, @NonNull TextView additionalChargesText,
            @NonNull TextView discountText, @NonNull TextView gstText,
            @NonNull TextView receivedText, @NonNull TextView subtotalText,
            @NonNull TextView totalText) {
        // These are plain reference copies. No view is changed, measured or attached here, so
        // building a binding has no effect on the layout itself.
        this.rootView = rootView;
        this.addPaymentButton = addPaymentButton;
        this.btnContainer = btnContainer;
        this.editEntryButton = editEntryButton;
        this.editInvoiceButton = editInvoiceButton;
        this.contentLayout = contentLayout;
        this.additionalChargesGroup = additionalChargesGroup;
        this.discountGroup = discountGroup;
        this.gstGroup = gstGroup;
        this.receivedAmountGroup = receivedAmountGroup;
        this.toolbar = toolbar;
        this.invoiceInfoLayout = invoiceInfoLayout;
        this.progressBar = progressBar;
        this.itemsRecyclerView = itemsRecyclerView;
        this.scrollView = scrollView;
        this.entryInfoText = entryInfoText;
        this.receivedLabel = receivedLabel;
        this.additionalChargesText = additionalChargesText;
        this.discountText = discountText;
        this.gstText = gstText;
        this.receivedText = receivedText;
        this.subtotalText = subtotalText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout that inflate() produced. This is the view to attach to
        // a container or hand back to the system.
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because that branch calls
     * parent.addView directly. When it is false, parent may be null; if given, LayoutInflater only
     * uses it to build layout params for the root.
     */
    @NonNull
    public static EntryDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false, so the call returns the layout's own
        // root rather than the parent, and the final cast needs that root. If attaching was asked
        // for, it is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_entry_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Holds the id of the lookup in progress. Each branch assigns it before searching, so it
        // still names the failing view when control falls out of the nest. For example, if
        // btn_add_payment and btn_container are found but btn_edit_entry is not, id holds
        // R.id.btn_edit_entry when the throw below is reached.
        int id;
        id = R.id.btn_add_payment;
        // findChildViewById searches the views below root, not root itself, and returns null when
        // nothing has the id. The cast that follows fixes the expected type, so a view of another
        // class with this id throws ClassCastException instead of reaching the null check.
        MaterialButton addPaymentButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_add_payment);
        if (addPaymentButton != null) {
            id = R.id.btn_container;
            CardView btnContainer = (CardView) ViewBindings.findChildViewById(root, R.id.btn_container);
            if (btnContainer != null) {
                id = R.id.btn_edit_entry;
                LoadingButton editEntryButton = (LoadingButton) ViewBindings.findChildViewById(root, R.id.btn_edit_entry);
                if (editEntryButton != null) {
                    id = R.id.btn_edit_invoice;
                    MaterialButton editInvoiceButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_edit_invoice);
                    if (editInvoiceButton != null) {
                        id = R.id.cl_container;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_container);
                        if (contentLayout != null) {
                            // The five dividers are required just like every other view, even
                            // though the binding keeps none of them. Removing any of them from the
                            // layout makes inflate() throw.
                            id = R.id.divider_1;
                            View divider1 = ViewBindings.findChildViewById(root, R.id.divider_1);
                            if (divider1 != null) {
                                id = R.id.divider_2;
                                View divider2 = ViewBindings.findChildViewById(root, R.id.divider_2);
                                if (divider2 != null) {
                                    id = R.id.divider_3;
                                    View divider3 = ViewBindings.findChildViewById(root, R.id.divider_3);
                                    if (divider3 != null) {
                                        id = R.id.divider_4;
                                        View divider4 = ViewBindings.findChildViewById(root, R.id.divider_4);
                                        if (divider4 != null) {
                                            id = R.id.divider_5;
                                            View divider5 = ViewBindings.findChildViewById(root, R.id.divider_5);
                                            if (divider5 != null) {
                                                id = R.id.group_additional_charges;
                                                Group additionalChargesGroup = (Group) ViewBindings.findChildViewById(root, R.id.group_additional_charges);
                                                if (additionalChargesGroup != null) {
                                                    id = R.id.group_discount;
                                                    Group discountGroup = (Group) ViewBindings.findChildViewById(root, R.id.group_discount);
                                                    if (discountGroup != null) {
                                                        id = R.id.group_gst;
                                                        Group gstGroup = (Group) ViewBindings.findChildViewById(root, R.id.group_gst);
                                                        if (gstGroup != null) {
                                                            id = R.id.group_received_amount;
                                                            Group receivedAmountGroup = (Group) ViewBindings.findChildViewById(root, R.id.group_received_amount);
                                                            if (receivedAmountGroup != null) {
                                                                id = R.id.layout_toolbar;
                                                                View appbarBinding = ViewBindings.findChildViewById(root, R.id.layout_toolbar);
                                                                // Only after the toolbar container is found is it
                                                                // handed to AppBarBinding.bind. An exception raised
                                                                // inside bind propagates directly and never reaches
                                                                // the missing-view message below.
                                                                if (appbarBinding != null) {
                                                                    AppBarBinding toolbar = AppBarBinding.bind(appbarBinding);
                                                                    id = R.id.ll_invoice_info;
                                                                    LinearLayout invoiceInfoLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_invoice_info);
                                                                    if (invoiceInfoLayout != null) {
                                                                        // Here id switches to a library R id. The message
                                                                        // built at the end then names whatever resource
                                                                        // getResourceName resolves for that id.
                                                                        id = com.facebook.R.id.progress_bar;
                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, com.facebook.R.id.progress_bar);
                                                                        if (progressBar != null) {
                                                                            id = R.id.rv_items;
                                                                            RecyclerView itemsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_items);
                                                                            if (itemsRecyclerView != null) {
                                                                                id = R.id.scroll_view;
                                                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.scroll_view);
                                                                                if (scrollView != null) {
                                                                                    id = R.id.tv_entry_info;
                                                                                    TextView entryInfoText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_entry_info);
                                                                                    if (entryInfoText != null) {
                                                                                        id = R.id.tv_label_additional_charges;
                                                                                        // The eight label TextViews are all required, one
                                                                                        // after another. Only receivedLabel survives into a
                                                                                        // field; for the other seven, a layout without them
                                                                                        // makes inflate() throw.
                                                                                        TextView additionalChargesLabel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_label_additional_charges);
                                                                                        if (additionalChargesLabel != null) {
                                                                                            id = R.id.tv_label_bill_total;
                                                                                            TextView billTotalLabel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_label_bill_total);
                                                                                            if (billTotalLabel != null) {
                                                                                                id = R.id.tv_label_discount;
                                                                                                TextView discountLabel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_label_discount);
                                                                                                if (discountLabel != null) {
                                                                                                    id = R.id.tv_label_gst;
                                                                                                    TextView gstLabel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_label_gst);
                                                                                                    if (gstLabel != null) {
                                                                                                        id = R.id.tv_label_items;
                                                                                                        TextView itemsLabel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_label_items);
                                                                                                        if (itemsLabel != null) {
                                                                                                            id = R.id.tv_label_received;
                                                                                                            TextView receivedLabel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_label_received);
                                                                                                            if (receivedLabel != null) {
                                                                                                                id = R.id.tv_label_subtotal;
                                                                                                                TextView subtotalLabel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_label_subtotal);
                                                                                                                if (subtotalLabel != null) {
                                                                                                                    id = R.id.tv_label_total;
                                                                                                                    TextView totalLabel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_label_total);
                                                                                                                    if (totalLabel != null) {
                                                                                                                        id = R.id.tv_value_additional_charges;
                                                                                                                        TextView additionalChargesText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value_additional_charges);
                                                                                                                        if (additionalChargesText != null) {
                                                                                                                            id = R.id.tv_value_discount;
                                                                                                                            TextView discountText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value_discount);
                                                                                                                            if (discountText != null) {
                                                                                                                                id = R.id.tv_value_gst;
                                                                                                                                TextView gstText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value_gst);
                                                                                                                                if (gstText != null) {
                                                                                                                                    id = R.id.tv_value_received;
                                                                                                                                    TextView receivedText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value_received);
                                                                                                                                    if (receivedText != null) {
                                                                                                                                        id = R.id.tv_value_subtotal;
                                                                                                                                        TextView subtotalText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value_subtotal);
                                                                                                                                        if (subtotalText != null) {
                                                                                                                                            id = R.id.tv_value_total;
                                                                                                                                            TextView totalText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value_total);
                                                                                                                                            if (totalText != null) {
                                                                                                                                                // Reached only when all thirty-four lookups
                                                                                                                                                // succeeded. The cast of root to ConstraintLayout
                                                                                                                                                // therefore happens last, so a wrong top element is
                                                                                                                                                // reported only after every child check has passed.
                                                                                                                                                return new EntryDetailsBottomSheetBinding((ConstraintLayout) root, addPaymentButton, btnContainer, editEntryButton, editInvoiceButton, contentLayout, divider1, divider2, divider3, divider4, divider5, additionalChargesGroup, discountGroup, gstGroup, receivedAmountGroup, toolbar, invoiceInfoLayout, progressBar, itemsRecyclerView, scrollView, entryInfoText, additionalChargesLabel, billTotalLabel, discountLabel, gstLabel, itemsLabel, receivedLabel, subtotalLabel, totalLabel, additionalChargesText, discountText, gstText, receivedText, subtotalText, totalText);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nest after a null lookup. getResourceName turns the
        // numeric id into its full package:type/name form, which for the earlier example ends in
        // id/btn_edit_entry.
        String resourceName = root.getResources().getResourceName(id);
        // The throw leaves inflate() after the inflation has already happened. If attachToParent
        // was true, the root has already been added to parent and stays there, with no binding
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }
}
