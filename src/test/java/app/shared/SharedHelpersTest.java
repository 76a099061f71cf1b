/*
 * Robolectric tests of SharedHelpers' static parsers, query builder and converters, asserting
 * results for ordinary, unusual and null input.
 */
package app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.Set;

import billing.BillInfo;
import billquery.BillQuery;
import endpoint.RecordByIdEndpoint;
import endpoint.RecordTypeEndpoint;
import filter.FilterCondition;
import loading.LoadingMode;
import orderstatus.CancelledStatus;
import orderstatus.InProgressStatus;
import orderstatus.ReadyStatus;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void orderStatusIgnoresCaseHyphensAndSpaces() {
        // Matching ignores case, hyphens and spaces, and the results are singletons compared by
        // identity; "VOIDED" maps to the cancelled status, while an unknown status and null both
        // give null.
        assertSame(InProgressStatus.INSTANCE, SharedHelpers.parseOrderStatus("In-Progress"));
        assertSame(ReadyStatus.INSTANCE, SharedHelpers.parseOrderStatus("Ready to pickup"));
        assertSame(CancelledStatus.INSTANCE, SharedHelpers.parseOrderStatus("VOIDED"));
        assertNull(SharedHelpers.parseOrderStatus("on hold"));
        assertNull(SharedHelpers.parseOrderStatus(null));
    }

    @Test
    public void billQueryMatchesTheUuidElseTheIdAndTheTypesEndpoint() {
        // A non-empty uuid wins: the only filter is UUID == "u-5", the endpoint fetches record 5
        // of the given type, and usesRecordId is true.
        BillQuery byUuid = SharedHelpers.buildBillQuery(new BillInfo(5, "u-5", "CN-5", LoadingMode.SERVER),
                TransactionRecordType.CREDIT_NOTE);
        assertEquals(Set.of(new FilterCondition("UUID", "==", "u-5")), byUuid.filters());
        assertEquals(new RecordByIdEndpoint(TransactionRecordType.CREDIT_NOTE, 5), byUuid.endpoint());
        assertTrue(byUuid.usesRecordId());
        // An empty uuid falls back to an id filter holding the id as a Long (6L) and to the
        // type-wide endpoint, with usesRecordId false. The transaction number and loading mode
        // pass through unchanged.
        BillQuery byId = SharedHelpers.buildBillQuery(new BillInfo(6, "", "INV-6", LoadingMode.LOCAL),
                TransactionRecordType.INVOICE);
        assertEquals(Set.of(new FilterCondition("id", "==", 6L)), byId.filters());
        assertEquals(new RecordTypeEndpoint(TransactionRecordType.INVOICE), byId.endpoint());
        assertEquals("INV-6 LOCAL false", byId.transactionNo() + " " + byId.loadingMode() + " " + byId.usesRecordId());
    }

    @Test
    public void dateAndEpochMillisConvertBothWaysAndKeepNull() {
        // Round trip: 1234 ms to a Date and back gives 1234, and null maps to null in both
        // directions.
        assertEquals(Long.valueOf(1234L), SharedHelpers.toEpochMillis(SharedHelpers.toDate(1234L)));
        assertEquals(new Date(99L), SharedHelpers.toDate(99L));
        assertNull(SharedHelpers.toEpochMillis(null));
        assertNull(SharedHelpers.toDate(null));
    }

    @Test
    public void resourceTextIsTheMessageOrEmpty() {
        // With a context the text is the "Out of stock" string; with null, getResourceText gives
        // an empty string while getResourceTextOrNull gives null.
        assertEquals("Out of stock", SharedHelpers.getResourceText(RuntimeEnvironment.getApplication()));
        assertEquals("", SharedHelpers.getResourceText(null));
        assertNull(SharedHelpers.getResourceTextOrNull(null));
    }
}
