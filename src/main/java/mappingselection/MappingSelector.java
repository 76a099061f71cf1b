package mappingselection;

import com.rennero.sellquick.commondomain.models.ItemSelectionUiData;
import com.rennero.sellquick.domain.cart.mappingSelection.MappingInfo;

import java.util.ArrayList;

/** The rows picked for a mapping, with the quantity they cover; [onSelectionChanged] hears each change. */
public class MappingSelector {
    public final MappingInfo mappingInfo;
    public final ArrayList batchList;
    public double selectedQuantity;
    public functions.ResultCallback onSelectionChanged;
    public boolean finished;

    public MappingSelector(MappingInfo mappingInfo, ArrayList batchList) {
        this.mappingInfo = mappingInfo;
        this.batchList = batchList == null ? new ArrayList() : batchList;
    }

    /** Ends the pick: the listener hears the final quantity. */
    public void finishSelection() {
        finished = true;
        if (onSelectionChanged != null) {
            onSelectionChanged.invoke(new ItemSelectionUiData(selectedQuantity, -1, selectedQuantity > 0));
        }
    }
}
