/*
 * Plays Unity's part from the command line. It builds an activity, publishes it in
 * UnityPlayer.currentActivity, posts a sticky battery broadcast from the status and level
 * properties and prints both TelephoneStatus readings. It then registers a PhoneStateListenerEx
 * that prints what it receives, and pushes a GSM report if rssi is given.
 */
package battery.kdms.rd1.sega.com.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.SignalStrengthBuilder;

/**
 * Does Unity's part, with Robolectric as the device:
 * mvn -q test -Dtest=UnityHostExample -Dstatus=2 -Dlevel=57 -Drssi=-85
 * status is one of BatteryManager's BATTERY_STATUS_* numbers; a property left out is left out of
 * what the device reports. The plain test run does not run this class.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        // The system's sticky battery broadcast.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // With -Dstatus=2 (BATTERY_STATUS_CHARGING), BatteryState prints 1. Leaving status out
        // makes it print -1.
        if (System.getProperty("status") != null) {
            // A value that is not a number throws NumberFormatException and fails the run.
            battery.putExtra(BatteryManager.EXTRA_STATUS, Integer.parseInt(System.getProperty("status")));
        }
        if (System.getProperty("level") != null) {
            battery.putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(System.getProperty("level")));
        }
        // Sticky, so the TelephoneStatus reads below can still obtain it after it has been sent.
        activity.getApplicationContext().sendStickyBroadcast(battery);

        System.out.println("BatteryState: " + TelephoneStatus.BatteryState());
        System.out.println("BatteryLevel: " + TelephoneStatus.BatteryLevel());

        // Registered before the report is pushed, so the report is printed. Without -Drssi, no
        // rssi line appears.
        new PhoneStateListenerEx(rssi -> System.out.println("rssi received: " + rssi));

        // The device's signal strength report.
        if (System.getProperty("rssi") != null) {
            // With -Drssi=-85, this prints "rssi received: -85".
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(telephonyManager).setSignalStrength(SignalStrengthBuilder.newBuilder()
                    .setCellSignalStrengths(List.of(CellSignalStrengthGsmBuilder.newBuilder()
                            .setRssi(Integer.parseInt(System.getProperty("rssi"))).build()))
                    .build());
        }
    }
}
