package app.permissions

import android.app.Activity
import android.content.Context

/**
 * Provides information for the permission consumers
 */
interface Permission {
    /**
     * @param activity for the [requestPermissions]
     */
    fun shouldShowRationale(activity: Activity?): Boolean

    /**
     * Results are matched to a permission by this code alone, so each permission needs a distinct
     * value.
     */
    val permissionCode: Int

    /**
     * Permission qualified name
     */
    fun getPermissionName(): String

    /**
     * @param activity for the [requestPermissions]
     */
    fun requestPermission(activity: Activity?)

    /**
     * @return [isPermissionGranted]
     */
    fun hasPermission(context: Context?): Boolean
}
