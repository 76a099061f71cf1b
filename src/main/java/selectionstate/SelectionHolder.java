package selectionstate;

import androidx.fragment.app.Fragment;

import com.rennero.sellquick.commonclient.helpers.mappingSelection.MappingSelectionHandler;
import com.rennero.sellquick.kit.presentation.KitPickHandler;
import com.rennero.sellquick.restaurant.itemactions.domain.model.ModifierDalbeVioHandler;

import itemselection.ItemSelectionActivityLifecycleCallbacks;

/** What the item pickers wait on: the serial list shown, and the mapping, kit and modifier steps waiting for batches. */
public final class SelectionHolder {
    public static final SelectionHolder defaultInstance = new SelectionHolder();
    public static SelectionHolder current;
    /** The screen the pickers open on. */
    public static Object activity;
    public static final Object lifecycleCallbacks = new ItemSelectionActivityLifecycleCallbacks();

    private final State state = new State();

    public static State getState() {
        return (current != null ? current : defaultInstance).state;
    }

    public static final class State {
        public Fragment serialListFragment;
        public MappingSelectionHandler mappingSelectionHandler;
        public KitPickHandler kitPickHandler;
        public ModifierDalbeVioHandler modifierBatchHandler;
    }
}
