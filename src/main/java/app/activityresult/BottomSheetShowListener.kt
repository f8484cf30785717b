/*
 * Expands a shown bottom-sheet dialog by setting its peek height to the sheet's measured height,
 * then asks the sheet's grandparent view for a new layout.
 */
package app.activityresult

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.calvinor.smartwallet.R

object BottomSheetShowListener : DialogInterface.OnShowListener {
    // Expand the bottom sheet by default
    override fun onShow(di: DialogInterface?) {
        // The cast is unchecked, so only BottomSheetDialog instances may use this listener.
        val dialog = di as BottomSheetDialog
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
            dialog.behavior.apply {
                peekHeight = sheet.height
            }
            sheet.parent.parent.apply {
                requestLayout()
            }
        }
    }
}
