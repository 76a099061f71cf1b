package com.rennero.sellquick.core.data.mqtt.transaction

/** Handles MQTT order messages. */
class MqttOrderHandler
