package app.onboarding.coroutine

import app.business.model.TrueCallerVerificationRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.viewModel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun LoginViewModel.requestTrueCallerLoginVerification(token: String, secret: String) {
  val responseLiveData = _getUserResponse
  // Set only after the IO call returns, on the caller's dispatcher, which must be main; token and
  // secret are sent unchecked, even when empty.
  responseLiveData.setValue(withContext(Dispatchers.IO) {
    val loginRepository = repository.loginRepository
    val response = loginRepository.verifyNumberViaTrueCaller(TrueCallerVerificationRequest(token, secret))
    when (response) {
      is Response.Success -> ResponseWrapper.Success(response.value)
      is Response.Error -> ResponseWrapper.Error(response.value)
    }
  })
}
