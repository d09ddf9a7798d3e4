/*
 * Single click listener shared by ten unrelated list and form widgets. Each constructor fixes an
 * action code from 0 to 9 and stores its two arguments in the untyped first and second fields;
 * onClick switches on that code and casts the fields back to the types that constructor took, so a
 * code and its field types must always match. Most branches toggle state or forward an object to a
 * callback held by the captured owner, and the two form-row branches remove an entry and its view.
 * The constructor for code 6 sits after onClick.
 */
package admin.injection;

import android.animation.ObjectAnimator;
import android.view.View;

import com.pelvonor.quatedex.faqs.video.CustomBottomVideoView;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;


import app.attachment.ui.TransactionEntryAdapter;
import app.binding.AccordionEntryBinding;
import app.binding.AutoCompleteFormBinding;
import app.binding.AutoCompleteInputBinding;
import app.binding.CheckboxRowBinding;
import app.binding.CustomerVendorBinding;
import app.binding.ImageTextFrameBinding;
import app.clicklisteners.FaqTitleItem;
import app.faq.model.FaqVideo;
import app.invoice.WelnoTiaEntryFragment;
import app.binding.ListScreenBinding2;
import app.observers.ExpenseOverviewItem;
import app.sales.EntryRequestItem;
import app.sales.SaleExpenseItem;
import app.business.model.Business;
import app.suggest.CustomerSuggestionAdapter;
import app.suggest.ItemSuggestionAdapter;

import retail.sales.model.CustomerAutocompleteItem;
import retail.sales.model.SaleItemsAutocompleteItem;

