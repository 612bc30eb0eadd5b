package app.ui;

/*
 * 결과를 전달받기 위한 콜백 인터페이스.
 */
public interface DataCallback {

    void onDataReady(OperationResult result);

}
