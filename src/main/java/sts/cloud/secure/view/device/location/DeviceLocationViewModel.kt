package sts.cloud.secure.view.device.location

import sts.cloud.secure.view.base.BaseViewModel

/**
 * The host screen only holds the tabs; each tab page has its own view model.
 */
class DeviceLocationViewModel : BaseViewModel()
