package app.onboarding.coroutine

import app.business.model.UpdateUserRoleRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun UserViewModel.updateUserRole(role: UpdateUserRoleRequest) {
  // The role update result is posted to _resetState, so whatever observes that state also receives
  // this success or error.
  val responseLiveData = _resetState
  responseLiveData.setValue(withContext(Dispatchers.IO) {
    val userRepository = repository.userRepository
    val response = userRepository.updateUserRoles(role)
    when (response) {
      is Response.Success -> ResponseWrapper.Success(response.value)
      is Response.Error -> ResponseWrapper.Error(response.value)
    }
  })
}
