/*
 * Callback interface whose single method receives a changed signal value as an int.
 */
package battery.kdms.rd1.sega.com.lib;

public interface IPhoneStateListenerEx {
    public void onSignalChange(int rssi);
}
