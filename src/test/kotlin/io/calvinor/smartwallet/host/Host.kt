package io.calvinor.smartwallet.host

import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The host's part that Android plays on a device, done under Robolectric: it starts the launcher
 * activity, follows each activity the app starts (and hands results back to the one that asked),
 * applies a user's actions to the screen on top, and saves PNG screenshots.
 */
class Host(private val shotDir: File) {

    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int) {
        /** Covered by another screen of the app (paused and stopped, as on a device). */
        var stopped = false
    }

    private val stack = ArrayList<Screen>()
    private var shotCount = 0

    val activity: Activity get() = stack.last().controller.get()

    init {
        // A device has been up a while: the app's click debouncing counts from its boot.
        if (android.os.SystemClock.elapsedRealtime() < 60_000) ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(5))
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): Host {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(Screen(controller, -1))
        settle()
        return this
    }

    /** Runs the main looper and the app's background work until the screens stop changing. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        var quiet = 0
        while (System.currentTimeMillis() < end && quiet < 6) {
            shadowOf(Looper.getMainLooper()).idle()
            quiet = if (follow()) 0 else quiet + 1
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the app work until the condition holds or the time is up; true when it holds. */
    fun waitFor(millis: Long = 20_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            wait(100)
            if (condition()) return true
        }
        return condition()
    }

    /** Lets the app work for the whole time given (background work too), following the screens it starts. */
    fun wait(millis: Long) = apply {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            follow()
            Thread.sleep(25)
        }
    }

    /**
     * The camera sees a QR code holding TEXT: the decoded result goes to the scanner view (id qr_view) the
     * way its decoder thread hands over a frame's result, through the view's result handler to its callback.
     */
    fun scan(text: String) = apply {
        val barcodeView = (find("qr_view") as DecoratedBarcodeView).barcodeView
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(barcodeView) as Handler
        val result = BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)
        handler.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget()
        settle()
    }

    /** Starts the activities the app asked for and closes the finished ones; true when anything changed. */
    private fun follow(): Boolean {
        var changed = false
        while (true) {
            val top = stack.lastOrNull() ?: return changed
            val next = shadowOf(top.controller.get()).nextStartedActivityForResult
            if (next != null) {
                val component = next.intent.component
                if (component == null || component.packageName != top.controller.get().packageName) {
                    external.add(next.intent)
                    if (next.requestCode >= 0) asked = top.controller.get() to next.intent
                    continue
                }
                push(Class.forName(component.className).asSubclass(Activity::class.java), next.intent, next.requestCode)
                changed = true
                continue
            }
            val finished = stack.filter { it.controller.get().isFinishing }
            if (finished.isEmpty()) return changed
            for (screen in finished) {
                val index = stack.indexOf(screen)
                val done = screen.controller.get()
                stack.removeAt(index)
                close(screen)
                val parent = stack.getOrNull(index - 1)
                if (parent != null && screen.requestCode >= 0 && index == stack.size) {
                    val shadow = shadowOf(done)
                    shadowOf(parent.controller.get()).receiveResult(
                        Intent(done.intent), shadow.resultCode, shadow.resultIntent
                    )
                }
                if (index == stack.size && stack.isNotEmpty() && stack.last().stopped) {
                    stack.last().controller.restart().resume()
                    stack.last().stopped = false
                }
            }
            changed = true
        }
    }

    /** Starts the activity over the screen on top, which is paused and stopped beneath it. */
    private fun push(cls: Class<out Activity>, intent: Intent, requestCode: Int) {
        val top = stack.last()
        if (!top.stopped) top.controller.pause()
        stack.add(Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode))
        if (!top.stopped) top.controller.stop()
        top.stopped = true
    }

    /**
     * The browser, in front of the app for a while, hands it a link (e.g. the buy page's return link):
     * the launcher activity's VIEW filter takes it, over the app's screens.
     */
    fun openLink(url: String) = apply {
        stack.lastOrNull()?.takeIf { !it.stopped }?.let { it.controller.pause().stop(); it.stopped = true }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
            .setClass(activity, io.calvinor.smartwallet.ui.LaunchActivity::class.java)
        push(io.calvinor.smartwallet.ui.LaunchActivity::class.java, intent, -1)
        settle()
    }

    /** The enrolled finger on the sensor while the biometric prompt is open; [known] false is a finger it doesn't know. */
    fun fingerprint(known: Boolean = true) = apply {
        checkNotNull(ShadowBiometricPrompt.getCurrentPrompt()) { "no fingerprint prompt is open" }
        if (known) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() else ShadowBiometricPrompt.failCurrentSessionOnce()
        settle()
    }

    private fun close(screen: Screen) {
        if (screen.stopped) screen.controller.destroy() else screen.controller.pause().stop().destroy()
    }

    /** Intents for other apps (browser, share sheet, settings): recorded, as a device would hand them on. */
    val external = ArrayList<Intent>()

    /** The screen waiting for another app's answer (the device's account chooser), and what it asked. */
    private var asked: Pair<Activity, Intent>? = null

    /** In the device's account chooser (Google Play services), the user picks the account NAME. */
    fun pickAccount(name: String) = apply {
        val (screen, intent) = asked ?: error("no account chooser is open")
        asked = null
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK,
            Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, name).putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"))
        settle()
    }

    /** The dialogs showing over the screen on top (not those of a screen beneath it). */
    private fun dialogs(): List<Dialog> {
        val fromFragments = (activity as? FragmentActivity)?.supportFragmentManager?.let { dialogFragments(it) }
            ?.mapNotNull { it.dialog }.orEmpty()
        val latest = ShadowDialog.getLatestDialog()?.takeIf { dialog ->
            generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
        }
        return (fromFragments + listOfNotNull(latest)).distinct().filter { it.isShowing }
    }

    private fun dialogFragments(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { f -> listOfNotNull(f as? DialogFragment) + dialogFragments(f.childFragmentManager) }

    private fun roots(): List<View> = dialogs().map { it.window!!.decorView } + activity.window.decorView

    /** The view with that id that shows on the screen (a part of it at least; not a page of a pager beside the shown one). */
    fun find(idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        require(id != 0) { "no view id named $idName" }
        return roots().firstNotNullOfOrNull { root -> onTop(visibleViews(root).filter { it.id == id && shown(it) != null }.toList()) }
            ?: error("no view '$idName' on the screen ${activity.javaClass.simpleName}")
    }

    /** The part of the view that shows in its window, in the window's coordinates; null when no part does. */
    private fun shown(view: View): Rect? = Rect().takeIf { view.getGlobalVisibleRect(it) && !it.isEmpty }

    /** The first of the views, unless one drawn later lies over it (a screen added on top of another). */
    private fun onTop(views: List<View>): View? = views.fold(null as View?) { pick, v -> if (pick == null || covers(v, pick)) v else pick }

    /** Whether [b] (drawn after [a]) lies in a layer over [a]'s: their branches below the common parent overlap. */
    private fun covers(b: View, a: View): Boolean {
        val chainA = generateSequence(a) { it.parent as? View }.toList()
        val chainB = generateSequence(b) { it.parent as? View }.toList()
        val common = chainB.firstOrNull { it in chainA } ?: return false
        val branchA = chainA.getOrNull(chainA.indexOf(common) - 1) ?: return false
        val branchB = chainB.getOrNull(chainB.indexOf(common) - 1) ?: return false
        return overlaps(branchA, branchB)
    }

    private fun overlaps(a: View, b: View): Boolean {
        val pa = IntArray(2).also { a.getLocationOnScreen(it) }
        val pb = IntArray(2).also { b.getLocationOnScreen(it) }
        return android.graphics.Rect(pa[0], pa[1], pa[0] + a.width, pa[1] + a.height)
            .intersect(android.graphics.Rect(pb[0], pb[1], pb[0] + b.width, pb[1] + b.height))
    }

    fun findText(text: String): View =
        roots().firstNotNullOfOrNull { root ->
            visibleViews(root).filter { it is TextView && it.text.toString().trim().equals(text.trim(), ignoreCase = true) && shown(it) != null }
                .firstOrNull()
        } ?: error("no text '$text' on the screen ${activity.javaClass.simpleName}")

    private fun visibleViews(view: View): Sequence<View> = sequence {
        if (view.visibility != View.VISIBLE) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(visibleViews(view.getChildAt(i)))
    }

    /** What a touch on the view's middle reaches: the view, a clickable child of it, or the parent that takes it. */
    private fun clickable(view: View): View {
        visibleViews(view).firstOrNull { it.isClickable }?.let { return it }
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    fun tap(idName: String) = apply { touch(find(idName)) }

    fun tapText(text: String) = apply { touch(findText(text)) }

    private var lastTouched: View? = null
    private var lastTouchAt = 0L

    /**
     * A finger on the middle of the view's shown part: the touch goes through its window to the topmost view
     * there that takes touches (an overlay over it takes it instead). A second tap on the same button comes no
     * sooner than a finger's (the app drops taps within a second).
     */
    private fun touch(view: View, control: View = clickable(view)) {
        if (isDisabled(control)) return
        if (control === lastTouched) Thread.sleep((lastTouchAt + 1100 - System.currentTimeMillis()).coerceAtLeast(0))
        lastTouched = control
        lastTouchAt = System.currentTimeMillis()
        press(view, 0)
        settle()
    }

    /** Puts a finger down on the middle of the view's shown part, holds it that long, and lifts it. */
    private fun press(view: View, holdMillis: Long) {
        val at = shown(view) ?: error("the view is not on the screen")
        val root = view.rootView
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0))
        if (holdMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(holdMillis))
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0))
    }

    /** A finger on a disabled control does nothing. */
    private fun isDisabled(view: View): Boolean {
        if (view.isEnabled) return false
        println("disabled: ${if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)} takes no touch")
        return true
    }

    /** Scrolls a list or scroll view to its end, as a swipe up would, so its last rows come on screen. */
    fun scroll(idName: String) = apply {
        when (val view = find(idName)) {
            is androidx.recyclerview.widget.RecyclerView -> view.scrollToPosition((view.adapter?.itemCount ?: 1) - 1)
            is android.widget.ScrollView -> view.fullScroll(View.FOCUS_DOWN)
            is androidx.core.widget.NestedScrollView -> view.fullScroll(View.FOCUS_DOWN)
            else -> view.scrollBy(0, view.height)
        }
        settle()
    }

    /** A finger held on the text until the long press counts. */
    fun longTapText(text: String) = apply {
        val view = findText(text)
        var v: View? = view
        while (v != null && !v.isLongClickable) v = v.parent as? View
        if (!isDisabled(v ?: view)) { press(view, ViewConfiguration.getLongPressTimeout() + 200L); settle() }
    }

    /**
     * Pull to refresh on a SwipeRefreshLayout: what the widget does once a finger has dragged it
     * far enough and let go (its spinner shows and its listener is told), without the drag and the
     * spinner's animation, which need a display.
     */
    fun pull(idName: String) = apply {
        val layout = find(idName) as SwipeRefreshLayout
        layout.isRefreshing = true
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener?>(layout, "mListener")?.onRefresh()
        settle()
    }

    /**
     * Types into the view, or into the first text field inside it (an input widget wraps its EditText): a finger
     * taps the field first, and the text goes in only when that tap gave it the focus.
     */
    fun type(idName: String, text: String) = apply {
        val view = find(idName)
        val field = (view as? TextView) ?: visibleViews(view).filterIsInstance<android.widget.EditText>().first()
        if (!field.isFocused) touch(field, field)
        if (!field.isFocused) println("no focus: $idName can't be typed into")
        else { field.text = text; settle() }
    }

    /** Closes every screen and opens the app again from the launcher, with its stored data kept. */
    fun relaunch(cls: Class<out Activity>) = apply {
        while (stack.isNotEmpty()) close(stack.removeAt(stack.size - 1))
        // A while passes with the app closed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        launch(cls)
    }

    /** What the user wrote down from the screen (e.g. the recovery words), to type back later. */
    val notes = ArrayList<String>()

    /** Writes down the words shown inside the view, in order, leaving out the numbers of a numbered list. */
    fun note(idName: String) = apply {
        visibleViews(find(idName)).filterIsInstance<TextView>().forEach { view ->
            notes += view.text.toString().trim().split(Regex("\\s+")).filter { !it.matches(Regex("\\d+")) && it.isNotEmpty() }
        }
    }

    /** Types what was written down into the field, then clears the notes. */
    fun typeNotes(idName: String) = apply { type(idName, notes.joinToString(" ")); notes.clear() }

    fun back() = apply {
        val dialog = dialogs().firstOrNull()
        if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
        settle()
    }

    fun texts(): List<String> = roots().flatMap { root ->
        visibleViews(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.toList()
    }

    fun shot(name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        for (dialog in dialogs()) {
            val view = dialog.window!!.decorView
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate(0f, (root.height - view.height).coerceAtLeast(0).toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        shotDir.mkdirs()
        val file = File(shotDir, "%02d-%s.png".format(++shotCount, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file (${activity.javaClass.simpleName})")
        // A toast is drawn by the system, over the app: its text goes with the screenshot.
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let { lastToast = it; println("toast: ${ShadowToast.getTextOfLatestToast()}") }
        return file
    }

    private var lastToast: android.widget.Toast? = null

    /**
     * One action a line: tap ID | tap-text TEXT | type ID TEXT | back | relaunch | wait [MS] | shot NAME |
     * note ID (write down the words shown in it) | type-notes ID (type them back in) |
     * scroll ID (a list to its end) | pull ID (pull a list down to refresh it) | long-tap-text TEXT | scan TEXT (the camera sees a QR code) |
     * pick-account NAME | fingerprint | fingerprint-wrong (a finger on the sensor) | open-link URL (the browser hands it to the app).
     */
    fun apply(line: String) {
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        when (words[0]) {
            "tap" -> tap(words[1])
            "tap-text" -> tapText(line.trim().substringAfter(' '))
            "pull" -> pull(words[1])
            "type" -> type(words[1], words.getOrElse(2) { "" })
            "scroll" -> scroll(words[1])
            "long-tap-text" -> longTapText(line.trim().substringAfter(' '))
            "back" -> back()
            "pick-account" -> pickAccount(words[1])
            "relaunch" -> relaunch(io.calvinor.smartwallet.ui.LaunchActivity::class.java)
            "wait" -> wait(words.getOrNull(1)?.toLong() ?: 3000)
            "note" -> { note(words[1]); return }
            "type-notes" -> typeNotes(words[1])
            "scan" -> scan(line.trim().substringAfter(' '))
            "fingerprint" -> fingerprint()
            "fingerprint-wrong" -> fingerprint(known = false)
            "open-link" -> openLink(words[1])
            "shot" -> { shot(words.getOrElse(1) { "screen" }); return }
            else -> error("unknown action: $line")
        }
        shot(words[0] + (words.getOrNull(1)?.let { "-" + it.replace(Regex("[^A-Za-z0-9_]"), "_") } ?: ""))
    }
}
