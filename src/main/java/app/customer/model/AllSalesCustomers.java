/*
 * Holds the list of CustomerVendor entries that Gson reads from a JSON "customers" field, and
 * gives the wrapper equality, hashing and a printable form based on that list alone.
 */
package app.customer.model;


import app.sales.CustomerVendor;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class AllSalesCustomers {
    @SerializedName("customers")
    private final List<CustomerVendor> customers;

    public AllSalesCustomers(List<CustomerVendor> customers) {
        super();
        this.customers = customers;
    }

    public final List<CustomerVendor> getCustomers() {
        return this.customers;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof AllSalesCustomers)) {
            return false;
        }
        // Intrinsics.areEqual counts two null lists as equal and otherwise uses List.equals, so
        // both element order and contents must match.
        if(!Intrinsics.areEqual(this.customers, ((AllSalesCustomers)o).customers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.customers.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("AllSalesCustomers(customer=").append(this.customers).append(')').toString();
    }
}
