package app.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class CallInfoScreen extends ViewEventHandler{
	private RelativeLayout anchorLayout;
	private FrameLayout listSelectActionFrame;
	private FrameLayout listSelectRow;
	private FrameLayout totalFrame;
	public Logger2 logger = Logger2.getInstance();
	private ArrayList<ImageView> configBases = new ArrayList<ImageView>();
	private int mode = 1;
	
	private void logLayoutState(){
		long currentLayoutMode = ((SessionState)this.sessionState).getLayoutMode();
		logger.log(StringDecoder2.decode("")+this.mode+ViewFactory.decode("")+currentLayoutMode);
		
		logger.log(StringDecoder2.decode("")+((SessionState)this.sessionState).getPosition());
		
		logger.log(ViewFactory.decode("")+((SessionState)this.sessionState).isSelected());
		
		logger.log(StringDecoder2.decode("")+((SessionState)this.sessionState).isExpanded());
		
		logger.log(ViewFactory.decode("")+((SessionState)this.sessionState).isEditable());
		
		logger.log(StringDecoder2.decode("")+((SessionState)this.sessionState).getTitle());
		
		logger.log(ViewFactory.decode("")+((SessionState)this.sessionState).getSubtitle());
		
		logger.log(StringDecoder2.decode("")+((SessionState)this.sessionState).getDetail());
		
		logger.log(ViewFactory.decode("")+((SessionState)this.sessionState).getNote());
		
		logger.log(StringDecoder2.decode("")+((SessionState)this.sessionState).isHighlighted());
		
		View sccd = ((SessionState)this.sessionState).getSelectedCardView();
		View cncd = ((SessionState)this.sessionState).getCardView();
		
		SessionState state = (SessionState)this.sessionState;
		this.applySessionState(state.getPosition(), state.getTimestamp(), state.getLayoutMode(), 
				cncd, state.isSelected(), state.isExpanded(), 
				state.isEditable(), state.getTitle(), state.getSubtitle(), 
				state.getDetail(), state.getNote(), state.isHighlighted());
		
		logger.log(ViewFactory.decode("")+sccd.getMeasuredWidth());
		logger.log(StringDecoder2.decode("")+sccd.getMeasuredHeight());
		
		int[] coordinate_array = new int[2];
		sccd.getLocationOnScreen(coordinate_array);
		logger.log(ViewFactory.decode("")+coordinate_array[0]+StringDecoder2.decode("")+coordinate_array[1]);
		
		DisplayMetrics displayMatrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMatrics);
		int screenHeight = displayMatrics.heightPixels;
		int relativeLayoutHeight = this.anchorLayout.getMeasuredHeight();
		// Screen height not covered by the anchor layout
		int navigationBarHeight = screenHeight - relativeLayoutHeight;
		
		// Place the row just above the selected card
		ViewGroup.MarginLayoutParams listSelectRowLayoutParams = (ViewGroup.MarginLayoutParams) this.listSelectRow.getLayoutParams();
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
		
		showup_fade_in_animation_controller.setNextAnimation(ui02_component_showup_up_2_down, this.listSelectRow);
		
		ui02_component_showup_up_2_down.setDuration(500);
		
		show_up_animation_controller.setNextAnimation((Animation)null, null);
		show_up_animation_controller.setCompletionEvent(1032, this.sessionState);
		
		ui02_component_showup_up_2_down.setInterpolator(new DecelerateInterpolator(2));
		ui02_component_showup_up_2_down.setAnimationListener(show_up_animation_controller);
		
		this.listSelectActionFrame.startAnimation(animation_component_showup_fade_in);	
	}
	
}
