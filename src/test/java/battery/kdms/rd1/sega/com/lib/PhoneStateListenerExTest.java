/*
 * Checks that a GSM signal report pushed through Robolectric's TelephonyManager shadow reaches the
 * listener exactly once, already in dBm.
 */
package battery.kdms.rd1.sega.com.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.SignalStrengthBuilder;

@RunWith(RobolectricTestRunner.class)
public class PhoneStateListenerExTest {

    @Test
    public void gsmReportReachesListenerInDbm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must come before the constructor, which reads this field to find the TelephonyManager to
        // register with.
        UnityPlayer.currentActivity = activity;
        List<Integer> received = new ArrayList<>();
        // The list's add method serves as the listener, so each onSignalChange value is appended
        // in arrival order.
        new PhoneStateListenerEx(received::add);

        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephonyManager).setSignalStrength(SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(List.of(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-85).build()))
                .build());

        // The -85 dBm set on the builder is expected back unchanged after the ASU round trip: ASU
        // 14, then 2 * 14 - 113.
        assertEquals(List.of(-85), received);
    }
}
