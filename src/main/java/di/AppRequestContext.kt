package di

import android.content.Context
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.client.utils.ApiError
import com.google.android.gms.internal.mlkit_vision_barcode.G5_2
import network.RequestContext

/**
 * The app's side of the HTTP session: the signed-in user's token from the key-value store, the
 * app's user agent, and a refused sign-in handed to the sales screen.
 */
class AppRequestContext(private val context: Context) : RequestContext {
    override fun onAuthFailure(error: G5_2?) {
        BrandingContext.salesActivity?.let { screen ->
            screen.runOnUiThread { screen.authorizationFailed(error?.let { ApiError(it.a, it.b) }) }
        }
    }

    override fun authTokens(): HashMap<String, String> =
        hashMapOf("token" to AppContext.instance(context).keyValueStore.getString("accessToken"))

    override fun userAgent(tagged: Boolean): String = "SellQuick-Android" + if (tagged) " (tagged)" else ""

    override fun settings(): RequestContext.Settings = RequestContext.Settings("standard")
}
