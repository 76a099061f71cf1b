package com.rennero.sellquick;

import com.rennero.sellquick.cart.engine.CartEngineBackend;
import com.rennero.sellquick.commonclient.CartHolder;
import com.rennero.sellquick.domain.DomainContext;

import javax.inject.Provider;

/**
 * The app's singleton component: what the Hilt fragments' injectors take for the whole process.
 * The cart engine backend is one per process; the other providers follow the current domain
 * context (its database, settings and server).
 */
public final class AppSingletonComponent {
    public static final AppSingletonComponent INSTANCE = new AppSingletonComponent();

    private final CartEngineBackend cartEngineBackend = new CartEngineBackend();

    public final Provider<Object> cartEngineBackendProvider = () -> cartEngineBackend;
    public final Provider<Object> stateStoreProvider = () -> CartHolder.getDomainContext().stateListRepository();
    public final Provider<Object> organizationDataSourceProvider = () -> CartHolder.getDomainContext().organizationRepository();
    /** The back end's customers, asked through the domain context's client at each fetch. */
    public final Provider<Object> customerRepositoryProvider = () -> (customerdata.CustomerRepository) id -> {
        DomainContext domainContext = CartHolder.getDomainContext();
        return new app.customer.CustomerRepository(domainContext.getApiClient(), domainContext.getKeyValueStore()).fetchCustomer(id);
    };
    public final Provider<Object> loyaltyRepositoryProvider = () -> new loyaltydata.LoyaltyRepository(CartHolder.getDomainContext().getAppDatabase());

    private AppSingletonComponent() {
    }
}
