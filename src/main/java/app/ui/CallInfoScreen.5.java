package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UI02SplashScreenActivity;
import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;

public class CallInfoScreen extends BaseScreen {
    private ImageView titleIcon;
    private ViewAnimationController expandListener;
    private Animation blinkAnimation;
    private Animation fadeOutAnimation;
    private ScrollView contentScroll;
    private Animation blinkAnim;
    private LinearLayout contentLayout;
    private FrameLayout bottomFrame;
    private ViewAnimationController blinkListener;
    private FrameLayout searchEditFrame;
    private FrameLayout titleFrame;
    private ScrollView scrollView;
    private ImageView coverImage;
    private LinearLayout contentLayout2;
    private FrameLayout listSelectRow;
    private ViewAnimationController blinkListener2;
    private ViewAnimationController collapseListener;
    public Logger2 logger = Logger2.getInstance();
    private ArrayList<FrameLayout> buttonFrames = new ArrayList<>();
    private ArrayList<ImageView> buttonCovers = new ArrayList<>();

    private ArrayList<Animation> enterAnims = new ArrayList<>();
    private ArrayList<Animation> animList = new ArrayList<>();
    private ArrayList<ViewAnimationController> expandListeners = new ArrayList<>();
    private ArrayList<ViewAnimationController> collapseListeners = new ArrayList<>();

    private ArrayList<View> alphaTargets = new ArrayList<>();
    private ArrayList<ImageView> menuImages = new ArrayList<>();
    private ArrayList<ImageView> menuFilterImages = new ArrayList<>();
    private ArrayList<TextView> tabTextViews = new ArrayList<>();
    private ArrayList<ImageView> menuTintImages = new ArrayList<>();
    private ArrayList<TextView> labelTexts = new ArrayList<>();
    private ArrayList<TextView> factorDateTexts = new ArrayList<>();
    private ArrayList<ImageView> badgeIcons = new ArrayList<>();
    private ArrayList<FrameLayout> frameList = new ArrayList<>();
    private ArrayList<ImageView> badgeImages = new ArrayList<>();

    private ArrayList<Animation> animations = new ArrayList<>();
    private ArrayList<ViewAnimationController> animationListeners = new ArrayList<>();
    private ArrayList<ImageView> quickFilterIcons = new ArrayList<>();

    private ViewLifecycleContract controller = null;
    private View rootView = null;

    private int mode = 1;

