package app.exchange.options

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.activityresult.BaseBottomSheetDialogFragment
import app.amount.filter.DecimalPatternFilter
import app.util.SlippageOptions
import app.util.formatPercent
import app.util.onTextChanged
import app.util.rx.ToolbarHelper
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentExchangeOptionsBinding
import unnamed.ClickListener
import kotlin.math.abs

class ExchangeOptionsFragment : BaseBottomSheetDialogFragment() {

    override fun onViewDestroyed() {
        /* Does nothing here */
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Set a custom title */
        ToolbarHelper.setupToolbar(this, binding().toolbar)
        binding().toolbar.setTitle(R.string.exc_slippage_title)

        /* Ensure the focus is not set on the first EditText */
        binding().root.requestFocus()

        /* Error icon */
        context?.let { binding().mainView.inputSlippageError.setCompoundDrawablesWithIntrinsicBounds(null, null, it.getDrawable(R.drawable.ic_error_modal), null)}

        /* Setup the slippage EditText */
        binding().mainView.inputSlippage.binding.input?.apply {
            this.hint = SLIPPAGE_SYMBOL
            this.gravity = Gravity.CENTER
            this.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            this.filters = arrayOf(DecimalPatternFilter(SLIPPAGE_INTEGER_DIGITS, SLIPPAGE_DECIMAL_DIGITS))
            this.imeOptions = EditorInfo.IME_ACTION_NEXT
            this.onTextChanged(SlippageInputAction(ShowErrorAction(this@ExchangeOptionsFragment, SLIPPAGE_SYMBOL), this@ExchangeOptionsFragment, SLIPPAGE_SYMBOL))
            this.setOnFocusChangeListener(HintFocusListener(this, this@ExchangeOptionsFragment, SLIPPAGE_SYMBOL))
        }
        binding().mainView.inputSlippage.getInputLayout().suffixText = SLIPPAGE_SYMBOL

        /* Current tolerance value */
        val currentTolerance = when (val storedTolerance = viewModel.appPreferences.getDouble(SLIPPAGE_KEY)) {
            -1.0 -> DEFAULT_TOLERANCE // Default
            else -> storedTolerance
        }
        // Exact double comparison. Any stored value that doesn't match a preset is shown as a
        // custom percentage instead, e.g. 0.015 -> 1.5.
        val chip = SlippageOptions.values.find { it == currentTolerance }
        if (chip == null) {
            val formattedTolerance = formatPercent(currentTolerance * 100)
            binding().mainView.inputSlippage.binding.input?.setText(formattedTolerance)
        } else {
            // Chips run opposite to the values: option3 <-> values[0], option1 <-> values[2]. This
            // must stay in step with the mapping in onDestroyView().
            val checkedId = when (chip) {
                SlippageOptions.values[0] -> R.id.slippage_option3
                SlippageOptions.values[1] -> R.id.slippage_option2
                else -> R.id.slippage_option1
            }
            // Check the corresponding chip
            binding().mainView.slippageOptions.check(checkedId)
        }

        val timeoutHint = getString(R.string.exc_timeout_default)

        binding().mainView.inputTimeout.binding.inputError.setCompoundDrawablesWithIntrinsicBounds(binding().mainView.inputTimeout.context.getDrawable(R.drawable.ic_error_modal), null, null, null)
        /* Setup the timeout EditText */
        binding().mainView.inputTimeout.binding.input?.apply {
            this.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            this.hint = timeoutHint
            this.imeOptions = EditorInfo.IME_ACTION_DONE
            this.onTextChanged(TimeoutInputAction(this@ExchangeOptionsFragment, timeoutHint))
            // Handle when input is DONE
            this.setOnEditorActionListener(ImeDoneListener(this@ExchangeOptionsFragment, timeoutHint))
            this.setOnFocusChangeListener(PriceImpactFocusListener(this, this@ExchangeOptionsFragment, timeoutHint))
        }
        binding().mainView.inputTimeout.getInputLayout().suffixText = getString(R.string.exc_timeout_suffix)
        binding().mainView.inputTimeout.setMaxLength(TIMEOUT_MAX_LENGTH)


        /* Current timeout value */
        val storedTimeout = viewModel.appPreferences.getInt(TIMEOUT_KEY)
        // -1 means no saved timeout.
        val currentTimeout = when (storedTimeout) {
            -1 -> TIMEOUT_DEFAULT // Default
            else -> storedTimeout
        }
        // At the default, the field is left empty so the hint shows. Saving an empty field parses
        // back to TIMEOUT_DEFAULT.
        if (currentTimeout != TIMEOUT_DEFAULT) {
            binding().mainView.inputTimeout.binding.input?.setText(currentTimeout.toString())
        }

        /* Chip listeners */
        val clearInput = ClearInputAction(this@ExchangeOptionsFragment)
        // Tapping a chip clears the custom input, because a valid custom value in onDestroyView() would
        // otherwise override the chip.
        binding().mainView.slippageOption1.setOnClickListener(ClickListener(0, clearInput))
        binding().mainView.slippageOption2.setOnClickListener(ClickListener(1, clearInput))
        binding().mainView.slippageOption3.setOnClickListener(ClickListener(2, clearInput))
    }

