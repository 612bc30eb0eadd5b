/*
 * Shows one row per cursor row in a survey list. getView moves the cursor to the position,
 * inflates the row layout when no recycled view is given, and fills in the phone number, the date
 * with a formatted duration, and a play icon. The icon's click listener gets the row's file path
 * and position, and the icon is tinted when the hosting popup activity's selected position
 * matches. setCursor swaps in a new cursor, closes the old one and marks a refresh pending when
 * the row count changed.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.UICustomPopupActivity;

public class SurveyListAdapter extends BaseAdapter
{
	/**
	 * One logger shared by every adapter instance, also returned by getInstance.
	 */
	private static Logger log = Logger.getInstance();

	private LayoutInflater inflater;
	private Context context;
	private Cursor cursor;
	private int itemLayoutRes;

	private RecorderManagerSvc recorderService = null;
	
	// Activity를 Resume하고 Refresh요청이 펜딩중일 경우 돌려준다.
	private boolean refreshPending = false;


	public SurveyListAdapter(Context context, Cursor cr, int rowlayout)
	{
		this.context = context;
		this.cursor = cr;
		this.itemLayoutRes = rowlayout;
		this.inflater = (LayoutInflater) context.getSystemService(TextUtil.xorChars(""));
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, and getItem returns the position itself boxed as an Integer
		// rather than row data.
		return 0;
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public int getCount()
	{
		// The row count comes straight from the current cursor, so it changes as soon as setCursor
		// swaps cursors.
		return this.cursor.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// This log line runs before the null check and includes a DatabaseHelper.dumpCursor result
		// on every row bind.
		log.log(StringXorDecoder.decode("") + position + TextUtil.xorChars("") + convertView + StringXorDecoder.decode("") + parent + TextUtil.xorChars("") + DatabaseHelper.dumpCursor(this.cursor, false, false));

		if (cursor != null)
		{
			// 데이터를 조회한다.
			cursor.moveToPosition(position);
			
			// 화면을 만들어준다.
            if (convertView == null)
            {
               	log.log(StringXorDecoder.decode(""));
                convertView = inflater.inflate(this.itemLayoutRes, parent, false);
            }
            
            TextView phoneNumberTextView = (TextView) convertView.findViewById(R.id.survey_list_phone_number_text);
            TextView datetimeTextView = (TextView) convertView.findViewById(R.id.survey_list_datetime_text);
			ImageView playIcon = (ImageView) convertView.findViewById(R.id.survey_list_play_icon);
            
            final String filePath = cursor.getString(cursor.getColumnIndex(TextUtil.xorChars("")));
            
            //Phone Number
            phoneNumberTextView.setText(PhoneNumberUtils.formatNumber(cursor.getString(cursor.getColumnIndex(StringXorDecoder.decode("")))));  
            
            //Time
            final String secondTime = cursor.getString(cursor.getColumnIndex(TextUtil.xorChars("")));
            String sideText = TimeFormatUtil.formatSeconds(secondTime);

            String lastCallDateString = cursor.getString(cursor.getColumnIndex(StringXorDecoder.decode("")));
            
            datetimeTextView.setText(lastCallDateString + TextUtil.xorChars("") + sideText + StringXorDecoder.decode(""));
            
            // The context given to the constructor is cast to UICustomPopupActivity here, so any
            // other context type throws ClassCastException on the first bind.
            if(((UICustomPopupActivity) context).getSelectedPosition() == position)
            {
            	// A red tint marks the selected row; other rows have the filter cleared, since
            	// recycled views may still carry an earlier tint.
            	playIcon.setColorFilter(Color.rgb(218, 41, 28));
            }
            else
            {
            	playIcon.clearColorFilter();
            }
            
            //PlayIcon
            playIcon.setOnClickListener(new AudioPlayClickListener(this, filePath, position));
            
            log.log(TextUtil.xorChars(""));
		}

		// When the cursor is null, convertView is returned unchanged, and it may itself be null.
		return convertView;
	}

	public void setCursor(Cursor cursor)
	{
        // A null argument is ignored: the current cursor stays open and no change is notified.
        if (cursor != null)
        {
        	int beforeCount = 0;
        	
            if(this.cursor != null)
            {
            	beforeCount = this.cursor.getCount();
            	log.log(StringXorDecoder.decode("") + beforeCount);

            	// The old cursor is closed only after its count is read, then replaced by the new
            	// one.
            	this.cursor.close();
            }

        	this.cursor = cursor;
            int afterCount = cursor.getCount();
        	log.log(TextUtil.xorChars("") + afterCount);
        	
        	// 카운트 비교를 위해 지워지기 전에 갯수를 비교하여 피딩 상태에 넣는다. 
            if (afterCount != beforeCount)
            {
            	setRefreshPending(true);
            }

            notifyDataSetChanged();
        }
    }

	public Cursor getCursor()
	{
		return this.cursor;
	}

	public void setRefreshPending(boolean refreshPending)
	{
		// setCursor only ever sets this true; clearing it is left to callers through this setter.
		this.refreshPending = refreshPending;
	}

	public boolean isRefreshPending()
	{
		return this.refreshPending;
	}
	
	public void setRecorderService(RecorderManagerSvc recorderService)
	{
		this.recorderService = recorderService;
	}

	public RecorderManagerSvc getRecorderService()
	{
		return this.recorderService;
	}

	public static Logger getInstance()
	{
		return log;
	}
	
	/**
	 * Static accessor that lets other classes read the adapter's private context; it throws if the
	 * instance is null.
	 */
	public static Context getContext(SurveyListAdapter instance)
	{
		return instance.context;
	}
	
	public static RecorderManagerSvc recorderServiceOf(SurveyListAdapter instance)
	{
		return instance.recorderService;
	}

}
