/*
 * Handles a click on a list row by toggling audio playback through the host adapter's recorder
 * service, and records the playing row on the popup activity. If nothing is playing, it starts
 * this row's audio. If something is playing, it stops it. Clicking the row that was playing then
 * only clears the playing position to -1; any other row starts its own audio. Nothing happens
 * while the service is null.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.zenvadex.smartlogplus.UICustomPopupActivity;

public class AudioPlayClickListener implements View.OnClickListener {
		public final int position;
		public final String audioPath;
		public final SurveyListAdapter host; // 바깥 클래스 참조용

		public AudioPlayClickListener(SurveyListAdapter host, String audioPath, int position) {
			this.host = host;
			this.audioPath = audioPath;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			SurveyListAdapter.getInstance().debug(DebugStrings.decode("") + SurveyListAdapter.recorderServiceOf(host));

			// 첫 클릭인 경우
			if(SurveyListAdapter.recorderServiceOf(host) != null) {
				if(!SurveyListAdapter.recorderServiceOf(host).getAudioPlaybackHelper().isPlaying()) {
					// The host's context is cast to both Activity and UICustomPopupActivity, so
					// any other context type throws ClassCastException.
					SurveyListAdapter.recorderServiceOf(host).getAudioPlaybackHelper().play(
							(Activity)SurveyListAdapter.getContext(host), audioPath, null, (UICustomPopupActivity) SurveyListAdapter.getContext(host));
				} else {  // 플레이 이동시
					SurveyListAdapter.recorderServiceOf(host).getAudioPlaybackHelper().stop();

					// 재생중인 곳을 누를 경우 멈춤
					if(position == ((UICustomPopupActivity) SurveyListAdapter.getContext(host)).getPlayingPosition()) {
						((UICustomPopupActivity) SurveyListAdapter.getContext(host)).setPlayingPosition(-1);
						// Returning here skips the final block, so the cleared position -1 stays
						// and is not replaced by this row.
						return;
					}
					SurveyListAdapter.recorderServiceOf(host).getAudioPlaybackHelper().play(
							(Activity)SurveyListAdapter.getContext(host), audioPath, null, (UICustomPopupActivity) SurveyListAdapter.getContext(host));
				}
			}

			// 재생이 시작된 경우 클릭한 곳을 플레이 위치로 지정
			if(SurveyListAdapter.recorderServiceOf(host) != null
					&& SurveyListAdapter.recorderServiceOf(host).getAudioPlaybackHelper().isPlaying()) {
				((UICustomPopupActivity) SurveyListAdapter.getContext(host)).setPlayingPosition(position);
			}
		}
	}
