package sts.cloud.secure.data.model

/**
 * A special type of state property that isn't communicated as on/off. A configuration stage
 * (beginning or finished) is represented via a short message. Note: Validation is not enforced
 * that this is only set to off whenever [ConfigurationState] is `false`
 */
data class ConfigurationStage(val state: ConfigMessage) : Attribute()
