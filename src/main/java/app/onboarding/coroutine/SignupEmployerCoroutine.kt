package app.onboarding.coroutine

import account.api.SignupEmployerCall
import account.api.EmployerApiHolder
import app.business.model.CreateEmployerRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.viewModel.EmployerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun EmployerViewModel.signupEmployer(employer: CreateEmployerRequest) {
  val responseLiveData = getEmployerResult()
  // The repository call runs on the IO pool; setValue runs only after withContext returns, back on
  // the caller's thread, which must be main.
  responseLiveData.setValue(withContext(Dispatchers.IO) {
    val response = SignupEmployerCall(repository.delegate as EmployerApiHolder, employer)()
    when (response) {
      is Response.Success -> ResponseWrapper.Success(response.data)
      is Response.Error -> ResponseWrapper.Error(response.error)
    }
  })
}

/**
 * The sign-up as a block for launch, as the business details screen starts it in the view model's
 * scope; the callers' last argument is the completion a launch block never takes.
 */
class SignupEmployerCoroutine(
  private val viewModel: EmployerViewModel,
  private val request: CreateEmployerRequest,
  completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.signupEmployer(request)
}
