package app;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;

public class MainViewController extends ViewEventHandler {
    public Logger2 logger = Logger2.getInstance();
    private boolean featureEnabled = DeviceUtils2.isOldSdk();
    private View rootView = null;
    private int mode = 1;
    private int activeTabIndex = 0;
    private int actionIndex = 0;
    private ImageView coverImage;
    private FrameLayout titleFrame;
    private ImageView titleIcon;
    private FrameLayout extraFrame;
    private ImageView recordIcon;
    private ImageView recordIcon2;
    private TextView recordButtonText;
    private ImageView actionIcon;
    private ImageView playbackIcon;
    private Animation coverAnimation;
    private Animation coverAnimation2;
    private Animation slideOutAnimation;
    private ArrayList<Animation> animList2 = new ArrayList<>();
    private ArrayList<Animation> animList = new ArrayList<>();
    private ArrayList<Animation> enterAnims = new ArrayList<>();
    private ArrayList<Animation> animations = new ArrayList<>();
    private ArrayList<Animation> blinkAnims = new ArrayList<>();
    private ArrayList<Animation> animationList = new ArrayList<>();
    private ArrayList<FrameLayout> buttonFrames = new ArrayList<>();
    private ArrayList<ImageView> buttonBases = new ArrayList<>();
    private ArrayList<ImageView> buttonIcons2 = new ArrayList<>();
    private ArrayList<TextView> buttonTexts2 = new ArrayList<>();
    private ArrayList<ImageView> buttonCovers = new ArrayList<>();
    private ArrayList<ImageView> checkIcons = new ArrayList<>();
    private ArrayList<ImageView> quickFilterIcons = new ArrayList<>();
    private ArrayList<TextView> quickLabels = new ArrayList<>();
    private ArrayList<ImageView> indicatorImages = new ArrayList<>();
    private ArrayList<FrameLayout> configFrames = new ArrayList<>();
    private ArrayList<ImageView> configBases = new ArrayList<>();
    private ArrayList<ImageView> overlayImages = new ArrayList<>();
    private ArrayList<ImageView> configCovers = new ArrayList<>();
    private ArrayList<ImageView> configIcons = new ArrayList<>();
    private ArrayList<TextView> configTexts = new ArrayList<>();
    private ArrayList<ViewAnimationController> expandListeners = new ArrayList<>();
    private ArrayList<ViewAnimationController> collapseListeners = new ArrayList<>();
    private ArrayList<ViewAnimationController> animationListeners = new ArrayList<>();
    private ArrayList<View> viewList = new ArrayList<>();
    private ArrayList<ImageView> baseViews = new ArrayList<>();
    private ArrayList<ImageView> tabIcons = new ArrayList<>();
    private ArrayList<TextView> tabLabels = new ArrayList<>();
    private ArrayList<ImageView> cardIcons = new ArrayList<>();
    private ArrayList<TextView> labelTexts = new ArrayList<>();
    private ArrayList<View> alphaTargets = new ArrayList<>();
    private ArrayList<ImageView> menuImages = new ArrayList<>();
    private ArrayList<ImageView> menuFilterImages = new ArrayList<>();
    private ArrayList<TextView> tabTextViews = new ArrayList<>();
    private ArrayList<ImageView> menuTintImages = new ArrayList<>();
    private ArrayList<TextView> factorDateTexts = new ArrayList<>();
    private ArrayList<ViewAnimationController> colorSenders = new ArrayList<>();
    private ArrayList<FrameLayout> frameList = new ArrayList<>();
    private ArrayList<ImageView> buttonImages = new ArrayList<>();
    private ArrayList<TextView> buttonTexts = new ArrayList<>();
    private ArrayList<ImageView> buttonIcons = new ArrayList<>();
    private ArrayList<ImageView> coverImages = new ArrayList<>();
    private ArrayList<ImageView> badgeImages = new ArrayList<>();
    private ArrayList<ImageView> iconExtras = new ArrayList<>();
    private ArrayList<TextView> memoTexts = new ArrayList<>();
    private ArrayList<ImageView> frameImages = new ArrayList<>();
    private LinearLayout contentLayout;
    private RelativeLayout headerLayout;
    private FrameLayout headerFrame;
    private FrameLayout searchEditFrame;
    private ImageView searchEditBase;
    private EditText searchEditText;
    private FrameLayout searchButtonFrame;
    private ImageView sortButtonOutline;
    private TextView listText;
    private ListView listView;
    private ScrollView scrollView;
    private ScrollView contentScroll;
    private LinearLayout bottomLayout;
    private TextView listSelectText;
    private TextView editButtonText;
    private Animation fadeOutAnimation;
    private Animation blinkAnimation;
    private Animation blinkAnimation2;
    private ViewAnimationController blinkListener3;
    private ArrayList<View> animViews = new ArrayList<>();
    private ViewLifecycleContract controller = null;
    private int currentState = 0;
    private ArrayList<ViewAnimationController> helperPool = new ArrayList<>();

