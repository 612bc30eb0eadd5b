package net.melvivio.droidx3.manager;

import java.util.Map;

/**
 * @brief DroidX 서비스가 초기화, 업데이트, 루팅 체크, 악성코드 검사 결과를 앱에 알리는 콜백.
 */
public interface DroidXCallbackListenerV2 {

    /** 초기화 결과 (0: 성공, 그 외: 오류 코드 또는 권한 비트) */
    void callbackInit(int status);

    /** 엔진/정책 업데이트 결과 */
    void callbackUpdate(int status);

    /** 루팅 여부 */
    void callbackRoot(boolean isRooting);

    /** 루팅 체크 결과 (0: 정상) */
    void callbackRoot(int status);

    /** 검사 결과 목록 (검사 유형, 결과 코드, 경로별 결과) */
    void callbackMalwareResult(int totalCount, int infectedCount, Map resultMap);

    /** 검사 결과 (탐지 수 또는 오류 코드) */
    void callbackMalware(int status);

    /** 실시간(설치, 마운트) 검사 결과 */
    void callbackRealTimeMalware(int status);

    /** 상세 검사 결과 */
    void callbackDetailMalware(int status);

    /** 검사 진행률 */
    void updateProgress(int fileCount, String packageName);

    /** 엔진 업데이트 크기 */
    void measureUpdateEngine(String version);

    /** 엔진과 패턴 버전 */
    void callbackEngineVersion(String[] engineVersion, String[] dbVersion);
}
