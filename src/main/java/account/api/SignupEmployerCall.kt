/*
 * Submits the employer creation request fixed at construction to the employer API; each invoke
 * repeats the call and returns a fresh Response.
 */
package account.api

import app.analytics6.ResponseUtil
import app.business.model.CreateEmployerRequest

class SignupEmployerCall(
    private val source: EmployerApiHolder,
    private val request: CreateEmployerRequest
) {
    suspend operator fun invoke() = ResponseUtil.getResponseSafely { source.api.createEmployer(request) }
}
