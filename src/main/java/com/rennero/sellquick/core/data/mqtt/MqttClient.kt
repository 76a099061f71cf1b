package com.rennero.sellquick.core.data.mqtt

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * One MQTT connection to [serverUri] (e.g. "tcp://host:1883"), on Eclipse Paho's async client.
 * Topics subscribed through it are subscribed again after every (re)connect, and each message's
 * payload is handed to its topic's handler as UTF-8 text.
 */
class MqttClient(serverUri: String, clientId: String) {
    private val client = MqttAsyncClient(serverUri, clientId, MemoryPersistence())
    private val handlers = LinkedHashMap<String, (String) -> Unit>()

    init {
        client.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                synchronized(handlers) { handlers.keys.toList() }.forEach(::subscribeOnBroker)
            }

            override fun connectionLost(cause: Throwable?) {}

            override fun messageArrived(topic: String, message: MqttMessage) {
                val handler = synchronized(handlers) { handlers[topic] } ?: return
                handler(String(message.payload, Charsets.UTF_8))
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
        })
    }

    val isConnected: Boolean get() = client.isConnected

    /** [onResult] gets null once connected, or the failure. */
    fun connect(onResult: (Throwable?) -> Unit) {
        val options = MqttConnectOptions().apply {
            isAutomaticReconnect = true
            isCleanSession = true
        }
        try {
            client.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) = onResult(null)
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) =
                    onResult(exception ?: IllegalStateException("MQTT connect failed"))
            })
        } catch (e: Exception) {
            onResult(e)
        }
    }

    /** Subscribes now when connected, otherwise on the next connect. */
    fun subscribe(topic: String, onMessage: (String) -> Unit) {
        synchronized(handlers) { handlers[topic] = onMessage }
        if (client.isConnected) subscribeOnBroker(topic)
    }

    fun disconnect() {
        try {
            // Connected: a requested disconnect starts no reconnect. Waiting to reconnect: closing ends the cycle.
            if (client.isConnected) client.disconnect() else client.close()
        } catch (e: Exception) {
            // A connect or disconnect is under way.
        }
    }

    private fun subscribeOnBroker(topic: String) {
        try {
            client.subscribe(topic, 1)
        } catch (e: Exception) {
            // The next reconnect subscribes again.
        }
    }
}
