package app.delegate

import app.activityresult.ActivityResult

/**
 * A scanned baker address is used as if typed.
 */
class ScanQrResultHandler(private val fragment: DelegateListFragment2) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        result.data?.getStringExtra("args.scan_qr.address")?.let {
            fragment.addressBookUsed(it)
        }
    }
}
