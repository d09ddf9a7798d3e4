/*
 * Sends an admin-creation request on the IO dispatcher, maps the returned Response onto the
 * matching ResponseWrapper case, and stores it in the view model's invite state once the IO block
 * returns.
 */
package admin.viewmodel.coroutines

import admin.CreateAdminRequest
import admin.network.AdminApiHolder
import admin.network.createAdmin
import com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun createAdmin(viewModel: ManageAdminViewModel, adminRequest: CreateAdminRequest) {
    val inviteState = viewModel.getInviteState()
    val wrapper = withContext(Dispatchers.IO) {
        // A service that is not an AdminApiHolder makes this cast throw, and the invite state
        // stays unchanged.
        val repo = viewModel.repository.service as AdminApiHolder
        val response = withContext(Dispatchers.IO) {
            repo.createAdmin(adminRequest)
        }

        when (response) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
    inviteState.value = wrapper
}
