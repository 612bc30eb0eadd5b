/*
 * Runnable wrapper that, when run, calls the data manager service's runPeriodicTasks and passes
 * the service itself as the argument.
 */
package app.ui;

import com.zenvadex.smartlogplus.Svc.DataManagerSvc;

/*
 * 데이터 관리 러너블. 서비스의 주기 작업을 실행.
 */
public class DataManagerRunnable implements Runnable {
    public final DataManagerSvc service;

    public DataManagerRunnable(DataManagerSvc service) {
        this.service = service;
    }

    @Override
    public void run() {
        this.service.runPeriodicTasks(this.service);
    }
}
