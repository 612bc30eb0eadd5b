package app.ui;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;

public class CallInfoScreen extends BaseScreen {

    public Logger2 logger = Logger2.getInstance();

    private int quickMenuIndex = 0;

    private RelativeLayout anchorLayout;
    private LinearLayout bottomLayout;
    private TextView listSelectText;

    private FrameLayout editButtonFrame;
    private FrameLayout sortButtonFrame;
    private FrameLayout searchEditFrame;
    private FrameLayout searchButtonFrame;

    private ArrayList<ImageView> buttonCovers = new ArrayList<ImageView>();
    private ArrayList<ImageView> cardIcons = new ArrayList<ImageView>();
    private ArrayList<View> alphaTargets = new ArrayList<View>();
    private ArrayList<TextView> tabTextViews = new ArrayList<TextView>();
    private ArrayList<FrameLayout> tabFrames = new ArrayList<FrameLayout>();
    private ArrayList<View> viewList = new ArrayList<View>();
    private ArrayList<View> checkViews = new ArrayList<View>();

    // Quick menu tab widgets
    private ArrayList<ImageView> indicatorImages = new ArrayList<ImageView>();
    private ArrayList<ImageView> checkIcons = new ArrayList<ImageView>();
    private ArrayList<ImageView> quickFilterIcons = new ArrayList<ImageView>();
    private ArrayList<TextView> quickLabels = new ArrayList<TextView>();

    private FrameLayout listSelectRow;
    private FrameLayout bottomFrame2;
    private FrameLayout extraFrame;
    private FrameLayout titleFrame;
    private FrameLayout layersFrame;

    private ArrayList<Animation> animList2 = new ArrayList<Animation>();

    private LinearLayout contentLayout;

    private ScrollView scrollView;
    private ImageView coverImage;
    private ImageView actionIcon;

    // Animation support objects
    private ArrayList<Animation> animations = new ArrayList<Animation>();
    private ArrayList<ViewAnimationController> animationListeners = new ArrayList<ViewAnimationController>();
    private ArrayList<Animation> blinkAnims = new ArrayList<Animation>();
    private ArrayList<ViewAnimationController> panelBag = new ArrayList<ViewAnimationController>();

    private Animation blinkAnim;
    private Animation extraAnimation;
    private ViewAnimationController editPanel;
    private ViewAnimationController overlayController;

    // Config menu controls
    private ArrayList<FrameLayout> configFrames = new ArrayList<FrameLayout>();

    private ArrayList<ImageView> configBases = new ArrayList<ImageView>();
    private ArrayList<ImageView> configOutlines = new ArrayList<ImageView>();
    private ArrayList<ImageView> configCovers = new ArrayList<ImageView>();
    private ArrayList<ImageView> configIcons = new ArrayList<ImageView>();
    private ArrayList<TextView> configTexts = new ArrayList<TextView>();

    private ViewLifecycleContract controller = null;
    private View rootView = null;

    private int mode = 1;

    private AppPreset presetConfig;


    private void updateQuickMenu() {
        logger.log(StringDecoder2.decode(""));
        checkViews.clear();
        quickMenuIndex = 0;

        switch (mode) {
            case 1:
                checkViews.add(editButtonFrame);
                checkViews.add(sortButtonFrame);
                checkViews.add(searchEditFrame);
                checkViews.add(searchButtonFrame);
                break;
            case 2:
                checkViews.add(editButtonFrame);
                checkViews.add(extraFrame);
                checkViews.add(sortButtonFrame);
                checkViews.add(searchEditFrame);
                checkViews.add(searchButtonFrame);
                break;
            case 3:
                if (controller.getLayoutId() == 3) {
                    if (viewList.size() <= 0) {
                        returnToSplash();
                        return;
                    }
                    checkViews.add(viewList.get(0));
                    checkViews.add(viewList.get(1));
                    checkViews.add(viewList.get(6));
                    checkViews.add(viewList.get(7));
                    break;
                }
                if (controller.getLayoutId() == 31) {
                    checkViews.add(editButtonFrame);
                    checkViews.add(sortButtonFrame);
                    checkViews.add(searchEditFrame);
                    checkViews.add(searchButtonFrame);
                }
                break;
            case 4:
                if (controller.getLayoutId() == 4 && alphaTargets.size() <= 0) {
                    returnToSplash();
                    return;
                }
                break;
            default:
                break;
        }

        view.onEvent(1031);
    }

