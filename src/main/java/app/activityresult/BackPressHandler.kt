/*
 * A true return tells BaseActivity.handleBackPressed the press is handled.
 */
package app.activityresult

interface BackPressHandler {
    fun consumeBackPress(): Boolean
}
