/*
 * Exports a database table to a CSV file on external storage as an AsyncTask. onPreExecute shows
 * the owner's progress dialog on the UI thread. doInBackground queries through DatabaseHelper and
 * writes a header row plus one row per cursor record, and onPostExecute dismisses the progress.
 * Errors are caught inside doInBackground, so the dismiss step runs whether or not the export
 * succeeded.
 */
package app.ui;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;

import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class CsvExportTask extends AsyncTask<Void, Void, Void> {
    public final ConfigTab owner;

    public CsvExportTask(ConfigTab configPanel) {
        this.owner = configPanel;
    }

    @Override
    public Void doInBackground(Void... params) {
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        File outFile = new File(absolutePath + DensityUtils.decode(""));
        FileOutputStream fos = null;
        try {
            DatabaseHelper dbHelper = new DatabaseHelper(ConfigTab.getContext(this.owner));
            Cursor queryTable = dbHelper.queryTable();
            // createNewFile returns false when the file already exists; FileOutputStream then
            // truncates it, so each export replaces the previous file.
            outFile.createNewFile();
            fos = new FileOutputStream(outFile);
            // UTF-8 byte order mark
            fos.write(239);
            fos.write(187);
            fos.write(191);
            // The three bytes go to fos before the CSVWriter wraps it, so they stay the first
            // bytes of the file; the OutputStreamWriter encodes with the platform default charset.
            CSVWriter csvWriter = new CSVWriter(new OutputStreamWriter(fos));
            csvWriter.writeNext(new String[]{TextUtil.xorChars(""), DensityUtils.decode(""), TextUtil.xorChars(""), DensityUtils.decode(""), TextUtil.xorChars(""), DensityUtils.decode(""), TextUtil.xorChars(""), DensityUtils.decode(""), TextUtil.xorChars(""), DensityUtils.decode("")});
            // moveToNext starts from before the first row, so an empty table yields a file holding
            // only the header row.
            while (queryTable.moveToNext()) {
                // Each row has ten cells in header order: a long in cell one, strings in cells two
                // to five and ten, ints in cells six to nine, all turned into text.
                csvWriter.writeNext(new String[]{Long.toString(queryTable.getLong(queryTable.getColumnIndex(TextUtil.xorChars("")))), queryTable.getString(queryTable.getColumnIndex(DensityUtils.decode(""))), queryTable.getString(queryTable.getColumnIndex(TextUtil.xorChars(""))), queryTable.getString(queryTable.getColumnIndex(DensityUtils.decode(""))), queryTable.getString(queryTable.getColumnIndex(TextUtil.xorChars(""))), Integer.toString(queryTable.getInt(queryTable.getColumnIndex(DensityUtils.decode(""))))
                        , Integer.toString(queryTable.getInt(queryTable.getColumnIndex(TextUtil.xorChars("")))), Integer.toString(queryTable.getInt(queryTable.getColumnIndex(DensityUtils.decode("")))), Integer.toString(queryTable.getInt(queryTable.getColumnIndex(TextUtil.xorChars(""))))
                        , queryTable.getString(queryTable.getColumnIndex(DensityUtils.decode("")))});
            }
            csvWriter.close();
            fos.close();
            queryTable.close();
            if (queryTable != null) {
                queryTable.close();
            }
        } catch (Exception e) {
            // The error is logged with its message and not rethrown, so doInBackground still
            // returns null and onPostExecute runs.
            ConfigTab.getLogger(this.owner).error(new StringBuilder().insert(0, TextUtil.xorChars("")).append(e.getMessage()).toString(), e);
        } finally {
            // Closes the stream on the error path too; a failure in this close is ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        ConfigTab.triggerDismissProgress(this.owner);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        ConfigTab.triggerShowProgressDialog(this.owner);
    }
}
