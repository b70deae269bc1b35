// Stands in for what a device reports of itself (battery, signal) and what its cloud hands it (verification codes): the device SDK stand-in's (stubs/native/renvera.c) per-device state.
package RENVERA;

/**
 * What each device keeps, in the device SDK stand-in: per serial and name (a config request's name such as
 * "GetPowerState", "GetDeviceBaseInfo", or "EncryptionCode"), the members given so far over its defaults.
 * Tests give a device its state through {@link #set}; the cloud stand-in hands it the codes it issued and reads
 * the battery the device reports.
 */
public final class DeviceState {

    static {
        // the stand-in library is loaded by MNJni, in this class loader
        MNJni.GetVersion();
    }

    private DeviceState() {
    }

    /** Lays json's members over what the device keeps under name. */
    public static native void set(String sn, String name, String json);

    /** What the device keeps under name ("{}" when nothing). */
    public static native String get(String sn, String name);
}
