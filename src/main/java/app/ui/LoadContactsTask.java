/*
 * Background loader for a contacts list page. onPreExecute shows progress, doInBackground gets a
 * cursor and builds a ContactListAdapter, and onPostExecute attaches that adapter to the list view
 * and hides progress. The adapter is stored on the page rather than returned, so onPostExecute
 * reads it back from there.
 */
package app.ui;

import android.database.Cursor;
import android.os.AsyncTask;

import com.zenvadex.smartlogplus.R;

public class LoadContactsTask extends AsyncTask<Void, Void, Void> {

  public final ContactsListPage owner;

  public LoadContactsTask(final ContactsListPage page) {
    owner = page;
  }

  @Override
  public Void doInBackground(final Void... params) {
    // The helper is constructed and then dropped, so only its constructor runs.
    new DatabaseHelper(ContactsListPage.getContext(owner));
    Cursor cursor;
    if ((cursor = ContactsListPage.getContactsQuery(owner).getCursor(false)) != null) {
      cursor.moveToFirst();
    }
    // A null cursor is still passed on to the adapter.
    ContactsListPage.setListAdapter(owner, new ContactListAdapter(ContactsListPage.getContext(owner), R.layout.ui02_list_row_config_friend, cursor, ContactsListPage.getContext(owner).getContentResolver(), ContactsListPage.getListMode(owner)));
    return null;
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    ContactsListPage.showProgressFor(owner);
  }

  @Override
  public void onPostExecute(final Void result) {
    super.onPostExecute(result);
    ContactsListPage.getListView(owner).setAdapter(ContactsListPage.getListAdapter(owner));
    ContactsListPage.hideProgressFor(owner);
  }
}
