/*
 * These names are matched exactly and case-sensitively by BatteryLevel.valueOf in fromEntry.
 */
package sts.cloud.secure.data.model

enum class BatteryLevel {
    Ok, Low, Critical, Unknown
}
