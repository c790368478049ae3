package sts.cloud.secure.view.signin

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.iotglobal.stssecure.R
import sts.cloud.secure.AppHost
import sts.cloud.secure.AppTest
import sts.cloud.secure.dialog
import sts.cloud.secure.press
import sts.cloud.secure.view.MainActivity

/** What the sign-in, member and push tests do in the drawer: its menu and the account switch in its header. */
object SessionUi {

    fun MainActivity.drawer(itemId: Int) {
        findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(itemId, 0)
        AppHost.idle()
    }

    fun MainActivity.accountName(): TextView =
        findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).findViewById(R.id.account_name)

    /** Picks another account through the drawer header's account name, as a user does. */
    fun AppTest.switchAccount(from: String, to: String) {
        AppHost.waitUntil { activity.accountName().text.toString() == from }
        activity.accountName().performClick()
        val choose = dialog(R.string.choose_account_title) as AlertDialog
        val list = choose.listView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == to }
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        choose.press(DialogInterface.BUTTON_POSITIVE)
        AppHost.waitUntil { activity.accountName().text.toString() == to }
    }
}
