/*
 * Text input wrapper that inflates and binds a layout holding an input layout, a field, a
 * container and an error label. showError always switches the container to the bordered background
 * but shows the label only for a non-null message. clearError restores the plain background and
 * hides the label.
 */
package io.calvinor.smartwallet.ui.custom

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import io.calvinor.smartwallet.databinding.ViewInputBinding
import app.util.hide
import app.util.show
import com.google.android.material.textfield.TextInputLayout
import io.calvinor.smartwallet.R

class SimpleEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: ViewInputBinding

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.view_input, this, false)
        addView(v)
        binding = ViewInputBinding.bind(v)
    }

    fun getText(): String {
        return binding.input.text.toString()
    }

    fun getInputLayout(): TextInputLayout {
        return binding.inputLayout
    }

    fun clearError() {
        binding.inputContainer.setBackgroundResource(R.drawable.light_alpha_background)
        binding.inputError.hide()
        binding.inputError.text = null
    }

    /**
     * A null message marks the field with the border alone and leaves any earlier label text and
     * visibility unchanged.
     */
    fun showError(message: String?) {
        binding.inputContainer.setBackgroundResource(R.drawable.light_alpha_border_background)
        if (message != null) {
            binding.inputError.show()
            binding.inputError.text = message
        }
    }

    /**
     * Activates visual toggle of input visibility
     */
    fun enablePasswordToggle() {
        getInputLayout().endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        val colorValue = TypedValue()
        // With resolveRefs true the theme attribute resolves to a resource id, so the icon tint
        // follows the current theme.
        context.theme.resolveAttribute(R.attr.disabledPrimary, colorValue, true)

        getInputLayout().setEndIconTintList(context.getColorStateList(colorValue.resourceId))

        getInputLayout().setEndIconContentDescription(context.getString(R.string.icon_password))
    }

    /**
     * Replaces any existing filters with one length limit.
     */
    fun setMaxLength(length: Int) {
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        binding.input.filters = filterArray
    }
}