import sales.SaleExpenseEntryItem;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.ExpandableGroup;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; set only by the constructors, codes 0 to 9, with 9 handled by
     * the default branch.
     */
    public final int actionId;
    /**
     * First constructor argument, kept as Object; onClick casts it back by action code.
     */
    public final Object first;
    /**
     * Second constructor argument, usually the view binding or adapter the action touches; cast
     * back the same way.
     */
    public final Object second;

    /**
     * Code 0: a checkbox row bound to a ListEntry whose data is a Business.
     */
    public ViewClickListener(ListEntry listEntry, CheckboxRowBinding checkboxRowBinding) {
        this.actionId = 0;
        this.first = listEntry;
        this.second = checkboxRowBinding;
    }

    /**
     * Code 1: forwards the row's search field layout to the adapter's item function.
     */
    public ViewClickListener(TransactionEntryAdapter transactionEntryAdapter, CustomerVendorBinding customerVendorBinding) {
        this.actionId = 1;
        this.first = transactionEntryAdapter;
        this.second = customerVendorBinding;
    }

    /**
     * Code 2: expands or collapses an expense overview accordion.
     */
    public ViewClickListener(ExpenseOverviewItem expenseOverviewItem, AccordionEntryBinding accordionEntryBinding) {
        this.actionId = 2;
        this.first = expenseOverviewItem;
        this.second = accordionEntryBinding;
    }

    /**
     * Code 3: forwards a tapped FAQ video to the video view's click callback.
     */
    public ViewClickListener(CustomBottomVideoView customBottomVideoView, FaqVideo faqVideo) {
        this.actionId = 3;
        this.first = customBottomVideoView;
        this.second = faqVideo;
    }

    /**
     * Code 4: expands or collapses a FAQ title and rotates its arrow.
     */
    public ViewClickListener(FaqTitleItem faqTitleItem, ImageTextFrameBinding imageTextFrameBinding) {
        this.actionId = 4;
        this.first = faqTitleItem;
        this.second = imageTextFrameBinding;
    }

    /**
     * Code 5: hands a suggested customer to the adapter's select listener.
     */
    public ViewClickListener(CustomerAutocompleteItem customerAutocompleteItem, CustomerSuggestionAdapter customerSuggestionAdapter) {
        this.actionId = 5;
        this.first = customerAutocompleteItem;
        this.second = customerSuggestionAdapter;
    }

    /**
     * Code 7: removes a form row built from AutoCompleteFormBinding.
     */
    public ViewClickListener(WelnoTiaEntryFragment welnoTiaEntryFragment, AutoCompleteFormBinding autoCompleteFormBinding) {
        this.actionId = 7;
        this.first = welnoTiaEntryFragment;
        this.second = autoCompleteFormBinding;
    }

    /**
     * Code 8: the same removal as code 7, for rows built from AutoCompleteInputBinding.
     */
    public ViewClickListener(WelnoTiaEntryFragment welnoTiaEntryFragment, AutoCompleteInputBinding autoCompleteInputBinding) {
        this.actionId = 8;
        this.first = welnoTiaEntryFragment;
        this.second = autoCompleteInputBinding;
    }

    /**
     * Code 9, the default branch: expands or collapses a sale or expense entry accordion.
     */
    public ViewClickListener(SaleExpenseEntryItem salesOverviewItem, AccordionEntryBinding accordionEntryBinding) {
        this.actionId = 9;
        this.first = salesOverviewItem;
        this.second = accordionEntryBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.actionId) {
            case 0: {
                // Casting both fields back holds only because the code-0 constructor stored
                // exactly these types.
                ListEntry listEntry = (ListEntry) this.first;
                CheckboxRowBinding checkboxRowBinding = (CheckboxRowBinding) this.second;
                Intrinsics.checkNotNullParameter(listEntry, "this$0");
                Intrinsics.checkNotNullParameter(checkboxRowBinding, "$this_with");
                Business business = (Business) listEntry.data;
                // The flag is flipped on the shared Business object first, so the checkbox and the
                // callback after it both see the new value; an unselected row becomes selected and
                // checked.
                boolean selected = business.isSelected = !business.isSelected;
                // The entry's callback, run after this line, is cast to Function0, so it must be a
                // no-argument function.
                checkboxRowBinding.checkBox.setChecked(selected);
                ((Function0) listEntry.callback).invoke();
                return;
            }
            case 1: {
                TransactionEntryAdapter transactionEntryAdapter = (TransactionEntryAdapter) this.first;
                CustomerVendorBinding customerVendorBinding = (CustomerVendorBinding) this.second;
                int code = TransactionEntryAdapter.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(transactionEntryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(customerVendorBinding, "$binding");
                // The adapter's item field holds an optional function of the search layout; with
                // none set the click does nothing.
                Function1 searchClick = (Function1) transactionEntryAdapter.item;
                if (searchClick != null) {
                    // The callback receives the TextInputLayout itself, not its text.
                    TextInputLayout tilSearch = customerVendorBinding.searchFieldLayout;
                    Intrinsics.checkNotNullExpressionValue(tilSearch, "binding.tilSearch");
                    searchClick.invoke(tilSearch);
                }
                return;
            }
            case 2: {
                ExpenseOverviewItem expenseOverviewItem = (ExpenseOverviewItem) this.first;
                AccordionEntryBinding accordionEntryBinding = (AccordionEntryBinding) this.second;
                int code = ExpenseOverviewItem.defaultCode;
                Intrinsics.checkNotNullParameter(expenseOverviewItem, "this$0");
                Intrinsics.checkNotNullParameter(accordionEntryBinding, "$binding");
                // Toggle first, then rebind, so bindExpansion draws the new state; with no group
                // nothing toggles but the row is still rebound.
                ExpandableGroup group = expenseOverviewItem.expandableItem;
                if (group != null) {
                    group.onToggleExpanded();
                }
                expenseOverviewItem.bindExpansion(accordionEntryBinding);
                // The group is read again after the toggle; onToggle fires only when the result is
                // expanded, never on collapse.
                ExpandableGroup group1 = expenseOverviewItem.expandableItem;
                if (group1 != null && group1.isExpanded()) {
                    Function1<ExpenseOverviewItem, Unit> onExpanded = expenseOverviewItem.onToggle;
                    if (onExpanded != null) {
                        onExpanded.invoke(expenseOverviewItem);
                    }
                }
                return;
            }
            case 3: {
                CustomBottomVideoView customBottomVideoView = (CustomBottomVideoView) this.first;
                FaqVideo faqVideo = (FaqVideo) this.second;
                int code = CustomBottomVideoView.initialIndex;
                Intrinsics.checkNotNullParameter(customBottomVideoView, "this$0");
                Intrinsics.checkNotNullParameter(faqVideo, "$item");
                // With no callback set the tap is ignored.
                Function1 onVideoClick = customBottomVideoView.clickCallback;
                if (onVideoClick != null) {
                    onVideoClick.invoke(faqVideo);
                }
                return;
            }
            case 4: {
                FaqTitleItem faqTitleItem = (FaqTitleItem) this.first;
                ImageTextFrameBinding imageTextFrameBinding = (ImageTextFrameBinding) this.second;
                int code = FaqTitleItem.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(faqTitleItem, "this$0");
                Intrinsics.checkNotNullParameter(imageTextFrameBinding, "$p0");
                // expandableGroup must be assigned before any click; each read throws the Kotlin
                // uninitialized-property exception when it is null.
                ExpandableGroup group = faqTitleItem.expandableGroup;
                if (group == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expandableGroup");
                    throw null;
                }
                // The toggle happens before the expansion checks, so they read the post-click
                // state: a collapsed FAQ becomes expanded, runs onClick and rotates its arrow to
                // 90.
                group.onToggleExpanded();
                ExpandableGroup group1 = faqTitleItem.expandableGroup;
                if (group1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expandableGroup");
                    throw null;
                }
                // onClick is called here without a null check.
                if (group1.isExpanded()) {
                    faqTitleItem.onClick.invoke();
                }
                // Expansion is read once more after onClick ran, and that value picks the arrow
                // direction.
                ExpandableGroup group2 = faqTitleItem.expandableGroup;
                if (group2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expandableGroup");
                    throw null;
                }
                ObjectAnimator animator;
                // Expanded turns the arrow from 0 to 90 degrees, collapsed turns it back from 90
                // to 0, each over 200 ms.
                if (group2.isExpanded()) {
                    animator = ObjectAnimator.ofFloat(imageTextFrameBinding.arrowIcon, "rotation", new float[]{0.0F, 90.0F});
                    Intrinsics.checkNotNullExpressionValue(animator, "{\n                Object\u2026\", 0f, 90f)\n            }");
                } else {
                    animator = ObjectAnimator.ofFloat(imageTextFrameBinding.arrowIcon, "rotation", new float[]{90.0F, 0.0F});
                    Intrinsics.checkNotNullExpressionValue(animator, "{\n                Object\u2026\", 90f, 0f)\n            }");
                }
                // The animator starts from its fixed first angle, not the arrow's current
                // rotation, so a click mid-animation jumps to 0 or 90 first.
                animator.setDuration(200L);
                animator.start();
                return;
            }
            case 5: {
                CustomerAutocompleteItem customerAutocompleteItem = (CustomerAutocompleteItem) this.first;
                CustomerSuggestionAdapter customerSuggestionAdapter = (CustomerSuggestionAdapter) this.second;
                int code = CustomerSuggestionAdapter.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(customerSuggestionAdapter, "this$0");
                // A null suggestion or a missing listener makes the tap do nothing.
                if (customerAutocompleteItem != null) {
                    CustomerSuggestionAdapter.CustomerSelectListener listener = customerSuggestionAdapter.listener;
                    if (listener != null) {
                        listener.onSelect(customerAutocompleteItem);
                    }
                }
                return;
            }
            case 6: {
                SaleItemsAutocompleteItem saleItemsAutocompleteItem = (SaleItemsAutocompleteItem) this.first;
                ItemSuggestionAdapter itemSuggestionAdapter = (ItemSuggestionAdapter) this.second;
                int code = ItemSuggestionAdapter.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(itemSuggestionAdapter, "this$0");
                // A suggestion that wraps a known sale item wins; only without one is the typed
                // item name used, and with neither nothing is sent.
                if ((saleItemsAutocompleteItem == null ? null : saleItemsAutocompleteItem.saleExpenseItem) != null) {
                    ItemSuggestionAdapter.ItemSelectListener listener = itemSuggestionAdapter.listener;
                    if (listener != null) {
                        SaleExpenseItem saleItem;
                        // Copies item id, unit price, quantity, tax percentage and name from the
                        // sale item. The other slots stay null or 0.
                        listener.onSelect(new EntryRequestItem(null, Long.valueOf(saleItemsAutocompleteItem.saleExpenseItem.getItemId()), saleItemsAutocompleteItem.saleExpenseItem.getUnitPrice(), (saleItem = saleItemsAutocompleteItem.saleExpenseItem).quantity, Double.valueOf(saleItem.getTaxPercentage()),
                                null, saleItemsAutocompleteItem.saleExpenseItem.getName(), null, 0, 417));
                    }
                } else if ((saleItemsAutocompleteItem != null ? saleItemsAutocompleteItem.itemName : null) != null) {
                    // Free-text fallback: the request carries only the item name, with the other
                    // slots null or 0.
                    ItemSuggestionAdapter.ItemSelectListener listener = itemSuggestionAdapter.listener;
                    if (listener != null) {
                        listener.onSelect(new EntryRequestItem(null, null, null, null, null, null, saleItemsAutocompleteItem.itemName, null, 0, 447));
                    }
                }
                return;
            }
            case 7: {
                WelnoTiaEntryFragment welnoTiaEntryFragment = (WelnoTiaEntryFragment) this.first;
                AutoCompleteFormBinding autoCompleteFormBinding = (AutoCompleteFormBinding) this.second;
                int code = WelnoTiaEntryFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(welnoTiaEntryFragment, "this$0");
                Intrinsics.checkNotNullParameter(autoCompleteFormBinding, "$viewBinding");
                // find the entry whose index matches the tag of the removed row
                Iterator<EntryRequestItem> iterator = welnoTiaEntryFragment.entryItems.iterator();
                // Walks entryItems until an entry's index equals the row root's tag. Example: tag
                // 3 over indices 1, 3, 5 stops at the second entry. If nothing matches, or the tag
                // is not an Integer, the loop leaves found as null.
                Object found;
                int index;
                Object tag;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    index = ((EntryRequestItem) found).index;
                    tag = autoCompleteFormBinding.root.getTag();
                } while (!(tag instanceof Integer) || index != ((Number) tag).intValue());
                // The cast accepts null, so a missing match flows on as a null entry.
                EntryRequestItem entry = (EntryRequestItem) found;
                // The entry leaves the list before its view leaves the layout; the view is removed
                // even when no entry was found.
                welnoTiaEntryFragment.entryItems.remove(entry);
                ListScreenBinding2 zalraTroBinding = welnoTiaEntryFragment.binding;
                if (zalraTroBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Uses the same root view whose tag was matched, so the row removed is the one
                // clicked.
                zalraTroBinding.sectionTwo.linearLayout.removeView(autoCompleteFormBinding.root);
                // Runs after both removals so it sees the shortened entry list.
                welnoTiaEntryFragment.updateSaveState(false);
                return;
            }
            case 8: {
                WelnoTiaEntryFragment welnoTiaEntryFragment = (WelnoTiaEntryFragment) this.first;
                AutoCompleteInputBinding autoCompleteInputBinding = (AutoCompleteInputBinding) this.second;
                int code = WelnoTiaEntryFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(welnoTiaEntryFragment, "this$0");
                Intrinsics.checkNotNullParameter(autoCompleteInputBinding, "$viewBinding");
                // find the entry whose index matches the tag of the removed row
                Iterator<EntryRequestItem> iterator = welnoTiaEntryFragment.entryItems.iterator();
                // Same tag lookup as code 7: no match or a non-Integer tag leaves found null.
                Object found;
                int index;
                Object tag;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    index = ((EntryRequestItem) found).index;
                    tag = autoCompleteInputBinding.root.getTag();
                } while (!(tag instanceof Integer) || index != ((Number) tag).intValue());
                EntryRequestItem entry = (EntryRequestItem) found;
                welnoTiaEntryFragment.entryItems.remove(entry);
                ListScreenBinding2 zalraTroBinding = welnoTiaEntryFragment.binding;
                if (zalraTroBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Detaches the row from the second section's layout, then refreshes save state
                // with the list already shortened.
                zalraTroBinding.sectionTwo.linearLayout.removeView(autoCompleteInputBinding.root);
                welnoTiaEntryFragment.updateSaveState(false);
                return;
            }
            default: {
                SaleExpenseEntryItem salesOverviewItem = (SaleExpenseEntryItem) this.first;
                AccordionEntryBinding accordionEntryBinding = (AccordionEntryBinding) this.second;
                int code = SaleExpenseEntryItem.defaultCode;
                Intrinsics.checkNotNullParameter(salesOverviewItem, "this$0");
                Intrinsics.checkNotNullParameter(accordionEntryBinding, "$binding");
                // Same order as code 2: toggle, rebind, then report only an expansion through
                // onExpanded.
                ExpandableGroup group = salesOverviewItem.expandableGroup;
                if (group != null) {
                    group.onToggleExpanded();
                }
                salesOverviewItem.bindExpansion(accordionEntryBinding);
                ExpandableGroup group1 = salesOverviewItem.expandableGroup;
                // Collapsing leaves onExpanded uncalled, and a null group reports nothing.
                if (group1 != null && group1.isExpanded()) {
                    Function1<SaleExpenseEntryItem, Unit> onExpanded = salesOverviewItem.onExpanded;
                    if (onExpanded != null) {
                        onExpanded.invoke(salesOverviewItem);
                    }
                }
                return;
            }
        }
    }

    /**
     * Code 6: turns a picked item suggestion into an EntryRequestItem for the adapter's select
     * listener.
     */
    public ViewClickListener(SaleItemsAutocompleteItem saleItemsAutocompleteItem, ItemSuggestionAdapter itemSuggestionAdapter) {
        this.actionId = 6;
        this.first = saleItemsAutocompleteItem;
        this.second = itemSuggestionAdapter;
    }
}
