package com.rennero.sellquick.core.data.mqtt.transaction

import com.rennero.sellquick.core.data.mqtt.MqttManager

/** Receives the organization's transaction messages over MQTT (`dalnovik/{orgId}/transactions`). */
class TransactionReceiver(private val mqttManager: MqttManager) {
    var orgId: String? = null
        private set
    val received = ArrayList<String>()

    fun start(orgId: String) {
        this.orgId = orgId
        mqttManager.subscribe("dalnovik/$orgId/transactions") { synchronized(received) { received.add(it) } }
    }
}
