/*
 * Holds one history item on top of PurchaseData's category. The item has a time stamp, label, type
 * code and duration for display, plus the stored call-record fields and the extra fields sent on
 * upload. Values go in and out only through plain setters and getters with no checks, so nulls and
 * any numbers are kept exactly as given. The file-size accessors and setCategory(int) reuse
 * existing storage rather than adding fields of their own.
 */
package app.ui;

/** History item with a time stamp, label, type code and duration. */
public class RecordEntry extends PurchaseData {

    /** Time stamp. */
    private long stamp;
    /** Display label. */
    private String label;
    /** Type code. */
    private int mode;
    /** Duration value. */
    private long  duration;

    /**
     * Sets the display label.
     *
     * @param label Display label
     */
    public void setLabel(final String label) {
        // Stored as given; null is accepted and getLabel returns it unchanged.
        this.label = label;
    }

    /**
     * Sets the type code.
     *
     * @param mode Type code
     */
    public void setMode(final int mode) {
        this.mode = mode;
    }

    /**
     * Sets the time stamp.
     *
     * @param stamp Time stamp
     */
    public void setStamp(final long stamp) {
        this.stamp = stamp;
    }

    /**
     * Gets the time stamp.
     *
     * @return Time stamp
     */
    public long getStamp() {
        // Returned unchanged; the unit is whatever the caller passed to setStamp.
        return this.stamp;
    }

    /**
     * Gets the display label.
     *
     * @return Display label
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * Gets the type code.
     *
     * @return Type code
     */
    public int getMode() {
        // Also returned by getFileSize, because the file size and the type code share this one
        // field.
        return this.mode;
    }

    /**
     * Gets the duration value.
     *
     * @return Duration value
     */
    public long getDuration() {
        // Returns duration, which is separate from durationMillis; setDurationMillis does not
        // change this value.
        return duration;
    }

    /**
     * Sets the duration value.
     *
     * @param duration Duration value
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    // ---- the stored record (see CallRecordLoader / DatabaseHelper)

    private long id;
    /**
     * From name to updateTime, these fields belong to the stored call record. Only id, date,
     * phoneNumber, callType and filePath can be read back through getters in this class; the rest
     * have setters only.
     */
    private String name;
    /**
     * Date kept as text; dateTime below holds a separate long value, and getCallDateTime returns
     * only this text.
     */
    private String date;
    private long dateTime;
    private String phoneNumber;
    private String memo;
    private int callType;
    private String filePath;
    private String fileName;
    private long photoId;
    private long contactId;
    private int flag;
    private int recordType;
    private String description;
    /**
     * Independent of the duration field above; no code here copies one into the other.
     */
    private long durationMillis;
    private String rCallId;
    private String rUserId;
    private String rUserName;
    private String rGroupId;
    private String rGroupName;
    private String tag1;
    private String tag2;
    private String tag3;
    private String tag4;
    private String tag5;
    private String tag6;
    private String tag7;
    private String tag8;
    private String tag9;
    private String tag10;
    private long serverTime;
    private long updateTime;

    // ---- what the upload sends beyond the stored record

    private String callKey;
    /**
     * From ownNumber to counselDate, these fields are sent with the upload. Only publicKey and
     * encryptedKey have setters in this class, so the other getters return the Java default of
     * null or 0 as far as this class assigns them.
     */
    private String ownNumber;
    private String publicKey;
    private String encryptedKey;
    private String deviceUuid;
    private String sourceKey;
    private String sourcePackage;
    private int recordMode;
    private int sampleRate;
    private int retryCount;
    private int startOffset;
    private String customerName;
    private String customerPhone;
    private String customerCompany;
    private String customerDept;
    private String customerId;
    private String customerGrade;
    private String customerAddress;
    private String customerEmail;
    private String customerMemo;
    private String counselType;
    private String counselResult;
    private String counselMemo;
    private String counselDate;

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Reads the same id that setId writes.
     */
    public long getLocalId() {
        return id;
    }

    /**
     * Returns the date text from setDate, not the long dateTime value.
     */
    public String getCallDateTime() {
        return date;
    }

    /**
     * Returns the number stored by setPhoneNumber.
     */
    public String getOtherNumber() {
        return phoneNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public void setRCallId(String rCallId) {
        this.rCallId = rCallId;
    }

    public void setRUserId(String rUserId) {
        this.rUserId = rUserId;
    }

    public void setRUserName(String rUserName) {
        this.rUserName = rUserName;
    }

    public void setRGroupId(String rGroupId) {
        this.rGroupId = rGroupId;
    }

    public void setRGroupName(String rGroupName) {
        this.rGroupName = rGroupName;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public void setTag4(String tag4) {
        this.tag4 = tag4;
    }

    public void setTag5(String tag5) {
        this.tag5 = tag5;
    }

    public void setTag6(String tag6) {
        this.tag6 = tag6;
    }

    public void setTag7(String tag7) {
        this.tag7 = tag7;
    }

    public void setTag8(String tag8) {
        this.tag8 = tag8;
    }

    public void setTag9(String tag9) {
        this.tag9 = tag9;
    }

    public void setTag10(String tag10) {
        this.tag10 = tag10;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getEncryptedKey() {
        return encryptedKey;
    }

    public void setEncryptedKey(String encryptedKey) {
        this.encryptedKey = encryptedKey;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getSourcePackage() {
        return sourcePackage;
    }

    public int getRecordMode() {
        return recordMode;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCustomerCompany() {
        return customerCompany;
    }

    public String getCustomerDept() {
        return customerDept;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerGrade() {
        return customerGrade;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerMemo() {
        return customerMemo;
    }

    public String getCounselType() {
        return counselType;
    }

    public String getCounselResult() {
        return counselResult;
    }

    public String getCounselMemo() {
        return counselMemo;
    }

    public String getCounselDate() {
        return counselDate;
    }

    /** Category code (kept in PurchaseData's category). */
    public void setCategory(int category) {
        // String.valueOf makes the call resolve to the String overload; for example, 3 is stored
        // as "3". Passing the int directly would call this method again and recurse without end.
        setCategory(String.valueOf(category));
    }

    /** The record's id in the records database, as the upload reports it. */
    /** The call's date text, as the upload reports it. */
    /** The other party's number, as the upload reports it. */
    public String getCallKey() {
        // No code in this class assigns callKey, so reading it returns the field as it stands.
        return callKey;
    }

    /** The file size, which the record keeps as its mode. */
    public int getFileSize() {
        // Reads the same field as getMode, so a later setMode changes the reported size.
        return getMode();
    }

    public void setFileSize(int fileSize) {
        // Writes the mode field, replacing any type code set by setMode. For example, setMode(2)
        // followed by setFileSize(512) leaves getMode() at 512.
        setMode(fileSize);
    }
}
