/*
 * Compound input field that inflates a layout with a text input, an optional icon button and an
 * error label, then sets up the icon from XML attributes. Callers read text through getText or
 * inputField, subscribe to icon clicks with onIconClicked, and switch the error state with
 * showError and clearError, which change the container background and the label together.
 */
package io.calvinor.smartwallet.ui.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import app.wallet.core.Styleables
import app.util.addTo
import app.util.hide
import app.util.show
import app.util.throttledClicks
import com.google.android.material.textfield.TextInputEditText
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.widget.TextView

class IconClearEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_icon_clear_input, this)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these lookups
     * must stay below the inflating init block or the non-null assertions fail.
     */
    private val input: TextInputEditText = findViewById(R.id.input)!!
    private val input_icon: ImageButton = findViewById(R.id.input_icon)!!
    private val input_container: LinearLayout = findViewById(R.id.input_container)!!
    private val input_error: TextView = findViewById(R.id.input_error)!!

    init {

        attrs?.let {
            val attributes = context.theme.obtainStyledAttributes(
                it,
                Styleables.ICON_CLEAR_EDIT_TEXT, 0, 0
            )
            var icon: Drawable? = null
            var description: String? = null
            try {
                // Indices are positions in Styleables.ICON_CLEAR_EDIT_TEXT: 1 is the icon drawable
                // and 0 its content description.
                icon = attributes.getDrawable(1)
                description = attributes.getString(0)
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                attributes.recycle()
            }

            icon?.let {
                input_icon.show()
                input_icon.setImageDrawable(icon)
                description?.let {
                    input_icon.contentDescription = description
                }
            }
        }
    }

    /**
     * Each call adds a new subscription to the caller's CompositeDisposable, which controls when
     * it ends.
     */
    fun onIconClicked(disposables: CompositeDisposable, action: () -> Unit) {
        input_icon.throttledClicks()
            .subscribe { action() }
            .addTo(disposables)
    }

    fun clearError() {
        input_container.setBackgroundResource(R.drawable.light_alpha_background)
        input_error.hide()
        input_error.text = null
    }

    val inputIcon: ImageButton
        get() = input_icon

    fun showError(message: String) {
        input_container.setBackgroundResource(R.drawable.light_alpha_border_background)
        input_error.show()
        input_error.text = message
    }

    val inputField: TextInputEditText
        get() = input

    fun getText(): String {
        return input?.text.toString()
    }

    /**
     * Replaces all existing input filters with a single length limit.
     */
    fun setMaxLength(length: Int) {
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        input.filters = filterArray
    }
}
