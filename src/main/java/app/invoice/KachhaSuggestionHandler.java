/*
 * Takes an item picked from the suggestion list and writes it into the row being edited in
 * WelnoTiaEntryFragment. The fragment's entryItemType chooses the row layout: NONE uses the
 * two-field binding, and any other type uses the three-field binding. The picked item gets the
 * fragment's rowCounter as its index, is named from the typed text if it has no itemId, is shown
 * in the fields, and is copied through copyItem into the entryItems element whose index equals the
 * row root's Integer tag. Focus, keyboard, save state and suggestions on the fragment are then
 * refreshed.
 */
package app.invoice;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.binding.AutoCompleteFormBinding;
import app.binding.AutoCompleteInputBinding;
import app.sales.EntryRequestItem;
import app.suggest.ItemSuggestionAdapter;

import com.pelvonor.quatedex.welnoTia.ui.KachhaEntryItemType;

import java.util.Iterator;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/** Applies a picked item suggestion to the current row of WelnoTiaEntryFragment. */
public final class KachhaSuggestionHandler implements ItemSuggestionAdapter.ItemSelectListener {

    /**
     * Fragment whose bindings, entryItemType, rowCounter and entryItems are read on each
     * selection.
     */
    public final WelnoTiaEntryFragment fragment;

    public KachhaSuggestionHandler(WelnoTiaEntryFragment welnoTiaEntryFragment) {
        this.fragment = welnoTiaEntryFragment;
    }

