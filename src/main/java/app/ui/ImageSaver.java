/*
 * Collects entries keyed by file name: a local file, a text value or a bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageSaver
{
	void addFile(String fileName, File localFile);
	void addParam(String fileName, String text);
	void saveBitmap(String fileName, Bitmap bitmap);
};
