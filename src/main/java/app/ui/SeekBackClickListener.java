/*
 * Rewinds the owning UIDetailActivity's player by five seconds: it pauses, steps back 5000 ms with
 * a floor of zero, stores the whole second on the activity, then seeks and resumes.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIDetailActivity;

/**
 * 5초 되감기 버튼 터치시 처리
 *
 */
public class SeekBackClickListener implements View.OnClickListener {
    public final UIDetailActivity owner;

    public SeekBackClickListener(UIDetailActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.logger.log(PreferenceStore.unscramble("") + owner.describeState());

        if( owner.mediaPlayer == null ) return;
        //--> 일시중지
        owner.mediaPlayer.pause();

        int curTime = owner.mediaPlayer.getCurrentPosition();
        curTime = curTime - 5000;

        // For example, 3200 ms gives -1800, which is clamped to 0, so second 0 is stored; 12700 ms
        // gives 7700, and integer division stores second 7.
        if( curTime < 0 )
            curTime = 0;

        UIDetailActivity.setCurrentSecond(owner, curTime / 1000);
        owner.mediaPlayer.seekTo(curTime);
        owner.mediaPlayer.start();
    }
}
