/*
 * Deletes the admin with the given user id on the IO dispatcher and publishes the mapped
 * ResponseWrapper to the view model's remove state, which is separate from the invite state that
 * creation and update use.
 */
package admin.viewmodel.coroutines

import admin.network.AdminApiHolder
import admin.network.deleteAdmin
import com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun deleteAdmin(viewModel: ManageAdminViewModel, userId: Long) {
    val removeState = viewModel.getRemoveState()
    val wrapper = withContext(Dispatchers.IO) {
        val repo = viewModel.repository.service as AdminApiHolder
        val response = withContext(Dispatchers.IO) {
            repo.deleteAdmin(userId)
        }

        when (response) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
    // This is written after withContext returns, so the state is set from the caller's context.
    removeState.value = wrapper
}
