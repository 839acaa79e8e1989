/*
 * Reports the device's battery charge state and level to Unity code through static calls. Each
 * call reads the latest sticky battery-changed broadcast through the current Unity activity's
 * application context. No receiver stays registered, so every call returns fresh data.
 */
package battery.kdms.rd1.sega.com.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.unity3d.player.UnityPlayer;

public class TelephoneStatus {

    /**
     * バッテリーのステータスを取得
     *
     * @return  [Unknown]
     * 　　　　　プラグ無しorデータ無し=-1
     *
     *          [ChargeState]
     * 　　　　　放電=0
     * 　　　　　充電=1
     * 　　　　　満充電=2
     */
    //BatteryState()で取得する
    public static int BatteryState()
    {

        // Needs a current Unity activity, because a null one makes the next line throw.
        Activity activity = UnityPlayer.currentActivity;
        Context context = activity.getApplicationContext();

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver, this only returns the last sticky broadcast and registers nothing.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        // Stays -1 for unknown or unlisted statuses, because the default case leaves it unchanged.
        int nowState =-1;

        switch(status) {

            case BatteryManager.BATTERY_STATUS_CHARGING: //ケーブル接続で充電中
                nowState = 1;

                break;

            case BatteryManager.BATTERY_STATUS_DISCHARGING: //放電中
                nowState = 0;

                break;

            case BatteryManager.BATTERY_STATUS_FULL: //満充電
                nowState = 2;

                break;

            // Plugged in but not charging is reported as 0, the same as discharging.
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING: //ケーブルは接続されているが充電されていない
                nowState = 0;

                break;

            case BatteryManager.BATTERY_STATUS_UNKNOWN: //充電状態がわからない
                nowState = -1;

                break;

            default:
                break;
        }

         return nowState;

    }

    //BatteryLevel()で取得する
    public static int BatteryLevel(){

        Activity activity =UnityPlayer.currentActivity;
        Context context = activity.getApplicationContext();

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        // Returns the raw level, or -1 if it is absent. It is not divided by EXTRA_SCALE, so it is
        // a percentage only when the scale is 100.
        return batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

}
