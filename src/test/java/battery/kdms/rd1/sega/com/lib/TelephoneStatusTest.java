/*
 * Drives TelephoneStatus through sticky ACTION_BATTERY_CHANGED broadcasts and checks how it maps
 * status and level extras to ints, including the -1 results when nothing usable is reported.
 */
package battery.kdms.rd1.sega.com.lib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelephoneStatusTest {

    @Before
    public void setUp() {
        // Gives each test a fresh activity, so sticky broadcasts from one test do not carry into
        // the next.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * With a null extra the intent carries no extras, and as the newest sticky broadcast it
     * replaces the earlier one.
     */
    private static void sendBattery(String extra, int value) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        UnityPlayer.currentActivity.getApplicationContext().sendStickyBroadcast(intent);
    }

    /**
     * The broadcast is sent before reading, so BatteryState sees this status and not the previous
     * one.
     */
    private static int stateFor(int status) {
        sendBattery(BatteryManager.EXTRA_STATUS, status);
        return TelephoneStatus.BatteryState();
    }

    @Test
    public void batteryStateMapsEachStatus() {
        assertEquals(1, stateFor(BatteryManager.BATTERY_STATUS_CHARGING));
        assertEquals(0, stateFor(BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertEquals(2, stateFor(BatteryManager.BATTERY_STATUS_FULL));
        assertEquals(0, stateFor(BatteryManager.BATTERY_STATUS_NOT_CHARGING));
        assertEquals(-1, stateFor(BatteryManager.BATTERY_STATUS_UNKNOWN));
        sendBattery(null, 0);
        assertEquals(-1, TelephoneStatus.BatteryState());
    }

    @Test
    public void batteryLevelIsTheReportedLevelOrMinusOne() {
        // The raw level is returned as is, with no scaling against a scale extra.
        sendBattery(BatteryManager.EXTRA_LEVEL, 57);
        assertEquals(57, TelephoneStatus.BatteryLevel());
        sendBattery(null, 0);
        assertEquals(-1, TelephoneStatus.BatteryLevel());
    }
}
