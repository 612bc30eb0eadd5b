package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;

public class CallInfoScreen extends BaseScreen {
    private ViewAnimationController animationListener;
    private ArrayList<View> viewList = new ArrayList();
    private ArrayList<ImageView> baseViews = new ArrayList();
    private ArrayList<ImageView> tabIcons = new ArrayList();
    private ArrayList<TextView> tabLabels = new ArrayList();
    private ArrayList<ImageView> cardIcons = new ArrayList();
    private ArrayList<View> alphaTargets = new ArrayList();
    private ArrayList<ImageView> menuImages = new ArrayList();
    private ArrayList<ImageView> menuFilterImages = new ArrayList();
    private ArrayList<TextView> tabTextViews = new ArrayList();
    private ArrayList<ImageView> menuTintImages = new ArrayList();
    private ArrayList<ImageView> coverImages = new ArrayList();
    private ArrayList<Animation> animList2 = new ArrayList();
    private ArrayList<ViewAnimationController> helperPool = new ArrayList();
    public Logger logger = Logger.getInstance();
    private int mode = 1;
    private ArrayList<View> animViews = new ArrayList();
    private FrameLayout layersFrame;
    private FrameLayout layerFrame;
    private FrameLayout extLayerFrame;
    private ImageView layerBg;
    private ImageView extLayerBg;
    private ArrayList<ImageView> buttonImages = new ArrayList();
    private ArrayList<TextView> buttonTexts = new ArrayList();
    private ArrayList<ImageView> buttonIcons = new ArrayList();
    private ImageView coverImage;
    private ArrayList<ImageView> frameImages = new ArrayList();
    private FrameLayout titleFrame;
    private ImageView titleIcon;
    private ViewAnimationController animHelper;
    private ArrayList<Animation> animations = new ArrayList();
    private int actionIndex = 0;
    private FrameLayout editButtonFrame;
    private ImageView editButtonBase;
    private TextView editButtonText;
    private ArrayList<ViewAnimationController> panelBag = new ArrayList();
    private ScrollView contentScroll;
    private LinearLayout contentLayout;
    private ScrollView scrollView;
    private RelativeLayout anchorLayout;
    private Animation dismissAnimation;
    private Animation fadeOutAnimation;
    private FrameLayout searchEditFrame;
    private ImageView searchEditBase;
    private ImageView searchEditOutline;
    private EditText searchEditText;
    private FrameLayout searchButtonFrame;
    private ImageView searchButtonBase;
    private ImageView searchButtonOutline;
    private FrameLayout listSelectActionFrame;
    private FrameLayout listSelectRow;
    private FrameLayout sortButtonFrame;
    private ImageView sortButtonBase;
    private ImageView sortButtonOutline;
    private TextView sortButtonText;
    private ArrayList<FrameLayout> buttonFrames = new ArrayList();
    private ArrayList<ImageView> buttonBases = new ArrayList();
    private ArrayList<ImageView> buttonIcons2 = new ArrayList();
    private ArrayList<TextView> buttonTexts2 = new ArrayList();
    private ArrayList<ImageView> buttonCovers = new ArrayList();
    private ArrayList<ImageView> editOutlines = new ArrayList();
    private ArrayList<FrameLayout> configFrames2 = new ArrayList();
    private ArrayList<ImageView> configBases2 = new ArrayList();
    private TextView infoText;
    private ViewAnimationController menuAnimHelper;
    private ViewAnimationController listAnimHelper;
    private ImageView recordIcon;
    private ListView listView;
    private TextView listText;
    private ImageView actionIcon;
    private ImageView playbackIcon;
    private Animation blinkAnimation2;
    private ImageView recordIcon2;
    private ImageView editIcon;
    private TextView recordButtonText;
    private ArrayList<Animation> buttonAnimations = new ArrayList();
    private ArrayList<ViewAnimationController> tabAnimHelpers = new ArrayList();
    private ContentPage controller = null;
    private View rootView = null;

