/*
 * Shows the notifications screen by binding the fragment_notifications layout to a Koin-provided
 * NotificationsViewModel and asking that view model to load once the activity is created.
 */
package sts.cloud.secure.view.notification

import android.os.Bundle
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import sts.cloud.secure.databinding.FragmentNotificationsBinding
import sts.cloud.secure.view.base.BaseFragment

class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>() {
    override val viewModel by viewModel<NotificationsViewModel>()
    override val layoutId: Int = R.layout.fragment_notifications

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.load()
    }

}
