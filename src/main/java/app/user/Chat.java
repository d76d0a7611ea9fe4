package app.user;

/**
 * Row of the User table: one chat per name and messenger type, with its last message.
 */
public final class Chat {
    public String userName;
    public String message;
    public String msgDate;
    public String msgTime;
    /**
     * Boxed, so it can be null, and unboxing a null value throws.
     */
    public Long timeStamp;
    public boolean isDeleted;
    public String whatsAppType;
    public String userDp;
    public boolean isSelected;
    /**
     * Not set by the constructor. It stays 0 until setUid, and Messages.userId refers to this
     * value.
     */
    public int uid;

    public Chat(String userName, String message, String msgDate, String msgTime, Long timeStamp, boolean isDeleted, String whatsAppType, String userDp, boolean isSelected) {
        this.userName = userName;
        this.message = message;
        this.msgDate = msgDate;
        this.msgTime = msgTime;
        this.timeStamp = timeStamp;
        this.isDeleted = isDeleted;
        this.whatsAppType = whatsAppType;
        this.userDp = userDp;
        this.isSelected = isSelected;
    }

    public String getUserName() {
        return userName;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public String getWhatsAppType() {
        return whatsAppType;
    }

    public String getUserDp() {
        return userDp;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
