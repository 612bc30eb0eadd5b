package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;

public class CallInfoScreen extends BaseScreen {

    public Logger logger = Logger.getInstance();
    private TabView controller = null;
    private View rootView = null;
    private AppPreset appPreset;

    private ArrayList<ImageView> buttonCovers = new ArrayList<ImageView>();

    private FrameLayout bottomFrame, headerFrame, funcAreaFrame, bottomFrame2;
    private LinearLayout footerLayout, contentLayout;
    private ScrollView scrollView;
    private ListView listView;
    private TextView listText;
    private Animation coverAnimation2, funcAreaAnimation, dismissAnimation, blinkAnimation2;
    private Animation expandAnimation, collapseAnimation;
    private AnimationListenerAdapter blinkListener3, animationListener, coverListener;

    private ArrayList<View> viewList = new ArrayList<View>();
    private ArrayList<FrameLayout> frameList = new ArrayList<FrameLayout>();
    private ArrayList<Animation> animationList = new ArrayList<Animation>();
    private ArrayList<AnimationListenerAdapter> colorSenders = new ArrayList<AnimationListenerAdapter>();

    private ArrayList<View> animViews = new ArrayList<View>();
    private ArrayList<Animation> animList2 = new ArrayList<Animation>();
    private ArrayList<AnimationListenerAdapter> helperPool = new ArrayList<AnimationListenerAdapter>();

    private ArrayList<ImageView> buttonImages = new ArrayList<ImageView>();
    private ArrayList<TextView> buttonTexts = new ArrayList<TextView>();
    private ArrayList<ImageView> buttonIcons = new ArrayList<ImageView>();
    private ArrayList<ImageView> coverImages = new ArrayList<ImageView>();
    private ArrayList<ImageView> badgeImages = new ArrayList<ImageView>();
    private ArrayList<TextView> memoTexts = new ArrayList<TextView>();
    private ArrayList<ImageView> iconExtras = new ArrayList<ImageView>();
    private ArrayList<ImageView> frameImages = new ArrayList<ImageView>();
    private ArrayList<Animation> animations = new ArrayList<Animation>();
    private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
    private ArrayList<FrameLayout> frameLayouts = new ArrayList<FrameLayout>();

