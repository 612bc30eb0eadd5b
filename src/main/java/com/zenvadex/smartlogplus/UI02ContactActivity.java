package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.models.KBCapitalContactData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.ui.AllSelectCheckListener;
import app.ui.CancelDialogClickListener;
import app.ui.ContactDialog;
import app.ui.ContactListAdapter2;
import app.ui.ContactRecordClickListener;
import app.ui.DialogMode;
import app.ui.DismissAndRefreshClickListener;
import app.ui.DismissContactDialogListener;
import app.ui.EnterKeyListener;
import app.ui.EventHandler;
import app.ui.Logger;
import app.ui.ServerRequestManager;
import app.ui.ViewMode;

/**
 * Customer list (opened by the top menu's call button): the company server's contact list
 * (requestCallInfo, task 20), searched by the text field; a row's call button asks which number and
 * dials it (ContactRecordClickListener); edit sends the changed customer (task 22); send uploads the
 * selected contract numbers (task 23).
 */
public class UI02ContactActivity extends Activity implements EventHandler {
	public Logger logger = Logger.getInstance();
	public Context context = null;
	public int selectedContact = 0;
	private RecorderManagerSvc recorderService = null;
	private ContactListAdapter2 contactAdapter = null;
	private ContactDialog contactDialog = null;
	private EditText searchEdit = null;
	private boolean selectionUpdating = false;
	private boolean serviceBound = false;

