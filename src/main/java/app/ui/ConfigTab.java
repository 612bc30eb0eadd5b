package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.Svc.CloudAutoUploadSvc;
import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponManager;
import com.zenvadex.smartlogplus.config.Log;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.Upload;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;

public class ConfigTab implements ViewLifecycleContract {

	public View rootView;
    private Context context;
	private CheckBox section4Row3Check;
    private RelativeLayout dataSaveLimitRow;
    private TextView dataSaveLimitText;

    private TextView section1Title;
    private TextView section2Title;
    private TextView section3Title;
    private TextView section4Title;
    private TextView section5Title;
    private TextView section6Title;

    private RelativeLayout section1Row1;
    private RelativeLayout section1Row2;
    private RelativeLayout section1Row3;
    private RelativeLayout section1Row4;
    private RelativeLayout section1Row5;

    private CheckBox section1Row1Check;
    private CheckBox section1Row2Check;
    private CheckBox section1Row3Check;
    private CheckBox section1Row4Check;

    private LinearLayout section2Row1;
    private LinearLayout section2Row2;

    private LinearLayout section3Row1;
    private LinearLayout section3Row2;
    
    private RelativeLayout section4Row1;
    private LinearLayout section4Row2;
    private RelativeLayout section4Row3;
    private LinearLayout section4Row4;
    private RelativeLayout section4Row5;
    private RelativeLayout section4Row6;
    private RelativeLayout section4Row7;

    private LinearLayout section5Row1;
    private LinearLayout section5Row2;
    private LinearLayout section5Row3;
    private RelativeLayout dailyStatRow;
    private TextView dailyStatValue;
    
    private LinearLayout section6Row1;
    private LinearLayout section6Row2;
    private LinearLayout section6Row3;
    private LinearLayout section6Row4;

    private CheckBox section4Row1Check;
    private CheckBox section4Row5Check;
    private CheckBox section4Row6Check;
    private CheckBox section4Row7Check;
    private CheckBox optionCheck;

    private TextView section5Row1Option;

    private TextView noticeScrollPanel;
    private ProgressDialog progressDialog;
    private Button section5Row2Button;
    private Button section5Row3Button;

