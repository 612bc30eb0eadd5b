/*
 * Handles the DroidX library's callbacks and chains its steps: a zero init status starts an
 * update, each update result starts a rooting check, a zero root status starts a malware scan, and
 * a non-empty scan result opens DroidXServiceListDel. A nonzero init or root status stops the
 * chain and shows an alert instead. Callbacks write to Android's log and the shared logger. The
 * constructor's context serves the intent, toast, dialog and resource strings.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.antivirus.DroidXServiceListDel;
import com.zenvadex.smartlogplus.model.ResFilePublicKey;

import java.util.Iterator;
import java.util.Map;

import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public class ExitHost implements DroidXCallbackListenerV2 {

	/**
	 * A single Logger instance is shared by every ExitHost and is obtained once, when the class
	 * loads.
	 */
	public static Logger logger = Logger.getInstance();
	private UpdateHandler resultStore;
	private Message message;
	private Context context;
	
	 public ExitHost(Context context) {
		 this.resultStore = new UpdateHandler();
		 this.context = context;
	 }
	 
	/**
	 * Keys are cast to String and values to ScanResult, so entries of other types throw
	 * ClassCastException; the two counts are only logged and forwarded, never checked against the
	 * map.
	 */
	@Override
	public void callbackMalwareResult(int totalCount, int infectedCount,
			Map resultMap) {
		
		Log.i(StringDecoder3.decode(""), new StringBuilder().insert(0,
				                                                 ResFilePublicKey.decode("") ).append(totalCount).append(StringDecoder3.decode("") ).append(infectedCount).append(ResFilePublicKey.decode("") ).append(resultMap.size()).toString() );
		logger.log(new StringBuilder().insert(0, StringDecoder3.decode("") ).append( totalCount ).append(ResFilePublicKey.decode("") ).append(infectedCount).append(StringDecoder3.decode("") ).append( resultMap.size() ).toString() );
		
		// An empty map ends the flow with no screen opened; for example, totalCount 120,
		// infectedCount 0 and an empty map only produce log lines.
		if( resultMap.size() > 0 ) {
			
			Bundle bundle = new Bundle();
		    	
			Iterator iterator = resultMap.entrySet().iterator();
		    	
			while( iterator.hasNext() ) {
		    		
				@SuppressWarnings("rawtypes")
				Map.Entry entry = (Map.Entry)iterator.next();
		        
		        ScanResult scanResult = (ScanResult)entry.getValue();
		    	    
		    	// Each ScanResult is stored under its map key, so a two-entry map yields a bundle
		    	// with two serializable extras.
		    	bundle.putSerializable( (String)entry.getKey(), scanResult );
		    	Log.d( ResFilePublicKey.decode("") , new StringBuilder().insert(0, StringDecoder3.decode("") ).append( scanResult.getTargetPath() ).append(ResFilePublicKey.decode("") ).append( scanResult.getPackageName() ).append(StringDecoder3.decode("") ).append( scanResult.getResultCode() ).toString() );
		    }
		    	
		    Intent intent = new Intent( context, DroidXServiceListDel.class );
		    intent.putExtra( ResFilePublicKey.decode("") , infectedCount );
		    intent.putExtra( StringDecoder3.decode("") , bundle );
		    // NEW_TASK lets the launch work from a non-activity context; with CLEAR_TOP and
		    // SINGLE_TOP, a running DroidXServiceListDel is brought forward and receives the new
		    // intent instead of being stacked again.
		    intent.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP
                    |
                    Intent.FLAG_ACTIVITY_NEW_TASK
                    |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            );
		    
		    context.startActivity( intent );
		}
	}
	@Override
	public void callbackUpdate( int status) {
		Log.i( ResFilePublicKey.decode("") , new StringBuilder().insert(0, StringDecoder3.decode("") ).append( status ).toString() );
		logger.log(new StringBuilder().insert(0, ResFilePublicKey.decode("") ).append( status ).toString() );
		
		// The rooting check runs whatever the update status is, so a failed update still moves on
		// to the root check.
		DroidXLibraryManager.getInstance().runRootingCheck();
		
		Toast.makeText(context, new StringBuilder().insert(0, StringDecoder3.decode("")).append(status).toString(), Toast.LENGTH_LONG).show();
	}
	@Override
	public void callbackRoot(int status) {
		Log.i( ResFilePublicKey.decode("") , new StringBuilder().insert(0, StringDecoder3.decode("") ).append(status).toString() );
		logger.log(new StringBuilder().insert(0, ResFilePublicKey.decode("") ).append( status ).toString() );
		
		// Only status 0 continues to the malware scan; any other value shows an alert with that
		// status and the chain stops.
		if( status == 0 ) {
			DroidXLibraryManager.getInstance().runMalwareScan();
		} else {
			
			showAlert(new StringBuilder().insert(0, StringDecoder3.decode("") ).append( status ).toString() );
		}
	}
	
	/**
	 * Builds a dialog with the alert title and a single stop button, whose ExitConfirmListener
	 * receives this host.
	 */
	private void showAlert(String message) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder( this.context );
		alertDialog.setTitle( R.string.sample_title_alert );
		alertDialog.setMessage( message );
		alertDialog.setPositiveButton( R.string.sample_btn_service_stop, new ExitConfirmListener(this) );
		alertDialog.show();
	}
	@Override
	public void callbackRoot(boolean isRooting) {
		
	}
	@Override
	public void callbackRealTimeMalware(int status) {
		Log.i( StringDecoder3.decode("") , new StringBuilder().insert(0, ResFilePublicKey.decode("") ).append( status ).toString() );
		logger.log(new StringBuilder().insert(0, StringDecoder3.decode("") ).append( status ).toString() );
	}
	@Override
	public void updateProgress(int fileCount, String packageName) {
		Log.i( ResFilePublicKey.decode("") , new StringBuilder().insert(0, StringDecoder3.decode("") ).append( packageName ).append(ResFilePublicKey.decode("") ).append( fileCount ).toString() );
		logger.log(new StringBuilder().insert(0, StringDecoder3.decode("") ).append( packageName ).append(ResFilePublicKey.decode("") ).append( fileCount ).toString() );
	}
	@Override
	public void measureUpdateEngine(String version) {
		Log.d( StringDecoder3.decode("") , "" +  version );
	}
	@Override
	public void callbackInit(int status) {
		Log.i( ResFilePublicKey.decode("") , new StringBuilder().insert(0, StringDecoder3.decode("") ).append(status).toString() );
		logger.log(new StringBuilder().insert(0, ResFilePublicKey.decode("") ).toString() );
		
		// Status 0 starts the update; any other status shows the no-certification text followed by
		// the status number, and the chain stops.
		if( status == 0 ) {
			DroidXLibraryManager.getInstance().runUpdate();
		} else {
			
			showAlert(new StringBuilder().insert(0, context.getString( R.string.sample_noti_no_certification ) ).append( status ).toString() );
		}
	}
	@Override
	public void callbackEngineVersion(String[] engineVersion, String[] dbVersion) {
		// Only the first entry of each array is read, so both arrays need at least one element or
		// indexing throws.
		Log.i(ResFilePublicKey.decode(""), new StringBuilder().insert(0, StringDecoder3.decode("") ).append( engineVersion[0] ).append(ResFilePublicKey.decode("") ).append( dbVersion[0] ).toString() );
		logger.log(new StringBuilder().insert(0, StringDecoder3.decode("") ).append( engineVersion[0] ).append(ResFilePublicKey.decode("") ).append( dbVersion[0] ).toString() );
	}
	@Override
	public void callbackDetailMalware(int status) {
		
		
	}
	@Override
	public void callbackMalware(int status) {
		Log.i( ResFilePublicKey.decode("") , new StringBuilder().insert(0, StringDecoder3.decode("") ).append(status).toString() );
		logger.log(new StringBuilder().insert(0, ResFilePublicKey.decode("") ).append( status ).toString() );
	}
	

}
