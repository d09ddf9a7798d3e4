/*
 * Carries the date, vendor id, amount and description of a balance request, serialized under the
 * JSON keys named in the Gson annotations. The main constructor keeps only the date, so the other
 * three fields become non-null only through the setters or by copying another request. The copy
 * constructor, equals, hashCode and toString cover all four fields.
 */
package app.expense;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class IxmeRenBalanceRequest {

    @SerializedName("date")
    private String date;

    @SerializedName("vendorId")
    private Long vendorId;

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("description")
    private String description;

    // Only the date is taken from the arguments, unless bit 1 of defaults drops it.
    public IxmeRenBalanceRequest(String date, Long vendorId, Integer amount, String description, int defaults) {
        // With bit 1 set, the given date is replaced with null. The other bits of defaults have no
        // effect here.
        this.date = (defaults & 1) != 0 ? null : date;
        this.vendorId = null;
        this.amount = null;
        this.description = null;
    }

    public final Integer getAmount() {
        return this.amount;
    }

    public final String getDate() {
        return this.date;
    }

    public final Long getVendorId() {
        return this.vendorId;
    }

    public final void setAmount(Integer amount) {
        this.amount = amount;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Copies the four field references from the given request. A null source yields a request with
     * every field null.
     */
    public IxmeRenBalanceRequest(IxmeRenBalanceRequest ixmeRenBalanceRequest) {
        this.date = ixmeRenBalanceRequest == null ? null : ixmeRenBalanceRequest.date;
        this.vendorId = ixmeRenBalanceRequest == null ? null : ixmeRenBalanceRequest.vendorId;
        this.amount = ixmeRenBalanceRequest == null ? null : ixmeRenBalanceRequest.amount;
        this.description = ixmeRenBalanceRequest == null ? null : ixmeRenBalanceRequest.description;
    }

    public IxmeRenBalanceRequest() {
        // 15 includes bit 1, so the date is dropped and the result has all four fields null.
        this((String) null, (Long) null, (Integer) null, (String) null, 15);
    }

    /**
     * Uses null-aware comparison of all four fields, so one default-built request equals another
     * default-built one.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxmeRenBalanceRequest)) {
            return false;
        }
        IxmeRenBalanceRequest ixmeRenBalanceRequest = (IxmeRenBalanceRequest) obj;
        if (!NullChecks.areEqual(this.date, ixmeRenBalanceRequest.date)) {
            return false;
        }
        if (!NullChecks.areEqual(this.vendorId, ixmeRenBalanceRequest.vendorId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.amount, ixmeRenBalanceRequest.amount)) {
            return false;
        }
        if (!NullChecks.areEqual(this.description, ixmeRenBalanceRequest.description)) {
            return false;
        }
        return true;
    }

    /**
     * Combines date, vendor id, amount and description with the multiplier 31, with null counting
     * as 0. For date null, vendor 3, amount 4 and no description it gives ((0*31+3)*31+4)*31+0 =
     * 3007.
     */
    public int hashCode() {
        String date = this.date;
        int i = 0;
        int hashCode = (date != null ? date.hashCode() : 0) * 31;
        Long vendorId = this.vendorId;
        int withVendor = (hashCode + (vendorId != null ? vendorId.hashCode() : 0)) * 31;
        Integer amount = this.amount;
        int withAmount = (withVendor + (amount != null ? amount.hashCode() : 0)) * 31;
        String description = this.description;
        if (description != null) {
            i = description.hashCode();
        }
        return withAmount + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("IxmeRenBalanceRequest(date=");
        sb.append((Object) this.date);
        sb.append(", vendorId=");
        sb.append(this.vendorId);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", description=");
        return sb.append(this.description).append(')').toString();
    }
}
