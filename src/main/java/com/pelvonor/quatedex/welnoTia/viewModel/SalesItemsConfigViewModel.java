/*
 * Keeps two separate live-data holders for a sales items config: one returned by
 * getSalesItemsConfig and one by getUpdateResponse, each created on first access. The
 * SalesRepository passed in is stored as repository.
 */
package com.pelvonor.quatedex.welnoTia.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import retail.sales.model.SalesItemConfig;

import com.pelvonor.quatedex.components.ResponseWrapper;

import sales.SalesRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the sales items config result and the result of saving it; each holder is a MutableLiveData.
 */
public final class SalesItemsConfigViewModel extends ViewModel {
    public final SalesRepository repository;
    public final Lazy itemsConfigResult;
    public final Lazy updateResponse$delegate;

    public SalesItemsConfigViewModel(SalesRepository repository) {
        this.repository = repository;
        this.itemsConfigResult = LazyKt.lazy(MutableLiveData::new);
        this.updateResponse$delegate = LazyKt.lazy(MutableLiveData::new);
    }

    public final MutableLiveData<ResponseWrapper<SalesItemConfig>> getSalesItemsConfig() {
        // The same holder comes back on every call, so every caller observes and sets one shared
        // instance.
        return (MutableLiveData) this.itemsConfigResult.getValue();
    }

    public final MutableLiveData<ResponseWrapper<SalesItemConfig>> getUpdateResponse() {
        return (MutableLiveData) this.updateResponse$delegate.getValue();
    }
}
