/*
 * Models an item payload that Gson serializes under the names name, description, unitPrice,
 * itemCode, taxPercentage and quantity. The constructor keeps only the required name and the unit
 * price. Description, item code and tax percentage can then be filled through setters, while
 * quantity has neither a setter nor a getter. Because equals and hashCode read the mutable fields,
 * calling a setter changes both results.
 */
package app.sales;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SaleExpenseItemRequest {
    @SerializedName("name")
    private final String name;
    @SerializedName("description")
    private String description;
    @SerializedName("unitPrice")
    private final Integer unitPrice;
    @SerializedName("itemCode")
    private String itemCode;
    @SerializedName("taxPercentage")
    private Double taxPercentage;
    @SerializedName("quantity")
    private Integer quantity;

    // Only the name and unit price are taken; the other fields always start empty.
    public SaleExpenseItemRequest(String name, String description, Integer unitPrice, String itemCode,
                                  Double taxPercentage, Integer quantity, int mask) {
        // A null name fails here with an exception before any field is assigned.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.description = null;
        this.unitPrice = unitPrice;
        this.itemCode = null;
        this.taxPercentage = null;
        // No method in this class assigns quantity after this line.
        this.quantity = null;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getItemCode() {
        return this.itemCode;
    }

    public final String getName() {
        return this.name;
    }

    public final Double getTaxPercentage() {
        return this.taxPercentage;
    }

    public final Integer getUnitPrice() {
        return this.unitPrice;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * Accepts null, which clears the percentage; equality and hashing follow the new value.
     */
    public final void setTaxPercentage(Double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleExpenseItemRequest)) {
            return false;
        }
        SaleExpenseItemRequest saleExpenseItemRequest = (SaleExpenseItemRequest) obj;
        // Tax percentage is compared through Double equals, so a null percentage matches only
        // another null.
        return Intrinsics.areEqual(this.name, saleExpenseItemRequest.name)
                && Intrinsics.areEqual(this.description, saleExpenseItemRequest.description)
                && Intrinsics.areEqual(this.unitPrice, saleExpenseItemRequest.unitPrice)
                && Intrinsics.areEqual(this.itemCode, saleExpenseItemRequest.itemCode)
                && Intrinsics.areEqual((Object) this.taxPercentage, (Object) saleExpenseItemRequest.taxPercentage)
                && Intrinsics.areEqual(this.quantity, saleExpenseItemRequest.quantity);
    }

    @Override
    public int hashCode() {
        // Folds the six fields in declaration order with multiplier 31, with null values adding 0.
        // Name "a" with every other field null gives 3007, 93217, 2889727 and 89581537, then
        // 2777027647. That last value wraps past the int range to -1517939649.
        int hashCode = this.name.hashCode() * 31;
        String descriptionValue = this.description;
        int hashCode2 = (hashCode + (descriptionValue == null ? 0 : descriptionValue.hashCode())) * 31;
        Integer unitPriceValue = this.unitPrice;
        int hashCode3 = (hashCode2 + (unitPriceValue == null ? 0 : unitPriceValue.hashCode())) * 31;
        String itemCodeValue = this.itemCode;
        int hashCode4 = (hashCode3 + (itemCodeValue == null ? 0 : itemCodeValue.hashCode())) * 31;
        Double taxValue = this.taxPercentage;
        int hashCode5 = (hashCode4 + (taxValue == null ? 0 : taxValue.hashCode())) * 31;
        Integer quantityValue = this.quantity;
        return hashCode5 + (quantityValue != null ? quantityValue.hashCode() : 0);
    }

    public String toString() {
        return "SaleExpenseItemRequest(name=" + this.name
                + ", description=" + this.description
                + ", unitPrice=" + this.unitPrice
                + ", itemCode=" + this.itemCode
                + ", taxPercentage=" + this.taxPercentage
                + ", quantity=" + this.quantity
                + ")";
    }
}
