/*
 * Gathers static helpers for Android code: view visibility and keyboard, toasts, money and date
 * formatting, reshaping of JSON payloads, reflection, pending intents, Hilt component lookup and
 * indexing across Groupie groups. Each function is @JvmStatic on a Kotlin object, so Java callers
 * reach it as a plain static method. Money comes in two units: rupeesToPaise and paiseToRupees
 * convert between them, formatPaiseAsCurrency divides paise by 100, formatCurrencyDisplay takes
 * rupees, and both pass the magnitude to formatRupeeAmount. Several members only forward to
 * another helper under a different name or with a sign flag cleared by a mask. The only shared
 * state is CoreInstanceProvider.coreInstance, built on first use, and the backgroundThread field.
 */
package app.util

import android.app.Application
import android.app.PendingIntent
import android.app.UiModeManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.auth.contract.ConfigFetcher
import app.inapp.ConfigCache
import app.inapp.InAppEvaluator
import app.sdkconfig.SdkConfig
import app.storage.CoreInstanceProvider
import base.BaseActivity
import com.pelvonor.pagarbook.baseui.R
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.net.UnknownHostException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import com.xwray.groupie.Group
import com.xwray.groupie.Item
import logging.AppLogger
import model.AppVersionInfo
import model.DeviceType
import inapp.notification.ConfigManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import remoteconfig.RemoteConfig
import utils.BundleLogger
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponent

object AppUtils {
    //region: remote config check
    @JvmStatic
    fun isRemoteConfigEnabled(context: Context, remoteConfig: RemoteConfig, sdkConfig: SdkConfig): Boolean {
        // Lazily creates the shared repository under a class lock before reading its flags
        val repository = CoreInstanceProvider.coreInstance ?: synchronized(CoreInstanceProvider::class.java) {
            // The value is read again inside the lock, so a thread that waited while another built
            // the manager reuses that instance rather than creating a second ConfigManager and
            // overwriting the first.
            val current = CoreInstanceProvider.coreInstance
                ?: ConfigManager(ConfigCache(InAppEvaluator(0)), ConfigFetcher(context, sdkConfig), sdkConfig)
            CoreInstanceProvider.coreInstance = current
            current
        }
        // True only when remote config enables the app, the SDK is on, and the user has not opted
        // out of data tracking.
        return remoteConfig.isAppEnabled && repository.getFeatureStatus().isSdkEnabled && !repository.isDataTrackingOptedOut()
    }

    /**
     * Uses LazyThreadSafetyMode.NONE, so there is no locking: concurrent first reads from several
     * threads can run the initializer more than once. The synchronized form is the lazy helper
     * further down.
     */
    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> =
            lazy(LazyThreadSafetyMode.NONE, initializer)