	public ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			recorderService = ((RecorderManagerSvc.ServiceBinder) service).getService();
			recorderService.getApiModel().AddView(UI02ContactActivity.this, ServerRequestManager.TASK_CONTACT_LIST);
			recorderService.getApiModel().AddView(UI02ContactActivity.this, ServerRequestManager.TASK_CUSTOMER_UPDATE);
			recorderService.getApiModel().AddView(UI02ContactActivity.this, ServerRequestManager.TASK_CONTACT_UPLOAD);
			search();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			recorderService = null;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.ui02_activity_contact);
		this.contactAdapter = new ContactListAdapter2(this, R.layout.ui02_contact_list_row, new ArrayList<KBCapitalContactData>());
		((ListView) findViewById(R.id.ui02_lv_contact_list)).setAdapter(this.contactAdapter);
		this.searchEdit = (EditText) findViewById(R.id.ui02_et_contact_search_edit_text);
		this.searchEdit.setOnKeyListener(new EnterKeyListener(this));
		findViewById(R.id.ui02_fl_contact_search_btn_frame).setOnClickListener(new ButtonListener(this, 1));
		findViewById(R.id.ui02_fl_contact_edit_btn_frame).setOnClickListener(new ButtonListener(this, 2));
		findViewById(R.id.ui02_fl_contact_func_modify_btn_frame).setOnClickListener(new ButtonListener(this, 3));
		findViewById(R.id.ui02_fl_contact_add_btn_frame).setOnClickListener(new ButtonListener(this, 4));
		findViewById(R.id.ui02_fl_contact_func_cancel_btn_frame).setOnClickListener(new ButtonListener(this, 5));
		((CheckBox) findViewById(R.id.ui02_cb_contact_func_allselect_btn_check))
				.setOnCheckedChangeListener(new AllSelectCheckListener(this));
		try {
			bindService(new Intent(this, RecorderManagerSvc.class), this.serviceConnection, BIND_AUTO_CREATE);
			this.serviceBound = true;
		} catch (SecurityException e) {
			this.logger.log(e.getMessage());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.recorderService != null) {
			this.recorderService.getApiModel().DelView(this);
			this.recorderService = null;
		}
		if (this.serviceBound) {
			unbindService(this.serviceConnection);
			this.serviceBound = false;
		}
	}

	// The API model answered the contact list (20), the customer update (22) or the upload (23).
	@Override
	public void eventhandler(int event) {
		runOnUiThread(new ListRefresh(this, event));
	}

	private void refresh(int event) {
		if (event == ServerRequestManager.TASK_CONTACT_LIST && this.recorderService != null
				&& this.recorderService.getApiModel().getContactList() != null) {
			this.contactAdapter.setContacts(this.recorderService.getApiModel().getContactList());
			this.contactAdapter.clearSelection();
		} else if (event == ServerRequestManager.TASK_CUSTOMER_UPDATE) {
			search();
		}
	}

	/** Asks the server for the customers matching the search text ("" = all). */
	public void search() {
		if (this.recorderService != null) {
			this.recorderService.getApiModel().requestCallInfo(this, this.searchEdit.getText().toString().trim());
		}
	}

	/** A row's call button (CALL_PHONE granted): which number of the customer to call. */
	public void selectContact(KBCapitalContactData contact) {
		this.selectedContact = 0;
		this.contactDialog = new ContactDialog(this, DialogMode.RADIO);
		this.contactDialog.setContactInfo(contact.getCUSTFN(), contact.getMOBINO(), contact.getTELENO(), null, null);
		this.contactDialog.setContactData(contact);
		this.contactDialog.setChangedListener(new NumberChoiceListener(this));
		this.contactDialog.setConfirmListener(new ContactRecordClickListener(this, this.contactDialog, contact));
		this.contactDialog.setCancelListener(new CancelDialogClickListener(this, this.contactDialog));
		this.contactDialog.show();
	}

	/** Edit button: the first selected customer in an edit dialog; confirm sends the change. */
	public void editSelected() {
		KBCapitalContactData contact = null;
		for (KBCapitalContactData item : this.contactAdapter.contacts) {
			if (this.contactAdapter.getSelectedNumbers().contains(item.getCONTNO())) {
				contact = item;
				break;
			}
		}
		if (contact == null) {
			android.widget.Toast.makeText(this, getResources().getString(R.string.ui02_contact_error_edit_nothing), android.widget.Toast.LENGTH_LONG).show();
			return;
		}
		this.contactDialog = new ContactDialog(this, DialogMode.EDIT);
		this.contactDialog.setContactData(contact);
		this.contactDialog.setConfirmListener(new DismissAndRefreshClickListener(this, this.contactDialog));
		this.contactDialog.setCancelListener(new DismissContactDialogListener(this, this.contactDialog));
		this.contactDialog.show();
	}

	/** Send: the selected contract numbers to the server. */
	public void sendSelected() {
		if (this.recorderService != null) {
			this.recorderService.getApiModel().uploadContactNumbers(ConfigManager.getUserKey(this),
					new ArrayList<String>(this.contactAdapter.getSelectedNumbers()));
		}
	}

	public void setSelectionUpdating(boolean updating) {
		this.selectionUpdating = updating;
	}

	public static ContactListAdapter2 getContactAdapter(UI02ContactActivity activity) {
		return activity.contactAdapter;
	}

	public static ContactDialog getContactDialog(UI02ContactActivity activity) {
		return activity.contactDialog;
	}

	public static void submitContact(UI02ContactActivity activity) {
		activity.search();
	}

	/** The edited customer goes to the server as a customer update. */
	public static void setContactData(UI02ContactActivity activity, KBCapitalContactData contact) {
		if (activity.recorderService != null && contact != null) {
			String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			activity.recorderService.getApiModel().requestContactUpload(ConfigManager.getUserNumber(activity),
					now, contact.getMOBINO(), new Gson().toJson(contact));
		}
	}

	/** Inserts a contact in the phone's contacts app. */
	public static void applyContactAction(UI02ContactActivity activity, String name, String phone, String email) {
		Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
		intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
		activity.startActivity(intent);
	}

	public static void saveContact(UI02ContactActivity activity, String key, String value) {
		ConfigManager.setKeyword(activity, key + value);
	}

	public static class ListRefresh implements Runnable {
		public final UI02ContactActivity activity;
		private final int event;

		public ListRefresh(UI02ContactActivity activity, int event) {
			this.activity = activity;
			this.event = event;
		}

		@Override
		public void run() {
			this.activity.refresh(this.event);
		}
	}

	public static class NumberChoiceListener implements RadioGroup.OnCheckedChangeListener {
		public final UI02ContactActivity activity;

		public NumberChoiceListener(UI02ContactActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId == R.id.dialog_rb_contact1) this.activity.selectedContact = 0;
			else if (checkedId == R.id.dialog_rb_contact2) this.activity.selectedContact = 1;
			else if (checkedId == R.id.dialog_rb_contact3) this.activity.selectedContact = 2;
		}
	}

	public static class ButtonListener implements View.OnClickListener {
		public final UI02ContactActivity activity;
		private final int button;

		public ButtonListener(UI02ContactActivity activity, int button) {
			this.activity = activity;
			this.button = button;
		}

		@Override
		public void onClick(View v) {
			switch (this.button) {
			case 1:
				this.activity.search();
				break;
			case 2:
				this.activity.contactAdapter.setMode(ViewMode.SELECT);
				this.activity.contactAdapter.notifyDataSetChanged();
				break;
			case 3:
				this.activity.editSelected();
				break;
			case 4:
				this.activity.sendSelected();
				break;
			default:
				this.activity.contactAdapter.setMode(ViewMode.NORMAL);
				this.activity.contactAdapter.clearSelection();
				break;
			}
		}
	}
}
