/*
 * Checks that a ConnectivityCallback turns the default-network callbacks onAvailable, onLost and
 * onUnavailable into NetworkStatus values, in that order. A callbackFlow registers the callback
 * with Robolectric's ConnectivityManager and then calls each registered callback by hand through
 * the shadow. take(3) ends the flow after three values, which runs awaitClose and unregisters the
 * callback, and withTimeout bounds the wait.
 */
package com.rennero.client

import android.content.Context
import android.net.ConnectivityManager
import com.rennero.client.utils.ConnectivityCallback
import com.rennero.client.utils.NetworkStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.t_2
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClientConnectivityTest {

    @Test
    fun networkUpAndDownReachTheListener() = runBlocking {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Assumes the shadow manager reports an active network; a null here fails the test at
        // once.
        val network = manager.activeNetwork!!
        val statuses = callbackFlow<NetworkStatus> {
            val callback = ConnectivityCallback(t_2<NetworkStatus>(this))
            manager.registerDefaultNetworkCallback(callback)
            // The calls go through the shadow's list rather than the local callback, so they only
            // arrive if registration really added it; an empty list sends nothing and the timeout
            // fires.
            for (registered in shadowOf(manager).networkCallbacks) {
                registered.onAvailable(network)
                registered.onLost(network)
                registered.onUnavailable()
            }
            awaitClose { manager.unregisterNetworkCallback(callback) }
        }.take(3).let { flow -> withTimeout(60_000) { flow.toList() } }
        assertEquals(listOf(NetworkStatus.Available, NetworkStatus.Lost, NetworkStatus.Unavailable), statuses)
    }
}
