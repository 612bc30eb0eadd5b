/*
 * List adapter for scan result rows, where each item is one string of several prefixed lines that
 * getView splits and routes into a recycled row's text views. A boolean array parallel to the list
 * keeps each row's checkbox state by position, so checks survive view recycling, and an int array
 * of the same size sits beside it. Rows are inflated from a fixed layout through the context,
 * which must be an Activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;

import java.util.List;

public class ScanResultAdapter<T> extends ArrayAdapter<String>
{
	/**
	 * Row types written to the holder's viewType from the status line: 2 when the trimmed status
	 * equals one fixed text, 1 otherwise.
	 */
	private static final int MALWARE_THREAT = 1;
	private static final int SAFE_FILE = 2;	
	
	public int  	layout    		= 0;
	public Context 	context   		= null;
	public List<String> items 		= null;
	public boolean[]    checked     = null;
	public int[]        states      = null;
	
	/**
	 * The index must lie inside the list size taken at construction, or the array access throws.
	 */
	public void setChecked(int index_, boolean checked_)
	{
		this.checked[index_] = checked_; 
	}
	
	/**
	 * Overwrites every slot by position; the loop variable itself is only used to count the
	 * passes.
	 */
	public void setAllChecked(boolean checked_)
	{
		int counter_ = 0;
		
		for (boolean item_ : this.checked)
		{
			this.checked[counter_++] = checked_;
		}		
	}
	
	public boolean isChecked(int index_)
	{
		return this.checked[index_];
	}
	
	public ScanResultAdapter(Context context_, int layout_, List<String> list_) 
	{
		super(context_, layout_, list_);
		
		this.context   		= context_;
		this.layout    		= layout_;
		this.items 	   		= list_;
		
		// Both arrays are fixed at the list size here, so any later index at or past that size
		// throws.
		this.checked 		= new boolean[this.items.size()];
		this.states  		= new int[this.items.size()];
	}
	
	@Override
	public View getView( int index_, View view_, ViewGroup viewGroup_ ) 
	{
		ListRowHolder holder = null;
		
		// A null view means no recycled row, so a new one is inflated and its holder stored as the
		// tag; otherwise the holder comes back from the tag.
		if( view_ == null )
		{
			view_ = ((Activity)this.context).getLayoutInflater().inflate( 
				R.layout.sample_activity_malware_row_list, viewGroup_, false );
			
			holder 					= new ListRowHolder();
			holder.rowLayout 		= (RelativeLayout)view_.findViewById( R.id.rl_row_scanresult );	
			holder.dateView 		= (TextView)view_.findViewById( R.id.img_scanresult_row_icon );
			holder.priceView 		= (TextView)view_.findViewById( R.id.tv_scanresult_row_cause );
			holder.titleView 		= (TextView)view_.findViewById( R.id.tv_scanresult_row_inform );
			holder.subtitleView 	= (TextView)view_.findViewById( R.id.tv_scanresult_row_filepath );
			holder.checkBox    	   	= (CheckBox)view_.findViewById( R.id.img_scanresult_row_handle );

			view_.setTag( holder );
		}
		else
		{
			holder = (ListRowHolder)view_.getTag();
		}
		
		// A null item sets no text, so a recycled row keeps the texts of whatever item it last
		// showed.
		String record_ = this.items.get( index_ );
		
		if( record_ != null )
		{
			// Each line is matched by prefix and the text after it is shown; the cuts at 6 and 9
			// characters expect prefixes of those lengths.
			String[] lines_ = record_.split( app.ui.IntRange.xorString("") );
			
			for( String line_ : lines_ )
			{
				if (line_.startsWith(JsonRecord.xorDecode("") ))
				{
					holder.titleView.setText(line_.substring(6));
				}
				else if (line_.startsWith(app.ui.IntRange.xorString("") ))
				{
					holder.subtitleView.setText(line_.substring(6));
				}
				else if (line_.startsWith( JsonRecord.xorDecode("") ))
				{
					holder.priceView.setText(line_.substring(9));
				}
				else if (line_.startsWith(app.ui.IntRange.xorString("") ))
				{
					// The status is trimmed before comparing, so spaces around it do not change
					// the chosen row type.
					String statusText_= line_.substring(6).trim();
					
					if (app.ui.JsonRecord.xorDecode("").equals(statusText_ ))
					{
						holder.viewType = SAFE_FILE;
						holder.dateView.setText(app.ui.IntRange.xorString(""));
					}
					else
					{
						holder.viewType = MALWARE_THREAT;
						holder.dateView.setText(JsonRecord.xorDecode(""));
					}
				}
	     	}
		}
        // The new listener is set before setChecked, so restoring the stored state reports to a
        // listener holding this row's index, not a recycled row's old one.
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, index_));
		if (this.checked != null)
		{
			holder.checkBox.setChecked(this.checked[index_]);
		}
		
		return view_;
	}
};
