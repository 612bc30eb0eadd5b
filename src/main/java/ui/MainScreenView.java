package ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.util.ArrayList;
import java.util.Calendar;

// Main screen view: tab highlighting, search and list-panel animations, and button-state handling.
public class MainScreenView extends ViewEventHandler
{
	public Logger2 logger = Logger2.getInstance();

	private boolean featureEnabled = DeviceUtils2.isFeatureEnabled();

	private ArrayList<FrameLayout> buttonFrames = new ArrayList();
	private ArrayList<ImageView> buttonBases = new ArrayList();
	private ArrayList<ImageView> buttonCovers = new ArrayList();

	private Animation cardTabAnim;
	private Animation pageTabAnim;
	private Animation rightTabAnim;
	private Animation subTabAnim;
	private Animation panelSlideInAnim;
	private Animation panelSlideOutAnim;
	private Animation fadeInAnim;
	private Animation fadeOutAnim;

	private ArrayList<Animation> enterAnims = new ArrayList();
	private ArrayList<Animation> animList = new ArrayList();

	private ArrayList<View> viewList = new ArrayList();
	private ArrayList<ImageView> baseViews = new ArrayList();
	private ArrayList<ImageView> tabIcons = new ArrayList();
	private ArrayList<TextView> tabLabels = new ArrayList();
	private ArrayList<ImageView> cardIcons = new ArrayList();
	private ArrayList<View> alphaTargets = new ArrayList();
	private ArrayList<ImageView> menuImages = new ArrayList();
	private ArrayList<ImageView> menuFilterImages = new ArrayList();
	private ArrayList<TextView> tabTextViews = new ArrayList();
	private ArrayList<ImageView> menuTintImages = new ArrayList();
	private ArrayList<ImageView> badgeIcons = new ArrayList();
	private ArrayList<ViewAnimationController> itemListeners = new ArrayList();
	private ArrayList<View> gridItems = new ArrayList();
	private ArrayList<ViewAnimationController> pageListeners = new ArrayList();
	private ArrayList<ViewAnimationController> menuListeners = new ArrayList();
	private ArrayList<View> extraViews = new ArrayList();

	private ArrayList<ImageView> buttonImages = new ArrayList();
	private ArrayList<TextView> buttonTexts = new ArrayList();
	private ArrayList<ImageView> buttonIcons = new ArrayList();
	private ArrayList<ImageView> coverImages = new ArrayList();
	private ArrayList<ImageView> frameImages = new ArrayList();

	private ViewAnimationController pagerListener;
	private ViewAnimationController pagerListener2;

	private ArrayList<ImageView> menuButtons = new ArrayList();
	private ArrayList<ImageView> pageButtons = new ArrayList();

	private ArrayList<TextView> menuTexts = new ArrayList();
	private ArrayList<ImageView> menuBadges = new ArrayList();

	private ViewAnimationController leftListener;

	private ViewAnimationController rightListener;

	private ViewAnimationController cardListener;

	private ViewAnimationController subTabListener;

	private ImageView headerIcon;
	private EditText searchEditText;
	private FrameLayout headerFrame;
	private LinearLayout contentLayout;
	private FrameLayout bottomFrame2;
	private ImageView titleIcon;
	private FrameLayout searchEditFrame;
	private ListView listView;
	private ImageView backIcon;
	private FrameLayout extraFrame;
	private ImageView menuIcon;
	private FrameLayout extLayerFrame;
	private ScrollView scrollView;
	private LinearLayout buttonLayout;
	private FrameLayout footerFrame;
	private ImageView logoImage;
	private ImageView coverImage;
	private LinearLayout tabLayout;
	private ImageView shadowImage;
	private LinearLayout contentLayout2;
	private FrameLayout rootFrame;
	private FrameLayout layerFrame;

	private ViewLifecycleContract controller = null;
	private View rootView = null;
	private int mode = 1;

	private int activeTabIndex = 0;
	private int actionIndex = 0;
	private AppPreset appPreset;

	private void startSearchAnimations()
	{
		int i = 0;
		logger.debug(new StringBuilder().insert(0, MessageDecoder.decode("")).append(((LogListScreen)this.controller).isSearchOpen()).toString());

		if (((LogListScreen)this.controller).isSearchOpen())
		{
			if (!this.featureEnabled)
			{
				if (this.mode == 2) {
					i = 1;
				}
				((FrameLayout)this.buttonFrames.get(1)).startAnimation((Animation)this.enterAnims.get(4 + i));
				((FrameLayout)this.buttonFrames.get(2)).startAnimation((Animation)this.enterAnims.get(5 + i));
				((FrameLayout)this.buttonFrames.get(3)).startAnimation((Animation)this.enterAnims.get(6 + i));
			}
		}
		else if (!this.featureEnabled)
		{
			((FrameLayout)this.buttonFrames.get(0)).startAnimation((Animation)this.animList.get(3));
			((FrameLayout)this.buttonFrames.get(4)).startAnimation((Animation)this.animList.get(4));
			((FrameLayout)this.buttonFrames.get(5)).startAnimation((Animation)this.animList.get(5));
			((FrameLayout)this.searchEditFrame).startAnimation((Animation)this.animList.get(6));
			if (this.mode == 2) {
				((FrameLayout)this.buttonFrames.get(6)).startAnimation((Animation)this.animList.get(7));
			}
		}
	}

