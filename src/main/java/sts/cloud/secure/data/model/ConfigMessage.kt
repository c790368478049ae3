/*
 * Configuration stage messages, keyed by the raw string the device sends.
 */
package sts.cloud.secure.data.model

enum class ConfigMessage(val rawValue: String) {
    CLOSED_START("position_1_config_start"),
    CLOSED_COMPLETE("position_1_config_complete"),
    OPEN_START("position_2_config_start"),
    OPEN_COMPLETE("position_2_config_complete");

    companion object {

        /**
         * This does a linear search and throws NoSuchElementException when no rawValue matches.
         */
        fun getByValue(value: String): ConfigMessage  = ConfigMessage.values().first { it.rawValue == value }
    }
}
