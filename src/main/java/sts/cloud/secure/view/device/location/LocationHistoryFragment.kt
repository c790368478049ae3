/*
 * Shows one device's location history. The fragment builds its view model from the deviceId
 * argument and hands that view model to the list adapter. The history reloads on every resume and
 * whenever the notification handler emits a unit event. Location events from the view model open
 * an external map app through an ACTION_VIEW intent.
 */
package sts.cloud.secure.view.device.location

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.iotglobal.stssecure.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.databinding.FragmentLocationHistoryBinding
import sts.cloud.secure.service.notification.NotificationHandler
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.util.setupRefreshLayout

class LocationHistoryFragment :
    BaseFragment<FragmentLocationHistoryBinding>() {


    override val layoutId: Int
        get() = R.layout.fragment_location_history


    /**
     * Created lazily on first access in onActivityCreated, once the arguments bundle from
     * newInstance is in place. The id is injected as the view model's deviceId.
     */
    override val viewModel: LocationHistoryViewModel by lazy {
        getViewModel<LocationHistoryViewModel> {
            parametersOf(arguments?.getLong("deviceId"))
        }
    }

    private val notificationHandler: NotificationHandler by lazy { get<NotificationHandler>() }

    companion object {
        /**
         * Create the fragment through this factory; the view model reads its deviceId from the
         * "deviceId" key set here.
         */
        fun newInstance(
            deviceId: Long
        ) =
            LocationHistoryFragment().apply {
                arguments =
                    Bundle().apply {
                        putLong("deviceId", deviceId)
                    }
            }
    }


    /**
     * When the fragment is detached, context is null and no activity is started.
     */
    private fun openMap(location: Location) {
        context?.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(location.toMapIntentStr()))
        )
    }

    private fun subscribeToNavEvents() {
        notificationHandler.unitEvents.observe(viewLifecycleOwner, EventObserver {
            viewModel.loadLocationHistory()
        })
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter receives the view model through its LocationViewModel interface, which every
        // row gets as its binding variable.
        binding.historyList.adapter = LocationHistoryAdapter(viewModel)
        setupRefreshLayout(binding.swipeRefreshLayout)

        viewModel.apply {
            locationEvent.observe(viewLifecycleOwner, EventObserver {
                openMap(it)
            })
        }
        subscribeToNavEvents()
    }


    /**
     * Reloads on each resume, so coming back to this screen refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadLocationHistory()
    }
}
