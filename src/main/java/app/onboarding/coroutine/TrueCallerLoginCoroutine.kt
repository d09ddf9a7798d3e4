package app.onboarding.coroutine

import account.api.VerifyNumberViaTrueCallerCoroutine
import app.business.model.TrueCallerVerificationRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.viewModel.LoginViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun LoginViewModel.requestTrueCallerLoginVerification(token: String, secret: String) {
  val responseLiveData = userState
  // Set only after the IO call returns, on the caller's dispatcher, which must be main; token and
  // secret are sent unchecked, even when empty.
  responseLiveData.setValue(withContext(Dispatchers.IO) {
    val response = VerifyNumberViaTrueCallerCoroutine(repository.authApiHolder, TrueCallerVerificationRequest(token, secret))()
    when (response) {
      is Response.Success -> ResponseWrapper.Success(response.data)
      is Response.Error -> ResponseWrapper.Error(response.error)
    }
  })
}

/**
 * The verification as a block for launch, as the Truecaller callback starts it in the view
 * model's scope; the callers' last argument is the completion a launch block never takes.
 */
class TrueCallerLoginCoroutine(
  private val viewModel: LoginViewModel,
  private val token: String,
  private val secret: String,
  completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.requestTrueCallerLoginVerification(token, secret)
}
