/*
 * Holds an error body read by Gson from the keys code, message and details, and can be thrown as
 * an Exception whose message is errorMessage.
 */
package com.pelvonor.pagarbook.base.network

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.pelvonor.pagarbook.base.helper.JsonElementToStringDeserializer

@Keep
data class ApiError(
    @SerializedName("code")
    val code: ErrorCode?,
    @SerializedName("message")
    val errorMessage: String?,
    @JsonAdapter(JsonElementToStringDeserializer::class)
    val details: String?,
    var httpError: HttpError?
) : Exception(errorMessage)
