/*
 * Drives the password screen's animations in response to event codes delivered through a
 * ModeAwareTimer. onDestroy tints the controls, builds the per-digit frame animations and hides
 * the input areas, so it must run before the events that use them. onReady slides the input and
 * notice frames in, and the end of the notice slide raises 517, which reveals the input area.
 * Event 516 shrinks the digit frames and runs a chain of fades that ends by raising 518, which
 * opens the top menu. Event 519 finishes the activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UI02TopMenuActivity;
import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;
import com.zenvadex.smartlogplus.UIPasswordActivity;

import java.util.ArrayList;

public class PasswordScreen extends ViewEventHandler
{
  private ImageView logoView;
  /**
   * Assigned in onReady; playIntro later animates both frames' margins to 0.
   */
  private FrameLayout inputFrame, noticeFrame;
  /**
   * Bound in bindInputViews and kept invisible until showInputArea runs.
   */
  private LinearLayout noticeArea, inputArea;
@Override
public void onEvent(int eventType)
  {
    // Code 514 is registered in attachTo but falls to default here, like any unknown code.
    switch(eventType)
    {
    case 516: playIntro(); break;
    case 517: showInputArea(); break;
    case 518: openTopMenu(); break;
    case 519: closeActivity(); break;
    default: break;
    }
  }
  
  private Logger logger = Logger.getInstance();
  
  public PasswordScreen(Activity activity, int groupId)
  {
    super(activity, groupId);
  }
  /**
   * Holds one frame per password digit, six or eight entries, filled by initPasswordFrames.
   */
  private ArrayList<FrameLayout> pwFrames = new ArrayList<FrameLayout>();
  /**
   * The four show and hide lists run parallel to pwFrames: entry ii belongs to frame ii.
   */
  private ArrayList<Animation> showAnimations = new ArrayList<Animation>();
  private ArrayList<ViewAnimationController> showListeners = new ArrayList<ViewAnimationController>();
  private ArrayList<Animation> hideAnimations = new ArrayList<Animation>();
  private ArrayList<ViewAnimationController> hideListeners = new ArrayList<ViewAnimationController>();
  
  private TextView messageText = null;
  
  /**
   * Holds the five fade steps built by playIntro, with their listeners at matching indexes.
   */
  private ArrayList<Animation> fadeAnimations = new ArrayList<Animation>();
  private ArrayList<ViewAnimationController> fadeListeners = new ArrayList<ViewAnimationController>();
  
  /**
   * Requires initPasswordFrames and bindInputViews to have run, because it reads hideListeners and
   * noticeArea.
   */
  private void playIntro()
  {
    fadeAnimations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_splash_screen_fade_out));
    fadeAnimations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_splash_screen_fade_out));
    fadeAnimations.add(new AllMarginsAnimation(0, inputFrame));
    fadeAnimations.add(new AllMarginsAnimation(0, noticeFrame));
    fadeAnimations.add(AnimationUtils.loadAnimation(activity, R.anim.ui02_splash_screen_fade_out));
    
    fadeListeners.add(new ViewAnimationController(messageText, false, false, true));
    fadeListeners.add(new ViewAnimationController(noticeArea, false, false, true));
    fadeListeners.add(new ViewAnimationController(inputFrame, false, false));
    fadeListeners.add(new ViewAnimationController(noticeFrame, false, false));
    fadeListeners.add(new ViewAnimationController(logoView, false, false, true));
    
    // The first fade, on messageText, is attached to the last frame's hide listener. That frame
    // starts shrinking latest, at (PASSWORD_LENGTH-1)*40 ms, which is 200 ms for six digits.
    hideListeners.get(UIPasswordActivity.PASSWORD_LENGTH-1).addAnimation(fadeAnimations.get(0), messageText);
    fadeListeners.get(0).addAnimation(fadeAnimations.get(1), noticeArea);
    
    // Each fade listener n is given fade step n+1 and its view: the notice area, then inputFrame's
    // margins, then noticeFrame's margins, then the logo.
    fadeListeners.get(1).addAnimation(fadeAnimations.get(2), inputFrame);
    fadeListeners.get(2).addAnimation(fadeAnimations.get(3), noticeFrame);
    fadeListeners.get(3).addAnimation(fadeAnimations.get(4), logoView);
    
    // When the logo step ends, code 518 is raised on this handler's view, and onEvent maps that
    // code to openTopMenu.
    fadeListeners.get(4).setEndListener(518, view);
    
    // Every step lasts 200 ms, and each gets the listener with the same index.
    for(int ii = 0; ii < 5; ii++)
    {
      fadeAnimations.get(ii).setDuration(200);
      fadeAnimations.get(ii).setAnimationListener(fadeListeners.get(ii));
    }
    
    
    // All hide animations start together, and their start offsets stagger the actual shrinking.
    for(int ii = 0; ii < pwFrames.size(); ii++)
    {
      pwFrames.get(ii).startAnimation(hideAnimations.get(ii));
    }
  }
  
  private void initPasswordFrames()
  {
    pwFrames.add((FrameLayout)activity.findViewById(R.id.ui02_password_pw1_frame));
    pwFrames.add((FrameLayout)activity.findViewById(R.id.ui02_password_pw2_frame));
    pwFrames.add((FrameLayout)activity.findViewById(R.id.ui02_password_pw3_frame));
    pwFrames.add((FrameLayout)activity.findViewById(R.id.ui02_password_pw4_frame));
    pwFrames.add((FrameLayout)activity.findViewById(R.id.ui02_password_pw5_frame));
    pwFrames.add((FrameLayout)activity.findViewById(R.id.ui02_password_pw6_frame));
    
    // The loops below run to PASSWORD_LENGTH, so it must not exceed the eight frames fetched here.
    if(UIPasswordActivity.PASSWORD_LENGTH > 6)
    {
      pwFrames.add((FrameLayout)activity.findViewById(R.id.ui02_password_pw7_frame));
      pwFrames.add((FrameLayout)activity.findViewById(R.id.ui02_password_pw8_frame));
    }
    int animOffset = 40;
    // The grow animations go from 0x0 to the frame's layout size in 200 ms, each offset 40 ms more
    // than the last, so the third frame (ii=2) starts at 80 ms.
    for(int ii=0; ii < UIPasswordActivity.PASSWORD_LENGTH; ii++)
    {
      showAnimations.add(new ResizeAnimation(pwFrames.get(ii), 0, 0,
                                        pwFrames.get(ii).getLayoutParams().width, pwFrames.get(ii).getLayoutParams().height));
      showAnimations.get(ii).setDuration(200);
      showAnimations.get(ii).setStartOffset(ii*animOffset);
    }
    for(int ii=0; ii < UIPasswordActivity.PASSWORD_LENGTH; ii++)
    {
      showListeners.add(new ViewAnimationController(pwFrames.get(ii), true, false));
      showAnimations.get(ii).setAnimationListener(showListeners.get(ii));
    }
    
    messageText = (TextView)activity.findViewById(R.id.ui02_password_input_message_text);
    
    for(int ii=0; ii < UIPasswordActivity.PASSWORD_LENGTH; ii++)
    {
      // The shrink animations begin from the measured size the frames have at the moment this
      // runs.
      hideAnimations.add(new ResizeAnimation(pwFrames.get(ii),   pwFrames.get(ii).getMeasuredWidth(), pwFrames.get(ii).getMeasuredHeight(),
                                            0, 0));
      hideAnimations.get(ii).setDuration(200);
      hideAnimations.get(ii).setStartOffset(ii*animOffset);
    }
    
    for(int ii=0; ii < UIPasswordActivity.PASSWORD_LENGTH; ii++)
    {
      hideListeners.add(new ViewAnimationController(pwFrames.get(ii), false, false, true));
      hideAnimations.get(ii).setAnimationListener(hideListeners.get(ii));
    }
    
    // The frames stay hidden until showInputArea starts their grow animations.
    for(int ii=0; ii < UIPasswordActivity.PASSWORD_LENGTH; ii++)
    {
      pwFrames.get(ii).setVisibility(View.INVISIBLE);
    }
    
    logoView = (ImageView)activity.findViewById(R.id.ui02_password_bottom_company_logo);
  }
  
  /**
   * Handles 517, which is raised when onReady's notice slide ends.
   */
  private void showInputArea()
  {
    inputArea.setVisibility(View.VISIBLE);
    noticeArea.setVisibility(View.VISIBLE);
    pwFrames.get(0).startAnimation(showAnimations.get(0));

    for(int ii=0; ii < UIPasswordActivity.PASSWORD_LENGTH; ii++)
    {
      pwFrames.get(ii).startAnimation(showAnimations.get(ii));
    }
  }
  
  /**
   * Sets both controls to the base component color before building the frames and binding the
   * areas.
   */
  @Override
  public void onDestroy()
  {
    ImageView button = (ImageView)activity.findViewById(R.id.ui02_password_input_confirm_button);
    TextView messageText = (TextView)activity.findViewById(R.id.ui02_password_input_message_text);
    button.setColorFilter(activity.getResources().getColor(R.color.ui02_color_base_component));
    messageText.setTextColor(activity.getResources().getColor(R.color.ui02_color_base_component));
    initPasswordFrames();
    bindInputViews();
  }
  /**
   * Handles 518. The clear-task and new-task flags make the top menu the root of a fresh task, and
   * the password activity finishes.
   */
  private void openTopMenu()
  {
    Intent intent = new Intent(activity, UI02TopMenuActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP
        | Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.overridePendingTransition(R.anim.ui02_splash_screen_fade_out, 0);
    
    activity.startActivity(intent);
    activity.finish();
  }
  
  
  @Override
  public void onReady()
  {
    logger.debug(DeviceUtils.unmaskString(""));
    
    super.onReady();
    
    DisplayMetrics dm = activity.getResources().getDisplayMetrics();
    int heightPx = dm.heightPixels;
    int heightDp = DensityUtils.toDp(activity, heightPx);
    
    logger.debug(StringDecoder2.decode("")+heightPx+DeviceUtils.unmaskString(""));
    logger.debug(StringDecoder2.decode("")+heightDp+DeviceUtils.unmaskString(""));
    
    // Picks the margin target from the height in dp. A heightDp of 560 gives 350, and 600 or more
    // keeps 450.
    int offset = 450;
    if(heightDp < 600)
    {
      offset = 350;
    }
    
    inputFrame = (FrameLayout)activity.findViewById(R.id.ui02_password_input_frame);
    noticeFrame = (FrameLayout)activity.findViewById(R.id.ui02_password_notice_frame);
    
    // Both slides take 700 ms and start together, and offset is the fourth margin argument here.
    AllMarginsAnimation inputAnim = new AllMarginsAnimation(DensityUtils.toPx(activity, 30),
                                              DensityUtils.toPx(activity, 20),
                                              DensityUtils.toPx(activity, 20),
                                              DensityUtils.toPx(activity, offset),
                                              inputFrame);
    inputAnim.setDuration(700);
    AnimationUtils.loadInterpolator(activity, R.anim.ui02_component_showup_overshooter_interpolator);
    
    AllMarginsAnimation noticeAnim = new AllMarginsAnimation(DensityUtils.toPx(activity, 200),
                                              DensityUtils.toPx(activity, 20),
                                              DensityUtils.toPx(activity, 20),
                                              DensityUtils.toPx(activity, 10),
                                              noticeFrame);
    noticeAnim.setDuration(700);
    
    // Only the notice slide reports its end. It raises 517 so the input area appears once the
    // slides finish.
    ViewAnimationController listener = new ViewAnimationController(noticeFrame, false, false);
    noticeAnim.setAnimationListener(listener);
    listener.setEndListener(517, view);
    
    inputFrame.startAnimation(inputAnim);
    noticeFrame.startAnimation(noticeAnim);
  }
  
  @Override
  public void attachTo(ModeAwareTimer timer)
  {
    super.attachTo(timer);
    // Adds these codes to whatever super.attachTo registers.
    timer.AddView(this, 514);
    timer.AddView(this, 517);
    timer.AddView(this, 516);
    timer.AddView(this, 518);
    timer.AddView(this, 519);
  }
  
  /**
   * Must run before showInputArea and playIntro, which both use these two areas.
   */
  private void bindInputViews()
  {
    inputArea = (LinearLayout) activity.findViewById(R.id.ui02_password_input_area_layout);
    noticeArea = (LinearLayout) activity.findViewById(R.id.ui02_password_notice_area_layout);
    inputArea.setVisibility(View.INVISIBLE);
    noticeArea.setVisibility(View.INVISIBLE);
  }
  
  /**
   * Handles 519.
   */
  private void closeActivity()
  {
    activity.finish();
  }
}
