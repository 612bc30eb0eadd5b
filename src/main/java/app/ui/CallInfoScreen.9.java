package app.ui;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;

public class CallInfoScreen extends BaseScreen {
	
	private ImageView titleIcon;
	private ImageView searchButtonBase;
	private ImageView searchEditBase;
	private EditText searchEditText;
	private FrameLayout searchButtonFrame;
	private FrameLayout editButtonFrame;
	private TextView listText;
	private LinearLayout contentLayout;
	private TextView sortButtonText;
	private FrameLayout searchEditFrame;
	private ListView listView;
	private ImageView sortButtonOutline;
	private ImageView layerBg;
	private ImageView extLayerBg;
	private ImageView sortButtonBase;
	private FrameLayout extLayerFrame;
	private FrameLayout titleFrame;
	private ScrollView scrollView;
	private FrameLayout listSelectActionFrame;
	private ImageView editButtonBase;
	private FrameLayout layersFrame;
	private ImageView coverImage;
	private LinearLayout bottomLayout;
	private ImageView searchEditOutline;
	private FrameLayout listSelectRow;
	private FrameLayout sortButtonFrame;
	private FrameLayout layerFrame;
	private ImageView editIcon;
	private ViewAnimationController activeController;
	private ImageView searchButtonOutline;
	private TextView editButtonText;
	public LogWriter logger = LogWriter.getInstance();
	private ArrayList<FrameLayout> buttonFrames = new ArrayList<>();
	private ArrayList<ImageView> buttonBases = new ArrayList<>();
	private ArrayList<ImageView> buttonIcons2 = new ArrayList<>();
	private ArrayList<TextView> buttonTexts2 = new ArrayList<>();
	private ArrayList<ImageView> btn_covers = new ArrayList<>();
	private ArrayList<ViewAnimationController> viewControllers = new ArrayList<>();
	private ArrayList<View> viewList = new ArrayList<>();
	private ArrayList<View> alphaTargets = new ArrayList<>();
	private ArrayList<ImageView> menuImages = new ArrayList<>();
	private ArrayList<ImageView> menuFilterImages = new ArrayList<>();
	private ArrayList<TextView> tabTextViews = new ArrayList<>();
	private ArrayList<ImageView> menuTintImages = new ArrayList<>();
	private ArrayList<TextView> tabLabels = new ArrayList<>();
	private ArrayList<ImageView> tabIcons = new ArrayList<>();
	private ArrayList<Animation> gossaimers = new ArrayList<>();
	private ArrayList<ViewAnimationController> gossaimerCenters = new ArrayList<>();
	private ArrayList<FrameLayout> config_frames = new ArrayList<>();
	private ArrayList<ImageView> config_bases = new ArrayList<>();
	private ArrayList<ImageView> config_bgs = new ArrayList<>();
	private ArrayList<ImageView> config_covers = new ArrayList<>();
	private ArrayList<ImageView> config_icons = new ArrayList<>();
	private ArrayList<TextView> config_texts = new ArrayList<>();
	private ScreenController controller = null;
	private View rootView = null;
	private int mode = 1;
	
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

	private void showBottomLayout() {
		
		coverImage.setVisibility(View.GONE);
		if(bottomLayout != null) {
			bottomLayout.setVisibility(View.VISIBLE);
			bottomLayout.setAlpha(1.0f);
			contentLayout.setVisibility(View.VISIBLE);
			contentLayout.setAlpha(1.0f);
			view.onEvent(1025);
			if(controller.getLayoutId() == 5) {
				view.onEvent(1138);
			}
		}
	}

	private void fadeSecondSelection() {
		
		if(menuImages.get(1) != null) {

			alphaTargets.get(1).setAlpha(0.4f);
			menuFilterImages.get(1).setColorFilter(0xff000000);
			tabTextViews.get(1).setTextColor(0xff000000);
			menuTintImages.get(1).setColorFilter(0xff000000);
		}
	}
	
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
				view.onEvent(1025);
			}
			}
		}
		else {
			
			listText.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.VISIBLE);
			contentLayout.setAlpha(1.0f);
			view.onEvent(1025);
			logger.log(ViewFactory.xorString(""));
		}
	}
	
	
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
				view.onEvent(1025);
				}
				else {
					contentLayout.setVisibility(View.VISIBLE);
					contentLayout.setAlpha(1.0f);
					view.onEvent(1025);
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
						view.onEvent(1025);
					}
					}
				}
				else {
					
					listText.setVisibility(View.VISIBLE);
					contentLayout.setVisibility(View.VISIBLE);
					contentLayout.setAlpha(1.0f);
					view.onEvent(1025);
					logger.log(ViewFactory.xorString(""));
				}
			}
		}
	}
	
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
}