	private ArrayList<ImageView> quickConfigButtons = new ArrayList<ImageView>();
	private AppPreset presetConfig;
	private Object host;
    private Logger logger = Logger.getInstance();
    private void updateSectionVisibility() {
        // Nothing to update without a context and an inflated view.
        if (context == null || rootView == null) return;
        layerSection1 = (LinearLayout) rootView.findViewById(R.id.layer_section1);
        layerSection2 = (LinearLayout) rootView.findViewById(R.id.layer_section2);
        layerSection3 = (LinearLayout) rootView.findViewById(R.id.layer_section3);
        layerSection4 = (LinearLayout) rootView.findViewById(R.id.layer_section4);
        layerSection5 = (LinearLayout) rootView.findViewById(R.id.layer_section5);
        layerSection6 = (LinearLayout) rootView.findViewById(R.id.layer_section6);
       
        if (AppPreset.isModeOne()) {
    		logger.log(ConfigState.decodeString(""));
    		
            section4Row1.setVisibility(View.GONE);
            section4Row2.setVisibility(View.GONE);
            section4Row3.setVisibility(View.GONE);
        	layerSection5.setVisibility(View.GONE);
        	
        	if(!advancedVisible){
				section4Row5.setVisibility(View.GONE);
				section4Row6.setVisibility(View.GONE);
            }
			bindCloudService();

			if(!canOpenDataLink()){
				section6Row3.setVisibility(View.GONE);
			}
			section4Row7.setVisibility(View.GONE);
            layerSection1.setVisibility(View.VISIBLE);
            section1Row5.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0 and above: force the high quality flag on and hide its row.
                ConfigManager.saveHighQualityFlag(context, true);
                section1Row3.setVisibility(View.GONE);
            }
        }
        if (AppPreset.isModeTwo()) {
        	section4Row5.setVisibility(View.GONE);
			section4Row6.setVisibility(View.GONE);
        	layerSection5.setVisibility(View.GONE);
			if(!canOpenDataLink()){
				section6Row3.setVisibility(View.GONE);
			}
            if (AppPreset.isModeThree()) {
            	 section1Row1.setVisibility(View.GONE);
            	 section1Row2.setVisibility(View.GONE);
            	 section1Row3.setVisibility(View.GONE);
                 section1Row4.setVisibility(View.GONE);
                 section4Row2.setVisibility(View.GONE);
                 section4Row3.setVisibility(View.GONE);
                 section4Row4.setVisibility(View.GONE);
                 section4Row7.setVisibility(View.GONE);
                 layerSection5.setVisibility(View.VISIBLE);
                 layerSection4.setVisibility(View.GONE);
            }
            if (AppPreset.isModeFour()) {
            	section1Row1.setVisibility(View.GONE);
            	section1Row2.setVisibility(View.GONE);
            	section1Row3.setVisibility(View.GONE);
            	section1Row4.setVisibility(View.GONE);
                section4Row2.setVisibility(View.GONE);
                section4Row3.setVisibility(View.GONE);
                section4Row4.setVisibility(View.GONE);
                
                section4Row7.setVisibility(View.GONE);
                
                section5Row3.setVisibility(View.GONE);
                dailyStatRow.setVisibility(View.GONE);
                layerSection1.setVisibility(View.GONE);
                layerSection2.setVisibility(View.GONE);
                layerSection3.setVisibility(View.GONE);
                layerSection4.setVisibility(View.GONE);
                layerSection5.setVisibility(View.VISIBLE);
                section6Row4.setVisibility(View.GONE);
                LinearLayout quickConfigArea =(LinearLayout) rootView.findViewById(R.id.ui02_quick_config_area_layout);
                quickConfigArea.setVisibility(View.GONE);
            }
            if (AppPreset.isModeFive()) {
            	section1Row1.setVisibility(View.GONE);
            	section1Row2.setVisibility(View.GONE);
            	section1Row3.setVisibility(View.GONE);
            	section1Row4.setVisibility(View.GONE);
                section4Row2.setVisibility(View.GONE);
                section4Row3.setVisibility(View.GONE);
                section4Row4.setVisibility(View.GONE);
                
                section4Row7.setVisibility(View.GONE);
                
                section5Row3.setVisibility(View.GONE);
                dailyStatRow.setVisibility(View.GONE);
                layerSection1.setVisibility(View.GONE);
                layerSection2.setVisibility(View.GONE);
                layerSection3.setVisibility(View.GONE);
                layerSection4.setVisibility(View.GONE);
                layerSection5.setVisibility(View.VISIBLE);
                section6Row4.setVisibility(View.GONE);
                LinearLayout quickConfigArea =(LinearLayout) rootView.findViewById(R.id.ui02_quick_config_area_layout);
                quickConfigArea.setVisibility(View.GONE);
           }
            if (AppPreset.isModeFourteen()) {
            	section1Row1.setVisibility(View.GONE);
            	section1Row2.setVisibility(View.GONE);
            	section1Row3.setVisibility(View.GONE);
            	section1Row4.setVisibility(View.GONE);
                section4Row2.setVisibility(View.GONE);
                section4Row3.setVisibility(View.GONE);
                section4Row4.setVisibility(View.GONE);
                
                section4Row7.setVisibility(View.GONE);
                
                section5Row3.setVisibility(View.GONE);
                dailyStatRow.setVisibility(View.GONE);
                layerSection1.setVisibility(View.GONE);
                layerSection2.setVisibility(View.GONE);
                layerSection3.setVisibility(View.GONE);
                layerSection4.setVisibility(View.GONE);
                layerSection5.setVisibility(View.VISIBLE);
                section6Row4.setVisibility(View.GONE);
                LinearLayout quickConfigArea =(LinearLayout) rootView.findViewById(R.id.ui02_quick_config_area_layout);
                quickConfigArea.setVisibility(View.GONE);
            }
            if (AppPreset.isModeSix()) {
                section1Row1.setVisibility(View.GONE);
                section1Row2.setVisibility(View.GONE);
                section1Row3.setVisibility(View.GONE);
                section1Row4.setVisibility(View.GONE);
                section4Row2.setVisibility(View.GONE);
                section4Row3.setVisibility(View.GONE);
                section4Row4.setVisibility(View.GONE);
                
                section4Row7.setVisibility(View.GONE);
                
                section5Row3.setVisibility(View.GONE);
                dailyStatRow.setVisibility(View.GONE);

                layerSection1.setVisibility(View.GONE);
                layerSection2.setVisibility(View.GONE);
                layerSection3.setVisibility(View.GONE);
                layerSection4.setVisibility(View.GONE);
                layerSection5.setVisibility(View.VISIBLE);
                section6Row4.setVisibility(View.GONE);
                layerSection1.setVisibility(View.VISIBLE);
                section1Row5.setVisibility(View.VISIBLE);
                LinearLayout quickConfigArea =(LinearLayout) rootView.findViewById(R.id.ui02_quick_config_area_layout);
                quickConfigArea.setVisibility(View.GONE);
            }
            if (AppPreset.isModeSeven()) {
                section1Row1.setVisibility(View.GONE);
                section1Row2.setVisibility(View.GONE);
                section1Row3.setVisibility(View.GONE);
                section1Row4.setVisibility(View.GONE);
                section4Row2.setVisibility(View.GONE);
                section4Row3.setVisibility(View.GONE);
                section4Row4.setVisibility(View.GONE);
                
                section4Row7.setVisibility(View.GONE);
                
                section5Row3.setVisibility(View.GONE);
                dailyStatRow.setVisibility(View.GONE);

                layerSection1.setVisibility(View.GONE);
                layerSection2.setVisibility(View.GONE);
                layerSection3.setVisibility(View.GONE);
                layerSection4.setVisibility(View.GONE);
                layerSection5.setVisibility(View.VISIBLE);
                section6Row4.setVisibility(View.GONE);
                LinearLayout quickConfigArea =(LinearLayout) rootView.findViewById(R.id.ui02_quick_config_area_layout);
                quickConfigArea.setVisibility(View.GONE);
            }
            if (AppPreset.isModeEight()) {
                section1Row1.setVisibility(View.GONE);
                section1Row2.setVisibility(View.GONE);
                section1Row3.setVisibility(View.GONE);
                section1Row4.setVisibility(View.GONE);
                section4Row3.setVisibility(View.GONE);
                section4Row4.setVisibility(View.GONE);
                
                section4Row7.setEnabled(false);
				section4Row7Check.setEnabled(false);
                layerSection1.setVisibility(View.GONE);
                layerSection2.setVisibility(View.GONE);
                layerSection3.setVisibility(View.GONE);
                layerSection4.setVisibility(View.GONE);
                layerSection5.setVisibility(View.VISIBLE);
                section6Row4.setVisibility(View.GONE);

                if (((UIMainActivity) host).isLaunchedFromIntent()) {
                    layerSection1.setVisibility(View.VISIBLE);
                    section1Row5.setVisibility(View.VISIBLE);
                }
                
                LinearLayout quickConfigArea =(LinearLayout) rootView.findViewById(R.id.ui02_quick_config_area_layout);
                quickConfigArea.setVisibility(View.GONE);
            }
            
            if (AppPreset.isModeNine()) {
				section4Row7.setVisibility(View.GONE);
                section6Row4.setVisibility(View.GONE);
                layerSection5.setVisibility(View.VISIBLE);
            }
            if (AppPreset.isModeTen()) {
				section4Row7.setVisibility(View.GONE);
                section6Row4.setVisibility(View.GONE);
                layerSection5.setVisibility(View.VISIBLE);
            }
            
            if (AppPreset.isModeEleven()) {
                section1Row1.setVisibility(View.GONE);
                section1Row2.setVisibility(View.GONE);
                section1Row3.setVisibility(View.GONE);
                section1Row4.setVisibility(View.GONE);
                section4Row2.setVisibility(View.GONE);
                section4Row3.setVisibility(View.GONE);
                section4Row4.setVisibility(View.GONE);
                
                section4Row7.setVisibility(View.GONE);
                
                section5Row3.setVisibility(View.GONE);
                dailyStatRow.setVisibility(View.GONE);

                layerSection1.setVisibility(View.GONE);
                layerSection2.setVisibility(View.GONE);
                layerSection3.setVisibility(View.GONE);
                layerSection4.setVisibility(View.GONE);
                layerSection5.setVisibility(View.VISIBLE);
                section6Row4.setVisibility(View.GONE);
                layerSection1.setVisibility(View.VISIBLE);
                section1Row5.setVisibility(View.VISIBLE);
                LinearLayout quickConfigArea =(LinearLayout) rootView.findViewById(R.id.ui02_quick_config_area_layout);
                quickConfigArea.setVisibility(View.GONE);
            }
            
            if (AppPreset.isModeTwelve()) {
                section1Row1.setVisibility(View.GONE);
                section1Row2.setVisibility(View.GONE);
                section1Row3.setVisibility(View.GONE);
                section1Row4.setVisibility(View.GONE);
                section4Row2.setVisibility(View.GONE);
                section4Row3.setVisibility(View.GONE);
                section4Row4.setVisibility(View.GONE);
                
                section4Row7.setVisibility(View.GONE);
                
                section5Row3.setVisibility(View.GONE);
                dailyStatRow.setVisibility(View.GONE);

                layerSection1.setVisibility(View.GONE);
                layerSection2.setVisibility(View.GONE);
                layerSection3.setVisibility(View.GONE);
                layerSection4.setVisibility(View.GONE);
                layerSection5.setVisibility(View.VISIBLE);
                section6Row4.setVisibility(View.GONE);
                layerSection1.setVisibility(View.VISIBLE);
                section1Row5.setVisibility(View.VISIBLE);
                LinearLayout quickConfigArea =(LinearLayout) rootView.findViewById(R.id.ui02_quick_config_area_layout);
                quickConfigArea.setVisibility(View.GONE);
            }
        }
        
