package com.pelvonor.quatedex.welnoTia.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import retail.sales.model.SalesItemConfig;

import com.pelvonor.quatedex.components.ResponseWrapper;

import app.welnotia.coroutines.ItemsConfigCoroutine;
import engagement.rules.ConditionEvaluator;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the sales items config result; the holder comes from ItemsConfigCoroutine.factory.
 */
public final class SalesItemsConfigViewModel extends ViewModel {
    public final ConditionEvaluator repository;
    public final Lazy itemsConfigResult;

    public SalesItemsConfigViewModel(ConditionEvaluator repository) {
        this.repository = repository;
        this.itemsConfigResult = LazyKt.lazy(ItemsConfigCoroutine.factory);
    }

    /**
     * Every call returns the same holder, created on first access.
     */
    public final t_2<ResponseWrapper<SalesItemConfig>> getItemsConfigResult() {
        return (t_2) this.itemsConfigResult.getValue();
    }
}
