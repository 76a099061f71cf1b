/*
 * Wraps LocalBroadcastManager so callers register, unregister and send in-process intents through
 * one object. getInstance builds a new wrapper on each call. Each wrapper wraps the manager
 * LocalBroadcastManager returns for the context, so a receiver registered through one wrapper
 * hears intents sent through another.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** In-process broadcasts of the live-chat module: a thin adapter to LocalBroadcastManager. */
public final class LocalBroadcastHelper {
    private final LocalBroadcastManager manager;

    private LocalBroadcastHelper(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static LocalBroadcastHelper getInstance(Context context) {
        return new LocalBroadcastHelper(LocalBroadcastManager.getInstance(context));
    }

    public void registerReceiver(android.content.BroadcastReceiver receiver, android.content.IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(android.content.BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    /**
     * Returns false when no registered receiver's filter matched the intent.
     */
    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