    private void initViews() {
        logger.log(LogPrefix2.decode(""));
        try {
            int displayHeight = this.context.getResources().getDisplayMetrics().heightPixels;
            this.bottomFrame = (FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_info_area_frame);
            this.headerFrame = (FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_playback_area_frame);
            this.funcAreaFrame = (FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_area_frame);
            this.footerLayout = (LinearLayout) this.rootView.findViewById(R.id.ui02_callinfo_info_area_list_row_data);
            this.bottomFrame2 = (FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_memo_input_frame);
            int[] loc = new int[2];
            this.headerFrame.getLocationOnScreen(loc);

            if (this.coverAnimation2 != null) {
                this.coverAnimation2 = null;
            }
            this.coverAnimation2 = new MarginAnimation3(
                    DensityUtils.toPx(this.context, 10), DensityUtils.toPx(this.context, 20),
                    DensityUtils.toPx(this.context, 20),
                    displayHeight - DensityUtils.toPx(this.context, 160) - DensityUtils.toPx(this.context, 80),
                    this.bottomFrame, true, DensityUtils.toPx(this.context, 140));

            if (this.funcAreaAnimation != null) {
                this.funcAreaAnimation = null;
            }
            this.funcAreaAnimation = new MarginAnimation2(
                    DensityUtils.toPx(this.context, 220), DensityUtils.toPx(this.context, 20),
                    DensityUtils.toPx(this.context, 20), DensityUtils.toPx(this.context, 20),
                    this.funcAreaFrame);

            if (this.dismissAnimation != null) {
                this.dismissAnimation = null;
            }
            this.dismissAnimation = new MarginAnimation3(0, this.bottomFrame, true, displayHeight);

            if (this.blinkAnimation2 != null) {
                this.blinkAnimation2 = null;
            }
            this.blinkAnimation2 = AnimationUtils.loadAnimation(this.context, R.anim.ui02_btn_select_blink);

            if (this.blinkListener3 != null) {
                this.blinkListener3 = null;
            }
            this.blinkListener3 = new AnimationListenerAdapter(null, false, false);
            this.blinkListener3.setChain((Animation) null, null);
            this.blinkAnimation2.setAnimationListener(this.blinkListener3);

            if (this.expandAnimation != null) {
                this.expandAnimation = null;
            }
            this.expandAnimation = new ResizeAnimation(this.bottomFrame2,
                    this.bottomFrame2.getLayoutParams().width, 0.0f,
                    this.bottomFrame2.getLayoutParams().width,
                    DensityUtils.toPx(this.context, 150));

            if (this.coverListener != null) {
                this.coverListener = null;
            }
            this.coverListener = new AnimationListenerAdapter(this.bottomFrame2, true, false);
            this.expandAnimation.setAnimationListener(this.coverListener);
            this.expandAnimation.setInterpolator(new DecelerateInterpolator(1.5f));

            if (this.collapseAnimation != null) {
                this.collapseAnimation = null;
            }
            this.collapseAnimation = new ResizeAnimation(this.bottomFrame2,
                    this.bottomFrame2.getLayoutParams().width,
                    DensityUtils.toPx(this.context, 150),
                    this.bottomFrame2.getLayoutParams().width, 0.0f);
            this.collapseAnimation.setInterpolator(new DecelerateInterpolator(1.5f));

            clearLists();
            this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_info_area_seekbar_frame));
            this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_playback_prev_frame));
            this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_playback_play_frame));
            this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_playback_next_frame));
            this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn1_frame));
            this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn2_frame));
            this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn3_frame));
            this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn4_frame));
            this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn5_frame));
            this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn6_frame));
            this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn7_frame));
            if (!AppPreset.isBtn8Hidden()) {
                this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn8_frame));
            }
            for (int i = 0; i < this.frameList.size(); i++) {
                if (i == 0) {
                    this.animationList.add(AnimationUtils.loadAnimation(this.context, R.anim.ui02_component_showup_fade_in));
                } else {
                    this.animationList.add(new ResizeAnimation(this.frameList.get(i), 0.0f, 0.0f,
                            this.frameList.get(i).getLayoutParams().width,
                            this.frameList.get(i).getLayoutParams().height));
                }
                this.colorSenders.add(new AnimationListenerAdapter(this.frameList.get(i), true, false));
                this.animationList.get(i).setAnimationListener(this.colorSenders.get(i));
            }
            this.animViews.add((LinearLayout) this.rootView.findViewById(R.id.ui02_callinfo_info_area_list_row_data));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_info_area_seekbar_frame));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_playback_prev_frame));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_playback_play_frame));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_playback_next_frame));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn1_frame));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn2_frame));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn3_frame));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn4_frame));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn5_frame));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn6_frame));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn7_frame));
            this.animViews.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn8_frame));
            for (int i = 0; i < this.animViews.size(); i++) {
                if (i < 2) {
                    this.animList2.add(AnimationUtils.loadAnimation(this.context, R.anim.ui02_splash_screen_fade_out));
                } else {
                    this.animList2.add(new ResizeAnimation(this.animViews.get(i),
                            this.animViews.get(i).getLayoutParams().width,
                            this.animViews.get(i).getLayoutParams().height, 0.0f, 0.0f));
                }
                this.helperPool.add(new AnimationListenerAdapter(this.animViews.get(i), false, false, true));
                this.animList2.get(i).setAnimationListener(this.helperPool.get(i));
            }
            ImageView headerBg = (ImageView) this.rootView.findViewById(R.id.ui02_callinfo_info_title_bar);
            ImageView headerIcon = (ImageView) this.rootView.findViewById(R.id.ui02_callinfo_info_title_bar_favicon);
            TextView headerText = (TextView) this.rootView.findViewById(R.id.ui02_callinfo_info_title_text);
            this.buttonImages.add((ImageView) this.rootView.findViewById(R.id.ui02_btn1_image));
            this.buttonImages.add((ImageView) this.rootView.findViewById(R.id.ui02_btn2_image));
            this.buttonImages.add((ImageView) this.rootView.findViewById(R.id.ui02_btn3_image));
            this.buttonImages.add((ImageView) this.rootView.findViewById(R.id.ui02_btn4_image));
            this.buttonImages.add((ImageView) this.rootView.findViewById(R.id.ui02_btn5_image));
            this.buttonImages.add((ImageView) this.rootView.findViewById(R.id.ui02_btn6_image));
            this.buttonImages.add((ImageView) this.rootView.findViewById(R.id.ui02_btn7_image));
            this.buttonImages.add((ImageView) this.rootView.findViewById(R.id.ui02_btn8_image));
            this.buttonTexts.add((TextView) this.rootView.findViewById(R.id.btn1));
            this.buttonTexts.add((TextView) this.rootView.findViewById(R.id.btn2));
            this.buttonTexts.add((TextView) this.rootView.findViewById(R.id.btn3));
            this.buttonTexts.add((TextView) this.rootView.findViewById(R.id.btn4));
            this.buttonTexts.add((TextView) this.rootView.findViewById(R.id.btn5));
            this.buttonTexts.add((TextView) this.rootView.findViewById(R.id.btn6));
            this.buttonTexts.add((TextView) this.rootView.findViewById(R.id.btn7));
            this.buttonTexts.add((TextView) this.rootView.findViewById(R.id.btn8));
            this.buttonIcons.add((ImageView) this.rootView.findViewById(R.id.ui02_btn1_icon));
            this.buttonIcons.add((ImageView) this.rootView.findViewById(R.id.ui02_btn2_icon));
            this.buttonIcons.add((ImageView) this.rootView.findViewById(R.id.ui02_btn3_icon));
            this.buttonIcons.add((ImageView) this.rootView.findViewById(R.id.ui02_btn4_icon));
            this.buttonIcons.add((ImageView) this.rootView.findViewById(R.id.ui02_btn5_icon));
            this.buttonIcons.add((ImageView) this.rootView.findViewById(R.id.ui02_btn6_icon));
            this.buttonIcons.add((ImageView) this.rootView.findViewById(R.id.ui02_btn7_icon));
            this.buttonIcons.add((ImageView) this.rootView.findViewById(R.id.ui02_btn8_icon));
            this.coverImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_btn1_cover));
            this.coverImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_btn2_cover));
            this.coverImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_btn3_cover));
            this.coverImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_btn4_cover));
            this.coverImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_btn5_cover));
            this.coverImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_btn6_cover));
            this.coverImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_btn7_cover));
            this.coverImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_btn8_cover));
            this.coverImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_memo_input_cancel_cover));
            this.coverImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_func_memo_input_confirm_cover));
            this.badgeImages.add((ImageView) this.rootView.findViewById(R.id.prev));
            this.badgeImages.add((ImageView) this.rootView.findViewById(R.id.play));
            this.badgeImages.add((ImageView) this.rootView.findViewById(R.id.next));
            this.iconExtras.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_playback_prev_icon));
            this.iconExtras.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_playback_play_icon));
            this.iconExtras.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_playback_next_icon));
            this.frameImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_playback_prev_cover));
            this.frameImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_playback_play_cover));
            this.frameImages.add((ImageView) this.rootView.findViewById(R.id.ui02_callinfo_playback_next_cover));
            this.memoTexts.add((TextView) this.rootView.findViewById(R.id.ui02_callinfo_playback_play_text));
            this.logger.log(ViewFactory.xorString(""));
            if (((Navigator) this.owner).getMode3() == 1 || ((Navigator) this.owner).getMode3() == 3) {
                headerBg.setColorFilter(this.context.getResources().getColor(R.color.ui02_color_topmenu_menu1_area_bg));
            } else if (((Navigator) this.owner).getMode3() == 4) {
                headerBg.setColorFilter(this.context.getResources().getColor(R.color.ui02_color_topmenu_menu3_area_bg));
                headerIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ui02_topmenu_homefavicon03));
                headerText.setText(this.context.getResources().getString(R.string.menu3));
            } else {
                headerBg.setColorFilter(this.context.getResources().getColor(R.color.ui02_color_topmenu_menu2_area_bg));
                headerIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ui02_topmenu_homefavicon02));
                headerText.setText(this.context.getResources().getString(R.string.menu2));
            }
            for (int i = 0; i < this.buttonImages.size(); i++) {
                this.buttonImages.get(i).setColorFilter(this.context.getResources().getColor(R.color.ui02_color_base_component));
            }
            for (int i = 0; i < this.buttonTexts.size(); i++) {
                this.buttonTexts.get(i).setTextColor(this.context.getResources().getColor(R.color.ui02_color_base_component));
            }
            for (int i = 0; i < this.buttonIcons.size(); i++) {
                this.buttonIcons.get(i).setColorFilter(this.context.getResources().getColor(R.color.ui02_color_base_component));
            }
            for (int i = 0; i < this.coverImages.size(); i++) {
                // the first eight covers belong to the function buttons, the rest to the memo input
                if (i < 8) {
                    this.coverImages.get(i).setColorFilter(this.context.getResources().getColor(R.color.ui02_color_base_component));
                } else {
                    this.coverImages.get(i).setColorFilter(-16777216);
                }
            }
            for (int i = 0; i < this.badgeImages.size(); i++) {
                this.badgeImages.get(i).setColorFilter(this.context.getResources().getColor(R.color.ui02_color_base_component));
            }
            for (int i = 0; i < this.iconExtras.size(); i++) {
                this.iconExtras.get(i).setColorFilter(-1);
            }
            for (int i = 0; i < this.memoTexts.size(); i++) {
                this.memoTexts.get(i).setTextColor(-1);
            }
            for (int i = 0; i < this.frameImages.size(); i++) {
                this.frameImages.get(i).setColorFilter(-1);
            }
            this.logger.log(LogPrefix2.decode(""));
            if (this.controller.getLayoutId() == 11) {
                if (((CallDetailView) this.controller).isDetailReady()) {
                    applyCheckTint();
                } else {
                    applyTab3Theme();
                }
                if (((CallDetailView) this.controller).isDetailVisible()) {
                    applyMemoTint();
                } else {
                    tintTab1Base();
                }
                if (((CallDetailView) this.controller).isSpeakerMode()) {
                    applyAlertTint();
                } else {
                    tintTab6Base();
                }
                if (AppPreset.isExtendedEnabled() && AppPreset.isOptionEnabled()) {
                    applyFunctionLayerTint();
                }
            }
            this.logger.log(ViewFactory.xorString(""));
        } catch (Exception e) {
            this.logger.log(new StringBuilder().insert(0, LogPrefix2.decode("")).append(e.getMessage()).toString());
        }
    }

    private void startStateAnimation() {
        this.logger.log(LogPrefix2.decode(""));
        if (this.controller.getLayoutId() == 3) {
            if (this.scrollView != null) {
                if (AppPreset.isFeatureEnabled()
                        && !ConfigManager.isUploadPolicy(this.context)
                        && AppPreset.isFeatureEnabled()
                        && !CouponManager.isCouponActive(this.context)) {
                    this.scrollView.setPadding(0, 0, 0,
                            DensityUtils.toPx(this.context, 70) + DensityUtils.toPx(this.context, 50));
                }
                this.scrollView.startAnimation(this.animations.get(2));
            } else {
                this.contentLayout.startAnimation(this.animations.get(3));
            }
        } else if (this.controller.getLayoutId() == 4) {
            if (this.scrollView != null) {
                if (AppPreset.isFeatureEnabled()
                        && !ConfigManager.isUploadPolicy(this.context)
                        && AppPreset.isFeatureEnabled()
                        && !CouponManager.isCouponActive(this.context)) {
                    this.scrollView.setPadding(0, 0, 0,
                            DensityUtils.toPx(this.context, 70) + DensityUtils.toPx(this.context, 50));
                }
                this.scrollView.startAnimation(this.animations.get(2));
            } else {
                this.contentLayout.startAnimation(this.animations.get(3));
            }
        } else if (this.controller.getLayoutId() == 31) {
            if (((LogListView) this.controller).getCount() > 0) {
                if (this.listView != null) {
                    this.listText.setVisibility(8);
                    this.listView.setVisibility(0);
                    if (AppPreset.isFeatureEnabled()) {
                    }
                    if (this.rootView != null) {
                        this.listView.startAnimation(this.animations.get(2));
                    }
                }
            } else {
                this.listText.setVisibility(0);
                this.contentLayout.startAnimation(this.animations.get(3));
                this.logger.log(ViewFactory.xorString(""));
            }
        }
    }
}
