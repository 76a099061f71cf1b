package appstate;

import com.rennero.sellquick.domain.cart.ProductSKU;

/** The app's state shared by its screens: the stock calculator and the UI state (progress of an item being added). */
public final class AppState {
    private static final AppState INSTANCE = new AppState();

    private final StockCalculator stockCalculator = new StockCalculator();
    private final UiState uiState = new UiState();

    public static AppState getInstance() {
        return INSTANCE;
    }

    public StockCalculator getStockCalculator() {
        return stockCalculator;
    }

    public UiState getUiState() {
        return uiState;
    }

    /** What can still be sold of a SKU. */
    public static final class StockCalculator {
        /** The SKU's stock plus [reserved], what it already holds reserved (its own cart quantity, say). */
        public double availableQuantity(double reserved, ProductSKU sku) {
            return sku.getStock() + reserved;
        }
    }

    public static final class UiState {
        public final ProgressHolder progressHolder = new ProgressHolder();
    }

    /** Whether an item add is still in progress, or what ended it with an error. */
    public static final class ProgressHolder {
        public volatile Boolean inProgress = Boolean.FALSE;
        public volatile Throwable error;

        public void emit(Boolean value) {
            inProgress = value;
            error = null;
        }

        public void emitError(Throwable throwable) {
            error = throwable;
        }
    }
}
