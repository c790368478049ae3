/*
 * Battery attribute carrying the BatteryLevel that Attribute.fromEntry parsed.
 */
package sts.cloud.secure.data.model

data class Battery(val level: BatteryLevel) : Attribute()
