package com.rennero.sellquick.core.data.mqtt.transaction

/** Handles MQTT transaction messages. */
class MqttTransactionHandler
