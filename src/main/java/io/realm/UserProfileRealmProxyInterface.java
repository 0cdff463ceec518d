// Realm's generated accessor interface for UserProfile, written out here because Realm's annotation processor does not run.
package io.realm;


/**
 * Accessor pairs for UserProfile's fields. They overlap with UserLocation's but add status and
 * lack token, address, thumbnailBytes and phone.
 */
public interface UserProfileRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public byte[] realmGet$photoBytes();
    public void realmSet$photoBytes(byte[] value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    /**
     * status is a primitive int, so it is never null and reads 0 until set.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public java.util.Date realmGet$expiryDate();
    public void realmSet$expiryDate(java.util.Date value);
}