    private void applyMode() {
        logger.log(StringDecoder2.decode("") + mode);
        view.onEvent(1030);
        try {
            if (controller.getLayoutId() == 3) {
                ((Navigator) view).setLevel(((Navigator) view).getLevel());
            } else if (controller.getLayoutId() == 4) {
                ((Navigator) view).setPageCount(((Navigator) view).getPageCount());
            }
        } catch (Exception e) {
            logger.log(ViewFactory.xorString("") + e.getMessage());
        }
    }

    public void dismissOverlay() {
        hideOverlay();
    }

    //*******************************************************
    // VIEW MODE
    //*******************************************************

    private void setMode(int pMode) {
        logger.log(new StringBuilder().insert(0, ViewFactory.xorString("")).append(pMode).toString());
        mode = pMode;
        switch (pMode) {
            case 1:
                bindViews4();
                break;
            case 2:
                setupEditMenu();
                break;
            case 3:
                initTab3();
                break;
            case 4:
                if (AppPreset.hasBillingTab()) {
                    initTab4();
                } else {
                    bindViews();
                }
                break;
            case 5:
                setupConfigMenu();
                break;
            default:
                break;
        }
    }

    //*******************************************************
    // VIEW MODE COMPONENT
    //*******************************************************

    private void hideOverlay() {
        if (rootView != null) {
            if (coverImage != null) {
                coverImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        logger.log(ViewFactory.xorString(""));
        anchorLayout = (RelativeLayout) activity.findViewById(R.id.ui02_mainview_fullframe);
        bottomLayout = (LinearLayout) activity.findViewById(R.id.ui02_mainview_bottom_quickmenu);
        listSelectText = (TextView) activity.findViewById(R.id.main_notice_scroll_panel);

        indicatorImages.add((ImageView) activity.findViewById(R.id.tab1_button));
        indicatorImages.add((ImageView) activity.findViewById(R.id.tab2_button));
        indicatorImages.add((ImageView) activity.findViewById(R.id.tab3_button));
        indicatorImages.add((ImageView) activity.findViewById(R.id.tab4_button));
        indicatorImages.add((ImageView) activity.findViewById(R.id.tab5_button));

        checkIcons.add((ImageView) activity.findViewById(R.id.tab1_button_cover));
        checkIcons.add((ImageView) activity.findViewById(R.id.tab2_button_cover));
        checkIcons.add((ImageView) activity.findViewById(R.id.tab3_button_cover));
        checkIcons.add((ImageView) activity.findViewById(R.id.tab4_button_cover));
        checkIcons.add((ImageView) activity.findViewById(R.id.tab5_button_cover));

        quickFilterIcons.add((ImageView) activity.findViewById(R.id.ui02_quickmenu_menufavicon01_image));
        quickFilterIcons.add((ImageView) activity.findViewById(R.id.ui02_quickmenu_menufavicon02_image));
        quickFilterIcons.add((ImageView) activity.findViewById(R.id.ui02_quickmenu_menufavicon03_image));
        quickFilterIcons.add((ImageView) activity.findViewById(R.id.ui02_quickmenu_menufavicon04_image));
        quickFilterIcons.add((ImageView) activity.findViewById(R.id.ui02_quickmenu_menufavicon05_image));
        quickLabels.add((TextView) activity.findViewById(R.id.ui02_quickmenu_menufavicon01_text));
        quickLabels.add((TextView) activity.findViewById(R.id.ui02_quickmenu_menufavicon02_text));
        quickLabels.add((TextView) activity.findViewById(R.id.ui02_quickmenu_menufavicon03_text));
        quickLabels.add((TextView) activity.findViewById(R.id.ui02_quickmenu_menufavicon04_text));
        quickLabels.add((TextView) activity.findViewById(R.id.ui02_quickmenu_menufavicon05_text));
        if (controller.getLayoutId() == 5 && rootView != null) {
            configFrames.add((FrameLayout) rootView.findViewById(R.id.ui02_quickconfig_button1_frame));
            configFrames.add((FrameLayout) rootView.findViewById(R.id.ui02_quickconfig_button2_frame));
            configFrames.add((FrameLayout) rootView.findViewById(R.id.ui02_quickconfig_button3_frame));
            configFrames.add((FrameLayout) rootView.findViewById(R.id.ui02_quickconfig_button4_frame));
            configBases.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button1_base));
            configBases.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button2_base));
            configBases.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button3_base));
            configBases.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button4_base));
            configOutlines.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button1_outline));
            configOutlines.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button2_outline));
            configOutlines.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button3_outline));
            configOutlines.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button4_outline));
            configIcons.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button1_icon));
            configIcons.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button2_icon));
            configIcons.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button3_icon));
            configIcons.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button4_icon));
            configTexts.add((TextView) rootView.findViewById(R.id.ui02_quickconfig_button1_text));
            configTexts.add((TextView) rootView.findViewById(R.id.ui02_quickconfig_button2_text));
            configTexts.add((TextView) rootView.findViewById(R.id.ui02_quickconfig_button3_text));
            configTexts.add((TextView) rootView.findViewById(R.id.ui02_quickconfig_button4_text));
            configCovers.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button1_cover));
            configCovers.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button2_cover));
            configCovers.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button3_cover));
            configCovers.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button4_cover));
            if (presetConfig.hasFifthConfigButton() && presetConfig.isExtendedPreset()) {
                configFrames.add((FrameLayout) rootView.findViewById(R.id.ui02_quickconfig_button5_frame));
                configBases.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button5_base));
                configOutlines.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button5_outline));
                configIcons.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button5_icon));
                configTexts.add((TextView) rootView.findViewById(R.id.ui02_quickconfig_button5_text));
                configCovers.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button5_cover));
            }
        }
        if (AppPreset.usesQuickMenuColors() && AppPreset.isExtendedPreset()) {
            listSelectText.setBackgroundColor(activity.getResources().getColor(R.color.ui02_color_topmenu_menu1_area_bg));
            for (int c = 0; c < indicatorImages.size(); c++) {
                indicatorImages.get(c).setColorFilter(activity.getResources().getColor(R.color.ui02_color_quickmenu_background));
                quickFilterIcons.get(c).setColorFilter(activity.getResources().getColor(R.color.ui02_color_quickmenu_normal_state));
                quickLabels.get(c).setTextColor(activity.getResources().getColor(R.color.ui02_color_quickmenu_normal_state));
            }

        }
        for (int c = 0; c < checkIcons.size(); c++) {
            checkIcons.get(c).setColorFilter(Color.WHITE);
            blinkAnims.add(AnimationUtils.loadAnimation(activity,
                    R.anim.ui02_btn_select_blink));
            panelBag.add(new ViewAnimationController((View) checkIcons.get(c), false, false));
            panelBag.get(c).setEndListener(1028, view);
            (blinkAnims.get(c)).setAnimationListener(panelBag.get(c));
        }

        if (AppPreset.hasBillingTab()) {
            quickFilterIcons.get(3).setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.ui02_quickmenu_menufavicon06));
            quickLabels.get(3).setText(activity.getString(R.string.billing_title));
        } else if ((AppPreset.isBasicPreset() || AppPreset.isExtendedPreset())
                && (AppPreset.isRestrictedPreset() || AppPreset.isTrialPreset() || AppPreset.isDemoPreset()
                || AppPreset.isLockedPreset() || AppPreset.isReadOnlyPreset())) {
            // Dim the first four quick menu entries
            quickFilterIcons.get(0).setAlpha(0.4F);
            quickLabels.get(0).setAlpha(0.4F);
            quickFilterIcons.get(1).setAlpha(0.4F);
            quickLabels.get(1).setAlpha(0.4F);
            quickFilterIcons.get(2).setAlpha(0.4F);
            quickLabels.get(2).setAlpha(0.4F);
            quickFilterIcons.get(3).setAlpha(0.4F);
            quickLabels.get(3).setAlpha(0.4F);
        }
        if (controller.getLayoutId() == 5 && rootView != null) {
            for (int c = 0; c < configFrames.size(); c++) {
                if (configBases.get(c) != null) {
                    configBases.get(c).setColorFilter(Color.WHITE);
                    configOutlines.get(c).setColorFilter(Color.BLACK);
                    configOutlines.get(c).setAlpha(0.4F);
                    configIcons.get(c).setColorFilter(Color.BLACK);
                    configIcons.get(c).setAlpha(0.4F);
                    configCovers.get(c).setColorFilter(Color.BLACK);
                    configCovers.get(c).setAlpha(0.4F);
                    configTexts.get(c).setTextColor(Color.BLACK);
                    configTexts.get(c).setAlpha(0.4F);
                }
            }

        }
        showMode();
    }

    //*******************************************************
    // ANIMATION CONTROLLER
    //*******************************************************

    private void startShowAnimation() {
        if (viewList.size() <= 0) {
            returnToSplash();
            return;
        }

        animations.add(AnimationUtils.loadAnimation(activity,
                R.anim.ui02_mainview_cover_down));
        animations.add(AnimationUtils.loadAnimation(activity,
                R.anim.ui02_mainview_component_showup_translate));
        animations.add(AnimationUtils.loadAnimation(activity,
                R.anim.ui02_mainview_component_showup_translate));
        animations.add(AnimationUtils.loadAnimation(activity,
                R.anim.ui02_mainview_quickmenu_showup));
        animations.add(new ResizeAnimation(viewList.get(0), 0, 0, viewList.get(0).getMeasuredWidth(), viewList.get(0).getMeasuredHeight()));
        animations.add(new ResizeAnimation(viewList.get(1), 0, 0, viewList.get(1).getMeasuredWidth(), viewList.get(1).getMeasuredHeight()));
        animations.add(new ResizeAnimation(viewList.get(6), 0, 0, viewList.get(6).getMeasuredWidth(), viewList.get(6).getMeasuredHeight()));
        animations.add(new ResizeAnimation(viewList.get(7), 0, 0, viewList.get(7).getMeasuredWidth(), viewList.get(7).getMeasuredHeight()));
        animationListeners
                .add(new ViewAnimationController(coverImage, false, false, true));
        animationListeners
                .add(new ViewAnimationController(layersFrame,
                        true, false, false));
        animationListeners
                .add(new ViewAnimationController(scrollView,
                        true, false, false));
        animationListeners
                .add(new ViewAnimationController(bottomLayout,
                        true, false, false));
        animationListeners
                .add(new ViewAnimationController(viewList.get(0),
                        true, false, false));
        animationListeners
                .add(new ViewAnimationController(viewList.get(1),
                        true, false, false));
        animationListeners
                .add(new ViewAnimationController(viewList.get(6),
                        true, false, false));
        animationListeners
                .add(new ViewAnimationController(viewList.get(7),
                        true, false, false));
        animationListeners.get(0).addAnimation(animations.get(1), layersFrame);
        animationListeners.get(1).setEndListener(1026, view);
        animationListeners.get(2).addAnimation(animations.get(3),
                bottomLayout);
        animationListeners.get(3).setEndListener(1027, view);
        animationListeners.get(7).setEndListener(1025, view);

        Interpolator list_item_title_translate_interpolator = AnimationUtils.loadInterpolator(activity,
                R.anim.ui02_component_showup_overshooter_interpolator);

        for (int c = 0; c < animations.size(); c++) {
            (animations.get(c)).setAnimationListener(animationListeners.get(c));
            (animations.get(c)).setDuration(250);
            (animations.get(c))
                    .setInterpolator(new DecelerateInterpolator(1.5f));
        }

        // Resize animations start one after another
        for (int c = 4; c < animations.size(); c++) {
            (animations.get(c))
                    .setInterpolator(list_item_title_translate_interpolator);
            (animations.get(c)).setDuration(250);
            (animations.get(c)).setStartOffset((c - 4) * 50);
        }

        if (blinkAnim != null) {
            blinkAnim = null;
        }
        blinkAnim = AnimationUtils.loadAnimation(activity,
                R.anim.ui02_btn_select_blink);

        if (editPanel != null) {
            editPanel = null;
        }

        editPanel = new ViewAnimationController((View) null, false, false);
        editPanel.addAnimation(null, null);
        blinkAnim.setAnimationListener(editPanel);
    }

    private void prepareSimpleAnimations() {
        animations.add(AnimationUtils.loadAnimation(activity,
                R.anim.ui02_mainview_cover_down));
        animations.add(AnimationUtils.loadAnimation(activity,
                R.anim.ui02_mainview_component_showup_translate));
        animations.add(AnimationUtils.loadAnimation(activity,
                R.anim.ui02_mainview_quickmenu_showup));
        animationListeners
                .add(new ViewAnimationController(coverImage, false, false, true));
        animationListeners
                .add(new ViewAnimationController(contentLayout,
                        true, false, false));
        animationListeners
                .add(new ViewAnimationController(bottomLayout,
                        true, false, false));
        animationListeners.get(0).setEndListener(1026, view);
        animationListeners.get(1).addAnimation(animations.get(2),
                bottomLayout);
        animationListeners.get(2).setEndListener(1027, view);
        for (int c = 0; c < animations.size(); c++) {
            (animations.get(c)).setAnimationListener(animationListeners.get(c));
            (animations.get(c)).setDuration(250);
            (animations.get(c))
                    .setInterpolator(new DecelerateInterpolator(1.5f));
        }
    }
}
