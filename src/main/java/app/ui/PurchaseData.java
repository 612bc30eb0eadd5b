/*
 * Holds purchase-, product- and subscription-related values as plain mutable fields, each readable
 * and writable through a public accessor or directly. No method checks or converts a value; each
 * setter assigns exactly what it is given, and each getter returns it. Only the constructor does
 * any setup, and the static decodeString helper, which transforms a string character by character,
 * does not depend on any instance state.
 */
package app.ui;

/**
 * Holds no locking and no validation, so concurrent writers see only the plain field semantics
 * Java gives.
 */
public class PurchaseData {
    /**
     * Every field is public, so callers may bypass the setters. Numeric fields start at 0 and most
     * String fields start at null until assigned.
     */
    public int versionCode;
    public int rating;
    public String nickname;
    public String language;
    public String notes;
    public int status;
    public String packageName;
    public String message;
    public String localeTag;
    public String title;
    public String imageUrl;
    public String currency;
    public String category;
    public long purchaseTime;
    public String iconUrl;
    public String developerPayload;
    public int purchaseState;
    public String price;
    public String originalPrice;
    public String priceDescription;
    public String extraData;
    public long expiryTime;
    public String region;
    public String originalJson;
    public String orderId;
    public String signature;
    public String signatureData;
    public String introPrice;
    public String purchaseToken;
    public int responseCode;
    public String subscriptionId;
    public String sku;
    public long startTime;
    public long endTime;
    public int quantity;
    public long lastUpdated;
    public long createdTime;
    public String type;
    public long lastModified;

    /**
     * Only notes and extraData start as empty strings, so getNotes and getExtraData return
     * non-null until a caller stores null through setNotes, setExtraData or the fields.
     */
    public PurchaseData() {
        this.notes = "";
        this.extraData = "";
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getOriginalJson() {
        return this.originalJson;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getCategory() {
        return this.category;
    }

    /**
     * Returns the localeTag field as stored. The tag argument is not read, so every call returns
     * the same value as getLocaleTag.
     */
    public String resolveLocale(String tag) {
        return this.localeTag;
    }

    public String getRegion() {
        return this.region;
    }

    public int getPurchaseState() {
        return this.purchaseState;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getSubscriptionId() {
        return this.subscriptionId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setSignatureData(String signatureData) {
        this.signatureData = signatureData;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public long getLastUpdated() {
        return this.lastUpdated;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDeveloperPayload() {
        return this.developerPayload;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public void setIntroPrice(String introPrice) {
        this.introPrice = introPrice;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return this.status;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the value as given; passing null replaces the empty-string default set by the
     * constructor.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getExpiryTime() {
        return this.expiryTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPriceDescription() {
        return this.priceDescription;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getIntroPrice() {
        return this.introPrice;
    }

    public long getPurchaseTime() {
        return this.purchaseTime;
    }

    /**
     * Like setNotes, this accepts null and so can undo the constructor's empty-string default.
     */
    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getType() {
        return this.type;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public String getPrice() {
        return this.price;
    }

    public String getOriginalPrice() {
        return this.originalPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSignatureData() {
        return this.signatureData;
    }

    public void setPriceDescription(String priceDescription) {
        this.priceDescription = priceDescription;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLocaleTag() {
        return this.localeTag;
    }

    public String getSku() {
        return this.sku;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getMessage() {
        return this.message;
    }

    public String getNotes() {
        return this.notes;
    }

    public int getRating() {
        return this.rating;
    }

    // Walks from the last character backwards, XOR-ing alternately with 0x4e and 0x0f.
    public static String decodeString(String encoded) {
        // The work is done on a char array, and a new String is built from it; a null input throws
        // NullPointerException here.
        char[] charArray = encoded.toCharArray();
        // The index starts one past the last character; each step decrements it before use.
        int length = encoded.length();
        while (true) {
            length--;
            // Checked before every character, so an empty input returns at once and the loop stops
            // exactly when index 0 is done.
            if (length < 0) {
                return new String(charArray);
            }
            // Characters at even distance from the end, meaning the last, the third from last and
            // so on, are XOR-ed with 'N'. For a 3-character input, indices 2 and 0 get 'N' and
            // index 1 gets 15.
            charArray[length] = (char) (charArray[length] ^ 'N');
            length--;
            // A second check is needed because the length can be odd; an odd-length input ends
            // here with index 0 having taken the 'N' mask.
            if (length < 0) {
                return new String(charArray);
            }
            // XOR is its own inverse, so passing the result through this method again gives back
            // the input. Each UTF-16 char, including each half of a surrogate pair, is masked on
            // its own.
            charArray[length] = (char) (charArray[length] ^ 15);
        }
    }
    /**
     * Delegates unchanged, so its output and its null behavior are the same as decodeString.
     */
    public static String decode(String s) { return decodeString(s); }
}