	private void tintSearchButton()
	{
		logger.debug(new StringBuilder().insert(0, LabelDecoder.decode("")).append(this.controller.getScreenType()).toString());
		try
		{
			ImageView baseView = (ImageView)this.rootView.findViewById(R.id.search_btn_base);
			ImageView buttonView = (ImageView)this.rootView.findViewById(R.id.search_btn);
			ImageView coverView = (ImageView)this.rootView.findViewById(R.id.search_btn_cover);
			TextView textView = (TextView)this.rootView.findViewById(R.id.search_btn_text);
			baseView.setColorFilter(-1);
			buttonView.setColorFilter(this.context.getResources().getColor(R.color.ui02_color_base_component));
			textView.setTextColor(this.context.getResources().getColor(R.color.ui02_color_base_component));
			coverView.setColorFilter(this.context.getResources().getColor(R.color.ui02_color_base_component));
		}
		catch (Exception e) {}
	}

	private void dimTab4()
	{
		if (this.baseViews.get(4) != null)
		{
			((View)this.viewList.get(4)).setAlpha(0.4F);
			((ImageView)this.tabIcons.get(4)).setColorFilter(-16777216);
			((TextView)this.tabLabels.get(4)).setTextColor(-16777216);
			((ImageView)this.cardIcons.get(4)).setColorFilter(-16777216);
		}
	}

	private void highlightTab1()
	{
		int i = this.context.getResources().getColor(R.color.ui02_color_base_component);
		if (this.menuImages.get(1) != null)
		{
			((View)this.alphaTargets.get(1)).setAlpha(1.0F);
			((ImageView)this.menuFilterImages.get(1)).setColorFilter(i);
			((TextView)this.tabTextViews.get(1)).setTextColor(i);
			((ImageView)this.menuTintImages.get(1)).setColorFilter(i);
		}
	}

	private void dispatchAction()
	{
		logger.debug(new StringBuilder().insert(0, MessageDecoder.decode("")).append(this.actionIndex).toString());
		switch (this.actionIndex)
		{
			case 0:
			case 1:
				startItemAnimations();
				return;
			case 2:
				((LogListScreen)this.controller).openFilter();
				return;
			case 4:
				((LogListScreen)this.controller).openSort();
				return;
			case 5:
				triggerSearch();
				return;
			case 6:
				((UIMainActivity)this.context).openMenu();
				return;
		}
	}

	private void highlightTab5()
	{
		int i = this.context.getResources().getColor(R.color.ui02_color_base_component);
		if (this.baseViews.get(5) != null)
		{
			((View)this.viewList.get(5)).setAlpha(1.0F);
			((ImageView)this.tabIcons.get(5)).setColorFilter(i);
			((TextView)this.tabLabels.get(5)).setTextColor(i);
			((ImageView)this.cardIcons.get(5)).setColorFilter(i);
		}
	}

	private void dispatchListAction()
	{
		logger.debug(new StringBuilder().insert(0, LabelDecoder.decode("")).append(this.actionIndex).toString());
		switch (this.actionIndex)
		{
			case 0:
				((SearchFormScreen)this.controller).clearForm();
				return;
			case 1:
				((SearchFormScreen)this.controller).onSearchConfirm();
				return;
			case 2:
				((SearchFormScreen)this.controller).onTodayPresetClick();
				return;
			case 3:
				((SearchFormScreen)this.controller).onYesterdayPresetClick();
				return;
			case 4:
				((SearchFormScreen)this.controller).onWeekPresetClick();
				return;
			case 5:
				((SearchFormScreen)this.controller).onWeekAgoPresetClick();
				return;
			case 6:
				((SearchFormScreen)this.controller).resetSearch();
				return;
			case 7:
				((SearchFormScreen)this.controller).onSearchClick();
				return;
		}
	}

