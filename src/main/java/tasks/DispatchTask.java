package tasks;

import pex.PEXClient;
import pex.PEXRequest;

/** Runs one PEX client job off the caller's thread; kind 29 sends a request. */
public final class DispatchTask implements Runnable {
    private final int kind;
    private final PEXClient client;
    private final PEXRequest request;

    public DispatchTask(int kind, PEXClient client, PEXRequest request) {
        this.kind = kind;
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        if (kind == 29) {
            client.send(request);
        }
    }
}
