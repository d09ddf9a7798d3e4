package admin.viewmodel.coroutines

import admin.CreateAdminRequest
import admin.network.AdminApiHolder
import com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun createAdmin(viewModel: ManageAdminViewModel, adminRequest: CreateAdminRequest) {
    val inviteState = viewModel.inviteState
    val wrapper = withContext(Dispatchers.IO) {
        // The cast throws ClassCastException if the service is any other type.
        val repo = viewModel.repository.service as AdminApiHolder
        val response = withContext(Dispatchers.IO) {
            admin.network.CreateAdminCoroutine(repo, adminRequest)
        }

        // Both outcomes become a wrapper, so observers always get a result.
        when (response) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.message)
        }
    }
    // Posted once, after the request finishes.
    inviteState.l(wrapper)
}
