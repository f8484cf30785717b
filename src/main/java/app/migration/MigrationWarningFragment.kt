/*
 * Non-cancelable warning dialog built around a ViewSwitcher: the dismiss button flips forward to
 * the skip options and the back button flips back. onViewCreated styles the texts and subscribes
 * throttled clicks into the fragment's own CompositeDisposable, which onDestroyView disposes.
 * Choices reach the host through WarningListener, which is set in onAttach only when the host
 * implements it. With any other host, migrate and skip-once clicks reach nothing.
 */
package app.migration

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import app.activityresult.BaseDialogFragment
import app.util.addTo
import app.common.applyFontSpan
import app.ui.applyUnderline
import app.util.throttledClicks
import com.google.android.material.button.MaterialButton
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import unnamed.ViewActionConsumer

class MigrationWarningFragment : BaseDialogFragment() {

    /**
     * Host callbacks: onMigrate for the migrate button, and onDismiss for skipping this time, just
     * before the dialog closes itself.
     */
    interface WarningListener {
        fun onMigrate()
        fun onDismiss()
    }

    @JvmField
    val dialogViewModel: WarningViewModel = WarningViewModel()
    @JvmField
    var listener: WarningListener? = null
    private var disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog takes 85% of the screen width and wraps its content in height; on a 1080 px
        // wide screen that gives 918 px.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Back presses and outside touches cannot close the dialog, so it has to be closed from
        // code, as the skip-once click does.
        dialog?.setCancelable(false)

        requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
            .findViewById<MaterialButton>(R.id.action_dismiss)!!.apply {
                // Keeps the existing paint flags and adds underline, so the button text is drawn
                // underlined.
                paintFlags = requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
                    .findViewById<MaterialButton>(R.id.action_dismiss)!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

        val boldText = getString(R.string.mig_warning_bold)
        requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
            .findViewById<TextView>(R.id.warning_message)!!.apply {
                // The message text from the layout is wrapped in a SpannableString and passed to
                // applyFontSpan with the bold font and the phrase to emphasise.
                val message = requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
                    .findViewById<TextView>(R.id.warning_message)!!.text.toString()
                text = applyFontSpan(
                    requireContext(),
                    SpannableString(message),
                    R.font.barlow_bold,
                    boldText
                )
            }

        requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
            .findViewById<MaterialButton>(R.id.action_back)!!.apply {
                // The back button reuses the dismiss button's paint flags, which already include
                // underline, and its label gets a leading "< ", so "Back" becomes "< Back".
                paintFlags = requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
                    .findViewById<MaterialButton>(R.id.action_dismiss)!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                text = "< ${requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
                    .findViewById<MaterialButton>(R.id.action_back)!!.text}"
            }

        // Both skip options contain title, message and extra views, which are filled here with
        // option-specific strings.
        requireView().findViewById<ViewSwitcher>(R.id.switcher)!!.findViewById<View>(R.id.options_skip_temporary)!!.apply {
            findViewById<TextView>(R.id.title)!!.apply {
                setText(R.string.mig_expert_options_skip_title)
            }
            findViewById<TextView>(R.id.message)!!.apply {
                setText(R.string.mig_expert_options_skip_message)
                // getDimension already returns pixels, so the size is applied in PX to avoid
                // scaling it twice.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@MigrationWarningFragment.resources.getDimension(R.dimen.text_size_subtitle2)
                )
            }
            findViewById<TextView>(R.id.extra)!!.apply {
                // The extra line is a symbol character followed by the risk string.
                text = "${String(Character.toChars(0x26A0))} ${getString(R.string.mig_expert_options_risk)}"
            }
        }

        requireView().findViewById<ViewSwitcher>(R.id.switcher)!!.findViewById<View>(R.id.options_skip_permanent)!!.apply {
            findViewById<TextView>(R.id.title)!!.apply {
                setText(R.string.mig_expert_options_never_title)
            }
            findViewById<TextView>(R.id.message)!!.apply {
                setText(R.string.mig_expert_options_never_message)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@MigrationWarningFragment.resources.getDimension(R.dimen.text_size_subtitle2)
                )
            }
            // The permanent option's extra line is styled with applyUnderline instead of being
            // given new text.
            findViewById<TextView>(R.id.extra)!!.applyUnderline()
        }

        requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
            .findViewById<MaterialButton>(R.id.action_migrate)!!
            .throttledClicks()
            .subscribe({ listener?.onMigrate() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(disposables)

        requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
            .findViewById<MaterialButton>(R.id.action_dismiss)!!
            .throttledClicks()
            .subscribe(
                { requireView().findViewById<ViewSwitcher>(R.id.switcher)!!.showNext() },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .addTo(disposables)

        requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
            .findViewById<MaterialButton>(R.id.action_back)!!
            .throttledClicks()
            .subscribe(
                { requireView().findViewById<ViewSwitcher>(R.id.switcher)!!.showPrevious() },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .addTo(disposables)

        requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
            .findViewById<View>(R.id.options_skip_temporary)!!
            .throttledClicks()
            .subscribe(
                {
                    listener?.onDismiss()
                    dismiss()
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .addTo(disposables)

        requireView().findViewById<ViewSwitcher>(R.id.switcher)!!
            .findViewById<View>(R.id.options_skip_permanent)!!
            .throttledClicks()
            .subscribe(
                ViewActionConsumer<View>(4, this),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .addTo(disposables)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null for other hosts instead of throwing.
        listener = (context as? WarningListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clearing the window background leaves the inflated layout to draw everything visible in
        // the dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_migration_warning, container, false)
    }

    override fun onDestroyView() {
        // Disposing before super stops the click handlers, which call requireView, from running
        // after the view is gone.
        disposables.dispose()
        super.onDestroyView()
    }
}
