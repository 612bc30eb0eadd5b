package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;

import java.util.ArrayList;

public class CallInfoScreen extends BaseScreen {

	private FrameLayout extraFrame;
	private FrameLayout sortButtonFrame;
	private FrameLayout searchButtonFrame, searchEditFrame, listSelectActionFrame,
				editButtonFrame, layersFrame, layerFrame, extLayerFrame;

	private ScrollView scrollView;
	private TextView sortButtonText, listText, editButtonText, recordButtonText;
	private ListView listView;
	private ImageView layerBg, extLayerBg, editButtonBase, sortButtonBase, searchEditBase, searchButtonBase,
			 coverImage, titleIcon,
			 editIcon,
			recordIcon, recordIcon2, actionIcon, sortButtonOutline, searchEditOutline, searchButtonOutline;
	private EditText searchEditText;
	public Logger2 logger = Logger2.getInstance();
	private LinearLayout bottomLayout;
	private FrameLayout listSelectRow;
	private FrameLayout titleFrame;

	private ArrayList<FrameLayout> buttonFrames = new ArrayList<FrameLayout>();
	private ArrayList<ImageView> buttonBases = new ArrayList<ImageView>();
	private ArrayList<ImageView> buttonIcons2 = new ArrayList<ImageView>();
	private ArrayList<TextView> buttonTexts2 = new ArrayList<TextView>();
	private ArrayList<ImageView> buttonCovers = new ArrayList<ImageView>();

	private View rootView = null;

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

				for(int i = 0; i < buttonBases.size(); i++){
					if(buttonBases.get(i) != null)	buttonBases.get(i).setColorFilter(Color.WHITE);
					if(buttonIcons2.get(i) != null)	buttonIcons2.get(i).setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
					if(buttonCovers.get(i) != null)	buttonCovers.get(i).setColorFilter(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
					if(buttonTexts2.get(i) != null)	buttonTexts2.get(i).setTextColor(activity.getResources().getColor(R.color.ui02_color_function_layer_component));
				}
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
}
