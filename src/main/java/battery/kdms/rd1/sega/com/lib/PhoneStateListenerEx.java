/*
 * Passes GSM signal strength changes from Android's telephony service to an IPhoneStateListenerEx
 * as dBm values. The constructor registers the new object with the TelephonyManager of
 * UnityPlayer.currentActivity straight away, so that field must be set before construction. After
 * that, each signal callback converts the reading and passes it on.
 */
package battery.kdms.rd1.sega.com.lib;

import android.app.Activity;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

public class PhoneStateListenerEx extends PhoneStateListener {

    private IPhoneStateListenerEx listener;

    //new PhoneStateListenerEx(listener)で電波強度の監視を開始する
    public PhoneStateListenerEx(IPhoneStateListenerEx listener)
    {
        this.listener = listener;

        Activity activity = UnityPlayer.currentActivity;
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        telephonyManager.listen(this, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength)
    {
        // GSM reports ASU; dBm = 2 * ASU - 113.
        int rssi = 2 * signalStrength.getGsmSignalStrength() - 113;

        // An ASU of 14 becomes 2 * 14 - 113 = -85 dBm before it reaches the listener.
        listener.onSignalChange(rssi);
    }
}
