// Realm's generated accessor interface for UserLocation, written out here because Realm's annotation processor does not run.
package io.realm;


/**
 * One realmGet$ and realmSet$ pair for each persisted field of UserLocation, each named after its
 * field and using that field's own type.
 */
public interface UserLocationRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    /**
     * photoBytes and thumbnailBytes are raw byte arrays, while photoUrl and address are strings.
     */
    public byte[] realmGet$photoBytes();
    public void realmSet$photoBytes(byte[] value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    /**
     * latitude and longitude are primitive doubles, so they cannot be null and read 0.0 until set.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public java.util.Date realmGet$expiryDate();
    public void realmSet$expiryDate(java.util.Date value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public byte[] realmGet$thumbnailBytes();
    public void realmSet$thumbnailBytes(byte[] value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
}
