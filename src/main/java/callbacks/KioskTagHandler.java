package callbacks;

/**
 * The sales screen's side of the kiosk cart's tag chips (open, close). KioskEffectCollector reaches
 * the screen through SalesEffectHandler, which implements each kiosk handler.
 */
public interface KioskTagHandler {
}