        if(AppPreset.isModeThirteen()){
        	section4Row5.setVisibility(View.GONE);
			section4Row6.setVisibility(View.GONE);
			section4Row7.setVisibility(View.GONE);
			if(!canOpenDataLink()){
				section6Row3.setVisibility(View.GONE);
			}
        }
       
    }
    private LinearLayout layerSection1;
    private LinearLayout layerSection2;
    private LinearLayout layerSection3;
    private LinearLayout layerSection4;
    private LinearLayout layerSection5;
    private LinearLayout layerSection6;
    public void initQuickConfigButtons() {
        quickConfigButtons.clear();

        quickConfigButtons.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button1_outline));
        quickConfigButtons.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button2_outline));
        quickConfigButtons.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button3_outline));
        quickConfigButtons.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button4_outline));
        if (AppPreset.isModeNine()) {
        	if (AppPreset.isModeTwo()) {
	            quickConfigButtons.add((ImageView) rootView.findViewById(R.id.ui02_quickconfig_button5_outline));
        	}
        }

        for (int i = 0; i < quickConfigButtons.size(); ++i) {
        	if(quickConfigButtons.get(i) != null)
            	quickConfigButtons.get(i).setOnClickListener(quickConfigClickListener);
        }
    }
    public ConfigTab(Context context, Object host, Navigator callback, CallInfoScreen pageHost) {
    	logger.log(StringDecoder.decodeString(""));
        this.context = context;
        this.host = host;
        this.callback = callback;
        this.pageHost = pageHost;
        
        this.presetConfig = new AppPreset(context);
        this.presetConfig.load();

        this.rootView = LayoutInflater.from(context).inflate(R.layout.ui02_view_tab5, null);
        pageHost.setPendingView(rootView);
        pageHost.setController(this);

      //row3
        section4Row3Check = (CheckBox) rootView.findViewById(R.id.section4_row3_check);
        section4Row3Check.setChecked(ConfigManager.isPresetLimited(context));
        section4Row3Check.setOnClickListener(new DeleteAllConfirmListener(this));
        
        dataSaveLimitRow = (RelativeLayout) rootView.findViewById(R.id.section4_data_save_limit);
        dataSaveLimitRow.setOnClickListener(new PresetClickListener(this));
        dataSaveLimitText = (TextView) rootView.findViewById(R.id.section4_data_save_limit_text);
        
        if(String.valueOf(ConfigManager.getRecordingQuality(context)).equals(noLimitValue)){
        	dataSaveLimitText.setText(context.getResources().getString(R.string.day_no_limit));
        } else {
            dataSaveLimitText.setText(
            		new StringBuilder().insert(0, String.valueOf(ConfigManager.getRecordingQuality(context)))
                    .append(context.getResources().getString(R.string.config_section4_data_save_limit_text_day)).toString());
        }
        
        section1Title = (TextView) rootView.findViewById(R.id.section1);
        section1Title.setOnClickListener(new ConfigPanelToggleListener(this));
        
        section2Title = (TextView) rootView.findViewById(R.id.section2);
        section2Title.setOnClickListener(new Section2ClickListener(this));
        
        section3Title = (TextView) rootView.findViewById(R.id.section3);
        section3Title.setOnClickListener(new ToggleViewClickListener(this));
        
        section4Title = (TextView) rootView.findViewById(R.id.section4);
        section4Title.setOnClickListener(new ToggleDetailsClickListener(this));
        
        section5Title = (TextView) rootView.findViewById(R.id.section5);
        section5Title.setOnClickListener(new ExpandToggleListener(this));
            
        section6Title = (TextView) rootView.findViewById(R.id.section6);
        section6Title.setOnClickListener(new ToggleVisibilityListener(this));

        section1Row1 = (RelativeLayout) rootView.findViewById(R.id.section1_row1);
        section1Row2 = (RelativeLayout) rootView.findViewById(R.id.section1_row2);
        section1Row3 = (RelativeLayout) rootView.findViewById(R.id.section1_row3);
        section1Row4 = (RelativeLayout) rootView.findViewById(R.id.section1_row4);
        section1Row5 = (RelativeLayout) rootView.findViewById(R.id.section1_row5);
        section1Row5.setOnClickListener(new ButtonClickListener(this));

        section1Row1Check = (CheckBox) rootView.findViewById(R.id.section1_row1_check);
        section1Row1Check.setOnClickListener(new ConfigTabAutoRecordClickListener(this));

        section1Row2Check = (CheckBox) rootView.findViewById(R.id.section1_row2_check);
        section1Row2Check.setOnClickListener(new UncheckListener(this));
       
        section1Row3Check = (CheckBox) rootView.findViewById(R.id.section1_row3_check);
        section1Row3Check.setOnClickListener(new CheckChangedListener(this));

        section1Row4Check = (CheckBox) rootView.findViewById(R.id.section1_row4_check);
		section1Row4Check.setOnClickListener(new Section1Row4CheckListener(this));
		
        section2Row1 = (LinearLayout) rootView.findViewById(R.id.section2_row1);
        section2Row1.setOnClickListener(new FriendsConfigClickListener(this));
        
        section2Row2 = (LinearLayout) rootView.findViewById(R.id.section2_row2);
        section2Row2.setOnClickListener(new MainMenuClickListener(this));
	    section3Row1 = (LinearLayout) rootView.findViewById(R.id.section3_row1);
	    section3Row1.setOnClickListener(new Section3Row1ClickListener(this));
	    
        section3Row2 = (LinearLayout) rootView.findViewById(R.id.section3_row2);
        section3Row2.setOnClickListener(new PasswordFunctionClickListener(this));
        
        section4Row1 = (RelativeLayout) rootView.findViewById(R.id.section4_row1);
                
        section4Row2 = (LinearLayout) rootView.findViewById(R.id.section4_row2);
        section4Row2.setOnClickListener(new MainActivityCloseListener(this));
        
        section4Row3 = (RelativeLayout) rootView.findViewById(R.id.section4_row3);
        
        section4Row4 = (LinearLayout) rootView.findViewById(R.id.section4_row4);
        section4Row4.setOnClickListener(new DataSaveLocationClickListener(this));
        
        section4Row5 = (RelativeLayout) rootView.findViewById(R.id.section4_row5);
        section4Row5.setOnClickListener(new PerformClickListener(this));
        
        section4Row6 = (RelativeLayout) rootView.findViewById(R.id.section4_row6);
        section4Row6.setOnClickListener(new MobileDataBackupRowClickListener(this));
        
        section4Row7 = (RelativeLayout) rootView.findViewById(R.id.section4_row7);
        section4Row7.setOnClickListener(new ButtonClickProxy(this));
        
        section5Row1 = (LinearLayout) rootView.findViewById(R.id.section5_row1);
        section5Row1.setOnClickListener(new LogRetentionClickListener(this));
	    
        section5Row2 = (LinearLayout) rootView.findViewById(R.id.section5_row2);
        section5Row3 = (LinearLayout) rootView.findViewById(R.id.section5_row3);
        dailyStatRow = (RelativeLayout) rootView.findViewById(R.id.section5_row4_daily_stat);
        dailyStatRow.setOnClickListener(new DialogButtonClickListener(this));
        dailyStatValue = (TextView) rootView.findViewById(R.id.section5_row4_daily_stat_text_val);
        dailyStatValue.setText(
        		ConfigManager.isPresetDisabled(context) 
        		? context.getString(R.string.config_section5_row4_item1)
        		: context.getString(R.string.config_section5_row4_item2));
        
        section6Row1 = (LinearLayout) rootView.findViewById(R.id.section6_row1);
        
        section6Row2 = (LinearLayout) rootView.findViewById(R.id.section6_row2);
        section6Row2.setOnClickListener(new RetryClickListener(this));
        
        section6Row3 = (LinearLayout) rootView.findViewById(R.id.section6_row3);
        section6Row3.setOnClickListener(new BlogRowClickListener(this));
        
        section6Row4 = (LinearLayout) rootView.findViewById(R.id.section6_row4);
        section6Row4.setOnClickListener(new FaqRowClickListener(this));
       
        section4Row1Check = (CheckBox) rootView.findViewById(R.id.section4_row1_check);
        section4Row1Check.setOnClickListener(new AutoUploadCheckListener(this));
        
        section4Row5Check = (CheckBox) rootView.findViewById(R.id.section4_row5_check);
        section4Row5Check.setOnClickListener(new AutoStartToggleListener(this));
        section4Row6Check = (CheckBox) rootView.findViewById(R.id.section4_row6_check);
        
        section4Row6Check.setOnClickListener(new MobileDataBackupCheckClickListener(this));
        section4Row7Check = (CheckBox) rootView.findViewById(R.id.section4_row7_check);
        section4Row7Check.setOnClickListener(new UploadCheckListener(this));
        
        section5Row2Button = (Button) rootView.findViewById(R.id.config_section5_row2_btn);
        section5Row2Button.setOnClickListener(new ActionClickListener(this));
        
        section5Row3Button = (Button) rootView.findViewById(R.id.config_section5_row3_btn);
        section5Row3Button.setOnClickListener(new ShowClickListener(this));
       
        section1Row1Check.setChecked(ConfigManager.isAutoRecord(context));
        section1Row2Check.setChecked(!ConfigManager.isAutoRecord(context));
        section1Row3Check.setChecked(ConfigManager.isHighQuality(context));
        section1Row4Check.setChecked(ConfigManager.isSoundEnabled(context));
        
        section4Row1Check.setChecked(Upload.isUploadRequired(context));
        section4Row5Check.setChecked(ConfigManager.isSection4Row5Checked(context));
        section4Row6Check.setChecked(ConfigManager.isSection4Row6Checked(context));
        section4Row6Check.setEnabled(ConfigManager.isSection4Row5Checked(context));
        section4Row7Check.setChecked(Upload.isUploadAllowed(context));
        
        section5Row1Option = (TextView) rootView.findViewById(R.id.section5_row1_option);
        updateSectionVisibility();
        noticeScrollPanel = (TextView) ((Activity)context).findViewById(R.id.main_notice_scroll_panel);
		
    	versionValue = (TextView) rootView.findViewById(R.id.config_about_version_value);
		
		//initialize the Buttons on the QuickConfig Area
		initQuickConfigButtons();
    }
    private TextView versionValue;
    private void updateVersionText() {
    	if (versionValue != null) {
            String versionName = "";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
            versionValue.setText(versionName);
        }
    }


    @Override
    public void onStart() {
    	logger.log(StringDecoder.decodeString(""));
        if(Password.getPasswordType(context) == 3) {
			Password.setStoredIndex(context, 0);
		}
        if (noticeScrollPanel != null) {
			noticeScrollPanel.setText(context.getString(R.string.ui02_notice_message_config));
		}
        updateVersionText();

        pageHost.setPendingView(rootView);
        pageHost.setController(this);

        pageHost.clearAllViews();
        onResume();
        callback.setMode(1);
    }



    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    	callback.setMode(1061);
    }

    @Override
    public void onStop() {
    }

    @Override
    public int getLayoutId() {
    	return 5;
    }

    @Override
    public View getRootView() {
    	return rootView;
    }
	         
	//
	// RecorderConnection
	//
	
	public ServiceConnection serviceConnection = new RecorderConnection(this);

	//
    // Cloud auto upload
    //

    private CloudAutoUploadSvc cloudUploadService = null;
    
	private String noLimitValue = ConfigState.decodeString("");
	public int selectedIndex = 0;
	private boolean[] multiChoiceStates;
	public int choiceIndex;
	
	// Quick config
    private boolean advancedVisible = true;
    private View.OnClickListener quickConfigClickListener = new QuickConfigClickListener(this);
	private final Navigator callback;
    private final CallInfoScreen pageHost;
	private Intent serviceIntent;



	private void promptAutoDelete() {
		logger.log(StringDecoder.decodeString(""));

		String ui02AutoDeleteSharePreference = ConfigState.decodeString("");
		if(AppPreset.isModeOne()){
			ui02AutoDeleteSharePreference = StringDecoder.decodeString("") + noLimitValue;
		}
		String[] items = ui02AutoDeleteSharePreference.split(ConfigState.decodeString(""));
		appendDayUnits(items);
		selectedIndex = indexOfValue(items, ConfigManager.getRecordingQuality(context));

		new AlertDialog.Builder(context)
				.setTitle(context.getResources().getString(R.string.dialog_autodelete_title))
				.setSingleChoiceItems(items, selectedIndex, new SelectedOptionListener(this))
				.setPositiveButton(context.getResources().getString(R.string.positive),
						new KeepDaysClickListener(this, items))
				.setNegativeButton(context.getResources().getString(R.string.negative),
						new DismissAndLogListener(this)).show();
	}

	private void openAutoDeleteDialog() {
		logger.log(ConfigState.decodeString(""));
		promptAutoDelete();
	}


    private void showDataSaveOptionsDialog() {
		logger.log(StringDecoder.decodeString(""));
		
        CharSequence[] options = {
        		context.getResources().getString(R.string.config_section4_row4_option1),
        		context.getResources().getString(R.string.config_section4_row4_option2) };

        int selected = (!ConfigManager.isPresetAvailable(context)) ? 0 : 1;
        choiceIndex = selected;
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(context.getResources().getString(R.string.config_section4_row4_msg));
        dialog.setSingleChoiceItems(options, selected, new SdcardSaveChoiceListener(this));
        dialog.setPositiveButton(context.getResources().getString(R.string.positive),
                                   new ModeChoiceClickListener(this));
        dialog.setNegativeButton(context.getResources().getString(R.string.negative),
                                   new ConfigTabDismissListener(this));
        dialog.create().show();
    }

    private void showLogDeleteDialog() {
    	logger.log(StringDecoder.decodeString(""));
    	String ui02LogDeleteSharePreference = ConfigState.decodeString("");
    	if(AppPreset.isModeOne()){
		}
        String[] items = ui02LogDeleteSharePreference.split(StringDecoder.decodeString(""));
        int enable = Integer.parseInt(Log.getLogRetentionDays(context));
        selectedIndex = indexOfValue(items, enable);
        choiceIndex = selectedIndex;

        new AlertDialog.Builder(context)
        .setTitle(context.getResources().getString(R.string.dialog_autologdelete_title))
        .setSingleChoiceItems(items, selectedIndex, new ItemSelectListener(this))
        .setPositiveButton(context.getResources().getString(R.string.positive),
                           new LogRetentionSaveListener(this, items))
        .setNegativeButton(context.getResources().getString(R.string.negative),
                           new LogRetentionDismissListener(this)).show();
    }
    
    public void appendDayUnits(CharSequence[] items) {
    	int count = items.length;
        for (int i = 0; i < count; ++i) {
            items[i] = items[i] + StringDecoder.decodeString("") + context.getResources().getString(R.string.day);
            if(items[i].toString().contains(noLimitValue)){
            	items[i] = context.getResources().getString(R.string.day_no_limit);
            }
        }
    }
    public int indexOfValue(CharSequence[] items, int value) {
    	int count = items.length;
        for (int i = 0; i < count; ++i) {
            if (value == parseLimitDays(items[i])) {
                return i;
            }
        }
        return 0;
    }
    
    public int parseLimitDays(CharSequence label) {
    	if(context != null) {
			String temp = (label.toString());
			if(temp.equals(context.getResources().getString(R.string.day_no_limit))) {
				return Integer.parseInt(noLimitValue);
			}
			String result = temp.replace(context.getResources().getString(R.string.day), "");
			String result2 = result.replace(ConfigState.decodeString(""), "");
			return Integer.parseInt(result2);
		}
        return 0;
    }

    private void applySaveLimit(int index) {
    	logger.log(StringDecoder.decodeString(""));

		ConfigManager.saveUploadFlag(context, false);
		ConfigManager.setKeepingDays(context, index);
		ConfigManager.applyStoredKeepingDays(context);
		notifyUpdate();
		dataSaveLimitText.setText(new StringBuilder().insert(0, String.valueOf(index))
				.append(context.getResources().getString(R.string.config_section4_data_save_limit_text_day)).toString());
		DataManagerSvc.cleanUploadedFiles(context);
    }

    private void applyAutoUpload(boolean checked) {
		logger.log(StringDecoder.decodeString("") + checked);

		// store high quality flag.
		ConfigManager.saveHighQualityFlag(context, checked);
		section1Row3Check.setChecked(checked);
		((UIMainActivity)context).setForegroundRecording(checked);
	}
    
	private void applyAutoRecord(boolean checked) {
    	logger.log(ConfigState.decodeString("") + checked);
		
		// store auto record.
		ConfigManager.saveAutoRecord(context, checked);
		if(checked) {
			Toast.makeText(context, context.getResources().getString(R.string.config_autorecord_true), Toast.LENGTH_LONG).show();
		}
		if(!checked) {
			Toast.makeText(context, context.getResources().getString(R.string.config_autorecord_false), Toast.LENGTH_LONG).show();
		}
		section1Row1Check.setChecked(checked);
		section1Row2Check.setChecked(!checked);
		ConfigManager.applyStoredKeepingDays(context);
		notifyUpdate();
    }

	private void showUploadOptionsDialog() {
		logger.log(StringDecoder.decodeString(""));
		String[] options = {
				context.getResources().getString(R.string.config_section4_row1_option1),
				context.getResources().getString(R.string.config_section4_row1_option2) };
		boolean[] states = multiChoiceStates = new boolean[] {
				Upload.isFirstUploadOptionOn(context), Upload.isSecondUploadOptionOn(context) };
		new AlertDialog.Builder(context)
				.setTitle(context.getResources().getString(R.string.config_section4_row1_msg))
				.setMultiChoiceItems(options, states, new UploadOptionChoiceListener(this))
				.setPositiveButton(context.getResources().getString(R.string.positive),
						new UploadNetworkChoiceListener(this))
				.setNegativeButton(context.getResources().getString(R.string.negative),
						new UploadOptionCancelListener(this)).show();
	}

	private void applyRow4Setting(boolean checked) {
		logger.log(ConfigState.decodeString("") + checked);
		
		// store sound flag.
		ConfigManager.saveSoundFlag(context, checked);
		
		section1Row4Check.setChecked(checked);
    }
	
	
	private void confirmRow3Setting(boolean checked) {
    	logger.log(ConfigState.decodeString("") + checked);
		
		if (checked) {
			applyAutoUpload(checked);
		}  else {
			new AlertDialog.Builder(context)
					.setTitle(context.getResources().getString(R.string.ui02_config_section1_row3_title))
					.setCancelable(false)
					.setMessage(context.getResources().getString(R.string.ui02_config_section1_row3_popup_message))
					.setPositiveButton(context.getResources().getString(R.string.positive),
							new CouponDialogConfirmListener(this, checked))
					.setNegativeButton(context.getResources().getString(R.string.negative),
							new Row3NegativeListener(this, checked)).show();
		}
	}
	private void confirmQuickConfig(int level) {
    	String lastLevel = ConfigManager.readLevel(context);
		if ((lastLevel.equals("")) || (level != Integer.parseInt(lastLevel))) {
			if(AppPreset.isModeThree() && level != 0) {
				Toast.makeText(context,context.getResources().getString(R.string.function_does_not_support), Toast.LENGTH_SHORT).show();
			} else {
				new AlertDialog.Builder(context)
						.setTitle(context.getResources().getString(R.string.ui02_quickconfig_notice_title))
						.setMessage(context.getResources().getString(R.string.ui02_quickconfig_notice_message))
						.setPositiveButton(context.getResources().getString(R.string.positive),
								new QuickConfigConfirmClickListener(this, level))
						.setNegativeButton(context.getResources().getString(R.string.negative),
								new QuickConfigDismissListener(this)).show();
			}
		}
    }

	private void requestApiUpdate() {
    	logger.log(ConfigState.decodeString(""));
		((UIMainActivity)host).getRecorderService().getApiModel().requestUpdate(true, context);
	}
	
	private boolean isLimitAllowed(int checked) {
    	if(AppPreset.isModeOne()) {
    		int retentionminutes = ConfigManager.getRetentionMinutes(context);
    		logger.log(new StringBuilder()
    				.insert(0, ConfigState.decodeString(""))
    				.append(checked)
    				.append(StringDecoder.decodeString(""))
    				.append(retentionminutes).toString());
    		int counpons = CouponManager.getCouponCount(context);
    		logger.log(new StringBuilder()
    				.insert(0, ConfigState.decodeString(""))
    				.append(checked)
    				.append(StringDecoder.decodeString(""))
    				.append(counpons).toString());
    		if (checked > (counpons > retentionminutes ? counpons : retentionminutes)) {
    			return false;
    		}
        }
        return true;
	}
	private void notifyMainActivity() {	// not used 
    	logger.log(ConfigState.decodeString(""));
		((UIMainActivity)host).openPasswordRow1();
	}
	
	private void refreshMainActivity() {
    	logger.log(StringDecoder.decodeString(""));
		((UIMainActivity)host).openPasswordRow2();
	}

	private void bindCloudService() {
    	logger.log(StringDecoder.decodeString(""));
		if (cloudUploadService == null) {
			try {
				serviceIntent = new Intent(context, CloudAutoUploadSvc.class);
				context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
			} catch (SecurityException e) {
				logger
					.log(new StringBuilder()
					.insert(0, ConfigState.decodeString(""))
					.append(e.getMessage()).toString());
			}
		}
	}
	
	private void startCloudBackupTask() {
		logger.log(ConfigState.decodeString(""));
		new CsvExportTask(this).execute();
	}
	public void showCloudTargetDialog() {
		logger.log(StringDecoder.decodeString(""));
		String[] cloudTarget = new String[] {
				context.getResources().getString(R.string.config_data_management_cloudbackup_select_target_item1_all_include_uploaded),
				context.getResources().getString(R.string.config_data_management_cloudbackup_select_target_item2_all_exclude_uploaded),
		};
		
        CharSequence[] choices = new CharSequence[] {
        		cloudTarget[0],
        		cloudTarget[1] };
        selectedIndex = ConfigManager.getStoredPlainInt(context) - 1;
        logger.log(new StringBuilder().insert(0, ConfigState.decodeString("")).append(selectedIndex).toString());

        DataManagerSvc.cancelled = true;
        DataManagerSvc.stopUploadThread();

        new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.config_data_management_cloudbackup_select_target_message))
                .setSingleChoiceItems(choices, selectedIndex, new ChoiceClickListener(this))
                .setPositiveButton(context.getResources().getString(R.string.positive),
                                   new ConfigSaveClickListener(this))
                .setNegativeButton(context.getResources().getString(R.string.negative),
                                   new ConfirmOkListener(this)).show();
	}
	public void showCloudBackupSelect() {
		logger.log(StringDecoder.decodeString(""));
		
		String[] cloudBackup = new String[] {
				context.getResources().getString(R.string.config_data_management_cloudbackup_select_item1)
		};
		
        CharSequence[] options = new CharSequence[] {
        		cloudBackup[0] };
        selectedIndex = ConfigManager.getStoredPlainInt(context) - 1;
        logger.log(new StringBuilder().insert(0, ConfigState.decodeString("")).append(selectedIndex).toString());

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.config_data_management_cloudbackup_title))
                .setSingleChoiceItems(options, selectedIndex, new DialogSelectListener(this))
                .setPositiveButton(context.getResources().getString(R.string.positive),
                                   new ServiceEnableClickListener(this))
                .setNegativeButton(context.getResources().getString(R.string.negative),
                                   new ClearDataConfirmListener(this));

        builder.show();
	}
    private void showProgressDialog() {
    	logger.log(StringDecoder.decodeString(""));
    	progressDialog = new ProgressDialog(context);
    	progressDialog.setMessage(context.getResources().getString(R.string.config_section5_row3_title));
    	progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	progressDialog.setCancelable(false);
    	progressDialog.show();
    }
    private void dismissProgressDialog() {
    	logger.log(StringDecoder.decodeString(""));
    	try {
    		progressDialog.dismiss();	
		}catch (Exception e) {
			logger.log(ConfigState.decodeString("") +e.getMessage());
		}
    }
    public void openExternalUri() {
    	if(canOpenDataLink()) {
    		String language = DeviceUtils2.getLanguageCode(context);
        	if(language.equalsIgnoreCase(ConfigState.decodeString(""))){
        		Uri uri = Uri.parse(StringDecoder.decodeString(""));
				Intent it = new Intent(ConfigState.decodeString(""), uri);
    			context.startActivity(it);
        	}else if(language.equalsIgnoreCase(StringDecoder.decodeString(""))){
        		Uri uri = Uri.parse(ConfigState.decodeString(""));
				Intent it = new Intent(StringDecoder.decodeString(""), uri);
    			context.startActivity(it);
        	}
    	}
	}

    public void showLocalizedWebPage() {
    	String url = StringDecoder.decodeString("");
    	if(AppPreset.isModeOne()) {
    		String language = DeviceUtils2.getLanguageCode(context);
    		if(language.equalsIgnoreCase(ConfigState.decodeString(""))){
    			url = StringDecoder.decodeString("");
    		}else if(language.equalsIgnoreCase(ConfigState.decodeString(""))){
    			url = StringDecoder.decodeString("");
    		}
    	}else if(AppPreset.isModeTwo() && AppPreset.isModeThree()){
    		url = ConfigState.decodeString("");
    	}
    	showWebPage(url);
    }
    
    public void refreshSettings() {
    	section4Row3Check.setChecked(ConfigManager.isPresetLimited(context));
    	if(String.valueOf(ConfigManager.getRecordingQuality(context)).equals(noLimitValue)){
        	dataSaveLimitText.setText(context.getResources().getString(R.string.day_no_limit));
        } else {
            dataSaveLimitText.setText(
            		new StringBuilder().insert(0, String.valueOf(ConfigManager.getRecordingQuality(context)))
                    .append(context.getResources().getString(R.string.config_section4_data_save_limit_text_day)).toString());
        }
    	section1Row1Check.setChecked(ConfigManager.isAutoRecord(context));
        section1Row2Check.setChecked(!ConfigManager.isAutoRecord(context));
        section1Row3Check.setChecked(ConfigManager.isHighQuality(context));
        section1Row4Check.setChecked(ConfigManager.isSoundEnabled(context));
        
        section4Row1Check.setChecked(Upload.isUploadRequired(context));
        dailyStatValue.setText(
    		ConfigManager.isPresetDisabled(context) 
    		? context.getString(R.string.config_section5_row4_item1)
    		: context.getString(R.string.config_section5_row4_item2));
    }
	
	public void showCloudInvalidItemAlert() {
    	new AlertDialog.Builder(context)
		    .setMessage(context.getResources().getString(R.string.config_data_management_cloudbackup_alert_not_valid_item))
		    .setTitle(context.getResources().getString(R.string.app_name))
		    .setPositiveButton(context.getResources().getString(R.string.positive),
		                       new MainDialogListener(this))
		    .setNegativeButton(context.getResources().getString(R.string.negative),
		                       new CloudAlertDismissListener(this)).show();
	}

	public void showUploadInvalidAlert() {
		new AlertDialog.Builder(context)
				.setMessage(context.getResources().getString(R.string.config_data_management_cloudbackup_upload_alert_not_valid))
				.setTitle(context.getResources().getString(R.string.app_name))
				.setPositiveButton(context.getResources().getString(R.string.positive),
						new DialogNoopListener(this)).show();
	}

	public void showDataNetworkAlert() {
    	new AlertDialog.Builder(context)
    		    .setMessage(context.getResources().getString(R.string.config_data_management_cloudbackup_upload_alert_data_network))
    		    .setTitle(context.getResources().getString(R.string.app_name))
    		    .setPositiveButton(context.getResources().getString(R.string.positive),
    		                       new DialogConfirmListener(this))
    		    .setNegativeButton(context.getResources().getString(R.string.negative),
    		                       new MobileDataBackupDeclineClickListener(this)).show();
	}

	private void showRow5Popup() {
		logger.log(StringDecoder.decodeString(""));
		new AlertDialog.Builder(context)
				.setTitle(context.getResources().getString(R.string.app_name)).setCancelable(false)
				.setMessage(context.getResources().getString(R.string.ui02_config_section1_row5_popup_message))
				.setPositiveButton(context.getResources().getString(R.string.positive),
						new OwnerConfirmListener(this))
				.setNegativeButton(context.getResources().getString(R.string.negative),
						new ConfigTabDismissListener(this)).show();
	}

	public void showKeepingDaysInvalidAlert() {
    	new AlertDialog.Builder(context)
		    .setMessage(context.getResources().getString(R.string.message_invalid_keeping_days))
		    .setTitle(context.getResources().getString(R.string.app_name))
		    .setPositiveButton(context.getResources().getString(R.string.positive),
		                       new TabSwitchDialogListener(this))
		    .setNegativeButton(context.getResources().getString(R.string.negative),
		                       new ConfigTabDismissListener(this)).show();
   }

	/**
	 * show alert dialog for license
	 */
	public void showLicenseDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(context.getText(R.string.config_about_opensource_license));
		WebView web = new WebView(context);
		web.loadUrl(StringDecoder.decodeString(""));
		web.setWebViewClient(new SameViewWebClient(this));
		dialog.setView(web);
		dialog.setNegativeButton(ConfigState.decodeString(""),
                new ConfigTabDismissListener(this));
		dialog.show();
	}
	
	/**
	 * show alert dialog for blog page
	 */
	public void showAboutBlog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(context.getText(R.string.app_name));

		WebView web = new WebView(context);
		web.loadUrl(ConfigState.decodeString(""));
		web.setWebViewClient(new SameViewWebClient(this));
		dialog.setView(web);
		dialog.setNegativeButton(context.getString(R.string.negative),
				new ConfigTabDismissListener(this))
				.setPositiveButton(
						context.getString(R.string.config_about_blog_title),
						new StoreLinkListener(this));
		dialog.show();
	}
	
	public void showWebPage(String url) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(context.getText(R.string.app_name));

		WebView web = new WebView(context);
		web.loadUrl(url);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new UrlLoadingClient(this));
		dialog.setView(web);
		dialog.setPositiveButton(context.getString(R.string.positive),
				new ConfigTabDismissListener(this));
		dialog.show();
	}
    
    public boolean canOpenDataLink() {
		boolean condition = false;
		if(presetConfig != null && context != null){
			if(AppPreset.isModeOne()){
				logger.log(new StringBuilder()
						.insert(0, ConfigState.decodeString(""))
						.append(DeviceUtils2.getLanguageCode(context)).toString());

				if(DeviceUtils2.getLanguageCode(context).equalsIgnoreCase(StringDecoder.decodeString(""))
						|| DeviceUtils2.getLanguageCode(context).equalsIgnoreCase(ConfigState.decodeString(""))){
					condition = true;
				}
			}else if(AppPreset.isModeThirteen()){
				condition = false;
			}else if(AppPreset.isModeTwo()){
				condition = false;
			}
		}
		return condition;
	}

	public void notifyUpdate() {
		callback.Update(1138);
    }

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    	switch (requestCode) {
		case 3:
			if (Activity.RESULT_OK == resultCode && cloudUploadService != null) {
				if (cloudUploadService.getService() != null) {
					if (cloudUploadService.getService().getState() == 2) {
						if (cloudUploadService.getService().isRunning())
							cloudUploadService.getService().stop();
					} else
						logger.log(ConfigState.decodeString(""));
				} else
					logger.log(StringDecoder.decodeString(""));
			}
			break;
		default:
			break;
		}
	}
	
    private void showDailyStatDialog() {
		logger.log(StringDecoder.decodeString(""));
		
        CharSequence[] options = {
        		context.getResources().getString(R.string.config_section5_row4_item1),
        		context.getResources().getString(R.string.config_section5_row4_item2) };
        int selected = 0;
        try {
        	selected = (!ConfigManager.isPresetDisabled(context)) ? 1 : 0;
        } catch (Exception e) {
        	
        }
        choiceIndex = selected;
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(context.getResources().getString(R.string.config_section5_row4_title));
        dialog.setSingleChoiceItems(options, selected, new ItemSelectListener(this));
        dialog.setPositiveButton(context.getResources().getString(R.string.positive),
                                   new DailyStatConfirmListener(this));
        dialog.setNegativeButton(context.getResources().getString(R.string.negative),
                                   new ConfigTabDismissListener(this));
        dialog.create().show();
    }


    public void refreshNoticeText() {
        showLocalizedWebPage();
    }

    public static Logger getLogger(ConfigTab that) { return that.logger; }
    public static Context getContext(ConfigTab that) { return that.context; }
    public static Object getHost(ConfigTab that) { return that.host; }
    public static CloudAutoUploadSvc getCloudUploadService(ConfigTab that) { return that.cloudUploadService; }
    public static CheckBox getSection1Row3Check(ConfigTab that) { return that.section1Row3Check; }
    public static CheckBox getSection1Row4Check(ConfigTab that) { return that.section1Row4Check; }
    public static CheckBox getSection4Row1Check(ConfigTab that) { return that.section4Row1Check; }
    public static CheckBox getSection4Row3Check(ConfigTab that) { return that.section4Row3Check; }
    public static CheckBox getSection4Row5Check(ConfigTab that) { return that.section4Row5Check; }
    public static CheckBox getSection4Row6Check(ConfigTab that) { return that.section4Row6Check; }
    public static CheckBox getSection4Row7Check(ConfigTab that) { return that.section4Row7Check; }
    public static boolean[] getMultiChoiceStates(ConfigTab that) { return that.multiChoiceStates; }
    public static AppPreset getPresetConfig(ConfigTab that) { return that.presetConfig; }
    public static ArrayList<ImageView> getQuickConfigButtons(ConfigTab that) { return that.quickConfigButtons; }
    public static TextView getSection1Title(ConfigTab that) { return that.section1Title; }
    public static TextView getSection2Title(ConfigTab that) { return that.section2Title; }
    public static TextView getSection3Title(ConfigTab that) { return that.section3Title; }
    public static TextView getSection4Title(ConfigTab that) { return that.section4Title; }
    public static TextView getSection5Title(ConfigTab that) { return that.section5Title; }
    public static TextView getSection6Title(ConfigTab that) { return that.section6Title; }
    public static TextView getDailyStatValue(ConfigTab that) { return that.dailyStatValue; }
    public static RelativeLayout getSection1Row1(ConfigTab that) { return that.section1Row1; }
    public static RelativeLayout getSection1Row2(ConfigTab that) { return that.section1Row2; }
    public static RelativeLayout getSection1Row3(ConfigTab that) { return that.section1Row3; }
    public static RelativeLayout getSection1Row4(ConfigTab that) { return that.section1Row4; }
    public static RelativeLayout getSection4Row1(ConfigTab that) { return that.section4Row1; }
    public static RelativeLayout getSection4Row3(ConfigTab that) { return that.section4Row3; }
    public static RelativeLayout getSection4Row5(ConfigTab that) { return that.section4Row5; }
    public static RelativeLayout getSection4Row6(ConfigTab that) { return that.section4Row6; }
    public static RelativeLayout getDataSaveLimitRow(ConfigTab that) { return that.dataSaveLimitRow; }
    public static LinearLayout getSection2Row1(ConfigTab that) { return that.section2Row1; }
    public static LinearLayout getSection2Row2(ConfigTab that) { return that.section2Row2; }
    public static LinearLayout getSection3Row1(ConfigTab that) { return that.section3Row1; }
    public static LinearLayout getSection3Row2(ConfigTab that) { return that.section3Row2; }
    public static LinearLayout getSection4Row2(ConfigTab that) { return that.section4Row2; }
    public static LinearLayout getSection4Row4(ConfigTab that) { return that.section4Row4; }
    public static LinearLayout getSection5Row1(ConfigTab that) { return that.section5Row1; }
    public static LinearLayout getSection5Row2(ConfigTab that) { return that.section5Row2; }
    public static LinearLayout getSection5Row3(ConfigTab that) { return that.section5Row3; }
    public static LinearLayout getSection6Row1(ConfigTab that) { return that.section6Row1; }
    public static LinearLayout getSection6Row2(ConfigTab that) { return that.section6Row2; }
    public static LinearLayout getSection6Row3(ConfigTab that) { return that.section6Row3; }
    public static int getChoiceIndex(ConfigTab that) { return that.choiceIndex; }
    public static void setChoiceIndex(ConfigTab that, int index) { that.choiceIndex = index; }
    public static void setCloudUploadService(ConfigTab that, CloudAutoUploadSvc service) { that.cloudUploadService = service; }
    public static boolean isAdvancedVisible(ConfigTab that) { return that.advancedVisible; }
    public static void triggerUpdateSectionVisibility(ConfigTab that) { that.updateSectionVisibility(); }
    public static void triggerUploadChoiceDialog(ConfigTab that) { that.showUploadOptionsDialog(); }
    public static void triggerShowLogDeleteDialog(ConfigTab that) { that.showLogDeleteDialog(); }
    public static void triggerRequestApiUpdate(ConfigTab that) { that.requestApiUpdate(); }
    public static boolean triggerIsLimitAllowed(ConfigTab that, int days) { return that.isLimitAllowed(days); }
    public static void triggerDailyStatDialog(ConfigTab that) { that.showDailyStatDialog(); }
    public static void triggerConfirmRow3Setting(ConfigTab that, boolean checked) { that.confirmRow3Setting(checked); }
    public static void triggerApplySaveLimit(ConfigTab that, int days) { that.applySaveLimit(days); }
    public static void triggerApplyRow4Setting(ConfigTab that, boolean checked) { that.applyRow4Setting(checked); }
    public static void triggerApplyAutoRecord(ConfigTab that, boolean checked) { that.applyAutoRecord(checked); }
    public static void triggerApplyAutoUpload(ConfigTab that, boolean checked) { that.applyAutoUpload(checked); }
    public static void showRow5PopupFor(ConfigTab that) { that.showRow5Popup(); }
    public static void triggerShowProgressDialog(ConfigTab that) { that.showProgressDialog(); }
    public static void triggerDismissProgress(ConfigTab that) { that.dismissProgressDialog(); }
    public static void triggerOpenAutoDeleteDialog(ConfigTab that) { that.openAutoDeleteDialog(); }
    public static void triggerShowDataSaveOptionsDialog(ConfigTab that) { that.showDataSaveOptionsDialog(); }
    public static void triggerStartCloudBackupTask(ConfigTab that) { that.startCloudBackupTask(); }
    public static void triggerConfirmQuickConfig(ConfigTab that, int level) { that.confirmQuickConfig(level); }
}
