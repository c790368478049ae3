package sts.cloud.secure.view.setup

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.iotglobal.stssecure.R
import sts.cloud.secure.AppHost
import sts.cloud.secure.AppTest
import sts.cloud.secure.click
import sts.cloud.secure.dialog
import sts.cloud.secure.press
import sts.cloud.secure.shown
import sts.cloud.secure.view.group.list.GroupsFragment
import sts.cloud.secure.view.setup.assoc.AssociationFragment
import sts.cloud.secure.view.setup.naming.NamingFragment
import sts.cloud.secure.view.setup.register.DeviceRegistrationFragment
import sts.cloud.secure.view.setup.register.DeviceSelectionFragment

/** Steps of the set-up screens as a user takes them, shared by the set-up and wizard tests. */

fun AppTest.navController() = activity.findNavController(R.id.nav_fragment)

fun AppTest.answer(button: Int) = dialog().press(button)

fun RecyclerView.clickItem(position: Int) {
    AppHost.waitUntil {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position) != null
    }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Groups list's add button → device type (S1000 0, door sensor 1, tracker 2) → registration screen. */
fun AppTest.openRegistration(typePosition: Int): DeviceRegistrationFragment {
    val groups: GroupsFragment = shown()
    AppHost.waitUntil { groups.binding.addGroupButton.isShown }
    groups.binding.addGroupButton.performClick()
    waitForDestination(R.id.device_selection_fragment)
    shown<DeviceSelectionFragment>().binding.deviceList.clickItem(typePosition)
    waitForDestination(R.id.device_registration_fragment)
    return shown()
}

fun AppTest.register(serial: String) {
    val registration = shown<DeviceRegistrationFragment>()
    registration.binding.serialInput.setText(serial)
    registration.binding.submitButton.performClick()
    AppHost.idle()
}

/** Types [name] on the naming screen and submits it. */
fun AppTest.name(name: String) {
    waitForDestination(R.id.naming_fragment)
    val naming = shown<NamingFragment>()
    naming.binding.nameInput.setText(name)
    naming.binding.submitButton.performClick()
    AppHost.idle()
}

/** On the association screen: opens the selection, picks the item labelled [label] and confirms it. */
fun AppTest.pick(label: String) {
    waitForDestination(R.id.association_fragment)
    val association = shown<AssociationFragment>()
    AppHost.waitUntil { association.viewModel.itemsLiveData.value!!.isNotEmpty() || label.startsWith("Create") }
    click(association.viewModel.selection.value!!.name)
    val selection = dialog() as AlertDialog
    val labels = (0 until selection.listView.adapter.count).map { selection.listView.adapter.getItem(it).toString() }
    selection.listView.performItemClick(null, labels.indexOf(label), 0)
    answer(AlertDialog.BUTTON_POSITIVE)
    click(activity.getString(R.string.association_confirm))
    AppHost.idle()
}

/** Registers [serial] as a device of the type at [typePosition] and names it, reaching the group step. */
fun AppTest.addDevice(typePosition: Int, serial: String, deviceName: String) {
    openRegistration(typePosition)
    register(serial)
    name(deviceName)
    waitForDestination(R.id.association_fragment)
}

/** Chooses the action bar item [itemId] as a user would. */
fun AppTest.menuItem(itemId: Int) {
    AppHost.idle()
    activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(itemId, 0)
    AppHost.idle()
}

/** One of the app's services, reading the stand-in server as the signed-in user. */
inline fun <reified T : Any> service(): T = org.koin.java.KoinJavaComponent.get(T::class.java)

/** Registers [serial], names it and puts it in an existing group, which ends the set-up. */
fun AppTest.setUp(typePosition: Int, serial: String) {
    service<sts.cloud.secure.service.GroupService>().createNewGroup("Home").blockingGet()
    addDevice(typePosition, serial, "New device")
    pick("Home")
    waitForDestination(R.id.groups_fragment)
}

/** Sets up [serial] and accepts the offer to configure it. */
fun AppTest.openWizard(typePosition: Int, serial: String) {
    setUp(typePosition, serial)
    answer(AlertDialog.BUTTON_POSITIVE)
}