    @Override
    public void onSelect(EntryRequestItem entryRequestItem) {
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView;

        WelnoTiaEntryFragment welnoTiaEntryFragment = this.fragment;
        KachhaEntryItemType itemType = welnoTiaEntryFragment.entryItemType;
        // A null binding leaves the field null, which later skips hiding the keyboard and
        // rebinding suggestions.
        if (itemType == KachhaEntryItemType.NONE) {
            AutoCompleteInputBinding twoFieldBinding = welnoTiaEntryFragment.twoFieldItemBinding;
            if (twoFieldBinding != null) {
                appCompatAutoCompleteTextView = twoFieldBinding.autoCompleteField;
            } else {
                appCompatAutoCompleteTextView = null;
            }
        } else {
            AutoCompleteFormBinding threeFieldBinding = welnoTiaEntryFragment.threeFieldItemBinding;
            if (threeFieldBinding != null) {
                appCompatAutoCompleteTextView = threeFieldBinding.autoCompleteField;
            } else {
                appCompatAutoCompleteTextView = null;
            }
        }
        // Overwrites any index the picked item had with the fragment's current rowCounter.
        entryRequestItem.index = welnoTiaEntryFragment.rowCounter;
        if (entryRequestItem.getItemId() == null) {
            // Only items without an itemId are renamed, from the typed text trimmed; e.g. "  rice
            // " becomes "rice". Items with an itemId keep their stored name.
            entryRequestItem.setName(StringsKt.trim(String.valueOf(appCompatAutoCompleteTextView == null ? null : appCompatAutoCompleteTextView.getText())).toString());
        }
        // Reads entryItemType again; QUANTITY and UNIT_PRICE both fill the three-field row and
        // differ only in what the second input shows.
        switch (this.fragment.entryItemType) {
            case QUANTITY:
                AutoCompleteFormBinding autoCompleteFormBinding = this.fragment.threeFieldItemBinding;
                if (autoCompleteFormBinding != null) {
                    AutoCompleteTextView autoCompleteTextView = autoCompleteFormBinding.autoCompleteField;
                    // Each view is null-checked, so a missing three-field binding just skips these
                    // writes.
                    if (autoCompleteTextView != null) {
                        autoCompleteTextView.setText(entryRequestItem.getName());
                    }
                }
                Double quantity = entryRequestItem.getQuantity();
                // A null quantity counts as 0, and only a positive quantity is shown; zero or
                // negative clears the field.
                if ((quantity == null ? 0.0 : quantity.doubleValue()) > 0.0) {
                    AutoCompleteFormBinding autoCompleteFormBinding2 = this.fragment.threeFieldItemBinding;
                    if (autoCompleteFormBinding2 != null) {
                        EditText editText = autoCompleteFormBinding2.inputField;
                        if (editText != null) {
                            editText.setText(String.valueOf(StringsKt.toDoubleOrNull(String.valueOf(entryRequestItem.getQuantity()))));
                        }
                    }
                } else {
                    AutoCompleteFormBinding autoCompleteFormBinding3 = this.fragment.threeFieldItemBinding;
                    if (autoCompleteFormBinding3 != null) {
                        EditText editText2 = autoCompleteFormBinding3.inputField;
                        if (editText2 != null) {
                            // Cleared so the input holds no value for a pick without a positive
                            // quantity.
                            editText2.setText("");
                        }
                    }
                }
                // Find the row whose view is tagged with the item's index
                Iterator<EntryRequestItem> iterator = this.fragment.entryItems.iterator();
                EntryRequestItem entryRequestItem2 = null;
                while (iterator.hasNext()) {
                    EntryRequestItem next = iterator.next();
                    int index = next.index;
                    AutoCompleteFormBinding autoCompleteFormBinding4 = this.fragment.threeFieldItemBinding;
                    FrameLayout frameLayout2;
                    Object tag;
                    // Takes the first item whose index equals the row root's tag; a missing or
                    // non-Integer tag matches nothing, so no copy happens.
                    if (autoCompleteFormBinding4 != null && (frameLayout2 = autoCompleteFormBinding4.root) != null && (tag = frameLayout2.getTag()) instanceof Integer && index == ((Number) tag).intValue()) {
                        entryRequestItem2 = next;
                        break;
                    }
                }
                EntryRequestItem entryRequestItem3 = entryRequestItem2;
                if (entryRequestItem3 != null) {
                    // Runs only when an item matched; with no match entryItems is not touched
                    // here.
                    WelnoTiaEntryFragment.copyItem(this.fragment, entryRequestItem3, entryRequestItem);
                }
                AutoCompleteFormBinding autoCompleteFormBinding5 = this.fragment.threeFieldItemBinding;
                if (autoCompleteFormBinding5 != null) {
                    AutoCompleteTextView autoCompleteTextView2 = autoCompleteFormBinding5.autoCompleteField;
                    if (autoCompleteTextView2 != null) {
                        // Closes the suggestion list once the pick has been applied.
                        autoCompleteTextView2.dismissDropDown();
                        break;
                    }
                }
                break;
            case UNIT_PRICE:
                AutoCompleteFormBinding autoCompleteFormBinding6 = this.fragment.threeFieldItemBinding;
                if (autoCompleteFormBinding6 != null) {
                    AutoCompleteTextView autoCompleteTextView3 = autoCompleteFormBinding6.autoCompleteField;
                    if (autoCompleteTextView3 != null) {
                        autoCompleteTextView3.setText(entryRequestItem.getName());
                    }
                }
                Integer unitPrice = entryRequestItem.getUnitPrice();
                // A null price counts as 0; zero or negative clears the field.
                if ((unitPrice == null ? 0 : unitPrice.intValue()) > 0) {
                    AutoCompleteFormBinding autoCompleteFormBinding7 = this.fragment.threeFieldItemBinding;
                    if (autoCompleteFormBinding7 != null) {
                        EditText editText3 = autoCompleteFormBinding7.inputField;
                        if (editText3 != null) {
                            // Price including tax, shown in whole units
                            Integer price = entryRequestItem.getUnitPrice();
                            Double priceWithTax;
                            if (price == null) {
                                priceWithTax = null;
                            } else {
                                // The price plus tax is divided by 100; e.g. 10000 with tax 18.0
                                // gives 0.18 × 10000 = 1800, then (10000 + 1800) / 100 = 118.0,
                                // shown as "118.0".
                                double taxAmount = 0.0;
                                Integer basePrice = entryRequestItem.getUnitPrice();
                                if (basePrice != null) {
                                    Double taxPercentage = entryRequestItem.getTaxPercentage();
                                    if (taxPercentage != null) {
                                        taxAmount = taxPercentage * 0.01;
                                    }
                                    // With no tax percentage taxAmount stays 0.0 and the product
                                    // is 0, so 10050 shows "100.5".
                                    taxAmount *= basePrice.intValue();
                                }
                                // The numerator is a double, so the division keeps fractions.
                                priceWithTax = (price.intValue() + taxAmount) / 100;
                            }
                            editText3.setText(String.valueOf(priceWithTax));
                        }
                    }
                } else {
                    AutoCompleteFormBinding autoCompleteFormBinding8 = this.fragment.threeFieldItemBinding;
                    if (autoCompleteFormBinding8 != null) {
                        EditText editText4 = autoCompleteFormBinding8.inputField;
                        if (editText4 != null) {
                            editText4.setText("");
                        }
                    }
                }
                Iterator<EntryRequestItem> iterator2 = this.fragment.entryItems.iterator();
                EntryRequestItem entryRequestItem4 = null;
                while (iterator2.hasNext()) {
                    EntryRequestItem next2 = iterator2.next();
                    int index2 = next2.index;
                    AutoCompleteFormBinding autoCompleteFormBinding9 = this.fragment.threeFieldItemBinding;
                    FrameLayout frameLayout;
                    Object tag2;
                    if (autoCompleteFormBinding9 != null && (frameLayout = autoCompleteFormBinding9.root) != null && (tag2 = frameLayout.getTag()) instanceof Integer && index2 == ((Number) tag2).intValue()) {
                        entryRequestItem4 = next2;
                        break;
                    }
                }
                EntryRequestItem entryRequestItem5 = entryRequestItem4;
                if (entryRequestItem5 != null) {
                    WelnoTiaEntryFragment.copyItem(this.fragment, entryRequestItem5, entryRequestItem);
                }
                AutoCompleteFormBinding autoCompleteFormBinding10 = this.fragment.threeFieldItemBinding;
                if (autoCompleteFormBinding10 != null) {
                    AutoCompleteTextView autoCompleteTextView4 = autoCompleteFormBinding10.autoCompleteField;
                    if (autoCompleteTextView4 != null) {
                        autoCompleteTextView4.dismissDropDown();
                        break;
                    }
                }
                break;
            case NONE:
                // Only the name is set for this row; no second input is written.
                AutoCompleteInputBinding autoCompleteInputBinding = this.fragment.twoFieldItemBinding;
                if (autoCompleteInputBinding != null) {
                    AutoCompleteTextView autoCompleteTextView5 = autoCompleteInputBinding.autoCompleteField;
                    if (autoCompleteTextView5 != null) {
                        autoCompleteTextView5.setText(entryRequestItem.getName());
                    }
                }
                AutoCompleteInputBinding autoCompleteInputBinding2 = this.fragment.twoFieldItemBinding;
                if (autoCompleteInputBinding2 != null) {
                    AutoCompleteTextView autoCompleteTextView6 = autoCompleteInputBinding2.autoCompleteField;
                    if (autoCompleteTextView6 != null) {
                        // Unlike the other cases, the list is closed before the row lookup.
                        autoCompleteTextView6.dismissDropDown();
                    }
                }
                Iterator<EntryRequestItem> iterator3 = this.fragment.entryItems.iterator();
                EntryRequestItem entryRequestItem6 = null;
                while (iterator3.hasNext()) {
                    EntryRequestItem next3 = iterator3.next();
                    int index3 = next3.index;
                    AutoCompleteInputBinding autoCompleteInputBinding3 = this.fragment.twoFieldItemBinding;
                    FrameLayout frameLayout3;
                    Object tag3;
                    if (autoCompleteInputBinding3 != null && (frameLayout3 = autoCompleteInputBinding3.root) != null && (tag3 = frameLayout3.getTag()) instanceof Integer && index3 == ((Number) tag3).intValue()) {
                        entryRequestItem6 = next3;
                        break;
                    }
                }
                EntryRequestItem entryRequestItem7 = entryRequestItem6;
                if (entryRequestItem7 != null) {
                    WelnoTiaEntryFragment.copyItem(this.fragment, entryRequestItem7, entryRequestItem);
                    break;
                }
                break;
            // Any other type skips the row update, but the cleanup below still runs.
            default:
                break;
        }
        // Focus is cleared on both bindings, whichever one was used.
        AutoCompleteFormBinding autoCompleteFormBinding11 = this.fragment.threeFieldItemBinding;
        if (autoCompleteFormBinding11 != null) {
            AutoCompleteTextView autoCompleteTextView7 = autoCompleteFormBinding11.autoCompleteField;
            if (autoCompleteTextView7 != null) {
                autoCompleteTextView7.clearFocus();
            }
        }
        AutoCompleteInputBinding autoCompleteInputBinding4 = this.fragment.twoFieldItemBinding;
        if (autoCompleteInputBinding4 != null) {
            AutoCompleteTextView autoCompleteTextView8 = autoCompleteInputBinding4.autoCompleteField;
            if (autoCompleteTextView8 != null) {
                autoCompleteTextView8.clearFocus();
            }
        }
        if (appCompatAutoCompleteTextView != null) {
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // The instanceof check turns any result that is not an InputMethodManager into a
            // skipped hide.
            Object systemService = requireContext.getSystemService("input_method");
            InputMethodManager inputMethodManager = null;
            if (systemService instanceof InputMethodManager) {
                inputMethodManager = (InputMethodManager) systemService;
            }
            if (inputMethodManager != null) {
                // Uses the chosen field's window token, so the keyboard for that window is hidden.
                inputMethodManager.hideSoftInputFromWindow(appCompatAutoCompleteTextView.getWindowToken(), 0);
            }
        }
        // Called on every selection, including when no row item matched.
        WelnoTiaEntryFragment.updateSaveStateWithDefault(this.fragment, false, 1);
        if (appCompatAutoCompleteTextView != null) {
            WelnoTiaEntryFragment welnoTiaEntryFragment2 = this.fragment;
            // Rebinds suggestions to the field that was used, passing both bindings, one of which
            // may be null.
            welnoTiaEntryFragment2.bindSuggestions(appCompatAutoCompleteTextView, welnoTiaEntryFragment2.twoFieldItemBinding, welnoTiaEntryFragment2.threeFieldItemBinding);
        }
        // Runs even when no field was found.
        this.fragment.refreshSaleItemSuggestions();
    }
}
