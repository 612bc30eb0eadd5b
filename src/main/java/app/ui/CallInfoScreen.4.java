package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;

import java.util.ArrayList;

public class CallInfoScreen extends ViewEventHandler {
    public Logger2 logger = Logger2.getInstance();

    private FrameLayout titleFrame = null;
    private ImageView titleIcon = null;
    private FrameLayout layersFrame = null;
    private ImageView layerBg = null;
    private ImageView coverImage = null;
    private ScrollView scrollView = null;
    private LinearLayout contentLayout2 = null;

    private ArrayList<ImageView> buttonCovers = new ArrayList<>();

    private ArrayList<View> viewList = new ArrayList<>();
    private ArrayList<ImageView> baseViews = new ArrayList<>();
    private ArrayList<ImageView> tabIcons = new ArrayList<>();
    private ArrayList<TextView> tabLabels = new ArrayList<>();
    private ArrayList<ImageView> cardIcons = new ArrayList<>();
    private ArrayList<TextView> labelTexts = new ArrayList<>();
    private ArrayList<ImageView> editOutlines = new ArrayList<>();
    private View rootView = null;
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

}
