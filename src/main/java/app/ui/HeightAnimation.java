package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// 높이/top margin을 보간하는 Animation.
//   collapse == 0: 펼침 — 높이를 targetHeight까지 늘리고 top margin을 0으로 줄임
//   collapse != 0: 접힘 — 높이를 0까지 줄인 뒤 GONE 처리하고 높이를 targetHeight로 복원

public class HeightAnimation extends Animation {

    private View view;
    private int targetHeight;
    private int collapse = 0x0;
    private int marginOffset = 0x0;
    private int startTopMargin = 0x0;

    public HeightAnimation(View view, int duration, int collapse, int targetHeight) {
        // 애니메이션 지속 시간 설정
        this.setDuration(duration);
        this.view = view;
        this.targetHeight = targetHeight;
        this.startTopMargin = ((ViewGroup.MarginLayoutParams) this.view.getLayoutParams()).topMargin;
        this.collapse = collapse;
    }

    // 애니메이션 진행 중 높이/마진 보간
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            if (this.collapse == 0) {
                // 펼침 모드: 높이 증가 + top margin 감소
                this.view.getLayoutParams().height = (int) (this.targetHeight * interpolatedTime);
                ((ViewGroup.MarginLayoutParams) this.view.getLayoutParams()).topMargin = this.startTopMargin - ((int) (this.startTopMargin * interpolatedTime));
            } else {
                // 접힘 모드: 높이 감소
                this.view.getLayoutParams().height = this.targetHeight - ((int) (this.targetHeight * interpolatedTime));
            }
            this.view.requestLayout();
        } else if (this.collapse == 0) {
            // 펼침 완료: 목표 높이 적용
            this.view.getLayoutParams().height = this.targetHeight;
            this.view.requestLayout();
        } else {
            // 접힘 완료: 높이 0 + GONE
            this.view.getLayoutParams().height = 0;
            this.view.setVisibility(View.GONE);
            this.view.requestLayout();
            // 다음 애니메이션을 위해 높이 복원
            this.view.getLayoutParams().height = this.targetHeight;
        }
    }
}