    @JvmStatic
    fun truncateToMinute(inputDate: Date): Calendar {
        // The Calendar uses the default time zone and locale. Only seconds and milliseconds are
        // cleared, so 10:42:37.512 becomes 10:42:00.000 and the hour and minute stay as they were.
        val calendar = Calendar.getInstance()
        calendar.time = inputDate
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    //region: views
    @JvmStatic
    fun hideView(view: View?) {
        // GONE also drops the view from layout, so the space it took is freed. A null view does
        // nothing.
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // The keyboard is tied to the window of the view passed in, so the view must belong to the
        // window that currently holds the input focus. Flag 0 asks for no special hide behaviour.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showView(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Without an activity nothing is shown. */
    @JvmStatic
    fun setGenericErrorToast(activity: BaseActivity?) {
        activity?.let { Toast.makeText(it, it.getString(R.string.generic_error_msg), Toast.LENGTH_SHORT).show() }
    }

    //region : logging
    @JvmStatic
    fun logJsonArray(tag: String, items: JSONArray) {
        // Each element is printed as an object indented by four spaces. A non-object element
        // throws JSONException, which ends the loop; elements already logged stay logged.
        try {
            for (i in 0 until items.length()) {
                val item = items.getJSONObject(i)
                AppLogger.verbose("$tag \n ${item.toString(4)}")
            }
        } catch (e: JSONException) {
            AppLogger.error("$tag logJsonArray() : ", e)
        }
    }

    //region: reflection utils
    @JvmStatic
    fun invokeReflectively(
        receiver: Any?,
        receiverClassType: Class<*>?,
        receiverClassName: String?,
        methodName: String?,
        className: String?,
        paramTypes: Array<Class<*>>?,
        params: Array<Any?>?
    ): Any? {
        try {
            // The runtime class of the receiver wins over the class name, so a null receiver is
            // needed to reach a class by name (static calls).
            val receiverClass: Class<*> = receiver?.javaClass ?: Class.forName(receiverClassName)
            if (methodName != null) {
                // getMethod finds only public methods, inherited ones included, and the parameter
                // types must match exactly. A null result means either that the method returned
                // null or that one of the failures below was logged.
                return receiverClass.getMethod(methodName, *(paramTypes ?: emptyArray()))
                    .invoke(receiver, *(params ?: emptyArray()))
            }
            // With no method name the resolved Class itself is returned, which lets callers check
            // that a class exists.
            return receiverClass
        } catch (e: NoSuchMethodException) {
            AppLogger.verbose("Core_ReflectionUtils invocationHelper() : Method not found. Method: $methodName")
        } catch (e: IllegalAccessException) {
            AppLogger.error("Core_ReflectionUtils invocationHelper() : IllegalAccessException ", e)
        } catch (e: InvocationTargetException) {
            AppLogger.error("Core_ReflectionUtils invocationHelper() : InvocationTargetException ", e)
        } catch (e: ClassNotFoundException) {
            AppLogger.verbose("Core_ReflectionUtils invocationHelper() : Class not found. Class name: $receiverClassName")
        } catch (e: Exception) {
            AppLogger.error("Core_ReflectionUtils invocationHelper() : ", e)
        }
        return null
    }

    //region: utils
    @JvmStatic
    fun checkState(expression: Boolean, message: String, vararg args: Any?) {
        if (!expression) {
            // The message is formatted with String.format only when the check fails, for example
            // checkState(count > 0, "count was %d", count).
            throw IllegalStateException(String.format(message, *args))
        }
    }


    @JvmStatic
    fun appendExtrasToUri(notificationUri: Uri.Builder, extraBundle: Bundle) {
        try {
            // An empty bundle returns before touching the builder.
            if (extraBundle.isEmpty) return

            for (key in extraBundle.keySet()) {
                val value = extraBundle[key]
                // Values are written with toString(), and null values are skipped. If an exception
                // stops the loop, parameters already appended stay on the builder.
                if (value != null) notificationUri.appendQueryParameter(key, value.toString())
            }
        } catch (e: Exception) {
            AppLogger.error("PushBase_5.3.00_Utils addPayloadToUri() : ", e)
        }
    }

    @JvmStatic
    fun getActionsFromBundle(payload: Bundle): JSONArray {
        // Stays empty when the "moe_action" key is missing, when its text is not valid JSON, or
        // when it has no "actions" array, because it is reassigned only after a full parse.
        var actionArray = JSONArray()
        try {
            payload.getString("moe_action")?.let { actionString ->
                val actionObj = JSONObject(actionString)
                actionArray = actionObj.getJSONArray("actions")
            }
        } catch (e: java.lang.Exception) {
            AppLogger.error("PushBase_5.3.00_Utils getActionsFromBundle() : ", e)
        }
        return actionArray
    }

    /**
     * Rounds rather than truncates: 19.99 * 100 is 1998.9999999999998 in doubles, and roundToInt
     * gives 1999 where toInt would give 1998. A null amount gives 0.
     */
    @JvmStatic
    fun rupeesToPaise(amount: Double?): Int =
        amount?.times(100.0)?.roundToInt() ?: 0

    /**
     * For example, 1999 gives 19.99 and null gives 0.0.
     */
    @JvmStatic
    fun paiseToRupees(amount: Int?):Double =
        amount?.toDouble()?.div(100.0)?: 0.0

    @JvmStatic
    fun formatCurrencyDisplay(
        context: Context?,
        value: Double?,
        includeNegativeSign: Boolean = false
    ): String {

        // Adding 0.0 turns -0.0 into 0.0. Double.compareTo ranks -0.0 below 0.0, so without it a
        // negative zero would take the negative branch.
        val finalValue = value?.plus(0.0)

        val currencySymbol = context?.getString(R.string.currency_symbol)
        var output = "$currencySymbol 0.00"

        // A null value compares as 0 and matches neither branch, so it keeps the zero output.
        // Rupee values are used as given; no division by 100.
        when {
            (finalValue?.compareTo(0.0) ?: 0) > 0 -> {
                output = "$currencySymbol ${formatRupeeAmount(finalValue)}"
            }
            (finalValue?.compareTo(0.0) ?: 0) < 0 -> {
                // The "(-) " prefix is the only thing that marks a negative. Without the flag,
                // -250.5 and 250.5 produce the same text because only the absolute value is
                // formatted.
                output = if (includeNegativeSign) {
                    "(-) $currencySymbol${formatRupeeAmount(finalValue?.absoluteValue)}"
                } else {
                    "$currencySymbol ${formatRupeeAmount(finalValue?.absoluteValue)}"
                }
            }
        }

        return output
    }


    @JvmStatic
    fun findApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        // Follows the baseContext chain. Success requires the Application object itself to appear
        // on it; the walk ends at the first context that is not a ContextWrapper.
        var base = context
        while (base is ContextWrapper) {
            base = base.baseContext
            if (base is Application) {
                return base
            }
        }

        // The given context didn't have an Application, that's a problem.
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }

    /**
     * The factor is densityDpi / 160. At 480 dpi that is 3, so 8dp becomes 24px. The result is not
     * rounded.
     */
    @JvmStatic
    fun dpToPixels(dp: Float, context: Context): Float =
        dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

    @JvmStatic
    fun transformEventAttributes(eventAttrs: JSONObject): JSONObject {
        // Starts from the parsed EVENT_ATTRS string, if there is one. If that parse fails, the
        // result is an empty object.
        var transformedEventAttrs = JSONObject()
        try {
            if (eventAttrs.has("EVENT_ATTRS")) {
                transformedEventAttrs = JSONObject(eventAttrs.getString("EVENT_ATTRS"))
            }
            if (eventAttrs.has("EVENT_ATTRS_CUST")) {
                val customAttrs = JSONObject(eventAttrs.getString("EVENT_ATTRS_CUST"))
                if (customAttrs.has("timestamp")) {
                    // "timestamp" holds objects that map attribute names to epoch milliseconds.
                    // Each one is rewritten as a GMT "yyyy-MM-dd'T'HH:mm:ss" string under the same
                    // key, replacing any value with that key from EVENT_ATTRS. For example, 0
                    // becomes "1970-01-01T00:00:00" and milliseconds are dropped.
                    val timestampArray =
                        customAttrs.getJSONArray("timestamp")
                    for (i in 0 until timestampArray.length()) {
                        val renamedAttributes = timestampArray.getJSONObject(i)
                        val iterator = renamedAttributes.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            val date = Date()
                            date.time = renamedAttributes.getLong(key)
                            val dateFormat =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                            transformedEventAttrs.put(key, dateFormat.format(date))
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // On a parse error the attributes built so far are still returned.
            AppLogger.error("Core_EventUtil transformEventAttributesForEvaluationPackage() : ", e)
        }
        return transformedEventAttrs
    }

    @JvmStatic
    fun <T> resolveComponent(componentOwner: Any?, componentType: Class<T>): T {
        // Casting succeeds only if the component also implements componentType; otherwise cast
        // throws ClassCastException.
        if (componentOwner is GeneratedComponent) {
            return componentType.cast(componentOwner)
        }
        if (componentOwner !is GeneratedComponentManager<*>) {
            // A null owner matches neither check, so the !! in this message throws
            // NullPointerException.
            throw IllegalStateException(
                String.format(
                    "Given component holder %s does not implement %s or %s",
                    componentOwner!!.javaClass,
                    GeneratedComponent::class.java,
                    GeneratedComponentManager::class.java
                )
            )
        }
        // Managers may nest, so this recurses until it reaches a GeneratedComponent.
        return resolveComponent(componentOwner.generatedComponent(), componentType)
    }

    @JvmStatic
    fun isBlankText(s: CharSequence?): Boolean {
        if (s == null) return true
        val l = s.length
        if (l == 0) return true
        for (i in 0 until l) {
            val c = s[i].code
            if (c > 32) return false
        }
        return true
    }

    @JvmStatic
    fun jsonArrayToStringSet(
        jsonArray: JSONArray?,
        uppercase: Boolean = false
    ): Set<String> {
        // A HashSet removes duplicates, so ["a","A","a"] with uppercase=true gives {"A"}.
        val stringSet = HashSet<String>()
        if (jsonArray == null) return stringSet
        try {
            for (i in 0 until jsonArray.length()) {
                // getString turns non-string elements into their text, so numbers are kept as
                // strings.
                val data = jsonArray.getString(i)
                val lowercase = if (uppercase) data.uppercase(Locale.getDefault()) else data
                // The empty check runs on the raw element, not on the upper-cased copy, and the
                // variable named lowercase holds whichever form was chosen. If an exception stops
                // the loop, entries already added are kept.
                if(!BundleLogger.isEmptyString(jsonArray.getString(i)))
                    stringSet.add(lowercase)
            }
        } catch (e: Exception) {
            AppLogger.error("Core_ApiUtils jsonArrayToStringSet(): ", e)
        }
        return stringSet
    }

    @JvmStatic
    fun getStackTraceString(e: Throwable?): String {
        if (e == null) return ""
        var cause: Throwable? = e
        // Checks the whole cause chain, so an UnknownHostException nested at any depth makes the
        // result empty.
        while (cause != null) {
            // Stack traces of unknown host errors are not tracked
            if (cause is UnknownHostException) return ""
            cause = cause.cause
        }
        val result: StringWriter = StringWriter()
        val printWriter: PrintWriter = PrintWriter(result)
        // printStackTrace writes the causes as well as the top exception.
        e.printStackTrace(printWriter)
        printWriter.flush()
        return result.toString()
    }

    @JvmStatic
    fun getAppVersionInfo(context: Context): AppVersionInfo {
        return try {
            val pInfo: PackageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            // versionCode is the legacy int code. Any failure, such as the package not being
            // found, gives ("", 0).
            AppVersionInfo(pInfo.versionName, pInfo.versionCode)
        } catch (e: java.lang.Exception) {
            AppLogger.error("Core_Utils getAppVersionMeta() : ", e)
            AppVersionInfo("", 0)
        }
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        return try {
            // A thread without a Looper gets null from myLooper, which does not equal the main
            // looper, so the result is false.
            Looper.myLooper() == Looper.getMainLooper()
        } catch (e: java.lang.Exception) {
            AppLogger.error("Core_Utils isMainThread() : ", e)
            false
        }
    }

    // region Date formatting
    /**
     * Formats a date using ISO format (yyyy-MM-dd)
     */
    @JvmStatic
    fun formatIsoDate(date: Date): String {
        // Each call builds its own SimpleDateFormat in the default time zone, so no formatter
        // instance is shared across threads.
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
    }

    /**
     * Formats a date with a custom pattern using English locale
     */
    @JvmStatic
    fun formatDateWithPattern(date: Date, pattern: String): String {
        val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
        return formatter.format(date)
    }

    /**
     * Short date pattern for display (e.g., "7 Sep, 2015")
     */
    @JvmStatic
    fun formatDateShort(date: Date): String {
        // The English locale keeps month names such as "Sep" the same whatever the device language
        // is.
        val formatter = createDateFormat("d MMM, yyyy")
        return formatter.format(date)
    }

    /**
     * Creates a SimpleDateFormat with English locale
     */
    @JvmStatic
    fun createDateFormat(pattern: String): SimpleDateFormat {
        // The caller owns the returned formatter. It uses the default time zone.
        return SimpleDateFormat(pattern, Locale.ENGLISH)
    }

    // The helpers above under the names some callers use; R8 had outlined these calls.
    @JvmStatic
    fun dateFormat(pattern: String): SimpleDateFormat = createDateFormat(pattern)

    /**
     * Builds a new formatter on each call, like formatDateWithPattern.
     */
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = createDateFormat(pattern).format(date)

    /**
     * Same as showView, so a null view is ignored.
     */
    @JvmStatic
    fun show(view: View?) = showView(view)

    /**
     * Same as hideView: it sets GONE, not INVISIBLE.
     */
    @JvmStatic
    fun hide(view: View?) = hideView(view)

    /** formatPaiseAsCurrency's defaults form: bit 4 of mask leaves includePositiveSign false. */
    @JvmStatic
    fun formatPaiseAsCurrencyWithFlags(context: Context?, value: Double?, includePositiveSign: Boolean = false, mask: Int = 0): String =
        formatPaiseAsCurrency(context, value, includePositiveSign && mask and 4 == 0)

    /**
     * Keeps the "(+) "/"(-) " prefixes only when the flag is true and bit 4 of mask is clear. For
     * example, mask 5 gives 5 and 4 = 4, which drops the prefixes, while mask 3 keeps them.
     */
    @JvmStatic
    fun formatCurrency(context: Context?, value: Double?, includePositiveSign: Boolean, mask: Int): String =
        formatPaiseAsCurrencyWithFlags(context, value, includePositiveSign, mask)

    /** formatPaiseAsCurrency's defaults form under the name the payment screen calls. */
    @JvmStatic
    fun formatAmount(context: Context?, value: Double?, includePositiveSign: Boolean, mask: Int): String =
        formatPaiseAsCurrencyWithFlags(context, value, includePositiveSign, mask)

    /** formatCurrencyDisplay's defaults form: bit 4 of mask leaves includeNegativeSign false. */
    @JvmStatic
    fun formatCurrencyDisplay(context: Context?, value: Double?, includeNegativeSign: Boolean, mask: Int): String =
        formatCurrencyDisplay(context, value, includeNegativeSign && mask and 4 == 0)

    /** The display date ("7 Sep, 2015") under the name the sale form calls. */
    @JvmStatic
    fun formatDisplayDate(date: Date): String = formatDateShort(date)

    /**
     * Same as createDateFormat.
     */
    @JvmStatic
    fun getDateFormat(pattern: String): SimpleDateFormat = createDateFormat(pattern)

    /**
     * Same as findApplication, including the IllegalStateException when no Application is on the
     * chain.
     */
    @JvmStatic
    fun getApplication(context: Context): Application = findApplication(context)

    /** Kotlin's synchronized lazy, as the Java screens call it. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    // endregion

    @JvmStatic
    fun getDeviceType(context: Context): DeviceType {
        // Only the size bits of screenLayout are kept. LARGE and XLARGE pass the check; SMALL,
        // NORMAL and UNDEFINED go to MOBILE.
        val screenType = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val isAtLeastSmallOrLarge = screenType >= Configuration.SCREENLAYOUT_SIZE_LARGE
        
        if (isAtLeastSmallOrLarge) {
            // A large screen counts as TV only when the current UI mode type is television;
            // otherwise it is a tablet.
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            val isTv =
                uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
            return if (isTv) DeviceType.TV else DeviceType.TABLET
        } else{
            return DeviceType.MOBILE;
        }
    }

    @JvmStatic
    fun getScreenSize(activity: FragmentActivity): Point {
        val size = Point()
        // On R and later the real metrics of the activity's display are read, so the activity must
        // be attached to a display for the !! to succeed. Older releases use getMetrics on the
        // default display, which can report less than the full size because system decoration
        // areas may be left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val displayMetrics = DisplayMetrics()
            activity.display!!.getRealMetrics(displayMetrics)
            size.x = displayMetrics.widthPixels
            size.y = displayMetrics.heightPixels
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            size.x = displayMetrics.widthPixels
            size.y = displayMetrics.heightPixels
        }
        return size
    }

    /**
     * The total spans all groups in iteration order. An empty collection gives 0.
     */
    @JvmStatic
    fun getTotalItemCount(adapters: Collection<Group>): Int =
        adapters.sumOf { it.itemCount }

    @JvmStatic
    fun getItemAt(adapters: Collection<Group>, position: Int): Item<*> {
        var offset = 0
        for (adapter in adapters) {
            val itemCount = adapter.itemCount
            // The offset tracks how many items the earlier groups hold. With counts 3 and 5 and
            // position 4, the first group fails (3 > 4 is false), the offset becomes 3, and the
            // second group returns its item 1.
            if (itemCount + offset > position) {
                return adapter.getItem(position - offset)
            }
            offset += itemCount
        }
        // Reached when position is at least the total count; the message then reports that total.
        throw IndexOutOfBoundsException("Wanted item at $position but there are only $offset items")
    }

    @JvmStatic
    fun getActivityPendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent
    ): PendingIntent {
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent with those
        // of this intent.
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from M onward, and Android S+ requires every PendingIntent to
            // declare whether it is mutable.
            flag = flag or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getActivity(context, requestCode, intent, flag)
    }


    @Suppress("SameParameterValue")
    @JvmStatic
    fun getBroadcastPendingIntentWithFlags(
        context: Context,
        requestCode: Int,
        intent: Intent,
        intentFlag: Int = PendingIntent.FLAG_UPDATE_CURRENT
    ): PendingIntent {
        // The immutable bit is added to whatever flag the caller passes, so callers cannot get a
        // mutable broadcast intent on M and later.
        var flag = intentFlag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = flag or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flag)
    }

    @JvmStatic
    fun getBroadcastPendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent
    ): PendingIntent {
        // Uses the default FLAG_UPDATE_CURRENT.
        return getBroadcastPendingIntentWithFlags(context, requestCode, intent)
    }

    @JvmStatic
    @Suppress("SameParameterValue")
    fun getServicePendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
        intentFlag: Int = PendingIntent.FLAG_UPDATE_CURRENT
    ): PendingIntent {
        // As with broadcasts, FLAG_IMMUTABLE is always added on M and later.
        var flag = intentFlag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = flag or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getService(context, requestCode, intent, flag)
    }

