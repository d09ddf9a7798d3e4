/*
 * Holds a user's roles as Gson reads them: an employer and a list of admins.
 */
package com.pelvonor.quatedex.onboarding.model

import androidx.annotation.Keep
import app.business.model.Employer
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so either JSON key may be absent.
 */
@Keep
data class UserRoles(
    @SerializedName("employer")
    val employer: Employer? = null,
    @SerializedName("admins")
    val admins: List<Employer>? = null
) : Serializable
