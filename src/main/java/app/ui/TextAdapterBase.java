/*
 * Base adapter that renders each item as text. getItemView reuses or creates a row, finds its
 * TextView and fills it from the subclass's getItemText, while getDropDownView only creates or
 * reuses a view from layoutResource and sets no text. The resource fields choose how views are
 * made: TEXT_VIEW_RESOURCE builds a bare TextView styled with this adapter's color and size,
 * centred, single-line and bold sans-serif; NO_RESOURCE builds nothing; any other value is
 * inflated as a layout. textFieldId names the child holding the text, and NO_RESOURCE there means
 * the view itself.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class TextAdapterBase extends ObservableDataAdapter
{
	public static final int DEFAULT_TEXT_SIZE = 24;
	public static final int DEFAULT_TEXT_COLOR = -9437072;
	public static final int DEFAULT_DROPDOWN_TEXT_COLOR = -15724528;

	public static final int TEXT_VIEW_RESOURCE = -1;
	public static final int NO_RESOURCE = 0;

	public Context context;

	public LayoutInflater inflater;

	/**
	 * Starts at 0, which equals NO_RESOURCE, so until setLayoutResource is called getDropDownView
	 * returns null whenever no convertView is passed in.
	 */
	public int layoutResource;

	public int textResource;

	public int textFieldId;

	private int textSize = DEFAULT_TEXT_SIZE;

	private int textColor = DEFAULT_DROPDOWN_TEXT_COLOR;

	public Logger logger = Logger.getInstance();

	public TextAdapterBase(Context context)
	{
		// The single-argument form uses a bare TextView with textFieldId 0, so the created view
		// itself receives both the text and the style.
		this(context, TEXT_VIEW_RESOURCE);
	}

	public TextAdapterBase(Context context, int textViewResourceId)
	{
		this(context, textViewResourceId, 0);
	}

	public TextAdapterBase(Context context, int textViewResourceId, int textViewId)
	{
		this.context = context;
		this.textResource = textViewResourceId;
		this.textFieldId = textViewId;

		inflater = (LayoutInflater)context.getSystemService(TimeFormatUtil.decodeXorKey(""));
	}

	@Override
	public View getItemView(int index, View convertView, ViewGroup parent)
	{
		logger.debug(TimeFormatUtil.decodeXorKey("") + index + FlingGestureHandler.unscrambleString("") + convertView + TimeFormatUtil.decodeXorKey("") + parent + FlingGestureHandler.unscrambleString(""));

		// Out-of-range indexes return null; for example, with getCount 3, index 3 gives null.
		if (index < 0 || index >= getCount())
		{
			return null;
		}

		View view = convertView;

		if (view == null)
		{
			// When textResource is NO_RESOURCE, createView returns null; with textFieldId also
			// NO_RESOURCE, findTextView then yields null and the method returns null.
			view = createView(textResource, parent);
		}

		TextView textView = findTextView(view, textFieldId);

		if (textView != null)
		{
			CharSequence itemText = getItemText(index);
			// Null item text is shown as empty, so a reused view never keeps an earlier row's
			// text.
			textView.setText(itemText == null ? "" : itemText);

			// Styling is reapplied on every call, so later setTextColor or setTextSize changes
			// reach reused bare TextViews; inflated layouts keep their own styling.
			if (textResource == TEXT_VIEW_RESOURCE)
			{
				applyTextStyle(textView);
			}
		}

		return view;
	}

	@Override
	public View getDropDownView(View convertView, ViewGroup parent)
	{
		logger.debug(FlingGestureHandler.unscrambleString("") + convertView + TimeFormatUtil.decodeXorKey("") + parent + FlingGestureHandler.unscrambleString(""));

		View view = convertView;

		if (view == null)
		{
			view = createView(layoutResource, parent);
		}

		if (layoutResource == TEXT_VIEW_RESOURCE && view instanceof TextView)
		{
			applyTextStyle((TextView)view);
		}

		return view;
	}

	public void applyTextStyle(TextView textView)
	{
		logger.debug(TimeFormatUtil.decodeXorKey("") + textView + FlingGestureHandler.unscrambleString(""));

		textView.setTextColor(textColor);
		textView.setGravity(Gravity.CENTER);
		// TextView.setTextSize takes scaled-pixel units, so the default 24 means 24sp.
		textView.setTextSize(textSize);
		textView.setLines(1);
		textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
	}

	private TextView findTextView(View view, int textViewId)
	{
		logger.debug(FlingGestureHandler.unscrambleString(""));

		try
		{
			// With a NO_RESOURCE id, the view itself must be the TextView, or null is returned and
			// no text is set. A nonzero id whose view is not a TextView fails the cast, which is
			// rethrown as IllegalStateException with the ClassCastException as cause.
			if (textViewId == NO_RESOURCE && view instanceof TextView)
			{
				return (TextView)view;
			}

			return textViewId != NO_RESOURCE ? (TextView)view.findViewById(textViewId) : null;
		}
		catch (ClassCastException e)
		{
			Log.e(TimeFormatUtil.decodeXorKey(""), FlingGestureHandler.unscrambleString(""));

			throw new IllegalStateException(TimeFormatUtil.decodeXorKey(""), e);
		}
	}

	private View createView(int res, ViewGroup parent)
	{
		logger.debug(FlingGestureHandler.unscrambleString("") + res + TimeFormatUtil.decodeXorKey("") + parent + FlingGestureHandler.unscrambleString(""));

		View view = null;

		switch (res)
		{
		case TEXT_VIEW_RESOURCE:
		{
			view = new TextView(context);

			break;
		}

		case NO_RESOURCE:
		{
			view = null;

			break;
		}

		default:
		{
			view = inflater.inflate(res, parent, false);

			break;
		}
		}

		return view;
	}

	public abstract CharSequence getItemText(int index);

	public int getTextColor()
	{
		return textColor;
	}

	public void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}

	public int getTextSize()
	{
		return textSize;
	}

	public void setTextSize(int textSize)
	{
		this.textSize = textSize;
	}

	public int getLayoutResource()
	{
		return layoutResource;
	}

	public void setLayoutResource(int layoutResource)
	{
		this.layoutResource = layoutResource;
	}

	public int getTextResource()
	{
		return textResource;
	}

	/**
	 * Affects only views created afterwards, because any non-null convertView is reused without
	 * checking which resource built it.
	 */
	public void setTextResource(int textViewResourceId)
	{
		this.textResource = textViewResourceId;
	}

	public int getTextFieldId()
	{
		return textFieldId;
	}

	public void setTextFieldId(int textViewId)
	{
		this.textFieldId = textViewId;
	}
}
