/*
 * Represents an expense with line items, tax breakdown, payments and attachments. It is mapped
 * from JSON through @SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel share one wire layout: the same twenty-three fields
 * in the same order, with an int marker before each nullable number or list. Any field that is
 * added or moved must change both sides together. vendorId and the public fields vendorName,
 * categoryName and amountPaid are the only ones that can change after construction, and all of
 * them feed equals, hashCode and the parcel.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Expense implements Parcelable {
    /**
     * Reads fields strictly in the order writeToParcel wrote them. A Parcel carries no field
     * names, so one read out of step shifts every later value and can throw or produce garbage.
     */
    public static final Parcelable.Creator<Expense> CREATOR = new Parcelable.Creator<Expense>() {
        @Override
        public Expense createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A leading 0 means the id was null; any other marker means a long follows. This
            // mirrors the writer, which writes a lone 0 for null and calls its helper with marker
            // 1 otherwise.
            Long expenseId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            String date = parcel.readString();
            String dueDate = parcel.readString();
            String expenseName = parcel.readString();
            Long vendorId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            Long categoryId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            // The boolean travels as an int: the writer sends 1 or 0, and here any nonzero value
            // reads as true.
            boolean isSameState = parcel.readInt() != 0;
            ArrayList<EntryRequestItem> items;
            // Lists use two ints before their elements: a presence marker, 0 for null, then the
            // element count. An empty list comes back as an empty list, not null.
            if (parcel.readInt() == 0) {
                items = null;
            } else {
                int size = parcel.readInt();
                // The count becomes the initial capacity, and the loop below runs until the index
                // equals it, so a count of 0 reads no elements.
                items = new ArrayList<>(size);
                // each step reads one element with the creator, adds it and returns the next index
                for (int index = 0; index != size; index = admin.ParcelUtils.addFromParcel(EntryRequestItem.CREATOR, parcel, items, index, 1)) {
                }
            }
            // Integer amounts follow the same marker-then-value scheme as the long ids, but the
            // value is read as an int.
            Integer subtotal = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer taxAmount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            ArrayList<TaxBreakdown> taxBreakdown;
            if (parcel.readInt() == 0) {
                taxBreakdown = null;
            } else {
                int size = parcel.readInt();
                taxBreakdown = new ArrayList<>(size);
                for (int index = 0; index != size; index = admin.ParcelUtils.addFromParcel(TaxBreakdown.CREATOR, parcel, taxBreakdown, index, 1)) {
                }
            }
            Integer discount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // Strings need no separate marker because Parcel.writeString and readString carry null
            // themselves.
            String discountDescription = parcel.readString();
            Integer additionalCharge = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String additionalChargeDescription = parcel.readString();
            Integer totalAmount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            ArrayList<Payment> payments;
            if (parcel.readInt() == 0) {
                payments = null;
            } else {
                int size = parcel.readInt();
                payments = new ArrayList<>(size);
                for (int index = 0; index != size; index = admin.ParcelUtils.addFromParcel(Payment.CREATOR, parcel, payments, index, 1)) {
                }
            }
            Integer balanceAmount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String note = parcel.readString();
            ArrayList<Attachment> attachments;
            if (parcel.readInt() == 0) {
                attachments = null;
            } else {
                int size = parcel.readInt();
                attachments = new ArrayList<>(size);
                for (int index = 0; index != size; index = admin.ParcelUtils.addFromParcel(Attachment.CREATOR, parcel, attachments, index, 1)) {
                }
            }
            String vendorName = parcel.readString();
            String categoryName = parcel.readString();
            Integer amountPaid = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // Argument order must match the constructor's parameter order. Several neighbours
            // share a type, such as the Integer amounts and the String descriptions, so a swap
            // would compile and put values in the wrong fields.
            return new Expense(expenseId, date, dueDate, expenseName, vendorId, categoryId, isSameState, items,
                    subtotal, taxAmount, taxBreakdown, discount, discountDescription, additionalCharge,
                    additionalChargeDescription, totalAmount, payments, balanceAmount, note, attachments,
                    vendorName, categoryName, amountPaid);
        }

        @Override
        public Expense[] newArray(int size) {
            // Required by Parcelable.Creator for typed arrays; every slot starts as null.
            return new Expense[size];
        }
    };
    @SerializedName("id")
    private final Long expenseId;
    @SerializedName("date")
    private final String date;
    @SerializedName("dueDate")
    private final String dueDate;
    @SerializedName("expenseName")
    private final String expenseName;
    @SerializedName("vendorId")
    private Long vendorId;
    @SerializedName("categoryId")
    private final Long categoryId;
    /**
     * A primitive, so it is never null; the no-arg constructor starts it at true, while the parcel
     * and the full constructor supply their own value.
     */
    @SerializedName("isSameState")
    private final boolean isSameState;
    @SerializedName("items")
    private final List<EntryRequestItem> items;
    @SerializedName("subtotal")
    private final Integer subtotal;
    @SerializedName("taxAmount")
    private final Integer taxAmount;
    @SerializedName("taxBreakdown")
    private final List<TaxBreakdown> taxBreakdown;
    @SerializedName("discount")
    private final Integer discount;
    @SerializedName("discountDescription")
    private final String discountDescription;
    @SerializedName("additionalCharge")
    private final Integer additionalCharge;
    @SerializedName("additionalChargeDescription")
    private final String additionalChargeDescription;
    @SerializedName("totalAmount")
    private final Integer totalAmount;
    @SerializedName("payments")
    private final List<Payment> payments;
    @SerializedName("balanceAmount")
    private final Integer balanceAmount;
    @SerializedName("note")
    private final String note;
    @SerializedName("attachments")
    private final List<Attachment> attachments;
    public String vendorName;
    public String categoryName;
    public Integer amountPaid;

    public Expense(Long expenseId, String date, String dueDate, String expenseName, Long vendorId, Long categoryId,
            boolean isSameState, List<EntryRequestItem> items, Integer subtotal, Integer taxAmount,
            List<TaxBreakdown> taxBreakdown, Integer discount, String discountDescription, Integer additionalCharge,
            String additionalChargeDescription, Integer totalAmount, List<Payment> payments, Integer balanceAmount,
            String note, List<Attachment> attachments, String vendorName, String categoryName, Integer amountPaid) {
        this.expenseId = expenseId;
        this.date = date;
        this.dueDate = dueDate;
        this.expenseName = expenseName;
        this.vendorId = vendorId;
        this.categoryId = categoryId;
        this.isSameState = isSameState;
        this.items = items;
        this.subtotal = subtotal;
        this.taxAmount = taxAmount;
        this.taxBreakdown = taxBreakdown;
        this.discount = discount;
        this.discountDescription = discountDescription;
        this.additionalCharge = additionalCharge;
        this.additionalChargeDescription = additionalChargeDescription;
        this.totalAmount = totalAmount;
        this.payments = payments;
        this.balanceAmount = balanceAmount;
        this.note = note;
        this.attachments = attachments;
        this.vendorName = vendorName;
        this.categoryName = categoryName;
        this.amountPaid = amountPaid;
    }

    public Expense() {
        // Every reference field starts null and isSameState starts true.
        this(null, null, null, null, null, null, true, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null);
    }

    public final Integer getAdditionalCharge() {
        return this.additionalCharge;
    }

    public final String getAdditionalChargeDescription() {
        return this.additionalChargeDescription;
    }

    public final List<Attachment> getAttachments() {
        return this.attachments;
    }

    public final Integer getBalanceAmount() {
        return this.balanceAmount;
    }

    public final Long getCategoryId() {
        return this.categoryId;
    }

    public final String getDate() {
        return this.date;
    }

    // Parse errors are rethrown unchecked; an empty date means today.
    public final Date getParsedDate() {
        try {
            Date parsed;
            // TextUtils.isEmpty covers both null and zero length, so the value checked below is
            // never null in this branch.
            if (!TextUtils.isEmpty(this.date)) {
                SimpleDateFormat format = AppUtils.createDateFormat("yyyy-MM-dd");
                String value = this.date;
                Intrinsics.checkNotNull(value);
                // A ParseException, raised when the text doesn't match the pattern at its start,
                // is caught below and leaves through rethrow unchanged, even though this method
                // declares no checked exceptions.
                parsed = format.parse(value);
            } else {
                // Each call on an undated expense takes a fresh Calendar instance, so repeated
                // calls return different instants.
                parsed = Calendar.getInstance().getTime();
            }
            return parsed;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Integer getDiscount() {
        return this.discount;
    }

    public final String getDiscountDescription() {
        return this.discountDescription;
    }

    public final String getDueDate() {
        return this.dueDate;
    }

    public final String getExpenseName() {
        return this.expenseName;
    }

    public final Long getExpenseId() {
        return this.expenseId;
    }

    public final List<EntryRequestItem> getItems() {
        return this.items;
    }

    public final String getNote() {
        return this.note;
    }

    public final List<Payment> getPayments() {
        return this.payments;
    }

    public final Integer getSubtotal() {
        return this.subtotal;
    }

    public final Integer getTaxAmount() {
        return this.taxAmount;
    }

    public final Integer getTotalAmount() {
        return this.totalAmount;
    }

    public final Long getVendorId() {
        return this.vendorId;
    }

    public final boolean isSameState() {
        return this.isSameState;
    }

    public final void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors that need special handling.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Expense)) return false;
        Expense expense = (Expense) object;
        // areEqual treats two nulls as equal. The list fields compare through List.equals, element
        // by element in order, so the result rests on the element types' own equals.
        if (!Intrinsics.areEqual(this.expenseId, expense.expenseId)) return false;
        if (!Intrinsics.areEqual(this.date, expense.date)) return false;
        if (!Intrinsics.areEqual(this.dueDate, expense.dueDate)) return false;
        if (!Intrinsics.areEqual(this.expenseName, expense.expenseName)) return false;
        if (!Intrinsics.areEqual(this.vendorId, expense.vendorId)) return false;
        if (!Intrinsics.areEqual(this.categoryId, expense.categoryId)) return false;
        if (this.isSameState != expense.isSameState) return false;
        if (!Intrinsics.areEqual(this.items, expense.items)) return false;
        if (!Intrinsics.areEqual(this.subtotal, expense.subtotal)) return false;
        if (!Intrinsics.areEqual(this.taxAmount, expense.taxAmount)) return false;
        if (!Intrinsics.areEqual(this.taxBreakdown, expense.taxBreakdown)) return false;
        if (!Intrinsics.areEqual(this.discount, expense.discount)) return false;
        if (!Intrinsics.areEqual(this.discountDescription, expense.discountDescription)) return false;
        if (!Intrinsics.areEqual(this.additionalCharge, expense.additionalCharge)) return false;
        if (!Intrinsics.areEqual(this.additionalChargeDescription, expense.additionalChargeDescription))
            return false;
        if (!Intrinsics.areEqual(this.totalAmount, expense.totalAmount)) return false;
        if (!Intrinsics.areEqual(this.payments, expense.payments)) return false;
        if (!Intrinsics.areEqual(this.balanceAmount, expense.balanceAmount)) return false;
        if (!Intrinsics.areEqual(this.note, expense.note)) return false;
        if (!Intrinsics.areEqual(this.attachments, expense.attachments)) return false;
        if (!Intrinsics.areEqual(this.vendorName, expense.vendorName)) return false;
        if (!Intrinsics.areEqual(this.categoryName, expense.categoryName)) return false;
        return Intrinsics.areEqual(this.amountPaid, expense.amountPaid);
    }

    @Override
    public int hashCode() {
        Long expenseId = this.expenseId;
        // Each field adds its hash, 0 for null, and the running total is multiplied by 31 before
        // the next field, in the same order equals checks them. For the no-arg instance only
        // isSameState adds anything: its 1 is multiplied by 31 sixteen times, wrapping in int
        // arithmetic.
        int result = (expenseId == null ? 0 : expenseId.hashCode()) * 31;
        String date = this.date;
        result = (result + (date == null ? 0 : date.hashCode())) * 31;
        String dueDate = this.dueDate;
        result = (result + (dueDate == null ? 0 : dueDate.hashCode())) * 31;
        String expenseName = this.expenseName;
        result = (result + (expenseName == null ? 0 : expenseName.hashCode())) * 31;
        Long vendorId = this.vendorId;
        result = (result + (vendorId == null ? 0 : vendorId.hashCode())) * 31;
        Long categoryId = this.categoryId;
        result = (result + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        result = (result + (this.isSameState ? 1 : 0)) * 31;
        List<EntryRequestItem> items = this.items;
        result = (result + (items == null ? 0 : items.hashCode())) * 31;
        Integer subtotal = this.subtotal;
        result = (result + (subtotal == null ? 0 : subtotal.hashCode())) * 31;
        Integer taxAmount = this.taxAmount;
        result = (result + (taxAmount == null ? 0 : taxAmount.hashCode())) * 31;
        List<TaxBreakdown> taxBreakdown = this.taxBreakdown;
        result = (result + (taxBreakdown == null ? 0 : taxBreakdown.hashCode())) * 31;
        Integer discount = this.discount;
        result = (result + (discount == null ? 0 : discount.hashCode())) * 31;
        String discountDescription = this.discountDescription;
        result = (result + (discountDescription == null ? 0 : discountDescription.hashCode())) * 31;
        Integer additionalCharge = this.additionalCharge;
        result = (result + (additionalCharge == null ? 0 : additionalCharge.hashCode())) * 31;
        String additionalChargeDescription = this.additionalChargeDescription;
        result = (result + (additionalChargeDescription == null ? 0 : additionalChargeDescription.hashCode())) * 31;
        Integer totalAmount = this.totalAmount;
        result = (result + (totalAmount == null ? 0 : totalAmount.hashCode())) * 31;
        List<Payment> payments = this.payments;
        result = (result + (payments == null ? 0 : payments.hashCode())) * 31;
        Integer balanceAmount = this.balanceAmount;
        result = (result + (balanceAmount == null ? 0 : balanceAmount.hashCode())) * 31;
        String note = this.note;
        result = (result + (note == null ? 0 : note.hashCode())) * 31;
        List<Attachment> attachments = this.attachments;
        result = (result + (attachments == null ? 0 : attachments.hashCode())) * 31;
        String vendorName = this.vendorName;
        result = (result + (vendorName == null ? 0 : vendorName.hashCode())) * 31;
        String categoryName = this.categoryName;
        result = (result + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
        Integer amountPaid = this.amountPaid;
        return result + (amountPaid == null ? 0 : amountPaid.hashCode());
    }

    @Override
    public String toString() {
        // The label is EntryExpense and all twenty-three fields follow; list fields print through
        // their elements' own toString.
        StringBuilder stringBuilder = new StringBuilder("EntryExpense(id=");
        stringBuilder.append(this.expenseId);
        stringBuilder.append(", date=");
        stringBuilder.append(this.date);
        stringBuilder.append(", dueDate=");
        stringBuilder.append(this.dueDate);
        stringBuilder.append(", expenseName=");
        stringBuilder.append(this.expenseName);
        stringBuilder.append(", vendorId=");
        stringBuilder.append(this.vendorId);
        stringBuilder.append(", categoryId=");
        stringBuilder.append(this.categoryId);
        stringBuilder.append(", isSameState=");
        stringBuilder.append(this.isSameState);
        stringBuilder.append(", items=");
        stringBuilder.append(this.items);
        stringBuilder.append(", subtotal=");
        stringBuilder.append(this.subtotal);
        stringBuilder.append(", taxAmount=");
        stringBuilder.append(this.taxAmount);
        stringBuilder.append(", taxBreakdown=");
        stringBuilder.append(this.taxBreakdown);
        stringBuilder.append(", discount=");
        stringBuilder.append(this.discount);
        stringBuilder.append(", discountDescription=");
        stringBuilder.append(this.discountDescription);
        stringBuilder.append(", additionalCharge=");
        stringBuilder.append(this.additionalCharge);
        stringBuilder.append(", additionalChargeDescription=");
        stringBuilder.append(this.additionalChargeDescription);
        stringBuilder.append(", totalAmount=");
        stringBuilder.append(this.totalAmount);
        stringBuilder.append(", payments=");
        stringBuilder.append(this.payments);
        stringBuilder.append(", balanceAmount=");
        stringBuilder.append(this.balanceAmount);
        stringBuilder.append(", note=");
        stringBuilder.append(this.note);
        stringBuilder.append(", attachments=");
        stringBuilder.append(this.attachments);
        stringBuilder.append(", vendorName=");
        stringBuilder.append(this.vendorName);
        stringBuilder.append(", categoryName=");
        stringBuilder.append(this.categoryName);
        stringBuilder.append(", amountPaid=");
        stringBuilder.append(this.amountPaid);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws at once on a null parcel, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // For each nullable long a lone 0 stands for null. Otherwise the helper is called with
        // marker 1 and the value, matching the reader's check for a nonzero marker before the
        // value.
        if (this.expenseId == null) {
            parcel.writeInt(0);
        } else {
            ParcelUtil.writeNullableLong(parcel, 1, this.expenseId);
        }
        parcel.writeString(this.date);
        parcel.writeString(this.dueDate);
        parcel.writeString(this.expenseName);
        if (this.vendorId == null) {
            parcel.writeInt(0);
        } else {
            ParcelUtil.writeNullableLong(parcel, 1, this.vendorId);
        }
        if (this.categoryId == null) {
            parcel.writeInt(0);
        } else {
            ParcelUtil.writeNullableLong(parcel, 1, this.categoryId);
        }
        // Written as 1 or 0 and read back as nonzero-means-true.
        parcel.writeInt(this.isSameState ? 1 : 0);
        if (this.items == null) {
            parcel.writeInt(0);
        } else {
            // Marker 1, then the size, then each element writes itself with the same flags. The
            // reader needs the size before the elements to know when to stop.
            parcel.writeInt(1);
            parcel.writeInt(this.items.size());
            for (EntryRequestItem entryRequestItem : this.items) {
                entryRequestItem.writeToParcel(parcel, flags);
            }
        }
        if (this.subtotal == null) {
            parcel.writeInt(0);
        } else {
            // Integer amounts go through a different helper from the long ids, matching the
            // reader's readInt for the value.
            ParcelUtils.writeInteger(parcel, 1, this.subtotal);
        }
        if (this.taxAmount == null) {
            parcel.writeInt(0);
        } else {
            ParcelUtils.writeInteger(parcel, 1, this.taxAmount);
        }
        if (this.taxBreakdown == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.taxBreakdown.size());
            for (TaxBreakdown taxBreakdown2 : this.taxBreakdown) {
                taxBreakdown2.writeToParcel(parcel, flags);
            }
        }
        if (this.discount == null) {
            parcel.writeInt(0);
        } else {
            ParcelUtils.writeInteger(parcel, 1, this.discount);
        }
        parcel.writeString(this.discountDescription);
        if (this.additionalCharge == null) {
            parcel.writeInt(0);
        } else {
            ParcelUtils.writeInteger(parcel, 1, this.additionalCharge);
        }
        parcel.writeString(this.additionalChargeDescription);
        if (this.totalAmount == null) {
            parcel.writeInt(0);
        } else {
            ParcelUtils.writeInteger(parcel, 1, this.totalAmount);
        }
        if (this.payments == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.payments.size());
            for (Payment payment : this.payments) {
                payment.writeToParcel(parcel, flags);
            }
        }
        if (this.balanceAmount == null) {
            parcel.writeInt(0);
        } else {
            ParcelUtils.writeInteger(parcel, 1, this.balanceAmount);
        }
        parcel.writeString(this.note);
        if (this.attachments == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.attachments.size());
            for (Attachment attachment : this.attachments) {
                attachment.writeToParcel(parcel, flags);
            }
        }
        // The last three writes are the public fields; their order must stay in step with the
        // reader's last three reads.
        parcel.writeString(this.vendorName);
        parcel.writeString(this.categoryName);
        Integer amountPaid = this.amountPaid;
        if (amountPaid == null) {
            parcel.writeInt(0);
            // Returns early after the null marker; otherwise the value follows through the helper
            // with marker 1, as for the other integers.
            return;
        }
        ParcelUtils.writeInteger(parcel, 1, amountPaid);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is. The declared RuntimeException return type only lets callers write throw
        // rethrow(…) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
