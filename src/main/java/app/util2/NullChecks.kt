/*
 * Holds two groups of helpers. The static companion helpers check nulls and equality and throw
 * Kotlin runtime exceptions, each trimmed by sanitizeStackTrace so the trace starts past this
 * class's frames. The instance methods copy JSON strings into Properties attributes and convert
 * cursor rows to and from ContentValues for batch, event and attribute models. They also answer
 * push and SDK-state questions through the injector-cached repositories. No instance method calls
 * the companion helpers.
 */
package app.util2

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import com.moe.pushlibrary.models.GeoLocation
import com.moengage.core.Properties
import core.CoreInjector
import coredata.CoreRepository
import feature.FeatureInjector
import featuredata.FeatureLocalRepository
import featuredata.FeatureRepository
import helpers.IsoDateParser
import local.LocalRepository
import logging.AppLogger
import models.BatchData
import models.DataPoint
import models.TrackedAttribute
import models.UserAttribute
import org.json.JSONException
import org.json.JSONObject
import payload.PayloadBuilder
import push.PushNotification
import remote.ApiManager
import remote.RemoteRepository
import app.sdkconfig.SdkConfig
import utils.BundleLogger
import validation.JsonValidator
import java.util.Arrays

open class NullChecks(i: Int) {

    companion object {
        @JvmStatic
        fun stringPlus(s: String?, o: Any?): String {
            // A null operand is written as "null". For example, stringPlus("a", null) returns
            // "anull".
            return s + o
        }

        @JvmStatic
        fun throwNpe() {
            // The exception is trimmed before it is thrown, so its trace starts at the caller's
            // frame.
            val e1 = KotlinNullPointerException()
            sanitizeStackTrace(e1, NullChecks::class.java.name)
            throw e1
        }

        @JvmStatic
        fun throwUninitializedProperty(propertyName: String) {
            // For example, propertyName "adapter" gives "lateinit property adapter has not been
            // initialized".
            val message = "lateinit property $propertyName has not been initialized"
            val e1 = UninitializedPropertyAccessException(message)
            sanitizeStackTrace(e1, NullChecks::class.java.name)
            throw e1
        }

        @JvmStatic
        fun throwUninitializedPropertyAccess(propertyName: String) = throwUninitializedProperty(propertyName)

        @JvmStatic
        fun throwUninitialized(propertyName: String) = throwUninitializedProperty(propertyName)

        /**
         * A null string concatenates as "null", like stringPlus.
         */
        @JvmStatic
        fun concatToString(s: String?, o: Any?): String = stringPlus(s, o)

        @JvmStatic
        fun equalsDouble(d: Double?, d1: Double): Boolean {
            // A null d never matches. Because d is smart-cast to Double, == compares by IEEE
            // rules: NaN never equals NaN, while 0.0 equals -0.0.
            return d != null && d == d1
        }

        @JvmStatic
        fun equalsDoubleValue(d: Double?, d1: Double): Boolean = equalsDouble(d, d1)

        @JvmStatic
        fun equalsBoxedDouble(d: Double?, d1: Double): Boolean = equalsDouble(d, d1)

        @JvmStatic
        fun equalsNullableDoubles(d: Double?, d1: Double?): Boolean {
            // Both null gives true and exactly one null gives false. Otherwise the values are
            // compared by IEEE rules, as in equalsDouble.
            return if (d == null) d1 == null else d1 != null && d == d1
        }

        @JvmStatic
        fun areEqual(o: Any?, o1: Any?): Boolean {
            // A null o equals only a null o1. Otherwise the answer is o's own equals applied to
            // o1.
            return if (o == null) o1 == null else o.equals(o1)
        }

        @JvmStatic
        fun checkExpressionNotNull(o: Any?, expression: String) {
            if (o == null) {
                // This check throws IllegalStateException, while the checkNotNull variants below
                // throw NullPointerException for the same null input.
                val e1 = IllegalStateException("$expression must not be null")
                sanitizeStackTrace(e1, NullChecks::class.java.name)
                throw e1
            }
        }

        @JvmStatic
        fun checkNotNull(o: Any?) {
            if (o == null) {
                val e1 = NullPointerException()
                sanitizeStackTrace(e1, NullChecks::class.java.name)
                throw e1
            }
        }

        @JvmStatic
        fun checkNotNullExpressionValue(o: Any?, expression: String) {
            if (o == null) {
                val e1 = NullPointerException("$expression must not be null")
                sanitizeStackTrace(e1, NullChecks::class.java.name)
                throw e1
            }
        }

        @JvmStatic
        fun checkNotNullMessage(o: Any?, expression: String) = checkNotNullExpressionValue(o, expression)

        @JvmStatic
        fun checkExpression(o: Any?, expression: String) = checkNotNullExpressionValue(o, expression)

        @JvmStatic
        fun checkNotNullParameter(o: Any?, paramName: String) {
            if (o == null) {
                // The message names the caller frame and the parameter, for example "Parameter
                // specified as non-null is null: method com.x.Foo.bar, parameter name".
                val e1 = NullPointerException(parameterIsNullMessage(paramName))
                sanitizeStackTrace(e1, NullChecks::class.java.name)
                throw e1
            }
        }

        // checkParameterNotNull and checkParameter are checkNotNullParameter under the callers' names. Each
        // keeps its own body, since parameterIsNullMessage reads the caller at a fixed stack depth.
        @JvmStatic
        fun checkParameterNotNull(o: Any?, paramName: String) {
            if (o == null) {
                val e1 = NullPointerException(parameterIsNullMessage(paramName))
                sanitizeStackTrace(e1, NullChecks::class.java.name)
                throw e1
            }
        }

        @JvmStatic
        fun checkParameter(o: Any?, paramName: String) {
            if (o == null) {
                val e1 = NullPointerException(parameterIsNullMessage(paramName))
                sanitizeStackTrace(e1, NullChecks::class.java.name)
                throw e1
            }
        }

        @JvmStatic
        fun checkParameterIsNotNull(o: Any?, paramName: String) {
            if (o == null) {
                // Unlike the three parameter checks above, this one throws
                // IllegalArgumentException.
                val e1 = IllegalArgumentException(parameterIsNullMessage(paramName))
                sanitizeStackTrace(e1, NullChecks::class.java.name)
                throw e1
            }
        }

        @JvmStatic
        fun parameterIsNullMessage(paramName: String): String {
            // Frame of the method whose parameter was null
            val element = Thread.currentThread().stackTrace[4]
            return "Parameter specified as non-null is null: method " + element.className + "." +
                element.methodName + ", parameter " + paramName
        }

        // Drops the frames up to and including the last one from the given class
        @JvmStatic
        fun <T : Throwable> sanitizeStackTrace(e1: T, className: String): T {
            // Frames are matched by exact class name, and only the last match counts. For example,
            // with frames [NullChecks, NullChecks, Caller, Main], lastIndex ends at 1 and becomes
            // 2, leaving [Caller, Main]. With no match, lastIndex goes from -1 to 0 and the whole
            // trace is kept.
            val stackTrace = e1.stackTrace
            val length = stackTrace.size
            var lastIndex = -1
            for (index in 0 until length) {
                if (className == stackTrace[index].className) {
                    lastIndex = index
                }
            }
            lastIndex++
            e1.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, length)
            return e1
        }

