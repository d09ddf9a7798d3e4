/*
 * Error body decoded from an API reply, also throwable as an Exception whose message is
 * errorMessage. details goes through a custom Gson adapter, and httpError has no SerializedName
 * and is mutable, so it can be set after decoding.
 */
package com.pelvonor.quatedex.components

import androidx.annotation.Keep
import com.pelvonor.pagarbook.base.helper.JsonElementToStringDeserializer
import com.pelvonor.pagarbook.base.network.HttpError
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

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
