/*
 * Sends the stored request as an update for the given employer id to the employer API.
 */
package account.api

import app.analytics6.ResponseUtil
import app.business.model.CreateEmployerRequest

class UpdateEmployerCall(
    private val source: EmployerApiHolder,
    private val employerId: Long,
    private val request: CreateEmployerRequest
) {
    /**
     * Any Exception from the call becomes Response.Error instead of reaching the caller.
     */
    suspend operator fun invoke() = ResponseUtil.getResponseSafely { source.api.updateEmployer(employerId,request) }
}
