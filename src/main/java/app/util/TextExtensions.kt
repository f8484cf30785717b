@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.app.Activity
import android.content.Intent

/**
 * The first length characters (the whole text when it is shorter).
 */
fun String.truncate(length: Int): String = take(length)

/**
 * The text as the one parameter of an info screen.
 */
fun String.toInfoList(): List<String> = listOf(this)

fun <T> singleList(item: T): List<T> = listOf(item)

/**
 * Opens the system share sheet for the text.
 */
fun Activity.shareText(text: String, subject: String?, chooserTitle: String?) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    startActivity(Intent.createChooser(intent, chooserTitle))
}
