package app.util.rx

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.navigation.Navigator
import io.calvinor.smartwallet.ui.custom.IconClearEditText
import java.util.Locale

/**
 * Screen helpers called from Kotlin and Java alike: toolbar, keyboard, clipboard, links, locale.
 */
object ToolbarHelper {

    @JvmStatic
    @JvmOverloads
    fun setupToolbar(fragment: Fragment, toolbar: Toolbar, isBackVisible: Boolean = false) =
        fragment.setupToolbar(toolbar, isBackVisible)

    @JvmStatic
    @JvmOverloads
    fun setup(fragment: Fragment, toolbar: Toolbar, isBackVisible: Boolean = false) =
        setupToolbar(fragment, toolbar, isBackVisible)

    /**
     * Makes [toolbar] the activity's action bar; without one, only the back arrow of the current
     * action bar is set. [navigationListener] handles the back arrow when given.
     */
    @JvmStatic
    @JvmOverloads
    fun setupToolbar(
        activity: AppCompatActivity,
        toolbar: Toolbar? = null,
        isBackVisible: Boolean = false,
        navigationListener: View.OnClickListener? = null
    ) {
        toolbar?.let {
            // A title the activity hid on its current action bar stays hidden on the new one.
            val titleShown = activity.supportActionBar?.displayOptions?.and(ActionBar.DISPLAY_SHOW_TITLE) != 0
            activity.setSupportActionBar(it)
            if (!titleShown) activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(isBackVisible)
        navigationListener?.let { toolbar?.setNavigationOnClickListener(it) }
    }

    /**
     * Keeps the window out of screenshots and recents previews (PIN screens).
     */
    @JvmStatic
    fun setupWindow(activity: AppCompatActivity) {
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) = view.hideKeyboard()

    @JvmStatic
    fun showKeyboard(view: View) = view.showKeyboard()

    @JvmStatic
    fun getLocale(context: Context?): Locale =
        context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()

    @JvmStatic
    @JvmOverloads
    fun copyToClipboard(context: Context, text: String, onCopySuccess: () -> Unit = {}) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        onCopySuccess()
    }

    @JvmStatic
    fun openUrl(fragment: Fragment, url: String) = Navigator.openUrl(fragment.context, url)

    @JvmStatic
    fun clearInput(input: IconClearEditText?) {
        input?.inputField?.setText("")
    }

    /**
     * The size in pixels of a dimension theme attribute, 0 when the theme has none.
     */
    @JvmStatic
    fun resolveDimension(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else {
            0
        }
    }
}
