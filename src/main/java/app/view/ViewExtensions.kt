/*
 * True only for VISIBLE; INVISIBLE and GONE both give false.
 */
package app.view

import android.view.View

fun View.isDisplayed(): Boolean = visibility == View.VISIBLE