    private void updateQuickMenuColors() {
        logger.log(ViewFactory.xorString("") + activeTabIndex);
        try {
            for (int i = 0; i < quickFilterIcons.size(); i++) {
                indicatorImages.get(i).setColorFilter(activity.getResources().getColor(R.color.ui02_color_quickmenu_background));
                quickFilterIcons.get(i).setColorFilter(activity.getResources().getColor(R.color.ui02_color_quickmenu_normal_state));
                quickLabels.get(i).setTextColor(activity.getResources().getColor(R.color.ui02_color_quickmenu_normal_state));
            }

            quickFilterIcons.get((mode - 1)).setColorFilter(new LightingColorFilter(activity.getResources().getColor(R.color.ui02_color_quickmenu_icon_filter_mul), activity.getResources().getColor(R.color.ui02_color_quickmenu_icon_filter_add)));
            quickLabels.get((mode - 1)).setTextColor(activity.getResources().getColor(R.color.ui02_color_quickmenu_text_select));

            if (AppPreset.isThemeApplied() == true) {
                if (AppPreset.isQuickMenuBackgroundEnabled() == true) {
                    indicatorImages.get((mode - 1)).setColorFilter(null);
                    indicatorImages.get((mode - 1)).setImageDrawable(activity.getResources().getDrawable(R.drawable.ui02_mainview_quickmenu_button_selected_bg));
                }
            }
        } catch (Exception e) {
            logger.log(StringDecoder2.decode("") + e.getMessage());
        }
    }