	public void applyMemoTint()
	{
		if (this.buttonImages.size() > 0)
		{
			int i = this.context.getResources().getColor(R.color.ui02_color_detail_memo);
			if (this.buttonImages.get(1) != null)
			{
				((ImageView)this.buttonImages.get(1)).setColorFilter(i);
				((TextView)this.buttonTexts.get(1)).setTextColor(i);
				((ImageView)this.buttonIcons.get(1)).setColorFilter(i);
				((ImageView)this.coverImages.get(1)).setColorFilter(i);
			}
		}
	}

	private void submitSearch()
	{
		if (this.searchEditText.getText() != null)
		{
			String str = this.searchEditText.getText().toString();
			if (str.length() > 0)
			{
				char first = str.charAt(0);
				if ((CharClassifier.isDigitLike(first)) || (CharClassifier.isSymbol(first)))
				{
					SearchLauncher.searchNumber(this.context, str);
					str = "";
				}
			}
			Calendar calendar = Calendar.getInstance();
			calendar.set(1, 2013);
			calendar.set(2, 0);
			calendar.set(5, 1);
			long startTime = calendar.getTimeInMillis();
			long endTime = System.currentTimeMillis();
			SearchLauncher.search(this.context, str, "", 4, 2, 2, startTime, endTime);

			if ((this.controller != null) && ((this.controller instanceof LogListScreen))) {
				((LogListScreen)this.controller).refreshResults();
			}
		}
	}

	private void showSearchPanel()
	{
		if (this.coverImage != null) {
			this.coverImage.setVisibility(View.GONE);
		}
		if (this.extraFrame != null)
		{
			this.extraFrame.setVisibility(View.VISIBLE);
			this.extraFrame.setAlpha(1.0F);
		}
		logger.debug(MessageDecoder.decode(""));
	}

	public void applyAlertTint()
	{
		if ((this.buttonImages.size() > 0) && (this.buttonImages.get(6) != null))
		{
			((ImageView)this.buttonImages.get(6)).setColorFilter(-65536);
			((TextView)this.buttonTexts.get(6)).setTextColor(-65536);
			((ImageView)this.buttonIcons.get(6)).setColorFilter(-65536);
			((ImageView)this.coverImages.get(6)).setColorFilter(-65536);
		}
	}

	private void resumeLayoutState()
	{
		logger.debug(LabelDecoder.decode(""));
		if (((this.controller.getScreenType() == 1) || (this.controller.getScreenType() == 2) || (this.controller.getScreenType() == 31) || (this.controller.getScreenType() == 12)) && (((LogListScreen)this.controller).isSearchOpen()))
		{
			if (this.layerFrame != null) {
				this.layerFrame.setVisibility(View.VISIBLE);
			}
			if (this.extLayerFrame != null) {
				this.extLayerFrame.setVisibility(View.GONE);
			}
			((LogListScreen)this.controller).setSearchOpen(false);
		}
	}

	private void restoreTab4Colors()
	{
		int i = this.context.getResources().getColor(R.color.ui02_color_base_component);
		if (this.baseViews.get(4) != null)
		{
			((View)this.viewList.get(4)).setAlpha(1.0F);
			((ImageView)this.tabIcons.get(4)).setColorFilter(i);
			((TextView)this.tabLabels.get(4)).setTextColor(i);
			((ImageView)this.cardIcons.get(4)).setColorFilter(i);
		}
	}

	private void refreshViews()
	{
		logger.debug(new StringBuilder().insert(0, LabelDecoder.decode("")).append(this.controller.getScreenType()).toString());
		setupConfigMenu();
		tintSearchButton();
		prepareSimpleAnimations();
		onReady();
	}

	public void applyCheckTint()
	{
		if (this.buttonImages.size() > 0)
		{
			int i = this.context.getResources().getColor(R.color.ui02_color_detail_check);
			if (this.buttonImages.get(3) != null)
			{
				((ImageView)this.buttonImages.get(3)).setColorFilter(i);
				((TextView)this.buttonTexts.get(3)).setTextColor(i);
				((ImageView)this.buttonIcons.get(3)).setColorFilter(i);
				((ImageView)this.coverImages.get(3)).setColorFilter(i);
			}
		}
	}

	public void showMainContent()
	{
		this.layerFrame.setVisibility(View.GONE);
		this.extLayerFrame.setVisibility(View.VISIBLE);
		if (!this.featureEnabled) {
			resetItemLayouts();
		}
	}

	private void finishWithCode()
	{
		((SessionState)this.handler).setProgress(6);
		clearLists();
		((UIMainActivity)this.context).getTopFragment().refresh();
		((UIMainActivity)this.context).popFragment();
	}

	private void dimTab5()
	{
		if (this.baseViews.get(5) != null)
		{
			((View)this.viewList.get(5)).setAlpha(0.4F);
			((ImageView)this.tabIcons.get(5)).setColorFilter(-16777216);
			((TextView)this.tabLabels.get(5)).setTextColor(-16777216);
			((ImageView)this.cardIcons.get(5)).setColorFilter(-16777216);
		}
	}

