/*
 * Holds a user profile for Realm storage: id, name, photo bytes and URL, an integer status,
 * coordinates and an expiry date. Its public methods route through realmGet$ and realmSet$, so a
 * managed proxy can redirect them to the database while a plain instance uses its own fields.
 * isValid reads the id and expiry date through those same accessors.
 */
package com.prilelix.sniffy.model;

import io.realm.RealmModel;
import io.realm.UserProfileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Calendar;
import java.util.Date;

public class UserProfile implements UserProfileRealmProxyInterface ,RealmModel {

    private String userId;
    private String userName;
    private byte[] photoBytes;
    private String photoUrl;
    /**
     * Defaults to 0 until setStatus is called; nothing here interprets its values.
     */
    private int status;
    private double latitude;
    private double longitude;
    /**
     * Set through setExpiryDate but read only by isValid, via realmGet$expiryDate.
     */
    private Date expiryDate;

    public UserProfile(){
        // Only a managed proxy passes this check. For such an object, Realm's object context is
        // injected before any accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getUserId() {
        return realmGet$userId();
    }
    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setExpiryDate(Date expiryDate) {
        realmSet$expiryDate(expiryDate);
    }

    /**
     * For a plain instance the caller receives the stored array, not a copy.
     */
    public byte[] getPhotoBytes() {
        return realmGet$photoBytes();
    }
    public void setPhotoBytes(byte[] photoBytes) {
        realmSet$photoBytes(photoBytes);
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public String getUserName() {
        return realmGet$userName();
    }
    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }
    public void setPhotoUrl(String photoUrl) {
        realmSet$photoUrl(photoUrl);
    }

    // true while an id is stored and its expiry date lies in the future
    public boolean isValid(){
        // Compares milliseconds: an expiry 1 ms in the future gives 1 > 0 and true, while a past
        // expiry gives a negative difference and false. A null id or date short-circuits to false
        // before getTime is called.
        return realmGet$userId() != null && realmGet$expiryDate() != null && realmGet$expiryDate().getTime() - Calendar.getInstance().getTime().getTime() > 0;
    }

    @Override
    public byte[] realmGet$photoBytes() {
        return photoBytes;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public Date realmGet$expiryDate() {
        return expiryDate;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    @Override
    public void realmSet$expiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public void realmSet$photoBytes(byte[] photoBytes) {
        this.photoBytes = photoBytes;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
