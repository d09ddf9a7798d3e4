package com.pelvonor.quatedex.settings.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelLazy;

import app.carousel.ClickDispatcher;
import app.observers.ResponseDispatcher;
import app.settings.hilt.BaseInjectedActivity;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.settings.viewmodel.EmailVerificationViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * Asks the user to confirm the business e-mail: the verification link can be sent again, and
 * continue goes on to Home.
 */
public final class EmailVerificationActivity extends BaseInjectedActivity {
    public final Lazy emailVerificationViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EmailVerificationViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    private final Lazy loader = LazyKt.lazy(() -> new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).create());

    private TextView resendView;

    public final Dialog loader() {
        return (Dialog) loader.getValue();
    }

    /** The resend link is off while a link was just sent, and on again after a failure. */
    public final void setResendEnabled(boolean enabled) {
        resendView.setEnabled(enabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verification);
        EmailVerificationViewModel viewModel = (EmailVerificationViewModel) emailVerificationViewModel.getValue();
        resendView = findViewById(R.id.tv_resend);
        resendView.setOnClickListener(view -> viewModel.sendVerificationLink());
        findViewById(R.id.btn_continue).setOnClickListener(new ClickDispatcher(this));
        viewModel.verificationResponseLiveData.observe(this, new ResponseDispatcher(this));
    }
}