    private void bindViews(){
        logger.log(ViewFactory.xorString(""));

        if(rootView != null){
            if(coverImage != null){
                coverImage = null;
            }
            coverImage = ((ImageView) rootView.findViewById(R.id.ui02_mainview4_cover));
            titleFrame = (FrameLayout)rootView.findViewById(R.id.ui02_mainview4_title_frame);
            titleIcon = (ImageView)rootView.findViewById(R.id.ui02_tab4_title);
            alphaTargets.add((FrameLayout)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_today_frame));
            menuImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_today_base));
            menuFilterImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_today_outline));
            tabTextViews.add((TextView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_today_text));
            menuTintImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_today_cover));

            alphaTargets.add((FrameLayout)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_yesterday_frame));
            menuImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_yesterday_base));
            menuFilterImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_yesterday_outline));
            tabTextViews.add((TextView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_yesterday_text));
            menuTintImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_yesterday_cover));

            alphaTargets.add((FrameLayout)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_thisweek_frame));
            menuImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_thisweek_base));
            menuFilterImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_thisweek_outline));
            tabTextViews.add((TextView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_thisweek_text));
            menuTintImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_thisweek_cover));

            alphaTargets.add((FrameLayout)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_weekago_frame));
            menuImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_weekago_base));
            menuFilterImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_weekago_outline));
            tabTextViews.add((TextView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_weekago_text));
            menuTintImages.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_preset_weekago_cover));

            contentScroll = (ScrollView)rootView.findViewById(R.id.ui02_mainview4_statistic_layer_frame);
            factorDateTexts.add((TextView)rootView.findViewById(R.id.ui02_mainview4_statistic_factor_date));
            badgeIcons.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_startdate_edit_outline));
            badgeIcons.add((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_enddate_edit_outline));

            try{
                coverImage.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_statistic_area_bg));
                titleIcon.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_statistic_area_bg));
                ((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_incall_icon)).setColorFilter(activity.getResources().getColor(R.color.ui02_color_inbound));
                ((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_outcall_icon)).setColorFilter(activity.getResources().getColor(R.color.ui02_color_outbound));
                ((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_micrec_icon)).setColorFilter(activity.getResources().getColor(R.color.ui02_color_micrec));
                ((ImageView)rootView.findViewById(R.id.ui02_mainview4_statistic_upload_icon)).setColorFilter(activity.getResources().getColor(R.color.ui02_color_upload));

                // Preset buttons start dimmed
                for(int i=0;i<=3;i++){
                    alphaTargets.get(i).setAlpha(0.4f);
                    menuImages.get(i).setColorFilter(Color.WHITE);
                    menuFilterImages.get(i).setColorFilter(Color.BLACK);
                    tabTextViews.get(i).setTextColor(Color.BLACK);
                    menuTintImages.get(i).setColorFilter(Color.BLACK);
                }

                for(int i=0;i<labelTexts.size();i++){
                    factorDateTexts.get(i).setTextColor(activity.getResources().getColor(R.color.ui02_color_base_component));
                }
            }catch (Exception e){
                logger.log(StringDecoder2.decode("")+e.getMessage());
            }
        }else{
            logger.log(ViewFactory.xorString(""));
        }
    }

    public void showMode(){
        logger.log(StringDecoder2.decode(""));

        switch (mode){
            case 1:
                prepareAlternateAnimations();
                break;
            case 2:
                prepareMainAnimations();
                break;
            case 3:
                startShowAnimation();
                break;
            case 4:
                setupShowAnimations();
                break;
            case 5:
                prepareSimpleAnimations();
                break;
        }
    }

    private void returnToSplash(){
        Intent intent = new Intent(activity, UI02SplashScreenActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    private void setupShowAnimations(){

        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_cover_down));
        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_component_showup_translate));
        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_quickmenu_showup));

        animationListeners.add(new ViewAnimationController(coverImage, false, false, true));

        // Layout 4 shows the statistic scroll view instead of the plain content layout
        if(controller.getLayoutId() == 4){
            animationListeners.add(new ViewAnimationController(contentScroll,true, false, false));
        } else {
            animationListeners.add(new ViewAnimationController(contentLayout2,true, false, false));
        }

        animationListeners.add(new ViewAnimationController(contentLayout,true, false, false));

        animationListeners.get(0).setEndListener(1026, callback);
        animationListeners.get(1).addAnimation(animations.get(2),contentLayout);
        animationListeners.get(2).setEndListener(1027, callback);

        for(int i=0;i<animations.size();i++){
            animations.get(i).setAnimationListener(animationListeners.get(i));
            animations.get(i).setDuration(250);
            animations.get(i).setInterpolator(new DecelerateInterpolator(1.5f));
        }

        // Menu click animation (Blink)
        if(fadeOutAnimation != null){
            fadeOutAnimation = null;
        }

        fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.ui02_btn_select_blink);
        if(blinkListener2 != null){
            blinkListener2 = null;
        }

        blinkListener2 = new ViewAnimationController(null, false, false);
        blinkListener2.addAnimation(null, null);
        fadeOutAnimation.setAnimationListener(blinkListener2);
    }

    private void setupResizeAnimations(){
        logger.log(StringDecoder2.decode(""));

        try{
            // Menu click animation (Blink)
            if (blinkAnimation != null) {
                blinkAnimation = null;
            }

            blinkAnimation = AnimationUtils.loadAnimation(activity, R.anim.ui02_btn_select_blink);
            if (blinkListener != null) {
                blinkListener = null;
            }

            blinkListener = new ViewAnimationController(null, false, false);
            blinkListener.addAnimation(null, null);
            blinkAnimation.setAnimationListener(blinkListener);


            Interpolator overshootInterpolator = AnimationUtils.loadInterpolator(activity, R.anim.ui02_component_showup_overshooter_interpolator);

            enterAnims.add(new ResizeAnimation(buttonFrames.get(0), buttonFrames.get(0).getMeasuredWidth(), buttonFrames.get(0).getMeasuredHeight(), 0, 0));
            enterAnims.add(new ResizeAnimation(buttonFrames.get(4), buttonFrames.get(4).getMeasuredWidth(), buttonFrames.get(4).getMeasuredHeight(), 0, 0));
            enterAnims.add(new ResizeAnimation(buttonFrames.get(5), buttonFrames.get(5).getMeasuredWidth(), buttonFrames.get(5).getMeasuredHeight(), 0, 0));

            enterAnims.add(new ResizeAnimation(searchEditFrame, searchEditFrame.getMeasuredWidth(), searchEditFrame.getMeasuredHeight(), 0, 0));

            if(mode == 2){
                enterAnims.add(new ResizeAnimation(buttonFrames.get(6), buttonFrames.get(6).getMeasuredWidth(), buttonFrames.get(6).getMeasuredHeight(), 0, 0));
            }

            // UN-ZERO
            enterAnims.add(new ResizeAnimation(buttonFrames.get(1), 0, 0, buttonFrames.get(1).getMeasuredWidth(), buttonFrames.get(1).getMeasuredHeight()));
            enterAnims.add(new ResizeAnimation(buttonFrames.get(2), 0, 0, buttonFrames.get(2).getMeasuredWidth(), buttonFrames.get(2).getMeasuredHeight()));
            enterAnims.add(new ResizeAnimation(buttonFrames.get(3), 0, 0, buttonFrames.get(3).getMeasuredWidth(), buttonFrames.get(3).getMeasuredHeight()));

            expandListeners.add(new ViewAnimationController(buttonFrames.get(0), false, false, true));
            expandListeners.add(new ViewAnimationController(buttonFrames.get(4), false, false, true));
            expandListeners.add(new ViewAnimationController(buttonFrames.get(5), false, false, true));


            expandListeners.add(new ViewAnimationController(searchEditFrame, false, false, true));

            if(mode == 2){
                expandListeners.add(new ViewAnimationController(buttonFrames.get(6),false, false, true));
            }

            expandListeners.get(expandListeners.size()-1).setEndListener(1185, callback);

            int endIdx = expandListeners.size()-1;

            // UN-ZERO
            expandListeners.add(new ViewAnimationController(buttonFrames.get(1),true, false));
            expandListeners.add(new ViewAnimationController(buttonFrames.get(2),true, false));
            expandListeners.add(new ViewAnimationController(buttonFrames.get(3),true, false));

            for(int i=0;i<enterAnims.size();i++){
                enterAnims.get(i).setDuration(250);
                if(i>endIdx+1){
                    enterAnims.get(i).setInterpolator(overshootInterpolator);
                }
                enterAnims.get(i).setAnimationListener(expandListeners.get(i));
            }

            animList.add(new ResizeAnimation(buttonFrames.get(1), buttonFrames.get(1).getMeasuredWidth(), buttonFrames.get(1).getMeasuredHeight(), 0, 0));
            animList.add(new ResizeAnimation(buttonFrames.get(2), buttonFrames.get(2).getMeasuredWidth(), buttonFrames.get(2).getMeasuredHeight(), 0, 0));
            animList.add(new ResizeAnimation(buttonFrames.get(3), buttonFrames.get(3).getMeasuredWidth(), buttonFrames.get(3).getMeasuredHeight(), 0, 0));

            animList.add(new ResizeAnimation(buttonFrames.get(0), 0, 0, buttonFrames.get(0).getMeasuredWidth(), buttonFrames.get(0).getMeasuredHeight()));
            animList.add(new ResizeAnimation(buttonFrames.get(4), 0, 0, buttonFrames.get(4).getMeasuredWidth(), buttonFrames.get(4).getMeasuredHeight()));
            animList.add(new ResizeAnimation(buttonFrames.get(5), 0, 0, buttonFrames.get(5).getMeasuredWidth(), buttonFrames.get(5).getMeasuredHeight()));

            animList.add(new ResizeAnimation(searchEditFrame, 0, 0, searchEditFrame.getMeasuredWidth(), searchEditFrame.getMeasuredHeight()));

            if(mode == 2){
                animList.add(new ResizeAnimation(buttonFrames.get(6), 0, 0, buttonFrames.get(6).getMeasuredWidth(), buttonFrames.get(6).getMeasuredHeight()));
            }

            collapseListeners.add(new ViewAnimationController(buttonFrames.get(1), false, false, true));
            collapseListeners.add(new ViewAnimationController(buttonFrames.get(2),false, false, true));
            collapseListeners.add(new ViewAnimationController(buttonFrames.get(3),false, false, true));

            collapseListeners.get(collapseListeners.size()-1).setEndListener(1185, callback);

            endIdx = collapseListeners.size()-1;

            collapseListeners.add(new ViewAnimationController(buttonFrames.get(0), true, false));
            collapseListeners.add(new ViewAnimationController(buttonFrames.get(4), true, false));
            collapseListeners.add(new ViewAnimationController(buttonFrames.get(5), true, false));

            collapseListeners.add(new ViewAnimationController(searchEditFrame, true, false));

            if(mode == 2){
                collapseListeners.add(new ViewAnimationController(buttonFrames.get(6),true, false));
            }

            for(int i=0;i<animList.size();i++){
                animList.get(i).setDuration(250);
                if(i>endIdx+1){
                    animList.get(i).setInterpolator(overshootInterpolator);
                }
                animList.get(i).setAnimationListener(collapseListeners.get(i));
            }

        }catch (Exception e){
            logger.log(ViewFactory.xorString(""));
        }
    }

    private void adjustLayerPadding(){
        logger.log(StringDecoder2.decode(""));

        if(controller.getLayoutId() == 4){
            if(contentScroll != null){
                if(AppPreset.isAdSupported() && !ConfigManager.isAdRemoved(activity) && AppPreset.isAdSupported() && !CouponManager.hasCoupon(activity)){
                    contentScroll.setPadding(0, 0, 0, DensityUtils.toPx(activity, 70) + DensityUtils.toPx(activity, 50));
                }

                int navBarHeight = DeviceUtils.getNavigationBarHeight(activity);
                logger.log(ViewFactory.xorString("")+navBarHeight);

                if(navBarHeight > 0){
                    contentScroll.setPadding(0, 0, 0, navBarHeight);
                }

                contentScroll.startAnimation(animations.get(1));
            } else {
                contentLayout.startAnimation(animations.get(2));
            }
        }
    }
}
