@file:JvmName("ConfigStateKt")

package sts.cloud.secure.view.device.config

import sts.cloud.secure.data.model.ConfigMessage

// Configuration steps in the order they are walked through.
val states = listOf<ConfigState>(
    ConfigState.Start.instance,
    ConfigState.DeviceInstruction.instance,
    ConfigState.MagnetInstruction.instance,
    ConfigState.Listening(ConfigMessage.CLOSED_START),
    ConfigState.Listening(ConfigMessage.CLOSED_COMPLETE),
    ConfigState.ClosedSuccess.instance,
    ConfigState.OpenInstruction.instance,
    ConfigState.Listening(ConfigMessage.OPEN_START),
    ConfigState.Listening(ConfigMessage.OPEN_COMPLETE),
    ConfigState.OpenSuccess.instance,
    ConfigState.Configured.instance
)
