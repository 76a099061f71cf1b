package com.rennero.sellquick.commonclient.fragments;

/** The screen hosting the cart (the sales screen); its scan handler takes barcode input. */
public interface CartHost {
    ScreenState getScreenState();

    /** The host's screen state. */
    final class ScreenState {
        public final ScanHandler scanHandler = new ScanHandler();
    }

    /** Collects scanned characters until a code is complete; reset drops a partial code. */
    final class ScanHandler {
        public final StringBuilder buffer = new StringBuilder();

        public void reset() {
            buffer.setLength(0);
        }
    }

    /** The host as the cart fragment holds it: its context (the activity) and its screen state. */
    final class Binding {
        public final android.content.Context context;
        private final CartHost host;

        public Binding(android.content.Context context, CartHost host) {
            this.context = context;
            this.host = host;
        }

        public ScreenState getScreenState() {
            return host.getScreenState();
        }
    }
}
