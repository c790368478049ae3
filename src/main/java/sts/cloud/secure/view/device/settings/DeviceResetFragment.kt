/*
 * Shows the device reset screen and leaves it by navigating up once its view model fires a reset
 * event.
 */
package sts.cloud.secure.view.device.settings

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.iotglobal.stssecure.R

import org.koin.androidx.viewmodel.ext.android.viewModel

import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentDeviceResetBinding
import sts.cloud.secure.view.base.BaseFragment

class DeviceResetFragment : BaseFragment<FragmentDeviceResetBinding>() {
    override val layoutId = R.layout.fragment_device_reset

    override val viewModel: DeviceResetViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ends the subscription when the fragment's view is
        // destroyed, so a recreated view does not add a second observer.
        viewModel.resetEvent.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
    }
}
