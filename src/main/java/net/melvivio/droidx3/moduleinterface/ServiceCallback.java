package net.melvivio.droidx3.moduleinterface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 모듈 안의 각 부분(정책, 다이얼로그, 리시버, 엔진)이 처리 결과를 서비스 쪽으로 넘기는 콜백
 * (ServiceCallbackImpl이 구현하고 ServiceCallbackController가 보관한다).
 */
public interface ServiceCallback {

    void onPolicyUpdatePolicyComplete(String filePath);

    void onActivityNotificationInfoOnCreate(Activity info, TextView textView, ImageView imageView, ImageButton removeButton);

    void onActivityNotificationInfoGetInfo(Context context, String info, String infoDate, TextView textView);

    void onDialogRemoveFileRemoveNextFile(boolean removeType);

    void onDialogUninstallRemoveNextAppFinished(boolean removeType, String packageName);

    String[] onBEngineHelperInitializeSetUrl();

    void onSDCardMountedReceiverOnReceive(Context context, Bundle bundle, String filePath);

    void onPackageInstallReceiverOnReceive(Context context, Bundle bundle);

    boolean onPolicySPGetPolicyExpiredPackageMachedValue(Context context, boolean bValue);

    String onPolicyLoadGetUrlPrefixValue();
}
