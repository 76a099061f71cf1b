package salescontext;

import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.sales.stockvalidator.ReservationPolicy;
import com.rennero.sellquick.sales.stockvalidator.StockValidator;

import delegates.AppContextDelegate;

/**
 * The sales flow's context. The running one publishes its domain in the static fields that the
 * sales helpers (stock service, mappers) read; {@link #reset()} clears the domain between screens,
 * the app-context delegate stays.
 */
public class SalesContext {
    public static volatile DomainContext domainContext;
    public static volatile AppContextDelegate delegate;

    private final DomainContext ownDomainContext;
    private final StockValidator stockValidator = new StockValidator();
    private final ReservationPolicy reservationPolicy = new ReservationPolicy();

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

    public com.rennero.sellquick.sales.mappers.SalesMapper salesMapper() {
        return new com.rennero.sellquick.sales.mappers.SalesMapper();
    }

    public StockValidator stockValidator() {
        return stockValidator;
    }

    public ReservationPolicy reservationPolicy() {
        return reservationPolicy;
    }
}
