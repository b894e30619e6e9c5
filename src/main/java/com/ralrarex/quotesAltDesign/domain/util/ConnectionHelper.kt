package com.ralrarex.quotesAltDesign.domain.util

/**
 * Helper Interface for [ConnectionHelperImpl]
 */

interface ConnectionHelper {

    /**
     * Reports whether a usable internet connection is currently available.
     */
    fun isConnected(): Boolean

}
