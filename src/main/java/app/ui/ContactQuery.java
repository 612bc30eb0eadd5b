package app.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;

import java.util.HashMap;

/**
 * The phone's contacts: their numbers for the friend lists and their photos for the record lists.
 */
public class ContactQuery {
	private final ContentResolver resolver;
	private final HashMap<Long, Bitmap> cache = new HashMap<Long, Bitmap>();

	public ContactQuery(ContentResolver resolver) {
		this.resolver = resolver;
	}

	/**
	 * The phone's contact numbers (id, name, number, photo id) sorted by name; starredOnly: only the
	 * contacts marked as favourites.
	 */
	public Cursor getCursor(boolean starredOnly) {
		return this.resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[]{ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID},
				starredOnly ? ContactsContract.CommonDataKinds.Phone.STARRED + " = 1" : null, null,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
	}

	/** Forgets the photos read so far. */
	public void refreshCache() {
		this.cache.clear();
	}

	/** The photo of the given photo id, or null when there is none. */
	public Bitmap findPhotoById(long photoId) {
		if (photoId <= 0) {
			return null;
		}
		if (this.cache.containsKey(photoId)) {
			return this.cache.get(photoId);
		}
		Bitmap bitmap = null;
		Cursor c = null;
		try {
			c = this.resolver.query(ContactsContract.Data.CONTENT_URI,
					new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO},
					ContactsContract.Data._ID + " = ?", new String[]{String.valueOf(photoId)}, null);
			if (c != null && c.moveToFirst()) {
				byte[] data = c.getBlob(0);
				if (data != null) {
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				}
			}
		} catch (Exception e) {
			bitmap = null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		this.cache.put(photoId, bitmap);
		return bitmap;
	}
}
