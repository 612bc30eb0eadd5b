package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;

public class MainScreen implements ViewLifecycleContract {

	private Context context;
	private Object activity;
    public View view;
    private AdView bannerAd;
    private TextView label;
    
    private static AdView adView;

    public static boolean adsEnabled = false;

    private static final String tag = StringDecoder2.decode("");

    private Logger logger = Logger.getInstance();
	private long lastDeleteTime = 0;

    public MainScreen(Context context, Object activity) {
        this.context = context;
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.view = inflater.inflate(R.layout.view_tab4, null);

        adView = (AdView)view.findViewById(R.id.adsView);
        setAdVisibility(view, View.GONE);
        if (adsEnabled) setupAds(view);
        
		deleteDbButton = (Button)view.findViewById(R.id.btnDeleteOldDB);
        deleteDbButton.setOnClickListener(new InfoClickListener(this));

        purchaseButton = (Button)view.findViewById(R.id.btnPurchase);
        purchaseButton.setOnClickListener(new OpenBillingClickListener(this));

        label = (TextView)view.findViewById(R.id.underConstruction);
        label.setOnClickListener(new RepeatClickGuard(this));
        
		applyButtonVisibility(tabVisible);
    }

    @Override
    public void onStart() {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onStop() {
    }
    private static Button purchaseButton;
	private static Button deleteDbButton;

	private void resetAndReturn() {
       	logger.log(XorStringDecoder.xorDecode(""));
		((UIMainActivity) this.activity).openInAppBilling();
	}

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    private void setAdVisibility(View view, int visibility) {
		adView.setVisibility(visibility);
	}

	@Override
	public View getRootView() {
        return view;
    }
	
    private void setupAds(View view) {
        String AD_UNITID = StringDecoder2.decode("");
        bannerAd = new AdView((Activity) this.activity);
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId(AD_UNITID);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.mainLayout);
        layout.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(XorStringDecoder.xorDecode(""))
                .build();
        bannerAd.loadAd(adRequest);
    }

   	public static void setTabButtonsVisible(boolean value) {
   		applyButtonVisibility(value);
   	}

   	// Shows or hides the tab's buttons together with the ad view
   	private static void applyButtonVisibility(boolean value) {
   		int visibility = value ? View.VISIBLE : View.GONE;
		if(deleteDbButton != null) {
			deleteDbButton.setVisibility(visibility);
			purchaseButton.setVisibility(visibility);
			adView.setVisibility(visibility);
      	}
   	}
   	
   	private static boolean tabVisible = false;
   	
   	public static boolean isTabVisible() {
		return tabVisible;
	}

	public static boolean setTabVisible(boolean value) {
		return tabVisible = value;
	}

	public static long setLastDeleteTime(MainScreen screen, long value) {
		screen.lastDeleteTime = value;
		return value;
	}

	public static long getLastDeleteTime(MainScreen screen) {
		return screen.lastDeleteTime;
	}

	public static void triggerReset(MainScreen scr) {
		scr.resetAndReturn();		
	}

}
