/*
 * List adapter that shows the owner's group names in group_row rows, with each name placed in the
 * group_name text field. Both the count and each item's text are read from GroupPickerDialog2's
 * group array on every call, so the list follows that array's current contents.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvadex.smartlogplus.R;

public class GroupListAdapter extends TextAdapterBase {

    public final GroupPickerDialog2 owner;
    
    public GroupListAdapter(GroupPickerDialog2 owner, Context context) 
    {
        super(context, R.layout.group_row, 0);
        this.owner = owner;
        
        this.setTextFieldId(R.id.group_name);
        
    }

    @Override
        public View getItemView(int position, View convertView, ViewGroup parent)
    {
            View view = null;

            view = super.getItemView(position, convertView, parent);

            return view;            
    }

	public CharSequence getItemText(int position)
	{
		return GroupPickerDialog2.getGroups(this.owner)[position];
	}
	
	public int getCount()
	{
		return GroupPickerDialog2.getGroups(this.owner).length;
	}
	
}
