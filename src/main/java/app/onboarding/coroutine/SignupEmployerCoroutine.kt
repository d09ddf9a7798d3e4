package app.onboarding.coroutine

import app.business.model.CreateEmployerRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.viewModel.EmployerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun EmployerViewModel.signupEmployer(employer: CreateEmployerRequest) {
  val responseLiveData = _employerResponse
  // The repository call runs on the IO pool; setValue runs only after withContext returns, back on
  // the caller's thread, which must be main.
  responseLiveData.setValue(withContext(Dispatchers.IO) {
    val employerRepository = repository.employerRepository
    val response = employerRepository.signupEmployer(employer)
    when (response) {
      is Response.Success -> ResponseWrapper.Success(response.value)
      is Response.Error -> ResponseWrapper.Error(response.value)
    }
  })
}
