/*
 * Pairs an optional bitmap with its URL; both fields are mutable.
 */
package app.model

import android.graphics.Bitmap

data class QR(var bitmap: Bitmap?, var url: String)