    /* Stores the chosen slippage and timeout and notifies the listener */
    override fun onDestroyView() {
        var tolerance: Double

        val checkedChip = binding().mainView.slippageOptions.checkedChipId
        // checkedChipId is -1 when no chip is checked. The 0.0 here always fails the checks below
        // and falls back to values[1].
        tolerance = when (checkedChip) {
            -1 -> 0.0 // No chip checked
            R.id.slippage_option1 -> SlippageOptions.values[2]
            R.id.slippage_option2 -> SlippageOptions.values[1]
            R.id.slippage_option3 -> SlippageOptions.values[0]
            else -> SlippageOptions.values[0]
        }

        val input = binding().mainView.inputSlippage.getText()
        // A chip value is kept only if it is positive and passes isLowImpact; otherwise the middle
        // preset values[1] is used.
        if (input.isBlank()) {
            // The user hasn't specified anything in the input
            if (!(tolerance > 0.0 && viewModel.isLowImpact(tolerance))) {
                // No valid option selected, use the second option
                tolerance = SlippageOptions.values[1]
            }
        } else {
            // The user has specified something in the input
            // Sanitise it
            try {
                // abs lets "-2" count as "2". Input "2.5" becomes 0.025.
                val absTol = abs(input.toDouble()) / 100 // we shift the decimal separator. 1% -> 0.01
                if (viewModel.isLowImpact(absTol)) {
                    // Custom Option
                    tolerance = absTol
                } else {
                    // Value is too high, keep a valid selected option or use the second option
                    if (!(tolerance > 0.0 && viewModel.isLowImpact(tolerance))) {
                        // A custom value that is too high never gets stored; the chip or the
                        // middle preset wins.
                        tolerance = SlippageOptions.values[1]
                    }
                }
            } catch (e: NumberFormatException) {
                // Not a number in the input
                if (!(tolerance > 0.0 && viewModel.isLowImpact(tolerance))) {
                    // A non-numeric input is handled like a too-high one.
                    tolerance = SlippageOptions.values[1]
                }
            }
        }
        // If we reach this point the slippage is valid
        viewModel.appPreferences.put(SLIPPAGE_KEY, tolerance)

        val timeout = binding().mainView.inputTimeout.getText()
        // Empty, non-numeric or out-of-range input silently becomes TIMEOUT_DEFAULT. For example,
        // "0", "2000" and "" all give 20.
        val parsedTimeout =  try {
            val number = timeout.toInt()
            if (number in TIMEOUT_MIN..TIMEOUT_MAX) {
                // The user configured the value properly
                number
            } else {
                // Bad number set, fix it to the default value
                TIMEOUT_DEFAULT
            }
        } catch (e: NumberFormatException) {
            // Bad character
            TIMEOUT_DEFAULT
        }
        // Both values are persisted before the listener is told, so it reads settled preferences.
        viewModel.appPreferences.put(TIMEOUT_KEY, parsedTimeout)
        // A null listener still leaves the values saved.
        listener?.onSlippageChanged(tolerance, parsedTimeout)

        super.onDestroyView()
    }

    private var listener: SlippageListener? = null

    internal lateinit var viewModel: PriceImpactPreferences

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null when the host doesn't implement SlippageListener.
        listener =  context as? SlippageListener
        // Set here so it is ready before onViewCreated reads appPreferences.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PriceImpactPreferences::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentExchangeOptionsBinding.inflate(inflater, container, false)
    }

    fun binding(): FragmentExchangeOptionsBinding {
        return viewBinding as FragmentExchangeOptionsBinding
    }

    interface SlippageListener {
        fun onSlippageChanged(slippageTolerance: Double, timeoutMinutes: Int)
    }

    companion object {

        const val SLIPPAGE_SYMBOL = "%"
        const val SLIPPAGE_KEY = "app.exchange.slippage"
        const val DEFAULT_TOLERANCE = 0.005

        const val TIMEOUT_KEY = "app.exchange.timeout"
        /**
         * In minutes. The valid range is 1..1440 inclusive.
         */
        const val TIMEOUT_DEFAULT = 20
        const val TIMEOUT_MIN = 1
        const val TIMEOUT_MAX = 1440
        /**
         * Four characters fit the largest allowed value, 1440.
         */
        const val TIMEOUT_MAX_LENGTH = 4

        /* 3 digits and 2 decimals -> [100.00] */
        const val SLIPPAGE_INTEGER_DIGITS = 3
        const val SLIPPAGE_DECIMAL_DIGITS = 2
    }
}
