package com.pelvonor.quatedex.welnoTia.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import retail.sales.model.SalesInvoiceConfig;

import app.lifecycle.DataSyncHelper;
import app.welnotia.coroutines.InvoiceConfigCoroutine;
import app.welnotia.coroutines.ItemConfigCoroutine;

import com.pelvonor.quatedex.components.ResponseWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Exposes the item and invoice config results; each holder is built once by its coroutine factory.
 */
public final class SalesInvoicesConfigViewModel extends ViewModel {

    public final DataSyncHelper repository;

    public final Lazy itemConfig$delegate;

    public final Lazy invoiceConfig$delegate;

    public SalesInvoicesConfigViewModel(DataSyncHelper repository) {
        this.repository = repository;
        this.itemConfig$delegate = LazyKt.lazy(ItemConfigCoroutine.factory);
        this.invoiceConfig$delegate = LazyKt.lazy(InvoiceConfigCoroutine.factory);
    }

    /**
     * Returns the same holder on every call, created on first access.
     */
    public final t_2<ResponseWrapper<SalesInvoiceConfig>> getInvoiceConfig() {
        return (t_2) this.invoiceConfig$delegate.getValue();
    }

    /**
     * Built by ItemConfigCoroutine.factory, separately from the invoice config holder.
     */
    public final t_2<ResponseWrapper<SalesInvoiceConfig>> getItemConfig() {
        return (t_2) this.itemConfig$delegate.getValue();
    }
}
