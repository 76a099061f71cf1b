package callbacks;

/**
 * The sales screen's side of the kiosk's "more options" menu. KioskEffectCollector reaches
 * the screen through SalesEffectHandler, which implements each kiosk handler.
 */
public interface KioskMoreOptionHandler {
}
