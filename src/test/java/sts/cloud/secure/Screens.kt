package sts.cloud.secure

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.R as MaterialR
import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog

/** What the job tests do on the app's screens: the shown fragment, list rows, views by text, dialogs, snackbars. */

/** The fragment the navigation host shows, once it is a [T] with its view. */
inline fun <reified T : Fragment> AppTest.shown(): T {
    var fragment: Fragment? = null
    AppHost.waitUntil {
        fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        fragment is T && fragment!!.view != null
    }
    return fragment as T
}

/** The list's rows once it holds [count] laid-out items. */
fun RecyclerView.rows(count: Int): List<View> {
    AppHost.waitUntil {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // A paged list shows placeholder rows until the page holding them has loaded.
        adapter?.itemCount == count && childCount == count &&
            (adapter as? PagedListAdapter<*, *>)?.currentList?.none { it == null } != false
    }
    return (0 until childCount).map { getChildAt(it) }
}

/** The texts a view shows, as AppHost.screen reads them. */
fun View.texts(): List<String> = AppHost.screen(this)

fun Dialog.texts(): List<String> = window!!.decorView.texts()

/** The view and all views inside it, in order. */
fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

inline fun <reified T : View> Dialog.findViewOf(): T = window!!.decorView.all<T>().first()

/** A view whose text is [text], in this view or inside it. */
fun View.findText(text: String): View? = tree().firstOrNull { it is TextView && it.text.toString() == text }

/** Taps the shown view with this text (or the clickable view holding it), as a user would. */
fun AppTest.click(text: String) {
    fun shownText() = activity.window.decorView.tree().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
    AppHost.waitUntil { shownText() != null }
    var view: View = shownText()!!
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
    AppHost.idle()
}

/**
 * A pull on a refresh layout. Robolectric doesn't run the spinner animation at whose end
 * SwipeRefreshLayout calls its listener, so the pull calls the listener the screen set.
 */
fun SwipeRefreshLayout.pull() {
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Waits for a showing dialog newer than [previous] (and with the title [titleId], if one is given) and returns it. */
fun AppTest.dialog(@StringRes titleId: Int? = null, previous: Dialog? = null): Dialog {
    fun title(dialog: Dialog) = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
    AppHost.waitUntil {
        ShadowDialog.getLatestDialog().let {
            it != null && it !== previous && it.isShowing && (titleId == null || title(it) == activity.getString(titleId))
        }
    }
    return ShadowDialog.getLatestDialog()
}

fun Dialog.press(button: Int) {
    (this as AlertDialog).getButton(button).performClick()
    AppHost.idle()
}

/**
 * Keeps each snackbar as it is laid out: the host's clock moves on with every frame, so a snackbar
 * can time out within one turn of the looper, before a test looks for it.
 */
fun AppTest.recordSnackbars() = activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
    activity.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text)?.let { lastSnackbar = it }
}

/** What the last snackbar shown says. */
fun AppTest.snackbar(): String? = lastSnackbar?.text?.toString()

/** Waits until the snackbar says [text], then lets it go, so that the next one shows at once. */
fun AppTest.snackbarSays(text: String) {
    runCatching { AppHost.waitUntil { snackbar() == text } }.onFailure { assertEquals(text, snackbar()) }
    AppHost.dismissSnackbar()
}
