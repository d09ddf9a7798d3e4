/*
 * Mutable holder for a sale entry. Setters fill the Gson-mapped fields: the date strings, customer
 * and salesperson ids, items, discount and additional charge with their descriptions, payments,
 * note, attachments, invoice number and two flags. The public fields id, customerName and
 * salespersonName are written directly. getDateParsed and getDueDateParsed turn the date strings
 * into Date values with a year-month-day pattern and fall back to the current time when a string
 * is null or empty. equals, hashCode and toString cover all eighteen fields in one fixed order.
 */
package app.sales;

import android.text.TextUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class SaleEntryRequest {

  public final Integer getAdditionalCharge() {
    return this.additionalCharge;
  }

  public final String getAdditionalChargeDescription() {
    return this.additionalChargeDescription;
  }

  public final List<Attachment> getAttachments() {
    return this.attachments;
  }

  public final Long getCustomerId() {
    return this.customerId;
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

  public final String getDueDate() {
    return this.dueDate;
  }

  public final Date getDueDateParsed() {
    try {
      // Reads dueDate on each call, so changes made through setDueDate show up at once. Null or
      // empty text gives the current moment from Calendar.getInstance, which means a missing due
      // date looks the same as one set to now. Other text goes to the format that
      // AppUtils.createDateFormat builds for yyyy-MM-dd.
      return !TextUtils.isEmpty(this.dueDate) ? AppUtils.createDateFormat("yyyy-MM-dd").parse(this.dueDate) : Calendar.getInstance().getTime();
    } catch (ParseException e) {
      // Writing throw here only satisfies the compiler. rethrow throws e itself, so callers
      // receive the original ParseException even though the method declares no checked exception.
      throw rethrow(e);
    }
  }

  public final Date getDateParsed() {
    try {
      // Follows the same rules as getDueDateParsed, but reads date.
      return !TextUtils.isEmpty(this.date) ? AppUtils.createDateFormat("yyyy-MM-dd").parse(this.date) : Calendar.getInstance().getTime();
    } catch (ParseException e) {
      throw rethrow(e);
    }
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

  public final Long getSalespersonId() {
    return this.salespersonId;
  }

  public final boolean isInvoiceGenerated() {
    return this.isInvoiceGenerated;
  }

  public final boolean isSameState() {
    return this.isSameState;
  }

  public final void setAdditionalCharge(Integer additionalCharge) {
    this.additionalCharge = additionalCharge;
  }

  public final void setAdditionalChargeDescription(String additionalChargeDescription) {
    this.additionalChargeDescription = additionalChargeDescription;
  }

  public final void setAttachments(List<Attachment> attachments) {
    this.attachments = attachments;
  }

  public final void setCustomerId(Long customerId) {
    this.customerId = customerId;
  }

  public final void setDate(String date) {
    // The text is stored unchecked. getDateParsed parses it later with the yyyy-MM-dd pattern, so
    // text that cannot be parsed fails there as a ParseException, not here.
    this.date = date;
  }

  public final void setDiscount(Integer discount) {
    this.discount = discount;
  }

  public final void setDiscountDescription(String discountDescription) {
    this.discountDescription = discountDescription;
  }

  public final void setDueDate(String dueDate) {
    // Like setDate, the text is parsed only later, by getDueDateParsed.
    this.dueDate = dueDate;
  }

  public final void setInvoiceGenerated(boolean invoiceGenerated) {
    this.isInvoiceGenerated = invoiceGenerated;
  }

  public final void setInvoiceNumber(String invoiceNumber) {
    this.invoiceNumber = invoiceNumber;
  }

  public final void setItems(List<EntryRequestItem> items) {
    this.items = items;
  }

  public final void setNote(String note) {
    this.note = note;
  }

  public final void setPayments(List<Payment> payments) {
    this.payments = payments;
  }

  public final void setSalespersonId(Long salespersonId) {
    this.salespersonId = salespersonId;
  }

  public final void setSameState(boolean sameState) {
    // The default constructor leaves this flag true, so callers must set it to false explicitly
    // when needed.
    this.isSameState = sameState;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SaleEntryRequest)) {
      return false;
    }
    // Checks fields in the masked constructor's parameter order. The public id, customerName and
    // salespersonName count too, so two requests with identical mapped fields but different names
    // are unequal.
    SaleEntryRequest other = (SaleEntryRequest) obj;
    if (!Intrinsics.areEqual(this.date, other.date)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dueDate, other.dueDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.customerId, other.customerId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.salespersonId, other.salespersonId)) {
      return false;
    }
    // Primitive flags are compared directly with != because they cannot be null.
    if (this.isSameState != other.isSameState) {
      return false;
    }
    if (!Intrinsics.areEqual(this.items, other.items)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.discount, other.discount)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.discountDescription, other.discountDescription)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.additionalCharge, other.additionalCharge)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.additionalChargeDescription, other.additionalChargeDescription)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.payments, other.payments)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.note, other.note)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.attachments, other.attachments)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.invoiceNumber, other.invoiceNumber)) {
      return false;
    }
    if (this.isInvoiceGenerated != other.isInvoiceGenerated) {
      return false;
    }
    if (!Intrinsics.areEqual(this.id, other.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.customerName, other.customerName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.salespersonName, other.salespersonName)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String date = this.date;
    // Uses the same order as equals. Each step adds the field's hash (0 for null, 1 or 0 for a
    // flag) and multiplies by 31, except salespersonName, which is added last. For the
    // default-constructed object the result is 0 until isSameState gives 31; twelve more
    // multiplies by 31 follow, so the hash is 31 to the thirteenth wrapped to int.
    int result = (date == null ? 0 : date.hashCode()) * 31;
    String dueDate = this.dueDate;
    result = (result + (dueDate == null ? 0 : dueDate.hashCode())) * 31;
    Long customerId = this.customerId;
    result = (result + (customerId == null ? 0 : customerId.hashCode())) * 31;
    Long salespersonId = this.salespersonId;
    result = (result + (salespersonId == null ? 0 : salespersonId.hashCode())) * 31;
    result = (result + (this.isSameState ? 1 : 0)) * 31;
    List<EntryRequestItem> items = this.items;
    result = (result + (items == null ? 0 : items.hashCode())) * 31;
    Integer discount = this.discount;
    result = (result + (discount == null ? 0 : discount.hashCode())) * 31;
    String discountDescription = this.discountDescription;
    result = (result + (discountDescription == null ? 0 : discountDescription.hashCode())) * 31;
    Integer additionalCharge = this.additionalCharge;
    result = (result + (additionalCharge == null ? 0 : additionalCharge.hashCode())) * 31;
    String additionalChargeDescription = this.additionalChargeDescription;
    result = (result + (additionalChargeDescription == null ? 0 : additionalChargeDescription.hashCode())) * 31;
    List<Payment> payments = this.payments;
    result = (result + (payments == null ? 0 : payments.hashCode())) * 31;
    String note = this.note;
    result = (result + (note == null ? 0 : note.hashCode())) * 31;
    List<Attachment> attachments = this.attachments;
    result = (result + (attachments == null ? 0 : attachments.hashCode())) * 31;
    String invoiceNumber = this.invoiceNumber;
    result = (result + (invoiceNumber == null ? 0 : invoiceNumber.hashCode())) * 31;
    result = (result + (this.isInvoiceGenerated ? 1 : 0)) * 31;
    Long id = this.id;
    result = (result + (id == null ? 0 : id.hashCode())) * 31;
    String customerName = this.customerName;
    result = (result + (customerName == null ? 0 : customerName.hashCode())) * 31;
    String salespersonName = this.salespersonName;
    return result + (salespersonName != null ? salespersonName.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Prints all eighteen fields, including the three public ones; lists print through their own
    // toString.
    StringBuilder builder = new StringBuilder("SaleEntryRequest(date=");
    builder.append(this.date);
    builder.append(", dueDate=");
    builder.append(this.dueDate);
    builder.append(", customerId=");
    builder.append(this.customerId);
    builder.append(", salespersonId=");
    builder.append(this.salespersonId);
    builder.append(", isSameState=");
    builder.append(this.isSameState);
    builder.append(", items=");
    builder.append(this.items);
    builder.append(", discount=");
    builder.append(this.discount);
    builder.append(", discountDescription=");
    builder.append(this.discountDescription);
    builder.append(", additionalCharge=");
    builder.append(this.additionalCharge);
    builder.append(", additionalChargeDescription=");
    builder.append(this.additionalChargeDescription);
    builder.append(", payments=");
    builder.append(this.payments);
    builder.append(", note=");
    builder.append(this.note);
    builder.append(", attachments=");
    builder.append(this.attachments);
    builder.append(", invoiceNumber=");
    builder.append(this.invoiceNumber);
    builder.append(", isInvoiceGenerated=");
    builder.append(this.isInvoiceGenerated);
    builder.append(", id=");
    builder.append(this.id);
    builder.append(", customerName=");
    builder.append(this.customerName);
    builder.append(", salespersonName=");
    builder.append(this.salespersonName);
    builder.append(')');
    return builder.toString();
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // At a call site such as throw rethrow(e), T is inferred as RuntimeException, and the cast is
    // erased at run time, so the Throwable passes through unchanged. The RuntimeException return
    // type lets callers put throw in front, which ends the method for the compiler.
    throw (T) thrown;
  }

  
  @SerializedName("additionalCharge")
  private Integer additionalCharge;
  @SerializedName("discount")
  private Integer discount;
  @SerializedName("attachments")
  private List<Attachment> attachments;
  @SerializedName("additionalChargeDescription")
  private String additionalChargeDescription;
  @SerializedName("note")
  private String note;
  @SerializedName("payments")
  private List<Payment> payments;
  /**
   * Primitive; the no-argument constructor sets it to true, unlike isInvoiceGenerated, which
   * starts false.
   */
  @SerializedName("isSameState")
  private boolean isSameState;
  @SerializedName("invoiceNumber")
  private String invoiceNumber;
  /**
   * Public with no setter; callers assign it directly, and it counts in equals, hashCode and
   * toString.
   */
  public Long id;
  @SerializedName("discountDescription")
  private String discountDescription;
  @SerializedName("customerId")
  private Long customerId;
  @SerializedName("salespersonId")
  private Long salespersonId;
  @SerializedName("items")
  private List<EntryRequestItem> items;
  @SerializedName("date")
  private String date;
  @SerializedName("dueDate")
  private String dueDate;
  @SerializedName("isInvoiceGenerated")
  private boolean isInvoiceGenerated;

  /**
   * Public like id and written directly; a different name makes two requests unequal.
   */
  public String customerName;

  public String salespersonName;

  // Bits of mask select defaults; only isSameState and isInvoiceGenerated are taken from the arguments.
  public SaleEntryRequest(String date, String dueDate, Long customerId, Long salespersonId, boolean isSameState,
      List<EntryRequestItem> items, Integer discount, String discountDescription, Integer additionalCharge,
      String additionalChargeDescription, List<Payment> payments, String note, List<Attachment> attachments,
      String invoiceNumber, boolean isInvoiceGenerated, Long id, String customerName, String salespersonName,
      int mask) {
    // Bit 16 forces isSameState to true and bit 16384 forces isInvoiceGenerated to false. The
    // no-argument constructor's mask of 262143 has both bits set, so it gives true and false.
    boolean sameState = (mask & 16) != 0 ? true : isSameState;
    boolean invoiceGenerated = (mask & 16384) != 0 ? false : isInvoiceGenerated;
    // Whatever the arguments hold, each object field starts null here, so callers fill a request
    // afterwards through the setters and the public fields.
    this.date = null;
    this.dueDate = null;
    this.customerId = null;
    this.salespersonId = null;
    this.isSameState = sameState;
    this.items = null;
    this.discount = null;
    this.discountDescription = null;
    this.additionalCharge = null;
    this.additionalChargeDescription = null;
    this.payments = null;
    this.note = null;
    this.attachments = null;
    this.invoiceNumber = null;
    this.isInvoiceGenerated = invoiceGenerated;
    this.id = null;
    this.customerName = null;
    this.salespersonName = null;
  }

  public SaleEntryRequest() {
    // 262143 is 2 to the eighteenth minus 1, which sets one bit for each of the eighteen value
    // parameters.
    this(null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, null,
        null, 262143);
  }
}
