package app.onboarding.coroutine

import account.api.UpdateUserRolesCoroutine
import account.api.UserApiHolder
import app.business.model.UpdateUserRoleRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun UserViewModel.updateUserRole(role: UpdateUserRoleRequest) {
  // The role update result is posted to configResetState, so whatever observes that state also
  // receives this success or error.
  val responseLiveData = configResetState
  responseLiveData.setValue(withContext(Dispatchers.IO) {
    val response = UpdateUserRolesCoroutine(repository.service as UserApiHolder, role)()
    when (response) {
      is Response.Success -> ResponseWrapper.Success(response.data)
      is Response.Error -> ResponseWrapper.Error(response.error)
    }
  })
}
