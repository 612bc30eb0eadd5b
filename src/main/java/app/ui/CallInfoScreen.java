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

public class CallInfoScreen extends BaseScreen {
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
    public Logger logger = Logger.getInstance();
    private boolean featureEnabled = DeviceUtils2.isOldSdk();
    private ArrayList<FrameLayout> buttonFrames = new ArrayList<>();
    private ArrayList<ImageView> buttonBases = new ArrayList<>();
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
    private int rowAnimationIndex = 0;
    private ArrayList<FrameLayout> rowFrames = new ArrayList<>();
    private ArrayList<ImageView> rowBases = new ArrayList<>();
    private ArrayList<ImageView> rowIcons = new ArrayList<>();
    private ArrayList<ImageView> rowCovers = new ArrayList<>();
    private ArrayList<ImageView> rowMarks = new ArrayList<>();
    private ArrayList<TextView> rowTexts = new ArrayList<>();
    private TabView controller = null;
    private View rootView = null;
    private int screenHeight = 0;
    private int currentPage = 1;
    private int selectedIndex = 0;
    private int selectedCount = 0;
    private AppPreset presetConfig;

    public static void dispatchDeferredUpdate(CallInfoScreen screen) {
        screen.onDeferredUpdate();
    }

    public CallInfoScreen(Activity activity, int layoutId) {
        super(activity, layoutId);
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        presetConfig = new AppPreset(activity);
        if (presetConfig != null) {
            presetConfig.load();
        }
    }

    @Override
    public void onEvent(int eventId) {
        logger.debug(new StringBuilder()
                .insert(0, MessageStrings.decode(""))
                .append(EventIds.toName(eventId)).toString());
        switch (eventId) {
            case 1025:
                onEvent1025();
                break;
            case 1026:
                onEvent1026();
                break;
            case 1027:
                onEvent1027();
                break;
            case 1028:
                onEvent1028();
                break;
            case 1029:
                onEvent1029();
                break;
            case 1030:
                onEvent1030();
                break;
            case 1031:
                startRowAnimations();
                break;
            case 1032:
                onEvent1032();
                break;
            case 1033:
                onEvent1033();
                break;
            case 1034:
                onEvent1034();
                break;
            case 1035:
                onEvent1035();
                break;
            case 1036:
                onEvent1036();
                break;
            case 1037:
                onEvent1037();
                break;
            case 1038:
                onEvent1038();
                break;
            case 1039:
                onEvent1039();
                break;
            case 1041:
            case 1042:
            case 1043:
            case 1044:
            case 1045:
                onEvents1041(eventId - 1040);
                break;
            case 1057:
            case 1058:
            case 1059:
            case 1060:
            case 1061:
                onEvents1057(eventId - 1056);
                break;
            case 1088:
                onEvent1088();
                break;
            case 1089:
                onEvent1089();
                break;
            case 1090:
                onEvent1090();
                break;
            case 1091:
                onEvent1091();
                break;
            case 1092:
            case 1093:
            case 1094:
            case 1096:
                onEvent1092();
                break;
            case 1095:
                onEvent1095();
                break;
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
                onEvents1105(eventId - 1104);
                break;
            case 1121:
            case 1122:
            case 1123:
                onEvents1121(eventId - 1120);
                break;
            case 1136:
                onEvent1136();
                break;
            case 1137:
                onEvent1137();
                break;
            case 1138:
                onEvent1138();
                break;
            case 1152:
            case 1153:
            case 1154:
            case 1155:
            case 1156:
            case 1157:
            case 1158:
            case 1159:
                onEvents1152(eventId - 1152);
                break;
            case 1168:
            case 1169:
            case 1170:
            case 1171:
            case 1172:
            case 1173:
            case 1174:
                onEvents1168(eventId - 1168);
                break;
            case 1184:
                onEvent1184();
                break;
            case 1185:
                onEvent1185();
                break;
            case 1186:
                onEvent1186();
                break;
            case 1187:
                onEvent1187();
                break;
            case 1188:
                onEvent1188();
                break;
            case 1189:
                onEvent1189();
                break;
            case 1190:
                onEvent1189();
                break;
            case 1191:
                onEvent1191();
                break;
            case 1192:
            case 1193:
                onEvents1192(eventId - 1192);
                break;
            case 1194:
                onEvent1194();
                break;
            case 1216:
            case 1217:
            case 1218:
            case 1219:
                onEvents1216(eventId - 1216);
                break;
            case 1232:
                onEvent1232();
                break;
            case 1233:
                onEvent1233();
                break;
            default:
                break;
        }
    }

    public void setController(TabView controller) {
        this.controller = controller;
    }

    public TabView getController() {
        return controller;
    }

    // Subscribes this screen to every event id handled in onEvent
    @Override
    public void register(EventDispatcher eventDispatcher) {
        logger.debug(PlainStrings.decode(""));
        super.register(eventDispatcher);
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

    private void startRowAnimations() {
        int i = 0;
        logger.debug(new StringBuilder()
                .insert(0, MessageStrings.decode(""))
                .append(this.rowAnimationIndex).toString());
        if (rowViews.size() > 0) {
            int i1 = 0;
            while (i < rowViews.size()) {
                rowViews.get(this.rowAnimationIndex).startAnimation(rowAnimations.get(this.rowAnimationIndex + 4));
                int rowAnimationIndex = this.rowAnimationIndex;
                i = i1 + 1;
                this.rowAnimationIndex = rowAnimationIndex + 1;
                i1 = i;
            }
        } else {
            logger.debug(PlainStrings.decode(""));
            dispatcher.sendEvent(1025);
            if (controller.getScreenType() == 5) {
                dispatcher.sendEvent(1138);
            }
        }
    }

    // Looks up the main view's controls and applies their colours
    private void initMainView() {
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
            listSelectActionFrame.setVisibility(4);
            listSelectRow = (FrameLayout) rootView.findViewById(com.zenvadex.smartlogplus.R.id.ui02_mainview1_list_select_row);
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
            try {
                coverImage.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_topmenu_menu1_area_bg));
                tabTitleImage.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_topmenu_menu1_area_bg));
                layerBackground.setColorFilter(activity.getResources().getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_bg));
                extLayerBackground.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_bg));
                editButtonBase.setColorFilter(-1);
                editIcon.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                editButtonText.setTextColor(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                sortButtonBase.setColorFilter(-1);
                sortButtonOutline.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                sortButtonText.setTextColor(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                searchEditBase.setColorFilter(-1);
                searchEditOutline.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                searchButtonBase.setColorFilter(-1);
                searchButtonOutline.setColorFilter(activity.getResources()
                        .getColor(com.zenvadex.smartlogplus.R.color.ui02_color_function_layer_component));
                int i = 0;
                int i1 = 0;
                while (i < buttonBases.size()) {
                    if (buttonBases.get(i1) != null) {
                        buttonBases.get(i1).setColorFilter(-1);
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
                buttonIcons.get(2).setColorFilter(-65536);
                buttonCovers.get(2).setColorFilter(-65536);
                buttonTexts.get(2).setTextColor(-65536);
            } catch (Exception e) {
                logger.debug(new StringBuilder()
                        .insert(0,
                        PlainStrings.decode(""))
                        .append(e.getMessage()).toString());
            }
        } else {
            logger.debug(MessageStrings.decode(""));
        }
        initInputView(searchEditText);
    }
}
