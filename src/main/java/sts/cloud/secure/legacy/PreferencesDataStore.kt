/*
 * Adapts SharedPreferences to DataStore, answering every map query from a fresh snapshot of all
 * stored entries.
 */
package sts.cloud.secure.legacy

import android.content.SharedPreferences

class PreferencesDataStore(
    private val preferences: SharedPreferences
) : DataStore {
    override fun putString(key: String, value: String?) {
        // apply commits in the background, and a null value removes the key, as SharedPreferences
        // treats it.
        preferences.edit().putString(key, value).apply()
    }

    override fun containsKey(key: String) = preferences.contains(key)

    override fun containsValue(value: String?) = values.contains(value)
    override fun get(key: String): String? = preferences.getString(key, null)
        ?: preferences.all[key]?.toString()

    /**
     * Values of any stored type are turned into text with toString, so an int 5 reads as "5".
     */
    override val entries: Set<Map.Entry<String, String?>>
        get() = preferences.all
            .map { entry ->
                Entry(
                    key = entry.key,
                    value = entry.value?.toString()
                )
            }.toSet()
    override val keys: Set<String> get() = preferences.all.keys
    /**
     * Each call copies all entries again just to count the keys.
     */
    override val size: Int get() = keys.size

    override fun isEmpty() = size == 0

    fun clear() = preferences.edit().clear().apply()
    override val values: Collection<String?> get() = entries.map { it.value }

    data class Entry(
        override val key: String,
        override val value: String?
    ) : Map.Entry<String, String?>
}
