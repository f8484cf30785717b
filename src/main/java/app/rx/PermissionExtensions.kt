package app.rx

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.permissions.Permission

/**
 * True when the system advises explaining the permission before asking again. Without an activity
 * there is nothing to explain.
 */
fun Permission.rationaleNeeded(activity: Activity?): Boolean =
    activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, getPermissionName())

/**
 * Asks for the permission; the answer comes back to the activity under permissionCode.
 */
fun Permission.askForPermission(activity: Activity?) {
    if (activity == null) return
    ActivityCompat.requestPermissions(activity, arrayOf(getPermissionName()), permissionCode)
}

fun Permission.isPermissionGranted(context: Context?): Boolean =
    context != null && ContextCompat.checkSelfPermission(context, getPermissionName()) == PackageManager.PERMISSION_GRANTED
