/*
 * Handles flow values for NewOrdersViewModel according to caseIndex. Case 0 writes a set of
 * loading ids into uiState, case 1 writes filtered rows, and any other index calls
 * viewModel.refresh(). Each uiState update loops until k accepts the copy built from the value
 * just read.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders;

import com.rennero.sellquick.restaurant.online_orders.dms.FirstMessageCallable;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NewOrdersCollector implements kotlinx.coroutines.flow.j_2 {

    public final int caseIndex;
    public final NewOrdersViewModel viewModel;

    public NewOrdersCollector(NewOrdersViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object a(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                Set loading = (Set) value;
                do {
                    Object current = viewModel.uiState.getValue();
                    Set loadingIds = loading;
                    if (viewModel.uiState.k(current, ArticlesPopularCollector.copy((ArticlesPopularCollector) current, false, false, null, false, 0, loadingIds, null, 95))) {
                        break;
                    }
                } while (true);
                break;
            case 1:
                List filteredRows = (List) value;
                do {
                    Object current = viewModel.uiState.getValue();
                    ArticlesPopularCollector state = (ArticlesPopularCollector) current;
                    // An empty filteredRows list puts the state's fallbackList into the copy; a
                    // non-empty one, for example three rows, puts null there.
                    if (viewModel.uiState.k(current, ArticlesPopularCollector.copy(state, false, true, filteredRows, false, 0, null, filteredRows.isEmpty() ? state.fallbackList : null, 57))) {
                        break;
                    }
                } while (true);
                break;
            default:
                FirstMessageCallable entries = (FirstMessageCallable) value;
                viewModel.refresh();
                break;
        }
        return Unit.INSTANCE;
    }
}
