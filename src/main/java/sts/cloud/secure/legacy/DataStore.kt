package sts.cloud.secure.legacy

interface DataStore : Map<String, String?> {
    fun putString(key: String, value: String?)
    /**
     * The default only forwards to putString, so implementations need to override just that.
     */
    fun setString(key: String, value: String?) {
        putString(key, value)
    }
}
