/*
 * Passes divider drawing straight through to drawDividerLine.
 */
@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import app.rx.extensions.drawDividerLine

/**
 * The arguments are passed on unchanged, and no drawing is done here.
 */
fun drawDivider(canvas: Canvas, child: View, divider: Drawable, left: Int, right: Int) =
    drawDividerLine(canvas, child, divider, left, right)
