package com.pelvonor.quatedex.welnoTia.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import retail.sales.model.SalesItemConfig;

import com.pelvonor.quatedex.components.ResponseWrapper;

import sales.SalesRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the sales items config result and the result of saving it; each holder is a t_2.
 */
public final class SalesItemsConfigViewModel extends ViewModel {
    public final SalesRepository repository;
    public final Lazy itemsConfigResult;
    public final Lazy updateResponse$delegate;

    public SalesItemsConfigViewModel(SalesRepository repository) {
        this.repository = repository;
        this.itemsConfigResult = LazyKt.lazy(t_2::new);
        this.updateResponse$delegate = LazyKt.lazy(t_2::new);
    }

    /**
     * Every call returns the same holder, created on first access.
     */
    public final t_2<ResponseWrapper<SalesItemConfig>> getSalesItemsConfig() {
        return (t_2) this.itemsConfigResult.getValue();
    }

    public final t_2<ResponseWrapper<SalesItemConfig>> getUpdateResponse() {
        return (t_2) this.updateResponse$delegate.getValue();
    }
}
