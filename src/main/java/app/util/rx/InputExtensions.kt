package app.util.rx

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.InputType
import android.widget.EditText
import java.util.Locale

/**
 * Copies the text and then runs onCopied. Without an activity nothing happens.
 */
fun Activity?.copyToClipboard(text: String, onCopied: () -> Unit) {
    if (this == null) return
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    onCopied()
}

/**
 * The locale the device shows, also when no context is at hand.
 */
fun Context?.getDeviceLocale(): Locale = this?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()

/**
 * One line of text without suggestions, as addresses need.
 */
fun EditText.setupInput() {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    isSingleLine = true
}
