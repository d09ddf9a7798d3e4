/*
 * Holds one sale entry and carries it across two channels: Gson maps fields to JSON keys, and the
 * Parcelable pair writeToParcel and CREATOR copies it between Android components. Most fields are
 * final, but customerId has a setter and customerName, salesPersonName and amountReceived are
 * public and writable. Both parcel sides walk the same twenty-five fields in the same order, using
 * an int flag of 0 for an absent number, list or enum, so any field that is added or moved must
 * change on both sides together. equals, hashCode and toString cover those same fields, and
 * getParsedDate and getParsedDueDate turn the stored strings into Date objects on demand.
 */
package com.pelvonor.quatedex.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import admin.ParcelUtils;

import app.util2.NullChecks;


import app.sales.Attachment;
import app.sales.EntryRequestItem;
import app.sales.Payment;
import app.sales.TaxBreakdown;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class EntrySale implements Parcelable {
    /**
     * Rebuilds an entry by reading values in exactly the order writeToParcel wrote them. Reading
     * one value too many or too few shifts every later field onto the wrong bytes.
     */
    public static final Creator<EntrySale> CREATOR = new Creator<EntrySale>() {
        @Override
        public EntrySale createFromParcel(Parcel parcel) {
            NullChecks.checkParameterIsNotNull(parcel, "parcel");
            // A leading int of 0 means the writer stored null and nothing follows, and any other
            // value means a long comes next. For example, a null saleId costs one int, so the next
            // read is already the date string.
            Long saleId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            // Strings need no flag, because Parcel.readString returns null for a string written as
            // null.
            String date = parcel.readString();
            String dueDate = parcel.readString();
            Long customerId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            Long salespersonId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            // Booleans travel as ints, and any non-zero int reads back as true.
            boolean isSameState = parcel.readInt() != 0;
            ArrayList<EntryRequestItem> items;
            // Lists carry two ints before the elements: a presence flag, then the size. A null
            // list reads back as null. An empty list reads flag 1 and size 0, so the loop below
            // runs zero times and yields an empty ArrayList.
            if (parcel.readInt() == 0) {
                items = null;
            } else {
                // The size is present only after a flag of 1; with flag 0 the writer wrote nothing
                // more for this list.
                int size = parcel.readInt();
                items = new ArrayList<>(size);
                // The loop moves only through the index that addFromParcel returns, and it ends when
                // that index equals size.
                for (int i = 0; i != size; i = ParcelUtils.addFromParcel(EntryRequestItem.CREATOR, parcel, items, i, 1)) {}
            }
            // Integer amounts follow the same flag-then-value rule as the ids, with an int as the
            // value.
            Integer subtotal = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer taxAmount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            ArrayList<TaxBreakdown> taxBreakdown;
            if (parcel.readInt() == 0) {
                taxBreakdown = null;
            } else {
                int size = parcel.readInt();
                taxBreakdown = new ArrayList<>(size);
                for (int i = 0; i != size; i = ParcelUtils.addFromParcel(TaxBreakdown.CREATOR, parcel, taxBreakdown, i, 1)) {}
            }
            Integer discount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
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
                for (int i = 0; i != size; i = ParcelUtils.addFromParcel(Payment.CREATOR, parcel, payments, i, 1)) {}
            }
            // Written as an if statement, but the layout is the same flag-then-int as the other
            // Integer fields.
            Integer balanceAmount;
            if (parcel.readInt() == 0) {
                balanceAmount = null;
            } else {
                balanceAmount = parcel.readInt();
            }
            String note = parcel.readString();
            ArrayList<Attachment> attachments;
            if (parcel.readInt() == 0) {
                attachments = null;
            } else {
                int size = parcel.readInt();
                attachments = new ArrayList<>(size);
                for (int i = 0; i != size; i = ParcelUtils.addFromParcel(Attachment.CREATOR, parcel, attachments, i, 1)) {}
            }
            // The enum arrives as its constant name and is resolved with valueOf, so a parcel
            // holding a name that is no longer a SaleEntryType constant fails here with
            // IllegalArgumentException.
            SaleEntryType saleType = parcel.readInt() == 0 ? null : SaleEntryType.valueOf(parcel.readString());
            String invoiceNumber = parcel.readString();
            boolean isInvoiceGenerated = parcel.readInt() != 0;
            String customerName = parcel.readString();
            String salesPersonName = parcel.readString();
            Integer amountReceived = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // Values are passed in read order, which is also the constructor's parameter order.
            return new EntrySale(saleId, date, dueDate, customerId, salespersonId, isSameState, items, subtotal,
                    taxAmount, taxBreakdown, discount, discountDescription, additionalCharge,
                    additionalChargeDescription, totalAmount, payments, balanceAmount, note, attachments, saleType,
                    invoiceNumber, isInvoiceGenerated, customerName, salesPersonName, amountReceived);
        }

        @Override
        public EntrySale[] newArray(int size) {
            // Called by Parcel to build typed arrays; every slot starts as null.
            return new EntrySale[size];
        }
    };
    @SerializedName("additionalCharge")
    private final Integer additionalCharge;
    @SerializedName("additionalChargeDescription")
    private final String additionalChargeDescription;
    @SerializedName("attachments")
    private final List<Attachment> attachments;
    @SerializedName("balanceAmount")
    private final Integer balanceAmount;
    /**
     * Not final, unlike most fields here, because setCustomerId replaces it after construction.
     */
    @SerializedName("customerId")
    private Long customerId;
    @SerializedName("dueDate")
    private final String dueDate;
    @SerializedName("isInvoiceGenerated")
    private final boolean isInvoiceGenerated;
    @SerializedName("isSameState")
    private final boolean isSameState;
    @SerializedName("date")
    private final String date;
    @SerializedName("discount")
    private final Integer discount;
    @SerializedName("discountDescription")
    private final String discountDescription;
    @SerializedName("invoiceNumber")
    private final String invoiceNumber;
    @SerializedName("items")
    private final List<EntryRequestItem> items;
    @SerializedName("note")
    private final String note;
    @SerializedName("payments")
    private final List<Payment> payments;
    public String salesPersonName;
    @SerializedName("id")
    private final Long saleId;
    @SerializedName("type")
    private final SaleEntryType saleType;
    @SerializedName("salespersonId")
    private final Long salespersonId;
    @SerializedName("subtotal")
    private final Integer subtotal;
    @SerializedName("taxAmount")
    private final Integer taxAmount;
    @SerializedName("taxBreakdown")
    private final List<TaxBreakdown> taxBreakdown;
    @SerializedName("totalAmount")
    private final Integer totalAmount;

    @Keep
    public enum SaleEntryType {
        KACCHA,
        PAKKA
    }

    /**
     * Stores every argument as given, with no checks or copies, so any argument may be null and
     * the lists stay shared with the caller.
     */
    public EntrySale(Long saleId2, String date2, String dueDate2, Long customerId2, Long salespersonId2, boolean isSameState2, List<EntryRequestItem> items, Integer subtotal2, Integer taxAmount2, List<TaxBreakdown> taxBreakdown2, Integer discount2, String discountDescription2, Integer additionalCharge2, String additionalChargeDescription2, Integer totalAmount2, List<Payment> payments, Integer balanceAmount2, String note, List<Attachment> attachments, SaleEntryType saleType2, String invoiceNumber2, boolean isInvoiceGenerated2, String customerName2, String salesPersonName2, Integer amountReceived2) {
        this.saleId = saleId2;
        this.date = date2;
        this.dueDate = dueDate2;
        this.customerId = customerId2;
        this.salespersonId = salespersonId2;
        this.isSameState = isSameState2;
        this.items = items;
        this.subtotal = subtotal2;
        this.taxAmount = taxAmount2;
        this.taxBreakdown = taxBreakdown2;
        this.discount = discount2;
        this.discountDescription = discountDescription2;
        this.additionalCharge = additionalCharge2;
        this.additionalChargeDescription = additionalChargeDescription2;
        this.totalAmount = totalAmount2;
        this.payments = payments;
        this.balanceAmount = balanceAmount2;
        this.note = note;
        this.attachments = attachments;
        this.saleType = saleType2;
        this.invoiceNumber = invoiceNumber2;
        this.isInvoiceGenerated = isInvoiceGenerated2;
        this.customerName = customerName2;
        this.salesPersonName = salesPersonName2;
        this.amountReceived = amountReceived2;
    }

    public final boolean isSameState() {
        return this.isSameState;
    }

    /**
     * Empty entry: isSameState starts true, isInvoiceGenerated starts false, and the other
     * twenty-three fields are null.
     */
    public EntrySale() {
        this(null, null, null, null, null, true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null);
    }

    /**
     * customerId takes part in equals and hashCode, so an entry's hash changes after this call.
     */
    public final void setCustomerId(Long l) {
        this.customerId = l;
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

    public final Long getCustomerId() {
        return this.customerId;
    }

    public final String getDate() {
        return this.date;
    }

    /**
     * An empty or null date yields the current time rather than null, unlike getParsedDueDate.
     */
    public final Date getParsedDate() {
        try {
            if (!TextUtils.isEmpty(this.date)) {
                // The pattern expects year, month and day joined by hyphens. Text that fails to
                // parse throws ParseException, which sneakyThrow passes on unchanged.
                SimpleDateFormat dataFormat = AppUtils.createDateFormat("yyyy-MM-dd");
                String str = this.date;
                NullChecks.checkNotNull(str);
                return dataFormat.parse(str);
            }
            // Calendar.getInstance() gives the current moment, so a missing sale date reads as
            // now.
            return Calendar.getInstance().getTime();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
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

    /**
     * Returns null when the due date is null or empty, so callers must handle a missing due date.
     */
    public final Date getParsedDueDate() {
        try {
            if (!TextUtils.isEmpty(this.dueDate)) {
                SimpleDateFormat dateFormat = AppUtils.createDateFormat("yyyy-MM-dd");
                String str = this.dueDate;
                NullChecks.checkNotNull(str);
                return dateFormat.parse(str);
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Long getSaleId() {
        return this.saleId;
    }

    public final String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this entry, including in
     * its equals and hashCode.
     */
    public final List<EntryRequestItem> getItems() {
        return this.items;
    }

    public final String getNote() {
        return this.note;
    }

    /**
     * Also the stored list itself, not a copy.
     */
    public final List<Payment> getPayments() {
        return this.payments;
    }

    public final Long getSalespersonId() {
        return this.salespersonId;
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

    public final SaleEntryType getSaleType() {
        return this.saleType;
    }

    public final boolean isInvoiceGenerated() {
        return this.isInvoiceGenerated;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EntrySale(id=");
        sb.append(this.saleId);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", dueDate=");
        sb.append(this.dueDate);
        sb.append(", customerId=");
        sb.append(this.customerId);
        sb.append(", salespersonId=");
        sb.append(this.salespersonId);
        sb.append(", isSameState=");
        sb.append(this.isSameState);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", subtotal=");
        sb.append(this.subtotal);
        sb.append(", taxAmount=");
        sb.append(this.taxAmount);
        sb.append(", taxBreakdown=");
        sb.append(this.taxBreakdown);
        sb.append(", discount=");
        sb.append(this.discount);
        sb.append(", discountDescription=");
        sb.append(this.discountDescription);
        sb.append(", additionalCharge=");
        sb.append(this.additionalCharge);
        sb.append(", additionalChargeDescription=");
        sb.append(this.additionalChargeDescription);
        sb.append(", totalAmount=");
        sb.append(this.totalAmount);
        sb.append(", payments=");
        sb.append(this.payments);
        sb.append(", balanceAmount=");
        sb.append(this.balanceAmount);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", attachments=");
        sb.append(this.attachments);
        sb.append(", type=");
        sb.append(this.saleType);
        sb.append(", invoiceNumber=");
        sb.append(this.invoiceNumber);
        sb.append(", isInvoiceGenerated=");
        sb.append(this.isInvoiceGenerated);
        sb.append(", customerName=");
        sb.append(this.customerName);
        sb.append(", salesPersonName=");
        sb.append(this.salesPersonName);
        sb.append(", amountReceived=");
        sb.append(this.amountReceived);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same twenty-five fields that equals compares, with
        // null counted as 0. Example start: saleId 5 and date null give 5 * 31 = 155, then (155 +
        // 0) * 31 = 4805 for the next step. int overflow wraps silently.
        Long l = this.saleId;
        int i = 0;
        int result = (l != null ? l.hashCode() : 0) * 31;
        String str = this.date;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.dueDate;
        int result3 = (result2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Long l2 = this.customerId;
        int result4 = (result3 + (l2 != null ? l2.hashCode() : 0)) * 31;
        Long l3 = this.salespersonId;
        int result5 = (result4 + (l3 != null ? l3.hashCode() : 0)) * 31;
        boolean z = this.isSameState;
        // A boolean adds 1 when true and 0 when false before the multiply.
        int result6 = (result5 + (z ? 1 : 0)) * 31;
        List<EntryRequestItem> list = this.items;
        int result7 = (result6 + (list != null ? list.hashCode() : 0)) * 31;
        Integer num = this.subtotal;
        int result8 = (result7 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.taxAmount;
        int result9 = (result8 + (num2 != null ? num2.hashCode() : 0)) * 31;
        List<TaxBreakdown> list2 = this.taxBreakdown;
        int result10 = (result9 + (list2 != null ? list2.hashCode() : 0)) * 31;
        Integer num3 = this.discount;
        int result11 = (result10 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str3 = this.discountDescription;
        int result12 = (result11 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num4 = this.additionalCharge;
        int result13 = (result12 + (num4 != null ? num4.hashCode() : 0)) * 31;
        String str4 = this.additionalChargeDescription;
        int result14 = (result13 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Integer num5 = this.totalAmount;
        int result15 = (result14 + (num5 != null ? num5.hashCode() : 0)) * 31;
        List<Payment> list3 = this.payments;
        int result16 = (result15 + (list3 != null ? list3.hashCode() : 0)) * 31;
        Integer num6 = this.balanceAmount;
        int result17 = (result16 + (num6 != null ? num6.hashCode() : 0)) * 31;
        String str5 = this.note;
        int result18 = (result17 + (str5 != null ? str5.hashCode() : 0)) * 31;
        List<Attachment> list4 = this.attachments;
        int result19 = (result18 + (list4 != null ? list4.hashCode() : 0)) * 31;
        SaleEntryType saleEntryType = this.saleType;
        int result20 = (result19 + (saleEntryType != null ? saleEntryType.hashCode() : 0)) * 31;
        String str6 = this.invoiceNumber;
        int result21 = (result20 + (str6 != null ? str6.hashCode() : 0)) * 31;
        boolean z2 = this.isInvoiceGenerated;
        int result22 = (result21 + (z2 ? 1 : 0)) * 31;
        String str7 = this.customerName;
        int result23 = (result22 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.salesPersonName;
        int result24 = (result23 + (str8 != null ? str8.hashCode() : 0)) * 31;
        Integer num7 = this.amountReceived;
        // The last field is added without a trailing multiply, which ends the chain.
        if (num7 != null) {
            i = num7.hashCode();
        }
        return result24 + i;
    }

    @Override
    public boolean equals(Object other) {
        // Returns false at the first field that differs, checked in constructor order. instanceof
        // is enough here because the class is final, so no subclass instance can be passed in.
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntrySale)) {
            return false;
        }
        EntrySale entrySale = (EntrySale) other;
        if (!NullChecks.areEqual(this.saleId, entrySale.saleId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.date, entrySale.date)) {
            return false;
        }
        if (!NullChecks.areEqual(this.dueDate, entrySale.dueDate)) {
            return false;
        }
        if (!NullChecks.areEqual(this.customerId, entrySale.customerId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.salespersonId, entrySale.salespersonId)) {
            return false;
        }
        if (this.isSameState != entrySale.isSameState) {
            return false;
        }
        if (!NullChecks.areEqual(this.items, entrySale.items)) {
            return false;
        }
        if (!NullChecks.areEqual(this.subtotal, entrySale.subtotal)) {
            return false;
        }
        if (!NullChecks.areEqual(this.taxAmount, entrySale.taxAmount)) {
            return false;
        }
        if (!NullChecks.areEqual(this.taxBreakdown, entrySale.taxBreakdown)) {
            return false;
        }
        if (!NullChecks.areEqual(this.discount, entrySale.discount)) {
            return false;
        }
        if (!NullChecks.areEqual(this.discountDescription, entrySale.discountDescription)) {
            return false;
        }
        if (!NullChecks.areEqual(this.additionalCharge, entrySale.additionalCharge)) {
            return false;
        }
        if (!NullChecks.areEqual(this.additionalChargeDescription, entrySale.additionalChargeDescription)) {
            return false;
        }
        if (!NullChecks.areEqual(this.totalAmount, entrySale.totalAmount)) {
            return false;
        }
        if (!NullChecks.areEqual(this.payments, entrySale.payments)) {
            return false;
        }
        if (!NullChecks.areEqual(this.balanceAmount, entrySale.balanceAmount)) {
            return false;
        }
        if (!NullChecks.areEqual(this.note, entrySale.note)) {
            return false;
        }
        if (!NullChecks.areEqual(this.attachments, entrySale.attachments)) {
            return false;
        }
        // Enum constants are singletons, so an identity comparison is enough and also handles two
        // nulls.
        if (this.saleType != entrySale.saleType) {
            return false;
        }
        if (!NullChecks.areEqual(this.invoiceNumber, entrySale.invoiceNumber)) {
            return false;
        }
        if (this.isInvoiceGenerated != entrySale.isInvoiceGenerated) {
            return false;
        }
        if (!NullChecks.areEqual(this.customerName, entrySale.customerName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.salesPersonName, entrySale.salesPersonName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.amountReceived, entrySale.amountReceived)) {
            return false;
        }
        return true;
    }

    /**
     * Declared apart from the other fields but still part of the parcel, equals, hashCode and
     * toString. Like salesPersonName, it is public and Gson writes it under its Java name.
     */
    public String customerName;
    /**
     * Public as well, and the last value in the parcel.
     */
    public Integer amountReceived;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes fields in the order createFromParcel reads them, and the flags int i is passed
        // unchanged to every nested element.
        NullChecks.checkParameterIsNotNull(parcel, "out");
        Long l = this.saleId;
        // A null id becomes a single 0 int. A present id goes to the helper with flag 1, and
        // createFromParcel then expects a non-zero int followed by a long.
        if (l == null) {
            parcel.writeInt(0);
        } else {
            app.sales.ParcelUtil.writeNullableLong(parcel, 1, l);
        }
        // writeString accepts null directly, so strings need no flag.
        parcel.writeString(this.date);
        parcel.writeString(this.dueDate);
        Long l2 = this.customerId;
        if (l2 == null) {
            parcel.writeInt(0);
        } else {
            app.sales.ParcelUtil.writeNullableLong(parcel, 1, l2);
        }
        Long l3 = this.salespersonId;
        if (l3 == null) {
            parcel.writeInt(0);
        } else {
            app.sales.ParcelUtil.writeNullableLong(parcel, 1, l3);
        }
        parcel.writeInt(this.isSameState ? 1 : 0);
        List<EntryRequestItem> list = this.items;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            // Flag 1, then the size, then each element's own fields with no class name, so the
            // reader must use that element type's CREATOR. Elements must be non-null, because each
            // one's writeToParcel is called directly.
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (EntryRequestItem entryRequestItem : list) {
                entryRequestItem.writeToParcel(parcel, i);
            }
        }
        Integer num = this.subtotal;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            // Same layout as the ids, flag 1 then the value, except that the value is an int.
            app.sales.ParcelUtils.writeInteger(parcel, 1, num);
        }
        Integer num2 = this.taxAmount;
        if (num2 == null) {
            parcel.writeInt(0);
        } else {
            app.sales.ParcelUtils.writeInteger(parcel, 1, num2);
        }
        List<TaxBreakdown> list2 = this.taxBreakdown;
        if (list2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list2.size());
            for (TaxBreakdown taxBreakdown2 : list2) {
                taxBreakdown2.writeToParcel(parcel, i);
            }
        }
        Integer num3 = this.discount;
        if (num3 == null) {
            parcel.writeInt(0);
        } else {
            app.sales.ParcelUtils.writeInteger(parcel, 1, num3);
        }
        parcel.writeString(this.discountDescription);
        Integer num4 = this.additionalCharge;
        if (num4 == null) {
            parcel.writeInt(0);
        } else {
            app.sales.ParcelUtils.writeInteger(parcel, 1, num4);
        }
        parcel.writeString(this.additionalChargeDescription);
        Integer num5 = this.totalAmount;
        if (num5 == null) {
            parcel.writeInt(0);
        } else {
            app.sales.ParcelUtils.writeInteger(parcel, 1, num5);
        }
        List<Payment> list3 = this.payments;
        if (list3 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list3.size());
            for (Payment payment : list3) {
                payment.writeToParcel(parcel, i);
            }
        }
        Integer num6 = this.balanceAmount;
        if (num6 == null) {
            parcel.writeInt(0);
        } else {
            app.sales.ParcelUtils.writeInteger(parcel, 1, num6);
        }
        parcel.writeString(this.note);
        List<Attachment> list4 = this.attachments;
        if (list4 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list4.size());
            for (Attachment attachment : list4) {
                attachment.writeToParcel(parcel, i);
            }
        }
        // Written as a flag, then name(), to match the valueOf read on the other side.
        SaleEntryType saleEntryType = this.saleType;
        if (saleEntryType == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(saleEntryType.name());
        }
        parcel.writeString(this.invoiceNumber);
        parcel.writeInt(this.isInvoiceGenerated ? 1 : 0);
        parcel.writeString(this.customerName);
        parcel.writeString(this.salesPersonName);
        // amountReceived is the last value written and must stay last on the reading side too.
        Integer num7 = this.amountReceived;
        if (num7 == null) {
            parcel.writeInt(0);
        } else {
            app.sales.ParcelUtils.writeInteger(parcel, 1, num7);
        }
    }

    // Rethrows a checked exception (such as a ParseException) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails at runtime. At the call site T is inferred as
        // RuntimeException, which lets checked exceptions through without a throws clause. The
        // method never returns normally, so the caller's throw only satisfies the compiler.
        throw (T) thrown;
    }
}