    public void applyFunctionLayerTint() {
        logger.log(ViewFactory.xorString(""));
        if (buttonImages.size() > 0) {
            int tintColor = activity.getResources().getColor(R.color.ui02_color_function_layer_bg);
            if (buttonImages.get(2) != null) {
                buttonImages.get(2).setColorFilter(tintColor);
                buttonTexts.get(2).setTextColor(tintColor);
                buttonIcons.get(2).setColorFilter(tintColor);
                coverImages.get(2).setColorFilter(tintColor);
            }
        }
    }

    private void bindMainViews() {
        logger.log(LogPrefix2.decode(""));
        if (rootView != null) {
            if (coverImage != null) {
                coverImage = null;
            }
            coverImage = (ImageView) rootView.findViewById(R.id.ui02_mainview1_cover);
            titleFrame = (FrameLayout) rootView.findViewById(R.id.ui02_mainview1_title_frame);
            titleIcon = (ImageView) rootView.findViewById(R.id.ui02_tab1_title);
            editButtonFrame = (FrameLayout) rootView.findViewById(R.id.ui02_mainview1_edit_button_frame);
            editButtonBase = (ImageView) rootView.findViewById(R.id.ui02_mainview1_edit_button_base);
            editIcon = (ImageView) rootView.findViewById(R.id.edit);
            editButtonText = (TextView) rootView.findViewById(R.id.ui02_mainview1_edit_button_text);
            layersFrame = (FrameLayout) rootView.findViewById(R.id.ui02_mainview1_func2_layers_frame);
            layerFrame = (FrameLayout) rootView.findViewById(R.id.ui02_mainview1_func2_layer_frame);
            extLayerFrame = (FrameLayout) rootView.findViewById(R.id.ui02_mainview1_func2_extlayer_frame);
            layerBg = (ImageView) rootView.findViewById(R.id.ui02_mainview1_func2_layer_bg);
            extLayerBg = (ImageView) rootView.findViewById(R.id.ui02_mainview1_func2_extlayer_bg);
            sortButtonFrame = (FrameLayout) rootView.findViewById(R.id.ui02_mainview1_func2_sort_button_frame);
            sortButtonBase = (ImageView) rootView.findViewById(R.id.ui02_mainview1_func2_sort_button_base);
            sortButtonOutline = (ImageView) rootView.findViewById(R.id.ui02_mainview1_func2_sort_button_out_line);
            sortButtonText = (TextView) rootView.findViewById(R.id.ui02_mainview1_func2_sort_button_text_item1);
            searchEditFrame = (FrameLayout) rootView.findViewById(R.id.ui02_mainview1_func2_search_edit_frame);
            searchEditBase = (ImageView) rootView.findViewById(R.id.ui02_mainview1_func2_search_edit_base);
            searchEditOutline = (ImageView) rootView.findViewById(R.id.ui02_mainview1_func2_search_edit_outline);
            searchEditText = (EditText) rootView.findViewById(R.id.ui02_mainview1_func2_search_edit_text);
            searchButtonFrame = (FrameLayout) rootView.findViewById(R.id.ui02_mainview1_func2_search_button_frame);
            searchButtonBase = (ImageView) rootView.findViewById(R.id.ui02_mainview1_func2_search_button_base);
            searchButtonOutline = (ImageView) rootView.findViewById(R.id.ui02_mainview1_func2_search_button_outline);
            listView = (ListView) rootView.findViewById(R.id.list);
            listText = (TextView) rootView.findViewById(R.id.list_text);
            listSelectActionFrame = (FrameLayout) rootView.findViewById(R.id.ui02_mainview1_list_select_action_frame);
            listSelectActionFrame.setVisibility(4);
            listSelectRow = (FrameLayout) rootView.findViewById(R.id.ui02_mainview1_list_select_row);
            buttonFrames.add(editButtonFrame);
            buttonBases.add(editButtonBase);
            buttonIcons2.add(editIcon);
            buttonTexts2.add(editButtonText);
            buttonCovers.add((ImageView) rootView.findViewById(R.id.ui02_mainview1_edit_button_cover));
            buttonFrames.add((FrameLayout) rootView.findViewById(R.id.ui02_mainview1_cancel_button_frame));
            buttonBases.add((ImageView) rootView.findViewById(R.id.ui02_mainview1_cancel_button_base));
            buttonIcons2.add((ImageView) rootView.findViewById(R.id.cancel));
            buttonTexts2.add((TextView) rootView.findViewById(R.id.ui02_mainview1_cancel_button_text));
            buttonCovers.add((ImageView) rootView.findViewById(R.id.ui02_mainview1_cancel_button_cover));
            buttonFrames.add((FrameLayout) rootView.findViewById(R.id.ui02_mainview1_delete_button_frame));
            buttonBases.add((ImageView) rootView.findViewById(R.id.ui02_mainview1_delete_button_base));
            buttonIcons2.add((ImageView) rootView.findViewById(R.id.delete));
            buttonTexts2.add((TextView) rootView.findViewById(R.id.ui02_mainview1_delete_button_text));
            buttonCovers.add((ImageView) rootView.findViewById(R.id.ui02_mainview1_delete_button_cover));
            buttonFrames.add((FrameLayout) rootView.findViewById(R.id.ui02_mainview1_allselect_button_frame));
            buttonBases.add(null);
            buttonIcons2.add(null);
            buttonTexts2.add(null);
            buttonCovers.add(null);
            buttonFrames.add(sortButtonFrame);
            buttonBases.add(sortButtonBase);
            buttonIcons2.add(sortButtonOutline);
            buttonTexts2.add(sortButtonText);
            buttonCovers.add((ImageView) rootView.findViewById(R.id.ui02_mainview1_func2_sort_button_cover));
            buttonFrames.add(searchButtonFrame);
            buttonBases.add(searchButtonBase);
            buttonIcons2.add(searchButtonOutline);
            buttonTexts2.add(null);
            buttonCovers.add((ImageView) rootView.findViewById(R.id.ui02_mainview1_func2_search_button_cover));
            try {
                coverImage.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_menu1_area_bg));
                titleIcon.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_menu1_area_bg));
                layerBg.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_bg));
                extLayerBg.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_bg));
                editButtonBase.setColorFilter(-1);
                editIcon.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                editButtonText.setTextColor(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                sortButtonBase.setColorFilter(-1);
                sortButtonOutline.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                sortButtonText.setTextColor(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                searchEditBase.setColorFilter(-1);
                searchEditOutline.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                searchButtonBase.setColorFilter(-1);
                searchButtonOutline.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                int count = 0;
                for (int i = 0; i < buttonBases.size(); i++) {
                    if (buttonBases.get(count) != null) {
                        buttonBases.get(count).setColorFilter(-1);
                    }
                    if (buttonIcons2.get(count) != null) {
                        buttonIcons2.get(count).setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                    }
                    if (buttonCovers.get(count) != null) {
                        buttonCovers.get(count).setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                    }
                    if (buttonTexts2.get(count) != null) {
                        buttonTexts2.get(count).setTextColor(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                    }
                    count++;
                }
                // The delete button is drawn in red
                buttonIcons2.get(2).setColorFilter(-65536);
                buttonCovers.get(2).setColorFilter(-65536);
                buttonTexts2.get(2).setTextColor(-65536);
                buildAnimations();
                coverImage.startAnimation(animations.get(0));
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder(ViewFactory.xorString(""));
                logger.log(sb.append(e.getMessage()).toString());
            }
        } else {
            logger.log(LogPrefix2.decode(""));
        }
    }

    private void applyBaseTintTab2() {
        int tintColor = activity.getResources().getColor(R.color.ui02_color_base_component);
        if (baseViews.get(2) != null) {
            viewList.get(2).setAlpha(1.0f);
            tabIcons.get(2).setColorFilter(tintColor);
            tabLabels.get(2).setTextColor(tintColor);
            cardIcons.get(2).setColorFilter(tintColor);
        }
    }

    private void toggleEditMode() {
        StringBuilder sb = new StringBuilder(ViewFactory.xorString(""));
        logger.log(sb.append(((LogListView) controller).isSelectMode()).toString());
        if (!((LogListView) controller).isSelectMode()) {
            showMainContent();
            ((LogListView) controller).checkPasswordThenOpen();
            return;
        }
        showLoginPanel();
        ((LogListView) controller).clearSelection();
    }

    private void selectTab(int index) {
        actionIndex = index;
        animHelper.start(1033, view);
        coverImages.get(actionIndex - 1).startAnimation(blinkAnimation2);
    }

    private void playIconAnimation() {
        try {
            actionIcon.startAnimation(animations.get(2));
        } catch (Exception e) {
            logger.log(LogPrefix2.decode(""));
        }
    }

    private void dimTab22() {
        if (baseViews.get(2) != null) {
            viewList.get(2).setAlpha(0.4f);
            tabIcons.get(2).setColorFilter(-16777216);
            tabLabels.get(2).setTextColor(-16777216);
            cardIcons.get(2).setColorFilter(-16777216);
        }
    }

    public void tintTab1Base() {
        if (buttonImages.size() > 0) {
            int tintColor = activity.getResources().getColor(R.color.ui02_color_base_component);
            if (buttonImages.get(1) != null) {
                buttonImages.get(1).setColorFilter(tintColor);
                buttonTexts.get(1).setTextColor(tintColor);
                buttonIcons.get(1).setColorFilter(tintColor);
                coverImages.get(1).setColorFilter(tintColor);
            }
        }
    }

    private void showScrollContent() {
        if (alphaTargets.size() <= 0) {
            returnToSplash();
        } else {
            coverImage.setVisibility(8);
            if (controller.getLayoutId() == 4) {
                if (contentScroll != null) {
                    // Leaves room at the bottom of the scroll content
                    if (AppPreset.isAdSupported() && !ConfigManager.isAdRemoved(activity) && AppPreset.isAdSupported() && !CouponManager.isCouponApplied(activity)) {
                        contentScroll.setPadding(0, 0, 0, DensityUtils.toPx(activity, 70) + DensityUtils.toPx(activity, 50));
                    }
                    contentScroll.setVisibility(0);
                    contentScroll.setAlpha(1.0f);
                    contentLayout.setVisibility(0);
                    contentLayout.setAlpha(1.0f);
                    view.onEvent(1025);
                } else {
                    contentLayout.setVisibility(0);
                    contentLayout.setAlpha(1.0f);
                    view.onEvent(1025);
                }
            }
        }
    }

    public void tintTab6Base() {
        if (buttonImages.size() > 0) {
            int tintColor = activity.getResources().getColor(R.color.ui02_color_base_component);
            if (buttonImages.get(6) != null) {
                buttonImages.get(6).setColorFilter(tintColor);
                buttonTexts.get(6).setTextColor(tintColor);
                buttonIcons.get(6).setColorFilter(tintColor);
                coverImages.get(6).setColorFilter(tintColor);
            }
        }
    }

    private void resizeTabButtons() {
        logger.log(LogPrefix2.decode(""));
        FrameLayout frame = buttonFrames.get(1);
        frame.getLayoutParams().width = DensityUtils.toPx(activity, 50);
        frame.getLayoutParams().height = DensityUtils.toPx(activity, 26);
        frame.requestLayout();
        frame.setVisibility(4);
        frame.setAlpha(0.0f);
        FrameLayout frame2 = buttonFrames.get(2);
        frame2.getLayoutParams().width = DensityUtils.toPx(activity, 50);
        frame2.getLayoutParams().height = DensityUtils.toPx(activity, 26);
        frame2.requestLayout();
        frame2.setVisibility(4);
        frame2.setAlpha(0.0f);
        FrameLayout frame3 = buttonFrames.get(3);
        frame3.getLayoutParams().width = DensityUtils.toPx(activity, 80);
        frame3.getLayoutParams().height = DensityUtils.toPx(activity, 26);
        frame3.requestLayout();
        frame3.setVisibility(4);
        frame3.setAlpha(0.0f);
    }

    private void dispatchTabAction() {
        StringBuilder sb = new StringBuilder(ViewFactory.xorString(""));
        logger.log(sb.append(actionIndex).toString());
        switch (actionIndex) {
            case 1:
                ((CallDetailView) controller).seekBackward();
                return;
            case 2:
                ((CallDetailView) controller).onPlayClicked();
                return;
            case 3:
                ((CallDetailView) controller).seekForward();
                return;
            default:
                return;
        }
    }

    private void dimTab3() {
        if (menuImages.get(3) != null) {
            alphaTargets.get(3).setAlpha(0.4f);
            menuFilterImages.get(3).setColorFilter(-16777216);
            tabTextViews.get(3).setTextColor(-16777216);
            menuTintImages.get(3).setColorFilter(-16777216);
        }
    }

    private void handleWorkflowStep() {
        switch (mode) {
            case 1:
                showList();
                return;
            case 2:
                refreshList();
                return;
            case 3:
                showPanelsForState();
                return;
            case 4:
                if (AppPreset.isAdSupported()) {
                    showLeftPanel();
                    return;
                } else {
                    showScrollContent();
                    return;
                }
            case 5:
                showBottomLayout();
                return;
            default:
                return;
        }
    }

    private void returnToMain() {
        ((TabContainer) view).setProgress(6);
        ((UIMainActivity) activity).showPage(mode);
    }

    private void playStartAnimations() {
        try {
            if (((TabContainer) view).getDepth() == 1) {
                ((TabContainer) view).setDepth(0);
            }
            for (int i = 0; i < animViews.size(); i++) {
                animViews.get(i).startAnimation(animList2.get(i));
            }
        } catch (Exception e) {
        }
    }

    private void tintTab3Base() {
        int tintColor = activity.getResources().getColor(R.color.ui02_color_base_component);
        if (baseViews.get(3) != null) {
            viewList.get(3).setAlpha(1.0f);
            tabIcons.get(3).setColorFilter(tintColor);
            tabLabels.get(3).setTextColor(tintColor);
            cardIcons.get(3).setColorFilter(tintColor);
        }
    }

    public void updateRecordState(int recordState) {
        if (recordState == 0) {
            recordIcon.setColorFilter(-65536);
            recordIcon2.setColorFilter(-65536);
            recordButtonText.setVisibility(0);
            recordButtonText.setTextColor(-1);
            playbackIcon.setImageResource(R.drawable.ui02_callinfo_playback_icon_16_rec);
            playbackIcon.setColorFilter(-1);
            actionIcon.setColorFilter(-1);
            return;
        }
        recordIcon.setColorFilter(-1);
        recordIcon2.setColorFilter(-16777216);
        recordButtonText.setVisibility(8);
        playbackIcon.setImageResource(R.drawable.ui02_callinfo_playback_icon_20_stop);
        playbackIcon.setColorFilter(-16777216);
        actionIcon.setColorFilter(-16777216);
    }

    private void dispatchMenuAction() {
        StringBuilder sb = new StringBuilder(ViewFactory.xorString(""));
        logger.log(sb.append(actionIndex).toString());
        switch (actionIndex) {
            case 1:
                ((CallDetailView) controller).onEditClicked();
                return;
            case 2:
                ((CallDetailView) controller).onFavoriteClicked();
                return;
            case 3:
                ((CallDetailView) controller).onUploadClicked();
                return;
            case 4:
                ((CallDetailView) controller).onNextClicked();
                return;
            case 5:
                ((CallDetailView) controller).addContactAction();
                return;
            case 6:
                ((UIMainActivity) activity).showSearchResultPage();
                return;
            case 7:
                ((CallDetailView) controller).onDeleteClicked();
                return;
            case 8:
                ((CallDetailView) controller).onPrevClicked();
                return;
            case 9:
                ((CallDetailView) controller).loadMemoText();
                return;
            case 10:
                ((CallDetailView) controller).onMemoSave();
                return;
            default:
                return;
        }
    }

    private void restoreSelection() {
        try {
            int selection = ConfigManager.getSelectedRow(activity).equals("") ? -1 : Integer.parseInt(ConfigManager.getSelectedRow(activity));
            // Clear every row, then highlight the saved one
            for (int row = 0; row < configFrames2.size(); row++) {
                setRowHighlighted(row, false);
            }
            setRowHighlighted(selection, true);
            if (controller.getLayoutId() == 5) {
                ((ConfigTab) controller).refreshSettings();
            }
        } catch (Exception e) {
        }
    }
}
