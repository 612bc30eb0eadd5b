/*
 * Exports a recording to local storage and uploads it to Google Drive through a GoogleApiClient.
 * run calls exportToStorage, checks that the resulting file exists, keeps its path in filePath2
 * and a trimmed name in fileName, then requests new Drive contents with contentsCallback as the
 * result handler. uploadContents opens a DriveFile for writing, copies the exported file into it
 * and commits; other classes reach it, the client, folderCallback and filePath2 through the static
 * accessors. run itself reports to the manager's listener only the failures it finds before the
 * Drive request is sent.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;
import com.zenvadex.smartlogplus.model.ResUserLogin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DriveRecordUploadTask extends RecordingExporter implements Runnable
{
    final private GoogleApiClient client;
    /**
     * Handed to newDriveContents in run; it is constructed with this task.
     */
    final private ResultCallback<DriveApi.DriveContentsResult> contentsCallback = new DriveFileCallback(this);
    /**
     * Not used inside this class; other classes get it through getFolderCallback.
     */
    final private ResultCallback<DriveFolder.DriveFileResult> folderCallback = new DriveFileResultCallback(this);
    /**
     * Path returned by exportToStorage in run, and the source file that uploadContents reads; it
     * stays null until run has exported.
     */
    private String filePath2;
    /**
     * Name of the exported file with each occurrence of a decoded text removed; it is set only
     * when the exported file exists.
     */
    public String fileName;
    public final DriveController manager;
    
    
    /**
     * Every Drive call here blocks on await, so this method must run off the main thread. It
     * returns true only if the open succeeds, the local file is copied without an exception, and
     * the commit status reports success; any exception is logged and yields false.
     */
    private boolean uploadContents(DriveFile file) 
    {
    	boolean isSuccess = false;
  	
        try
        {
        	DriveController.getLogger().log(TextUtil.xorChars( ""));
        	DriveApi.DriveContentsResult openRes = file.open(client, DriveFile.MODE_WRITE_ONLY, null).await();
        	if (!openRes.getStatus().isSuccess()) 
        	{
        		
        		DriveController.getLogger().log(ResUserLogin.decodeText( ""));
        		return false;
        	}

        	OutputStream out = openRes.getDriveContents().getOutputStream();

            int len = 0;

        	// Copies in chunks of up to 1024 bytes; for example, a 2500-byte file is typically
        	// read as 1024, 1024 and 452 bytes, leaving outLen at 2500.
        	byte[] buffer = new byte[1024];

        	try
        	{
                DataInputStream dis = new DataInputStream(new FileInputStream(new File(filePath2)));
            	DataOutputStream  dos = new DataOutputStream(out); 
                
            	int outLen = 0;
            	try
            	{
            		while ((len = dis.read(buffer)) > 0) {
            			dos.write(buffer, 0, len);
            			outLen += len;
            		}
            	}
            	finally
            	{
            		// Closing dos also closes the Drive output stream it wraps, which finishes the
            		// writes before the commit below.
            		dis.close();
            		dos.close();
            	}
        		Log.i(TextUtil.xorChars( ""), ResUserLogin.decodeText( "") + outLen);
        		DriveController.getLogger().log(TextUtil.xorChars( "") + outLen);
        	}
        	catch(IOException e)
        	{
        		// A read or write failure returns false before any commit is attempted.
        		Log.i(ResUserLogin.decodeText( ""), TextUtil.xorChars( ""));     
        		DriveController.getLogger().log(ResUserLogin.decodeText( "") + e.getMessage());
        		return false;
        	}
        	catch(Exception e)
        	{
        		Log.i(TextUtil.xorChars( ""), ResUserLogin.decodeText( ""));   
        		DriveController.getLogger().log(TextUtil.xorChars( "") + e.getMessage());
        		return false;
        	}

        	// Write the contents and close the file.
        	MetadataChangeSet changeSet = new MetadataChangeSet.Builder().build();
        	// The empty change set commits the copied bytes without changing the file's metadata.
        	Status status = openRes.getDriveContents().commit(client, changeSet).await();

        	Log.i(ResUserLogin.decodeText( ""), TextUtil.xorChars( "") + status.getStatus().isSuccess());
        	DriveController.getLogger().log(ResUserLogin.decodeText( "") + status.getStatus().isSuccess());

        	isSuccess = status.getStatus().isSuccess();
        }
        catch(Exception e)
        {
        	Log.e(TextUtil.xorChars( ""), ResUserLogin.decodeText( "") + e.getMessage());
        	DriveController.getLogger().log(TextUtil.xorChars( "") + e.getMessage());
        }

        return isSuccess;          
    }
       
    
    
    /**
     * Exports the recording and starts the upload; setResultCallback only queues contentsCallback,
     * so run returns before the upload finishes.
     */
    public void run()
    {
    	TextUtil.xorChars( "");
    	boolean isError = false;
    		
    	try
    	{
    		
            // exportToStorage comes from RecordingExporter; both a null path and a path to a
            // missing file count as errors.
            filePath2 = exportToStorage();
            DriveController.getLogger().log(ResUserLogin.decodeText( "") + filePath2);
            if(filePath2 != null)
            {
            	File f = new File(filePath2);
            	if(f.exists())
            	{
            		DriveController.getLogger().log(TextUtil.xorChars( "") + f.length());
                    fileName = f.getName().replace(ResUserLogin.decodeText( ""), "");
                    DriveController.getLogger().log(TextUtil.xorChars( "") + fileName);

                    // Upload the file
                    Drive.DriveApi.newDriveContents(client).setResultCallback(contentsCallback);
            	}
            	else
            	{
            		DriveController.getLogger().log(ResUserLogin.decodeText( "") + filePath2);
            		isError = true;
            	}
            }
            else
            {
    			DriveController.getLogger().log(TextUtil.xorChars( ""));
                isError = true;
            }             
    	}
        catch(Exception e)
        {
    		DriveController.getLogger().log(ResUserLogin.decodeText( "") + e.getMessage());
            isError = true;
        }
        
        // An error is reported only when the manager has a listener; the call passes codes 1 and
        // 18 with filePath, the path given to the constructor rather than the exported filePath2.
        if(isError && DriveController.getListener(this.manager) != null)
	    {
	    	DriveController.notifyResult(DriveController.getListener(this.manager), 1, 18, filePath);
	    }          
    }
    
    /**
     * Hands context and the source path to RecordingExporter; nothing is exported until run is
     * called.
     */
    public DriveRecordUploadTask(DriveController manager, Context context, GoogleApiClient client, String filePath) 
    {
        super(context, filePath);            		
        this.manager = manager;
        this.client = client; 
        
        DriveController.getLogger().log(ResUserLogin.decodeText( "") + filePath);	            
    }

    /**
     * The static accessors expose this task's private members to other classes.
     */
    public static GoogleApiClient getClient(DriveRecordUploadTask task)
    {
        return task.client;
    }

    public static ResultCallback getFolderCallback(DriveRecordUploadTask task)
    {
        return task.folderCallback;
    }

    public static String getFilePath(DriveRecordUploadTask task)
    {
        return task.filePath2;
    }

    /**
     * Runs the blocking upload into the given Drive file, so the caller must be off the main
     * thread.
     */
    public static boolean uploadContentsFor(DriveRecordUploadTask task, DriveFile file)
    {
        return task.uploadContents(file);
    }
}
