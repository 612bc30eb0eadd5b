/*
 * Keeps the details of the current call recording in app preferences through PreferenceStore,
 * under one key per field, so any part of the app holding a Context can read what another part
 * wrote. Every value is saved as a string, and the numeric getters parse it back, so a getter only
 * works after its setter has stored text in the matching format. setPhoneNumber combines the
 * stored record-now flag and media record type to decide whether an incoming number replaces or is
 * added to the stored one. clearCustomInformation resets the R-prefixed and tag fields together,
 * while getRecordingTime measures elapsed time from a separately stored long.
 */
package com.zenvadex.smartlogplus.library;

import android.content.Context;

import com.zenvadex.smartlogplus.model.ResLatestVersion;
import com.zenvadex.smartlogplus.model.ResUserLogin;

import app.ui.ConvertUtils;
import app.ui.Logger;
import app.ui.PreferenceStore;
import app.ui.TimeFormatUtil;

/**
 * All members are static, so callers never create an instance; the shared state lives only in
 * preferences, apart from the logger.
 */
public class RecordDataManager {
	/**
	 * YES and NO are the two values written under the recordNow key; getRecordNow compares against
	 * YES only.
	 */
	private static final String YES = ResLatestVersion.H("");
	private static final String NO = ResUserLogin.H("");
	/**
	 * The remaining constants are preference key names; a getter and its setter must use the same
	 * constant or they read and write different entries.
	 */
	private static final String recordNow = ResLatestVersion.H("");
	private static final String phone = ResUserLogin.H("");
	private static final String callType = ResLatestVersion.H("");
	private static final String _name = ResUserLogin.H("");
	private static final String _photoId = ResLatestVersion.H("");
	private static final String _contactId = ResUserLogin.H("");
	private static final String _groupId = ResLatestVersion.H("");
	private static final String _date = ResUserLogin.H("");
	private static final String _dateTime = ResLatestVersion.H("");
	private static final String _filePath = ResUserLogin.H("");
	private static final String _fileName = ResLatestVersion.H("");
	private static final String _group = ResUserLogin.H("");
	private static final String _memo = ResLatestVersion.H("");
	private static final String _filesize = ResUserLogin.H("");
	private static final String _playTime = ResLatestVersion.H("");
	private static final String _startTime = ResUserLogin.H("");
	private static final String _endTime = ResLatestVersion.H("");
	private static final String _isUploaded = ResUserLogin.H("");
	private static final String _recordType = ResLatestVersion.H("");
	private static final String _mediaRecordType = ResUserLogin.H("");
	private static final String _RCallID = ResLatestVersion.H("");
	private static final String _RUserID = ResUserLogin.H("");
	private static final String _RUserName = ResLatestVersion.H("");
	private static final String _RGroupID = ResUserLogin.H("");
	private static final String _RGroupName = ResLatestVersion.H("");
	private static final String _Tag1 = ResUserLogin.H("");
	private static final String _Tag2 = ResLatestVersion.H("");
	private static final String _Tag3 = ResUserLogin.H("");
	private static final String _Tag4 = ResLatestVersion.H("");
	private static final String _Tag5 = ResUserLogin.H("");
	private static final String _Tag6 = ResLatestVersion.H("");
	private static final String _Tag7 = ResUserLogin.H("");
	private static final String _Tag8 = ResLatestVersion.H("");
	private static final String _Tag9 = ResUserLogin.H("");
	private static final String _Tag10 = ResLatestVersion.H("");
	private static final String _astarttime = ResUserLogin.H("");
	private static final String _adurationms = ResLatestVersion.H("");
	/**
	 * One shared Logger instance, used by the setters that trace their input.
	 */
	private static Logger logger = Logger.getInstance();
	public static void init(Context context) {
	}
	/**
	 * Plain string fields such as name, date and memo are stored and returned as given, with no
	 * parsing or checks.
	 */
	public static void setName(Context context, String name) {
		PreferenceStore.setStringPreference(context, _name, name);
	}
	public static String getName(Context context) {
		return PreferenceStore.getStringPreference(context, _name);
	}
	public static void setContactId(Context context, String id) {
		PreferenceStore.setStringPreference(context, _contactId, id);
	}
	/**
	 * Long.parseLong throws NumberFormatException, which is not caught here, when the stored text
	 * is not a decimal long; getGroupId, getPhotoId, getEndTime, getAStartTime and getADurationMS
	 * behave the same way.
	 */
	public static long getContactId(Context context) {
		return Long.parseLong(PreferenceStore.getStringPreference(context, _contactId));
	}
	public static void setGroupId(Context context, String id) {
		PreferenceStore.setStringPreference(context, _groupId, id);
	}
	public static long getGroupId(Context context) {
		return Long.parseLong(PreferenceStore.getStringPreference(context, _groupId));
	}
	public static void setDate(Context context, String date) {
		PreferenceStore.setStringPreference(context, _date, date);
	}
	public static String getDate(Context context) {
		return PreferenceStore.getStringPreference(context, _date);
	}
	/**
	 * The long is stored as decimal text, e.g. 1700 becomes "1700", which getDateTime parses back.
	 */
	public static void setDateTime(Context context, long j) {
		PreferenceStore.setStringPreference(context, _dateTime, String.valueOf(j));
	}
	/**
	 * Unlike the other numeric getters, this one catches any parse failure and returns 0, so a
	 * missing or malformed value reads as 0.
	 */
	public static long getDateTime(Context context) {
		long result = 0;
		try {
			result = Long.parseLong(PreferenceStore.getStringPreference(context, _dateTime));
		} catch (Exception e) {
		}
		return result;
	}
	public static void setFilePath(Context context, String filePath) {
		PreferenceStore.setStringPreference(context, _filePath, filePath);
	}
	public static String getFilePath(Context context) {
		return PreferenceStore.getStringPreference(context, _filePath);
	}
	public static void setFileName(Context context, String fileName) {
		PreferenceStore.setStringPreference(context, _fileName, fileName);
	}
	public static String getFileName(Context context) {
		return PreferenceStore.getStringPreference(context, _fileName);
	}
	public static void setGroup(Context context, String group) {
		PreferenceStore.setStringPreference(context, _group, group);
	}
	public static String getGroup(Context context) {
		return PreferenceStore.getStringPreference(context, _group);
	}
	public static void setMemo(Context context, String memo) {
		PreferenceStore.setStringPreference(context, _memo, memo);
	}
	public static String getMemo(Context context) {
		return PreferenceStore.getStringPreference(context, _memo);
	}
	public static void setFilesize(Context context, String filesize) {
		PreferenceStore.setStringPreference(context, _filesize, filesize);
	}
	/**
	 * Integer.parseInt limits the value to the int range: a stored "3000000000" throws instead of
	 * returning a size. getPlayTime has the same limit.
	 */
	public static int getFilesize(Context context) {
		return Integer.parseInt(PreferenceStore.getStringPreference(context, _filesize));
	}
	public static void setPlayTime(Context context, String playTime) {
		PreferenceStore.setStringPreference(context, _playTime, playTime);
	}
	public static int getPlayTime(Context context) {
		return Integer.parseInt(PreferenceStore.getStringPreference(context, _playTime));
	}
	/**
	 * The incoming value is logged before it is stored, so the log shows every start time that was
	 * written.
	 */
	public static void setStartTime(Context context, String startTime) {
		logger.log(ResLatestVersion.H("")+startTime);
		PreferenceStore.setStringPreference(context, _startTime, startTime);
	}
	/**
	 * Parsing goes through ConvertUtils.parseLong rather than Long.parseLong, unlike getEndTime,
	 * and the result is a boxed Long.
	 */
	public static Long getStartTime(Context context) {
		return ConvertUtils.parseLong(PreferenceStore.getStringPreference(context, _startTime));
	}
	public static void setEndTime(Context context, String endTime) {
		PreferenceStore.setStringPreference(context, _endTime, endTime);
	}
	public static Long getEndTime(Context context) {
		return Long.parseLong(PreferenceStore.getStringPreference(context, _endTime));
	}
	/**
	 * The int flag is stored as text, e.g. 1 becomes "1", and getIsUploaded parses it back with
	 * Integer.parseInt.
	 */
	public static void setIsUploaded(Context context, int isUploaded) {
		PreferenceStore.setStringPreference(context, _isUploaded, String.valueOf(isUploaded));
	}
	public static int getIsUploaded(Context context) {
		return Integer.parseInt(PreferenceStore.getStringPreference(context, _isUploaded));
	}
	public static void setRecordType(Context context, int recordType) {
		PreferenceStore.setStringPreference(context, _recordType, String.valueOf(recordType));
	}
	public static int getRecordType(Context context) {
		return Integer.parseInt(PreferenceStore.getStringPreference(context, _recordType));
	}
	public static void setRCallID(Context context, String RCallID) {
		PreferenceStore.setStringPreference(context, _RCallID, RCallID);
	}
	public static String getRCallID(Context context) {
		return PreferenceStore.getStringPreference(context, _RCallID);
	}
	public static void setRUserID(Context context, String RUserID) {
		PreferenceStore.setStringPreference(context, _RUserID, RUserID);
	}
	public static String getRUserID(Context context) {
		return PreferenceStore.getStringPreference(context, _RUserID);
	}
	public static void setRUserName(Context context, String RUserName) {
		PreferenceStore.setStringPreference(context, _RUserName, RUserName);
	}
	public static String getRUserName(Context context) {
		return PreferenceStore.getStringPreference(context, _RUserName);
	}
	public static void setRGroupID(Context context, String RGroupID) {
		PreferenceStore.setStringPreference(context, _RGroupID, RGroupID);
	}
	public static String getRGroupID(Context context) {
		return PreferenceStore.getStringPreference(context, _RGroupID);
	}
	public static void setRGroupName(Context context, String RGroupName) {
		PreferenceStore.setStringPreference(context, _RGroupName, RGroupName);
	}
	public static String getRGroupName(Context context) {
		return PreferenceStore.getStringPreference(context, _RGroupName);
	}
	public static void setTag1(Context context, String Tag1) {
		PreferenceStore.setStringPreference(context, _Tag1, Tag1);
	}
	public static String getTag1(Context context) {
		return PreferenceStore.getStringPreference(context, _Tag1);
	}
	public static void setTag2(Context context, String Tag2) {
		PreferenceStore.setStringPreference(context, _Tag2, Tag2);
	}
	public static String getTag2(Context context) {
		return PreferenceStore.getStringPreference(context, _Tag2);
	}
	public static void setTag3(Context context, String Tag3) {
		PreferenceStore.setStringPreference(context, _Tag3, Tag3);
	}
	public static String getTag3(Context context) {
		return PreferenceStore.getStringPreference(context, _Tag3);
	}
	public static void setTag4(Context context, String Tag4) {
		PreferenceStore.setStringPreference(context, _Tag4, Tag4);
	}
	public static String getTag4(Context context) {
		return PreferenceStore.getStringPreference(context, _Tag4);
	}
	public static void setTag5(Context context, String Tag5) {
		PreferenceStore.setStringPreference(context, _Tag5, Tag5);
	}
	public static String getTag5(Context context) {
		return PreferenceStore.getStringPreference(context, _Tag5);
	}
	public static void setTag6(Context context, String Tag6) {
		PreferenceStore.setStringPreference(context, _Tag6, Tag6);
	}
	public static String getTag6(Context context) {
		return PreferenceStore.getStringPreference(context, _Tag6);
	}
	public static void setTag7(Context context, String Tag7) {
		PreferenceStore.setStringPreference(context, _Tag7, Tag7);
	}
	public static String getTag7(Context context) {
		return PreferenceStore.getStringPreference(context, _Tag7);
	}
	public static void setTag8(Context context, String Tag8) {
		PreferenceStore.setStringPreference(context, _Tag8, Tag8);
	}
	public static String getTag8(Context context) {
		return PreferenceStore.getStringPreference(context, _Tag8);
	}
	public static void setTag9(Context context, String Tag9) {
		PreferenceStore.setStringPreference(context, _Tag9, Tag9);
	}
	public static String getTag9(Context context) {
		return PreferenceStore.getStringPreference(context, _Tag9);
	}
	public static void setTag10(Context context, String Tag10) {
		PreferenceStore.setStringPreference(context, _Tag10, Tag10);
	}
	public static String getTag10(Context context) {
		return PreferenceStore.getStringPreference(context, _Tag10);
	}
	/**
	 * The boolean is mapped to the YES or NO constant before storing, so only those two strings
	 * are ever written under this key by this method.
	 */
	public static void setRecordNow(Context context, boolean isRecordNow) {
		String recordNowString = NO;
		if (isRecordNow) {
			recordNowString = YES;
		}
		PreferenceStore.setStringPreference(context, recordNow, recordNowString);
	}
	/**
	 * Reads true only when the stored text equals YES; NO, anything else, or an absent value all
	 * give false.
	 */
	public static boolean getRecordNow(Context context) {
		boolean result = false;
		// Calling equals on the constant rather than on the stored value means a null from the
		// store simply compares unequal instead of throwing.
		if (YES.equals(PreferenceStore.getStringPreference(context, recordNow))) {
			result = true;
		}
		return result;
	}
	public static void setPhotoId(Context context, String photoId) {
		PreferenceStore.setStringPreference(context, _photoId, photoId);
	}
	public static long getPhotoId(Context context) {
		return Long.parseLong(PreferenceStore.getStringPreference(context, _photoId));
	}
	/**
	 * The same key is also reset to 0 by setPhoneNumber whenever it replaces the stored number.
	 */
	public static void setMediaRecordType(Context context, int recordType) {
		PreferenceStore.setStringPreference(context, _mediaRecordType, String.valueOf(recordType));
	}
	public static int getMediaRecordType(Context context) {
		return Integer.parseInt(PreferenceStore.getStringPreference(context, _mediaRecordType));
	}
	public static void setCallType(Context context, int callType) {
		logger.log(ResUserLogin.H("")+callType);
		// The parameter named callType shadows the static key field, so the class name is needed
		// to pass the key and not the int.
		PreferenceStore.setStringPreference(context, RecordDataManager.callType, String.valueOf(callType));
	}
	public static int getCallType(Context context) {
		return Integer.parseInt(PreferenceStore.getStringPreference(context, callType));
	}
	public static void setAStartTime(Context context, String aStartTime) {
		PreferenceStore.setStringPreference(context, _astarttime, aStartTime);
	}
	public static long getAStartTime(Context context) {
		return Long.parseLong(PreferenceStore.getStringPreference(context, _astarttime));
	}
	public static void setADurationMS(Context context, String aDurationms) {
		PreferenceStore.setStringPreference(context, _adurationms, aDurationms);
	}
	public static long getADurationMS(Context context) {
		return Long.parseLong(PreferenceStore.getStringPreference(context, _adurationms));
	}
	/**
	 * Sends null through each R-prefixed and tag setter; name, phone, file and time fields are
	 * left as they are.
	 */
	public static void clearCustomInformation(Context context) {
		logger.log(ResLatestVersion.H(""));
		setRCallID(context, null);
		setRUserID(context, null);
		setRUserName(context, null);
		setRGroupID(context, null);
		setRGroupName(context, null);
		setTag1(context, null);
		setTag2(context, null);
		setTag3(context, null);
		setTag4(context, null);
		setTag5(context, null);
		setTag6(context, null);
		setTag7(context, null);
		setTag8(context, null);
		setTag9(context, null);
		setTag10(context, null);
	}
	/**
	 * Elapsed time is the current clock minus a start value read with getLongPreference, not the
	 * string-stored value of setStartTime; e.g. start 1,000,000 and now 1,005,000 give 5,000 ms.
	 */
	public static long getRecordingTime(Context context) {
		long result = 0;
		long startTime = PreferenceStore.getLongPreference(context, ResLatestVersion.H(""));
		result = System.currentTimeMillis() - startTime;
		return result;
	}
	/**
	 * Formats the same elapsed milliseconds through TimeFormatUtil, so the text reflects the
	 * moment of the call.
	 */
	public static String getRecordingTimeString(Context context) {
		return TimeFormatUtil.formatMillis(getRecordingTime(context));
	}
	// While a media recording of type 0 is running, the new number is appended to the stored one;
	// otherwise the stored number is replaced and the media record type reset.
	public static void setPhoneNumber(Context context, String _phone, boolean isRecordNow) {
		logger.log(ResLatestVersion.H("")+_phone+ResUserLogin.H("")+isRecordNow);
		// Only the empty string is skipped; a null number fails this check and continues into the
		// branches below.
		if (!"".equals(_phone)) {
			if (isRecordNow) {
				logger.log(ResLatestVersion.H(""));
				// The isRecordNow argument only chooses the branch; appending also requires the
				// record-now flag already stored in preferences to be YES.
				if (getRecordNow(context)) {
					// When the stored media record type is not 0, nothing is written and the
					// stored number stays unchanged; a stored type that is not an integer makes
					// getMediaRecordType throw here.
					if (getMediaRecordType(context) == 0) {
						logger.log(ResUserLogin.H(""));
						String setPhone = getPhoneNumber(context);
						logger.log(ResLatestVersion.H("")+setPhone);
						// Appends with a separator: stored "A" and new "B" give "A", the
						// separator, then "B". A null stored number is joined as the text "null"
						// by string concatenation.
						PreferenceStore.setStringPreference(context, phone, setPhone + ResLatestVersion.H("") + _phone);
						logger.log(ResUserLogin.H("")+setPhone+ResLatestVersion.H("")+_phone+ResUserLogin.H(""));
					}
				} else {
					logger.log(ResLatestVersion.H(""));
					// No recording is flagged as running, so the number replaces the stored one
					// and the media record type is reset to 0, which lets a later call append.
					PreferenceStore.setStringPreference(context, phone, _phone);
					logger.log(ResLatestVersion.H("")+_phone);
					logger.log(ResUserLogin.H(""));
					setMediaRecordType(context, 0);
					logger.log(ResLatestVersion.H(""));
				}
			} else {
				logger.log(ResUserLogin.H(""));
				// Without the record-now argument the number always replaces the stored one and
				// the media record type is reset to 0, whatever flag is stored.
				PreferenceStore.setStringPreference(context, phone, _phone);
				logger.log(ResUserLogin.H("")+_phone);
				logger.log(ResLatestVersion.H(""));
				setMediaRecordType(context, 0);
				logger.log(ResUserLogin.H(""));
			}
		}
	}
	/**
	 * Returns the raw stored text, which after appends may hold several numbers joined by the
	 * separator.
	 */
	public static String getPhoneNumber(Context context) {
		return PreferenceStore.getStringPreference(context, phone);
	}
}
