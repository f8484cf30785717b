package app.ui.contact.add

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer of any click on the NEXT button.
 * - When WRITE permission has already been granted, it goes through the write controller.
 * - Otherwise, it goes through the read controller.
 */
class ContactClickConsumer<T : Any>(private val fragment: ContactPermissionFragment) : Consumer<T> {

    /**
     * The clicked value is unused. With WRITE granted, the write controller asks; otherwise,
     * including when there is no context, the read controller does.
     */
    override fun accept(view: T) {
        val writeGranted =
            fragment.context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_CONTACTS) } == PERMISSION_GRANTED
        if (writeGranted) {
            fragment.writeContactsPresenter?.checkAndRequest()
        } else {
            fragment.readContactsPresenter?.checkAndRequest()
        }
    }

}