    private void updateListVisibility2() {
        logger.log(StringDecoder2.decode(""));

        if (((LogListView) controller).getCount() > 0) {
            if (listView != null) {
                listText.setVisibility(View.GONE);

                listView.setVisibility(View.VISIBLE);
                if (AppPreset.isListAnimationEnabled()) {

                }

                if (rootView != null)
                    listView.startAnimation(animations.get(2));
            }
        } else {

            listText.setVisibility(View.VISIBLE);
            contentLayout.startAnimation(animations.get(3));
            logger.log(ViewFactory.xorString(""));
        }

        logger.log(StringDecoder2.decode(""));
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void animateToTab(int position) {
        logger.log(StringDecoder2.decode("") + position);
        activeTabIndex = position;
        int tabIndex = position - 1;
        checkIcons.get(tabIndex).startAnimation(blinkAnims.get(tabIndex));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public View getContentView() {
        return rootView;
    }

    private void commitSelectedTab() {
        logger.log(ViewFactory.xorString("") + activeTabIndex);
        ((UIMainActivity) activity).showPage(activeTabIndex);
        mode = activeTabIndex;
        view.onEvent(1030);
    }

    public void clearAllViews() {
        logger.log(ViewFactory.xorString(""));
        resumeLayoutState();

        try {
            if (animations != null)
                animations.clear();

            if (animationListeners != null)
                animationListeners.clear();

            if (viewList != null)
                viewList.clear();

            if (baseViews != null)
                baseViews.clear();

            if (tabIcons != null)
                tabIcons.clear();

            if (tabLabels != null)
                tabLabels.clear();

            if (cardIcons != null)
                cardIcons.clear();

            if (labelTexts != null)
                labelTexts.clear();

            if (alphaTargets != null)
                alphaTargets.clear();

            if (menuImages != null)
                menuImages.clear();

            if (menuFilterImages != null)
                menuFilterImages.clear();

            if (tabTextViews != null)
                tabTextViews.clear();

            if (menuTintImages != null)
                menuTintImages.clear();

            if (factorDateTexts != null)
                factorDateTexts.clear();

            if (buttonFrames != null)
                buttonFrames.clear();

            if (buttonBases != null)
                buttonBases.clear();

            if (buttonIcons2 != null)
                buttonIcons2.clear();

            if (buttonTexts2 != null)
                buttonTexts2.clear();

            if (buttonCovers != null)
                buttonCovers.clear();

            if (enterAnims != null)
                enterAnims.clear();

            if (animList != null)
                animList.clear();

            if (expandListeners != null)
                expandListeners.clear();

            if (collapseListeners != null)
                collapseListeners.clear();

            if (configFrames != null)
                configFrames.clear();

            if (configBases != null)
                configBases.clear();

            if (overlayImages != null)
                overlayImages.clear();

            if (configIcons != null)
                configIcons.clear();

            if (configTexts != null)
                configTexts.clear();

            if (configCovers != null)
                configCovers.clear();

            if (coverImage != null)
                coverImage.setVisibility(View.VISIBLE);

            if (listView != null)
                listView.setAlpha(0);

            if (scrollView != null) scrollView.setAlpha(0);

            if (contentScroll != null)
                contentScroll.setAlpha(0);

            if (bottomLayout != null)
                bottomLayout.setAlpha(0);

        } catch (Exception e) {
            logger.log(StringDecoder2.decode("") + e.getMessage());
        }
    }

    public void clearLists() {
        logger.log(StringDecoder2.decode(""));
        frameList.clear();
        animationList.clear();
        colorSenders.clear();
        buttonImages.clear();
        buttonTexts.clear();
        buttonIcons.clear();
        coverImages.clear();
        badgeImages.clear();
        iconExtras.clear();
        memoTexts.clear();
        frameImages.clear();
        animViews.clear();
        animList2.clear();
        helperPool.clear();
    }

    private void highlightTab2() {
        int color = activity.getResources().getColor(R.color.ui02_color_base_component);
        if (menuImages.get(2) != null) {
            alphaTargets.get(2).setAlpha(1.f);
            menuFilterImages.get(2).setColorFilter(color);
            tabTextViews.get(2).setTextColor(color);
            menuTintImages.get(2).setColorFilter(color);
        }
    }

    private void startItemAnimations() {
        logger.log(StringDecoder2.decode("") + ((LogListView) controller).isSelectMode());

        if (!((LogListView) controller).isSelectMode()) {
            if (featureEnabled) {
                view.onEvent(1185);

                return;
            }

            buttonFrames.get(0).startAnimation(enterAnims.get(0));
            buttonFrames.get(4).startAnimation(enterAnims.get(1));
            buttonFrames.get(5).startAnimation(enterAnims.get(2));
            searchEditFrame.startAnimation(enterAnims.get(3));

            if (mode == 2) {
                buttonFrames.get(6).startAnimation(enterAnims.get(4));
            }

            return;
        }

        if (featureEnabled) {
            view.onEvent(1185);
            return;
        }

        buttonFrames.get(1).startAnimation(animList.get(0));
        buttonFrames.get(2).startAnimation(animList.get(1));
        buttonFrames.get(3).startAnimation(animList.get(2));
    }

    private void resetItemLayouts() {
        logger.log(StringDecoder2.decode(""));
        buttonFrames.get(0).getLayoutParams().width = DensityUtils.toPx(activity, 50);
        buttonFrames.get(0).getLayoutParams().height = DensityUtils.toPx(activity, 26);
        buttonFrames.get(0).requestLayout();
        buttonFrames.get(0).setVisibility(View.VISIBLE);
        buttonFrames.get(0).setAlpha(0.f);

        buttonFrames.get(4).getLayoutParams().width = DensityUtils.toPx(activity, 50);
        buttonFrames.get(4).getLayoutParams().height = DensityUtils.toPx(activity, 26);
        buttonFrames.get(4).requestLayout();
        buttonFrames.get(4).setVisibility(View.VISIBLE);
        buttonFrames.get(4).setAlpha(0.f);

        buttonFrames.get(5).getLayoutParams().width = DensityUtils.toPx(activity, 26);
        buttonFrames.get(5).getLayoutParams().height = DensityUtils.toPx(activity, 26);
        buttonFrames.get(5).requestLayout();
        buttonFrames.get(5).setVisibility(View.VISIBLE);
        buttonFrames.get(5).setAlpha(0.f);

        searchEditFrame.getLayoutParams().width = DensityUtils.toPx(activity, 100);
        searchEditFrame.getLayoutParams().height = DensityUtils.toPx(activity, 28);
        searchEditFrame.requestLayout();
        searchEditFrame.setVisibility(View.VISIBLE);
        searchEditFrame.setAlpha(0.f);

        if (mode == 2) {
            buttonFrames.get(6).getLayoutParams().width = DensityUtils.toPx(activity, 50);
            buttonFrames.get(6).getLayoutParams().height = DensityUtils.toPx(activity, 26);
            buttonFrames.get(6).requestLayout();
            buttonFrames.get(6).setVisibility(View.VISIBLE);
            buttonFrames.get(6).setAlpha(0.f);
        }
    }

    private void dimTab32() {
        if (baseViews.get(3) != null) {
            viewList.get(3).setAlpha(0.4f);
            tabIcons.get(3).setColorFilter(Color.BLACK);
            tabLabels.get(3).setTextColor(Color.BLACK);
            cardIcons.get(3).setColorFilter(Color.BLACK);
        }
    }

    private void dimTab2() {
        if (menuImages.get(2) != null) {
            alphaTargets.get(2).setAlpha(0.4f);
            menuFilterImages.get(2).setColorFilter(Color.BLACK);
            tabTextViews.get(2).setTextColor(Color.BLACK);
            menuTintImages.get(2).setColorFilter(Color.BLACK);
        }
    }

    // Highlights at most one menu entry according to the navigator state; the others are dimmed.
    private void applyTabState() {
        switch (((Navigator) view).getPageCount()) {
            case 1:
                highlightFirstSelection();
                fadeSecondSelection();
                dimTab2();
                dimTab3();
                break;
            case 3:
                dimTab0();
                highlightTab1();
                dimTab2();
                dimTab3();
                break;
            case 5:
                dimTab0();
                fadeSecondSelection();
                highlightTab2();
                dimTab3();
                break;
            case 7:
                dimTab0();
                fadeSecondSelection();
                dimTab2();
                highlightTab3();
                break;
            case 0:
                dimTab0();
                fadeSecondSelection();
                dimTab2();
                dimTab3();
                break;
        }
    }

    private void showList() {
        showAllViews();

        if (((LogListView) controller).getCount() > 0) {
            if (listView != null) {
                listText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                listView.setAlpha(1);
                if (AppPreset.isListAnimationEnabled()) {

                }

                if (rootView != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    contentLayout.setAlpha(1);

                    view.onEvent(1025);
                }
            }
        } else {
            listText.setVisibility(View.VISIBLE);

            contentLayout.setVisibility(View.VISIBLE);
            contentLayout.setAlpha(1);

            view.onEvent(1025);
            logger.log(ViewFactory.xorString(""));
        }
    }

    private void dispatchTabAction2() {
        logger.log(ViewFactory.xorString("") + actionIndex);

        switch (actionIndex) {
            case 0:
                ((StatisticsView) controller).selectToday();
                break;
            case 1:
                ((StatisticsView) controller).selectYesterday();
                break;
            case 2:
                ((StatisticsView) controller).selectThisWeek();
                break;
            case 3:
                ((StatisticsView) controller).selectWeekAgo();
                break;
        }
    }

    private void bindViews3() {
        logger.log(StringDecoder2.decode(""));

        if (rootView != null) {
            if (coverImage != null)
                coverImage = null;

            coverImage = rootView.findViewById(R.id.ui02_mainview2_cover);
            titleFrame = rootView.findViewById(R.id.ui02_mainview2_title_frame);
            titleIcon = rootView.findViewById(R.id.ui02_tab2_title);
            extraFrame = rootView.findViewById(R.id.ui02_meeting_record_frame);
            recordIcon = rootView.findViewById(R.id.record);
            recordIcon2 = rootView.findViewById(R.id.ui02_meeting_record_outline);
            recordButtonText = rootView.findViewById(R.id.ui02_meeting_record_text);
            actionIcon = rootView.findViewById(R.id.ui02_meeting_record_cover);
            playbackIcon = rootView.findViewById(R.id.ui02_meeting_record_icon);

            try {
                coverImage.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_menu2_area_bg));
                titleIcon.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_menu2_area_bg));
                updateRecordState(0);
            } catch (Exception e) {
                logger.log(ViewFactory.xorString("") + e.getMessage());
            }
        } else {
            logger.log(StringDecoder2.decode(""));
        }
    }

    private void highlightTab3() {
        int color = activity.getResources().getColor(R.color.ui02_color_base_component);
        if (menuImages.get(3) != null) {
            alphaTargets.get(3).setAlpha(1.f);
            menuFilterImages.get(3).setColorFilter(color);
            tabTextViews.get(3).setTextColor(color);
            menuTintImages.get(3).setColorFilter(color);
        }
    }

    private void setupAnimations() {
        animations.clear();
        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_cover_down));
        animations.add(new ResizeAnimation(extraFrame, 0, 0, extraFrame.getLayoutParams().width, extraFrame.getLayoutParams().height));
        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_btn_select_blink));
        animationListeners.clear();
        animationListeners.add(new ViewAnimationController(coverImage, false, false, true));
        animationListeners.add(new ViewAnimationController(extraFrame, true, false, false));
        animationListeners.add(new ViewAnimationController(null, false, false));
        animationListeners.get(0).addAnimation(animations.get(1), extraFrame);
        animationListeners.get(2).setEndListener(1188, view);
        int idx = 0;

        while (idx < animations.size()) {
            animations.get(idx).setAnimationListener(animationListeners.get(idx));
            animations.get(idx).setDuration(250);

            if (idx == 0) {
                animations.get(idx).setInterpolator(new DecelerateInterpolator(1.5f));
            } else if (idx == 1) {
                animations.get(idx).setInterpolator(new OvershootInterpolator(1.5f));
            } else {
                animations.get(idx).setDuration(50);
            }

            idx++;
        }
    }

    private void applyPanelState() {
        switch (((Navigator)view).getLevel()) {
            case 1:
                applyBaseTintTab2();
                dimTab32();
                dimTab4();
                dimTab5();
                break;
            case 3:
                dimTab22();
                tintTab3Base();
                dimTab4();
                dimTab5();
                break;
            case 5:
                dimTab22();
                dimTab32();
                restoreTab4Colors();
                dimTab5();
                break;
            case 7:
                dimTab22();
                dimTab32();
                dimTab4();
                highlightTab5();
                break;
            case 0:
                dimTab22();
                dimTab32();
                dimTab4();
                dimTab5();
                break;
        }
    }
}
