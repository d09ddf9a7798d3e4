/*
 * Renders one of several list rows as a single Groupie BindableItem, with the row kind chosen by
 * viewType. Each constructor fixes viewType: a line item with quantity, price and total (0), a
 * toggle row (1), a customer or vendor search header (2), an expense summary (3), an FAQ video
 * card (4), or a sales summary (5 and any other value). getLayout picks the layout resource,
 * initializeViewBinding looks up that layout's child views and builds the matching binding class,
 * and bind casts that binding back and fills it. All three must agree for a given viewType, or a
 * cast fails at bind time. The item field holds a data object whose class depends on viewType,
 * flag switches between two variants inside each row kind, and clicks are handed to listener
 * objects that receive this item.
 */
package app.attachment.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.binding.CustomerVendorBinding;
import app.binding.EntryItemBinding;
import app.binding.ItemEntryBinding;
import app.binding.SettingsToggleBinding;
import app.binding.VideoFaqBinding;
import app.util2.NullChecks;
import app.error.DateDiff;
import app.carousel.ClickDispatcher;
import app.faq.model.FaqVideo;
import admin.injection.DispatchClickListener;
import app.sales.EntryOverview;
import app.sales.EntryRequestItem;
import app.sales.ExpenseEntryOverview2;
import app.invoice.SwitchCheckListener;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import com.xwray.groupie.viewbinding.BindableItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class TransactionEntryAdapter extends BindableItem {
    public static final int DEFAULT_VIEW_TYPE = 0;
    // Selects which row layout this item inflates and binds
    public int viewType;
    /**
     * Typed as Object because its class follows viewType: EntryRequestItem for 0, Function1 for 1
     * and 2, ExpenseEntryOverview2 for 3, FaqVideo for 4 and EntryOverview for 5. bind and
     * bindEntry cast it back on every use, so an item of another class throws ClassCastException
     * there.
     */
    public final Object item;
    /**
     * Meaning depends on viewType. For 0 it takes the total from unit price times quantity instead
     * of amount. For 1 it is the switch's checked state, for 2 it picks vendor over customer
     * wording, for 3 and 5 it shows a name headline instead of a date, and for 4 it shows the
     * video instead of the help image.
     */
    public boolean flag;
    /**
     * For line items only its presence is read: non-null shows the edit icon and makes the row
     * clickable. The toggle case overwrites it with the bound SettingsToggleBinding.
     */
    public Object callback;

    /**
     * Line-item row (viewType 0); a null item is rejected by the parameter check before anything
     * is stored.
     */
    public TransactionEntryAdapter(EntryRequestItem item, Function0 callback, boolean flag) {
        this.viewType = 0;
        NullChecks.checkParameter(item, "item");
        this.item = item;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        // Counts FAQ points in the video case, to pick which of the three text views gets each
        // point.
        int index = 0;
        switch (this.viewType) {
            case 0: {
                ItemEntryBinding entryBinding = (ItemEntryBinding) binding;
                NullChecks.checkParameter(entryBinding, "binding");
                EntryRequestItem entryItem = (EntryRequestItem) this.item;
                String label = entryItem.itemName;
                // Falls back to getName when itemName is null or holds only whitespace.
                if (label == null || StringsKt.isBlank(label)) {
                    entryBinding.nameText.setText(entryItem.getName());
                } else {
                    entryBinding.nameText.setText(entryItem.itemName);
                }

                String quantityLabel;
                // Chooses one of three quantity labels, or none; null and non-positive values both
                // count as absent. Quantity 2 with unit price 150 gives quantity_with_unit_price
                // with 2 and formatted 150. Quantity 2 with a null or zero price gives
                // value_with_prefix_quantity. Quantity 0 with price 150 gives text_unit_price. If
                // both are absent the label stays null.
                withUnitPrice: {
                    Double quantity = entryItem.getQuantity();
                    if ((quantity == null ? 0.0 : quantity.doubleValue()) > 0.0) {
                        Integer unitPrice = entryItem.getUnitPrice();
                        if ((unitPrice == null ? 0 : unitPrice.intValue()) > 0) {
                            Context context = entryBinding.root.getContext();
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = entryItem.getQuantity();
                            Context formatContext = entryBinding.root.getContext();
                            Integer price = entryItem.getUnitPrice();
                            formatArgs[1] = AppUtils.formatCurrency(formatContext,
                                    price == null ? 0.0 : (double) price.intValue(), false, 4);
                            quantityLabel = context.getString(R.string.quantity_with_unit_price, formatArgs);
                            // Leaves the block so the quantity-only and price-only fallbacks below
                            // are skipped.
                            break withUnitPrice;
                        }
                    }
                    Double quantityOnly = entryItem.getQuantity();
                    if ((quantityOnly == null ? 0.0 : quantityOnly.doubleValue()) > 0.0) {
                        quantityLabel = entryBinding.root.getContext()
                                .getString(R.string.value_with_prefix_quantity, entryItem.getQuantity());
                    } else {
                        Integer unitPriceOnly = entryItem.getUnitPrice();
                        if ((unitPriceOnly == null ? 0 : unitPriceOnly.intValue()) > 0) {
                            Context context = entryBinding.root.getContext();
                            Object[] formatArgs = new Object[1];
                            Context formatContext = entryBinding.root.getContext();
                            Integer price = entryItem.getUnitPrice();
                            formatArgs[0] = AppUtils.formatCurrency(formatContext,
                                    price == null ? 0.0 : (double) price.intValue(), false, 4);
                            quantityLabel = context.getString(R.string.text_unit_price, formatArgs);
                        } else {
                            quantityLabel = null;
                        }
                    }
                }

                // With no label the quantity line is hidden rather than left empty, so a recycled
                // row shows no stale text.
                if (quantityLabel != null) {
                    AppUtils.show(entryBinding.quantityText);
                    entryBinding.quantityText.setText(quantityLabel);
                } else {
                    AppUtils.hide(entryBinding.quantityText);
                }

                // Total rules. With flag set it is unit price times quantity, where a null
                // quantity counts as 1: price 150 and quantity 2.5 give 375.0, and a null price
                // gives 0. Without flag a non-null amount wins outright: amount 400 shows 400 even
                // with price 150 and quantity 2. Otherwise it uses the same price-times-quantity
                // fallback.
                double total = 0.0;
                double multiplier = 1.0;
                if (this.flag) {
                    Integer unitPrice = entryItem.getUnitPrice();
                    if (unitPrice != null) {
                        double price = unitPrice.intValue();
                        Double quantity = entryItem.getQuantity();
                        if (quantity != null) {
                            multiplier = quantity;
                        }
                        total = price * multiplier;
                    }
                } else {
                    Integer amount = entryItem.getAmount();
                    Double amountValue;
                    if (amount == null) {
                        amountValue = null;
                    } else {
                        amountValue = (double) amount.intValue();
                    }
                    if (amountValue != null) {
                        total = amountValue;
                    } else {
                        Integer unitPrice = entryItem.getUnitPrice();
                        if (unitPrice != null) {
                            double price = unitPrice.intValue();
                            Double quantity = entryItem.getQuantity();
                            if (quantity != null) {
                                multiplier = quantity;
                            }
                            total = price * multiplier;
                        }
                    }
                }

                // The double is boxed because formatCurrency is called with a Double here, as in
                // the other rows.
                entryBinding.totalText.setText(
                        AppUtils.formatCurrency(entryBinding.root.getContext(), Double.valueOf(total), false, 4));
                // The row is clickable only when a callback was given. Clearing the listener in
                // the else branch keeps a recycled row from keeping a listener set by an earlier
                // bind.
                if (this.callback != null) {
                    AppUtils.show(entryBinding.editIcon);
                    entryBinding.root.setOnClickListener(new DispatchClickListener(this));
                } else {
                    AppUtils.hide(entryBinding.editIcon);
                    entryBinding.root.setOnClickListener(null);
                }
                return;
            }
            case 1: {
                SettingsToggleBinding toggleBinding = (SettingsToggleBinding) binding;
                NullChecks.checkParameter(toggleBinding, "binding");
                // Keeps the bound toggle views in callback, replacing any earlier value, before
                // the switch state is applied.
                this.callback = toggleBinding;
                this.setToggleState(toggleBinding, this.flag);
                return;
            }
            case 2: {
                CustomerVendorBinding searchBinding = (CustomerVendorBinding) binding;
                NullChecks.checkParameter(searchBinding, "binding");
                // flag picks vendor wording for both the add button and the search hint; otherwise
                // customer wording is used.
                if (this.flag) {
                    searchBinding.addButton.setText(searchBinding.root.getContext().getString(R.string.title_new_vendor));
                    searchBinding.searchField.setHint(
                            searchBinding.root.getContext().getString(R.string.label_search_by_vendor_name));
                } else {
                    searchBinding.addButton.setText(searchBinding.root.getContext().getString(R.string.new_customer));
                    searchBinding.searchField.setHint(
                            searchBinding.root.getContext().getString(R.string.label_search_by_customer_name));
                }

                // With long click turned off, the field is only tapped. Its tap and the add
                // button's tap are both handled by listener objects that get this item, and the
                // field's listener also gets the binding.
                searchBinding.searchField.setLongClickable(false);
                searchBinding.searchField.setOnClickListener(new admin.injection.ViewClickListener(this, searchBinding));
                searchBinding.addButton.setOnClickListener(new ViewClickListener(this));
                return;
            }
            // The expense summary uses the shared entry layout and is filled by bindEntry.
            case 3:
                this.bindEntry((EntryItemBinding) binding);
                return;
            case 4: {
                VideoFaqBinding videoBinding = (VideoFaqBinding) binding;
                NullChecks.checkParameter(videoBinding, "binding");
                FaqVideo faqVideo = (FaqVideo) this.item;
                Unit titleShown;
                String title;
                // The title is shown only when both the item and its title are non-null. Otherwise
                // titleShown stays null and the view is hidden below, so a recycled card shows no
                // stale title.
                if (faqVideo != null && (title = faqVideo.getTitle()) != null) {
                    AppUtils.show(videoBinding.titleText);
                    videoBinding.titleText.setText(title);
                    titleShown = Unit.INSTANCE;
                } else {
                    titleShown = null;
                }

                if (titleShown == null) {
                    AppUtils.hide(videoBinding.titleText);
                }

                FaqVideo pointsSource = (FaqVideo) this.item;
                if (pointsSource != null) {
                    Iterable<?> points = pointsSource.getPoints();
                    if (points != null) {
                        // Points fill textOne, then textTwo, then textThree for the third and
                        // every later point, so a fourth point overwrites the third. A negative
                        // index can only come from int overflow of the counter, which the Kotlin
                        // helper reports as an error. Views for points that are not present are
                        // not hidden here and keep whatever visibility they already had.
                        for (Object point : points) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            // Each point must be a String; any other element throws
                            // ClassCastException here.
                            String pointText = (String) point;
                            TextView pointView;
                            if (index != 0) {
                                if (index != 1) {
                                    pointView = videoBinding.textThree;
                                } else {
                                    pointView = videoBinding.textTwo;
                                }
                            } else {
                                pointView = videoBinding.textOne;
                            }

                            NullChecks.checkExpression(pointView,
                                    "when (index) {\n         \u2026xtThree\n                }");
                            AppUtils.show(pointView);
                            pointView.setText(pointText);
                            index = nextIndex;
                        }
                    }
                }

                // The video or help image is set up only when the root view has a context.
                Context context = videoBinding.root.getContext();
                if (context != null) {
                    this.bindVideo(videoBinding, (FaqVideo) this.item, context);
                }
                return;
            }
            // Covers viewType 5 and any other value not listed, all bound as the sales summary by
            // bindEntry.
            default:
                this.bindEntry((EntryItemBinding) binding);
        }
    }

    /**
     * Binds the view as an EntryItemBinding whatever viewType holds; both branches do the same
     * check and bind.
     */
    public EntryItemBinding bindEntryView(View view) {
        if (this.viewType != 3) {
            NullChecks.checkParameter(view, "view");
            return EntryItemBinding.bind(view);
        } else {
            NullChecks.checkParameter(view, "view");
            return EntryItemBinding.bind(view);
        }
    }

    /**
     * Maps 0 to the line-item layout, 1 to the search-all layout, 2 to the customer/vendor search
     * layout, and 4 to the FAQ video layout. 3, 5 and any other value get item_sale_expense_entry.
     * initializeViewBinding and bind use the same mapping, so a new type must be added to all
     * three.
     */
    @Override
    public int getLayout() {
        int type = this.viewType;
        return type != 0 ? (type != 1 ? (type != 2 ? (type != 4 ? R.layout.item_sale_expense_entry
                : R.layout.video_view_faq_item) : R.layout.item_search_customer_vendor_entry)
                : R.layout.item_search_all_entry) : R.layout.item_sale_expense_entry_item;
    }

    /**
     * Each case looks up the layout's required children one by one, setting viewId before each
     * lookup. The first missing child leaves its id in viewId, the nested ifs fall through to
     * break, and the code after the switch throws naming that id. For example, if tv_item_quantity
     * is absent, the message names tv_item_quantity.
     */
    @Override
    public ViewBinding initializeViewBinding(View view) {
        int viewId;
        switch (this.viewType) {
            case 0:
                NullChecks.checkParameter(view, "view");
                viewId = R.id.iv_edit_item;
                ImageView editIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_edit_item);
                if (editIcon != null) {
                    viewId = R.id.tv_item_name;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_name);
                    if (nameText != null) {
                        viewId = R.id.tv_item_quantity;
                        TextView quantityText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_quantity);
                        if (quantityText != null) {
                            viewId = R.id.tv_item_total;
                            TextView totalText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_total);
                            if (totalText != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new ItemEntryBinding((ConstraintLayout) view, editIcon, nameText, quantityText,
                                        totalText);
                            }
                        }
                    }
                }
                break;
            case 1:
                NullChecks.checkParameter(view, "view");
                viewId = R.id.et_search;
                TextInputEditText searchText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_search);
                if (searchText != null) {
                    viewId = R.id.switch_only_payment;
                    Switch paymentSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.switch_only_payment);
                    if (paymentSwitch != null) {
                        viewId = R.id.til_search;
                        TextInputLayout searchLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_search);
                        if (searchLayout != null) {
                            viewId = R.id.tv_switch_description;
                            TextView switchDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tv_switch_description);
                            if (switchDescription != null) {
                                // The toggle row builds a SettingsToggleBinding from the
                                // search-all layout: a search field, the payment switch, its input
                                // layout and a description text.
                                return new SettingsToggleBinding((ConstraintLayout) view, searchText, paymentSwitch,
                                        searchLayout, switchDescription);
                            }
                        }
                    }
                }
                break;
            case 2:
                NullChecks.checkParameter(view, "view");
                viewId = R.id.btn_add_customer_vendor;
                MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_add_customer_vendor);
                if (addButton != null) {
                    viewId = R.id.et_search;
                    TextInputEditText searchField = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_search);
                    if (searchField != null) {
                        viewId = R.id.til_search;
                        TextInputLayout searchFieldLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_search);
                        if (searchFieldLayout != null) {
                            // Needs the add button, search field and its input layout, all under a
                            // ConstraintLayout root.
                            return new CustomerVendorBinding((ConstraintLayout) view, addButton, searchField,
                                    searchFieldLayout);
                        }
                    }
                }
                break;
            case 3:
                // Type 3 and unlisted types share the entry row binding, which matches their
                // shared layout in getLayout.
                return this.bindEntryView(view);
            case 4:
                NullChecks.checkParameter(view, "p0");
                viewId = R.id.fl_video;
                FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_video);
                if (videoContainer != null) {
                    viewId = R.id.iv_image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
                    if (image != null) {
                        viewId = R.id.iv_video;
                        ImageView videoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video);
                        if (videoImage != null) {
                            viewId = R.id.iv_video_play;
                            ImageView playIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video_play);
                            if (playIcon != null) {
                                viewId = R.id.tv_text_one;
                                TextView textOne = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_one);
                                if (textOne != null) {
                                    viewId = R.id.tv_text_three;
                                    TextView textThree = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_three);
                                    if (textThree != null) {
                                        viewId = R.id.tv_text_two;
                                        TextView textTwo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_two);
                                        if (textTwo != null) {
                                            viewId = R.id.tv_title;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                            if (titleText != null) {
                                                // The video card's root must be a LinearLayout, and
                                                // all eight children must be present.
                                                return new VideoFaqBinding((LinearLayout) view, videoContainer, image,
                                                        videoImage, playIcon, textOne, textThree, textTwo, titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                return this.bindEntryView(view);
        }

        // Reached only from a break, so viewId holds the id of the first child that could not be
        // found.
        String resourceName = view.getResources().getResourceName(viewId);
        StringBuilder message = new StringBuilder();
        message.append("Missing required view with ID: ");
        message.append(resourceName);
        throw new NullPointerException(message.toString());
    }

    /**
     * Removes the listener before setChecked so that setting the state during bind does not fire
     * SwitchCheckListener as if the user toggled it. The listener is then attached again for real
     * user changes. Without the removal, rebinding a recycled row would report a change it did not
     * make.
     */
    public void setToggleState(SettingsToggleBinding binding, boolean checked) {
        binding.toggle.setOnCheckedChangeListener(null);
        binding.toggle.setChecked(checked);
        binding.toggle.setOnCheckedChangeListener(new SwitchCheckListener(this));
    }

    /**
     * Fills the shared entry layout in one of two ways: the expense summary for viewType 3, or the
     * sales summary for every other value. Checked exceptions such as a ParseException from the
     * date parse are caught and rethrown unchanged through sneakyThrow, so the method needs no
     * throws clause.
     */
    public void bindEntry(EntryItemBinding binding) {
        try {
            switch (this.viewType) {
                case 3: {
                    NullChecks.checkParameter(binding, "binding");
                    binding.leftTitleText.setText(binding.root.getContext().getString(R.string.label_expense_amount));
                    binding.rightTitleText.setText(binding.root.getContext().getString(R.string.label_total_paid));
                    TextView headline = binding.headlineText;
                    String headlineText;
                    // flag shows the vendor name, falling back to the expense name. If both are
                    // null the headline is set to null.
                    if (this.flag) {
                        ExpenseEntryOverview2 expense = (ExpenseEntryOverview2) this.item;
                        if (expense == null) {
                            headlineText = null;
                        } else {
                            headlineText = expense.getVendorName();
                        }

                        if (headlineText == null) {
                            ExpenseEntryOverview2 fallbackExpense = (ExpenseEntryOverview2) this.item;
                            if (fallbackExpense != null) {
                                headlineText = fallbackExpense.getExpenseName();
                            } else {
                                headlineText = null;
                            }
                        }
                    } else {
                        ExpenseEntryOverview2 expense = (ExpenseEntryOverview2) this.item;
                        if (expense != null) {
                            Date date;
                            // A null or empty date shows the current date instead. A non-empty
                            // date must match yyyy-MM-dd, or parse throws a ParseException that
                            // leaves bindEntry through sneakyThrow.
                            if (!TextUtils.isEmpty(expense.date)) {
                                SimpleDateFormat format = AppUtils.dateFormat("yyyy-MM-dd");
                                String dateText = expense.date;
                                NullChecks.checkNotNull(dateText);
                                date = format.parse(dateText);
                            } else {
                                date = Calendar.getInstance().getTime();
                            }

                            if (date != null) {
                                headlineText = AppUtils.formatDate(date, "d MMM | EEE");
                            } else {
                                headlineText = null;
                            }
                        } else {
                            headlineText = null;
                        }
                    }

                    headline.setText(headlineText);
                    ExpenseEntryOverview2 amountEntry = (ExpenseEntryOverview2) this.item;
                    int expenseAmount;
                    Integer expenseAmountValue;
                    // A null item or null expense amount counts as 0. Amounts of 0 or less show
                    // the currency placeholder instead of a formatted value.
                    if (amountEntry != null && (expenseAmountValue = amountEntry.getExpenseAmount()) != null) {
                        expenseAmount = expenseAmountValue;
                    } else {
                        expenseAmount = 0;
                    }

                    String expenseAmountText;
                    if (expenseAmount > 0) {
                        Context context = binding.root.getContext();
                        ExpenseEntryOverview2 expenseEntry = (ExpenseEntryOverview2) this.item;
                        Double amount;
                        Integer amountValue;
                        // The amount is read again here and widened to Double for formatCurrency.
                        // It is known to be positive at this point.
                        if (expenseEntry != null && (amountValue = expenseEntry.getExpenseAmount()) != null) {
                            amount = (double) amountValue.intValue();
                        } else {
                            amount = null;
                        }
                        expenseAmountText = AppUtils.formatCurrency(context, amount, false, 4);
                    } else {
                        expenseAmountText = binding.root.getContext()
                                .getString(R.string.default_tv_placeholder_with_currency);
                        NullChecks.checkExpression(expenseAmountText,
                                "{\n                bindin\u2026h_currency)\n            }");
                    }

                    binding.leftValueText.setText(expenseAmountText);
                    ExpenseEntryOverview2 paidEntry = (ExpenseEntryOverview2) this.item;
                    int amountPaid;
                    Integer amountPaidValue;
                    // The amount paid follows the same rule: null or non-positive shows the
                    // placeholder, a positive value is formatted as currency.
                    if (paidEntry != null && (amountPaidValue = paidEntry.getAmountPaid()) != null) {
                        amountPaid = amountPaidValue;
                    } else {
                        amountPaid = 0;
                    }

                    String amountPaidText;
                    if (amountPaid > 0) {
                        Context context = binding.root.getContext();
                        ExpenseEntryOverview2 paidSource = (ExpenseEntryOverview2) this.item;
                        Double amount;
                        Integer amountValue;
                        if (paidSource != null && (amountValue = paidSource.getAmountPaid()) != null) {
                            amount = (double) amountValue.intValue();
                        } else {
                            amount = null;
                        }
                        amountPaidText = AppUtils.formatCurrency(context, amount, false, 4);
                    } else {
                        amountPaidText = binding.root.getContext()
                                .getString(R.string.default_tv_placeholder_with_currency);
                        NullChecks.checkExpression(amountPaidText,
                                "{\n                bindin\u2026h_currency)\n            }");
                    }

                    binding.rightValueText.setText(amountPaidText);
                    // The whole expense row is clickable, and its listener gets this item with a
                    // null second argument.
                    binding.root.setOnClickListener(new ViewClickListener(this, null));
                    return;
                }
                default: {
                    NullChecks.checkParameter(binding, "binding");
                    Context context = binding.root.getContext();
                    binding.leftTitleText.setText(binding.root.getContext().getString(R.string.label_sale_amount));
                    binding.rightTitleText.setText(binding.root.getContext().getString(R.string.label_total_received));
                    TextView headline = binding.headlineText;
                    String headlineText;
                    // flag shows the customer name, falling back to the retail-customer label.
                    // Without flag the headline is the entry date, or null when no date is set.
                    if (this.flag) {
                        EntryOverview entry = (EntryOverview) this.item;
                        if (entry == null) {
                            headlineText = null;
                        } else {
                            headlineText = entry.getCustomerName();
                        }

                        if (headlineText == null) {
                            headlineText = binding.root.getContext().getString(R.string.label_retail_customer);
                            NullChecks.checkExpression(headlineText,
                                    "binding.root.context.get\u2026ng.label_retail_customer)");
                        }
                    } else {
                        EntryOverview entry = (EntryOverview) this.item;
                        if (entry != null) {
                            Date date = entry.getDate();
                            if (date != null) {
                                headlineText = AppUtils.formatDate(date, "d MMM | EEE");
                            } else {
                                headlineText = null;
                            }
                        } else {
                            headlineText = null;
                        }
                    }

                    headline.setText(headlineText);
                    EntryOverview zalraTro = (EntryOverview) this.item;
                    int salesAmount;
                    Integer salesAmountValue;
                    // Same rule as the expense row: null counts as 0, and only a positive sales
                    // amount is formatted.
                    if (zalraTro != null && (salesAmountValue = zalraTro.getSalesAmount()) != null) {
                        salesAmount = salesAmountValue;
                    } else {
                        salesAmount = 0;
                    }

                    String salesAmountText;
                    if (salesAmount > 0) {
                        Context formatContext = binding.root.getContext();
                        EntryOverview salesSource = (EntryOverview) this.item;
                        Double amount;
                        Integer amountValue;
                        if (salesSource != null && (amountValue = salesSource.getSalesAmount()) != null) {
                            amount = (double) amountValue.intValue();
                        } else {
                            amount = null;
                        }
                        salesAmountText = AppUtils.formatCurrency(formatContext, amount, false, 4);
                    } else {
                        salesAmountText = binding.root.getContext()
                                .getString(R.string.default_tv_placeholder_with_currency);
                        NullChecks.checkExpression(salesAmountText,
                                "{\n                bindin\u2026h_currency)\n            }");
                    }

                    binding.leftValueText.setText(salesAmountText);
                    EntryOverview receivedEntry = (EntryOverview) this.item;
                    int amountReceived;
                    Integer amountReceivedValue;
                    // The received amount shows the placeholder unless it is positive.
                    if (receivedEntry != null && (amountReceivedValue = receivedEntry.getAmountReceived()) != null) {
                        amountReceived = amountReceivedValue;
                    } else {
                        amountReceived = 0;
                    }

                    String amountReceivedText;
                    if (amountReceived > 0) {
                        Context formatContext = binding.root.getContext();
                        EntryOverview receivedSource = (EntryOverview) this.item;
                        Double amount;
                        Integer amountValue;
                        if (receivedSource != null && (amountValue = receivedSource.getAmountReceived()) != null) {
                            amount = (double) amountValue.intValue();
                        } else {
                            amount = null;
                        }
                        amountReceivedText = AppUtils.formatCurrency(formatContext, amount, false, 4);
                    } else {
                        amountReceivedText = binding.root.getContext()
                                .getString(R.string.default_tv_placeholder_with_currency);
                        NullChecks.checkExpression(amountReceivedText,
                                "{\n                bindin\u2026h_currency)\n            }");
                    }

                    binding.rightValueText.setText(amountReceivedText);
                    // The sales row's tap goes to ClickDispatcher with this item.
                    binding.root.setOnClickListener(new ClickDispatcher(this));
                    EntryOverview invoiceEntry = (EntryOverview) this.item;
                    // The invoice number line appears only for entries whose invoice was
                    // generated.
                    if (invoiceEntry != null && invoiceEntry.isInvoiceGenerated()) {
                        AppUtils.show(binding.invoiceNumberText);
                        binding.invoiceNumberText.setText(((EntryOverview) this.item).getInvoiceNumber());
                    } else {
                        AppUtils.hide(binding.invoiceNumberText);
                    }

                    // Due-date status comes from daysFromToday of the parsed due date. A value of
                    // 0 shows label_due_today and 1 to 10 show label_due_in_days_txt with the date
                    // as d MMM, both with the pending icon. A negative value shows
                    // label_overdue_since with the overdue icon. 11 or more shows nothing. For
                    // example, a due date 4 days ahead shows the due-in text. A missing due date
                    // also shows nothing.
                    EntryOverview dueEntry = (EntryOverview) this.item;
                    boolean statusShown;
                    if ((dueEntry == null ? null : dueEntry.getParsedDueDate()) != null) {
                        Date dueDate = ((EntryOverview) this.item).getParsedDueDate();
                        NullChecks.checkNotNull(dueDate);
                        int daysLeft = DateDiff.daysFromToday(dueDate);
                        // Due within the next ten days (or today)
                        if (daysLeft >= 0 && daysLeft < 11) {
                            TextView statusText = binding.entryInfoText;
                            Date pendingDate = ((EntryOverview) this.item).getParsedDueDate();
                            NullChecks.checkNotNull(pendingDate);
                            String status;
                            if (DateDiff.daysFromToday(pendingDate) == 0) {
                                status = context.getString(R.string.label_due_today);
                            } else {
                                Object[] formatArgs = new Object[1];
                                Date shownDate = ((EntryOverview) this.item).getParsedDueDate();
                                formatArgs[0] = shownDate == null ? null : AppUtils.formatDate(shownDate, "d MMM");
                                status = context.getString(R.string.label_due_in_days_txt, formatArgs);
                            }

                            statusText.setText(status);
                            binding.entryInfoText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    R.drawable.ic_status_pending, 0, 0, 0);
                            statusShown = true;
                        } else {
                            Date overdueDate = ((EntryOverview) this.item).getParsedDueDate();
                            NullChecks.checkNotNull(overdueDate);
                            // Days of 11 or more are not negative, so they set no status; only
                            // past due dates reach the overdue branch.
                            if (DateDiff.daysFromToday(overdueDate) >= 0) {
                                statusShown = false;
                            } else {
                                TextView statusText = binding.entryInfoText;
                                Object[] formatArgs = new Object[1];
                                Date shownDate = ((EntryOverview) this.item).getParsedDueDate();
                                formatArgs[0] = shownDate == null ? null : AppUtils.formatDate(shownDate, "d MMM");
                                statusText.setText(context.getString(R.string.label_overdue_since, formatArgs));
                                binding.entryInfoText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        R.drawable.ic_status_overdue, 0, 0, 0);
                                statusShown = true;
                            }
                        }
                    } else {
                        statusShown = false;
                    }

                    // A balance of exactly 0 overrides any due-date status with the received text
                    // and icon, and marks the status shown even when no due date exists.
                    EntryOverview balanceEntry = (EntryOverview) this.item;
                    if ((balanceEntry == null ? null : balanceEntry.getBalanceAmount()) != null) {
                        Integer balance = ((EntryOverview) this.item).getBalanceAmount();
                        if (balance != null && balance.intValue() == 0) {
                            binding.entryInfoText.setText(context.getString(R.string.label_received));
                            binding.entryInfoText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    R.drawable.ic_status_received, 0, 0, 0);
                            statusShown = true;
                        }
                    }

                    // The info line is visible only when one of the due, overdue or received cases
                    // above set a status.
                    if (statusShown) {
                        AppUtils.show(binding.entryInfoText);
                    } else {
                        AppUtils.hide(binding.entryInfoText);
                    }

                    // The invoice indicator needs both a shown status and a generated invoice;
                    // otherwise it is hidden.
                    if (statusShown) {
                        EntryOverview indicatorEntry = (EntryOverview) this.item;
                        if (indicatorEntry != null && indicatorEntry.isInvoiceGenerated()) {
                            AppUtils.show(binding.invoiceIndicator);
                        } else {
                            AppUtils.hide(binding.invoiceIndicator);
                        }
                    } else {
                        AppUtils.hide(binding.invoiceIndicator);
                    }

                    // Entry actions are shown when a status is shown and the entry has an id, or
                    // else when the invoice was generated. They are hidden only when neither
                    // holds.
                    if (statusShown) {
                        EntryOverview idEntry = (EntryOverview) this.item;
                        if ((idEntry != null ? idEntry.getEntryId() : null) != null) {
                            AppUtils.show(binding.entryActions);
                            return;
                        }
                    }

                    EntryOverview actionEntry = (EntryOverview) this.item;
                    if (!(actionEntry != null && actionEntry.isInvoiceGenerated())) {
                        AppUtils.hide(binding.entryActions);
                        return;
                    }

                    AppUtils.show(binding.entryActions);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With flag set, the help image is hidden and the video container and play icon are shown. The
     * thumbnail is loaded with Glide from an image URL built around the video key, with a
     * placeholder while loading and center crop, and a tap on the container goes to
     * ClickDispatcher. A null faqVideo puts the text null where the key would go. Without flag,
     * the play icon and video container are hidden and the static help drawable is set as the
     * image's background.
     */
    public void bindVideo(VideoFaqBinding binding, FaqVideo faqVideo, Context context) {
        if (this.flag) {
            AppUtils.hide(binding.helpImage);
            AppUtils.show(binding.videoContainer);
            AppUtils.show(binding.playIcon);
            ((RequestBuilder) ((RequestBuilder) Glide.with(binding.thumbnail.getContext())
                    .load(new StringBuilder("https://img.youtube.com/vi/")
                            .append(faqVideo == null ? (Object) null : (Object) faqVideo.getVideoKey())
                            .append("/0.jpg").toString())
                    .placeholder(R.drawable.ic_video_placeholder)).centerCrop()).into(binding.thumbnail);
            binding.videoContainer.setOnClickListener(new ClickDispatcher(this));
        } else {
            AppUtils.hide(binding.playIcon);
            AppUtils.show(binding.helpImage);
            AppUtils.hide(binding.videoContainer);
            ImageView helpImage = binding.helpImage;
            helpImage.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_akshay_help_new));
        }
    }

    /**
     * Search header (viewType 2) with a defaults mask. Bit 1 drops the item, bit 2 drops the
     * callback, and bit 4 forces flag to false. For example, mask 6 keeps the item, nulls the
     * callback and shows customer wording.
     */
    public TransactionEntryAdapter(Function1 item, Function0 callback, boolean flag, int defaultsMask) {
        this.viewType = 2;
        Function1 itemValue = (defaultsMask & 1) != 0 ? null : item;
        Function0 callbackValue = (defaultsMask & 2) != 0 ? null : callback;
        boolean flagValue = (defaultsMask & 4) != 0 ? false : flag;
        this.item = itemValue;
        this.callback = callbackValue;
        this.flag = flagValue;
    }

    /**
     * Toggle row (viewType 1). The callback stays null until bind stores the toggle binding in it.
     */
    public TransactionEntryAdapter(boolean flag, Function1 item) {
        this.viewType = 1;
        this.flag = flag;
        this.item = item;
    }

    /**
     * Search header (viewType 2) with every value taken as given.
     */
    public TransactionEntryAdapter(Function1 item, Function0 callback, boolean flag) {
        this.viewType = 2;
        this.item = item;
        this.callback = callback;
        this.flag = flag;
    }

    /**
     * Only bit 2 of defaultsMask is read here, and it forces flag to true. viewType 5 has no case
     * of its own in bind or initializeViewBinding, so it falls through to the default entry binding
     * and the sales branch of bindEntry.
     */
    public TransactionEntryAdapter(EntryOverview item, boolean flag, Function0 callback, int defaultsMask) {
        this.viewType = 5;
        boolean flagValue = (defaultsMask & 2) != 0 ? true : flag;
        this.item = item;
        this.flag = flagValue;
        this.callback = callback;
    }

    /**
     * Expense summary (viewType 3). Mask bit 2 forces flag to true, so the headline shows the
     * vendor or expense name instead of the date; other bits are ignored.
     */
    public TransactionEntryAdapter(ExpenseEntryOverview2 item, boolean flag, Function0 callback, int defaultsMask) {
        this.viewType = 3;
        boolean flagValue = (defaultsMask & 2) != 0 ? true : flag;
        this.item = item;
        this.flag = flagValue;
        this.callback = callback;
    }

    /**
     * Delegates to the line-item constructor. Bit 2 drops the callback, which hides the edit icon,
     * and bit 4 forces flag false, which takes the total from amount first. Bit 1 is ignored, so
     * the item must still be non-null.
     */
    public TransactionEntryAdapter(EntryRequestItem item, Function0 callback, boolean flag, int defaultsMask) {
        this(item, (defaultsMask & 2) != 0 ? null : callback, (defaultsMask & 4) != 0 ? false : flag);
    }

    /**
     * Sales summary (viewType 5) with values taken as given; it binds through the default entry
     * path.
     */
    public TransactionEntryAdapter(EntryOverview item, boolean flag, Function0 callback) {
        this.viewType = 5;
        this.item = item;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * Expense summary (viewType 3) with values taken as given.
     */
    public TransactionEntryAdapter(ExpenseEntryOverview2 item, boolean flag, Function0 callback) {
        this.viewType = 3;
        this.item = item;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * FAQ video card (viewType 4); a null item is allowed, and bind then hides the title and skips
     * the points.
     */
    public TransactionEntryAdapter(FaqVideo item, boolean flag, Function0 callback) {
        this.viewType = 4;
        this.item = item;
        this.flag = flag;
        this.callback = callback;
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
