/*
 * Cursor adapter for a spinner that adds logging, row click handling and playback control on top
 * of CallLogAdapter2. getView lets the base class build each row and then attaches a
 * MemoItemClickListener that holds this adapter and the row position. Static accessors expose the
 * context, cursor, spinner and logger to other classes. The context must be a UIMainActivity,
 * because stopPlayback casts it.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.zenvadex.smartlogplus.UIMainActivity;

import java.lang.reflect.Method;

public class SpinnerCursorAdapter extends CallLogAdapter2 implements
        AdapterView.OnItemSelectedListener {
	public void setSpinner(Spinner spinner) {
		spinner1 = spinner;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		logger.log(Constants.decode("") + position + StringDecoder.decode("") + id);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Uses reflection to call a no-argument method declared on Spinner, looked up by the decoded
	 * name. setAccessible lets it reach non-public methods. Any failure, such as a missing method,
	 * is only logged.
	 */
	public static void invokeHiddenMethod(Spinner target) {
		try {
			Class<?> caller = Spinner.class;
			Method method = caller.getDeclaredMethod(Constants.decode(""));
			method.setAccessible(true);
			method.invoke(target);
		} catch (Exception e) {
			logger.log(StringDecoder.decode("") + e.getMessage());
		}
	}

	@SuppressWarnings({ "deprecation", "static-access" })
	public SpinnerCursorAdapter(Context context, int layout, Cursor c, ContentResolver contentResolver, Object owner,
			int mode, int label) {

		// The base constructor receives the same context and cursor; this class keeps its own
		// copies for its static accessors.
		super(context, layout, c, contentResolver, owner, mode,label);
		this.context = context;
		cursor = c;
		logger.log(Constants.decode(""));
		if(cursor == null){
			logger.log(StringDecoder.decode(""));
		}else{
			logger.log(Constants.decode("") + DatabaseHelper.dumpCursorRows(cursor, false));
		}
	}

	/**
	 * Works only when both the recorder service and its playback helper exist. If a sound is
	 * playing, the timer is stopped and then the sound; otherwise only stopPlayingSound is called.
	 */
	public void stopPlayback() {

		if ((((UIMainActivity) this.context).getRecorderService() != null)
				&& (((UIMainActivity) this.context).getRecorderService().getAudioPlaybackHelper() != null)) {
			if (((UIMainActivity) this.context).getRecorderService().getAudioPlaybackHelper().isPlaying()) {
				logger.log(Constants.decode(""));
				((UIMainActivity) this.context).getRecorderService().getAudioPlaybackHelper().stopTimer();
				((UIMainActivity) this.context).getRecorderService().getAudioPlaybackHelper().stopPlayingSound();
			} else {
				((UIMainActivity) this.context).getRecorderService().getAudioPlaybackHelper().stopPlayingSound();
			}
		}
	}

	private static Logger logger = Logger.getInstance();
	@SuppressWarnings("unused")
	private Context context;
	@SuppressWarnings("unused")
	private Cursor cursor;
	private Spinner spinner1;

	public View getView(int position, View convertView, ViewGroup parent) {
		logger.log(StringDecoder.decode(""));
		
		convertView = super.getView(position, convertView, parent);
		
		// A new listener is set on every bind, replacing any left on a reused convertView, so a
		// click always reports the row's current position.
		convertView.setOnClickListener(new MemoItemClickListener(this, position));
		
		return convertView;
	}

	public Spinner getSpinner(){
		return spinner1;
	}
	
	public static Context getContext(SpinnerCursorAdapter sca){
		return sca.context;
	}
	
	public static Spinner getSpinner(SpinnerCursorAdapter sca){
		return sca.getSpinner();
	}
	
	public static Cursor getCursor(SpinnerCursorAdapter sca){
		return sca.cursor;
	}
	
	public static Logger getLogger(){
		return logger;
	}
}
