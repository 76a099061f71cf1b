package navigation;

/** Navigates the sales flow's screens (the sales screen publishes its own in SalesContext.navigator). */
public interface SalesNavigator {
}
