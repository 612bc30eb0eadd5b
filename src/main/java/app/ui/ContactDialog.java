/*
 * Dialog whose layout depends on the mode fixed at construction. VIEW shows two contact lines as
 * text, EDIT shows year and manufacturing-year fields, RADIO offers two contact choices plus a
 * phone-number entry, and SEARCH shows a search button, the picked contact and a memo field.
 * setContactInfo and every listener setter must be called before the dialog is first shown,
 * because onCreate reads those fields once to fill the views and attach the listeners. Afterwards
 * the getters read back what the user typed or chose; getTextValues, getPhoneNumber and getMemo
 * return null when their mode's views were never built.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.models.KBCapitalContactData;

public class ContactDialog extends Dialog
{
	private Logger logger = Logger.getInstance();

	private LinearLayout editContainer;
	private LinearLayout radioContainer;
	private LinearLayout searchContainer;
	private Context context;

	/**
	 * The constructor always replaces this default. A null mode matches no branch in onCreate, so
	 * none of the mode-specific views are found.
	 */
	private DialogMode mode = DialogMode.VIEW;

	private String contact1;
	private String contact2;
	private String title;
	private String year;
	private String manufacturingYear;

	private TextView titleView;
	private TextView contact1View;
	private TextView contact2View;
	private EditText contact1Edit;
	private EditText contact2Edit;

	private Button confirmButton;
	private Button cancelButton;

	private RadioButton contactRadio1;
	private RadioButton contactRadio2;
	private RadioButton contactRadio3;
	private EditText phoneNumberEdit;

	private LinearLayout searchLayout;
	private TextView searchText;
	private FrameLayout searchButtonFrame;

	private ImageView searchButtonBase;
	private ImageView searchButtonOutline;
	private ImageView searchButtonCover;

	private EditText memoEdit;

	private RadioGroup contactRadioGroup;
	private RadioGroup.OnCheckedChangeListener checkedChangeListener;

	private View.OnClickListener confirmListener;

	private View.OnClickListener cancelListener;

	private View.OnClickListener searchClickListener;

	/**
	 * Contact picked in the search flow; it is replaced only by a non-null setContactData and
	 * reset by clearContactData.
	 */
	private KBCapitalContactData contactData;

	public ContactDialog(Context context, DialogMode mode)
	{
		super(context);

		this.context = context;
		this.mode = mode;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setCanceledOnTouchOutside(false);
		// requestWindowFeature must run before setContentView, since Android rejects window
		// feature requests once content has been added. The transparent background leaves only the
		// layout's own drawing visible.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setContentView(R.layout.dialog_contact);

		editContainer = findViewById(R.id.ll_dialog_container1);
		radioContainer = findViewById(R.id.ll_dialog_container2);
		searchContainer = findViewById(R.id.ll_dialog_container3);

		titleView = findViewById(R.id.dialog_tv_contact_title);

		if (mode == DialogMode.EDIT || mode == DialogMode.VIEW)
		{
			setupEditLayout();
		}
		else if (mode == DialogMode.RADIO)
		{
			setupRadioLayout();
		}
		else if (mode == DialogMode.SEARCH)
		{
			setupSearchLayout();
		}

		confirmButton = findViewById(R.id.dialog_contact_confirm);
		cancelButton = findViewById(R.id.dialog_contact_cancel);

		// The listeners are attached only here, so setConfirmListener and setCancelListener calls
		// made after the dialog is created change the fields but not the buttons.
		confirmButton.setOnClickListener(confirmListener);
		cancelButton.setOnClickListener(cancelListener);
	}

	public void setContactData(KBCapitalContactData contactData)
	{
		// A null argument is ignored, which keeps any earlier contact. searchText exists only
		// after a SEARCH onCreate, so otherwise only the stored data changes. The shown text is
		// CONTNO, then the StringDecoder3.decode string, then CUSTFN.
		if (contactData != null)
		{
			this.contactData = contactData;

			String text = this.contactData.getCONTNO() + StringDecoder3.decode("") + this.contactData.getCUSTFN();

			if (searchText != null)
			{
				searchText.setText(text);
			}
		}
	}

	public void clearContactData()
	{
		this.contactData = null;
	}

	public KBCapitalContactData getContactData()
	{
		return contactData;
	}

	public String getMemo()
	{
		String memo = null;

		if (memoEdit != null && memoEdit.getText() != null)
		{
			memo = memoEdit.getText().toString();
		}

		return memo;
	}

	public void setCancelListener(View.OnClickListener listener)
	{
		// Unlike setConfirmListener, this setter ignores null, so the previous cancel listener is
		// kept.
		if (listener != null)
		{
			cancelListener = listener;
		}
	}

	public void setConfirmListener(View.OnClickListener listener)
	{
		confirmListener = listener;
	}

	public void setSearchClickListener(View.OnClickListener listener)
	{
		searchClickListener = listener;
	}

	private void setupEditLayout()
	{
		editContainer.setVisibility(View.VISIBLE);
		radioContainer.setVisibility(View.GONE);
		searchContainer.setVisibility(View.GONE);

		titleView.setText(title);

		contact1View = findViewById(R.id.dialog_tv_contact_01);
		contact2View = findViewById(R.id.dialog_tv_contact_02);

		// VIEW fills the read-only text views with the two contacts, while EDIT fills the edit
		// fields with year and manufacturingYear; each mode then hides the other pair.
		if (mode == DialogMode.VIEW)
		{
			contact1View.setText(contact1);
			contact2View.setText(contact2);
		}

		contact1Edit = findViewById(R.id.dialog_et_contact_01);
		contact2Edit = findViewById(R.id.dialog_et_contact_02);

		if (mode == DialogMode.EDIT)
		{
			contact1Edit.setText(year);
			contact2Edit.setText(manufacturingYear);
		}

		if (mode == DialogMode.VIEW)
		{
			contact1Edit.setVisibility(View.GONE);
			contact2Edit.setVisibility(View.GONE);

			contact1View.setVisibility(View.VISIBLE);
			contact2View.setVisibility(View.VISIBLE);
		}
		else
		{
			contact1Edit.setVisibility(View.VISIBLE);
			contact2Edit.setVisibility(View.VISIBLE);

			contact1View.setVisibility(View.GONE);
			contact2View.setVisibility(View.GONE);
		}
	}

	private void setupRadioLayout()
	{
		editContainer.setVisibility(View.GONE);
		radioContainer.setVisibility(View.VISIBLE);
		searchContainer.setVisibility(View.GONE);

		titleView.setText(title);

		contactRadioGroup = findViewById(R.id.dialog_rg_contact);
		contactRadio1 = findViewById(R.id.dialog_rb_contact1);
		contactRadio2 = findViewById(R.id.dialog_rb_contact2);
		contactRadio3 = findViewById(R.id.dialog_rb_contact3);
		phoneNumberEdit = findViewById(R.id.dialog_et_contact_number);

		// Only radios 1 and 2 get labels, taken from the contacts, which may be empty; radio 3
		// keeps its layout text.
		contactRadio1.setVisibility(View.VISIBLE);
		contactRadio2.setVisibility(View.VISIBLE);

		contactRadio1.setText(contact1);
		contactRadio2.setText(contact2);

		phoneNumberEdit.setHint(R.string.search_phone);

		// The listener is installed after the radios are set up, so the one passed to
		// setChangedListener before onCreate also fires for a later checkDefaultRadio call.
		contactRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
	}

	private void setupSearchLayout()
	{
		editContainer.setVisibility(View.GONE);
		radioContainer.setVisibility(View.GONE);
		searchContainer.setVisibility(View.VISIBLE);

		titleView.setText(title);

		searchLayout = findViewById(R.id.dialog_ll_contact_search_container);
		searchText = findViewById(R.id.dialog_tv_contact_search);
		searchButtonFrame = findViewById(R.id.dialog_fl_contact_search_btn_frame);

		searchButtonBase = findViewById(R.id.dialog_iv_contact_search_btn_base);
		searchButtonOutline = findViewById(R.id.dialog_iv_contact_search_btn_outline);
		searchButtonCover = findViewById(R.id.dialog_iv_contact_search_btn_cover);

		memoEdit = findViewById(R.id.dialog_et_contact_memo);

		searchButtonBase.setColorFilter(Color.WHITE);
		searchButtonOutline.setColorFilter(context.getResources().getColor(R.color.ui02_color_function_layer_component));
		searchButtonCover.setColorFilter(context.getResources().getColor(R.color.ui02_color_function_layer_component));

		searchButtonFrame.setOnClickListener(searchClickListener);
	}

	public void setChangedListener(RadioGroup.OnCheckedChangeListener listener)
	{
		this.checkedChangeListener = listener;
	}

	public void setContactInfo(String title, String contact1, String contact2, String year, String manufacturingYear)
	{
		this.title = (title != null ? title : "");
		// Besides null and empty values, contact1 containing the StringDecoder3.decode string and
		// contact2 containing the StringCodec.decode string are stored as empty. Such values then
		// count as absent in checkDefaultRadio and show as blank labels.
		this.contact1 = (contact1 != null && !contact1.isEmpty() && !contact1.contains(StringDecoder3.decode("")) ? contact1 : "");
		this.contact2 = (contact2 != null && !contact2.isEmpty() && !contact2.contains(StringCodec.decode("")) ? contact2 : "");
		this.year = (year != null ? year : "");
		this.manufacturingYear = (manufacturingYear != null ? manufacturingYear : "");
	}

	public void checkDefaultRadio()
	{
		// Does nothing unless onCreate built the RADIO layout.
		if (contactRadioGroup == null)
		{
			return;
		}

		// Checks the radio of the first non-empty contact, else radio 3; for example, an empty
		// contact1 with a set contact2 selects radio 2. Because setContactInfo maps null to empty,
		// the null tests matter only if it was never called.
		if (contact1 != null && !contact1.isEmpty())
		{
			contactRadioGroup.check(R.id.dialog_rb_contact1);
		}
		else if (contact2 != null && !contact2.isEmpty())
		{
			contactRadioGroup.check(R.id.dialog_rb_contact2);
		}
		else
		{
			contactRadioGroup.check(R.id.dialog_rb_contact3);
		}
	}

	public String[] getTextValues()
	{
		String[] values = null;

		// Both edit fields exist only after the EDIT or VIEW layout is built; otherwise the method
		// returns null rather than an array.
		if (contact1Edit != null && contact2Edit != null)
		{
			values = new String[2];
			values[0] = (contact1Edit.getText() != null ? contact1Edit.getText().toString() : null);
			values[1] = (contact2Edit.getText() != null ? contact2Edit.getText().toString() : null);
		}

		return values;
	}

	public String getPhoneNumber()
	{
		String phoneNumber = null;

		if (phoneNumberEdit != null && phoneNumberEdit.getText() != null)
		{
			phoneNumber = phoneNumberEdit.getText().toString();
		}

		return phoneNumber;
	}

	public void setPhoneEnabled(boolean enabled)
	{
		if (phoneNumberEdit != null)
		{
			phoneNumberEdit.setText("");
			phoneNumberEdit.setEnabled(enabled);
		}
	}

	public String getContactValue(int index)
	{
		// Indexes 0 and 1 return the stored contacts, which are empty strings when absent. Index 2
		// returns the typed number only if it is non-empty, and an empty field or any other index
		// gives null.
		switch (index)
		{
		case 0:

			return contact1;

		case 1:

			return contact2;

		case 2:

			if (phoneNumberEdit.getText() != null && !phoneNumberEdit.getText().toString().isEmpty())
			{
				return phoneNumberEdit.getText().toString();
			}

			break;

		default:

			break;
		}

		return null;
	}
}
