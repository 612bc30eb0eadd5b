/*
 * Drives one screen of a call-log app through numbered events: a dispatcher calls onEvent with an
 * id, and each id is routed to a method that binds views, builds animation chains, or forwards a
 * user action to the current controller. The usual start is attachTo to subscribe, setPendingView
 * to supply the inflated root, an id from 1057 to 1061 to pick and bind a mode, onDestroy to bind
 * the shared quick menu and build that mode's animations, and then onReady to start the first
 * animation. Each animation's listener raises the next id when it ends, so the show sequence runs
 * cover, content, quick menu, row buttons, and finishes with 1025, which recolours the quick menu.
 * A button press stores an index in actionIndex and plays a blink, and the blink's listener raises
 * the id whose handler reads that index. The widget lists are shared across modes and are emptied
 * by clearAllViews, clearLists or, for the animation lists, setupAnimations.
 */
package app.ui;

import android.app.Activity;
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
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;
import android.graphics.Color;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;
import android.content.Intent;
import com.zenvadex.smartlogplus.UI02SplashScreenActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import com.zenvadex.smartlogplus.UIMainActivity;
import java.util.Calendar;
import android.graphics.LightingColorFilter;

/**
 * Relies on two members it does not declare, activity and view, which therefore come from
 * ViewEventHandler: activity supplies findViewById, resources and the host page calls, and view
 * receives most Update(id) calls and is the usual target for animation end events.
 */
public class CallInfoScreen extends ViewEventHandler {
    private ImageView tabTitleImage;
    private ImageView searchButtonBase;
    private ImageView searchEditBase;
    private RelativeLayout mainRelativeLayout;
    private ViewAnimationController animController;
    private Animation showAnimation;
    private Animation hideAnimation;
    private EditText searchEditText;
    private FrameLayout searchButtonFrame;
    private Animation fadeInAnimation;
    private ScrollView contentScroll;
    private FrameLayout editButtonFrame;
    private TextView messageText;
    private TextView listText;
    private ViewAnimationController coverAnimController;
    private Animation fadeOutAnimation;
    private LinearLayout contentLayout;
    private Animation slideInAnimation;
    private FrameLayout overlayFrame;
    private ViewAnimationController showAnimController;
    private ViewAnimationController hideAnimController;
    private FrameLayout popupFrame;
    private ImageView iconImage;
    private TextView sortButtonText;
    private FrameLayout searchEditFrame;
    private ListView listView;
    private ImageView sortButtonOutline;
    private ImageView layerBackground;
    private FrameLayout bottomFrame;
    private ImageView extLayerBackground;
    private ImageView sortButtonBase;
    private FrameLayout extLayerFrame;
    private FrameLayout titleFrame;
    private ScrollView scrollView;
    private LinearLayout footerLayout;
    private FrameLayout listSelectActionFrame;
    private ImageView editButtonBase;
    private Animation slideOutAnimation;
    private FrameLayout headerFrame;
    private FrameLayout layersFrame;
    private ImageView coverImage;
    private LinearLayout headerLayout;
    private ImageView selectIcon;
    private LinearLayout bodyLayout;
    private Animation blinkAnimation;
    private ImageView searchEditOutline;
    private Animation expandAnimation;
    private ImageView arrowIcon;
    private Animation collapseAnimation;
    private FrameLayout listSelectRow;
    private FrameLayout sortButtonFrame;
    private ImageView statusIcon;
    private FrameLayout infoFrame;
    private ViewAnimationController tabAnimController;
    private FrameLayout layerFrame;
    private Animation coverAnimation;
    private ImageView editIcon;
    private ViewAnimationController listAnimController;
    private ViewAnimationController blinkAnimController;
    private ViewAnimationController overlayAnimController;
    private ImageView searchButtonOutline;
    private TextView editButtonText;
    private TextView statusText;
    private Animation listAnimation;
    /**
     * Every step logs through this shared instance; the logged prefixes come from decoder helpers
     * and carry no logic.
     */
    public Logger logger = Logger.getInstance();
    /**
     * Taken from DeviceUtils2.isOldSdk() once, at construction. When true, onReady jumps straight
     * to each mode's final layout through handleWorkflowStep, and the edit-mode button swap raises
     * 1185 without running any resize animation.
     */
    private boolean featureEnabled = DeviceUtils2.isOldSdk();
    /**
     * Parallel lists indexed by toolbar slot: 0 edit, 1 cancel, 2 delete, 3 select-all (frame
     * only, other entries null), 4 sort, 5 search, and in mode 2 slot 6 record. Code elsewhere
     * indexes these by number, so the order of the add calls in the binding methods must not
     * change.
     */
    private ArrayList<FrameLayout> buttonFrames = new ArrayList<>();
    private ArrayList<ImageView> buttonBases = new ArrayList<>();
    /**
     * buttonIcons and buttonTexts are filled by initMainView for the toolbar, and also by
     * initViews for the eight call-info function buttons. clearLists empties both lists, and the
     * call-info tint methods index them as function buttons 0 to 7.
     */
    private ArrayList<ImageView> buttonIcons = new ArrayList<>();
    private ArrayList<TextView> buttonTexts = new ArrayList<>();
    private ArrayList<ImageView> buttonCovers = new ArrayList<>();
    private ArrayList<Animation> showAnimations = new ArrayList<>();
    private ArrayList<Animation> hideAnimations = new ArrayList<>();
    private ArrayList<ViewAnimationController> showAnimControllers = new ArrayList<>();
    private ArrayList<ViewAnimationController> hideAnimControllers = new ArrayList<>();
    private ArrayList<View> animatedViews = new ArrayList<>();
    private ArrayList<ImageView> tabBases = new ArrayList<>();
    private ArrayList<ImageView> tabIcons = new ArrayList<>();
    private ArrayList<TextView> tabTexts = new ArrayList<>();
    private ArrayList<ImageView> tabCovers = new ArrayList<>();
    private ArrayList<View> tabViews = new ArrayList<>();
    private ArrayList<ImageView> menuBases = new ArrayList<>();
    private ArrayList<ImageView> menuIcons = new ArrayList<>();
    private ArrayList<TextView> menuTexts = new ArrayList<>();
    private ArrayList<ImageView> menuCovers = new ArrayList<>();
    private ArrayList<TextView> labelTexts = new ArrayList<>();
    private ArrayList<ImageView> labelIcons = new ArrayList<>();
    private ArrayList<TextView> valueTexts = new ArrayList<>();
    private ArrayList<ImageView> valueIcons = new ArrayList<>();
    private ArrayList<FrameLayout> itemFrames = new ArrayList<>();
    private ArrayList<Animation> itemAnimations = new ArrayList<>();
    private ArrayList<ViewAnimationController> itemAnimControllers = new ArrayList<>();
    private ArrayList<View> itemViews = new ArrayList<>();
    private ArrayList<Animation> blinkAnimations = new ArrayList<>();
    private ArrayList<ViewAnimationController> blinkAnimControllers = new ArrayList<>();
    private ArrayList<ImageView> blinkImages = new ArrayList<>();
    private ArrayList<TextView> blinkTexts = new ArrayList<>();
    private ArrayList<ImageView> layerBases = new ArrayList<>();
    private ArrayList<ImageView> layerIcons = new ArrayList<>();
    private ArrayList<ImageView> layerCovers = new ArrayList<>();
    private ArrayList<TextView> layerTexts = new ArrayList<>();
    private ArrayList<ImageView> extLayerBases = new ArrayList<>();
    private ArrayList<ImageView> extLayerIcons = new ArrayList<>();
    private ArrayList<Animation> rowAnimations = new ArrayList<>();
    private ArrayList<ViewAnimationController> rowAnimControllers = new ArrayList<>();
    private ArrayList<ImageView> rowImages = new ArrayList<>();
    private ArrayList<Animation> popupAnimations = new ArrayList<>();
    private ArrayList<ViewAnimationController> popupAnimControllers = new ArrayList<>();
    private ArrayList<ImageView> popupImages = new ArrayList<>();
    private ArrayList<TextView> popupTexts = new ArrayList<>();
    private ArrayList<ImageView> popupIcons = new ArrayList<>();
    private ArrayList<View> rowViews = new ArrayList<>();
    /**
     * Next position in checkViews to animate. Position k gets animation k + 4, because every mode
     * builder puts the cover, two translates and the quick menu at indices 0 to 3. updateQuickMenu
     * resets this to 0 before each run.
     */
    private int rowAnimationIndex = 0;
    private ArrayList<FrameLayout> rowFrames = new ArrayList<>();
    private ArrayList<ImageView> rowBases = new ArrayList<>();
    private ArrayList<ImageView> rowIcons = new ArrayList<>();
    private ArrayList<ImageView> rowCovers = new ArrayList<>();
    private ArrayList<ImageView> rowMarks = new ArrayList<>();
    private ArrayList<TextView> rowTexts = new ArrayList<>();
    /**
     * Per-layout controller. Its getLayoutId is compared with 1, 2, 3, 4, 5, 11, 12 and 31, and
     * the action handlers cast it to LogListView, CallDetailView, ClickHost, StatisticsView,
     * ConfigTab or RecordScreen. The cast must match the layout that raised the event, or a
     * ClassCastException follows.
     */
    private ViewLifecycleContract controller = null;
    /**
     * Inflated root supplied through setPendingView. Every binding method checks it and only logs
     * when it is null, so it must be set before setMode runs.
     */
    private View rootView = null;
    /**
     * Pixel height of the display at construction; logLayoutState and initViews read the height
     * again instead of using this.
     */
    private int screenHeight = 0;
    private int currentPage = 1;
    private int selectedIndex = 0;
    private int selectedCount = 0;
    /**
     * Instance preset, loaded in the constructor; onDestroy asks it whether the fifth config
     * button exists. The other preset checks go through static AppPreset methods.
     */
    private AppPreset presetConfig;
    private Activity context;
    /**
     * attachTo sets all four to the same dispatcher. Different handlers use different names for
     * it, and several cast it to Navigator to read the selected call, offset or progress.
     */
    private ModeAwareTimer sessionState, owner, handler, callback;

    /**
     * Static bridge so that code holding a screen reference can reach the private startDelayed.
     */
    public static void dispatchDeferredUpdate(CallInfoScreen screen) {
        screen.startDelayed();
    }

    /**
     * Static bridge to the private submitSearch, for code outside the class that holds a screen
     * reference.
     */
    public static void resetState(CallInfoScreen screen) {
        screen.submitSearch();
    }

    /**
     * Captures the activity, the display height in pixels and a loaded AppPreset. Nothing is bound
     * here; binding waits for setPendingView and a mode event.
     */
    public CallInfoScreen(Activity activity, int layoutId) {
        super(activity, layoutId);
        context = activity;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        presetConfig = new AppPreset(activity);
        if (presetConfig != null) {
            presetConfig.load();
        }
    }

    /**
     * Logs the event name and routes the id to one handler. Ranged ids subtract a base to get a
     * button or mode index, and ids without a case are ignored.
     */
    @Override
    public void onEvent(int eventId) {
        logger.debug(new StringBuilder()
                .insert(0, MessageStrings.decode(""))
                .append(EventIds.toName(eventId)).toString());
        switch (eventId) {
            case 1025:
                applyMode();
                break;
            case 1026:
                dispatchStepAnimation();
                break;
            case 1027:
                updateQuickMenu();
                break;
            case 1028:
                commitSelectedTab();
                break;
            case 1029:
                logLayoutState();
                break;
            case 1030:
                updateQuickMenuColors();
                break;
            case 1031:
                startRowAnimations();
                break;
            case 1032:
                notifyActivityPageChanged();
                break;
            case 1033:
                dispatchMenuAction();
                break;
            case 1034:
                dispatchTabAction();
                break;
            case 1035:
                playStartAnimations();
                break;
            case 1036:
                finishWithCode();
                break;
            case 1037:
                closeScreen();
                break;
            case 1038:
                onIdle();
                break;
            case 1039:
                dispatchListAction();
                break;
            // 1041 to 1045 become quick-menu tabs 1 to 5. animateToTab uses the value minus 1 for
            // checkIcons, and commitSelectedTab later treats it as the new mode.
            case 1041:
            case 1042:
            case 1043:
            case 1044:
            case 1045:
                animateToTab(eventId - 1040);
                break;
            // 1057 to 1061 become modes 1 to 5 for setMode. For example, 1059 - 1056 = 3 binds the
            // search form.
            case 1057:
            case 1058:
            case 1059:
            case 1060:
            case 1061:
                setMode(eventId - 1056);
                break;
            case 1088:
                runTransitionAnimations();
                break;
            case 1089:
                refreshAndAnimate();
                break;
            case 1090:
                bindViews2();
                break;
            case 1091:
                bindMainViews();
                break;
            // Four ids share the config reload path; 1095 differs only in also tinting the search
            // button, through refreshViews.
            case 1092:
            case 1093:
            case 1094:
            case 1096:
                reloadScreen();
                break;
            case 1095:
                refreshViews();
                break;
            // 1105 to 1114 become 1 to 10. selectTab uses the value minus 1 as an index into
            // coverImages, so 1114 blinks coverImages entry 9, the memo confirm cover.
            case 1105:
            case 1106:
            case 1107:
            case 1108:
            case 1109:
            case 1110:
            case 1111:
            case 1112:
            case 1113:
            case 1114:
                selectTab(eventId - 1104);
                break;
            // 1121 to 1123 become 1 to 3, the prev, play and next playback buttons, which
            // selectSubTab and dispatchTabAction use.
            case 1121:
            case 1122:
            case 1123:
                selectSubTab(eventId - 1120);
                break;
            case 1136:
                dispatchMode();
                break;
            case 1137:
                applyPanelState();
                break;
            case 1138:
                restoreSelection();
                break;
            // The base here equals the first id, so 1152 to 1159 give zero-based indices 0 to 7
            // into cardIcons and the dispatchListAction cases.
            case 1152:
            case 1153:
            case 1154:
            case 1155:
            case 1156:
            case 1157:
            case 1158:
            case 1159:
                selectTab2(eventId - 1152);
                break;
            // 1168 to 1174 give zero-based toolbar slots 0 to 6; 1171 gives slot 3, the select-all
            // frame.
            case 1168:
            case 1169:
            case 1170:
            case 1171:
            case 1172:
            case 1173:
            case 1174:
                selectRightTab(eventId - 1168);
                break;
            case 1184:
                dispatchAction();
                break;
            case 1185:
                toggleEditMode();
                break;
            case 1186:
                startSearchAnimations();
                break;
            case 1187:
                playIconAnimation();
                break;
            case 1188:
                invokeDataAction();
                break;
            // 1189 and 1190 run the same handler, which sets progress 6 and pops the top fragment.
            case 1189:
                resetMainActivity();
                break;
            case 1190:
                resetMainActivity();
                break;
            case 1191:
                returnToMain();
                break;
            // 1192 gives direction 0, which collapses the memo input; 1193 gives 1, which expands
            // it.
            case 1192:
            case 1193:
                animatePanelSlide(eventId - 1192);
                break;
            case 1194:
                refreshMainActivity();
                break;
            // 1216 to 1219 give zero-based indices 0 to 3 into the statistic preset widgets and
            // the dispatchTabAction2 cases.
            case 1216:
            case 1217:
            case 1218:
            case 1219:
                selectPageTab(eventId - 1216);
                break;
            case 1232:
                applyTabState();
                break;
            case 1233:
                dispatchTabAction2();
                break;
            default:
                break;
        }
    }

    public void setController(ViewLifecycleContract controller) {
        this.controller = controller;
    }

    public ViewLifecycleContract getController() {
        return controller;
    }

    // Subscribes this screen to every event id handled in onEvent
    @Override
    public void attachTo(ModeAwareTimer eventDispatcher) {
        logger.debug(PlainStrings.decode(""));
        super.attachTo(eventDispatcher);
        // One dispatcher under four names. Handlers that cast sessionState, owner, handler or view
        // to Navigator require the dispatcher to be a Navigator, or they throw.
        sessionState = owner = handler = callback = eventDispatcher;
        eventDispatcher.AddView(this, 1025);
        eventDispatcher.AddView(this, 1041);
        eventDispatcher.AddView(this, 1042);
        eventDispatcher.AddView(this, 1043);
        eventDispatcher.AddView(this, 1044);
        eventDispatcher.AddView(this, 1045);
        eventDispatcher.AddView(this, 1057);
        eventDispatcher.AddView(this, 1058);
        eventDispatcher.AddView(this, 1059);
        eventDispatcher.AddView(this, 1060);
        eventDispatcher.AddView(this, 1061);
        eventDispatcher.AddView(this, 1026);
        eventDispatcher.AddView(this, 1027);
        eventDispatcher.AddView(this, 1028);
        eventDispatcher.AddView(this, 1029);
        eventDispatcher.AddView(this, 1030);
        eventDispatcher.AddView(this, 1031);
        eventDispatcher.AddView(this, 1032);
        eventDispatcher.AddView(this, 1088);
        eventDispatcher.AddView(this, 1089);
        eventDispatcher.AddView(this, 1090);
        eventDispatcher.AddView(this, 1190);
        eventDispatcher.AddView(this, 1091);
        eventDispatcher.AddView(this, 1191);
        eventDispatcher.AddView(this, 1194);
        eventDispatcher.AddView(this, 1092);
        eventDispatcher.AddView(this, 1093);
        eventDispatcher.AddView(this, 1094);
        eventDispatcher.AddView(this, 1095);
        eventDispatcher.AddView(this, 1096);
        eventDispatcher.AddView(this, 1105);
        eventDispatcher.AddView(this, 1106);
        eventDispatcher.AddView(this, 1107);
        eventDispatcher.AddView(this, 1108);
        eventDispatcher.AddView(this, 1109);
        eventDispatcher.AddView(this, 1110);
        eventDispatcher.AddView(this, 1111);
        eventDispatcher.AddView(this, 1112);
        eventDispatcher.AddView(this, 1113);
        eventDispatcher.AddView(this, 1114);
        eventDispatcher.AddView(this, 1121);
        eventDispatcher.AddView(this, 1122);
        eventDispatcher.AddView(this, 1123);
        eventDispatcher.AddView(this, 1033);
        eventDispatcher.AddView(this, 1034);
        eventDispatcher.AddView(this, 1035);
        eventDispatcher.AddView(this, 1036);
        eventDispatcher.AddView(this, 1037);
        eventDispatcher.AddView(this, 1038);
        eventDispatcher.AddView(this, 1136);
        eventDispatcher.AddView(this, 1137);
        eventDispatcher.AddView(this, 1232);
        eventDispatcher.AddView(this, 1152);
        eventDispatcher.AddView(this, 1152);
        eventDispatcher.AddView(this, 1153);
        eventDispatcher.AddView(this, 1154);
        eventDispatcher.AddView(this, 1155);
        eventDispatcher.AddView(this, 1156);
        eventDispatcher.AddView(this, 1157);
        eventDispatcher.AddView(this, 1158);
        eventDispatcher.AddView(this, 1159);
        eventDispatcher.AddView(this, 1039);
        eventDispatcher.AddView(this, 1216);
        eventDispatcher.AddView(this, 1216);
        eventDispatcher.AddView(this, 1217);
        eventDispatcher.AddView(this, 1218);
        eventDispatcher.AddView(this, 1219);
        eventDispatcher.AddView(this, 1233);
        eventDispatcher.AddView(this, 1168);
        eventDispatcher.AddView(this, 1169);
        eventDispatcher.AddView(this, 1170);
        eventDispatcher.AddView(this, 1171);
        eventDispatcher.AddView(this, 1172);
        eventDispatcher.AddView(this, 1173);
        eventDispatcher.AddView(this, 1174);
        eventDispatcher.AddView(this, 1184);
        eventDispatcher.AddView(this, 1187);
        eventDispatcher.AddView(this, 1188);
        eventDispatcher.AddView(this, 1189);
        eventDispatcher.AddView(this, 1185);
        eventDispatcher.AddView(this, 1186);
        eventDispatcher.AddView(this, 1192);
        eventDispatcher.AddView(this, 1193);
        eventDispatcher.AddView(this, 1138);
    }

