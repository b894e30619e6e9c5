/*
 * Reports whether the device's active network offers internet access and has also been validated
 * as reaching it. It uses the application context injected by Hilt.
 */
package com.ralrarex.quotesAltDesign.domain.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ConnectionHelperImpl @Inject constructor(
    @ApplicationContext
    private val context: Context
) : ConnectionHelper {

    override fun isConnected(): Boolean {
        // Stays false when there is no active network or its capabilities are null, so those cases
        // count as offline.
        var result = false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.run {
            activeNetwork?.also { network ->
                getNetworkCapabilities(network)?.also { nwCapabilities ->
                    result =
                        nwCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                nwCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }
            }
        }
        return result
    }

}
