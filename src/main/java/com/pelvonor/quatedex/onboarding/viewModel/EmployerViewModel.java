/*
 * Holds one live-data holder for the employer onboarding response, which is created from
 * EmployerCoroutine.factory on first access and read through getEmployerResult; the
 * CrashlyticsBridge passed in is stored as repository.
 */
package com.pelvonor.quatedex.onboarding.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.onboarding.coroutine.EmployerCoroutine;
import app.business.model.OnboardEmployer;
import app.lifecycle2.CrashlyticsBridge;

import com.pelvonor.quatedex.components.ResponseWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EmployerViewModel extends ViewModel {

    public final CrashlyticsBridge repository;
    public final Lazy employerResult;

    public EmployerViewModel(CrashlyticsBridge repository) {
        this.repository = repository;
        this.employerResult = LazyKt.lazy(EmployerCoroutine.factory);
    }

    public final MutableLiveData<ResponseWrapper<OnboardEmployer>> getEmployerResult() {
        // The Lazy is untyped, so its value is cast, and every later call returns the same cached
        // instance.
        return (MutableLiveData) this.employerResult.getValue();
    }
}
