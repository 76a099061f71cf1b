package appcomponent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.rennero.sellquick.MainApplication;
import com.rennero.sellquick.domain.cart.ProductHolder;

import componentholder.ComponentHolder;
import salesobserver.ListenerHandle;

/**
 * The sales components: whether the screen takes input ([setActive]), the offline-billing
 * component ([isEnabled]) and the network state, and the cart services.
 */
public class AppComponent implements ComponentHolder {
    public final Services services = new Services();
    private boolean active = true;
    private boolean enabled;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the device has a network that reaches the internet. */
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.instance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static final class Services {
        private final CartSelection cartManager = new CartSelection();
        private final SalesState salesState = new SalesState();

        public CartSelection getCartManager() {
            return cartManager;
        }

        public SalesState getSalesState() {
            return salesState;
        }
    }

    /** The batch picked for the item being added. */
    public static final class CartSelection {
        public void clearSelection() {
            ProductHolder.getInstance().setActiveBatch(null);
        }
    }

    /** The sales observer listening while a sales screen shows (none otherwise). */
    public static final class SalesState {
        public ListenerHandle observer;
    }
}
