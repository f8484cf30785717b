package app.qr

/**
 * Size in pixels and content of the QR code last generated.
 */
object QrConfig {
    var width: Int = 0
    var height: Int = 0
    var url: String = ""
}
