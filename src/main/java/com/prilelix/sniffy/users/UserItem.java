/*
 * Read-only row model whose values come only from the constructor; two getter pairs return the
 * same fields under different names.
 */
package com.prilelix.sniffy.users;

/**
 * One row of the user list: a joined session's id, its sharer's name and photo. The session id is
 * also the room id the row sends when tapped.
 */
public class UserItem {
    private String userId;
    private String userName;
    private byte[] photoBytes;

    public UserItem(String userId, String userName, byte[] photoBytes) {
        this.userId = userId;
        this.userName = userName;
        this.photoBytes = photoBytes;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoomId() {
        return userId;
    }

    public String getName() {
        return userName;
    }

    /**
     * Returns the stored photo bytes rather than a URL. It is the same array object, so a caller's
     * changes show in this item.
     */
    public byte[] getImageUrl() {
        return photoBytes;
    }
}
