package com.app.recover.database;

/**
 * Row of the Messages table: one received message of a chat (userId is the chat's uid).
 */
public final class Messages {
    public Integer userId;
    public String message;
    public Long timestamp;
    public String dateOnly;
    public String timeOnly;
    public String AppType;
    /**
     * Bound as 1 or 0 by MessagesInsertAdapter, or as NULL when null.
     */
    public Boolean deletedMedia;
    public Boolean selectedMedia;
    /**
     * Not part of the insert. SQLite assigns it, and a new object holds 0.
     */
    public int id;

    public Messages(Integer userId, String message, Long timestamp, String dateOnly, String timeOnly, String AppType, Boolean deletedMedia, Boolean selectedMedia) {
        this.userId = userId;
        this.message = message;
        this.timestamp = timestamp;
        this.dateOnly = dateOnly;
        this.timeOnly = timeOnly;
        this.AppType = AppType;
        this.deletedMedia = deletedMedia;
        this.selectedMedia = selectedMedia;
    }
}
