/*
 * Generic Gson model of a REST envelope: the payload sits under "data", with the request url,
 * object name, and an optional paging flag and sync time beside it.
 */
package com.zoho.livechat.android.modules.common.data.remote.responses

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SalesIQRestResponse<ResultType>(

    @SerializedName("url")
    var url: String,
    @SerializedName("object")
    var responseObject: String,
    @SerializedName("data")
    var data: ResultType,
    @SerializedName("more_data_available")
    var moreDataAvailable: Boolean = false,
    @SerializedName("sync_time")
    var syncTime: Long? = null

)
