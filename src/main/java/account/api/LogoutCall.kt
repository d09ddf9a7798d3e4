/*
 * Calls logout on the auth API, wrapping the outcome in a Response.
 */
package account.api

import app.analytics6.ResponseUtil

class LogoutCall(
    private val source: AuthApiHolder
) {
    suspend operator fun invoke() = ResponseUtil.getResponseSafely { source.api.logout() }
}
