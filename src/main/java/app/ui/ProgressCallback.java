/*
 * Callbacks that report an operation's start, its progress as a percentage, its completion and its
 * cancellation.
 */
package app.ui;

public interface ProgressCallback {

		void onProgress(int percent);
		void onFinish();
		void onCancel();
		void onStart();
	}
