/*
 * Renders one of several list-row kinds as a Groupie bindable item. Each constructor sets an
 * integer type, a payload in data and an extra value in callback. For a row, getLayout picks the
 * layout from type, initializeViewBinding wraps the inflated view in the matching binding class,
 * and bind casts that binding and the payload back to fill it. Because these three methods switch
 * on the same type, the type, layout, binding class and payload class must all agree, or a cast
 * throws ClassCastException. Vendor rows (type 5) and customer rows (type 7) share one card
 * binding through createOverviewHolder and bindOverview.
 */
package admin.injection;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.pelvonor.quatedex.R;

import app.attachment.ui.ViewClickListener;
import app.binding.CheckboxRowBinding;
import app.binding.GstDetailBinding;
import app.binding.PartyCardBinding;
import app.binding.PaymentEntryBinding;
import app.binding.SaleItemBinding;
import app.binding.SeparatorBinding;
import app.binding.SummaryRowBinding;
import app.business.model.Business;
import app.carousel.ClickDispatcher;
import app.faq.model.FaqsInfo;
import app.sales.CustomerOverview;
import app.sales.Payment;
import app.sales.SaleExpenseItem;
import app.sales.VendorOverview;
import app.util.AppUtils;

import com.xwray.groupie.viewbinding.BindableItem;
import java.util.Date;
import java.util.Locale;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The type parameter is the general ViewBinding so that one item class can return several
 * unrelated binding classes; each instance's type decides which one it gets.
 */
public final class ListEntry extends BindableItem<ViewBinding> {
   /**
    * Set to 0 in the static block at the end of the class; 0 is also the type that the Business
    * constructor sets.
    */
   public static final int DEFAULT_TYPE;
   /**
    * Class depends on type: 0 Business, 1 String, 2 Payment, 3 SaleExpenseItem, 4 Integer height,
    * 5 VendorOverview, 6 FaqsInfo, 7 CustomerOverview. The casts in bind() rely on this pairing.
    */
   public final Object data;
   /**
    * Not always a function: type 1 stores a Double amount here and type 4 stores an Integer
    * colour, and bind casts it to those classes.
    */
   public final Object callback;
   // Selects which kind of row this entry inflates and binds
   public int type;

   // 6 = FaqsInfo
   public ListEntry(FaqsInfo faqsInfo, final Function0 callback) {
      // Type 6 maps to the chip layout in getLayout and to a SummaryRowBinding in
      // initializeViewBinding.
      this.type = 6;
      this.data = faqsInfo;
      this.callback = callback;
   }

   @Override
   public int getLayout() {
      // Type 5 has no case here, so it falls to default together with type 7 and any other value,
      // and all of these use the overview card layout.
      switch (this.type) {
         case 0:
            return R.layout.item_select_common;
         case 1:
            return R.layout.item_gst_info;
         case 2:
            return R.layout.item_sale_expense_entry_payment;
         case 3:
            return R.layout.item_sale_expense_item;
         case 4:
            return R.layout.item_spacer;
         case 6:
            return R.layout.item_chip;
         default:
            return R.layout.item_customer_vendor_entry_overview;
      }
   }

