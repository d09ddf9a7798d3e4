/*
 * Sends an update for an existing admin, picked by user id, using the same request type as
 * creation, and maps the Response to a ResponseWrapper on the IO dispatcher.
 */
package admin.viewmodel.coroutines

import admin.CreateAdminRequest
import admin.network.AdminApiHolder
import admin.network.updateAdmin
import com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun updateAdmin(
    viewModel: ManageAdminViewModel,
    userId: Long,
    adminRequest: CreateAdminRequest
) {
    val inviteState = viewModel.getInviteState()
    val wrapper = withContext(Dispatchers.IO) {
        val repo = viewModel.repository.service as AdminApiHolder
        val response = withContext(Dispatchers.IO) {
            repo.updateAdmin(userId, adminRequest)
        }

        when (response) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
    // This is the same invite state as createAdmin, so its observers receive both update and
    // create results.
    inviteState.value = wrapper
}
