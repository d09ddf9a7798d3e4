package app.onboarding.coroutine

import app.business.model.CreateEmployerRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.viewModel.EmployerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun EmployerViewModel.updateEmployer(employeeId: Long, employer: CreateEmployerRequest) {
  // Results go to the same live data as the signup result
  val responseLiveData = _employerResponse
  // Only the repository work runs on IO; the wrapped result is set after resuming on the caller's
  // dispatcher, so call this from the main thread.
  responseLiveData.setValue(withContext(Dispatchers.IO) {
    val employerRepository = repository.employerRepository
    val response = employerRepository.updateEmployer(employeeId, employer)
    when (response) {
      is Response.Success -> ResponseWrapper.Success(response.value)
      is Response.Error -> ResponseWrapper.Error(response.value)
    }
  })
}
