package app.onboarding.coroutine

import account.api.UpdateEmployerCall
import account.api.EmployerApiHolder
import app.business.model.CreateEmployerRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.viewModel.EmployerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun EmployerViewModel.updateEmployer(employeeId: Long, employer: CreateEmployerRequest) {
  // Results go to the same live data as the signup result
  val responseLiveData = getEmployerResult()
  // Only the repository work runs on IO; the wrapped result is set after resuming on the caller's
  // dispatcher, so call this from the main thread.
  responseLiveData.setValue(withContext(Dispatchers.IO) {
    val response = UpdateEmployerCall(repository.delegate as EmployerApiHolder, employeeId, employer)()
    when (response) {
      is Response.Success -> ResponseWrapper.Success(response.data)
      is Response.Error -> ResponseWrapper.Error(response.error)
    }
  })
}

/**
 * The update as a block for launch, as the edit-name sheet starts it in the view model's
 * scope; the callers' last argument is the completion a launch block never takes.
 */
class UpdateEmployerCoroutine(
  private val viewModel: EmployerViewModel,
  private val employerId: Long,
  private val request: CreateEmployerRequest,
  completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.updateEmployer(employerId, request)
}
