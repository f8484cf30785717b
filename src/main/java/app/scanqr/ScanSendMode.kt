/*
 * Lists the two scan modes, DELEGATE and SEND.
 */
package app.scanqr

enum class ScanSendMode {
    DELEGATE, SEND
}
