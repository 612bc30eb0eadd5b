package net.melvivio.droidx3.engine;

import java.util.List;

/**
 * @brief Engine의 결과를 받을 수 있는 Callback Interface.
 */
public interface EngineResultObserver {

    /** update result - success */
    public static final int RESULT_UPDATE_SUCCESS = 0;
    /** update result - not updated */
    public static final int RESULT_UPDATE_NOT_CHANGED = 1;
    /** update result - failed */
    public static final int RESULT_UPDATE_FAILED = 2;

    /**
     * @brief Engine 초기화가 완료된 것을 알린다.
     * */
    void onInitializeComplete(int resultCode);

    /** engine update complete(result : RESULT_UPDATE_SUCCESS, RESULT_UPDATE_NOT_CHANGED, RESULT_UPDATE_FAILED) */
    void onUpdateComplete(int result);

    /**
     * @brief Engine을 업데이트 하기 전에 업데이트 될 파일의 리스트와 해당 파일의 총 용량을 파악하기 위한 함수
     * fileCount : 업데이트 될 파일의 개수
     * fileSize : 해당 파일의 총 용량
     */
    void onMeasureEngineUpdateFilesize(int fileCount, int fileSize);

    /**
     * @brief 악성코드 검사 진행시 콜백되는 함수
     */
    void onProgressVirusScan(int current, int totalCount, String currentPath);

    /**
     * @brief Engine이 파일과 악성어플리케이션 검사를 모두 완료하였을 때 호출되는 함수
     */
    void onScanComplete(List<ScanResult> list);

    /**
     * @brief Engine이 루팅 체크를 완료하였을 때 호출되는 함수
     */
    void onRootingCheckComplete(List<RootingResult> list);

    public String getPackagename();
}
