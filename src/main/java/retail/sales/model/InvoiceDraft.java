/*
 * Mutable invoice draft that Gson maps to and from JSON through the @SerializedName keys. Callers
 * fill it through setters after construction, because both constructors leave everything but the
 * invoice-generated flag null. Getters and setters pass references straight through. parseDate
 * turns the year-month-day date string into a Date and falls back to the current time when no date
 * is set.
 */
package retail.sales.model;

import android.text.TextUtils;

import app.sales.Attachment;
import app.sales.EntryRequestItem;
import app.sales.Payment;

import app.util.AppUtils;

import app.util2.NullChecks;

import com.pelvonor.quatedex.welnoTia.ui.KachhaEntryItemType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.google.gson.annotations.SerializedName;


public final class InvoiceDraft {
    @SerializedName("additionalCharge")
    private Integer additionalCharge;

    @SerializedName("additionalChargeDescription")
    private String additionalChargeDescription;

    @SerializedName("attachments")
    private List<Attachment> attachments;

    @SerializedName("customerId")
    private Long customerId;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("date")
    private String date;

    @SerializedName("discount")
    private Integer discount;

    @SerializedName("discountDescription")
    private String discountDescription;

    @SerializedName("id")
    private Long id;

    /**
     * The JSON key isInvoiceGenerated maps to this field; as a primitive it is never null, unlike
     * the boxed fields.
     */
    @SerializedName("isInvoiceGenerated")
    private boolean invoiceGenerated;

    @SerializedName("invoiceNumber")
    private String invoiceNumber;

    @SerializedName("items")
    private List<EntryRequestItem> items;
    public KachhaEntryItemType itemType;

    @SerializedName("note")
    private String note;

    @SerializedName("payments")
    private List<Payment> payments;

    // Only the invoice-generated flag is taken from the arguments; every other field starts empty.
    public InvoiceDraft(String date, Long id, Long customerId, String customerName, List<EntryRequestItem> items, Integer discount, String discountDescription, Integer additionalCharge, String additionalChargeDescription, List<Payment> payments, String note, List<Attachment> attachments, String invoiceNumber, boolean invoiceGenerated, KachhaEntryItemType itemType, int mask) {
        boolean generated;
        // Bit 8192 forces the flag to false. The no-arg constructor's mask 32767 has that bit set,
        // while mask 0 with invoiceGenerated true keeps it true.
        if ((mask & 8192) != 0) {
            generated = false;
        } else {
            generated = invoiceGenerated;
        }
        this.date = null;
        this.id = null;
        this.customerId = null;
        this.customerName = null;
        this.items = null;
        this.discount = null;
        this.discountDescription = null;
        this.additionalCharge = null;
        this.additionalChargeDescription = null;
        this.payments = null;
        this.note = null;
        this.attachments = null;
        this.invoiceNumber = null;
        this.invoiceGenerated = generated;
        this.itemType = null;
    }

    public InvoiceDraft() {
        // Yields a draft with every reference field null and invoiceGenerated false.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 32767);
    }

    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show in
     * the draft, and getPayments returns the same reference.
     */
    public final void setPayments(List<Payment> list) {
        this.payments = list;
    }

    public final Integer getAdditionalCharge() {
        return this.additionalCharge;
    }

    public final String getAdditionalChargeDescription() {
        return this.additionalChargeDescription;
    }

    public final Long getCustomerId() {
        return this.customerId;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getDate() {
        return this.date;
    }

    public final Integer getDiscount() {
        return this.discount;
    }

    public final String getDiscountDescription() {
        return this.discountDescription;
    }

    public final Date parseDate() {
        try {
            // TextUtils.isEmpty is true for both null and zero-length text, so either case returns
            // the current time instead of parsing.
            if (TextUtils.isEmpty(this.date)) {
                return Calendar.getInstance().getTime();
            }
            SimpleDateFormat format = AppUtils.createDateFormat("yyyy-MM-dd");
            String value = this.date;
            // Reached only with non-empty text, so this check passes.
            NullChecks.checkNotNull(value);
            // SimpleDateFormat.parse reads from the start of the string and ignores trailing text;
            // it throws ParseException when no date can be read at the start.
            return format.parse(value);
        } catch (Throwable thrown) {
            // The checked ParseException is rethrown unchanged through sneakyThrow, so callers
            // receive it without a throws clause; the throw keyword only tells the compiler that
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    public final Long getId() {
        return this.id;
    }

    public final String getInvoiceNumber() {
        return this.invoiceNumber;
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

    public final boolean isInvoiceGenerated() {
        return this.invoiceGenerated;
    }

    public final void setAdditionalCharge(Integer value) {
        this.additionalCharge = value;
    }

    public final void setAdditionalChargeDescription(String value) {
        this.additionalChargeDescription = value;
    }

    public final void setAttachments(List<Attachment> list) {
        this.attachments = list;
    }

    public final void setCustomerId(Long value) {
        this.customerId = value;
    }

    public final void setCustomerName(String value) {
        this.customerName = value;
    }

    public final void setDate(String value) {
        this.date = value;
    }

    public final void setDiscount(Integer value) {
        this.discount = value;
    }

    public final void setDiscountDescription(String value) {
        this.discountDescription = value;
    }

    public final void setId(Long value) {
        this.id = value;
    }

    public final void setInvoiceGenerated(boolean value) {
        this.invoiceGenerated = value;
    }

    public final void setInvoiceNumber(String value) {
        this.invoiceNumber = value;
    }

    public final void setItems(List<EntryRequestItem> list) {
        this.items = list;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked at run time, and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
