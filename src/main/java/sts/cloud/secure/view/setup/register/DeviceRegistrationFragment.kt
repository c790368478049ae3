/*
 * Shows the registration screen for the device type passed in the navigation arguments and turns
 * the view model's one-shot events into screen actions. The view model is built with that same
 * device type through Koin parameters. onActivityCreated sets the title, then subscribes to the
 * events, then links the serial field to the submit button. The registration events lead to the
 * naming screen, a confirmation dialog or the contact-support flow.
 */
package sts.cloud.secure.view.setup.register

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.databinding.FragmentDeviceRegistrationBinding
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.setup.contactSupport
import sts.cloud.secure.view.util.callOnDone
import sts.cloud.secure.view.util.showConfirmation

class DeviceRegistrationFragment : BaseFragment<FragmentDeviceRegistrationBinding>() {
    override val layoutId = R.layout.fragment_device_registration

    /**
     * The lambda runs only when the view model is first resolved, so reading args here works even
     * though args is declared further down.
     */
    override val viewModel by viewModel<DeviceRegistrationViewModel> {
        parametersOf(args.deviceType)
    }

    @StringRes
    private fun titleResFor(type: DeviceType): Int {
        // Unknown has no name of its own and maps to the blank string, so the title shows nothing.
        return when(type) {
            DeviceType.Tracker -> R.string.device_tracker
            DeviceType.S1000 -> R.string.device_s1000
            DeviceType.Magnetometer -> R.string.device_sds_short
            DeviceType.Unknown -> R.string.blank
        }
    }

    private val args by navArgs<DeviceRegistrationFragmentArgs>()

    /**
     * Observers use the view lifecycle, so they stop when the view is destroyed and are added
     * again on each new view.
     */
    private fun subscribeToNavEvents() {
        viewModel.contactSupportData.observe(viewLifecycleOwner,
            EventObserver {
                contactSupport()
            }
        )
        // The DeviceSetup payload, holding the type and the new device id, is passed on as the
        // naming screen's argument.
        viewModel.setupData.observe(viewLifecycleOwner,
            EventObserver { event ->
                findNavController().navigate(DeviceRegistrationFragmentDirections.toNamingFragment(event))
            }
        )
        viewModel.dialogData.observe(viewLifecycleOwner,
            EventObserver { confirmation ->
                showConfirmation(confirmation)
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val type = args.deviceType
        setTitleRes(titleResFor(type))
        subscribeToNavEvents()
        val keySource = binding.serialInput
        val target = binding.submitButton

        // Links the serial field to the submit button through callOnDone.
        keySource.callOnDone(target)
    }
}
