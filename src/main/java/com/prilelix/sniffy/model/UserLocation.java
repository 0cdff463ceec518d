/*
 * Stores one user's location record for Realm: identity, name, photo data and URL, coordinates, a
 * token with its expiry date, an address and a phone number. Every public accessor goes through a
 * realmGet$ or realmSet$ method instead of the field. When Realm supplies a managed proxy subclass
 * that overrides those methods, the same calls read and write the database; a plain instance just
 * uses the fields below. isTokenValid and getLatLng are derived views built on those same
 * accessors.
 */
package com.prilelix.sniffy.model;

import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmModel;
import io.realm.UserLocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Calendar;
import java.util.Date;

public class UserLocation implements UserLocationRealmProxyInterface ,RealmModel{

    private String userId;
    private String userName;
    private byte[] photoBytes;
    private String photoUrl;
    private double latitude;
    private double longitude;
    private Date expiryDate;
    private String token;
    private String address;
    /**
     * thumbnailBytes, and the read side of phone, are reached only through the realmGet$ and
     * realmSet$ methods below.
     */
    private byte[] thumbnailBytes;
    private String phone;

    public UserLocation(){
        // A managed proxy needs its object context wired in at construction. For a plain instance
        // the check fails and nothing happens.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public String getUserId() {
        return realmGet$userId();
    }
    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * For a plain instance this returns the stored Date object itself; isTokenValid reads it the
     * same way.
     */
    public Date getExpiryDate() {
        return realmGet$expiryDate();
    }
    public void setExpiryDate(Date expiryDate) {
        realmSet$expiryDate(expiryDate);
    }

    /**
     * For a plain instance this hands back the stored array itself, so writing into it changes
     * this record.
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

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getToken() {
        return realmGet$token();
    }
    public void setToken(String token) {
        realmSet$token(token);
    }

    public void setAddress(String address){
        realmSet$address(address);
    }
    public String getAddress() {
        return realmGet$address();
    }

    // true while a token is stored and its expiry date lies in the future
    public boolean isTokenValid(){
        // Worked case: an expiry 5000 ms after the current time gives 5000 > 0, so the result is
        // true. An expiry equal to now gives 0 and counts as expired. Either null check failing
        // returns false before the subtraction, so getTime is never called on null.
        return realmGet$token() != null && realmGet$expiryDate() != null && realmGet$expiryDate().getTime() - Calendar.getInstance().getTime().getTime() > 0;
    }


    public LatLng getLatLng() {
        // Builds a new LatLng from the current coordinates on each call. Later setLatitude or
        // setLongitude calls therefore do not alter an earlier result.
        return new LatLng(realmGet$latitude(), realmGet$longitude());
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public Date realmGet$expiryDate() {
        return expiryDate;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$photoBytes(byte[] photoBytes) {
        this.photoBytes = photoBytes;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public void realmSet$thumbnailBytes(byte[] thumbnailBytes) {
        this.thumbnailBytes = thumbnailBytes;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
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
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public byte[] realmGet$thumbnailBytes() {
        return thumbnailBytes;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public byte[] realmGet$photoBytes() {
        return photoBytes;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }
}
