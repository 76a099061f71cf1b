/*
 * RecyclerView adapter that keeps the full SKU list in `all` and the filtered rows in `shown`.
 * setItems replaces both lists. The filter reads a snapshot of `all` off the main thread, and
 * publishResults swaps `shown` on the main thread. Each bind rebuilds a row's cells from the
 * fragment's visible layout fields, reading values by field name through ClassInspector. A tap
 * calls pick, which sends the SKU to the table mapping or to the cart.
 */
package app.dalbevio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennero.sellquick.commonclient.users.domain.models.LayoutField;
import com.rennero.sellquick.domain.utils.ClassInspector;
import com.rennero.sellquick.product.domain.model.SkuDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The SKU picker's rows: one cell per visible column; a tap picks the row's SKU. */
public final class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.Row> implements Filterable {
    public final ProductSkuFragment fragment;
    /**
     * Also the lock between setItems and the filter's background snapshot.
     */
    private final List<SkuDetail> all = new ArrayList<>();
    /**
     * Touched only by setItems and publishResults, which Filter runs on the main thread.
     */
    private final List<SkuDetail> shown = new ArrayList<>();

    public SkuAdapter(ProductSkuFragment fragment, ArrayList items) {
        this.fragment = fragment;
        setItems(items);
    }

    public void setItems(List items) {
        // Lets performFiltering copy `all` without seeing a half-filled list.
        synchronized (all) {
            all.clear();
            all.addAll(items);
        }
        // Resets any active filter: every item shows until the filter runs again.
        shown.clear();
        shown.addAll(all);
        notifyDataSetChanged();
    }

    public List<SkuDetail> getShown() {
        return shown;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(row);
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        SkuDetail detail = shown.get(position);
        // Holders are recycled, so old cells must be removed or columns would pile up on each
        // bind.
        holder.cells.removeAllViews();
        for (LayoutField field : (List<LayoutField>) fragment.getVisibleLayoutFields()) {
            TextView cell = new TextView(holder.cells.getContext());
            Object value = ClassInspector.getFieldValue(detail, field.getField());
            // A null field shows as "-".
            cell.setText(value == null ? "-" : String.valueOf(value));
            // Width 0 with weight widthRatio splits the row by ratio: ratios 1 and 3 give 25% and
            // 75%.
            holder.cells.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, field.getWidthRatio()));
        }
        holder.itemView.setOnClickListener(view -> pick(detail));
    }

    /** The row's SKU goes to the cart (or to the table mapping being filled) and the picker closes. */
    public void pick(SkuDetail detail) {
        // The index is looked up in the fragment's full list, not in the filtered position, so
        // filtering does not shift it. An absent SKU gives -1.
        int index = fragment.skuDetails.indexOf(detail);
        // Table-service mappings pick the SKU into the mapping; every other case adds it to the
        // cart directly.
        if (fragment.mappingInfo instanceof com.rennero.sellquick.domain.cart.mappingSelection.TableServiceMappingInfo) {
            fragment.selectSku(detail, index);
        } else {
            ProductSkuFragment.addSkuToCart(fragment.product, index, fragment.searchDetail, fragment.domainContext,
                    fragment.skuGroupMap, fragment.mappingInfo, fragment.requireActivity().getSupportFragmentManager());
        }
        // The picker closes after either path.
        fragment.dismiss();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** Keeps the rows with a visible column holding the query (ignoring case). */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // Both sides are lowercased with Locale.ROOT. A null query becomes "", which every
                // non-null value contains. Rows whose visible values are all null never match,
                // even for an empty query.
                String text = query == null ? "" : query.toString().toLowerCase(Locale.ROOT);
                List<SkuDetail> matches = new ArrayList<>();
                List<SkuDetail> snapshot;
                synchronized (all) {
                    // The copy is taken under the lock, and the loop then runs without holding it.
                    snapshot = new ArrayList<>(all);
                }
                for (SkuDetail detail : snapshot) {
                    for (LayoutField field : (List<LayoutField>) fragment.getVisibleLayoutFields()) {
                        Object value = ClassInspector.getFieldValue(detail, field.getField());
                        if (value != null && String.valueOf(value).toLowerCase(Locale.ROOT).contains(text)) {
                            matches.add(detail);
                            // Stops at the first matching column, so each row is added once.
                            break;
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence query, FilterResults results) {
                shown.clear();
                // Replaces the shown rows with the matches from performFiltering.
                shown.addAll((List<SkuDetail>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The row's LinearLayout doubles as the container of its cells.
     */
    public static final class Row extends RecyclerView.ViewHolder {
        final LinearLayout cells;

        Row(LinearLayout view) {
            super(view);
            cells = view;
        }
    }
}
