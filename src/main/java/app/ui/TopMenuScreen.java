/*
 * Runs the animated top menu screen. It looks up the menu, call and quick-config views, builds
 * entrance and selection animations, and reacts to integer event codes delivered to onEvent. The
 * entrance is a chain: onReady starts the first menu button's animation, controllers link each
 * step to the next, and the chain's end posts 770, which staggers the home icons and then grows
 * the call and quick-config buttons before 776 applies the stored config. A selection arrives as
 * 771 and moves a shared position value from 3 to 4 and then 5: blink the button, slide its frame
 * (773), move its text (774, 775), then launch the main activity. When returning at position 5,
 * onStop rebuilds everything from a fresh layout, and on old SDKs simpleMode skips the animations.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UI02ContactActivity;
import com.zenvadex.smartlogplus.UI02TopMenuActivity;
import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;

public class TopMenuScreen extends ViewEventHandler {
    public Logger logger = Logger.getInstance();
    /**
     * Parallel lists indexed by menu slot 0..3: menuButtons, menuTextLayouts, menuHomeIcons,
     * menuFrames and menuTextFrames share an index, so slot i in one list belongs with slot i in
     * the others, and getPendingMode() supplies that index.
     */
    private ArrayList<ImageView> menuButtons = new ArrayList();
    private ArrayList<LinearLayout> menuTextLayouts = new ArrayList();
    private ArrayList<ImageView> menuHomeIcons = new ArrayList();
    /**
     * Entrance animations in chain order: four slide-ins for the menu buttons, then a call frame
     * resize only when menuCount is 4, so the quick-config resize always sits at index menuCount +
     * 1.
     */
    private ArrayList<Animation> menuInAnimations = new ArrayList();
    private ArrayList<Animation> menuTextAnimations = new ArrayList();
    private ArrayList<Animation> homeIconAnimations = new ArrayList();
    /**
     * Number of entrance steps before the quick-config frame. initViews sets it to 4 when the
     * preset has a call frame and to 3 otherwise, and setupAnimations uses it to locate the
     * quick-config animation and its controller.
     */
    private int menuCount = 3;
    private FrameLayout quickConfigFrame;
    /**
     * Five blink animations: indexes 0..3 go with the menu buttons, and index 4 is the one
     * blinkItem plays on the call button outline.
     */
    private ArrayList<Animation> blinkAnimations = new ArrayList();
    /**
     * Height animations that grow a menu frame from 0 to screenHeight over 500 ms when that item
     * is opened; their end posts 774.
     */
    private ArrayList<HeightAnimation> menuSlideAnimations = new ArrayList();
    private ArrayList<FrameLayout> menuFrames = new ArrayList();
    private ArrayList<FrameLayout> menuTextFrames = new ArrayList();
    private FrameLayout fullFrame = null;
    /**
     * Controllers for the entrance animations, in the order setupAnimations builds them. Indexes
     * after 3 shift by one depending on whether the call frame entry is present.
     */
    private ArrayList<ViewAnimationController> menuInListeners = new ArrayList();
    private ArrayList<ViewAnimationController> menuClickListeners = new ArrayList();
    private ArrayList<ViewAnimationController> callClickListeners = new ArrayList();
    private ArrayList<ViewAnimationController> textClickListeners = new ArrayList();
    private FrameLayout callFrameContainer;
    private ArrayList<FrameLayout> callButtonFrames = new ArrayList();
    private ArrayList<ImageView> callButtonBases = new ArrayList();
    private ArrayList<ImageView> callButtonOutlines = new ArrayList();
    private ArrayList<ImageView> callButtonCovers = new ArrayList();
    private ArrayList<ImageView> callButtonIcons = new ArrayList();
    private ArrayList<TextView> callButtonTexts = new ArrayList();
    private ArrayList<Animation> callResizeAnimations = new ArrayList();
    /**
     * Controller on the last home icon animation. It holds every call and quick-config resize, so
     * those start once the home icons finish.
     */
    private ViewAnimationController callButtonListener;
    private ArrayList<ViewAnimationController> callListeners = new ArrayList();
    private ArrayList<FrameLayout> quickConfigFrames = new ArrayList();
    private ArrayList<ImageView> quickConfigBases = new ArrayList();
    private ArrayList<ImageView> quickConfigOutlines = new ArrayList();
    private ArrayList<ImageView> quickConfigIcons = new ArrayList();
    private ArrayList<TextView> quickConfigTexts = new ArrayList();
    private ArrayList<ImageView> quickConfigCovers = new ArrayList();
    private ArrayList<Animation> quickConfigResizeAnimations = new ArrayList();
    private ArrayList<ViewAnimationController> quickConfigListeners = new ArrayList();
    private FrameLayout callFrame;
    /**
     * Makes initViews look up views and wire listeners only once per inflated layout; resetViews
     * clears it so a new layout gets its own lookups.
     */
    private boolean initialized = false;
    /**
     * True on old SDKs, where onReady and openMenuItem skip the animation chain and jump straight
     * to the end state.
     */
    private boolean simpleMode = DeviceUtils2.isOldSdk();
    /**
     * Full display height in pixels, read once in the constructor and used as the target height of
     * every menu slide animation.
     */
    public int screenHeight = 0;

    public TopMenuScreen(Activity activity, int viewID) {
        super(activity, viewID);
        this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        this.logger.log(OperationResult.unscrambleString("") + this.screenHeight);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void attachTo(ModeAwareTimer timer) {
        this.logger.log(OperationResult.unscrambleString(""));
        super.attachTo(timer);
        // Registers this handler with the timer for each event code it listens to. Codes 772, 785
        // and 787 have no case in onEvent and fall to its default, which does nothing.
        timer.AddView(this, 770);
        timer.AddView(this, 772);
        timer.AddView(this, 771);
        timer.AddView(this, 773);
        timer.AddView(this, 774);
        timer.AddView(this, 775);
        timer.AddView(this, 784);
        timer.AddView(this, 785);
        timer.AddView(this, 787);
        timer.AddView(this, 786);
        timer.AddView(this, 788);
        timer.AddView(this, 776);
    }

    /**
     * Puts every menu view into its final visible state without animating; used by simpleMode and
     * after the layout is rebuilt. Call buttons end at full alpha, while quick-config buttons end
     * at 0.5, the unselected look that applyConfig raises to 1.0 for the chosen one.
     */
    private void showAll() {
        int i = 0;
        while (i < this.menuButtons.size()) {
            this.menuButtons.get(i).setVisibility(View.VISIBLE);
            this.menuHomeIcons.get(i).setVisibility(View.VISIBLE);
            this.menuTextLayouts.get(i).setVisibility(View.VISIBLE);
            i++;
        }
        this.callFrame.setAlpha(1.0f);
        this.callFrame.setVisibility(View.VISIBLE);
        i = 0;
        while (i < this.callButtonFrames.size()) {
            this.callButtonFrames.get(i).setAlpha(1.0f);
            this.callButtonFrames.get(i).setVisibility(View.VISIBLE);
            i++;
        }
        this.quickConfigFrame.setAlpha(1.0f);
        this.quickConfigFrame.setVisibility(View.VISIBLE);
        i = 0;
        while (i < this.quickConfigFrames.size()) {
            this.quickConfigFrames.get(i).setAlpha(0.5f);
            this.quickConfigFrames.get(i).setVisibility(View.VISIBLE);
            i++;
        }
    }

    /**
     * Fills every view and animation list from the current layout, then wires the entrance chain
     * and click listeners. All lookups go through activity.findViewById, so this must run after
     * setContentView has inflated the top menu layout.
     */
    private void initViews() {
        this.logger.log(XorStringDecoder2.xorDecode(""));
        if (!this.initialized) {
            this.menuButtons.add((ImageView) this.activity.findViewById(R.id.ui02_menu1_button));
            this.menuButtons.add((ImageView) this.activity.findViewById(R.id.ui02_menu2_button));
            this.menuButtons.add((ImageView) this.activity.findViewById(R.id.ui02_menu3_button));
            this.menuButtons.add((ImageView) this.activity.findViewById(R.id.ui02_menu4_button));
            this.callFrameContainer = (FrameLayout) this.activity.findViewById(R.id.ui02_topmenu_call_frame_container);
            this.callFrame = (FrameLayout) this.activity.findViewById(R.id.ui02_topmenu_call_frame);
            // menuButtons always gets four entries, but menuCount counts the entrance steps before
            // the quick-config frame: with a call frame it is 4, otherwise the call container is
            // hidden and it is 3.
            if (AppPreset.hasCallFrame()) {
                this.menuCount = 4;
            } else {
                this.callFrameContainer.setVisibility(View.GONE);
                this.menuCount = 3;
            }
            this.quickConfigFrame = (FrameLayout) this.activity.findViewById(R.id.ui02_topmenu_quickconfig_frame);
            // Buttons alternate between left-in and right-in, so buttons 1 and 3 enter from one
            // side and 2 and 4 from the other.
            this.menuInAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_menu_left_in));
            this.menuInAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_menu_right_in));
            this.menuInAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_menu_left_in));
            this.menuInAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_menu_right_in));
            // Adding the call frame resize only for the 4-step case keeps the quick-config resize
            // at index menuCount + 1 in both layouts: 5 with a call frame, 4 without.
            if (AppPreset.hasCallFrame() && this.menuCount == 4) {
                this.menuInAnimations.add(new ResizeAnimation(this.callFrame, this.callFrame.getMeasuredWidth(), 0.0f, this.callFrame.getMeasuredWidth(), this.callFrame.getMeasuredHeight()));
            }
            // Sizes come from getMeasuredWidth and getMeasuredHeight at the moment of the call.
            // The quick-config target height adds the call frame's measured height to its own.
            this.menuInAnimations.add(new ResizeAnimation(this.quickConfigFrame, this.quickConfigFrame.getMeasuredWidth(), 0.0f, this.quickConfigFrame.getMeasuredWidth(), this.quickConfigFrame.getMeasuredHeight() + this.callFrame.getMeasuredHeight()));
            this.menuTextLayouts.add((LinearLayout) this.activity.findViewById(R.id.ui02_menu1text_set_layout));
            this.menuTextLayouts.add((LinearLayout) this.activity.findViewById(R.id.ui02_menu2text_set_layout));
            this.menuTextLayouts.add((LinearLayout) this.activity.findViewById(R.id.ui02_menu3text_set_layout));
            this.menuTextLayouts.add((LinearLayout) this.activity.findViewById(R.id.ui02_menu4text_set_layout));
            this.menuHomeIcons.add((ImageView) this.activity.findViewById(R.id.ui02_menu1_home_icon_image));
            this.menuHomeIcons.add((ImageView) this.activity.findViewById(R.id.ui02_menu2_home_icon_image));
            this.menuHomeIcons.add((ImageView) this.activity.findViewById(R.id.ui02_menu3_home_icon_image));
            this.menuHomeIcons.add((ImageView) this.activity.findViewById(R.id.ui02_menu4_home_icon_image));
            this.menuTextAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_text_showup));
            this.menuTextAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_text_showup));
            this.menuTextAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_text_showup));
            this.menuTextAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_text_showup));
            this.homeIconAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_homeicon_showup));
            this.homeIconAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_homeicon_showup));
            this.homeIconAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_homeicon_showup));
            this.homeIconAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_topmenu_homeicon_showup));
            this.blinkAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_btn_select_blink));
            this.blinkAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_btn_select_blink));
            this.blinkAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_btn_select_blink));
            this.blinkAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_btn_select_blink));
            this.blinkAnimations.add(AnimationUtils.loadAnimation(this.activity, R.anim.ui02_btn_select_blink));
            this.menuFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_menu1frame));
            this.menuFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_menu2frame));
            this.menuFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_menu3frame));
            this.menuFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_menu4frame));
            this.menuTextFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_menu1_text_layout));
            this.menuTextFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_menu2_text_layout));
            this.menuTextFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_menu3_text_layout));
            this.menuTextFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_menu4_text_layout));
            // One slide per menu frame. Each grows the frame's height from 0 to screenHeight over
            // 500 ms, so the chosen item covers the screen before its text moves.
            this.menuSlideAnimations.add(new HeightAnimation(this.menuFrames.get(0), 500, 0, this.screenHeight));
            this.menuSlideAnimations.add(new HeightAnimation(this.menuFrames.get(1), 500, 0, this.screenHeight));
            this.menuSlideAnimations.add(new HeightAnimation(this.menuFrames.get(2), 500, 0, this.screenHeight));
            this.menuSlideAnimations.add(new HeightAnimation(this.menuFrames.get(3), 500, 0, this.screenHeight));
            this.fullFrame = (FrameLayout) this.activity.findViewById(R.id.ui02_menufullframe);
            this.quickConfigFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_quickconfig_button1_frame));
            this.quickConfigFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_quickconfig_button2_frame));
            this.quickConfigFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_quickconfig_button3_frame));
            this.quickConfigFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_quickconfig_button4_frame));
            this.quickConfigBases.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button1_base));
            this.quickConfigBases.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button2_base));
            this.quickConfigBases.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button3_base));
            this.quickConfigBases.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button4_base));
            this.quickConfigOutlines.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button1_outline));
            this.quickConfigOutlines.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button2_outline));
            this.quickConfigOutlines.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button3_outline));
            this.quickConfigOutlines.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button4_outline));
            this.quickConfigIcons.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button1_icon));
            this.quickConfigIcons.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button2_icon));
            this.quickConfigIcons.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button3_icon));
            this.quickConfigIcons.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button4_icon));
            this.quickConfigTexts.add((TextView) this.activity.findViewById(R.id.ui02_quickconfig_button1_text));
            this.quickConfigTexts.add((TextView) this.activity.findViewById(R.id.ui02_quickconfig_button2_text));
            this.quickConfigTexts.add((TextView) this.activity.findViewById(R.id.ui02_quickconfig_button3_text));
            this.quickConfigTexts.add((TextView) this.activity.findViewById(R.id.ui02_quickconfig_button4_text));
            this.quickConfigCovers.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button1_cover));
            this.quickConfigCovers.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button2_cover));
            this.quickConfigCovers.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button3_cover));
            this.quickConfigCovers.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button4_cover));
            this.callButtonFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_call_button1_frame));
            this.callButtonBases.add((ImageView) this.activity.findViewById(R.id.ui02_call_button1_base));
            this.callButtonOutlines.add((ImageView) this.activity.findViewById(R.id.ui02_call_button1_outline));
            this.callButtonIcons.add((ImageView) this.activity.findViewById(R.id.ui02_call_button1_icon));
            this.callButtonTexts.add((TextView) this.activity.findViewById(R.id.ui02_call_button1_text));
            this.callButtonCovers.add((ImageView) this.activity.findViewById(R.id.ui02_call_button1_cover));
            // A fifth quick-config button is added only for presets A and B that also have the
            // fifth button. All later loops take their length from quickConfigFrames.size(), so
            // they pick it up automatically.
            if ((AppPreset.isPresetA() || AppPreset.isPresetB()) && AppPreset.hasFifthButton()) {
                this.quickConfigFrames.add((FrameLayout) this.activity.findViewById(R.id.ui02_quickconfig_button5_frame));
                this.quickConfigBases.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button5_base));
                this.quickConfigOutlines.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button5_outline));
                this.quickConfigIcons.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button5_icon));
                this.quickConfigTexts.add((TextView) this.activity.findViewById(R.id.ui02_quickconfig_button5_text));
                this.quickConfigCovers.add((ImageView) this.activity.findViewById(R.id.ui02_quickconfig_button5_cover));
            }
            // setupAnimations and setupClickListeners index straight into the lists filled above,
            // so they must run after the lookups. Setting initialized last means a later call
            // skips all of this.
            setupAnimations();
            setupClickListeners();
            this.initialized = true;
        }
    }

    /**
     * Marks the screen as position 2, makes sure the views are looked up, and applies the resting
     * colors: menu buttons get their area background tints, and the call and quick-config buttons
     * get hidden bases with white outlines, icons, covers and text.
     */
    @Override
    public void onDestroy() {
        this.logger.log(OperationResult.unscrambleString(""));
        ((RecordStatus) this.view).setPosition(2);
        initViews();
        // Guards the four fixed indexes below. The list holds four buttons only after initViews
        // has filled it.
        if (this.menuButtons.size() == 4) {
            this.menuButtons.get(0).setColorFilter(this.activity.getResources().getColor(R.color.ui02_color_topmenu_menu1_area_bg));
            this.menuButtons.get(1).setColorFilter(this.activity.getResources().getColor(R.color.ui02_color_topmenu_menu2_area_bg));
            this.menuButtons.get(2).setColorFilter(this.activity.getResources().getColor(R.color.ui02_color_topmenu_menu3_area_bg));
            this.menuButtons.get(3).setColorFilter(this.activity.getResources().getColor(R.color.ui02_color_topmenu_menu4_area_bg));
            int i = 0;
            while (i < this.callButtonFrames.size()) {
                this.callButtonBases.get(i).setVisibility(View.INVISIBLE);
                this.callButtonOutlines.get(i).setColorFilter(Color.WHITE);
                this.callButtonIcons.get(i).setColorFilter(Color.WHITE);
                this.callButtonCovers.get(i).setColorFilter(Color.WHITE);
                this.callButtonTexts.get(i).setTextColor(Color.WHITE);
                i++;
            }
            i = 0;
            while (i < this.quickConfigFrames.size()) {
                this.quickConfigBases.get(i).setVisibility(View.INVISIBLE);
                this.quickConfigOutlines.get(i).setColorFilter(Color.WHITE);
                this.quickConfigIcons.get(i).setColorFilter(Color.WHITE);
                this.quickConfigCovers.get(i).setColorFilter(Color.WHITE);
                this.quickConfigTexts.get(i).setTextColor(Color.WHITE);
                i++;
            }
        }
    }

    /**
     * Empties the view, animation and entrance and click listener lists and clears initialized, so
     * the next initViews looks everything up again from the newly inflated layout instead of
     * holding views from the old one.
     */
    private void resetViews() {
        this.menuButtons.clear();
        this.menuTextLayouts.clear();
        this.menuHomeIcons.clear();
        this.menuInAnimations.clear();
        this.blinkAnimations.clear();
        this.menuSlideAnimations.clear();
        this.menuFrames.clear();
        this.menuTextFrames.clear();
        if (this.fullFrame != null) {
            this.fullFrame = null;
        }
        this.menuInListeners.clear();
        this.menuClickListeners.clear();
        this.textClickListeners.clear();
        this.menuTextAnimations.clear();
        this.homeIconAnimations.clear();
        this.callClickListeners.clear();
        this.callButtonFrames.clear();
        this.callButtonBases.clear();
        this.callButtonOutlines.clear();
        this.callButtonIcons.clear();
        this.callButtonTexts.clear();
        this.callButtonCovers.clear();
        this.callResizeAnimations.clear();
        this.quickConfigFrames.clear();
        this.quickConfigBases.clear();
        this.quickConfigOutlines.clear();
        this.quickConfigIcons.clear();
        this.quickConfigTexts.clear();
        this.quickConfigCovers.clear();
        this.quickConfigResizeAnimations.clear();
        this.initialized = false;
    }

    /**
     * Acts only at position 5, which openMainActivity sets just before starting the main activity,
     * so this runs when the screen stops after that launch. setContentView reinflates the layout
     * and makes every stored view reference stale, hence resetViews and then onDestroy to look
     * them up again.
     */
    @Override
    public void onStop() {
        if (((RecordStatus) this.view).getPosition() == 5 && this.activity != null) {
            this.activity.setContentView(R.layout.ui02_activity_topmenu);
            resetViews();
            onDestroy();
            // Shows the rebuilt screen in its final state and requests event 776, the code onEvent
            // maps to applyConfig. Position 3 lets onItemSelected accept a new selection.
            showAll();
            ((UI02TopMenuActivity) this.activity).refreshTopMenu();
            this.view.Update(776);
            ((RecordStatus) this.view).setPosition(3);
        }
    }

    /**
     * Starts the entrance. In simpleMode it goes straight to the end state the full chain would
     * reach: everything visible, 776 requested and position 3.
     */
    @Override
    public void onReady() {
        this.logger.log(OperationResult.unscrambleString(""));
        if (this.simpleMode) {
            showAll();
            this.view.Update(776);
            ((RecordStatus) this.view).setPosition(3);
            return;
        }
        // Starting only the first button's animation is enough, because setupAnimations linked
        // each later step to the controller of the one before.
        this.menuButtons.get(0).startAnimation(this.menuInAnimations.get(0));
    }

    /**
     * Wires the entrance chain. Each controller in menuInListeners is attached to one animation
     * and is given the next animation and its target view, so one animation's end leads to the
     * next, and the last steps post events to the view.
     */
    private void setupAnimations() {
        this.logger.log(XorStringDecoder2.xorDecode(""));
        this.menuInListeners.add(new ViewAnimationController(this.menuButtons.get(0), true, false));
        this.menuInListeners.add(new ViewAnimationController(this.menuButtons.get(1), true, false));
        this.menuInListeners.add(new ViewAnimationController(this.menuButtons.get(2), true, false));
        this.menuInListeners.add(new ViewAnimationController(this.menuButtons.get(3), true, false));
        if (AppPreset.hasCallFrame() && this.menuCount == 4) {
            this.menuInListeners.add(new ViewAnimationController(this.callFrame, true, false));
        }
        this.menuInListeners.add(new ViewAnimationController(this.quickConfigFrame, true, false));
        this.menuInListeners.add(new ViewAnimationController(this.menuTextLayouts.get(0), true, false));
        this.menuInListeners.add(new ViewAnimationController(this.menuTextLayouts.get(1), true, false));
        this.menuInListeners.add(new ViewAnimationController(this.menuTextLayouts.get(2), true, false));
        this.menuInListeners.add(new ViewAnimationController(this.menuTextLayouts.get(3), true, false));
        this.menuInListeners.add(new ViewAnimationController(this.menuHomeIcons.get(0), true, false));
        // Button 0's controller carries button 1's slide-in, button 1's carries button 2's, and
        // button 2's carries button 3's.
        this.menuInListeners.get(0).addAnimation(this.menuInAnimations.get(1), this.menuButtons.get(1));
        this.menuInListeners.get(1).addAnimation(this.menuInAnimations.get(2), this.menuButtons.get(2));
        this.menuInListeners.get(2).addAnimation(this.menuInAnimations.get(3), this.menuButtons.get(3));
        if (AppPreset.hasCallFrame() && this.menuCount == 4) {
            this.menuInListeners.get(3).addAnimation(this.menuInAnimations.get(4), this.callFrame);
        }
        // Picks the controller for the step just before quick-config. With menuCount 4 that is
        // index 4, the call frame controller, which gets animation 5. With menuCount 3 it is index
        // 3, button 3's controller, which gets animation 4.
        this.menuInListeners.get(this.menuCount).addAnimation(this.menuInAnimations.get(this.menuCount + 1), this.quickConfigFrame);
        // The quick-config controller sits at menuCount + 1 and carries all four text show-up
        // animations, so the labels appear after the quick-config frame.
        this.menuInListeners.get(this.menuCount + 1).addAnimation(this.menuTextAnimations.get(0), this.menuTextLayouts.get(0));
        this.menuInListeners.get(this.menuCount + 1).addAnimation(this.menuTextAnimations.get(1), this.menuTextLayouts.get(1));
        this.menuInListeners.get(this.menuCount + 1).addAnimation(this.menuTextAnimations.get(2), this.menuTextLayouts.get(2));
        this.menuInListeners.get(this.menuCount + 1).addAnimation(this.menuTextAnimations.get(3), this.menuTextLayouts.get(3));
        // Staggers the four labels at 0, 50, 100 and 150 ms.
        int i = 0;
        while (i < this.menuTextAnimations.size()) {
            this.menuTextAnimations.get(i).setStartOffset((long) (i * 50));
            i++;
        }
        this.menuInListeners.get(5).setEndListener(770, this.view);
        i = 0;
        while (i < 4) {
            this.menuInAnimations.get(i).setAnimationListener(this.menuInListeners.get(i));
            i++;
        }
        if (AppPreset.hasCallFrame() && this.menuCount == 4) {
            this.menuInAnimations.get(4).setAnimationListener(this.menuInListeners.get(4));
        }
        // The quick-config animation gets its own controller, the one that carries the labels, so
        // the labels follow it.
        this.menuInAnimations.get(this.menuCount + 1).setAnimationListener(this.menuInListeners.get(this.menuCount + 1));
        // The last label animation has the longest offset, so its controller is the one that
        // closes this part of the chain.
        this.menuTextAnimations.get(3).setAnimationListener(this.menuInListeners.get(this.menuCount + 2));
        i = 0;
        // Each call button grows from zero to its measured size with a 50 ms stagger and an
        // overshoot of 1.5, and its controller is built with 0.5f.
        while (i < this.callButtonFrames.size()) {
            this.callResizeAnimations.add(new ResizeAnimation(this.callButtonFrames.get(i), 0.0f, 0.0f, this.callButtonFrames.get(i).getMeasuredWidth(), this.callButtonFrames.get(i).getMeasuredHeight()));
            this.callListeners.add(new ViewAnimationController(this.callButtonFrames.get(i), true, false, 0.5f));
            this.callResizeAnimations.get(i).setAnimationListener(this.callListeners.get(i));
            this.callResizeAnimations.get(i).setStartOffset((long) (i * 50));
            this.callResizeAnimations.get(i).setInterpolator(new OvershootInterpolator(1.5f));
            i++;
        }
        i = 0;
        // Quick-config buttons get the same grow, stagger and overshoot as the call buttons, one
        // animation and controller per frame, including the fifth when present.
        while (i < this.quickConfigFrames.size()) {
            this.quickConfigResizeAnimations.add(new ResizeAnimation(this.quickConfigFrames.get(i), 0.0f, 0.0f, this.quickConfigFrames.get(i).getMeasuredWidth(), this.quickConfigFrames.get(i).getMeasuredHeight()));
            this.quickConfigListeners.add(new ViewAnimationController(this.quickConfigFrames.get(i), true, false, 0.5f));
            this.quickConfigResizeAnimations.get(i).setAnimationListener(this.quickConfigListeners.get(i));
            this.quickConfigResizeAnimations.get(i).setStartOffset((long) (i * 50));
            this.quickConfigResizeAnimations.get(i).setInterpolator(new OvershootInterpolator(1.5f));
            i++;
        }
        // Hangs the call and quick-config grow animations on the fourth home icon's animation,
        // which has the largest offset (150 ms) in playStartAnimations, so they begin after the
        // icons.
        this.callButtonListener = new ViewAnimationController(this.menuHomeIcons.get(3), true, false);
        this.homeIconAnimations.get(3).setAnimationListener(this.callButtonListener);
        i = 0;
        while (i < this.callButtonFrames.size()) {
            this.callButtonListener.addAnimation(this.callResizeAnimations.get(i), this.callButtonFrames.get(i));
            i++;
        }
        i = 0;
        while (i < this.quickConfigFrames.size()) {
            this.callButtonListener.addAnimation(this.quickConfigResizeAnimations.get(i), this.quickConfigFrames.get(i));
            i++;
        }
        // The controller of the last call button posts 784, and the controller of the last
        // quick-config button posts 776, which applies the saved config once the buttons are
        // visible.
        this.callListeners.get(this.callResizeAnimations.size() - 1).setEndListener(784, this.view);
        this.quickConfigListeners.get(this.quickConfigResizeAnimations.size() - 1).setEndListener(776, this.view);
    }

    /**
     * Shows the stored level in the quick-config row: every button is dimmed to 0.5 with normal
     * text, then the stored index is raised to full alpha with bold text. It then updates the
     * state label and the menu tints.
     */
    private void applyConfig() {
        // Any exception, such as a stored level that is not a number, is caught here, and the
        // remaining steps, including the label and tint updates, are skipped.
        try {
            int selectedIndex;
            // An empty stored level maps to -1, which setQuickConfigSelected ignores, so all
            // buttons stay dimmed. A stored "2" dims all buttons and then highlights index 2.
            if (ConfigManager.readLevel(this.activity).equals("")) {
                selectedIndex = -1;
            } else {
                selectedIndex = Integer.parseInt(ConfigManager.readLevel(this.activity));
            }
            for (int i = 0; i < this.quickConfigFrames.size(); i++) {
                setQuickConfigSelected(i, false);
            }
            setQuickConfigSelected(selectedIndex, true);
            updateConfigState();
            updateMenuColors();
        } catch (Exception e) {
        }
    }

    /**
     * Handles 784 after the last call button has grown, restoring full alpha on the first call
     * button.
     */
    private void resetFirstButton() {
        this.callButtonFrames.get(0).setAlpha(1.0f);
    }

    /**
     * Wires the selection chain: when a menu button's blink ends, its controller posts 773; when a
     * menu frame's slide ends, its controller posts 774.
     */
    private void setupClickListeners() {
        this.logger.log(XorStringDecoder2.xorDecode(""));
        int i = 0;
        while (i < 4) {
            this.menuClickListeners.add(new ViewAnimationController(this.menuButtons.get(i), false, false));
            this.menuClickListeners.get(i).setEndListener(773, this.view);
            this.blinkAnimations.get(i).setAnimationListener(this.menuClickListeners.get(i));
            this.textClickListeners.add(new ViewAnimationController(this.menuTextLayouts.get(i), false, false));
            this.textClickListeners.get(i).setEndListener(774, this.view);
            this.menuSlideAnimations.get(i).setAnimationListener(this.textClickListeners.get(i));
            i++;
        }
        // Call frame clicks are wired only when the preset has both the fifth button and a call
        // frame. In that case menuCount is 4, so blinkAnimations.get(menuCount) is blink 4, the
        // one blinkItem plays, and its end posts 788 to open the contact screen.
        if (AppPreset.hasFifthButton() && AppPreset.hasCallFrame()) {
            i = 0;
            while (i < this.callButtonFrames.size()) {
                this.callClickListeners.add(new ViewAnimationController(this.callButtonOutlines.get(i), false, false));
                this.callClickListeners.get(i).setEndListener(788, this.view);
                this.blinkAnimations.get(this.menuCount).setAnimationListener(this.callClickListeners.get(i));
                i++;
            }
        }
    }

    /**
     * Moves the selected text layout in two steps and then posts 775. Nothing happens while
     * fullFrame is null, as it is after resetViews and before initViews runs again.
     */
    private void animateIn(View view) {
        if (this.fullFrame != null) {
            DisplayMetrics dm = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int diffHeight = dm.heightPixels - this.fullFrame.getMeasuredHeight();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // buttonCenterScreen is the left x that would center the view on screen. On a 1080 px
            // wide display with a 400 px view at x 100, it gives 540 - 200 = 340, so the first
            // shift is 340 - 100 = 240 px plus 3 dp.
            int buttonCenterScreen = (dm.widthPixels / 2) - (view.getMeasuredWidth() / 2);
            int move1Final = (buttonCenterScreen - location[0]) + DensityUtils.toPx(this.activity, 3);
            MarginAnimation animA = new MarginAnimation(false, true, 0, move1Final, view);
            animA.setDuration(500);
            animA.setInterpolator(new DecelerateInterpolator(2.0f));
            int move2Final = DensityUtils.toPx(this.activity, 6);
            // The second animation runs from 6 dp back to 0 over 500 ms. controllerA starts it
            // when the first move ends.
            MarginAnimation animB = new MarginAnimation(true, false, move2Final, 0, view);
            animB.setDuration(500);
            ViewAnimationController controllerA = new ViewAnimationController(view, false, false);
            animA.setAnimationListener(controllerA);
            controllerA.addAnimation(animB, view);
            // This controller is built with its third argument true, unlike the others here, and
            // its end posts 775, which opens the main activity.
            ViewAnimationController controllerB = new ViewAnimationController(view, false, true);
            animB.setAnimationListener(controllerB);
            controllerB.setEndListener(775, this.view);
            animB.setInterpolator(new DecelerateInterpolator(2.0f));
            view.startAnimation(animA);
        }
    }

    /**
     * Launches the main activity for the pending menu slot and passes the slot and the activity's
     * selected tab as extras. Without a pending slot (-1), it does nothing.
     */
    private void openMainActivity() {
        this.logger.log(XorStringDecoder2.xorDecode("") + ((RecordStatus) this.view).getPendingMode());
        int currentMode = ((RecordStatus) this.view).getPendingMode();
        if (currentMode != -1) {
            Intent optionsIntent = new Intent(this.activity, UIMainActivity.class);
            optionsIntent.putExtra(OperationResult.unscrambleString(""), currentMode);
            optionsIntent.putExtra(XorStringDecoder2.xorDecode(""), ((UI02TopMenuActivity) this.activity).getSelectedTab());
            optionsIntent.putExtra(OperationResult.unscrambleString(""), ((UI02TopMenuActivity) this.activity).getSelectedTab());
            ((RecordStatus) this.view).setPosition(5);
            // Calling overridePendingTransition with 0, 0 asks for no system transition, since the
            // menu's own slide animation already fills the screen.
            this.activity.overridePendingTransition(0, 0);
            this.activity.startActivity(optionsIntent);
        }
    }

    /**
     * Handles 773 after the chosen button blinks: brings that slot's frame and text to the top of
     * fullFrame and grows the frame to full height, and the slide's end posts 774. simpleMode
     * skips straight to the launch.
     */
    private void openMenuItem() {
        this.logger.log(XorStringDecoder2.xorDecode("") + ((RecordStatus) this.view).getPendingMode());
        if (this.simpleMode) {
            openMainActivity();
            return;
        }
        int pendingMode = ((RecordStatus) this.view).getPendingMode();
        if (pendingMode != -1) {
            // The frame is raised before its text, so the text stays above the growing frame.
            this.fullFrame.bringChildToFront(this.menuFrames.get(pendingMode));
            this.fullFrame.bringChildToFront(this.menuTextFrames.get(pendingMode));
            this.menuFrames.get(pendingMode).startAnimation(this.menuSlideAnimations.get(pendingMode));
        }
    }

    /**
     * Toggles one quick-config button between selected (alpha 1.0, bold) and unselected (alpha
     * 0.5, normal). Indexes outside 0 to size - 1, including the -1 from an empty level, are
     * ignored.
     */
    private void setQuickConfigSelected(int index, boolean selected) {
        if (index >= 0 && index < this.quickConfigFrames.size()) {
            if (selected) {
                this.quickConfigFrames.get(index).setAlpha(1.0f);
                this.quickConfigTexts.get(index).setTypeface(null, Typeface.BOLD);
                return;
            }
            this.quickConfigFrames.get(index).setAlpha(0.5f);
            this.quickConfigTexts.get(index).setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Handles 770: starts the four home icon animations at 0, 50, 100 and 150 ms, then sets
     * position 3 so onItemSelected accepts a selection. The fourth icon's animation leads on to
     * the call and quick-config buttons.
     */
    private void playStartAnimations() {
        this.logger.log(OperationResult.unscrambleString(""));
        int i = 0;
        while (i < 4) {
            this.homeIconAnimations.get(i).setStartOffset((long) (i * 50));
            this.menuHomeIcons.get(i).startAnimation(this.homeIconAnimations.get(i));
            i++;
        }
        ((RecordStatus) this.view).setPosition(3);
    }

    /**
     * Greys out some menu buttons with rgb 114, 114, 114, but only when the preset has the fifth
     * button. Presets C, D and E, or any preset with a call frame, grey buttons 0 to 2. Otherwise,
     * preset G greys buttons 0 and 2.
     */
    private void updateMenuColors() {
        if (AppPreset.isPresetC() || AppPreset.isPresetD() || AppPreset.isPresetE() || AppPreset.hasCallFrame()) {
            if (AppPreset.hasFifthButton()) {
                this.menuButtons.get(0).setColorFilter(Color.rgb(114, 114, 114));
                this.menuButtons.get(1).setColorFilter(Color.rgb(114, 114, 114));
                this.menuButtons.get(2).setColorFilter(Color.rgb(114, 114, 114));
                return;
            }
        }
        if (AppPreset.isPresetG() && AppPreset.hasFifthButton()) {
            this.menuButtons.get(0).setColorFilter(Color.rgb(114, 114, 114));
            this.menuButtons.get(2).setColorFilter(Color.rgb(114, 114, 114));
        }
    }

    /**
     * Handles 788 after the call outline blink: starts the contact activity with the selected tab
     * as an extra. Unlike openMainActivity, it does not change the position.
     */
    private void openContactActivity() {
        this.logger.log(XorStringDecoder2.xorDecode("") + ((RecordStatus) this.view).getLastMode());
        Intent optionsIntent = new Intent(this.activity, UI02ContactActivity.class);
        optionsIntent.putExtra(OperationResult.unscrambleString(""), "");
        optionsIntent.putExtra(XorStringDecoder2.xorDecode(""), ((UI02TopMenuActivity) this.activity).getSelectedTab());
        this.activity.startActivity(optionsIntent);
    }

    /**
     * Sets the state label, checking in priority order: extended mode shows the block text, then
     * an unset key shows the automatic text, and anything else shows the manual text. The label is
     * made visible in all three cases.
     */
    private void updateConfigState() {
        TextView iconView = (TextView) this.activity.findViewById(R.id.ui02_topmenu_config_state_text);
        if (ConfigManager.isExtendedMode(this.activity)) {
            iconView.setText(this.activity.getString(R.string.ui02_topmenu_config_state_block_rec));
        } else if (ConfigManager.isKeyNotSet(this.activity)) {
            iconView.setText(this.activity.getString(R.string.ui02_topmenu_config_state_automatic_rec));
        } else {
            iconView.setText(this.activity.getString(R.string.ui02_topmenu_config_state_manual_rec));
        }
        iconView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles 786 by blinking the call button outline at the last mode's index, using blink 4,
     * whose end posts 788 when the call frame and fifth button are present. Nothing happens for
     * -1.
     */
    private void blinkItem() {
        this.logger.log(OperationResult.unscrambleString("") + ((RecordStatus) this.view).getLastMode());
        int lastMode = ((RecordStatus) this.view).getLastMode();
        if (lastMode != -1) {
            this.callButtonOutlines.get(lastMode).startAnimation(this.blinkAnimations.get(4));
        }
    }

    /**
     * Handles 774 after the slide finishes, moving the pending slot's text layout. Nothing happens
     * for -1.
     */
    private void animateTextItem() {
        this.logger.log(XorStringDecoder2.xorDecode("") + ((RecordStatus) this.view).getPendingMode());
        int pendingMode = ((RecordStatus) this.view).getPendingMode();
        if (pendingMode != -1) {
            animateIn(this.menuTextLayouts.get(pendingMode));
        }
    }

    /**
     * Handles 771. It acts only at position 3, so a second selection made while an item is opening
     * is ignored. It moves to position 4 and blinks the pending button, and that blink's end posts
     * 773.
     */
    private void onItemSelected() {
        this.logger.log(OperationResult.unscrambleString("") + ((RecordStatus) this.view).getPendingMode());
        if (((RecordStatus) this.view).getPosition() == 3) {
            ((RecordStatus) this.view).setPosition(4);
            int pendingMode = ((RecordStatus) this.view).getPendingMode();
            if (pendingMode != -1) {
                this.menuButtons.get(pendingMode).startAnimation(this.blinkAnimations.get(pendingMode));
            }
        }
    }

    /**
     * Maps each event code to one step of the entrance or selection flow. Codes without a case do
     * nothing.
     */
    @Override
    public void onEvent(int eventCode) {
        switch (eventCode) {
            case 770:
                playStartAnimations();
                return;
            case 771:
                onItemSelected();
                return;
            case 773:
                openMenuItem();
                return;
            case 774:
                animateTextItem();
                return;
            case 775:
                openMainActivity();
                return;
            case 776:
                applyConfig();
                return;
            case 784:
                resetFirstButton();
                return;
            case 786:
                blinkItem();
                return;
            case 788:
                openContactActivity();
                return;
            default:
                return;
        }
    }
}
