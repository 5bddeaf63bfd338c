/*
 * Exercises FrequencyDao against the real SQLite database. Between steps it closes the database
 * and clears DatabaseManager's singleton, so each load reads what was written to the file rather
 * than the state of an open connection.
 */
package app.frequency;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.config.InitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import config.AdConfig;
import db.DatabaseManager;
import model.AdEntry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrequencyDaoTest {

    /** Closes the database and drops the manager, as a new process would start without one. */
    private static void restartDatabase() throws Exception {
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((DatabaseManager) instance.get(null)).close();
        // With the static field cleared, the next getInstance builds a new helper that reopens the
        // database file.
        instance.set(null, null);
    }

    /** unique_id:fre_count/fre_days:total_count@fre_date of each stored record. */
    private static List<String> loadAll() {
        List<String> records = new ArrayList<>();
        FrequencyDao.getInstance().loadAll(list -> {
            for (Object item : list) {
                AdEntry entry = (AdEntry) item;
                records.add(entry.getUniqueId() + ":" + entry.getFreCount() + "/" + entry.getFreDays() + ":" + entry.getTotalCount() + "@" + entry.getFreDate());
            }
        });
        // Idling the main looper lets a result posted there arrive before records is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return records;
    }

    @Test
    public void recordsAreInsertedUpdatedLoadedAndDeletedAcrossRestarts() throws Exception {
        QiMingADXSDK.getInstance().init(RuntimeEnvironment.getApplication(), new InitConfig.Builder().appId("demo-app").build(), null);
        shadowOf(Looper.getMainLooper()).idle();
        FrequencyDao dao = FrequencyDao.getInstance();
        dao.insert(new AdEntry("ad-1", 3, 1, 0, 1000L));
        dao.insert(new AdEntry("ad-2", 5, 7, 2, 2000L));
        // Changes ad-1's total_count from 0 to 1, which the first load shows as ad-1:3/1:1@1000.
        dao.updateRecord(new AdEntry("ad-1", 3, 1, 1, 1000L));
        restartDatabase();
        assertEquals(List.of("ad-1:3/1:1@1000", "ad-2:5/7:2@2000"), loadAll());

        // Expected to set ad-2's limits to 10 in 30 and reset its count to 0. The new fre_date is
        // not compared; only the part up to @ is checked.
        dao.updateFrequency(new AdConfig("ad-2", 10, 30));
        dao.delete("ad-1");
        restartDatabase();
        List<String> records = loadAll();
        assertEquals(1, records.size());
        assertEquals("ad-2:10/30:0@", records.get(0).substring(0, records.get(0).indexOf('@') + 1));
    }
}