    /**
     * Handler for 1031, run after updateQuickMenu rebuilds checkViews. Each pass starts the resize
     * animation at rowAnimationIndex + 4 on the view at rowAnimationIndex; the animations' own
     * start offsets stagger them. For example, mode 1 starts animations 4 to 7 on the edit, sort,
     * search-edit and search-button frames at 0, 50, 100 and 150 ms. With no views, nothing would
     * ever raise 1025, so the else branch raises it directly.
     */
    private void startRowAnimations() {
        int i = 0;
        logger.debug(new StringBuilder()
                .insert(0, MessageStrings.decode(""))
                .append(this.rowAnimationIndex).toString());
        if (checkViews.size() > 0) {
            int i1 = 0;
            while (i < checkViews.size()) {
                // Indexing uses the field, not the loop counter; both start at 0 and advance
                // together during one call, which ends when the counter reaches the list size.
                checkViews.get(this.rowAnimationIndex).startAnimation(animations.get(this.rowAnimationIndex + 4));
                int rowAnimationIndex = this.rowAnimationIndex;
                i = i1 + 1;
                this.rowAnimationIndex = rowAnimationIndex + 1;
                i1 = i;
            }
        } else {
            // The empty-list path serves modes 4 and 5. Layout 5 also needs 1138 so that
            // restoreSelection highlights the saved config row once the screen is shown.
            logger.debug(PlainStrings.decode(""));
            view.Update(1025);
            if (controller.getLayoutId() == 5) {
                view.Update(1138);
            }
        }
    }

