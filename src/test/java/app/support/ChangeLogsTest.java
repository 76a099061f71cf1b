/*
 * Checks that ChangeLogs holds exactly three entries keyed by name, and that one entry's heading
 * and icon ids resolve to real resources.
 */
package app.support;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.rennero.sellquick.R;
import com.rennero.sellquick.commondomain.models.ChangeLogDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ChangeLogsTest {
    @Test
    public void holdsTheThreeWhatsNewEntriesWithTheirTexts() {
        Context context = RuntimeEnvironment.getApplication();
        ChangeLogs logs = new ChangeLogs();

        assertEquals(Set.of("InvoiceAndOrderTransactionsIntroduction", "LoadSoIntroduction", "OrderIntroduction"),
                logs.changeLogs.keySet());
        ChangeLogDetail loadSo = logs.changeLogs.get("LoadSoIntroduction");
        assertEquals("Load sales orders", context.getString(loadSo.getHeading()));
        assertEquals(R.drawable.ic_baseline_warning_24, loadSo.getIcon());
        // Context.getDrawable throws when the id does not resolve, so this line alone fails the
        // test for a bad icon.
        context.getDrawable(loadSo.getIcon());
    }
}
