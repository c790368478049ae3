/*
 * A device attribute recording whether a door is open.
 */
package sts.cloud.secure.data.model

data class DoorState(val open: Boolean) : Attribute() {
}