        @JvmStatic
        fun compareInts(x: Int, y: Int): Int {
            // Returns only -1, 0 or 1. For example, compareInts(3, 7) is -1 and compareInts(7, 3)
            // is 1.
            return if (x < y) {
                -1
            } else {
                if (x == y) 0 else 1
            }
        }
    }

    @Throws(JSONException::class)
    fun putDateAttributes(jsonString: String?, attributes: Properties) {
        // Null, blank or invalid JSON adds nothing. Keys that are null or blank are skipped one by
        // one.
        if (!jsonString.isNullOrBlank() && JsonValidator.isValid(jsonString)) {
            val dateAttributeJson = JSONObject(jsonString)
            val it = dateAttributeJson.keys()
            while (it.hasNext()) {
                val key = it.next()
                if (!key.isNullOrBlank()) {
                    val date: String = dateAttributeJson.getString(key)
                    val builder = attributes.payloadBuilder
                    try {
                        builder.checkName(key)
                        // An empty date only logs a warning, and continue moves on to the next key
                        // without parsing it.
                        if (TextUtils.isEmpty(date)) {
                            AppLogger.warn("Core_PayloadBuilder putAttrISO8601Date() : Attribute value cannot be empty")
                            continue
                        }
                        builder.putDateMillis(key, IsoDateParser.parse(date).time)
                    } catch (e: Exception) {
                        // A failure in checkName or in the date parse lands here and is logged as
                        // a bad date. The loop then goes on with the remaining keys.
                        AppLogger.error("Core_PayloadBuilder putAttrISO8601Date() : Not an ISO Date: $date")
                    }
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun putAttributes(jsonString: String?, attributes: Properties) {
        if (!jsonString.isNullOrBlank() && JsonValidator.isValid(jsonString)) {
            val jsonObject = JSONObject(jsonString)
            val it = jsonObject.keys()
            while (it.hasNext()) {
                val key = it.next()
                if (!key.isNullOrBlank()) {
                    // Values are passed through as JSON types, so a nested object or array reaches
                    // addAttribute as a JSONObject or JSONArray.
                    attributes.addAttribute(key, jsonObject.get(key))
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun putGeoAttributes(jsonString: String?, attributes: Properties) {
        if (!jsonString.isNullOrBlank() && JsonValidator.isValid(jsonString)) {
            val jsonObject = JSONObject(jsonString)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Every value must be an object with numeric latitude and longitude fields. The
                // cast runs before the blank-key check, so a non-object value throws even under a
                // blank key.
                val value = jsonObject.get(key) as JSONObject
                if (!key.isNullOrBlank()) {
                    attributes.addAttribute(key, GeoLocation(value.getDouble("latitude"), value.getDouble("longitude")))
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun readBatch(cursor: Cursor): BatchData {
        // Columns are looked up by name. getColumnIndex returns -1 when a column is absent.
        return BatchData(
            cursor.getLong(cursor.getColumnIndex("_id")),
            JSONObject(cursor.getString(cursor.getColumnIndex("batch_data")))
        )
    }

    fun readAttribute(cursor: Cursor): TrackedAttribute {
        // Reads by position, so the query must put the four fields at columns 1 to 4, in the
        // constructor's argument order.
        return TrackedAttribute(cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getString(4))
    }

    /**
     * Returns true only when the feature status reports the SDK enabled and the device state is
     * not disabled. Each repository is read again inside the lock, so racing threads create at
     * most one instance.
     */
    fun isOptedOut(context: Context): Boolean {
        val sdkConfig: SdkConfig = SdkConfig.getInstance()
        // Repositories are created lazily and cached in their injectors
        val featureRepository = FeatureInjector.repository ?: synchronized(FeatureInjector::class.java) {
            val repository = FeatureInjector.repository
                ?: FeatureRepository(FeatureLocalRepository(context, sdkConfig), sdkConfig)
            FeatureInjector.repository = repository
            repository
        }
        var result = false
        // Getting the core repository is skipped when the SDK is not enabled, so the result stays
        // false.
        if (featureRepository.localRepository.getFeatureStatus().isSdkEnabled) {
            val config: SdkConfig = SdkConfig.getInstance()
            val coreRepository = CoreInjector.repository ?: synchronized(CoreInjector::class.java) {
                val repository = CoreInjector.repository
                    ?: CoreRepository(RemoteRepository(ApiManager(0)), LocalRepository(context, config), config)
                CoreInjector.repository = repository
                repository
            }
            if (!coreRepository.getDeviceState().isDisabled) {
                result = true
            }
        }
        return result
    }

    fun trackedAttributeValues(attribute: TrackedAttribute): ContentValues {
        val cv = ContentValues()
        cv.put("name", attribute.name)
        cv.put("value", attribute.value)
        cv.put("last_tracked_time", attribute.lastTrackedTime)
        cv.put("datatype", attribute.datatype)
        return cv
    }

    fun batchValues(batch: BatchData): ContentValues {
        val cv = ContentValues()
        val id = batch.id
        // An id of -1 means none has been assigned yet, so "_id" is left out of the values.
        if (id != -1L) {
            cv.put("_id", id)
        }
        cv.put("batch_data", batch.batchData.toString())
        return cv
    }

    fun eventValues(event: DataPoint): ContentValues {
        val cv = ContentValues()
        val id = event.id
        if (id != -1L) {
            cv.put("_id", id)
        }
        cv.put("gtime", event.gtime)
        cv.put("details", event.details)
        return cv
    }

    fun userAttributeValues(userAttribute: UserAttribute): ContentValues {
        val cv = ContentValues()
        cv.put("attribute_name", userAttribute.name)
        cv.put("attribute_value", userAttribute.value)
        return cv
    }

    fun readEvent(cursor: Cursor): DataPoint {
        // Positional reads: columns 0, 1 and 2 must hold id, gtime and details in that order.
        val id = cursor.getLong(0)
        val gtime = cursor.getLong(1)
        val details: String = cursor.getString(2)
        return DataPoint(id, gtime, details)
    }

    fun hasValidId(sdkConfig: SdkConfig): Boolean {
        // A smallIcon of -1 counts as no icon configured.
        return sdkConfig.pushConfig.meta.smallIcon != -1
    }

    fun isSilentNotification(payload: PushNotification): Boolean {
        return "gcm_silentNotification" == payload.notificationType
    }

    fun isValidPayload(payload: PushNotification): Boolean {
        // The campaign id, title and message must all be non-empty.
        return !BundleLogger.isNullOrEmpty(payload.campaignId) &&
            !BundleLogger.isNullOrEmpty(payload.text.title) &&
            !BundleLogger.isNullOrEmpty(payload.text.message)
    }

    fun hasWindowPassed(given: Long, window: Long, current: Long): Boolean {
        // The comparison is strict. For example, with given 1000 and window 500, current 1500
        // gives false and 1501 gives true.
        return given + window < current
    }
}
