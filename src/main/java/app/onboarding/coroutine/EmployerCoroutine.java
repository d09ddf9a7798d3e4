package app.onboarding.coroutine;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the live data that EmployerViewModel holds the employer sign-up and update results in;
 * the view model's lazy runs it once, on first access.
 */
public final class EmployerCoroutine extends Lambda implements Function0 {
    public static final EmployerCoroutine factory = new EmployerCoroutine();

    public EmployerCoroutine() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