	private void dispatchMode()
	{
		switch (((SessionState)this.handler).getOffset())
		{
		default:
			return;
		case 1:
			applyAlertTint();
			return;
		case 2:
			tintTab6Base();
			return;
		case 3:
			applyMemoTint();
			return;
		case 4:
			tintTab1Base();
			return;
		case 5:
			applyCheckTint();
			return;
		case 6:
		}
		applyTab3Theme();
	}

	private void onIdle() {}

	private void refreshMainActivity()
	{
		((UIMainActivity)this.context).getTopFragment().refresh();
		((UIMainActivity)this.context).popFragment();
	}

	private void showLeftPanel()
	{
		this.coverImage.setVisibility(View.GONE);
		if (this.contentLayout2 != null)
		{
			this.contentLayout2.setVisibility(View.VISIBLE);
			this.contentLayout2.setAlpha(1.0F);
			this.contentLayout.setVisibility(View.VISIBLE);
			this.contentLayout.setAlpha(1.0F);
			this.handler.dispatch(1025);
		}
	}

	private void selectTab2(int index)
	{
		this.actionIndex = index;
		this.cardListener.send(1039, this.handler);
		((ImageView)this.cardIcons.get(index)).startAnimation(this.cardTabAnim);
	}

	private void resetMainActivity()
	{
		((SessionState)this.handler).setProgress(6);
		((UIMainActivity)this.context).getTopFragment().refresh();
		((UIMainActivity)this.context).popFragment();
	}

	public void applyTab3Theme()
	{
		if (this.buttonImages.size() > 0)
		{
			int i = this.context.getResources().getColor(R.color.ui02_color_base_component);
			if (this.buttonImages.get(3) != null)
			{
				((ImageView)this.buttonImages.get(3)).setColorFilter(i);
				((TextView)this.buttonTexts.get(3)).setTextColor(i);
				((ImageView)this.buttonIcons.get(3)).setColorFilter(i);
				((ImageView)this.coverImages.get(3)).setColorFilter(i);
			}
		}
	}

	private void closeScreen()
	{
		clearAllViews();
		((UIMainActivity)this.context).finish();
	}

	private void dimTab0()
	{
		if (this.menuImages.get(0) != null)
		{
			((View)this.alphaTargets.get(0)).setAlpha(0.4F);
			((ImageView)this.menuFilterImages.get(0)).setColorFilter(-16777216);
			((TextView)this.tabTextViews.get(0)).setTextColor(-16777216);
			((ImageView)this.menuTintImages.get(0)).setColorFilter(-16777216);
		}
	}

	private void animatePanelSlide(int direction)
	{
		if (direction == 1) {
			this.bottomFrame2.startAnimation(this.panelSlideInAnim);
		} else {
			this.bottomFrame2.startAnimation(this.panelSlideOutAnim);
		}
	}

	public void triggerSearch()
	{
		submitSearch();
	}

	private void selectRightTab(int index)
	{
		this.actionIndex = index;
		try
		{
			this.pagerListener2.send(1184, this.handler);
			((ImageView)this.buttonCovers.get(index)).startAnimation(this.rightTabAnim);
		}
		catch (Exception e)
		{
			logger.debug(new StringBuilder().insert(0, MessageDecoder.decode("")).append(index).toString());
		}
	}

	public void showLoginPanel()
	{
		this.layerFrame.setVisibility(View.VISIBLE);
		this.extLayerFrame.setVisibility(View.GONE);
		if (!this.featureEnabled) {
			resizeTabButtons();
		}
	}

	private void selectPageTab(int index)
	{
		this.actionIndex = index;
		this.pagerListener.send(1233, this.handler);
		((ImageView)this.menuTintImages.get(index)).startAnimation(this.pageTabAnim);
	}

	private void invokeDataAction()
	{
		try
		{
			((RecordScreen)this.controller).toggleRecording();
		}
		catch (Exception e)
		{
			logger.debug(LabelDecoder.decode(""));
		}
	}

	private void selectSubTab(int index)
	{
		this.actionIndex = index;
		this.subTabListener.send(1034, this.handler);
		((ImageView)this.frameImages.get(this.actionIndex - 1)).startAnimation(this.subTabAnim);
	}

	private void reloadScreen()
	{
		logger.debug(new StringBuilder().insert(0, LabelDecoder.decode("")).append(this.controller.getScreenType()).toString());
		setupConfigMenu();
		prepareSimpleAnimations();
		onReady();
	}

	private void bindKeyListener(EditText editText)
	{
		if (editText != null) {
			editText.setOnKeyListener(new EnterKeyListener2(this));
		}
	}
}
