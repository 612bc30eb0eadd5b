package app.ui;

/** The call a customer update (ServerRequestManager.requestContactUpload) reports, sent as Gson JSON. */
public class CustomerUpdateInfo {
    private String userTel;
    private String callDate;
    private String originNumber;
    private String metaJson;

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public void setOriginNumber(String originNumber) {
        this.originNumber = originNumber;
    }

    public void setMetaJson(String metaJson) {
        this.metaJson = metaJson;
    }
}
