/*
 * Inflates view_info inside a ConstraintLayout and fills it from an InfoType: title, detail text,
 * an image or Lottie animation, and up to two buttons whose clicks go to ActionCallbacks. bind
 * runs the four setters in order. Each setter shows a child only when the matching InfoType field
 * is non-null and never hides one, so a second bind with fewer fields leaves earlier content
 * visible. Every button bind adds a click subscription to disposables, and nothing in this class
 * disposes them.
 */
package io.calvinor.smartwallet.ui.base.info

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.calvinor.smartwallet.databinding.ViewInfoBinding
import app.util.addTo
import app.util.clicks
import app.util.show
import app.activityresult.TypefaceCache
import app.ui.info.InfoType
import app.ui.info.OperationResult
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.calvinor.smartwallet.R

class InfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Only this element of the parameters list is used, as the single format argument of an
         * error detail string.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Public and mutable, so the view's holder can clear or replace the set of click
     * subscriptions.
     */
    var disposables = CompositeDisposable()

    private val binding: ViewInfoBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching to this View, then added as its child.
        val root = inflater.inflate(R.layout.view_info, this, false)
        this.addView(root)

        binding = ViewInfoBinding.bind(root)
    }

    fun bind(
        info: InfoType,
        callbacks: ActionCallbacks?,
        parameters: List<String>? = null
    ) {
        setTitle(info)
        setTextInfo(info, parameters)
        setLottieAnimation(info)
        setButtons(info, callbacks)
    }

    private fun setTitle(info: InfoType) {
        info.title?.let {
            binding.title.show()
            binding.title.setText(it)
            if (info.type == OperationResult.ERROR) {
                // Error titles use the cached barlow-medium typeface, and their size is set in
                // pixels from text_size_body.
                binding.title.typeface = TypefaceCache.loadTypeface("barlow-medium", context)
                binding.title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_body)
                )
            }
        }

    }

    private fun setTextInfo(info: InfoType, values: List<String>? = null) {
        info.detail?.let {
            binding.detail.show()
            if (info.type == OperationResult.ERROR) {
                // For ERROR, the detail is a format string: parameters ["12"] becomes
                // getString(detail, "12"), extra elements are ignored, and a null or empty list
                // gives the unformatted string.
                val temp = if (values.isNullOrEmpty()) {
                    context.getString(it)
                } else {
                    context.getString(it, values[DEFAULT_INDEX])
                }
                binding.detail.text = temp
            } else {
                // Non-error details ignore parameters completely.
                binding.detail.setText(it)
            }
        }
        info.detailHighlight?.let {
            binding.detailHighlightView.show()
            binding.detailHighlightView.setText(it)
        }
    }

    private fun setLottieAnimation(info: InfoType) {
        info.imageId?.let {
            // An imageId of zero or less counts as no image, and the image view stays hidden.
            if (it > 0) {
                binding.imageView.show()
                binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, it))
            }
        }

        info.animationId?.let {
            binding.animationView.show()
            // Lottie looks in this assets folder for any images the animation refers to.
            binding.animationView.setImageAssetsFolder("lottie_anim_success/")
            binding.animationView.setAnimation(it)
        }
    }

    private fun setButtons(info: InfoType, callbacks: ActionCallbacks?) {
        info.actionText?.let {
            binding.actionPrimary.setText(it)
            binding.actionPrimary.show()
            // Errors on the click stream go to RxJava's missing-error handler, which reports them
            // to the global error handler.
            binding.actionPrimary.clicks()
                .subscribe(ActionClickHandler(0, this, callbacks, info), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .addTo(disposables)
        }

        info.secondaryActionText?.let {
            binding.actionSecondary.setText(it)
            binding.actionSecondary.show()
            binding.actionSecondary.clicks()
                .subscribe(ActionClickHandler(1, this, callbacks, info), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .addTo(disposables)
        }

    }

    /**
     * Callbacks
     */

    class ActionClickHandler(
        private val index: Int,
        private val owner: InfoView,
        private val callbacks: ActionCallbacks?,
        private val info: InfoType
    ) : Consumer<Any> {
        /**
         * setButtons creates handlers with index 0 for primary and 1 for secondary only. When
         * callbacks is null, a click does nothing.
         */
        override fun accept(t: Any) {
            when (index) {
                0 -> {
                    callbacks?.onPrimaryActionClick(info)
                }
                1 -> {
                    callbacks?.onSecondaryActionClick(info)
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Both methods receive the same InfoType instance that was passed to bind.
     */
    interface ActionCallbacks {
        fun onPrimaryActionClick(info: InfoType)
        fun onSecondaryActionClick(info: InfoType)
    }
}