    @JvmStatic
    fun formatPaiseAsCurrency(
        context: Context?,
        value: Double?,
        includePositiveSign: Boolean = false
    ): String {
        // Paise become rupees here, so 12345.0 gives 123.45. Adding 0.0 first turns -0.0 into 0.0
        // so it is not treated as negative. A null value stays null and yields the zero output.
        val finalValue = value?.plus(0.0)?.div(100.0)

        val currencySymbol = context?.getString(R.string.currency_symbol)
        var output = "$currencySymbol 0.00"

        when {
            (finalValue?.compareTo(0.0) ?: 0) > 0 -> {
                // The flag adds "(+) " to positives and "(-) " to negatives. Without it, both
                // signs show the same absolute amount.
                output = if (includePositiveSign) {
                    "(+) $currencySymbol ${formatRupeeAmount(finalValue)}"
                } else {
                    "$currencySymbol ${formatRupeeAmount(finalValue)}"
                }
            }
            (finalValue?.compareTo(0.0) ?: 0) < 0 -> {
                output = if (includePositiveSign) {
                    "(-) $currencySymbol ${formatRupeeAmount(finalValue?.absoluteValue)}"
                } else {
                    "$currencySymbol ${formatRupeeAmount(finalValue?.absoluteValue)}"
                }
            }
        }

        return output
    }

    @JvmStatic
    fun formatRupeeAmount(amount: Double?): String {
        // Grouping and fraction digits follow the hi-IN currency format.
        val numberFormat = NumberFormat.getCurrencyInstance(Locale("hi", "IN"))
        val result = numberFormat.format(amount)
        
        // Both symbol forms are removed so callers can put their own resource symbol in front.
        return result.replace("\u20b9", "").replace("Rs.", "")
    }

    @JvmField
    var backgroundThread: Thread? = null

}
