package com.pelvonor.quatedex.onboarding.model

import androidx.annotation.Keep
import x6.b_2

/**
 * otp is required and non-null; phone may be omitted.
 */
@Keep
data class VerifyOtpRequest(
    @b_2("phone")
    val phone: String? = null,
    @b_2("otp")
    val otp: String
)
