package app.util

/**
 * Messages shown by more than one screen, as the change-business sheet reads them.
 */
object CommonStringsUtils {
    const val switchBusinessSuccess = "Business switched successfully"
}
