package com.rennero.sellquick.mvvm.sales

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

/** After the sign-in token is refreshed, the screen's details are loaded again. */
class SessionRefreshCallback(private val activity: SalesActivity, private val isProductCollection: Boolean) : IAMTokenCallback {
    override fun onTokenFetchComplete(token: IAMToken?) {
        // The next requests carry the refreshed token.
        token?.let { com.rennero.sellquick.commonclient.AppContext.instance(activity).keyValueStore.putString("accessToken", it.token) }
        activity.hideSearchView(true, !isProductCollection)
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {
        activity.progressDialog.dismiss()
        activity.authorizationFailed(null)
    }
}
