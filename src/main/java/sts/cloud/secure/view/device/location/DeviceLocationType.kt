package sts.cloud.secure.view.device.location

/**
 * Tabs of the device location screen, in tab order. Each name is shown as its tab title.
 */
enum class DeviceLocationType {
    Location,
    History
}