   /**
    * Each branch looks up the required children in a fixed order and sets subId before each
    * lookup, so a failed check names the first missing id. For example, if cb is found but divider
    * is not, subId still holds divider when the exception is thrown.
    */
   @Override
   public ViewBinding initializeViewBinding(final View view) {
      switch (this.type) {
         case 0:
            int subId = R.id.cb;
            final View checkBoxView;
            if ((checkBoxView = ViewBindings.findChildViewById(view, R.id.cb)) != null) {
               final AppCompatCheckBox checkBox = (AppCompatCheckBox)checkBoxView;
               subId = R.id.divider;
               final View divider;
               if ((divider = ViewBindings.findChildViewById(view, R.id.divider)) != null) {
                  subId = R.id.holder;
                  final View holderView;
                  if ((holderView = ViewBindings.findChildViewById(view, R.id.holder)) != null) {
                     final LinearLayout holder = (LinearLayout)holderView;
                     subId = R.id.tv_title;
                     final View titleView;
                     if ((titleView = ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                        // The root view itself is cast to LinearLayout, so the checkbox layout's
                        // root must be of that class.
                        return new CheckboxRowBinding((LinearLayout) view, checkBox, divider, holder, (TextView)titleView);
                     }
                  }
               }
            }

            // Reached only when one of the nested lookups returned null; getResourceName turns
            // subId into the readable resource name used in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(subId)));
         case 1:
            // The generated static bind does its own child lookups for this layout.
            return GstDetailBinding.bind(view);
         case 2:
            subId = R.id.iv_edit_item;
            final View editItemView;
            if ((editItemView = ViewBindings.findChildViewById(view, R.id.iv_edit_item)) != null) {
               final ImageView editItem = (ImageView)editItemView;
               subId = R.id.tv_payment_date;
               final View paymentDateView;
               if ((paymentDateView = ViewBindings.findChildViewById(view, R.id.tv_payment_date)) != null) {
                  final TextView paymentDate = (TextView)paymentDateView;
                  subId = R.id.tv_payment_description;
                  final View paymentDescriptionView;
                  if ((paymentDescriptionView = ViewBindings.findChildViewById(view, R.id.tv_payment_description)) != null) {
                     final TextView paymentDescription = (TextView)paymentDescriptionView;
                     subId = R.id.tv_value_payment;
                     final View valuePaymentView;
                     if ((valuePaymentView = ViewBindings.findChildViewById(view, R.id.tv_value_payment)) != null) {
                        // The root is cast to ConstraintLayout, and all four children must exist
                        // before the binding is built.
                        return new PaymentEntryBinding((ConstraintLayout) view, editItem, paymentDate, paymentDescription, (TextView)valuePaymentView);
                     }
                  }
               }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(subId)));
         case 3:
            // Ten children are checked; the two dividers stay plain Views because nothing is set
            // on them in bind.
            subId = R.id.divider_1;
            final View firstDivider;
            if ((firstDivider = ViewBindings.findChildViewById(view, R.id.divider_1)) != null) {
               subId = R.id.divider_2;
               final View secondDivider;
               if ((secondDivider = ViewBindings.findChildViewById(view, R.id.divider_2)) != null) {
                  subId = R.id.tv_amount;
                  final View amountView;
                  if ((amountView = ViewBindings.findChildViewById(view, R.id.tv_amount)) != null) {
                     final TextView amount = (TextView)amountView;
                     subId = R.id.tv_item_name;
                     final View itemNameView;
                     if ((itemNameView = ViewBindings.findChildViewById(view, R.id.tv_item_name)) != null) {
                        final TextView itemName = (TextView)itemNameView;
                        subId = R.id.tv_label_gst;
                        final View labelGstView;
                        if ((labelGstView = ViewBindings.findChildViewById(view, R.id.tv_label_gst)) != null) {
                           final TextView labelGst = (TextView)labelGstView;
                           subId = R.id.tv_label_hsn;
                           final View labelHsnView;
                           if ((labelHsnView = ViewBindings.findChildViewById(view, R.id.tv_label_hsn)) != null) {
                              final TextView labelHsn = (TextView)labelHsnView;
                              subId = R.id.tv_label_unit;
                              final View labelUnitView;
                              if ((labelUnitView = ViewBindings.findChildViewById(view, R.id.tv_label_unit)) != null) {
                                 final TextView labelUnit = (TextView)labelUnitView;
                                 subId = R.id.tv_value_gst;
                                 final View valueGstView;
                                 if ((valueGstView = ViewBindings.findChildViewById(view, R.id.tv_value_gst)) != null) {
                                    final TextView valueGst = (TextView)valueGstView;
                                    subId = R.id.tv_value_hsn;
                                    final View valueHsnView;
                                    if ((valueHsnView = ViewBindings.findChildViewById(view, R.id.tv_value_hsn)) != null) {
                                       final TextView valueHsn = (TextView)valueHsnView;
                                       subId = R.id.tv_value_unit;
                                       final View valueUnitView;
                                       if ((valueUnitView = ViewBindings.findChildViewById(view, R.id.tv_value_unit)) != null) {
                                          // The root view of the sale item layout is cast to
                                          // MaterialCardView.
                                          return new SaleItemBinding((MaterialCardView)view, firstDivider, secondDivider, amount, itemName, labelGst, labelHsn, labelUnit, valueGst, valueHsn, (TextView)valueUnitView);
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

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(subId)));
         case 4:
            // The spacer binding wraps only the root view; bind changes that view's height and
            // background.
            return new SeparatorBinding(view);
         case 5:
            // Types 5 and 7 both build the same PartyCardBinding, and bindOverview later tells
            // them apart by type.
            return this.createOverviewHolder(view);
         case 6:
            // The chip layout's root is the TextView itself. It fills both binding fields, so in
            // bind() valueView and titleView are the same view.
            final TextView textView = (TextView) view;
            return new SummaryRowBinding(textView, textView);
         default:
            return this.createOverviewHolder(view);
      }
   }

   /**
    * Casts the binding to the class that initializeViewBinding built for this type, and data to
    * the class that the matching constructor stored.
    */
   @Override
   public void bind(final ViewBinding binding, final int position) {
      switch (this.type) {
         case 0:
            final CheckboxRowBinding checkboxRowBinding = (CheckboxRowBinding)binding;
            // The checkbox shows Business.isSelected as it is at bind time, so it changes on
            // screen only when the row is bound again.
            checkboxRowBinding.checkBox.setChecked(((Business) this.data).isSelected);
            checkboxRowBinding.labelView.setText(((Business) this.data).getName());
            // The fully qualified name picks the listener class in this package, which receives
            // both this entry and the binding, not the imported
            // app.attachment.ui.ViewClickListener used by the other rows.
            checkboxRowBinding.getRoot().setOnClickListener(new admin.injection.ViewClickListener(this, checkboxRowBinding));
            return;
         case 1:
            final GstDetailBinding gstDetailBinding = (GstDetailBinding)binding;
            gstDetailBinding.titleGstType.setText((String)this.data);
            // Here callback holds the Double amount passed to the (String, Double) constructor,
            // and it is formatted with the same false and 4 arguments as the other amount rows.
            gstDetailBinding.valueGst.setText(AppUtils.formatPaiseAsCurrencyWithFlags(gstDetailBinding.root.getContext(), (Double)this.callback, false, 4));
            return;
         case 2:
            final PaymentEntryBinding paymentEntryBinding = (PaymentEntryBinding)binding;
            final TextView paymentDate = paymentEntryBinding.tvPaymentDate;
            // parseDate may return null, and then the date text is set to null, which leaves the
            // TextView empty.
            final Date date = ((Payment) this.data).parseDate();
            paymentDate.setText(date == null ? null : AppUtils.formatDateShort(date));
            final TextView paymentValue = paymentEntryBinding.tvValuePayment;
            final Context context = paymentEntryBinding.rootView.getContext();
            final Integer amount = ((Payment) this.data).getAmount();
            // The Integer amount is widened to Double before formatting, for example 12550 becomes
            // 12550.0, and a null amount is passed on as null.
            paymentValue.setText(AppUtils.formatPaiseAsCurrencyWithFlags(context, amount != null ? Double.valueOf(amount.intValue()) : null, false, 4));
            // TextUtils.isEmpty treats null and "" the same, so both hide the description.
            if (TextUtils.isEmpty(((Payment) this.data).getDescription())) {
               AppUtils.hideView(paymentEntryBinding.tvPaymentDescription);
            } else {
               // The view is shown again explicitly because recycled rows may still have it hidden
               // from an earlier payment without a description.
               AppUtils.showView(paymentEntryBinding.tvPaymentDescription);
               paymentEntryBinding.tvPaymentDescription.setText(((Payment) this.data).getDescription());
            }
            paymentEntryBinding.rootView.setOnClickListener(new ViewClickListener(this));
            return;
         case 3:
            final SaleItemBinding saleItemBinding = (SaleItemBinding)binding;
            saleItemBinding.tvItemName.setText(((SaleExpenseItem) this.data).getName());
            final TextView amountText = saleItemBinding.tvAmount;
            final Context itemContext = saleItemBinding.rootView.getContext();
            final Integer itemAmount = ((SaleExpenseItem) this.data).getAmount();
            amountText.setText(AppUtils.formatPaiseAsCurrencyWithFlags(itemContext, itemAmount == null ? null : Double.valueOf(itemAmount.intValue()), false, 4));
            final TextView hsnText = saleItemBinding.tvValueHsn;
            String itemCode;
            // Only a null item code is replaced by the placeholder; an empty code is shown as it
            // is.
            if ((itemCode = ((SaleExpenseItem) this.data).getItemCode()) == null) {
               itemCode = saleItemBinding.rootView.getContext().getString(R.string.default_tv_placeholder);
            }
            hsnText.setText(itemCode);
            final TextView unitText = saleItemBinding.tvValueUnit;
            final Context unitContext = saleItemBinding.rootView.getContext();
            final Integer unitPrice = ((SaleExpenseItem) this.data).getUnitPrice();
            unitText.setText(AppUtils.formatPaiseAsCurrencyWithFlags(unitContext, unitPrice == null ? null : Double.valueOf(unitPrice.intValue()), false, 4));
            final TextView gstText = saleItemBinding.tvValueGst;
            // An exact 0.0 shows the placeholder. Any other value, for example 18.0, is passed as
            // the single format argument of value_percent_suffix.
            final boolean noTax = ((SaleExpenseItem) this.data).getTaxPercentage() == 0.0;
            final Context gstContext = saleItemBinding.rootView.getContext();
            int gstStringRes;
            if (noTax) {
               gstStringRes = R.string.default_tv_placeholder;
            }
            else {
               gstStringRes = R.string.value_percent_suffix;
            }
            // The placeholder string takes no format arguments, so it is fetched without any; only
            // the percent string receives the tax value.
            if (noTax) {
               gstText.setText(gstContext.getString(gstStringRes));
            }
            else {
               gstText.setText(gstContext.getString(gstStringRes, new Object[] { ((SaleExpenseItem) this.data).getTaxPercentage() }));
            }
            // This row uses the two-argument listener constructor with null, while the payment row
            // uses the one-argument form.
            saleItemBinding.rootView.setOnClickListener(new ViewClickListener(this, null));
            return;
         case 4:
            final SeparatorBinding separatorBinding = (SeparatorBinding)binding;
            // The existing layout params are changed in place. A null height becomes 0, and a
            // height of 16 sets layoutParams.height to 16 pixels.
            final ViewGroup.LayoutParams layoutParams = separatorBinding.rootView.getLayoutParams();
            final Integer heightValue = (Integer) this.data;
            int height;
            if (heightValue == null) {
               height = 0;
            }
            else {
               height = heightValue;
            }
            layoutParams.height = height;
            final View separatorView = separatorBinding.rootView;
            final Integer colorValue = (Integer) this.callback;
            int backgroundColor;
            if (colorValue == null) {
               backgroundColor = 0;
            }
            else {
               backgroundColor = colorValue;
            }
            // A null colour becomes 0, which as an ARGB int is fully transparent.
            separatorView.setBackgroundColor(backgroundColor);
            return;
         case 5:
            // Type 5 has its own case here, but bindOverview switches on type again to pick the
            // vendor branch.
            this.bindOverview((PartyCardBinding)binding);
            return;
         case 6:
            final SummaryRowBinding summaryRowBinding = (SummaryRowBinding)binding;
            // rootView and titleView are the same chip TextView, so the text, background, text
            // colour and click listener below all land on that one view.
            final TextView valueView = summaryRowBinding.rootView;
            String category = ((FaqsInfo) this.data).getCategory();
            final Locale locale = Locale.getDefault();
            // Capitalise the first character, using the default locale when no title-case form exists
            if (category.length() > 0) {
               final char first = category.charAt(0);
               if (Character.isLowerCase(first)) {
                  final StringBuilder builder = new StringBuilder();
                  final char titleCase = Character.toTitleCase(first);
                  if (titleCase != Character.toUpperCase(first)) {
                     builder.append(titleCase);
                  }
                  else {
                     builder.append(category.substring(0, 1).toUpperCase(locale));
                  }
                  category = builder.append(category.substring(1)).toString();
               }
            }
            valueView.setText(category);
            final TextView chipView = summaryRowBinding.rootView;
            final Context chipContext = summaryRowBinding.titleView.getContext();
            int chipBackground;
            // The selected flag chooses both the drawable and the text colour: selected chips get
            // the selected drawable and white text, others get the unselected drawable and
            // textColorTer.
            if (((FaqsInfo) this.data).isSelected) {
               chipBackground = R.drawable.rounded_chip_selected;
            }
            else {
               chipBackground = R.drawable.rounded_chip_unselected;
            }
            chipView.setBackground(ContextCompat.getDrawable(chipContext, chipBackground));
            summaryRowBinding.rootView.setTextColor(ContextCompat.getColor(summaryRowBinding.titleView.getContext(), ((FaqsInfo) this.data).isSelected ? R.color.white : R.color.textColorTer));
            // The ClickDispatcher receives this entry, so it can read data and the public callback
            // field when the chip is clicked.
            summaryRowBinding.titleView.setOnClickListener(new ClickDispatcher(this));
            return;
         default:
            this.bindOverview((PartyCardBinding)binding);
      }
   }

   /**
    * Both switch arms return the same binding; the switch keeps the same per-type form as
    * bindOverview.
    */
   public PartyCardBinding createOverviewHolder(final View view) {
      switch (this.type) {
         default:
            return PartyCardBinding.bind(view);
         case 5:
            return PartyCardBinding.bind(view);
      }
   }

   /**
    * The default branch treats data as a CustomerOverview (type 7), and case 5 treats it as a
    * VendorOverview. Each sets the name, a status label and a coloured amount, then attaches a
    * click listener.
    */
   public void bindOverview(final PartyCardBinding partyCardBinding) {
      switch (this.type) {
         default:
            final Context context = partyCardBinding.rootView.getContext();
            partyCardBinding.nameView.setText(((CustomerOverview) this.data).getCustomerName());
            final Integer balance = ((CustomerOverview) this.data).getBalanceAmount();
            // Only an exact zero balance counts as cleared; a missing balance is shown as an amount
            if (balance != null && balance.intValue() == 0) {
               partyCardBinding.yetToReceiveView.setText(partyCardBinding.rootView.getContext().getString(R.string.label_all_dues_cleared));
               // The amount text is cleared so that a recycled card does not keep an amount from a
               // party it showed before.
               partyCardBinding.amountView.setText("");
            }
            else {
               partyCardBinding.yetToReceiveView.setText(partyCardBinding.rootView.getContext().getString(R.string.label_yet_to_receive_till_date));
               // For a customer, a negative balance is shown green through formatPaiseAsCurrency,
               // for example -5000 is passed as -5000.0. A positive or null balance is shown red
               // through the flags formatter.
               if (((CustomerOverview) this.data).getBalanceAmount() != null && ((CustomerOverview) this.data).getBalanceAmount().intValue() < 0) {
                  partyCardBinding.amountView.setTextColor(ContextCompat.getColor(context, R.color.green_primary));
                  partyCardBinding.amountView.setText(AppUtils.formatPaiseAsCurrency(partyCardBinding.rootView.getContext(), Double.valueOf(((CustomerOverview) this.data).getBalanceAmount().intValue()), true));
               }
               else {
                  partyCardBinding.amountView.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
                  final TextView amountView = partyCardBinding.amountView;
                  final Context context2 = partyCardBinding.rootView.getContext();
                  final Integer value = ((CustomerOverview) this.data).getBalanceAmount();
                  // The null check is repeated because a null balance also reaches this branch,
                  // and then null is passed to the formatter.
                  amountView.setText(AppUtils.formatPaiseAsCurrencyWithFlags(context2, value != null ? Double.valueOf(value.intValue()) : null, false, 4));
               }
            }
            // Customer cards use the one-argument listener constructor, while vendor cards below
            // pass an extra null.
            partyCardBinding.rootView.setOnClickListener(new ViewClickListener(this));
            return;
         case 5:
            final Context context3 = partyCardBinding.rootView.getContext();
            partyCardBinding.nameView.setText(((VendorOverview) this.data).getName());
            final Integer vendorBalance = ((VendorOverview) this.data).getBalanceAmount();
            // Only an exact zero balance counts as cleared; a missing balance is shown as an amount
            if (vendorBalance != null && vendorBalance.intValue() == 0) {
               partyCardBinding.yetToReceiveView.setText(partyCardBinding.rootView.getContext().getString(R.string.label_all_dues_cleared));
               partyCardBinding.amountView.setText("");
            }
            else {
               partyCardBinding.yetToReceiveView.setText(partyCardBinding.rootView.getContext().getString(R.string.label_yet_to_pay_till_date));
               // For a vendor the colours are reversed and the sign is flipped. A balance of 5000
               // is shown red and passed as -5000.0, while a negative or null balance is shown
               // green and passed unchanged.
               if (((VendorOverview) this.data).getBalanceAmount() != null && ((VendorOverview) this.data).getBalanceAmount().intValue() >= 0) {
                  partyCardBinding.amountView.setTextColor(ContextCompat.getColor(context3, R.color.red_primary));
                  partyCardBinding.amountView.setText(AppUtils.formatPaiseAsCurrency(partyCardBinding.rootView.getContext(), Double.valueOf((double) ((VendorOverview) this.data).getBalanceAmount().intValue() * -1), true));
               }
               else {
                  partyCardBinding.amountView.setTextColor(ContextCompat.getColor(context3, R.color.green_primary));
                  final TextView amountView2 = partyCardBinding.amountView;
                  final Context context4 = partyCardBinding.rootView.getContext();
                  final Integer value2 = ((VendorOverview) this.data).getBalanceAmount();
                  amountView2.setText(AppUtils.formatPaiseAsCurrencyWithFlags(context4, value2 != null ? Double.valueOf(value2.intValue()) : null, false, 4));
               }
            }
            partyCardBinding.rootView.setOnClickListener(new ViewClickListener(this, null));
            return;
      }
   }
   
   /**
    * Type 7 has no case of its own in getLayout, initializeViewBinding, bind or bindOverview, so
    * it is always handled by the default branches.
    */
   public ListEntry(final CustomerOverview customerOverview, final Function0 callback) {
      this.type = 7;
      this.data = customerOverview;
      this.callback = callback;
   }
   
   /**
    * Type 5 takes the case 5 branch in bindOverview but shares the default layout with type 7.
    */
   public ListEntry(final VendorOverview vendorOverview, final Function0 callback) {
      this.type = 5;
      this.data = vendorOverview;
      this.callback = callback;
   }
   
   /**
    * Type 2 pairs with the payment layout and PaymentEntryBinding; bind reads the date, amount and
    * description from the Payment.
    */
   public ListEntry(final Payment payment, final Function0 callback) {
      this.type = 2;
      this.data = payment;
      this.callback = callback;
   }
   
   /**
    * Type 3 pairs with the sale item card; bind reads the name, amount, item code, unit price and
    * tax percentage from it.
    */
   public ListEntry(final SaleExpenseItem saleExpenseItem, final Function0 callback) {
      this.type = 3;
      this.data = saleExpenseItem;
      this.callback = callback;
   }
   
   /**
    * Type 0 pairs with the checkbox row; bind reads isSelected and the name from the Business.
    */
   public ListEntry(final Business business, final Function0 callback) {
      this.type = 0;
      this.data = business;
      this.callback = callback;
   }
   
   // Mask bit 1 replaces the height with 0; mask bit 2 replaces the colour with 0
   public ListEntry(final Integer height, final Integer color, final int mask) {
      // Delegates to the (Integer, Integer) constructor, so the result is always type 4. Mask 3
      // forces both height and colour to 0, and mask 0 passes both through, where either may still
      // be null.
      this((mask & 1) != 0 ? Integer.valueOf(0) : height, (mask & 2) != 0 ? Integer.valueOf(0) : color);
   }
   
   /**
    * Type 1 keeps the label in data and the Double amount in callback, and bind case 1 casts them
    * back to those classes.
    */
   public ListEntry(final String s, final Double n) {
      this.type = 1;
      this.data = s;
      this.callback = n;
   }
   
   /**
    * Type 4 keeps the height in data and the colour in callback. Either may be null, and bind maps
    * null to 0.
    */
   public ListEntry(final Integer data, final Integer callback) {
      this.type = 4;
      this.data = data;
      this.callback = callback;
   }
   
   static {
      // The only place DEFAULT_TYPE is set.
      DEFAULT_TYPE = 0;
   }
}
