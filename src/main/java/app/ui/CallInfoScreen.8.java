package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;

public class CallInfoScreen extends ViewEventHandler {

    // when set, the screen skips its own show-up animations.
    private boolean featureEnabled = DeviceUtils2.isFeatureEnabled();

    public Logger2 logger = Logger2.getInstance();

    private ViewAnimationController overlayListener;
    private ViewAnimationController dismissListener;
    private ViewAnimationController blinkListener;

    private ArrayList<View> viewList = new ArrayList<View>();

    private ArrayList<ImageView> tabIcons = new ArrayList<ImageView>();
    private ArrayList<ImageView> menuTintImages = new ArrayList<ImageView>();
    private ArrayList<TextView> labelTexts = new ArrayList<TextView>();
    private ArrayList<ImageView> editOutlines = new ArrayList<ImageView>();

    private FrameLayout layersFrame;
    private FrameLayout funcAreaFrame;
    private FrameLayout extraFrame;
    private FrameLayout searchEditFrame;
    private FrameLayout searchButtonFrame;
    private FrameLayout editButtonFrame;
    private FrameLayout sortButtonFrame;
    private FrameLayout bottomFrame;

    private ArrayList<FrameLayout> frameList = new ArrayList<FrameLayout>();
    private Animation funcAreaAnimation;
    private Animation coverAnimation2;

    private Animation dismissAnimation;

    private Animation blinkAnimation;
    private Animation collapseAnimation;

    private LinearLayout contentLayout, bottomLayout;
    private LinearLayout contentLayout2;

    private ArrayList<Animation> animationList = new ArrayList<Animation>();
    private ArrayList<Animation> animList2 = new ArrayList<Animation>();
    private ArrayList<ViewAnimationController> helperPool = new ArrayList<ViewAnimationController>();

    private ImageView coverImage;

    private ArrayList <ImageView>coverImages = new ArrayList<ImageView>();
    private ArrayList <ImageView>badgeImages = new ArrayList<ImageView>();
    private ArrayList <Animation>animations = new ArrayList<Animation>();
    private ArrayList <ViewAnimationController>animationListeners = new ArrayList<ViewAnimationController>();
    private ScrollView scrollView;
    private TextView recordButtonText;
    private TextView listText;
    private ListView listView;

    private ImageView searchButtonOutline;


    private int mode = 1;

    private ArrayList<ImageView> quickFilterIcons = new ArrayList<ImageView>();
    private ArrayList<ImageView> indicatorImages = new ArrayList<ImageView>();
    private ArrayList<FrameLayout> configFrames = new ArrayList<FrameLayout>();
    private ArrayList<ImageView> configBases = new ArrayList<ImageView>();
    private ArrayList<TextView> configTexts = new ArrayList<TextView>();

    private ViewLifecycleContract controller = null;
    private View rootView = null;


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

    public void setPendingView(View view2) {
        this.rootView = view2;
    }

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

    private void notifyActivityPageChanged() {
        logger.log(LogStrings.decode("") + mode + LogPrefix2.decode("") + ((Navigator) view).getStartTime());
        ((UIMainActivity) activity).showRecordingView(mode, ((Navigator) view).getStartTime());
    }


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
    private void runTransitionAnimations() {
        logger.log(LogPrefix2.decode("") + mode + LogStrings.decode("") + ((Navigator) view).getStartTime());
        initViews();
        setupOffsetAnimations();
        startDismissAnimation();

        try {
            bottomFrame.startAnimation(coverAnimation2);
            funcAreaFrame.startAnimation(funcAreaAnimation);
        }catch(Exception e){
            logger.log(LogPrefix2.decode("") + mode + LogStrings.decode("") + e.getMessage());
        }

    }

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


    private void setMaskedImage(ImageView maskImg, int propIdx) {
        Canvas canvas = new Canvas();
        Bitmap bmpGrad = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ui02_mainview_quickmenu_selected_grad_color);
        Bitmap bmpSrc = ((BitmapDrawable)(quickFilterIcons.get(propIdx - 1)).getDrawable()).getBitmap();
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

}
