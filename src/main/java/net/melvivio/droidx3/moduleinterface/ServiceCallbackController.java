/*
 * Keeps one process-wide ServiceCallback that the receivers read to pass their broadcast results
 * on, and supplies a character-wise XOR decoder for strings. The setter replaces any earlier
 * callback, and the getter returns null until one is set.
 */
package net.melvivio.droidx3.moduleinterface;

/**
 * 전달받은 Broadcast 처리 결과를 모듈 용으로 넘겨주기 위한 클래스
 */
public class ServiceCallbackController {
    /**
     * Service callback
     */
    private static ServiceCallback mServiceCallback;

    public static ServiceCallback getServiceCallback(){
        return mServiceCallback;
    }
    public static void setServiceCallback(ServiceCallback callback){
        mServiceCallback = callback;
    }

    /**
     * String decode
     */
    public static String decodeString(String parameter) {
        char[] parameterChar = new char[parameter.length()];
        // Walks backward from the last character, XORing it with 0x13 and the one before it with
        // 0x27, and repeats; for length three, indexes 2 and 0 use 0x13 and index 1 uses 0x27.
        for(int i=parameter.length()-1;i>=0;){
            parameterChar[i] = (char)(parameter.charAt(i--) ^ 0x13);
            if(i<0) break;
            parameterChar[i] = (char)(parameter.charAt(i--) ^ 0x27);
        }

        return new String(parameterChar);
    }
}
