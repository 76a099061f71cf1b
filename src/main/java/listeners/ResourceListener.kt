package listeners

import com.zoho.salesiqembed.ZohoSalesIQ

/** The host app's listener for what the visitor does with knowledge-base resources. */
interface ResourceListener {
    fun onOpened(type: ZohoSalesIQ.ResourceType, id: String?)

    fun onClosed(type: ZohoSalesIQ.ResourceType, id: String?)

    fun onLiked(type: ZohoSalesIQ.ResourceType, id: String?)

    fun onDisliked(type: ZohoSalesIQ.ResourceType, id: String?)

    fun onError(type: ZohoSalesIQ.ResourceType, id: String?)
}
