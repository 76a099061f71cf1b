package callbacks;

/**
 * The sales screen's side of the kiosk's cart pane (toggle, summary). KioskEffectCollector reaches
 * the screen through SalesEffectHandler, which implements each kiosk handler.
 */
public interface KioskCartHandler {
}
