package sts.cloud.secure.view.group

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.R as MaterialR
import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import sts.cloud.secure.AppHost
import sts.cloud.secure.AppTest

/** Helpers the group and routine job tests share: the shown fragment, list rows, dialogs, snackbars. */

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

fun View.findText(text: String): View? {
    if (this is TextView && this.text.toString() == text) return this
    return (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findText(text) } }
}

/** A pull on the refresh layout, as the layout itself reports it to its listener. */
fun SwipeRefreshLayout.pull() {
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Waits for a dialog newer than [previous] and returns it. */
fun AppTest.dialog(previous: Dialog? = null): Dialog {
    AppHost.waitUntil { ShadowDialog.getLatestDialog().let { it != null && it !== previous && it.isShowing } }
    return ShadowDialog.getLatestDialog()
}

inline fun <reified T : View> Dialog.findViewOf(): T = window!!.decorView.find(T::class.java)!!

fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

fun Dialog.press(button: Int) {
    (this as AlertDialog).getButton(button).performClick()
    AppHost.idle()
}

fun AppTest.snackbar(): String? =
    activity.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString()

/** Waits until the snackbar says [text]. */
fun AppTest.snackbarSays(text: String) {
    runCatching { AppHost.waitUntil { snackbar() == text } }.onFailure { assertEquals(text, snackbar()) }
}
