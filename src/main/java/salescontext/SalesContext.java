package salescontext;

import com.rennero.sellquick.domain.DomainContext;

/**
 * The sales flow's context. The running one publishes its domain in the static fields that the
 * sales helpers (stock service, mappers) read; {@link #reset()} clears them between screens.
 */
public class SalesContext {
    public static volatile DomainContext domainContext;

    private final DomainContext ownDomainContext;

    public SalesContext(DomainContext domainContext) {
        this.ownDomainContext = domainContext;
    }

    public DomainContext domainContext() {
        return ownDomainContext;
    }

    public void initialize() {
        SalesContext.domainContext = ownDomainContext;
    }

    public static void reset() {
        domainContext = null;
    }
}
