package app.ui;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageSaver
{
	void saveFile(String fileName, File localFile);
	void saveText(String fileName, String text);
	void saveBitmap(String fileName, Bitmap bitmap);
};
