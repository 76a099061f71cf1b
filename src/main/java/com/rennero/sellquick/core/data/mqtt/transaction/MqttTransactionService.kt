package com.rennero.sellquick.core.data.mqtt.transaction

/** The MQTT transaction service. */
class MqttTransactionService
