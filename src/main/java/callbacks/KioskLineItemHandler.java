package callbacks;

/**
 * The sales screen's side of the kiosk's cart line steps (approvals, removal, quantity, scans). KioskEffectCollector reaches
 * the screen through SalesEffectHandler, which implements each kiosk handler.
 */
public interface KioskLineItemHandler {
}