    // Looks up the main view's controls and applies their colours
    private void initMainView() {
        // Mode 1 binding, reached through setMode(1). It fills toolbar slots 0 to 5 and sets the
        // colours, and the show animations built later read these frames' measured sizes.
        logger.debug(MessageStrings.decode(""));
        if (rootView != null) {
            if (coverImage != null) {
                coverImage = null;
            }
            coverImage = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_cover);
            titleFrame = (FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_title_frame);
            tabTitleImage = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_tab1_title);
            editButtonFrame = (FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_edit_button_frame);
            editButtonBase = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_edit_button_base);
            editIcon = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.edit);
            editButtonText = (TextView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_edit_button_text);
            layersFrame = (FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_layers_frame);
            layerFrame = (FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_layer_frame);
            extLayerFrame = (FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_extlayer_frame);
            layerBackground = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_layer_bg);
            extLayerBackground = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_extlayer_bg);
            sortButtonFrame = (FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_sort_button_frame);
            sortButtonBase = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_sort_button_base);
            sortButtonOutline = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_sort_button_out_line);
            sortButtonText = (TextView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_sort_button_text_item1);
            searchEditFrame = (FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_search_edit_frame);
            searchEditBase = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_search_edit_base);
            searchEditOutline = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_search_edit_outline);
            searchEditText = (EditText) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_search_edit_text);
            searchButtonFrame = (FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_search_button_frame);
            searchButtonBase = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_search_button_base);
            searchButtonOutline = (ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_search_button_outline);
            listView = (ListView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.list);
            listText = (TextView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.list_text);
            listSelectActionFrame = (FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_list_select_action_frame);
            // The select-action frame starts hidden; logLayoutState fades it in when a call row is
            // chosen.
            listSelectActionFrame.setVisibility(View.INVISIBLE);
            listSelectRow = (FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_list_select_row);
            // Slots are appended in the order edit, cancel, delete, select-all, sort, search.
            // Later code addresses them as 0 to 5 (for example, 2 is tinted red, and 1 to 3 are
            // the select-mode buttons), so this order is part of the contract.
            buttonFrames.add(editButtonFrame);
            buttonBases.add(editButtonBase);
            buttonIcons.add(editIcon);
            buttonTexts.add(editButtonText);
            buttonCovers.add((ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_edit_button_cover));
            buttonFrames.add((FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_cancel_button_frame));
            buttonBases.add((ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_cancel_button_base));
            buttonIcons.add((ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.cancel));
            buttonTexts.add((TextView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_cancel_button_text));
            buttonCovers.add((ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_cancel_button_cover));
            buttonFrames.add((FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_delete_button_frame));
            buttonBases.add((ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_delete_button_base));
            buttonIcons.add((ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.delete));
            buttonTexts.add((TextView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_delete_button_text));
            buttonCovers.add((ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_delete_button_cover));
            buttonFrames.add((FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_allselect_button_frame));
            // Slot 3 stores nulls for its base, icon, text and cover so that every list keeps the
            // same length and index; the tint and visibility loops skip them.
            buttonBases.add(null);
            buttonIcons.add(null);
            buttonTexts.add(null);
            buttonCovers.add(null);
            buttonFrames.add(sortButtonFrame);
            buttonBases.add(sortButtonBase);
            buttonIcons.add(sortButtonOutline);
            buttonTexts.add(sortButtonText);
            buttonCovers.add((ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_sort_button_cover));
            buttonFrames.add(searchButtonFrame);
            buttonBases.add(searchButtonBase);
            buttonIcons.add(searchButtonOutline);
            buttonTexts.add(null);
            buttonCovers.add((ImageView) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_func2_search_button_cover));
            // All tint calls share one try block. An exception, for example from an id missing in
            // this layout that gives a null widget, stops the remaining tints and is only logged.
            try {
                coverImage.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_topmenu_menu1_area_bg));
                tabTitleImage.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_topmenu_menu1_area_bg));
                layerBackground.setColorFilter(activity.getResources().getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_bg));
                extLayerBackground.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_bg));
                editButtonBase.setColorFilter(Color.WHITE);
                editIcon.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                editButtonText.setTextColor(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                sortButtonBase.setColorFilter(Color.WHITE);
                sortButtonOutline.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                sortButtonText.setTextColor(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                searchEditBase.setColorFilter(Color.WHITE);
                searchEditOutline.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                searchButtonBase.setColorFilter(Color.WHITE);
                searchButtonOutline.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                int i = 0;
                int i1 = 0;
                // Walks every slot and tints only non-null widgets, which is how slot 3's nulls
                // are passed over; i and i1 always hold the same value.
                while (i < buttonBases.size()) {
                    if (buttonBases.get(i1) != null) {
                        buttonBases.get(i1).setColorFilter(Color.WHITE);
                    }
                    if (buttonIcons.get(i1) != null) {
                        buttonIcons.get(i1)
                                .setColorFilter(activity.getResources()
                                .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                    }
                    if (buttonCovers.get(i1) != null) {
                        buttonCovers.get(i1)
                                .setColorFilter(activity.getResources()
                                .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                    }
                    if (buttonTexts.get(i1) != null) {
                        buttonTexts.get(i1)
                                .setTextColor(activity.getResources()
                                .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                    }
                    i = i1 + 1;
                    i1 = i;
                }
                // The delete button is drawn in red
                buttonIcons.get(2).setColorFilter(Color.RED);
                buttonCovers.get(2).setColorFilter(Color.RED);
                buttonTexts.get(2).setTextColor(Color.RED);
            } catch (Exception e) {
                logger.debug(new StringBuilder()
                        .insert(0,
                        PlainStrings.decode(""))
                        .append(e.getMessage()).toString());
            }
        } else {
            logger.debug(MessageStrings.decode(""));
        }
        // Runs even when the root was null, so the key listener goes onto whatever searchEditText
        // held from an earlier binding, or onto nothing.
        bindKeyListener(searchEditText);
    }


    private int quickMenuIndex = 0;

    /**
     * Full-frame layout from the activity. logLayoutState subtracts its measured height from the
     * display height to find how much of the screen lies outside it.
     */
    private RelativeLayout anchorLayout;
    private LinearLayout bottomLayout;
    /**
     * Activity-level notice panel; it is only recoloured, in onDestroy, under the quick-menu
     * colour presets.
     */
    private TextView listSelectText;
    private ArrayList<ImageView> cardIcons = new ArrayList<ImageView>();
    /**
     * The four statistic preset frames bound by bindViews for mode 4; they are dimmed or restored
     * to full alpha by applyTabState. updateQuickMenu returns to the splash screen when layout 4
     * left this empty.
     */
    private ArrayList<View> alphaTargets = new ArrayList<View>();
    private ArrayList<TextView> tabTextViews = new ArrayList<TextView>();
    private ArrayList<FrameLayout> tabFrames = new ArrayList<FrameLayout>();
    /**
     * The eight mode 3 search buttons in fixed order: 0 init sequence, 1 search, 2 to 5 date
     * presets, 6 init condition, 7 bottom search. baseViews, tabIcons, tabLabels and cardIcons
     * follow the same indices.
     */
    private ArrayList<View> viewList = new ArrayList<View>();
    /**
     * Frames that get the staggered resize animation after the quick menu appears; updateQuickMenu
     * refills it for the current mode before each run.
     */
    private ArrayList<View> checkViews = new ArrayList<View>();

    // Quick menu tab widgets
    private ArrayList<ImageView> indicatorImages = new ArrayList<ImageView>();
    /**
     * Cover images over the five quick-menu tabs; animateToTab blinks one of them before
     * commitSelectedTab switches pages.
     */
    private ArrayList<ImageView> checkIcons = new ArrayList<ImageView>();
    /**
     * Five icons and five labels indexed by mode - 1. updateQuickMenuColors highlights the entry
     * of the current mode and resets the others.
     */
    private ArrayList<ImageView> quickFilterIcons = new ArrayList<ImageView>();
    private ArrayList<TextView> quickLabels = new ArrayList<TextView>();
    private FrameLayout bottomFrame2;
    private FrameLayout extraFrame;

    /**
     * Exit animations for the call-info screen, one per animViews entry, filled by initViews and
     * started by playStartAnimations.
     */
    private ArrayList<Animation> animList2 = new ArrayList<Animation>();
    /**
     * Cover of the meeting record button, bound by bindViews3. It is blinked by playIconAnimation
     * and recoloured by updateRecordState.
     */
    private ImageView actionIcon;

    // Animation support objects
    private ArrayList<Animation> animations = new ArrayList<Animation>();
    /**
     * animationListeners.get(i) is the listener for animations.get(i). Every builder appends to
     * both lists in matching order and links them by index, so inserting into one list alone would
     * shift every link.
     */
    private ArrayList<ViewAnimationController> animationListeners = new ArrayList<ViewAnimationController>();
    /**
     * One blink and one listener per quick-menu cover, at the same index; each listener's end id
     * is 1028.
     */
    private ArrayList<Animation> blinkAnims = new ArrayList<Animation>();
    private ArrayList<ViewAnimationController> panelBag = new ArrayList<ViewAnimationController>();

    /**
     * blinkAnim's listener is editPanel. selectTab2 sends 1039 through editPanel and blinks a
     * search-button cover with blinkAnim, so both must come from startShowAnimation first.
     */
    private Animation blinkAnim;
    private Animation extraAnimation;
    private ViewAnimationController editPanel;
    private ViewAnimationController overlayController;

    // Config menu controls
    private ArrayList<FrameLayout> configFrames = new ArrayList<FrameLayout>();

    /**
     * Parallel lists for the config buttons, four or five entries, filled in onDestroy only for
     * layout 5. setRowHighlighted reads them through the config_ aliases.
     */
    private ArrayList<ImageView> configBases = new ArrayList<ImageView>();
    private ArrayList<ImageView> configOutlines = new ArrayList<ImageView>();
    private ArrayList<ImageView> configCovers = new ArrayList<ImageView>();
    private ArrayList<ImageView> configIcons = new ArrayList<ImageView>();
    private ArrayList<TextView> configTexts = new ArrayList<TextView>();

    /**
     * Current screen mode, 1 to 5, written by setMode and commitSelectedTab. The show builders,
     * step dispatchers and handleWorkflowStep all switch on it, and the quick menu uses mode - 1
     * as its index.
     */
    private int mode = 1;


    /**
     * Handler for 1027, which is raised when the quick-menu show-up animation ends.
     */
    private void updateQuickMenu() {
        logger.log(StringDecoder2.decode(""));
        checkViews.clear();
        // Starts the row walk from the first view; startRowAnimations pairs position k with
        // animation k + 4.
        rowAnimationIndex = 0;

        // Each mode lists its frames in the order its builder appended their resize animations,
        // because the k-th view here gets animation k + 4.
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
                // Mode 3 covers two layouts: layout 3 uses search buttons 0, 1, 6 and 7 from
                // viewList (the same indices startShowAnimation sized), and layout 31 uses the
                // list toolbar. Any other layout leaves the list empty.
                if (controller.getLayoutId() == 3) {
                    // An empty viewList means the search views were never bound. The app goes back
                    // to the splash screen and returns before 1031 is raised, so no row animation
                    // touches a missing view.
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
                // Mode 4 has no row animation; it only checks that bindViews filled alphaTargets
                // when the layout is 4, and otherwise falls through to raise 1031 with an empty
                // list.
                if (controller.getLayoutId() == 4 && alphaTargets.size() <= 0) {
                    returnToSplash();
                    return;
                }
                break;
            default:
                break;
        }

        // With an empty list, this reaches the branch in startRowAnimations that raises 1025 at
        // once.
        view.Update(1031);
    }

    /**
     * Handler for 1025, the last step of every show sequence. It raises 1030 to recolour the quick
     * menu for the current mode.
     */
    private void applyMode() {
        logger.log(StringDecoder2.decode("") + mode);
        view.Update(1030);
        try {
            // Writes the navigator's current level (layout 3) or page count (layout 4) back to it
            // unchanged; what the setter does with the value is up to Navigator. Any exception,
            // including a failed cast of view, is logged and ignored.
            if (controller.getLayoutId() == 3) {
                ((Navigator) view).setLevel(((Navigator) view).getLevel());
            } else if (controller.getLayoutId() == 4) {
                ((Navigator) view).setPageCount(((Navigator) view).getPageCount());
            }
        } catch (Exception e) {
            logger.log(ViewFactory.xorString("") + e.getMessage());
        }
    }

    /**
     * Public wrapper that hides the cover image of the bound layout.
     */
    public void dismissOverlay() {
        hideOverlay();
    }

    //*******************************************************
    // VIEW MODE
    //*******************************************************

    private void setMode(int pMode) {
        // Handler for 1057 to 1061. The mode is stored before binding, so onDestroy and showMode,
        // which run later, see it. Mode 1 binds the mainview1 list controls, 2 the mainview2
        // controls with a record button, 3 the mainview3 search form, 4 the billing frame or the
        // statistic presets, and 5 the mainview5 config frame. A value outside 1 to 5 is stored
        // but binds nothing.
        logger.log(new StringBuilder().insert(0, ViewFactory.xorString("")).append(pMode).toString());
        mode = pMode;
        switch (pMode) {
            case 1:
                initMainView();
                break;
            case 2:
                setupEditMenu();
                break;
            case 3:
                initTab3();
                break;
            case 4:
                // Chooses which mode 4 layout is bound. initTab4 sets contentLayout2 and leaves
                // alphaTargets empty; bindViews fills alphaTargets and contentScroll. The later
                // mode 4 steps branch on which of these exists.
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
        // Does nothing when no root is bound, since the cover belongs to the mode's layout.
        if (rootView != null) {
            if (coverImage != null) {
                coverImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Binds the activity-level quick menu (tab buttons, covers, icons and labels) and, for layout
     * 5, the config buttons, then applies their colours, blinks and dim states, and finally calls
     * showMode to build the current mode's animations. It must follow setMode, because showMode
     * reads mode and its builders use the widgets setMode bound. The lists are appended to without
     * clearing, so each call adds another set of entries.
     */
    @Override
    public void onDestroy() {
        logger.log(ViewFactory.xorString(""));
        // Looked up on the activity, not on rootView, because the quick menu and the notice panel
        // belong to the activity layout shared by every mode.
        anchorLayout = (RelativeLayout) activity.findViewById(R.id.ui02_mainview_fullframe);
        contentLayout = (LinearLayout) activity.findViewById(R.id.ui02_mainview_bottom_quickmenu);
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
        // Config buttons exist only in layout 5 and live in the mode's own root view.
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
            // The fifth button is added only when both preset checks pass. Otherwise the lists
            // keep four entries, and setRowHighlighted rejects index 4 with its bounds check.
            if (presetConfig.hasFifthConfigButton() && presetConfig.isExtendedPreset()) {
                configFrames.add((FrameLayout) rootView.findViewById(R.id.ui02_quickconfig_button5_frame));
                configBases.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button5_base));
                configOutlines.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button5_outline));
                configIcons.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button5_icon));
                configTexts.add((TextView) rootView.findViewById(R.id.ui02_quickconfig_button5_text));
                configCovers.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button5_cover));
            }
        }
        // The quick-menu colours are set here only under both preset flags. Otherwise the layout's
        // own colours stay until updateQuickMenuColors runs after the show sequence.
        if (AppPreset.usesQuickMenuColors() && AppPreset.isExtendedPreset()) {
            listSelectText.setBackgroundColor(activity.getResources().getColor(R.color.ui02_color_topmenu_menu1_area_bg));
            // The loop bound comes from indicatorImages but also indexes the icon and label lists,
            // so all three must hold the same five entries.
            for (int c = 0; c < indicatorImages.size(); c++) {
                indicatorImages.get(c).setColorFilter(activity.getResources().getColor(R.color.ui02_color_quickmenu_background));
                quickFilterIcons.get(c).setColorFilter(activity.getResources().getColor(R.color.ui02_color_quickmenu_normal_state));
                quickLabels.get(c).setTextColor(activity.getResources().getColor(R.color.ui02_color_quickmenu_normal_state));
            }

        }
        // Each cover gets its own blink and a controller at the same index, with end id 1028, so
        // commitSelectedTab runs after the blink that animateToTab starts.
        for (int c = 0; c < checkIcons.size(); c++) {
            checkIcons.get(c).setColorFilter(Color.WHITE);
            blinkAnims.add(AnimationUtils.loadAnimation(activity,
                    R.anim.ui02_btn_select_blink));
            panelBag.add(new ViewAnimationController((View) checkIcons.get(c), false, false));
            panelBag.get(c).setEndListener(1028, view);
            blinkAnims.get(c).setAnimationListener(panelBag.get(c));
        }

        // With a billing tab, the fourth quick-menu entry (index 3) shows the billing icon and
        // title instead of its default.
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
        // Every config button starts in the unselected look (white base, black parts at 0.4
        // alpha), the same look setRowHighlighted gives for false. restoreSelection later
        // highlights the saved row.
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
        // Builds the show animations only now, after the mode widgets and the quick-menu views
        // exist.
        showMode();
    }

    //*******************************************************
    // ANIMATION CONTROLLER
    //*******************************************************

    private void startShowAnimation() {
        // Mode 3 show sequence. Animation 0 slides the cover, and its controller starts animation
        // 1 on layersFrame, whose end raises 1026. dispatchStepAnimation then starts animation 2
        // on the scroll view, whose controller chains animation 3 onto contentLayout, and that end
        // raises 1027. Animations 4 to 7 resize viewList entries 0, 1, 6 and 7 and are started
        // later by startRowAnimations; the last one raises 1025. An empty viewList sends the app
        // back to the splash screen.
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
        // The targets are the views' measured sizes at this moment, so the views must already have
        // been measured for the grow animations to end at their real size.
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
                .add(new ViewAnimationController(contentLayout,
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
        // 1026 returns through onEvent to dispatchStepAnimation, which starts the next step for
        // the current mode.
        animationListeners.get(1).setEndListener(1026, view);
        animationListeners.get(2).addAnimation(animations.get(3),
                contentLayout);
        animationListeners.get(3).setEndListener(1027, view);
        // The last resize has the largest start offset and the same duration, so it ends last.
        // With offsets 0 to 150 ms and 250 ms each, it finishes at 400 ms after its start.
        animationListeners.get(7).setEndListener(1025, view);

        Interpolator list_item_title_translate_interpolator = AnimationUtils.loadInterpolator(activity,
                R.anim.ui02_component_showup_overshooter_interpolator);

        // Every animation gets 250 ms and a 1.5 decelerate curve, and each is bound to the
        // controller at its own index; the next loop overrides the curve for the resize
        // animations.
        for (int c = 0; c < animations.size(); c++) {
            animations.get(c).setAnimationListener(animationListeners.get(c));
            animations.get(c).setDuration(250);
            (animations.get(c))
                    .setInterpolator(new DecelerateInterpolator(1.5f));
        }

        // Resize animations start one after another
        for (int c = 4; c < animations.size(); c++) {
            (animations.get(c))
                    .setInterpolator(list_item_title_translate_interpolator);
            animations.get(c).setDuration(250);
            // Offsets of (c - 4) * 50 give 0, 50, 100 and 150 ms for indices 4 to 7.
            animations.get(c).setStartOffset((c - 4) * 50);
        }

        if (blinkAnim != null) {
            blinkAnim = null;
        }
        blinkAnim = AnimationUtils.loadAnimation(activity,
                R.anim.ui02_btn_select_blink);

        if (editPanel != null) {
            editPanel = null;
        }

        // The controller is built without a view and gets an empty follow-up, so it only carries
        // the id that selectTab2 sends (1039) when the blink finishes.
        editPanel = new ViewAnimationController((View) null, false, false);
        editPanel.addAnimation(null, null);
        blinkAnim.setAnimationListener(editPanel);
    }

    /**
     * Mode 5 sequence: cover slide (0), bottomLayout translate (1) and quick-menu show-up (2). The
     * cover's own controller raises 1026, so showLowerPanelAnimation starts animation 1; its
     * controller chains animation 2 onto contentLayout, whose end raises 1027. With no row
     * animations, startRowAnimations then raises 1025 and, for layout 5, 1138. reloadScreen and
     * refreshViews also call this.
     */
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
                .add(new ViewAnimationController(bottomLayout,
                        true, false, false));
        animationListeners
                .add(new ViewAnimationController(contentLayout,
                        true, false, false));
        animationListeners.get(0).setEndListener(1026, view);
        animationListeners.get(1).addAnimation(animations.get(2),
                contentLayout);
        animationListeners.get(2).setEndListener(1027, view);
        for (int c = 0; c < animations.size(); c++) {
            animations.get(c).setAnimationListener(animationListeners.get(c));
            animations.get(c).setDuration(250);
            (animations.get(c))
                    .setInterpolator(new DecelerateInterpolator(1.5f));
        }
    }

	/**
	 * Record widgets. setupEditMenu binds them from the mainview2 record button, and bindViews3
	 * binds them from the meeting recorder, whose ids map to recordIcon and recordIcon2
	 * differently. updateRecordState recolours them.
	 */
	private TextView recordButtonText;
	private ImageView layerBg, extLayerBg, titleIcon, recordIcon, recordIcon2;
	/**
	 * Icon and text slots used by setupEditMenu, bindViews2 and bindMainViews, parallel by index
	 * to buttonFrames, buttonBases and buttonCovers.
	 */
	private ArrayList<ImageView> buttonIcons2 = new ArrayList<ImageView>();
	private ArrayList<TextView> buttonTexts2 = new ArrayList<TextView>();

	/**
	 * Mode 2 binding. It fills the same slots 0 to 5 as mode 1 plus slot 6 for the record button,
	 * so buttonFrames.get(6), which the mode 2 paths use, exists only after this runs. A null root
	 * only logs.
	 */
	private void setupEditMenu(){
		logger.log(StringDecoder.decode(""));

		if(rootView != null){

			if(coverImage != null) coverImage = null;
			coverImage = rootView.findViewById(R.id.ui02_mainview2_cover);

			titleFrame = rootView.findViewById(R.id.ui02_mainview2_title_frame);
			titleIcon = rootView.findViewById(R.id.ui02_tab2_title);

			editButtonFrame = rootView.findViewById(R.id.ui02_mainview2_edit_button_frame);
			editButtonBase = rootView.findViewById(R.id.ui02_mainview2_edit_button_base);
			editIcon = rootView.findViewById(R.id.edit);
			editButtonText = rootView.findViewById(R.id.ui02_mainview2_edit_button_text);

			extraFrame = rootView.findViewById(R.id.ui02_mainview2_record_button_frame);
			recordIcon = rootView.findViewById(R.id.ui02_mainview2_record_button_base);
			recordIcon2 = rootView.findViewById(R.id.record);
			recordButtonText = rootView.findViewById(R.id.ui02_mainview2_record_button_text);

			layersFrame = rootView.findViewById(R.id.ui02_mainview2_func2_layers_frame);
			layerFrame = rootView.findViewById(R.id.ui02_mainview2_func2_layer_frame);
			extLayerFrame = rootView.findViewById(R.id.ui02_mainview2_func2_extlayer_frame);

			layerBg = rootView.findViewById(R.id.ui02_mainview2_func2_layer_bg);
			extLayerBg = rootView.findViewById(R.id.ui02_mainview2_func2_extlayer_bg);

			sortButtonFrame = rootView.findViewById(R.id.ui02_mainview2_func2_sort_button_frame);
			sortButtonBase = rootView.findViewById(R.id.ui02_mainview2_func2_sort_button_base);
			sortButtonOutline = rootView.findViewById(R.id.ui02_mainview2_func2_sort_button_out_line);
			sortButtonText = rootView.findViewById(R.id.ui02_mainview2_func2_sort_button_text_item1);
			searchEditFrame = rootView.findViewById(R.id.ui02_mainview2_func2_search_edit_frame);
			searchEditBase = rootView.findViewById(R.id.ui02_mainview2_func2_search_edit_base);
			searchEditOutline = rootView.findViewById(R.id.ui02_mainview2_func2_search_edit_outline);
			searchEditText = rootView.findViewById(R.id.ui02_mainview2_func2_search_edit_text);
			searchButtonFrame = rootView.findViewById(R.id.ui02_mainview2_func2_search_button_frame);
			searchButtonBase = rootView.findViewById(R.id.ui02_mainview2_func2_search_button_base);
			searchButtonOutline = rootView.findViewById(R.id.ui02_mainview2_func2_search_button_outline);
			listView = rootView.findViewById(R.id.list);
			listText = rootView.findViewById(R.id.list_text);
			listSelectActionFrame = rootView.findViewById(R.id.ui02_mainview2_list_select_action_frame);
			// Hidden until a row is chosen, as in mode 1.
			listSelectActionFrame.setVisibility(View.INVISIBLE);
			listSelectRow = rootView.findViewById(R.id.ui02_mainview2_list_select_row);

			buttonFrames.add(editButtonFrame);
			buttonBases.add(editButtonBase);
			buttonIcons2.add(editIcon);
			buttonTexts2.add(editButtonText);
			buttonCovers.add(rootView.findViewById(R.id.ui02_mainview2_edit_button_cover));

			buttonFrames.add(rootView.findViewById(R.id.ui02_mainview2_cancel_button_frame));
			buttonBases.add(rootView.findViewById(R.id.ui02_mainview2_cancel_button_base));
			buttonIcons2.add(rootView.findViewById(R.id.cancel));
			buttonTexts2.add(rootView.findViewById(R.id.ui02_mainview2_cancel_button_text));
			buttonCovers.add(rootView.findViewById(R.id.ui02_mainview2_cancel_button_cover));

			buttonFrames.add(rootView.findViewById(R.id.ui02_mainview2_delete_button_frame));
			buttonBases.add(rootView.findViewById(R.id.ui02_mainview2_delete_button_base));
			buttonIcons2.add(rootView.findViewById(R.id.delete));
			buttonTexts2.add(rootView.findViewById(R.id.ui02_mainview2_delete_button_text));
			buttonCovers.add(rootView.findViewById(R.id.ui02_mainview2_delete_button_cover));

			buttonFrames.add(rootView.findViewById(R.id.ui02_mainview2_allselect_button_frame));
			buttonBases.add(null);
			buttonIcons2.add(null);
			buttonTexts2.add(null);
			buttonCovers.add(null);

			buttonFrames.add(sortButtonFrame);
			buttonBases.add(sortButtonBase);
			buttonIcons2.add(sortButtonOutline);
			buttonTexts2.add(sortButtonText);
			buttonCovers.add(rootView.findViewById(R.id.ui02_mainview2_func2_sort_button_cover));

			buttonFrames.add(searchButtonFrame);
			buttonBases.add(searchButtonBase);
			buttonIcons2.add(searchButtonOutline);
			buttonTexts2.add(null);
			buttonCovers.add(rootView.findViewById(R.id.ui02_mainview2_func2_search_button_cover));

			// The record slot goes last so that slots 0 to 5 match the mode 1 order that
			// startItemAnimations, resetItemLayouts and the resize builders index.
			buttonFrames.add(extraFrame);
			buttonBases.add(recordIcon);
			buttonIcons2.add(recordIcon2);
			buttonTexts2.add(recordButtonText);
			buttonCovers.add(rootView.findViewById(R.id.ui02_mainview2_record_button_cover));

			try {
				coverImage.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_menu2_area_bg));
				titleIcon.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_menu2_area_bg));
				layerBg.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_bg));
				extLayerBg.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_bg));
				editButtonBase.setColorFilter(Color.WHITE);
				editIcon.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
				editButtonText.setTextColor(activity.getResources().getColor(R.color.ui02_color_function_layer_component));

				recordIcon.setColorFilter(Color.WHITE);
				recordIcon2.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
				recordButtonText.setTextColor(activity.getResources().getColor(R.color.ui02_color_function_layer_component));

				sortButtonBase.setColorFilter(Color.WHITE);
				sortButtonOutline.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
				sortButtonText.setTextColor(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
				searchEditBase.setColorFilter(Color.WHITE);
				searchEditOutline.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
				searchButtonBase.setColorFilter(Color.WHITE);
				searchButtonOutline.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));

				// Tints every non-null widget in every slot with the component colour before the
				// red overrides below.
				for(int i = 0; i < buttonBases.size(); i++){
					if(buttonBases.get(i) != null)	buttonBases.get(i).setColorFilter(Color.WHITE);
					if(buttonIcons2.get(i) != null)	buttonIcons2.get(i).setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
					if(buttonCovers.get(i) != null)	buttonCovers.get(i).setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
					if(buttonTexts2.get(i) != null)	buttonTexts2.get(i).setTextColor(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
				}
				// Red is applied after the loop so that it replaces the component colour just set
				// on the delete slot (2) and the record slot (6).
				buttonIcons2.get(2).setColorFilter(Color.RED);
				buttonCovers.get(2).setColorFilter(Color.RED);
				buttonTexts2.get(2).setTextColor(Color.RED);
				buttonIcons2.get(6).setColorFilter(Color.RED);
				buttonCovers.get(6).setColorFilter(Color.RED);
				buttonTexts2.get(6).setTextColor(Color.RED);
			}catch(Exception e){
				logger.log(StringDecoder2.decode("") + e.getMessage());
			}

		}else{
			logger.log(StringDecoder.decode(""));
		}
	}

	/**
	 * Mode 5 binding: cover, title and bottomLayout, the config frame that showLowerPanelAnimation
	 * animates and showBottomLayout reveals. The config buttons themselves are bound later in
	 * onDestroy.
	 */
	private void setupConfigMenu(){
		logger.log(StringDecoder2.decode(""));

		if(rootView != null){

			if(coverImage != null) coverImage = null;
			coverImage = rootView.findViewById(R.id.ui02_mainview5_cover);
			titleFrame = rootView.findViewById(R.id.ui02_mainview5_title_frame);
			titleIcon = rootView.findViewById(R.id.ui02_tab5_title);
			bottomLayout = rootView.findViewById(R.id.ui02_mainview5_config_layer_frame);

			try {
				coverImage.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_menu4_area_bg));
				titleIcon.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_menu4_area_bg));
			}catch(Exception e){
				logger.log(StringDecoder.decode("") + e.getMessage());
			}

		}else{
			logger.log(StringDecoder2.decode(""));
		}
	}

    /**
     * Billing frame from initTab4. The mode 4 paths that test it for null animate or reveal it in
     * place of contentScroll.
     */
    private LinearLayout contentLayout2 = null;
    /**
     * baseViews and tabLabels run parallel to viewList for the eight search buttons; editOutlines
     * holds the seven condition editor outlines.
     */
    private ArrayList<ImageView> baseViews = new ArrayList<>();
    private ArrayList<TextView> tabLabels = new ArrayList<>();
    private ArrayList<ImageView> editOutlines = new ArrayList<>();
    /**
     * Mode 3 binding for the search form: eight buttons appended in a fixed order across viewList,
     * baseViews, tabIcons, tabLabels and cardIcons, then the condition labels and editor outlines,
     * then the colours. The lists are appended to, so a second call without clearAllViews leaves
     * the first set at indices 0 to 7 and puts the new set after it.
     */
    private void initTab3() {
        logger.log(ViewFactory.xorString(""));

        if (rootView != null) {
            if (coverImage != null) {
                coverImage = null;
            }

            coverImage = rootView.findViewById(R.id.ui02_mainview3_cover);
            titleFrame = rootView.findViewById(R.id.ui02_mainview3_title_frame);
            titleIcon = rootView.findViewById(R.id.ui02_tab3_title);

            layersFrame = rootView.findViewById(R.id.ui02_mainview3_func2_layer_frame);
            layerBg = rootView.findViewById(R.id.ui02_mainview3_func2_layer_bg);

            // init call time sequence btn
            viewList.add((FrameLayout) rootView.findViewById(R.id.ui02_mainview3_func2_init_button_frame));
            baseViews.add(rootView.findViewById(R.id.ui02_mainview3_func2_init_button_base));
            tabIcons.add(rootView.findViewById(R.id.ui02_mainview3_func2_init_button_out_line));
            tabLabels.add(rootView.findViewById(R.id.ui02_mainview3_func2_init_button_text_item1));
            cardIcons.add(rootView.findViewById(R.id.ui02_mainview3_func2_init_button_cover));

            // search call items btn
            viewList.add((FrameLayout) rootView.findViewById(R.id.ui02_mainview3_func2_search_button_frame));
            baseViews.add(rootView.findViewById(R.id.ui02_mainview3_func2_search_button_base));
            tabIcons.add(rootView.findViewById(R.id.ui02_mainview3_func2_search_button_out_line));
            tabLabels.add(rootView.findViewById(R.id.ui02_mainview3_func2_search_button_text_item1));
            cardIcons.add(rootView.findViewById(R.id.ui02_mainview3_func2_search_button_cover));

            // preset today btn
            viewList.add((FrameLayout) rootView.findViewById(R.id.ui02_mainview3_search_preset_today_frame));
            baseViews.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_today_base));
            tabIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_today_outline));
            tabLabels.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_today_text));
            cardIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_today_cover));

            // preset yesterday btn
            viewList.add((FrameLayout) rootView.findViewById(R.id.ui02_mainview3_search_preset_yesterday_frame));
            baseViews.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_yesterday_base));
            tabIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_yesterday_outline));
            tabLabels.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_yesterday_text));
            cardIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_yesterday_cover));

            // preset this week btn
            viewList.add((FrameLayout) rootView.findViewById(R.id.ui02_mainview3_search_preset_thisweek_frame));
            baseViews.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_thisweek_base));
            tabIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_thisweek_outline));
            tabLabels.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_thisweek_text));
            cardIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_thisweek_cover));

            // preset week ago btn
            viewList.add((FrameLayout) rootView.findViewById(R.id.ui02_mainview3_search_preset_weekago_frame));
            baseViews.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_weekago_base));
            tabIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_weekago_outline));
            tabLabels.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_weekago_text));
            cardIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_preset_weekago_cover));

            // init condition btn
            viewList.add((FrameLayout) rootView.findViewById(R.id.ui02_mainview3_search_bottom_init_frame));
            baseViews.add(rootView.findViewById(R.id.ui02_mainview3_search_bottom_init_base));
            tabIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_bottom_init_outline));
            tabLabels.add(rootView.findViewById(R.id.ui02_mainview3_search_bottom_init_text));
            cardIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_bottom_init_cover));

            // search call items btn
            viewList.add((FrameLayout) rootView.findViewById(R.id.ui02_mainview3_search_bottom_search_frame));
            baseViews.add(rootView.findViewById(R.id.ui02_mainview3_search_bottom_search_base));
            tabIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_bottom_search_outline));
            tabLabels.add(rootView.findViewById(R.id.search_bottom));
            cardIcons.add(rootView.findViewById(R.id.ui02_mainview3_search_bottom_search_cover));

            // search conditions
            scrollView = rootView.findViewById(R.id.ui02_mainview3_search_layer_frame);

            labelTexts.add(rootView.findViewById(R.id.ui02_mainview3_search_factor_date));
            labelTexts.add(rootView.findViewById(R.id.ui02_mainview3_search_factor_time));
            labelTexts.add(rootView.findViewById(R.id.ui02_mainview3_search_factor_name));
            labelTexts.add(rootView.findViewById(R.id.ui02_mainview3_search_factor_phone));
            labelTexts.add(rootView.findViewById(R.id.ui02_mainview3_search_factor_memo));
            labelTexts.add(rootView.findViewById(R.id.ui02_mainview3_search_factor_check));
            labelTexts.add(rootView.findViewById(R.id.ui02_mainview3_search_factor_calltype));
            labelTexts.add(rootView.findViewById(R.id.ui02_mainview3_search_factor_upload));

            editOutlines.add((ImageView) rootView.findViewById(R.id.ui02_mainview3_search_startdate_edit_outline));
            editOutlines.add((ImageView) rootView.findViewById(R.id.ui02_mainview3_search_enddate_edit_outline));
            editOutlines.add((ImageView) rootView.findViewById(R.id.ui02_mainview3_search_starttime_edit_outline));
            editOutlines.add((ImageView) rootView.findViewById(R.id.ui02_mainview3_search_endtime_edit_outline));
            editOutlines.add((ImageView) rootView.findViewById(R.id.ui02_mainview3_search_name_edit_outline));
            editOutlines.add((ImageView) rootView.findViewById(R.id.ui02_mainview3_search_phone_edit_outline));
            editOutlines.add((ImageView) rootView.findViewById(R.id.ui02_mainview3_search_memo_edit_outline));

            // color setting
            try {
                coverImage.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_menu3_area_bg));
                titleIcon.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_menu3_area_bg));

                layerBg.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_bg));

                // call time sequence btn
                baseViews.get(0).setColorFilter(Color.WHITE);
                tabIcons.get(0).setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));
                tabLabels.get(0).setTextColor(activity.getResources().getColor(R.color.ui02_color_base_component));
                cardIcons.get(0).setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));

                // search call items btn
                baseViews.get(1).setColorFilter(Color.WHITE);
                tabIcons.get(1).setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));
                tabLabels.get(1).setTextColor(activity.getResources().getColor(R.color.ui02_color_base_component));
                cardIcons.get(1).setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));

                // preset btns
                for (int i = 2; i <= 5; i++) {
                    viewList.get(i).setAlpha(0.4f);
                    baseViews.get(i).setColorFilter(Color.WHITE);
                    tabIcons.get(i).setColorFilter(Color.BLACK);
                    tabLabels.get(i).setTextColor(Color.BLACK);
                    cardIcons.get(i).setColorFilter(Color.BLACK);
                }

                // init condition btn
                baseViews.get(6).setColorFilter(Color.WHITE);
                tabIcons.get(6).setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));
                tabLabels.get(6).setTextColor(activity.getResources().getColor(R.color.ui02_color_base_component));
                cardIcons.get(6).setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));

                // search btn
                baseViews.get(7).setColorFilter(Color.WHITE);
                tabIcons.get(7).setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));
                tabLabels.get(7).setTextColor(activity.getResources().getColor(R.color.ui02_color_base_component));
                cardIcons.get(7).setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));

                // Only the condition labels are tinted here; the editor outlines keep their layout
                // colours.
                for (int i = 0; i < labelTexts.size(); i++) {
                    labelTexts.get(i).setTextColor(activity.getResources().getColor(R.color.ui02_color_base_component));
                }
            } catch (Exception e) {
                logger.log(StringDecoder2.decode("") + e.getMessage());
            }
        } else {
            logger.log(ViewFactory.xorString(""));
        }
    }

    /**
     * Mode 4 binding when a billing tab exists: cover, title and contentLayout2, plus the colours
     * of the purchase and coupon buttons. Those button widgets are locals, so nothing else in the
     * class refers to them.
     */
    private void initTab4() {
        logger.log(ViewFactory.xorString(""));

        if (rootView != null) {
            if (coverImage != null) {
                coverImage = null;
            }

            coverImage = rootView.findViewById(R.id.ui02_mainview4_cover);
            titleFrame = rootView.findViewById(R.id.ui02_mainview4_title_frame);
            titleIcon = rootView.findViewById(R.id.ui02_tab4_title);
            contentLayout2 = rootView.findViewById(R.id.ui02_inappbiiling_func_frame);

            ImageView btnPurchase = rootView.findViewById(R.id.btnPurchase);
            ImageView btnPurchase_outline = rootView.findViewById(R.id.btnPurchase_outline);
            TextView btnPurchase_text = rootView.findViewById(R.id.btnPurchase_text);
            ImageView btnPurchase_cover = rootView.findViewById(R.id.btnPurchase_cover);

            ImageView couponBtnBase = rootView.findViewById(R.id.ui02_functionex_coupon_reg_btn_base);
            ImageView couponBtnOutline = rootView.findViewById(R.id.ui02_functionex_coupon_reg_btn_outline);
            TextView couponBtnCaption = rootView.findViewById(R.id.ui02_functionex_coupon_reg_btn_text);
            ImageView couponBtnCover = rootView.findViewById(R.id.ui02_functionex_coupon_reg_btn_cover);

            try {
                coverImage.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_market_area_bg));
                titleIcon.setColorFilter(activity.getResources().getColor(R.color.ui02_color_topmenu_market_area_bg));

                // in app billing buttons
                btnPurchase.setColorFilter(Color.WHITE);
                btnPurchase_outline.setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));
                btnPurchase_cover.setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));
                btnPurchase_text.setTextColor(activity.getResources().getColor(R.color.ui02_color_base_component));

                // coupon button
                couponBtnBase.setColorFilter(Color.WHITE);
                couponBtnOutline.setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));
                couponBtnCover.setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));
                couponBtnCaption.setTextColor(activity.getResources().getColor(R.color.ui02_color_base_component));
            } catch (Exception e) {
                logger.log(StringDecoder2.decode("") + e.getMessage());
            }
        } else {
            logger.log(ViewFactory.xorString(""));
        }
    }


    private ViewAnimationController expandListener;
    /**
     * blinkListener pairs with blinkAnimation (selectRightTab sends 1184 through it), and
     * blinkListener2 pairs with fadeOutAnimation (selectPageTab sends 1233).
     */
    private ViewAnimationController blinkListener;
    private ViewAnimationController blinkListener2;
    private ViewAnimationController collapseListener;

    /**
     * enterAnims holds the swap from the normal toolbar to the select-mode buttons, and animList
     * holds the swap back; setupResizeAnimations sets the index layout of both.
     */
    private ArrayList<Animation> enterAnims = new ArrayList<>();
    private ArrayList<Animation> animList = new ArrayList<>();
    private ArrayList<ViewAnimationController> expandListeners = new ArrayList<>();
    private ArrayList<ViewAnimationController> collapseListeners = new ArrayList<>();
    /**
     * Parallel statistic preset lists for mode 4, indexed 0 today, 1 yesterday, 2 this week, 3
     * week ago, together with alphaTargets and tabTextViews.
     */
    private ArrayList<ImageView> menuImages = new ArrayList<>();
    private ArrayList<ImageView> menuFilterImages = new ArrayList<>();
    private ArrayList<ImageView> menuTintImages = new ArrayList<>();
    private ArrayList<TextView> factorDateTexts = new ArrayList<>();
    private ArrayList<ImageView> badgeIcons = new ArrayList<>();
    /**
     * Call-info frames that animate in one after another, filled by initViews after clearLists.
     */
    private ArrayList<FrameLayout> frameList = new ArrayList<>();
    private ArrayList<ImageView> badgeImages = new ArrayList<>();

    /**
     * Statistics binding for mode 4 when there is no billing tab: four presets appended in
     * parallel across alphaTargets, menuImages, menuFilterImages, tabTextViews and menuTintImages,
     * plus contentScroll, the date label and the two date editor outlines. All presets start
     * dimmed; applyTabState later picks one from the navigator's page count.
     */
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
                // The four call-type icons get their own category colours; they are looked up
                // inline and not kept in any field.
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

    /**
     * Chooses the animation builder for the current mode. Modes 1 and 2 also build the edit-mode
     * swap animations. Any other mode builds nothing, so onReady then finds the list empty and
     * only logs.
     */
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

    /**
     * Opens the splash activity and finishes this one. Every caller returns or skips its remaining
     * work afterwards, so no widget from an unbound layout is touched.
     */
    private void returnToSplash(){
        Intent intent = new Intent(activity, UI02SplashScreenActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Mode 4 sequence: cover (0), a translate (1) on contentScroll for layout 4 or on
     * contentLayout2 otherwise, and the quick menu (2). Its end ids go to callback, the dispatcher
     * stored by attachTo, where the other builders use view.
     */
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

        // 1026 leads to dispatchStepAnimation, which starts animation 1 through adjustLayerPadding
        // or showBottomLayout's counterpart showBottomBar.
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

        // This blink is the one selectPageTab plays on a statistic preset cover; its controller
        // has no view and no follow-up, and exists to deliver the id sent through it.
        fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.ui02_btn_select_blink);
        if(blinkListener2 != null){
            blinkListener2 = null;
        }

        blinkListener2 = new ViewAnimationController(null, false, false);
        blinkListener2.addAnimation(null, null);
        fadeOutAnimation.setAnimationListener(blinkListener2);
    }

    /**
     * Builds the two swaps between the normal toolbar (slots 0, 4, 5, the search edit frame and,
     * in mode 2, slot 6) and the select-mode buttons (slots 1 to 3). enterAnims shrinks the normal
     * set and then grows the select set; animList does the reverse. The last shrink of each set
     * raises 1185, so toggleEditMode runs between shrink and grow. Sizes are measured now, so the
     * frames must be laid out at full size. An exception, such as a missing slot 6, is logged and
     * leaves the lists partly built.
     */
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

            // The shrink animations are built from the frame's measured width and height to 0, 0.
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

            // Only the last shrink raises 1185. All shrinks share the same 250 ms and are started
            // together by startItemAnimations, so they end together.
            expandListeners.get(expandListeners.size()-1).setEndListener(1185, callback);

            // endIdx is the index of the last shrink: 3 in mode 1 (edit, sort, search, search
            // edit) and 4 in mode 2 with the record button.
            int endIdx = expandListeners.size()-1;

            // UN-ZERO
            expandListeners.add(new ViewAnimationController(buttonFrames.get(1),true, false));
            expandListeners.add(new ViewAnimationController(buttonFrames.get(2),true, false));
            expandListeners.add(new ViewAnimationController(buttonFrames.get(3),true, false));

            for(int i=0;i<enterAnims.size();i++){
                enterAnims.get(i).setDuration(250);
                // Overshoot applies from index endIdx + 2. In mode 1 that covers indices 5 and 6,
                // so the grow at index 4 keeps the default curve.
                if(i>endIdx+1){
                    enterAnims.get(i).setInterpolator(overshootInterpolator);
                }
                // Each animation takes the controller at its own index. The two lists were filled
                // in the same order, so index i in both refers to the same frame.
                enterAnims.get(i).setAnimationListener(expandListeners.get(i));
            }

            // The mirror set puts the shrinks of slots 1 to 3 at indices 0 to 2, then the grows of
            // edit, sort, search, search edit and record at 3 onward; startSearchAnimations uses
            // exactly these indices.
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

            // Slot 3's shrink ends the shrink group and raises 1185. endIdx becomes 2, so grows
            // from index 4 overshoot and index 3 does not.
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

    /**
     * Step two of mode 4 for layout 4 when uploads are not disabled: pads contentScroll, then
     * starts its translate (animation 1). Each setPadding replaces all four paddings, so a
     * positive navigation bar height replaces the 70 + 50 dp ad padding rather than adding to it.
     * For example, if toPx gives 240 px for the ad padding and the bar is 96 px, the final bottom
     * padding is 96 px.
     */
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
                // Without the scroll view, the quick-menu animation starts at once, which still
                // leads to 1027.
                contentLayout.startAnimation(animations.get(2));
            }
        }
    }

	private FrameLayout totalFrame;
	
	/**
	 * Handler for 1029, the choice of a call row. It logs the navigator's state, fills
	 * secondaryView with that call through bindCallInfoRow, places listSelectRow against
	 * primaryView's screen position, and fades in listSelectActionFrame. The fade's controller
	 * then starts a 500 ms margin animation on the row, whose completion raises 1032 so
	 * notifyActivityPageChanged opens the recording view. sessionState must be a Navigator.
	 */
	private void logLayoutState(){
		long currentLayoutMode = ((Navigator)this.sessionState).getStartTime();
		logger.log(StringDecoder2.decode("")+this.mode+ViewFactory.decode("")+currentLayoutMode);
		
		logger.log(StringDecoder2.decode("")+((Navigator)this.sessionState).getMode3());
		
		logger.log(ViewFactory.decode("")+((Navigator)this.sessionState).getActive());
		
		logger.log(StringDecoder2.decode("")+((Navigator)this.sessionState).getFullscreen());
		
		logger.log(ViewFactory.decode("")+((Navigator)this.sessionState).getLocked());
		
		logger.log(StringDecoder2.decode("")+((Navigator)this.sessionState).getTitle());
		
		logger.log(ViewFactory.decode("")+((Navigator)this.sessionState).getSubtitle());
		
		logger.log(StringDecoder2.decode("")+((Navigator)this.sessionState).getFooter());
		
		logger.log(ViewFactory.decode("")+((Navigator)this.sessionState).getLabel());
		
		logger.log(StringDecoder2.decode("")+((Navigator)this.sessionState).getVisible());
		
		View primaryView = ((Navigator)this.sessionState).getPrimaryView();
		View secondaryView = ((Navigator)this.sessionState).getSecondaryView();
		
		Navigator state = (Navigator)this.sessionState;
		// getMode3 becomes the call type, getElapsedTime the value compared with 1 for inbound,
		// and getStartTime is only logged. Three flags follow for the favourite, memo and upload
		// icons, then title, subtitle, date and time strings, and getVisible for the checkbox.
		this.bindCallInfoRow(state.getMode3(), state.getElapsedTime(), state.getStartTime(), 
				secondaryView, state.getActive(), state.getFullscreen(), 
				state.getLocked(), state.getTitle(), state.getSubtitle(), 
				state.getFooter(), state.getLabel(), state.getVisible());
		
		logger.log(ViewFactory.decode("")+primaryView.getMeasuredWidth());
		logger.log(StringDecoder2.decode("")+primaryView.getMeasuredHeight());
		
		int[] coordinate_array = new int[2];
		// getLocationOnScreen writes the view's absolute x and y in pixels into the two-element
		// array.
		primaryView.getLocationOnScreen(coordinate_array);
		logger.log(ViewFactory.decode("")+coordinate_array[0]+StringDecoder2.decode("")+coordinate_array[1]);
		
		DisplayMetrics displayMatrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMatrics);
		int screenHeight = displayMatrics.heightPixels;
		// Measured height of the full-frame layout, which logLayoutState compares with the display
		// height just read.
		int relativeLayoutHeight = this.anchorLayout.getMeasuredHeight();
		// Screen height not covered by the anchor layout
		int navigationBarHeight = screenHeight - relativeLayoutHeight;
		
		// Place the row just above the selected card
		ViewGroup.MarginLayoutParams listSelectRowLayoutParams = (ViewGroup.MarginLayoutParams) this.listSelectRow.getLayoutParams();
		// Worked example: a card at y = 900 px, 40 dp = 120 px at density 3, a 1920 px display and
		// an 1800 px anchor give 120 px outside the anchor, so topMargin = 900 - 120 - 120 = 660
		// px.
		listSelectRowLayoutParams.topMargin=coordinate_array[1] - DensityUtils.dpToPx(activity, 40) - navigationBarHeight; 
		this.listSelectRow.setLayoutParams(listSelectRowLayoutParams);
		
		// Fade in the action frame, then slide the row into place
		Animation animation_component_showup_fade_in = 
				AnimationUtils.loadAnimation(activity, com.zenvadex.smartlogplus.R.anim.ui02_component_showup_fade_in);
		animation_component_showup_fade_in.setDuration(250);
		ViewAnimationController showup_fade_in_animation_controller = 
				new ViewAnimationController(this.listSelectActionFrame, true, false);
		animation_component_showup_fade_in.setAnimationListener(showup_fade_in_animation_controller);
		
		MarginAnimation ui02_component_showup_up_2_down = new MarginAnimation(true, false, 
				0, 0, this.listSelectRow);
		ViewAnimationController show_up_animation_controller = 
				new ViewAnimationController(this.listSelectRow, false, false);
		
		// The fade's controller is given the margin animation as its next step, so the row moves
		// only after the action frame has faded in.
		showup_fade_in_animation_controller.setNextAnimation(ui02_component_showup_up_2_down, this.listSelectRow);
		
		ui02_component_showup_up_2_down.setDuration(500);
		
		// The row's controller has no follow-up animation; its completion id 1032, sent to
		// sessionState, ends this sequence.
		show_up_animation_controller.setNextAnimation((Animation)null, null);
		show_up_animation_controller.setCompletionEvent(1032, this.sessionState);
		
		ui02_component_showup_up_2_down.setInterpolator(new DecelerateInterpolator(2));
		ui02_component_showup_up_2_down.setAnimationListener(show_up_animation_controller);
		
		this.listSelectActionFrame.startAnimation(animation_component_showup_fade_in);	
	}
	

    private AppPreset appPreset;

    /**
     * The call-info function area. funcAreaAnimation moves it on entry, and its controller then
     * starts the per-button animations.
     */
    private FrameLayout funcAreaFrame;
    /**
     * Call-info transitions built by initViews: coverAnimation2 and funcAreaAnimation play on
     * entry, dismissAnimation on exit, and blinkAnimation2 on a playback or function button press.
     */
    private Animation coverAnimation2, funcAreaAnimation, dismissAnimation, blinkAnimation2;
    private ViewAnimationController blinkListener3, animationListener, coverListener;
    /**
     * animationList and colorSenders run parallel to frameList, with one entry animation and one
     * controller per call-info frame.
     */
    private ArrayList<Animation> animationList = new ArrayList<Animation>();
    private ArrayList<ViewAnimationController> colorSenders = new ArrayList<ViewAnimationController>();

    /**
     * animViews and helperPool run parallel to animList2 for the exit sequence; helperPool.get(0)
     * chains dismissAnimation.
     */
    private ArrayList<View> animViews = new ArrayList<View>();
    private ArrayList<ViewAnimationController> helperPool = new ArrayList<ViewAnimationController>();

    /**
     * Call-info button widgets, also filled by initViews: images, covers (eight function buttons,
     * then the memo cancel and confirm covers), the playback text, and the playback icons and
     * covers.
     */
    private ArrayList<ImageView> buttonImages = new ArrayList<ImageView>();
    private ArrayList<ImageView> coverImages = new ArrayList<ImageView>();
    private ArrayList<TextView> memoTexts = new ArrayList<TextView>();
    private ArrayList<ImageView> iconExtras = new ArrayList<ImageView>();
    private ArrayList<ImageView> frameImages = new ArrayList<ImageView>();
    private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
    private ArrayList<FrameLayout> frameLayouts = new ArrayList<FrameLayout>();

    /**
     * Call-info binding used by runTransitionAnimations. It binds the info, playback, function and
     * memo frames, builds the entry, exit, blink and memo-slide animations, then fills and tints
     * the per-button lists. clearLists runs before any list is filled, so repeated calls replace
     * the lists rather than extend them. The header follows the navigator's getMode3, and layout
     * 11 sets each button's highlight from the controller's flags. Any exception stops the rest
     * and is only logged.
     */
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
            // The fourth argument is the display height minus 160 dp and 80 dp; a 1920 px display
            // at density 3 gives 1920 - 480 - 240 = 1200 px.
            this.coverAnimation2 = new MarginHeightAnimation(
                    DensityUtils.toPx(this.context, 10), DensityUtils.toPx(this.context, 20),
                    DensityUtils.toPx(this.context, 20),
                    displayHeight - DensityUtils.toPx(this.context, 160) - DensityUtils.toPx(this.context, 80),
                    this.bottomFrame, true, DensityUtils.toPx(this.context, 140));

            if (this.funcAreaAnimation != null) {
                this.funcAreaAnimation = null;
            }
            this.funcAreaAnimation = new AllMarginsAnimation(
                    DensityUtils.toPx(this.context, 220), DensityUtils.toPx(this.context, 20),
                    DensityUtils.toPx(this.context, 20), DensityUtils.toPx(this.context, 20),
                    this.funcAreaFrame);

            if (this.dismissAnimation != null) {
                this.dismissAnimation = null;
            }
            // The exit animation is built from the full display height rather than the entry
            // values.
            this.dismissAnimation = new MarginHeightAnimation(0, this.bottomFrame, true, displayHeight);

            if (this.blinkAnimation2 != null) {
                this.blinkAnimation2 = null;
            }
            this.blinkAnimation2 = AnimationUtils.loadAnimation(this.context, R.anim.ui02_btn_select_blink);

            if (this.blinkListener3 != null) {
                this.blinkListener3 = null;
            }
            // The controller is built without a view. selectTab and selectSubTab give it an id
            // (1033 or 1034) just before blinking, and dispatchMenuAction or dispatchTabAction
            // reads actionIndex when that id arrives.
            this.blinkListener3 = new ViewAnimationController(null, false, false);
            this.blinkListener3.addAnimation((Animation) null, null);
            this.blinkAnimation2.setAnimationListener(this.blinkListener3);

            if (this.expandAnimation != null) {
                this.expandAnimation = null;
            }
            // The memo input resizes from height 0 to 150 dp at its layout width;
            // collapseAnimation below is the reverse, and animatePanelSlide chooses between them.
            this.expandAnimation = new ResizeAnimation(this.bottomFrame2,
                    this.bottomFrame2.getLayoutParams().width, 0.0f,
                    this.bottomFrame2.getLayoutParams().width,
                    DensityUtils.toPx(this.context, 150));

            if (this.coverListener != null) {
                this.coverListener = null;
            }
            this.coverListener = new ViewAnimationController(this.bottomFrame2, true, false);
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

            // Called before the lists are filled, so frameList, animationList and their partners
            // always start empty here.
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
            // Button 8 is left out of frameList when hidden, so the entry lists hold 11 or 12
            // entries; animViews below always includes button 8.
            if (!AppPreset.isBtn8Hidden()) {
                this.frameList.add((FrameLayout) this.rootView.findViewById(R.id.ui02_callinfo_func_btn8_frame));
            }
            for (int i = 0; i < this.frameList.size(); i++) {
                // The first frame, the seek bar, fades in. The others resize from 0, 0 to their
                // layout-params width and height, so they use the sizes declared in the layout,
                // not measured ones.
                if (i == 0) {
                    this.animationList.add(AnimationUtils.loadAnimation(this.context, R.anim.ui02_component_showup_fade_in));
                } else {
                    this.animationList.add(new ResizeAnimation(this.frameList.get(i), 0.0f, 0.0f,
                            this.frameList.get(i).getLayoutParams().width,
                            this.frameList.get(i).getLayoutParams().height));
                }
                this.colorSenders.add(new ViewAnimationController(this.frameList.get(i), true, false));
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
                    // The first two exit views, the data row and the seek bar, fade out; the rest
                    // resize from their layout-params size to 0, 0.
                    this.animList2.add(AnimationUtils.loadAnimation(this.context, R.anim.ui02_splash_screen_fade_out));
                } else {
                    this.animList2.add(new ResizeAnimation(this.animViews.get(i),
                            this.animViews.get(i).getLayoutParams().width,
                            this.animViews.get(i).getLayoutParams().height, 0.0f, 0.0f));
                }
                // Each exit animation gets its own controller at the same index;
                // startDismissAnimation later chains dismissAnimation onto controller 0.
                this.helperPool.add(new ViewAnimationController(this.animViews.get(i), false, false, true));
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
            // getMode3 values 1 and 3 keep the layout's icon and title and use the menu1 colour; 4
            // switches to the menu3 icon, title and colour; every other value uses menu2.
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
                    this.coverImages.get(i).setColorFilter(Color.BLACK);
                }
            }
            for (int i = 0; i < this.badgeImages.size(); i++) {
                this.badgeImages.get(i).setColorFilter(this.context.getResources().getColor(R.color.ui02_color_base_component));
            }
            for (int i = 0; i < this.iconExtras.size(); i++) {
                this.iconExtras.get(i).setColorFilter(Color.WHITE);
            }
            for (int i = 0; i < this.memoTexts.size(); i++) {
                this.memoTexts.get(i).setTextColor(Color.WHITE);
            }
            for (int i = 0; i < this.frameImages.size(); i++) {
                this.frameImages.get(i).setColorFilter(Color.WHITE);
            }
            this.logger.log(LogPrefix2.decode(""));
            // For layout 11 each flag picks one of two colours for a single slot: slot 3 gets the
            // check tint or base, slot 1 the memo tint or base, and slot 6 red or base. Slot 2
            // takes the function-layer colour only when both preset options are on.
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

    /**
     * Second step of the mode 3 sequence, run from dispatchStepAnimation. Layouts 3 and 4 pad the
     * scroll view by 70 + 50 dp when all the ad conditions hold and start animation 2 on it;
     * without a scroll view they start animation 3 on contentLayout directly. Layout 31 shows the
     * list or the empty text according to the controller's row count.
     */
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
            // For layout 31 the controller must be a LogListView. An empty list shows the text and
            // starts the quick-menu animation directly, so 1027 still follows.
            if (((LogListView) this.controller).getCount() > 0) {
                if (this.listView != null) {
                    this.listText.setVisibility(View.GONE);
                    this.listView.setVisibility(View.VISIBLE);
                    if (AppPreset.isFeatureEnabled()) {
                    }
                    if (this.rootView != null) {
                        this.listView.startAnimation(this.animations.get(2));
                    }
                }
            } else {
                this.listText.setVisibility(View.VISIBLE);
                this.contentLayout.startAnimation(this.animations.get(3));
                this.logger.log(ViewFactory.xorString(""));
            }
        }
    }


    /**
     * overlayListener is rebuilt in setupOffsetAnimations and dismissListener in
     * startDismissAnimation, each time those run.
     */
    private ViewAnimationController overlayListener;
    private ViewAnimationController dismissListener;


    /**
     * Mode 2 sequence, laid out like mode 1 but with five resize animations (edit, record, sort,
     * search edit, search button) at indices 4 to 8, so controller 8 raises 1025. In the compact
     * layout the edit button resizes to 0, 0 and stays collapsed. It ends by building the blink
     * used by selectRightTab and the edit-mode swap.
     */
    private void prepareMainAnimations() {

        // mapping animation resource to start the screen animation.
        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_cover_down));

        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_component_showup_translate));
        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_component_showup_translate));
        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_quickmenu_showup));

        animations.add(new ResizeAnimation(editButtonFrame, 0, 0,
                (float) (AppPreset.isCompactLayout()? 0: editButtonFrame.getMeasuredWidth()),
                (float) (AppPreset.isCompactLayout()? 0: editButtonFrame.getMeasuredHeight())));
        animations.add(new ResizeAnimation(extraFrame, 0, 0, (float) extraFrame.getMeasuredWidth(), (float) extraFrame.getMeasuredHeight()));
        animations.add(new ResizeAnimation(sortButtonFrame, 0, 0, (float) sortButtonFrame.getMeasuredWidth(), (float) sortButtonFrame.getMeasuredHeight()));

        animations.add(new ResizeAnimation(searchEditFrame, 0, 0, (float) searchEditFrame.getMeasuredWidth(), (float) searchEditFrame.getMeasuredHeight()));
        animations.add(new ResizeAnimation(searchButtonFrame, 0, 0, (float) searchButtonFrame.getMeasuredWidth(), (float) searchButtonFrame.getMeasuredHeight()));


        // one listener per animation; the end codes are reported back to the view.
        animationListeners.add(new ViewAnimationController(coverImage, false, false, true));
        animationListeners.add(new ViewAnimationController(layersFrame, true, false, false));
        animationListeners.add(new ViewAnimationController(listView, true, false, false));
        animationListeners.add(new ViewAnimationController(contentLayout, true, false, false));
        animationListeners.add(new ViewAnimationController(editButtonFrame, true, false, false));
        animationListeners.add(new ViewAnimationController(extraFrame, true, false, false));
        animationListeners.add(new ViewAnimationController(sortButtonFrame, true, false, false));
        animationListeners.add(new ViewAnimationController(searchEditFrame, true, false, false));
        animationListeners.add(new ViewAnimationController(searchButtonFrame, true, false, false));
        animationListeners.get(0).addAnimation(animations.get(1), layersFrame); // coverImage -> layersFrame
        animationListeners.get(1).setEndListener(1026, view);
        animationListeners.get(2).addAnimation(animations.get(3), contentLayout); // listView -> contentLayout
        animationListeners.get(3).setEndListener(1027, view);

        animationListeners.get(8).setEndListener(1025, view);


        // assign the listener to the animation group. listener has the 'end' notification.
        Interpolator interpolator = AnimationUtils.loadInterpolator(activity,
                R.anim.ui02_component_showup_overshooter_interpolator);
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setAnimationListener(animationListeners.get(i));
            animations.get(i).setDuration(250L);
            animations.get(i).setInterpolator(new DecelerateInterpolator(1.5f));
        }
        // the resize animations overshoot and start one after another.
        for (int i = 4; i < animations.size(); i++) {
            animations.get(i).setInterpolator(interpolator);
            animations.get(i).setDuration(250L);
            // Offsets of (i - 4) * 50 give 0, 50, 100, 150 and 200 ms for the five buttons.
            animations.get(i).setStartOffset((i-4) * 50);
        }

        if (blinkAnimation != null) {
            blinkAnimation = null;
        }
        blinkAnimation = AnimationUtils.loadAnimation(activity, R.anim.ui02_btn_select_blink);
        if (blinkListener != null) {
            blinkListener = null;
        }
        blinkListener = new ViewAnimationController(null, false, false);
        blinkListener.addAnimation((Animation) null, null);
        blinkAnimation.setAnimationListener(blinkListener);

        setupResizeAnimations();
    }


    /**
     * Fills one call row inside convertView from plain values: the call-type icon, three indicator
     * icons, four text fields and the selection checkbox. callType 1, 3 or 4 shows inbound when
     * userType is 1 and outbound otherwise; any other callType shows the no-type icon, even with
     * userType 1. INVISIBLE keeps an indicator's space, while a disabled upload feature uses GONE
     * so the upload icon takes none. optMode is only logged.
     */
    private void bindCallInfoRow(int callType, long userType, long optMode,
                                 View convertView, boolean optFavoriteBits,
                                 boolean optMemoBits, boolean optReserved,
                                 String callsign, String comments, String date,
                                 String time, boolean itemSelected) {
        logger.log(LogPrefix2.decode("") + userType + LogStrings.decode("") + optMode);
        ImageView calltype = (ImageView) convertView
                .findViewById(R.id.calltype);

        if (callType == 1 || callType == 3 || callType == 4) {

            if (userType == 1) {
                calltype.setImageDrawable(activity
                        .getResources()
                        .getDrawable(
                                R.drawable.ui02_callinfo_inbound_icon));
            } else {
                calltype.setImageDrawable(activity
                        .getResources()
                        .getDrawable(
                                R.drawable.ui02_callinfo_outbound_icon));
            }

        } else {
            calltype.setImageDrawable(activity
                    .getResources()
                    .getDrawable(
                            R.drawable.ui02_callinfo_nocalltype_icon));
        }

        ImageView favo_img = (ImageView) convertView
                .findViewById(R.id.favorite);
        if (optFavoriteBits == true) {
            favo_img.setVisibility(View.VISIBLE);
        } else {
            favo_img.setVisibility(View.INVISIBLE);
        }

        ImageView memoImage = (ImageView) convertView.findViewById(R.id.memo);
        if (optMemoBits == true) {
            memoImage.setVisibility(View.VISIBLE);
        } else {
            memoImage.setVisibility(View.INVISIBLE);
        }

        ImageView uploadImage = (ImageView) convertView
                .findViewById(R.id.upload);
        if(AppPreset.isUploadDisabled()){
            uploadImage.setVisibility(View.GONE);
        }else {
            if (optReserved == true) {
                uploadImage.setVisibility(View.VISIBLE);
            } else {
                uploadImage.setVisibility(View.INVISIBLE);
            }
        }

        // The title, date and time ids come from library R classes, so the row layout must declare
        // views with those same ids or the lookups return null.
        TextView firstLine = (TextView) convertView
                .findViewById(android.support.v4.R.id.title);
        firstLine.setText(callsign);
        TextView secondLine = (TextView) convertView
                .findViewById(R.id.ui02_callinfo_list_subtitle_text);
        secondLine.setText(comments);

        TextView dateText = (TextView) convertView
                .findViewById(com.google.android.gms.R.id.date);

        dateText.setText(date);
        TextView timeText = (TextView) convertView
                .findViewById(android.support.v4.R.id.time);

        timeText.setText(time);
        CheckBox cb_check = (CheckBox) convertView
                .findViewById(R.id.check);
        if (itemSelected) {
            cb_check.setVisibility(View.VISIBLE);
        } else {
            cb_check.setVisibility(View.GONE);
        }
    }


    /**
     * Mode 4 step two when uploads are disabled. With the billing frame bound, it is padded under
     * the ad conditions and slid in with animation 1; without it, the quick-menu animation starts
     * at once.
     */
    private void showBottomBar() {
        logger.log(LogStrings.decode(""));
        if(contentLayout2 != null){
            if (AppPreset.isUploadDisabled()) {
                if (!ConfigManager.isUploadPolicy(activity) && (AppPreset.isUploadDisabled()) && !CouponManager.hasActiveCoupon(activity)) {
                    contentLayout2.setPadding(0, 0, 0, DensityUtils.toPx(activity, 70) + DensityUtils.toPx(activity, 50));
                }
            }
            contentLayout2.startAnimation(animations.get(1));
        }else {
            contentLayout.startAnimation(animations.get(2));
        }
    }

    /**
     * Supplies the root that every binding method searches; it must be set before the mode event,
     * or the bindings only log.
     */
    public void setPendingView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Starts the current mode's show sequence by playing animation 0 on the cover, and every later
     * step follows from the controllers. When featureEnabled is set, handleWorkflowStep replaces
     * the animated path and sets the final visibility at once. Without a root view, modes above 1
     * start animation 0 on contentLayout instead.
     */
    @Override
    public void onReady() {
        logger.log(LogPrefix2.decode(""));
        if (featureEnabled) {
            handleWorkflowStep();
        }else {
            if (rootView != null) {
                if (animations.size() <= 0) {
                    logger.log(LogStrings.decode(""));
                    return;
                } else {
                    coverImage.startAnimation(animations.get(0));
                }
            }else{
                logger.log(LogPrefix2.decode(""));
                if (mode > 1) {
                    contentLayout.startAnimation(animations.get(0));
                }
            }
        }
    }

    /**
     * Handler for 1032, the end of the row-selection animation. It tells the main activity to show
     * the recording view for the current mode and the navigator's start time; view must be a
     * Navigator.
     */
    private void notifyActivityPageChanged() {
        logger.log(LogStrings.decode("") + mode + LogPrefix2.decode("") + ((Navigator) view).getStartTime());
        ((UIMainActivity) activity).showRecordingView(mode, ((Navigator) view).getStartTime());
    }


    /**
     * Mode 1 sequence: like prepareMainAnimations but with four resize animations (edit, sort,
     * search edit, search button) at indices 4 to 7, so controller 7 raises 1025. The last three
     * take their target height from the edit button's measured height.
     */
    private void prepareAlternateAnimations() {

        // mapping animation resource to start the screen animation.
        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_cover_down));

        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_component_showup_translate));
        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_component_showup_translate));
        animations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_quickmenu_showup));

        animations.add(new ResizeAnimation(editButtonFrame, 0, 0, (float) editButtonFrame.getMeasuredWidth(), (float) editButtonFrame.getMeasuredHeight()));
        animations.add(new ResizeAnimation(sortButtonFrame, 0, 0, (float) sortButtonFrame.getMeasuredWidth(), (float) editButtonFrame.getMeasuredHeight()));
        animations.add(new ResizeAnimation(searchEditFrame, 0, 0, (float) searchEditFrame.getMeasuredWidth(), (float) editButtonFrame.getMeasuredHeight()));
        animations.add(new ResizeAnimation(searchButtonFrame, 0, 0, (float) searchButtonFrame.getMeasuredWidth(), (float) editButtonFrame.getMeasuredHeight()));

        // one listener per animation; the end codes are reported back to the view.
        animationListeners.add(new ViewAnimationController(coverImage, false, false, true));
        animationListeners.add(new ViewAnimationController(layersFrame, false, true, false));
        animationListeners.add(new ViewAnimationController(listView, true, false, false));
        animationListeners.add(new ViewAnimationController(contentLayout, true, false, false));
        animationListeners.add(new ViewAnimationController(editButtonFrame, true, false, false));
        animationListeners.add(new ViewAnimationController(sortButtonFrame, true, false, false));
        animationListeners.add(new ViewAnimationController(searchEditFrame, true, false, false));
        animationListeners.add(new ViewAnimationController(searchButtonFrame, true, false, false));
        animationListeners.get(0).addAnimation(animations.get(1), layersFrame); // coverImage -> layersFrame
        animationListeners.get(1).setEndListener(1026, view);
        animationListeners.get(2).addAnimation(animations.get(3), contentLayout); // listView -> contentLayout
        animationListeners.get(3).setEndListener(1027, view);

        animationListeners.get(7).setEndListener(1025, view);


        // assign the listener to the animation group. listener has the 'end' notification.
        Interpolator interpolator = AnimationUtils.loadInterpolator(activity,
                R.anim.ui02_component_showup_overshooter_interpolator);
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setAnimationListener(animationListeners.get(i));
            animations.get(i).setDuration(250L);
            animations.get(i).setInterpolator(new DecelerateInterpolator(1.5f));
        }
        // the resize animations overshoot and start one after another.
        for (int i = 4; i < animations.size(); i++) {
            animations.get(i).setInterpolator(interpolator);
            animations.get(i).setDuration(250L);
            animations.get(i).setStartOffset((i-4) * 50);
        }

        setupResizeAnimations();
    }



    /**
     * Prepares the exit without starting it. It sets the exit animations' timing and makes
     * helperPool's first controller, the data-row fade, start dismissAnimation on bottomFrame when
     * done. dismissAnimation's controller raises 1036 so finishWithCode pops the fragment;
     * playStartAnimations (1035) is what starts the exit.
     */
    private void startDismissAnimation() {
        logger.log(LogStrings.decode(""));
        DecelerateInterpolator interpolator = new DecelerateInterpolator(2.0f);
        for (int i = 0; i < animList2.size(); i++) {
            animList2.get(i).setDuration(250L);
            animList2.get(i).setInterpolator(interpolator);
        }

        helperPool.get(0).addAnimation(dismissAnimation, bottomFrame);
        dismissAnimation.setDuration(250L);

        if (dismissListener != null) {
            dismissListener = null;
        }
        dismissListener = new ViewAnimationController(funcAreaFrame, false, false);
        dismissAnimation.setAnimationListener(dismissListener);
        dismissListener.setEndListener(1036, view);
        logger.log(LogPrefix2.decode(""));
    }
    /**
     * Handler for 1088, the entry into call info. The order matters: initViews builds the
     * animations, setupOffsetAnimations times and chains them, startDismissAnimation prepares the
     * exit, and only then do the two entry animations start.
     */
    private void runTransitionAnimations() {
        logger.log(LogPrefix2.decode("") + mode + LogStrings.decode("") + ((Navigator) view).getStartTime());
        initViews();
        setupOffsetAnimations();
        startDismissAnimation();

        try {
            // Both entry animations start together. The per-button animations follow through
            // overlayListener once funcAreaAnimation finishes, and any exception is logged with
            // the mode.
            bottomFrame.startAnimation(coverAnimation2);
            funcAreaFrame.startAnimation(funcAreaAnimation);
        }catch(Exception e){
            logger.log(LogPrefix2.decode("") + mode + LogStrings.decode("") + e.getMessage());
        }

    }

    /**
     * Mode 1 step two: shows the list and slides it in with animation 2 when the LogListView has
     * rows. Otherwise it shows the empty text and starts the quick-menu animation directly.
     */
    private void updateListVisibility() {
        logger.log(LogPrefix2.decode(""));
        if (((LogListView) controller).getCount() > 0) {
            if (listView != null) {
                listText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                if (AppPreset.isUploadDisabled()) {
                }
                if (rootView != null) {
                    listView.startAnimation(animations.get(2));
                }
            }
        } else {
            listText.setVisibility(View.VISIBLE);
            contentLayout.startAnimation(animations.get(3));
            logger.log(LogStrings.decode(""));
        }
    }

    /**
     * Handler for 1089, the meeting recorder view. It binds the record widgets, rebuilds a
     * three-step animation list and either reveals the record frame at once (featureEnabled) or
     * starts the cover slide.
     */
    private void refreshAndAnimate() {
        logger.log(LogStrings.decode("") + mode);
        bindViews3();
        setupAnimations();
        if(featureEnabled){
            showSearchPanel();
        }else {
            coverImage.startAnimation(animations.get(0));
        }
    }
    /**
     * Mode 5 step two: pads bottomLayout when uploads are disabled and the policy and coupon
     * checks allow it, then slides it in; without it, the quick-menu animation starts at once.
     */
    private void showLowerPanelAnimation() {
        logger.log(LogStrings.decode(""));
        if(bottomLayout != null){
            if (AppPreset.isUploadDisabled()) {
                if (!ConfigManager.isUploadPolicy(activity) && (AppPreset.isUploadDisabled()) && !CouponManager.hasActiveCoupon(activity)) {
                    bottomLayout.setPadding(0, 0, 0, DensityUtils.toPx(activity, 70) + DensityUtils.toPx(activity, 50));
                }
            }
            bottomLayout.startAnimation(animations.get(1));
        }else {
            contentLayout.startAnimation(animations.get(2));
        }
    }
    /**
     * Handler for 1026, the middle of every show sequence, reached when the cover or first
     * translate ends. It does nothing without a root, and mode 4 chooses its path by whether
     * uploads are disabled.
     */
    private void dispatchStepAnimation() {
        logger.log(LogPrefix2.decode(""));
        if (rootView != null) {
            switch (mode) {
                case 1:
                    updateListVisibility();
                    break;

                case 2:
                    updateListVisibility2();
                    break;

                case 3:
                    startStateAnimation();
                    break;

                case 4:
                    if(AppPreset.isUploadDisabled()){
                        showBottomBar();
                    }else {
                        adjustLayerPadding();
                    }
                    break;

                case 5:
                    showLowerPanelAnimation();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Times the call-info entry. Each frame animation is attached to overlayListener with its
     * frame, so they start after funcAreaAnimation, using overshoot tension 1.0. The first five
     * are offset by 125 ms steps (0, 125, 250, 375, 500) and later ones by 50 ms steps from 550.
     * With button 8 present, the twelfth frame starts at 500 + 50 * 7 = 850 ms.
     */
    private void setupOffsetAnimations() {
        logger.log(LogPrefix2.decode(""));
        coverAnimation2.setDuration(250L);
        funcAreaAnimation.setDuration(250L);

        if (overlayListener != null) {
            overlayListener = null;
        }
        overlayListener = new ViewAnimationController(funcAreaFrame, false, false);
        funcAreaAnimation.setAnimationListener(overlayListener);
        OvershootInterpolator interpolator = new OvershootInterpolator(1.0f);
        for (int i = 0; i < animationList.size(); i++) {
            overlayListener.addAnimation(animationList.get(i),frameList.get(i));
            animationList.get(i).setDuration(250L);
            if (i < 5) {
                animationList.get(i).setStartOffset(i * 125);
            }else {
                animationList.get(i).setStartOffset(500 + 50 * (i-4)) ;
            }
            animationList.get(i).setInterpolator(interpolator);
        }
        logger.log(LogStrings.decode(""));
    }


    /**
     * Builds a masked copy of the quick-menu icon numbered propIdx, which is 1-based. The gradient
     * is drawn first, then the icon is drawn over it with DST_IN, so the gradient survives only
     * where the icon is opaque. The result has the gradient's size, the icon is drawn at 0, 0
     * without scaling, and the icon's drawable must be a BitmapDrawable.
     */
    private void setMaskedImage(ImageView maskImg, int propIdx) {
        Canvas canvas = new Canvas();
        Bitmap bmpGrad = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ui02_mainview_quickmenu_selected_grad_color);
        Bitmap bmpSrc = ((BitmapDrawable)quickFilterIcons.get(propIdx - 1).getDrawable()).getBitmap();
        Bitmap bmpResult = Bitmap.createBitmap(bmpGrad.getWidth(),
                bmpGrad.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bmpResult);
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        canvas.drawBitmap(bmpGrad, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(bmpSrc, 0, 0, paint);
        paint.setXfermode(null);
        maskImg.setImageBitmap(bmpResult);
        maskImg.invalidate();
    }


	private ViewAnimationController activeController;
	/**
	 * These fields alias lists declared earlier instead of creating new ones. Field initializers
	 * run in declaration order, so those lists already exist here, and a change made through
	 * either name is seen through the other.
	 */
	private ArrayList<ImageView> btn_covers = buttonCovers;
	private ArrayList<ViewAnimationController> viewControllers = new ArrayList<>();
	private ArrayList<Animation> gossaimers = animations;
	private ArrayList<ViewAnimationController> gossaimerCenters = animationListeners;
	private ArrayList<FrameLayout> config_frames = configFrames;
	private ArrayList<ImageView> config_bases = configBases;
	private ArrayList<ImageView> config_bgs = configOutlines;
	private ArrayList<ImageView> config_covers = configCovers;
	private ArrayList<ImageView> config_icons = configIcons;
	private ArrayList<TextView> config_texts = configTexts;
	
	/**
	 * Gives one config button the selected look (base-colour parts at full alpha, bold text) or
	 * the unselected look (black parts at 0.4 alpha, normal text). Indices outside the list,
	 * including -1 from restoreSelection, and slots without a base are ignored. setTypeface style
	 * 1 is bold and 0 is normal.
	 */
	private void setRowHighlighted(int callIdx, boolean clicked) {
		
		if(callIdx < 0 || callIdx >= config_frames.size()) {
			return;
		}
		if(config_bases.get(callIdx) == null) {
			return;
		}
		
		if(clicked == true) {
		    
			config_bases.get(callIdx).setColorFilter(0xffffffff);
	
			config_bgs.get(callIdx).setColorFilter(
					activity.getResources().getColor(R.color.ui02_color_base_component));
			config_bgs.get(callIdx).setAlpha(1.0f);
			
			config_icons.get(callIdx).setColorFilter(
					activity.getResources().getColor(R.color.ui02_color_base_component));
			config_icons.get(callIdx).setAlpha(1.0f);
			
			config_covers.get(callIdx).setColorFilter(
					activity.getResources().getColor(R.color.ui02_color_base_component));
			config_covers.get(callIdx).setAlpha(1.0f);
	
			config_texts.get(callIdx).setTextColor(
					activity.getResources().getColor(R.color.ui02_color_base_component));
			config_texts.get(callIdx).setAlpha(1.0f);
			config_texts.get(callIdx).setTypeface(null, 1);
		}
		else {
		    
			config_bases.get(callIdx).setColorFilter(0xffffffff);
	
			config_bgs.get(callIdx).setColorFilter(0xff000000);
			config_bgs.get(callIdx).setAlpha(0.4f);
			
			config_icons.get(callIdx).setColorFilter(0xff000000);
			config_icons.get(callIdx).setAlpha(0.4f);
			
			config_covers.get(callIdx).setColorFilter(0xff000000);
			config_covers.get(callIdx).setAlpha(0.4f);
			
			config_texts.get(callIdx).setTextColor(0xff000000);
			config_texts.get(callIdx).setAlpha(0.4f);
			config_texts.get(callIdx).setTypeface(null, 0);
		}
	}

	/**
	 * Mode 5 final state without animation. It hides the cover, shows bottomLayout and
	 * contentLayout at full alpha, and raises 1025, plus 1138 for layout 5. Nothing is raised when
	 * bottomLayout is null.
	 */
	private void showBottomLayout() {
		
		coverImage.setVisibility(View.GONE);
		if(bottomLayout != null) {
			bottomLayout.setVisibility(View.VISIBLE);
			bottomLayout.setAlpha(1.0f);
			contentLayout.setVisibility(View.VISIBLE);
			contentLayout.setAlpha(1.0f);
			view.Update(1025);
			if(controller.getLayoutId() == 5) {
				view.Update(1138);
			}
		}
	}

	/**
	 * Dims statistic preset 1 (yesterday) to 0.4 alpha with black parts; the null check on its
	 * base image guards the whole entry.
	 */
	private void fadeSecondSelection() {
		
		if(menuImages.get(1) != null) {

			alphaTargets.get(1).setAlpha(0.4f);
			menuFilterImages.get(1).setColorFilter(0xff000000);
			tabTextViews.get(1).setTextColor(0xff000000);
			menuTintImages.get(1).setColorFilter(0xff000000);
		}
	}
	
	/**
	 * Mode 1 sequence built through the animations and animationListeners aliases. It uses
	 * layout-params sizes rather than measured ones and takes all target heights from the edit
	 * button. The chain matches prepareAlternateAnimations (1026, then 1027, then 1025 from
	 * controller 7), and it also builds the edit-mode swap.
	 */
	private void buildAnimations() {
		
		logger.log(ViewFactory.xorString(""));
		gossaimers.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_cover_down));
		gossaimers.add( AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_component_showup_translate));
		gossaimers.add( AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_component_showup_translate));
		gossaimers.add( AnimationUtils.loadAnimation(activity, R.anim.ui02_mainview_quickmenu_showup));
		gossaimers.add(
				new ResizeAnimation(
						editButtonFrame,
						0,
						0,
						editButtonFrame.getLayoutParams().width, 
						editButtonFrame.getLayoutParams().height
						)
				);
		gossaimers.add(
				new ResizeAnimation(
						sortButtonFrame,
						0,
						0,
						sortButtonFrame.getLayoutParams().width, 
						editButtonFrame.getLayoutParams().height
						)
				);
		gossaimers.add(
				new ResizeAnimation(
						searchEditFrame,
						0,
						0,
						searchEditFrame.getLayoutParams().width, 
						editButtonFrame.getLayoutParams().height
						)
				);
		gossaimers.add(
				new ResizeAnimation(
						searchButtonFrame,
						0,
						0,
						searchButtonFrame.getLayoutParams().width, 
						editButtonFrame.getLayoutParams().height
						)
				);
		
		gossaimerCenters.add(new ViewAnimationController(coverImage, 
				false, false, true));
		gossaimerCenters.add(new ViewAnimationController(layersFrame, 
				true, false, false));
		gossaimerCenters.add(new ViewAnimationController(listView, 
				true, false, false));
		gossaimerCenters.add(new ViewAnimationController(contentLayout, 
				true, false, false));
		gossaimerCenters.add(new ViewAnimationController(editButtonFrame, 
				true, false, false));
		gossaimerCenters.add(new ViewAnimationController(sortButtonFrame, 
				true, false, false));
		gossaimerCenters.add(new ViewAnimationController(searchEditFrame, 
				true, false, false));
		gossaimerCenters.add(new ViewAnimationController(searchButtonFrame, 
				true, false, false));
		
		// chain: cover -> layers frame, list -> content layout
		gossaimerCenters.get(0).addAnimation(gossaimers.get(1), layersFrame);
		
		gossaimerCenters.get(1).setEndListener(1026, view);
		
		gossaimerCenters.get(2).addAnimation(gossaimers.get(3), contentLayout);
		gossaimerCenters.get(3).setEndListener(1027, view);
		
		gossaimerCenters.get(7).setEndListener(1025, view);
		
		Interpolator oi = AnimationUtils.
				loadInterpolator(activity,
						R.anim.ui02_component_showup_overshooter_interpolator);
		
		for(int i = 0;i < gossaimers.size();i++) {
			gossaimers.get(i).setAnimationListener(gossaimerCenters.get(i));
			gossaimers.get(i).setDuration(250);
			gossaimers.get(i).setInterpolator(new DecelerateInterpolator(1.5f));
		}
		// resize animations overshoot and start one after another
		for(int i =4;i< gossaimers.size();i++) {
			
			gossaimers.get(i).setInterpolator(oi);
			gossaimers.get(i).setDuration(250);
			gossaimers.get(i).setStartOffset((i-4) * 50);
		}
		
		setupResizeAnimations();
		
	}
	
	/**
	 * Mode 2 final state without animation: every toolbar widget is visible, the list or the empty
	 * text is shown according to the row count, and 1025 is raised. 1025 is not raised when
	 * listView or rootView is null with rows present.
	 */
	private void refreshList() {
		showAllViews();
		if(((LogListView) controller).getCount() > 0) {
			if(listView != null) {
				
			listText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listView.setAlpha(1.0f);

			if (AppPreset.isAdSupported()) {}

			if(rootView != null) {
				contentLayout.setVisibility(View.VISIBLE);
				contentLayout.setAlpha(1.0f);
				view.Update(1025);
			}
			}
		}
		else {
			
			listText.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.VISIBLE);
			contentLayout.setAlpha(1.0f);
			view.Update(1025);
			logger.log(ViewFactory.xorString(""));
		}
	}
	
	
	/**
	 * Handler for 1090. It binds the mainview1 toolbar like initMainView but gives the header the
	 * menu3 colour, icon and title, then builds and starts the animations at once instead of
	 * waiting for onReady.
	 */
	private void bindViews2() {
		
		logger.log(ViewFactory.xorString(""));
		if(rootView != null) {

			if(coverImage != null) coverImage = null;
			coverImage = (ImageView)rootView.findViewById(
					R.id.ui02_mainview1_cover);
			
			titleFrame = (FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_title_frame);
			titleIcon = (ImageView)rootView.findViewById(
					R.id.ui02_tab1_title);
			editButtonFrame = (FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_edit_button_frame);
			editButtonBase = (ImageView)rootView.findViewById(
					R.id.ui02_mainview1_edit_button_base);
			editIcon = (ImageView)rootView.findViewById(
					R.id.edit);
			editButtonText = (TextView)rootView.findViewById(
					R.id.ui02_mainview1_edit_button_text);
			layersFrame = (FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_func2_layers_frame);
			layerFrame = (FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_func2_layer_frame);
			extLayerFrame = (FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_func2_extlayer_frame);
			layerBg = (ImageView)rootView.findViewById(
					R.id.ui02_mainview1_func2_layer_bg);
			extLayerBg = (ImageView)rootView.findViewById(
					R.id.ui02_mainview1_func2_extlayer_bg);
			sortButtonFrame = (FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_func2_sort_button_frame);
			sortButtonBase = (ImageView)rootView.findViewById(
					R.id.ui02_mainview1_func2_sort_button_base);
			sortButtonOutline = (ImageView)rootView.findViewById(
					R.id.ui02_mainview1_func2_sort_button_out_line);
			sortButtonText = (TextView)rootView.findViewById(
					R.id.ui02_mainview1_func2_sort_button_text_item1);
			searchEditFrame = (FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_func2_search_edit_frame);
			searchEditBase = (ImageView)rootView.findViewById(
					R.id.ui02_mainview1_func2_search_edit_base);
			searchEditOutline = (ImageView)rootView.findViewById(
					R.id.ui02_mainview1_func2_search_edit_outline);
			searchEditText = (EditText)rootView.findViewById(
					R.id.ui02_mainview1_func2_search_edit_text);
			searchButtonFrame = (FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_func2_search_button_frame);
			searchButtonBase = (ImageView)rootView.findViewById(
					R.id.ui02_mainview1_func2_search_button_base);
			searchButtonOutline = (ImageView)rootView.findViewById(
					R.id.ui02_mainview1_func2_search_button_outline);
			listView = (ListView)rootView.findViewById(R.id.list);
			listText = (TextView)rootView.findViewById(R.id.list_text);
			
			listSelectActionFrame = (FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_list_select_action_frame);
			listSelectActionFrame.setVisibility(View.INVISIBLE);
			listSelectRow = (FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_list_select_row);
			
			// button rows: edit, cancel, delete, select all, sort, search
			buttonFrames.add(editButtonFrame);
			buttonBases.add(editButtonBase);
			buttonIcons2.add(editIcon);
			buttonTexts2.add(editButtonText);
			btn_covers.add((ImageView)rootView.findViewById(
					R.id.ui02_mainview1_edit_button_cover));

			buttonFrames.add((FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_cancel_button_frame));
			buttonBases.add((ImageView)rootView.findViewById(
					R.id.ui02_mainview1_cancel_button_base));
			buttonIcons2.add(
					(ImageView)rootView.findViewById(
							R.id.cancel));
			buttonTexts2.add((TextView)rootView.findViewById(
					R.id.ui02_mainview1_cancel_button_text));
			btn_covers.add((ImageView)rootView.findViewById(
					R.id.ui02_mainview1_cancel_button_cover));
			
			buttonFrames.add((FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_delete_button_frame));
			buttonBases.add(
					(ImageView)rootView.findViewById(
							R.id.ui02_mainview1_delete_button_base));
			buttonIcons2.add(
					(ImageView)rootView.findViewById(
							R.id.delete));
			buttonTexts2.add(
					(TextView)rootView.findViewById(
							R.id.ui02_mainview1_delete_button_text));
			btn_covers.add(
					(ImageView)rootView.findViewById(
							R.id.ui02_mainview1_delete_button_cover));

			buttonFrames.add((FrameLayout)rootView.findViewById(
					R.id.ui02_mainview1_allselect_button_frame));
			buttonBases.add((ImageView)null);
			buttonIcons2.add((ImageView)null);
			buttonTexts2.add((TextView)null);
			btn_covers.add((ImageView)null);
			
			buttonFrames.add(sortButtonFrame);
			buttonBases.add(sortButtonBase);
			buttonIcons2.add(sortButtonOutline);
			buttonTexts2.add(sortButtonText);
			btn_covers.add((ImageView)rootView.findViewById(
					R.id.ui02_mainview1_func2_sort_button_cover));
			
			buttonFrames.add(searchButtonFrame);
			buttonBases.add(searchButtonBase);
			buttonIcons2.add(searchButtonOutline);
			buttonTexts2.add(null);
			btn_covers.add((ImageView)rootView.findViewById(
					R.id.ui02_mainview1_func2_search_button_cover));

			try {
				coverImage.setColorFilter(
						activity.getResources().getColor(
						R.color.ui02_color_topmenu_menu3_area_bg));
				
				titleIcon.setColorFilter(
						activity.getResources().getColor(
						R.color.ui02_color_topmenu_menu3_area_bg));
				
				ImageView image = (ImageView)rootView.findViewById(R.id.ui02_mainview1_title_bar_favicon);
				TextView text = (TextView)rootView.findViewById(R.id.ui02_view1_title_text);
				image.setImageDrawable(
				activity.getResources().getDrawable(
						R.drawable.ui02_topmenu_homefavicon03));
				text.setText(activity.getResources().getString(R.string.menu3));
				
				
				layerBg.setColorFilter(activity.getResources().getColor(
						R.color.ui02_color_function_layer_bg));
				extLayerBg.setColorFilter(activity.getResources().getColor(
						R.color.ui02_color_function_layer_bg));
				
				editButtonBase.setColorFilter(0xffffffff);
				editIcon.setColorFilter(
						activity.getResources().getColor(
						R.color.ui02_color_function_layer_component));
				editButtonText.setTextColor(
						activity.getResources().getColor(
						R.color.ui02_color_function_layer_component));
				
				
				sortButtonBase.setColorFilter(0xffffffff);
				sortButtonOutline.setColorFilter(
						activity.getResources().getColor(
						R.color.ui02_color_function_layer_component));
				sortButtonText.setTextColor(
						activity.getResources().getColor(
						R.color.ui02_color_function_layer_component));
				
				searchEditBase.setColorFilter(0xffffffff);
				searchEditOutline.setColorFilter(
						activity.getResources().getColor(
						R.color.ui02_color_function_layer_component));
				searchButtonBase.setColorFilter(0xffffffff);
				searchButtonOutline.setColorFilter(
						activity.getResources().getColor(
						R.color.ui02_color_function_layer_component));

				
				
				for(int i = 0;i < buttonBases.size(); i++) {
					if(buttonBases.get(i) != null) {
						buttonBases.get(i).setColorFilter(0xffffffff);
					}
					if(buttonIcons2.get(i) != null) {
						buttonIcons2.get(i).setColorFilter(
								activity.getResources().getColor(
							R.color.ui02_color_function_layer_component));
					}
					if(btn_covers.get(i) != null) {
						btn_covers.get(i).setColorFilter(
								activity.getResources().getColor(
							R.color.ui02_color_function_layer_component));
					}
					if(buttonTexts2.get(i) != null) {
						buttonTexts2.get(i).setTextColor(
								activity.getResources().getColor(
						R.color.ui02_color_function_layer_component));
					}
				}
				
				// delete button in red
				buttonIcons2.get(2).setColorFilter(0xffff0000);
				btn_covers.get(2).setColorFilter(0xffff0000);
				buttonTexts2.get(2).setTextColor(0xffff0000);
					
				// The animations are built and the cover starts here, right after the colours, so
				// this path does not need onDestroy or onReady.
				buildAnimations();
				coverImage.startAnimation(gossaimers.get(0));
			}
			catch(Exception e) {
					
				logger.log(LogPrefix2.decode("")+e.getMessage());
			}
		}
		else {
			logger.log(ViewFactory.xorString(""));
		}
	}
	

	/**
	 * Restores statistic preset 0 (today) to full alpha with the base component colour.
	 */
	private void highlightFirstSelection() {
		
		int highlightColor = activity.getResources().getColor(
				R.color.ui02_color_base_component);
		
		if(menuImages.get(0) != null) {	
			alphaTargets.get(0).setAlpha(1.0f);
			menuFilterImages.get(0).setColorFilter(highlightColor);
			tabTextViews.get(0).setTextColor(highlightColor);
			menuTintImages.get(0).setColorFilter(highlightColor);
		}
	}
	
	/**
	 * Mode 3 final state without animation. It reveals search buttons 0, 1, 6 and 7 (the ones the
	 * row animation would grow) and, for layout 3, the scroll view with the same ad padding rule,
	 * or for layout 31 the list or empty text. It then raises 1025, and an empty viewList returns
	 * to the splash screen instead.
	 */
	private void showPanelsForState() {
		
		if(viewList.size() <= 0) {
			returnToSplash();
		}
		else {
			coverImage.setVisibility(View.GONE);
			viewList.get(0).setVisibility(View.VISIBLE);
			viewList.get(0).setAlpha(1.0f);
			viewList.get(1).setVisibility(View.VISIBLE);
			viewList.get(1).setAlpha(1.0f);
			viewList.get(6).setVisibility(View.VISIBLE);
			viewList.get(6).setAlpha(1.0f);
			viewList.get(7).setVisibility(View.VISIBLE);
			viewList.get(7).setAlpha(1.0f);
			
			if(controller.getLayoutId() == 3) {
				if(scrollView != null) {

					if (AppPreset.isAdSupported() == true) {
						if (ConfigManager.isUploadPolicy(activity) == false) {
							if (AppPreset.isAdSupported() == true) {
								if (CouponManager.isCouponApplied(activity) == false) {
									scrollView.setPadding(0, 0, 0,
											DensityUtils.toPx(activity, 70) + DensityUtils.toPx(activity, 50));
								}
							}
						}
					}

				scrollView.setVisibility(View.VISIBLE);
				scrollView.setAlpha(1.0f);
				contentLayout.setVisibility(View.VISIBLE);
				contentLayout.setAlpha(1.0f);
				view.Update(1025);
				}
				else {
					contentLayout.setVisibility(View.VISIBLE);
					contentLayout.setAlpha(1.0f);
					view.Update(1025);
				}
			}
			else if(controller.getLayoutId() == 31) {
				if(((LogListView) controller).getCount() > 0) {
					if (listView != null) {
						
					listText.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					listView.setAlpha(1.0f);

					if (AppPreset.isAdSupported()) {}

					if(rootView != null) {
						
						contentLayout.setVisibility(View.VISIBLE);
						contentLayout.setAlpha(1.0f);
						view.Update(1025);
					}
					}
				}
				else {
					
					listText.setVisibility(View.VISIBLE);
					contentLayout.setVisibility(View.VISIBLE);
					contentLayout.setAlpha(1.0f);
					view.Update(1025);
					logger.log(ViewFactory.xorString(""));
				}
			}
		}
	}
	
	/**
	 * Puts every mode 1 and 2 toolbar widget in its fully shown state, as the end of the
	 * animations would. The select-layer ext frame is hidden and every cover is made invisible.
	 */
	private void showAllViews() {
		
		if(coverImage != null) coverImage.setVisibility(View.GONE);
		editButtonFrame.setVisibility(View.VISIBLE);
		editButtonBase.setVisibility(View.VISIBLE);
		editIcon.setVisibility(View.VISIBLE);
		editButtonText.setVisibility(View.VISIBLE);
		layersFrame.setVisibility(View.VISIBLE);
		layersFrame.setAlpha(1.0f);
		layerFrame.setVisibility(View.VISIBLE);
		extLayerFrame.setVisibility(View.GONE);
		layerBg.setVisibility(View.VISIBLE);
		sortButtonFrame.setVisibility(View.VISIBLE);
		sortButtonFrame.setAlpha(1.0f);
		sortButtonBase.setVisibility(View.VISIBLE);
		sortButtonOutline.setVisibility(View.VISIBLE);
		sortButtonText.setVisibility(View.VISIBLE);
		searchEditFrame.setVisibility(View.VISIBLE);
		searchEditFrame.setAlpha(1.0f);
		searchEditBase.setVisibility(View.VISIBLE);
		searchEditOutline.setVisibility(View.VISIBLE);
		searchEditText.setVisibility(View.VISIBLE);
		searchButtonFrame.setVisibility(View.VISIBLE);
		searchButtonFrame.setAlpha(1.0f);
		searchButtonBase.setVisibility(View.VISIBLE);
		searchButtonOutline.setVisibility(View.VISIBLE);
		// The loop relies on buttonBases, buttonIcons2, buttonTexts2 and btn_covers having at
		// least as many entries as buttonFrames.
		if(buttonFrames.size() > 0) {
			for(int i = 0;i < buttonFrames.size(); i++) {
				if(buttonFrames.get(i) != null) {
					buttonFrames.get(i).setVisibility(View.VISIBLE);
					buttonFrames.get(i).setAlpha(1.0f);
				}
				if(buttonBases.get(i) != null) {
					buttonBases.get(i).setVisibility(View.VISIBLE);
				}
				if(buttonIcons2.get(i) != null) buttonIcons2.get(i).setVisibility(View.VISIBLE);
				if(buttonTexts2.get(i) != null) buttonTexts2.get(i).setVisibility(View.VISIBLE);
				if(btn_covers.get(i) != null) btn_covers.get(i).setVisibility(View.INVISIBLE);
			}
		}
	}

    private ViewAnimationController animHelper;
    /**
     * Index of the last pressed control. Each select method sets it before blinking, and the
     * handler reached by the blink's id reads it; some ranges are 1-based and some 0-based.
     */
    private int actionIndex = 0;
    /**
     * Another alias of configFrames; restoreSelection walks it to reset every row.
     */
    private ArrayList<FrameLayout> configFrames2 = configFrames;
    private ArrayList<ImageView> configBases2 = new ArrayList();
    private TextView infoText;
    private ViewAnimationController menuAnimHelper;
    private ViewAnimationController listAnimHelper;
    private ImageView playbackIcon;
    private ArrayList<Animation> buttonAnimations = new ArrayList();
    private ArrayList<ViewAnimationController> tabAnimHelpers = new ArrayList();

    /**
     * Colours call-info slot 2 with the function-layer background colour; it needs the lists
     * filled by initViews.
     */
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

    /**
     * Handler for 1091. It binds the mainview1 toolbar with menu1 colours like initMainView, but
     * into buttonIcons2 and buttonTexts2, then builds the animations and starts the cover
     * immediately.
     */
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
            listSelectActionFrame.setVisibility(View.INVISIBLE);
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
                editButtonBase.setColorFilter(Color.WHITE);
                editIcon.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                editButtonText.setTextColor(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                sortButtonBase.setColorFilter(Color.WHITE);
                sortButtonOutline.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                sortButtonText.setTextColor(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                searchEditBase.setColorFilter(Color.WHITE);
                searchEditOutline.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                searchButtonBase.setColorFilter(Color.WHITE);
                searchButtonOutline.setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
                // count and i advance together, so each slot is visited once.
                int count = 0;
                for (int i = 0; i < buttonBases.size(); i++) {
                    if (buttonBases.get(count) != null) {
                        buttonBases.get(count).setColorFilter(Color.WHITE);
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
                buttonIcons2.get(2).setColorFilter(Color.RED);
                buttonCovers.get(2).setColorFilter(Color.RED);
                buttonTexts2.get(2).setTextColor(Color.RED);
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

    /**
     * Restores search preset 2 (today) to full alpha with the base component colour.
     */
    private void applyBaseTintTab2() {
        int tintColor = activity.getResources().getColor(R.color.ui02_color_base_component);
        if (baseViews.get(2) != null) {
            viewList.get(2).setAlpha(1.0f);
            tabIcons.get(2).setColorFilter(tintColor);
            tabLabels.get(2).setTextColor(tintColor);
            cardIcons.get(2).setColorFilter(tintColor);
        }
    }

    /**
     * Handler for 1185, raised when the shrink half of a toolbar swap ends. Outside select mode it
     * shows the select layer, resets the normal frames and asks the controller to check the
     * password and open. In select mode it shows the normal layer, resets the select buttons and
     * clears the selection.
     */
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

    /**
     * Handler for 1105 to 1114. It stores the 1-based index, gives blinkListener3 the id 1033 and
     * blinks coverImages entry index - 1; dispatchMenuAction then reads the index.
     */
    private void selectTab(int index) {
        actionIndex = index;
        blinkListener3.start(1033, view);
        coverImages.get(actionIndex - 1).startAnimation(blinkAnimation2);
    }

    /**
     * Handler for 1187. It blinks the record cover with animation 2 from setupAnimations, whose
     * controller raises 1188 to toggle recording. A missing icon or animation is logged.
     */
    private void playIconAnimation() {
        try {
            actionIcon.startAnimation(animations.get(2));
        } catch (Exception e) {
            logger.log(LogPrefix2.decode(""));
        }
    }

    /**
     * Dims search preset 2 (today) to 0.4 alpha with black parts.
     */
    private void dimTab22() {
        if (baseViews.get(2) != null) {
            viewList.get(2).setAlpha(0.4f);
            tabIcons.get(2).setColorFilter(Color.BLACK);
            tabLabels.get(2).setTextColor(Color.BLACK);
            cardIcons.get(2).setColorFilter(Color.BLACK);
        }
    }

    /**
     * Colours call-info slot 1 with the base component colour, the state used when the memo flag
     * is off.
     */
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

    /**
     * Mode 4 final state without ads: hides the cover, then for layout 4 shows contentScroll
     * (padded under the ad conditions) and contentLayout and raises 1025. An empty alphaTargets
     * returns to the splash screen.
     */
    private void showScrollContent() {
        if (alphaTargets.size() <= 0) {
            returnToSplash();
        } else {
            coverImage.setVisibility(View.GONE);
            if (controller.getLayoutId() == 4) {
                if (contentScroll != null) {
                    // Leaves room at the bottom of the scroll content
                    if (AppPreset.isAdSupported() && !ConfigManager.isAdRemoved(activity) && AppPreset.isAdSupported() && !CouponManager.isCouponApplied(activity)) {
                        contentScroll.setPadding(0, 0, 0, DensityUtils.toPx(activity, 70) + DensityUtils.toPx(activity, 50));
                    }
                    contentScroll.setVisibility(View.VISIBLE);
                    contentScroll.setAlpha(1.0f);
                    contentLayout.setVisibility(View.VISIBLE);
                    contentLayout.setAlpha(1.0f);
                    view.Update(1025);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    contentLayout.setAlpha(1.0f);
                    view.Update(1025);
                }
            }
        }
    }

    /**
     * Colours call-info slot 6 with the base component colour, the state used when the speaker
     * flag is off.
     */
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

    /**
     * Sets the select-mode frames (slots 1 to 3) back to fixed sizes of 50, 50 and 80 dp by 26 dp,
     * then hides them at zero alpha, so the next grow starts from known sizes and nothing shows
     * until it runs.
     */
    private void resizeTabButtons() {
        logger.log(LogPrefix2.decode(""));
        FrameLayout frame = buttonFrames.get(1);
        frame.getLayoutParams().width = DensityUtils.toPx(activity, 50);
        frame.getLayoutParams().height = DensityUtils.toPx(activity, 26);
        frame.requestLayout();
        frame.setVisibility(View.INVISIBLE);
        frame.setAlpha(0.0f);
        FrameLayout frame2 = buttonFrames.get(2);
        frame2.getLayoutParams().width = DensityUtils.toPx(activity, 50);
        frame2.getLayoutParams().height = DensityUtils.toPx(activity, 26);
        frame2.requestLayout();
        frame2.setVisibility(View.INVISIBLE);
        frame2.setAlpha(0.0f);
        FrameLayout frame3 = buttonFrames.get(3);
        frame3.getLayoutParams().width = DensityUtils.toPx(activity, 80);
        frame3.getLayoutParams().height = DensityUtils.toPx(activity, 26);
        frame3.requestLayout();
        frame3.setVisibility(View.INVISIBLE);
        frame3.setAlpha(0.0f);
    }

    /**
     * Handler for 1034, reached after a playback blink. actionIndex 1, 2 and 3 seek backward, play
     * and seek forward on the CallDetailView, and other values do nothing.
     */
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

    /**
     * Dims statistic preset 3 (week ago).
     */
    private void dimTab3() {
        if (menuImages.get(3) != null) {
            alphaTargets.get(3).setAlpha(0.4f);
            menuFilterImages.get(3).setColorFilter(Color.BLACK);
            tabTextViews.get(3).setTextColor(Color.BLACK);
            menuTintImages.get(3).setColorFilter(Color.BLACK);
        }
    }

    /**
     * Replaces the animated show sequence when featureEnabled is set: each mode jumps straight to
     * its final visible state, and those methods raise 1025 themselves.
     */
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

    /**
     * Handler for 1191. It sets the navigator's progress to 6 and asks the main activity to show
     * the page for the current mode.
     */
    private void returnToMain() {
        ((Navigator) view).setProgress(6);
        ((UIMainActivity) activity).showPage(mode);
    }

    /**
     * Handler for 1035. It resets a navigator depth of 1 to 0 and starts the exit animations,
     * pairing animViews and animList2 by index. Any exception is dropped without logging.
     */
    private void playStartAnimations() {
        try {
            if (((Navigator) view).getDepth() == 1) {
                ((Navigator) view).setDepth(0);
            }
            for (int i = 0; i < animViews.size(); i++) {
                animViews.get(i).startAnimation(animList2.get(i));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Restores search preset 3 (yesterday) to full alpha with the base component colour.
     */
    private void tintTab3Base() {
        int tintColor = activity.getResources().getColor(R.color.ui02_color_base_component);
        if (baseViews.get(3) != null) {
            viewList.get(3).setAlpha(1.0f);
            tabIcons.get(3).setColorFilter(tintColor);
            tabLabels.get(3).setTextColor(tintColor);
            cardIcons.get(3).setColorFilter(tintColor);
        }
    }

    /**
     * A state of 0 gives the recording look: red record parts, visible white text and the rec
     * icon. Any other value gives the stopped look: white base, black parts, hidden text and the
     * stop icon. playbackIcon and actionIcon come from bindViews3, so this needs that binding.
     */
    public void updateRecordState(int recordState) {
        if (recordState == 0) {
            recordIcon.setColorFilter(Color.RED);
            recordIcon2.setColorFilter(Color.RED);
            recordButtonText.setVisibility(View.VISIBLE);
            recordButtonText.setTextColor(Color.WHITE);
            playbackIcon.setImageResource(R.drawable.ui02_callinfo_playback_icon_16_rec);
            playbackIcon.setColorFilter(Color.WHITE);
            actionIcon.setColorFilter(Color.WHITE);
            return;
        }
        recordIcon.setColorFilter(Color.WHITE);
        recordIcon2.setColorFilter(Color.BLACK);
        recordButtonText.setVisibility(View.GONE);
        playbackIcon.setImageResource(R.drawable.ui02_callinfo_playback_icon_20_stop);
        playbackIcon.setColorFilter(Color.BLACK);
        actionIcon.setColorFilter(Color.BLACK);
    }

    /**
     * Handler for 1033, reached after a call-info button blink. actionIndex 1 to 10 map to edit,
     * favourite, upload, next, add contact, the search result page, delete, prev, load memo and
     * save memo, in that order; other values do nothing.
     */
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

    /**
     * Handler for 1138. It resets every config row to unselected, then highlights the saved row.
     * An empty saved value maps to -1, which setRowHighlighted rejects, so no row lights up. A
     * saved value that is not a number throws, and the exception is dropped. Layout 5 then asks
     * the ConfigTab to refresh its settings.
     */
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

	// Main screen view: tab highlighting, search and list-panel animations, and button-state handling.
	private Animation cardTabAnim;
	private Animation pageTabAnim;
	private Animation rightTabAnim;
	private Animation subTabAnim;
	private Animation panelSlideInAnim;
	private Animation panelSlideOutAnim;
	private Animation fadeInAnim;
	private Animation fadeOutAnim;
	private ArrayList<ViewAnimationController> itemListeners = new ArrayList();
	private ArrayList<View> gridItems = new ArrayList();
	private ArrayList<ViewAnimationController> pageListeners = new ArrayList();
	private ArrayList<ViewAnimationController> menuListeners = new ArrayList();
	private ArrayList<View> extraViews = new ArrayList();

	private ViewAnimationController pagerListener;
	private ViewAnimationController pagerListener2;

	private ArrayList<ImageView> menuButtons = new ArrayList();
	private ArrayList<ImageView> pageButtons = new ArrayList();
	private ArrayList<ImageView> menuBadges = new ArrayList();

	private ViewAnimationController leftListener;

	private ViewAnimationController rightListener;

	private ViewAnimationController cardListener;

	private ViewAnimationController subTabListener;

	private ImageView headerIcon;
	private ImageView backIcon;
	private ImageView menuIcon;
	private LinearLayout buttonLayout;
	private FrameLayout footerFrame;
	private ImageView logoImage;
	private LinearLayout tabLayout;
	private ImageView shadowImage;
	private FrameLayout rootFrame;

	/**
	 * Tab chosen on the quick menu, set by animateToTab and read by commitSelectedTab once the
	 * blink ends.
	 */
	private int activeTabIndex = 0;

	/**
	 * Handler for 1186, the grow half of a toolbar swap. In select mode it grows slots 1 to 3
	 * using enterAnims 4 to 6, shifted by one in mode 2 for the extra record shrink. Otherwise it
	 * grows the normal frames using animList 3 to 6, plus 7 for the record button in mode 2. When
	 * featureEnabled is set it does nothing.
	 */
	private void startSearchAnimations()
	{
		int i = 0;
		logger.debug(new StringBuilder().insert(0, MessageDecoder.decode("")).append(((LogListView)this.controller).isSelectMode()).toString());

		if (((LogListView)this.controller).isSelectMode())
		{
			if (!this.featureEnabled)
			{
				if (this.mode == 2) {
					i = 1;
				}
				this.buttonFrames.get(1).startAnimation(this.enterAnims.get(4 + i));
				this.buttonFrames.get(2).startAnimation(this.enterAnims.get(5 + i));
				this.buttonFrames.get(3).startAnimation(this.enterAnims.get(6 + i));
			}
		}
		else if (!this.featureEnabled)
		{
			this.buttonFrames.get(0).startAnimation(this.animList.get(3));
			this.buttonFrames.get(4).startAnimation(this.animList.get(4));
			this.buttonFrames.get(5).startAnimation(this.animList.get(5));
			this.searchEditFrame.startAnimation(this.animList.get(6));
			if (this.mode == 2) {
				this.buttonFrames.get(6).startAnimation(this.animList.get(7));
			}
		}
	}

	/**
	 * Tints the search button of the current root with white base and base-colour parts; any
	 * lookup or tint failure is dropped.
	 */
	private void tintSearchButton()
	{
		logger.debug(new StringBuilder().insert(0, LabelDecoder.decode("")).append(this.controller.getLayoutId()).toString());
		try
		{
			ImageView baseView = (ImageView)this.rootView.findViewById(R.id.search_btn_base);
			ImageView buttonView = (ImageView)this.rootView.findViewById(R.id.search_btn);
			ImageView coverView = (ImageView)this.rootView.findViewById(R.id.search_btn_cover);
			TextView textView = (TextView)this.rootView.findViewById(R.id.search_btn_text);
			baseView.setColorFilter(Color.WHITE);
			buttonView.setColorFilter(this.context.getResources().getColor(R.color.ui02_color_base_component));
			textView.setTextColor(this.context.getResources().getColor(R.color.ui02_color_base_component));
			coverView.setColorFilter(this.context.getResources().getColor(R.color.ui02_color_base_component));
		}
		catch (Exception e) {}
	}

	/**
	 * Dims search preset 4 (this week).
	 */
	private void dimTab4()
	{
		if (this.baseViews.get(4) != null)
		{
			this.viewList.get(4).setAlpha(0.4F);
			this.tabIcons.get(4).setColorFilter(Color.BLACK);
			this.tabLabels.get(4).setTextColor(Color.BLACK);
			this.cardIcons.get(4).setColorFilter(Color.BLACK);
		}
	}

	/**
	 * Restores statistic preset 1 (yesterday) to full alpha.
	 */
	private void highlightTab1()
	{
		int i = this.context.getResources().getColor(R.color.ui02_color_base_component);
		if (this.menuImages.get(1) != null)
		{
			this.alphaTargets.get(1).setAlpha(1.0F);
			this.menuFilterImages.get(1).setColorFilter(i);
			this.tabTextViews.get(1).setTextColor(i);
			this.menuTintImages.get(1).setColorFilter(i);
		}
	}

	/**
	 * Handler for 1184, reached after a toolbar blink from selectRightTab. Slots 0 and 1 start the
	 * toolbar swap, 2 opens the delete dialog, 4 flips the sort order, 5 runs the text search and
	 * 6 opens the call list page; slot 3 and other values do nothing.
	 */
	private void dispatchAction()
	{
		logger.debug(new StringBuilder().insert(0, MessageDecoder.decode("")).append(this.actionIndex).toString());
		switch (this.actionIndex)
		{
			case 0:
			case 1:
				startItemAnimations();
				return;
			case 2:
				((LogListView)this.controller).showDeleteDialog();
				return;
			case 4:
				((LogListView)this.controller).toggleReverseOrder();
				return;
			case 5:
				triggerSearch();
				return;
			case 6:
				((UIMainActivity)this.context).showCallListPage();
				return;
		}
	}

	/**
	 * Restores search preset 5 (week ago) to full alpha.
	 */
	private void highlightTab5()
	{
		int i = this.context.getResources().getColor(R.color.ui02_color_base_component);
		if (this.baseViews.get(5) != null)
		{
			this.viewList.get(5).setAlpha(1.0F);
			this.tabIcons.get(5).setColorFilter(i);
			this.tabLabels.get(5).setTextColor(i);
			this.cardIcons.get(5).setColorFilter(i);
		}
	}

	/**
	 * Handler for 1039, reached after a search button blink from selectTab2. The zero-based index
	 * follows viewList's order, so 0 and 6 both clear the form, 1 and 7 run the two search
	 * actions, and 2 to 5 apply the date presets.
	 */
	private void dispatchListAction()
	{
		logger.debug(new StringBuilder().insert(0, LabelDecoder.decode("")).append(this.actionIndex).toString());
		switch (this.actionIndex)
		{
			case 0:
				((ClickHost)this.controller).clearForm();
				return;
			case 1:
				((ClickHost)this.controller).onSearchConfirm();
				return;
			case 2:
				((ClickHost)this.controller).onTodayPresetClick();
				return;
			case 3:
				((ClickHost)this.controller).onYesterdayPresetClick();
				return;
			case 4:
				((ClickHost)this.controller).onWeekPresetClick();
				return;
			case 5:
				((ClickHost)this.controller).onWeekAgoPresetClick();
				return;
			case 6:
				((ClickHost)this.controller).clearForm();
				return;
			case 7:
				((ClickHost)this.controller).onSearchClick();
				return;
		}
	}

	/**
	 * Colours call-info slot 1 with the memo detail colour, the state used when the memo flag is
	 * on.
	 */
	public void applyMemoTint()
	{
		if (this.buttonImages.size() > 0)
		{
			int i = this.context.getResources().getColor(R.color.ui02_color_detail_memo);
			if (this.buttonImages.get(1) != null)
			{
				this.buttonImages.get(1).setColorFilter(i);
				this.buttonTexts.get(1).setTextColor(i);
				this.buttonIcons.get(1).setColorFilter(i);
				this.coverImages.get(1).setColorFilter(i);
			}
		}
	}

	/**
	 * Runs the list search from the search box. Text starting with a digit-like or symbol
	 * character is first sent to the number search, and the text search then runs with an empty
	 * string. The start time is a fixed year, month and day set through Calendar fields 1, 2 and 5
	 * (YEAR, MONTH, DAY_OF_MONTH), keeping the current time of day, and the end is now. A
	 * LogListView controller refreshes its results.
	 */
	private void submitSearch()
	{
		if (this.searchEditText.getText() != null)
		{
			String str = this.searchEditText.getText().toString();
			if (str.length() > 0)
			{
				char first = str.charAt(0);
				if ((CharClassifier.isDigitLike(first)) || (CharClassifier.isSymbol(first)))
				{
					PresetSettings.searchNumber(this.context, str);
					str = "";
				}
			}
			Calendar calendar = Calendar.getInstance();
			calendar.set(1, 2013);
			calendar.set(2, 0);
			calendar.set(5, 1);
			long startTime = calendar.getTimeInMillis();
			long endTime = System.currentTimeMillis();
			PresetSettings.search(this.context, str, "", 4, 2, 2, startTime, endTime);

			if ((this.controller != null) && ((this.controller instanceof LogListView))) {
				((LogListView)this.controller).refreshSearch();
			}
		}
	}

	/**
	 * Final state of the meeting recorder when featureEnabled is set: hides the cover and shows
	 * the record frame at full alpha.
	 */
	private void showSearchPanel()
	{
		if (this.coverImage != null) {
			this.coverImage.setVisibility(View.GONE);
		}
		if (this.extraFrame != null)
		{
			this.extraFrame.setVisibility(View.VISIBLE);
			this.extraFrame.setAlpha(1.0F);
		}
		logger.debug(MessageDecoder.decode(""));
	}

	/**
	 * Colours call-info slot 6 red, the state used when the speaker flag is on.
	 */
	public void applyAlertTint()
	{
		if ((this.buttonImages.size() > 0) && (this.buttonImages.get(6) != null))
		{
			this.buttonImages.get(6).setColorFilter(Color.RED);
			this.buttonTexts.get(6).setTextColor(Color.RED);
			this.buttonIcons.get(6).setColorFilter(Color.RED);
			this.coverImages.get(6).setColorFilter(Color.RED);
		}
	}

	/**
	 * Run by clearAllViews. For layouts 1, 2, 31 and 12 in select mode, it shows the normal layer,
	 * hides the select layer and turns select mode off, so the next binding starts in normal mode.
	 */
	private void resumeLayoutState()
	{
		logger.debug(LabelDecoder.decode(""));
		if (((this.controller.getLayoutId() == 1) || (this.controller.getLayoutId() == 2) || (this.controller.getLayoutId() == 31) || (this.controller.getLayoutId() == 12)) && (((LogListView)this.controller).isSelectMode()))
		{
			if (this.layerFrame != null) {
				this.layerFrame.setVisibility(View.VISIBLE);
			}
			if (this.extLayerFrame != null) {
				this.extLayerFrame.setVisibility(View.GONE);
			}
			((LogListView)this.controller).setSelectMode(false);
		}
	}

	/**
	 * Restores search preset 4 (this week) to full alpha.
	 */
	private void restoreTab4Colors()
	{
		int i = this.context.getResources().getColor(R.color.ui02_color_base_component);
		if (this.baseViews.get(4) != null)
		{
			this.viewList.get(4).setAlpha(1.0F);
			this.tabIcons.get(4).setColorFilter(i);
			this.tabLabels.get(4).setTextColor(i);
			this.cardIcons.get(4).setColorFilter(i);
		}
	}

	/**
	 * Handler for 1095: rebinds the config frame, tints the search button, appends the simple
	 * three-step animations and starts them through onReady.
	 */
	private void refreshViews()
	{
		logger.debug(new StringBuilder().insert(0, LabelDecoder.decode("")).append(this.controller.getLayoutId()).toString());
		setupConfigMenu();
		tintSearchButton();
		prepareSimpleAnimations();
		onReady();
	}

	/**
	 * Colours call-info slot 3 with the check detail colour, the state used when the detail-ready
	 * flag is set.
	 */
	public void applyCheckTint()
	{
		if (this.buttonImages.size() > 0)
		{
			int i = this.context.getResources().getColor(R.color.ui02_color_detail_check);
			if (this.buttonImages.get(3) != null)
			{
				this.buttonImages.get(3).setColorFilter(i);
				this.buttonTexts.get(3).setTextColor(i);
				this.buttonIcons.get(3).setColorFilter(i);
				this.coverImages.get(3).setColorFilter(i);
			}
		}
	}

	/**
	 * Swaps the toolbar to its select layer and resets the normal frames' sizes for the next grow;
	 * toggleEditMode calls it before opening.
	 */
	public void showMainContent()
	{
		this.layerFrame.setVisibility(View.GONE);
		this.extLayerFrame.setVisibility(View.VISIBLE);
		if (!this.featureEnabled) {
			resetItemLayouts();
		}
	}

	/**
	 * Handler for 1036, the end of the exit animation: sets progress 6, empties the call-info
	 * lists, pauses the top fragment and pops it.
	 */
	private void finishWithCode()
	{
		((Navigator)this.handler).setProgress(6);
		clearLists();
		((UIMainActivity)this.context).getTopFragment().onPause();
		((UIMainActivity)this.context).popFragment();
	}

	/**
	 * Dims search preset 5 (week ago).
	 */
	private void dimTab5()
	{
		if (this.baseViews.get(5) != null)
		{
			this.viewList.get(5).setAlpha(0.4F);
			this.tabIcons.get(5).setColorFilter(Color.BLACK);
			this.tabLabels.get(5).setTextColor(Color.BLACK);
			this.cardIcons.get(5).setColorFilter(Color.BLACK);
		}
	}

	/**
	 * Handler for 1136. It recolours one call-info button from the navigator's offset: 1 slot 6
	 * red, 2 slot 6 base, 3 slot 1 memo, 4 slot 1 base, 5 slot 3 check. Case 6 leaves the switch
	 * and reaches applyTab3Theme, which gives slot 3 the base colour, while every other value
	 * returns through default.
	 */
	private void dispatchMode()
	{
		switch (((Navigator)this.handler).getOffset())
		{
		default:
			return;
		case 1:
			applyAlertTint();
			return;
		case 2:
			tintTab6Base();
			return;
		case 3:
			applyMemoTint();
			return;
		case 4:
			tintTab1Base();
			return;
		case 5:
			applyCheckTint();
			return;
		case 6:
		}
		applyTab3Theme();
	}

	/**
	 * Handler for 1038; it intentionally has no effect.
	 */
	private void onIdle() {}

	/**
	 * Handler for 1194: pauses and pops the top fragment without touching the navigator's
	 * progress.
	 */
	private void refreshMainActivity()
	{
		((UIMainActivity)this.context).getTopFragment().onPause();
		((UIMainActivity)this.context).popFragment();
	}

	/**
	 * Mode 4 final state when ads are supported: hides the cover, then shows contentLayout2 and
	 * contentLayout and raises 1025 through handler, all only when the billing frame is bound.
	 */
	private void showLeftPanel()
	{
		this.coverImage.setVisibility(View.GONE);
		if (this.contentLayout2 != null)
		{
			this.contentLayout2.setVisibility(View.VISIBLE);
			this.contentLayout2.setAlpha(1.0F);
			this.contentLayout.setVisibility(View.VISIBLE);
			this.contentLayout.setAlpha(1.0F);
			this.handler.Update(1025);
		}
	}

	/**
	 * Handler for 1152 to 1159. It stores the zero-based index, sends 1039 through editPanel and
	 * blinks that search button's cover; editPanel and blinkAnim come from startShowAnimation.
	 */
	private void selectTab2(int index)
	{
		this.actionIndex = index;
		this.editPanel.send(1039, this.handler);
		this.cardIcons.get(index).startAnimation(this.blinkAnim);
	}

	/**
	 * Handler for 1189 and 1190: sets progress 6, then pauses and pops the top fragment.
	 */
	private void resetMainActivity()
	{
		((Navigator)this.handler).setProgress(6);
		((UIMainActivity)this.context).getTopFragment().onPause();
		((UIMainActivity)this.context).popFragment();
	}

	/**
	 * Colours call-info slot 3 with the base component colour, the state used when the
	 * detail-ready flag is off.
	 */
	public void applyTab3Theme()
	{
		if (this.buttonImages.size() > 0)
		{
			int i = this.context.getResources().getColor(R.color.ui02_color_base_component);
			if (this.buttonImages.get(3) != null)
			{
				this.buttonImages.get(3).setColorFilter(i);
				this.buttonTexts.get(3).setTextColor(i);
				this.buttonIcons.get(3).setColorFilter(i);
				this.coverImages.get(3).setColorFilter(i);
			}
		}
	}

	/**
	 * Handler for 1037: empties the shared lists and resets the visible state, then finishes the
	 * main activity.
	 */
	private void closeScreen()
	{
		clearAllViews();
		((UIMainActivity)this.context).finish();
	}

	/**
	 * Dims statistic preset 0 (today).
	 */
	private void dimTab0()
	{
		if (this.menuImages.get(0) != null)
		{
			this.alphaTargets.get(0).setAlpha(0.4F);
			this.menuFilterImages.get(0).setColorFilter(Color.BLACK);
			this.tabTextViews.get(0).setTextColor(Color.BLACK);
			this.menuTintImages.get(0).setColorFilter(Color.BLACK);
		}
	}

	/**
	 * Handler for 1192 and 1193: 1 grows the memo input to 150 dp, and any other value collapses
	 * it; both animations come from initViews.
	 */
	private void animatePanelSlide(int direction)
	{
		if (direction == 1) {
			this.bottomFrame2.startAnimation(this.expandAnimation);
		} else {
			this.bottomFrame2.startAnimation(this.collapseAnimation);
		}
	}

	/**
	 * Public entry to the same search the private submitSearch runs.
	 */
	public void triggerSearch()
	{
		submitSearch();
	}

	/**
	 * Handler for 1168 to 1174. It stores the toolbar slot, sends 1184 through blinkListener and
	 * blinks the slot's cover. An exception from the blink is logged with the index.
	 */
	private void selectRightTab(int index)
	{
		this.actionIndex = index;
		try
		{
			this.blinkListener.send(1184, this.handler);
			this.buttonCovers.get(index).startAnimation(this.blinkAnimation);
		}
		catch (Exception e)
		{
			logger.debug(new StringBuilder().insert(0, MessageDecoder.decode("")).append(index).toString());
		}
	}

	/**
	 * Swaps the toolbar back to its normal layer and resets the select buttons for the next grow;
	 * toggleEditMode calls it in select mode.
	 */
	public void showLoginPanel()
	{
		this.layerFrame.setVisibility(View.VISIBLE);
		this.extLayerFrame.setVisibility(View.GONE);
		if (!this.featureEnabled) {
			resizeTabButtons();
		}
	}

	/**
	 * Handler for 1216 to 1219. It stores the statistic preset index, sends 1233 through
	 * blinkListener2 and blinks that preset's cover with fadeOutAnimation.
	 */
	private void selectPageTab(int index)
	{
		this.actionIndex = index;
		this.blinkListener2.send(1233, this.handler);
		this.menuTintImages.get(index).startAnimation(this.fadeOutAnimation);
	}

	/**
	 * Handler for 1188, the end of the record-cover blink. It toggles recording on the controller,
	 * which must be a RecordScreen; otherwise the cast failure is logged.
	 */
	private void invokeDataAction()
	{
		try
		{
			((RecordScreen)this.controller).toggleRecording();
		}
		catch (Exception e)
		{
			logger.debug(LabelDecoder.decode(""));
		}
	}

	/**
	 * Handler for 1121 to 1123. It stores the playback index, gives blinkListener3 the id 1034 and
	 * blinks frameImages entry index - 1 (prev, play or next cover).
	 */
	private void selectSubTab(int index)
	{
		this.actionIndex = index;
		this.blinkListener3.send(1034, this.handler);
		this.frameImages.get(this.actionIndex - 1).startAnimation(this.blinkAnimation2);
	}

	/**
	 * Handler for 1092, 1093, 1094 and 1096: rebinds the config frame, appends the simple
	 * animations and starts them through onReady.
	 */
	private void reloadScreen()
	{
		logger.debug(new StringBuilder().insert(0, LabelDecoder.decode("")).append(this.controller.getLayoutId()).toString());
		setupConfigMenu();
		prepareSimpleAnimations();
		onReady();
	}

	/**
	 * Attaches a SearchEnterKeyListener that holds this screen; a null edit text is skipped.
	 */
	private void bindKeyListener(EditText editText)
	{
		if (editText != null) {
			editText.setOnKeyListener(new SearchEnterKeyListener(this));
		}
	}

    /**
     * Alias of configOutlines, so clearing it in clearAllViews also empties the config outlines.
     */
    private ArrayList<ImageView> overlayImages = configOutlines;
    private int currentState = 0;

    /**
     * Handler for 1030. It resets all five quick-menu entries to the normal colours, then
     * highlights entry mode - 1 with a multiply-and-add lighting filter and the selected text
     * colour. With the theme and background presets, that entry's tab also gets the selected
     * background image. A mode outside 1 to 5 throws on the index, and the exception is logged.
     */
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

    /**
     * Mode 2 step two: shows the list and slides it in with animation 2 when the LogListView has
     * rows, or shows the empty text and starts the quick-menu animation directly.
     */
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

    /**
     * Handler for 1041 to 1045. It records the 1-based tab and blinks that tab's cover; the
     * blink's controller raises 1028, which commits the switch.
     */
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

    /**
     * Handler for 1028. It shows the chosen page, makes that tab the current mode and raises 1030
     * so the quick menu highlights it.
     */
    private void commitSelectedTab() {
        logger.log(ViewFactory.xorString("") + activeTabIndex);
        ((UIMainActivity) activity).showPage(activeTabIndex);
        mode = activeTabIndex;
        view.Update(1030);
    }

    /**
     * Tears the screen back to its unbound state. It leaves select mode, empties the mode lists
     * (the alias fields share these lists), makes the cover visible again and sets the content
     * views to zero alpha, so the next show starts hidden. Any exception is logged and stops the
     * remaining steps.
     */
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

    /**
     * Empties the call-info lists. initViews calls it before refilling them, and finishWithCode
     * calls it on exit. It also clears buttonTexts and buttonIcons, which the mode 1 toolbar
     * binding shares.
     */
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

    /**
     * Restores statistic preset 2 (this week) to full alpha.
     */
    private void highlightTab2() {
        int color = activity.getResources().getColor(R.color.ui02_color_base_component);
        if (menuImages.get(2) != null) {
            alphaTargets.get(2).setAlpha(1.f);
            menuFilterImages.get(2).setColorFilter(color);
            tabTextViews.get(2).setTextColor(color);
            menuTintImages.get(2).setColorFilter(color);
        }
    }

    /**
     * Starts the shrink half of a toolbar swap from dispatchAction slots 0 and 1. Outside select
     * mode it shrinks the normal frames with enterAnims 0 to 3 (4 with the record button in mode
     * 2); in select mode it shrinks slots 1 to 3 with animList 0 to 2. Either shrink raises 1185
     * when it ends. When featureEnabled is set, 1185 is raised at once with no animation.
     */
    private void startItemAnimations() {
        logger.log(StringDecoder2.decode("") + ((LogListView) controller).isSelectMode());

        if (!((LogListView) controller).isSelectMode()) {
            if (featureEnabled) {
                view.Update(1185);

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
            view.Update(1185);
            return;
        }

        buttonFrames.get(1).startAnimation(animList.get(0));
        buttonFrames.get(2).startAnimation(animList.get(1));
        buttonFrames.get(3).startAnimation(animList.get(2));
    }

    /**
     * Sets the normal frames back to fixed dp sizes (edit and sort 50 by 26, search 26 by 26,
     * search edit 100 by 28, record 50 by 26) and leaves them visible at zero alpha, ready for the
     * grow that brings them back.
     */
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

    /**
     * Dims search preset 3 (yesterday).
     */
    private void dimTab32() {
        if (baseViews.get(3) != null) {
            viewList.get(3).setAlpha(0.4f);
            tabIcons.get(3).setColorFilter(Color.BLACK);
            tabLabels.get(3).setTextColor(Color.BLACK);
            cardIcons.get(3).setColorFilter(Color.BLACK);
        }
    }

    /**
     * Dims statistic preset 2 (this week).
     */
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
        // Page counts 1, 3, 5 and 7 choose entries 0 to 3, since (count - 1) / 2 gives the entry;
        // 0 dims all four, and any other value leaves the current look.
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

    /**
     * Mode 1 final state without animation: shows the whole toolbar, then the list or the empty
     * text according to the row count, and raises 1025. 1025 is not raised when listView or
     * rootView is null with rows present.
     */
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

                    view.Update(1025);
                }
            }
        } else {
            listText.setVisibility(View.VISIBLE);

            contentLayout.setVisibility(View.VISIBLE);
            contentLayout.setAlpha(1);

            view.Update(1025);
            logger.log(ViewFactory.xorString(""));
        }
    }

    /**
     * Handler for 1233, reached after a statistic preset blink. actionIndex 0 to 3 select today,
     * yesterday, this week and week ago on the StatisticsView; other values do nothing.
     */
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

    /**
     * Binding for the meeting recorder in the mainview2 root: cover, title, record frame, its
     * parts, cover and icon. It then shows the recording look through updateRecordState(0).
     */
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

    /**
     * Restores statistic preset 3 (week ago) to full alpha.
     */
    private void highlightTab3() {
        int color = activity.getResources().getColor(R.color.ui02_color_base_component);
        if (menuImages.get(3) != null) {
            alphaTargets.get(3).setAlpha(1.f);
            menuFilterImages.get(3).setColorFilter(color);
            tabTextViews.get(3).setTextColor(color);
            menuTintImages.get(3).setColorFilter(color);
        }
    }

    /**
     * Recorder animations. The lists are cleared first, unlike the other builders, so this
     * replaces any earlier sequence. The cover slide (0) chains the record frame's resize (1), and
     * the blink (2), shortened to 50 ms, raises 1188 when played by playIconAnimation. Index 0
     * decelerates and index 1 overshoots at tension 1.5.
     */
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

    /**
     * Chooses the highlighted search preset from the navigator level: 1, 3, 5 and 7 restore
     * presets 2 to 5 and dim the others, 0 dims all four, and other values change nothing.
     */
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
