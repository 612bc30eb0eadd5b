/*
 * Handles a tap on a contact record row. It closes the contact dialog and reads the contact value
 * shown for the selected contact. It then saves a flag and four tags taken from the record and the
 * memo, and opens the cleaned-up number through UrlLauncher.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UI02ContactActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.library.RecordDataManager;
import com.zenvadex.smartlogplus.models.KBCapitalContactData;

/**
 * レコード行がタップされたときに呼ばれるリスナ
 */
public class ContactRecordClickListener implements View.OnClickListener {
    public final UI02ContactActivity activity;
    public final ContactDialog dialog;
    public final KBCapitalContactData contactData;

    /**
     * コンストラクタ
     */
    public ContactRecordClickListener(UI02ContactActivity a, ContactDialog dialog, KBCapitalContactData t) {
        activity = a;
        this.dialog = dialog;
        contactData = t;
    }

    /**
     * ビューがタップされたときの処理
     */
    @Override
    public void onClick(View v) {
        // 連絡先ダイアログを消す
        try {
            // A failure to dismiss is only logged, so the rest of the tap handling still runs.
            dialog.dismiss();
        } catch (Exception e) {
            activity.logger.debug(ViewFactory.xorString("") + e.getMessage());
        }
        // ポップアップされていた連絡先の値(番号)
        String phoneNumber = dialog.getContactValue(activity.selectedContact);
        // The flag and tags are saved before the launch, so they are stored even if opening the
        // number fails.
        ConfigManager.saveNightFlag(activity.context, true);
        // 発信メモ用の管理情報
        RecordDataManager.setTag1(activity.context, contactData.getCUSTNO());//顧客番号
        RecordDataManager.setTag2(activity.context, contactData.getCONTNO());
        RecordDataManager.setTag3(activity.context, contactData.getEXEORD());
        RecordDataManager.setTag4(activity.context, dialog.getMemo());//メモの内容
        // 電話発信を実行する
        try {
            // Trims the number and strips every match of the decoded pattern; a null value or a
            // launch error throws into the catch and is logged as an error rather than ending the
            // handler.
            phoneNumber = phoneNumber.trim().replaceAll(XorStringDecoder3.decode(""), "");
            UrlLauncher.openUrl(activity.context, phoneNumber);
        } catch (Exception e) {
            activity.logger.error(ViewFactory.xorString("") + e.getMessage());
        }
    }
}
