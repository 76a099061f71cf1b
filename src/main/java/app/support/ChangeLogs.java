/*
 * Holds a map from string keys to ChangeLogDetail entries, each giving a heading string, a
 * description string and an icon drawable by resource id. The no-argument constructor first gets
 * the app's AppContext and calls domainContext, discarding its result, then fills the map with
 * three fixed entries. The int constructor does neither and leaves changeLogs null.
 */
package app.support;

import androidx.lifecycle.k0_2;

import com.rennero.sellquick.MainApplication;
import com.rennero.sellquick.R;
import com.rennero.sellquick.commonclient.AppContext;
import com.rennero.sellquick.commondomain.models.ChangeLogDetail;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ChangeLogs {
    /**
     * Public and reassignable; callers look entries up by key string.
     */
    public HashMap<String, ChangeLogDetail> changeLogs;

    public ChangeLogs() {
        MainApplication.Companion.getClass();
        AppContext appContext = AppContext.instance(k0_2.j());
        appContext.domainContext();

        Pair[] pairs = new Pair[3];
        ChangeLogDetail invoiceAndOrderDetail = new ChangeLogDetail();
        invoiceAndOrderDetail.setHeading(R.string.invoice_and_order_changelog_title);
        invoiceAndOrderDetail.setDescription(R.string.invoice_and_order_changelog_description);
        invoiceAndOrderDetail.setIcon(R.drawable.ic_baseline_filter_list_24);
        pairs[0] = new Pair<>("InvoiceAndOrderTransactionsIntroduction", invoiceAndOrderDetail);
        ChangeLogDetail loadSoDetail = new ChangeLogDetail();
        loadSoDetail.setHeading(R.string.load_so_notification_title);
        loadSoDetail.setDescription(R.string.sales_order_load_so_notification);
        loadSoDetail.setIcon(R.drawable.ic_baseline_warning_24);
        pairs[1] = new Pair<>("LoadSoIntroduction", loadSoDetail);
        ChangeLogDetail orderDetail = new ChangeLogDetail();
        orderDetail.setHeading(R.string.common_order);
        orderDetail.setDescription(R.string.order_introduction_description);
        orderDetail.setIcon(R.drawable.ic_baseline_playlist_add_24);
        pairs[2] = new Pair<>("OrderIntroduction", orderDetail);
        // The three keys are distinct, so all three pairs end up in the map.
        changeLogs = MapsKt.hashMapOf(pairs);
    }

    /**
     * The argument is ignored.
     */
    public ChangeLogs(int unused) {}
}
