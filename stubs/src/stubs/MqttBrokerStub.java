// Stand-in for the MQTT broker (KeyValueStore "mqtt_broker_url"), for tests: a Moquette broker on 127.0.0.1.
package stubs;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the MQTT broker the sales screen follows (the address at KeyValueStore "mqtt_broker_url"), for tests:
 * a Moquette broker on 127.0.0.1 that lists the topic filters its clients subscribed to ({@link #subscriptions}).
 * It hands a message to the subscriptions it has when the message comes; a retained message can miss a subscription
 * made while the message is routed, so a test publishes once the screen's subscription is listed.
 */
public final class MqttBrokerStub implements AutoCloseable {
    public final List<String> subscriptions = new CopyOnWriteArrayList<>();
    private final Server broker = new Server();
    private final int port;

    public MqttBrokerStub() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Properties config = new Properties();
        config.put("host", "127.0.0.1");
        config.put("port", String.valueOf(port));
        config.put("websocket_port", "disabled");
        config.put("persistence_enabled", "false");
        config.put("allow_anonymous", "true");
        broker.startServer(new MemoryConfig(config), List.of(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "subscriptions";
            }

            @Override
            public void onSessionLoopError(Throwable error) {}

            @Override
            public void onSubscribe(InterceptSubscribeMessage message) {
                subscriptions.add(message.getTopicFilter());
            }
        }));
    }

    public String url() {
        return "tcp://127.0.0.1:" + port;
    }

    /** Publishes [payload] on [topic] (QoS 1) from a client of its own, as an outside publisher does. */
    public void publish(String topic, String payload) throws MqttException {
        MqttClient publisher = new MqttClient(url(), "publisher", new MemoryPersistence());
        publisher.connect();
        publisher.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
        publisher.disconnect();
        publisher.close();
    }

    @Override
    public void close() {
        broker.stopServer();
    }
}
