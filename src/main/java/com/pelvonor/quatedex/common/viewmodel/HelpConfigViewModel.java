/*
 * Holds the repository passed in and a help-config result stream. The public response field is the
 * very same object as mutableResponse, so any value set on the mutable one reaches every observer
 * of response.
 */
package com.pelvonor.quatedex.common.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.lifecycle2.CrashlyticsBridge;
import app.sales.HelpConfig;

import com.pelvonor.quatedex.components.ResponseWrapper;

public final class HelpConfigViewModel extends ViewModel {
   public final CrashlyticsBridge repository;
   public final MutableLiveData<ResponseWrapper<HelpConfig>> mutableResponse;
   public final LiveData<ResponseWrapper<HelpConfig>> response;

   public HelpConfigViewModel(CrashlyticsBridge repository) {
      this.repository = repository;
      this.mutableResponse = new MutableLiveData<>();
      // No copy is made; exposing the alias under the LiveData type lets observers subscribe
      // without being able to set values.
      this.response = this.mutableResponse;
   }
}
