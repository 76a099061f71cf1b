package com.rennero.sellquick.core.data.mqtt

import android.content.Context
import android.provider.Settings
import com.rennero.sellquick.BrandingContext

/**
 * The sales screen's MQTT connection. The broker's address is the key-value setting
 * "mqtt_broker_url" (e.g. "tcp://host:1883"); without one nothing connects and [connect] reports
 * the failure.
 */
class MqttManager(private val context: Context) {
    private var client: MqttClient? = null

    private fun client(): MqttClient? {
        client?.let { return it }
        val url = BrandingContext.keyValueStore(context).getString("mqtt_broker_url")
        if (url.isEmpty()) return null
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "device"
        return MqttClient(url, "sellquick-$deviceId").also { client = it }
    }

    val isConnected: Boolean get() = client?.isConnected == true

    /** [onResult] gets null once connected, or why it could not connect. */
    fun connect(onResult: (Throwable?) -> Unit) {
        val current = client() ?: return onResult(IllegalStateException("No MQTT broker is configured"))
        current.connect(onResult)
    }

    /** [onMessage] gets each message's text; the subscription is made once connected. */
    fun subscribe(topic: String, onMessage: (String) -> Unit) {
        client()?.subscribe(topic, onMessage)
    }

    fun disconnect() {
        client?.disconnect()
    }
}
