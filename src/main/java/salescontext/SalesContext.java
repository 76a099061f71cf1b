package salescontext;

import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.sales.mappers.CartMapper;
import com.rennero.sellquick.sales.stockvalidator.ReservationPolicy;
import com.rennero.sellquick.sales.stockvalidator.StockValidationNotifier;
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
    /** The cart mapper all stock services share, made by the first one. */
    public static volatile CartMapper cartMapper;
    /** The sales screen's navigator while it shows (set by the screen). */
    public static volatile navigation.SalesNavigator navigator;

    private final DomainContext ownDomainContext;
    private final StockValidator stockValidator = new StockValidator();
    private final ReservationPolicy reservationPolicy;
    private final StockValidationNotifier stockValidationNotifier = new StockValidationNotifier();

    public SalesContext(DomainContext domainContext) {
        this.ownDomainContext = domainContext;
        this.reservationPolicy = new ReservationPolicy(domainContext == null ? null : domainContext.getConfig());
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

    public StockValidationNotifier getStockValidationNotifier() {
        return stockValidationNotifier;
    }

    public StockValidator stockValidator() {
        return stockValidator;
    }

    public ReservationPolicy reservationPolicy() {
        return reservationPolicy;
    }

    /** The stock settings of the cart's add steps (the reservation policy). */
    public ReservationPolicy getStockConfig() {
        return reservationPolicy;
    }

    /** The stock-check helper of the sales flow (as the stock service reads it). */
    public StockValidationNotifier getStockValidator() {
        return stockValidationNotifier;
    }
}
