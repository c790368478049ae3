/*
 * Banner states a group row can show, chosen by GroupBannerModel.fromGroup.
 */
package sts.cloud.secure.view.group.list

enum class GroupBannerLevel {
    OK, ALERT, NEEDS_ATTENTION, ALERT_AND_NEEDS_ATTENTION
}
