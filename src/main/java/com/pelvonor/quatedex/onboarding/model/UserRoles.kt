package com.pelvonor.quatedex.onboarding.model

import androidx.annotation.Keep
import app.business.model.Employer
import x6.b_2
import java.io.Serializable

/**
 * Both roles default to null, so either may be absent.
 */
@Keep
data class UserRoles(
    @b_2("employer")
    val employer: Employer? = null,
    @b_2("admins")
    val admins: List<Employer>? = null
) : Serializable
