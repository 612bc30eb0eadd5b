/*
 * Maps a click on one of four preset base views to an index from 0 to 3, in the order today,
 * yesterday, this week and week ago taken from the view ids. The index is logged and then passed
 * to the statistics view's navigator through updatePendingCode.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;

/**
 * 통계 화면의 기간 프리셋 버튼(오늘/어제/이번 주/지난 주) 클릭을 프리셋 인덱스로 바꿔 전달합니다.
 */
public class StatPresetClickListener implements View.OnClickListener {
    public final StatisticsView owner;

    public StatPresetClickListener(StatisticsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A view with any other id matches no case and sends 0, the same as today.
        int preset = 0;
        switch (view.getId()) {
            case R.id.ui02_mainview4_statistic_preset_today_base:
                preset = 0;
                break;
            case R.id.ui02_mainview4_statistic_preset_yesterday_base:
                preset = 1;
                break;
            case R.id.ui02_mainview4_statistic_preset_thisweek_base:
                preset = 2;
                break;
            case R.id.ui02_mainview4_statistic_preset_weekago_base:
                preset = 3;
                break;
        }
        owner.logger.log(NoticeURLCheck.decode("") + preset);
        StatisticsView.getNavigator(this.owner).updatePendingCode(preset);
    }
}
