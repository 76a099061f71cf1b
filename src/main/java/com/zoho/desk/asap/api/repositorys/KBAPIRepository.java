package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

/** Sends the KB requests to the portal server and hands each answer to its request on the main thread. */
public final class KBAPIRepository {
    public final ZohoDeskAPIImpl api;

    public KBAPIRepository(ZohoDeskAPIImpl api) {
        this.api = api;
    }

    public void sendAPI(KBAPIRequest request) {
        api.background(request.callback, () -> {
            byte[] answer = api.send(request.method(), request.path() + request.query(), request.body(), request.headers());
            api.onMain(() -> request.deliver(answer));
        });
    }
}
