/*
 * Shows the device types the user can register and opens the registration screen once one is
 * picked. The adapter and this fragment share one DeviceSelectionViewModel, whose selectedType
 * event the fragment watches to trigger navigation.
 */
package sts.cloud.secure.view.setup.register

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentSelectDeviceBinding
import sts.cloud.secure.view.base.BaseFragment

class DeviceSelectionFragment : BaseFragment<FragmentSelectDeviceBinding>() {

    override val layoutId = R.layout.fragment_select_device

    override val viewModel: DeviceSelectionViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Init the recycler view adapter and observe if a user selects a device
        binding.deviceList.adapter = DeviceTypesAdapter(viewModel)
        viewModel.selectedType.observe(
            viewLifecycleOwner,
            EventObserver { deviceType ->
                val action = DeviceSelectionFragmentDirections.toDeviceRegistrationFragment(deviceType)
                findNavController().navigate(action)
            }
        )
    }
}
