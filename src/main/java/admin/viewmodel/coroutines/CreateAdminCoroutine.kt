package admin.viewmodel.coroutines

import admin.CreateAdminRequest
import admin.network.AdminApiHolder
import ah.g0_2
import com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.withContext

suspend fun createAdmin(viewModel: ManageAdminViewModel, adminRequest: CreateAdminRequest) {
    val inviteState = viewModel.inviteState
    val wrapper = withContext(g0_2.c) {
        // The cast throws ClassCastException if the service is any other type.
        val repo = viewModel.repository.service as AdminApiHolder
        val response = withContext(g0_2.c) {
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
