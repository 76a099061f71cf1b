/*
 * Shared state of the app's Google API client. It holds the per-API connections, a queue of calls
 * waiting for a connection, the lock and condition that guard changes, and the current
 * ConnectionState. State objects such as ConnectingState read the connections and append to the
 * queue.
 */
package apiclient;

import android.content.Context;

import com.google.android.gms.common.api.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** The app's Google API client: its per-API clients and current state, changed under lock. */
public class ClientStateManager {
    /**
     * Per-API connections; ConnectingState.disconnectAll disconnects each of them.
     */
    public final Map<Object, c_2> clients = new HashMap<>();
    public final ApiClient apiClient = new ApiClient();
    public final Lock lock = new ReentrantLock();
    /**
     * Made from the same lock, so a thread must hold lock before awaiting or signalling it.
     */
    public final Condition condition = lock.newCondition();
    /**
     * Filled by ConnectingState.requireConnected while the client is connecting.
     */
    public final List<ApiCall> pendingCalls = new ArrayList<>();
    public final Context context;
    public Object clientSettings;
    public Map<Object, Boolean> apiOptionalMap = new HashMap<>();
    public Object apiAvailability;
    public Object clientBuilder;
    public ConnectionState state;

    public ClientStateManager(Context context) {
        this.context = context;
    }

    /** The scopes granted to the client. */
    public static final class ApiClient {
        public Set<String> scopes;
    }
}
