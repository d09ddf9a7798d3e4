/*
 * Gson-named pair of a phone number and an OTP; only otp must be given.
 */
package com.pelvonor.quatedex.onboarding.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class VerifyOtpRequest(
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("otp")
    val otp: String
)
