/*
 * Binds contact records to recycled list rows and tracks which contract numbers are ticked in
 * select mode. getView reuses each row's view holder through the view tag and builds a phone line
 * from the mobile and landline numbers. It then attaches fresh check and call listeners for the
 * row's contract number and position. selectAll, clearSelection and setMode change the shared
 * selectedNumbers list and then call notifyDataSetChanged so that visible rows redraw their
 * checkboxes.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvadex.smartlogplus.models.KBCapitalContactData;

import java.util.ArrayList;
import java.util.List;

/**
 * 연락처 목록을 표시하고, 선택 모드에서는 체크된 계약번호 목록을 관리하는 어댑터.
 */
public class ContactListAdapter2 extends BaseAdapter {

    public ViewMode mode = ViewMode.NORMAL;
    public Context context = null;
    public int layoutResId = -1;
    public List<KBCapitalContactData> contacts = null;
    /**
     * Contract numbers of the checked rows; getSelectedNumbers hands out this same list object.
     */
    public List<String> selectedNumbers = null;

    private LayoutInflater inflater = null;

    @Override
    public int getCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int i) {
        return contacts == null ? null : contacts.get(i);
    }

    public List<String> getSelectedNumbers() {
        return selectedNumbers;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the list contents shift.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {


        RecordViewHolder record = null;
        // A row is inflated only when no recycled view is offered, and its holder goes into the
        // tag so later calls skip the view lookups.
        if (convertView == null) {
            convertView = this.inflater.inflate(layoutResId, viewGroup, false);

            record = new RecordViewHolder(this, convertView);
            convertView.setTag(record);
        } else {
            record = (RecordViewHolder) convertView.getTag();
        }

        String mobino = contacts.get(i).getMOBINO();
        String teleno = contacts.get(i).getTELENO();

        // Numbers that are empty or contain the marker string become null, so the join below
        // treats them as absent.
        if (mobino == null || mobino.isEmpty() || mobino.contains(WindowUtils.xorUnscramble(""))) {
            mobino = null;
        }

        if (teleno == null || teleno.isEmpty() || teleno.contains(ToggleImageController.xorDecode(""))) {
            teleno = null;
        }


        String contno = contacts.get(i).getCONTNO();
        String custfn = contacts.get(i).getCUSTFN();


        // The subtitle is mobile alone, or mobile plus separator plus landline when both exist, or
        // landline alone, or else empty. For example, mobile A and landline B give A, separator,
        // B.
        if (mobino != null && !mobino.contains(WindowUtils.xorUnscramble(""))) {
            teleno = mobino + (teleno != null && !teleno.contains(WindowUtils.xorUnscramble(""))?(ToggleImageController.xorDecode("") + teleno):"");
        } else if (teleno != null && !teleno.contains(ToggleImageController.xorDecode("")) ) {
            // do nothing
        } else {
            teleno = "";
        }

        record.container.setVisibility(View.VISIBLE);

        if (mode == ViewMode.SELECT) {
            record.checkBox.setVisibility(View.VISIBLE);
        }
        else {
            record.checkBox.setVisibility(View.GONE);
        }

        // The listener is removed before resetting the check state, because otherwise setChecked
        // would call the listener left from the row's previous contract.
        record.checkBox.setOnCheckedChangeListener(null);
        record.checkBox.setChecked(false);
        // Selection is keyed by contract number rather than position, so it survives scrolling,
        // and duplicate contract numbers share one check state.
        if (selectedNumbers.contains(contno)) {
            record.checkBox.setChecked(true);
        }

        record.contractNumberView.setText(contno);
        record.titleView.setText(custfn);
        record.subtitleView.setText(teleno);



        record.checkBox.setOnCheckedChangeListener(new ContactCheckListener(this, contno));

        record.callButton.setOnClickListener(new ContactClickListener(this, i));

        return convertView;
    }

    public ContactListAdapter2(Context context, int resId, List<KBCapitalContactData> items) {
        this.context = context;
        this.layoutResId = resId;
        this.contacts = items;
        this.selectedNumbers = new ArrayList<String>();
        this.inflater = (LayoutInflater) context.getSystemService(
                WindowUtils.xorUnscramble(""));
    }

    public void setContacts(List<KBCapitalContactData> items) {
        contacts = items;
    }

    public void clearSelection() {
        if (selectedNumbers != null) {
            selectedNumbers.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Works only in select mode on a non-empty list, and replaces the selection with every row's
     * contract number.
     */
    public void selectAll() {
        if (mode == ViewMode.SELECT) {
            if (contacts != null && !contacts.isEmpty()) {
                if (selectedNumbers != null) {
                    selectedNumbers.clear();
                    for (int i = 0, n = contacts.size(); i < n; i++) {
                        selectedNumbers.add(contacts.get(i).getCONTNO());
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Any mode switch discards the selection, even a switch to the current mode.
     */
    public void setMode(ViewMode mode) {
        this.mode = mode;
        selectedNumbers.clear();
        notifyDataSetChanged();
    }

}
