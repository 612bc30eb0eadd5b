package app.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.zenvadex.smartlogplus.config.ConfigSlot;

/*
 하드웨어 가속 확인.

 기능: Window의 하드웨어 가속 여부를 확인한다.
 1단계: Window 플래그 확인 (FLAG_HARDWARE_ACCELERATED = 0x1000000)
 2단계 폴백: PackageManager.getActivityInfo()로 FLAG_HARDWARE_ACCELERATED(0x200) 확인
             컴포넌트 정보를 찾을 수 없으면 로그 출력 후 false 반환
 */
public class WindowUtils {
    // 1단계: Window 플래그 확인
    // 2단계 폴백: PackageManager.getActivityInfo()로 FLAG_HARDWARE_ACCELERATED(0x200) 확인
    //   컴포넌트 정보를 찾을 수 없으면 로그 출력 후 false 반환
    public static boolean isHardwareAccelerated(Activity activity) {
        boolean accelerated = true;
        Window window = activity.getWindow();
        if (window == null || (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) == 0) {
            try {
                if ((activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags & ActivityInfo.FLAG_HARDWARE_ACCELERATED) == 0) {
                    accelerated = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(PurchaseData.decodeString(""), ConfigSlot.decode(""));
                return false;
            }
        }
        return accelerated;
    }


        // XOR로 스크램블된 문자열을 역변환합니다.
        // 끝 글자부터 번갈아 XOR 0x5D, XOR 0x09를 적용합니다.
    public static String xorUnscramble(String input) {
        char[] result = new char[input.length()];
        for (int i = result.length - 1; i >= 0; i--) {
            result[i] = (char) (input.charAt(i) ^ 93);
            i--;
            if (i < 0) {
                break;
            }
            result[i] = (char) (input.charAt(i) ^ 9);
        }
        return new String(result);
    }
}
