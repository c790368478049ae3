/*
 * Generic page of results with a total count and next and previous links.
 */
package sts.cloud.secure.data.model

data class Page<T>(val count: Int = 0, val next: String? = null, val previous: String? = null, val results: List<T> = emptyList()) {

    fun hasNext(): Boolean {
        // A null or blank next link means there is no later page.
        return if (next != null) !next.isBlank() else false
    }

}
