package com.pelvonor.quatedex.welnoTia.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import retail.sales.model.SalesInvoiceConfig;

import sales.SalesRepository;

import com.pelvonor.quatedex.components.ResponseWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Exposes the invoice config result and the result of saving it; each holder is built once.
 */
public final class SalesInvoicesConfigViewModel extends ViewModel {

    public final SalesRepository repository;

    public final Lazy updateResponse$delegate;

    public final Lazy invoiceConfig$delegate;

    public SalesInvoicesConfigViewModel(SalesRepository repository) {
        this.repository = repository;
        this.updateResponse$delegate = LazyKt.lazy(MutableLiveData::new);
        this.invoiceConfig$delegate = LazyKt.lazy(MutableLiveData::new);
    }

    /**
     * Returns the same holder on every call, created on first access.
     */
    public final MutableLiveData<ResponseWrapper<SalesInvoiceConfig>> getInvoicesConfigResponse() {
        return (MutableLiveData) this.invoiceConfig$delegate.getValue();
    }

    /**
     * The result of saving the invoice config, separate from the fetched config's holder.
     */
    public final MutableLiveData<ResponseWrapper<SalesInvoiceConfig>> getUpdateResponse() {
        return (MutableLiveData) this.updateResponse$delegate.getValue();
    }
}
