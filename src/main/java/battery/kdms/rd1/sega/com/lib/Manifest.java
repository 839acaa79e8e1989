/*
 * Holds one constant naming the app's custom C2D message permission string.
 */
package battery.kdms.rd1.sega.com.lib;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sega.coj_pocket.permission.C2D_MESSAGE";
    }
}
