package callbacks;

/**
 * The sales screen's side of the kiosk's product, selection and session steps (add, select, exit, clear, sync, reset). KioskEffectCollector reaches
 * the screen through SalesEffectHandler, which implements each kiosk handler.
 */
public interface KioskSalesHandler {
}
