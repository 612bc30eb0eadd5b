/*
 * Keeps policy settings in a private SharedPreferences file and reads them back. The constructor
 * seeds default values through initPolicySP, setPolicySP writes one typed value, and the getters
 * read the version, engine-update and expiry flags. Each method opens the preference file lazily
 * if it is not open yet, so the order of calls does not matter for that. Expiry also combines a
 * value returned by the registered service callback with a global update result.
 */
package net.melvivio.droidx3.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class PolicySP {

	private Context context = null;
	private SharedPreferences pref = null;
	private SharedPreferences.Editor editor = null;

	/**
	 * All preference file and key names are decoded when the instance is built; values stored
	 * under other names are not found.
	 */
	private String mPolicyPrefName     = ServiceCallbackController.decodeString("");

	private String mPolicyVersion      = ServiceCallbackController.decodeString("");

	private String mPolicyCounterKey   = ServiceCallbackController.decodeString("");

	private String mPolicyVersionKey   = ServiceCallbackController.decodeString("");
	private String mPolicyExpiredKey   = ServiceCallbackController.decodeString("");

	private String mPolicyENUpdateOnKey  = ServiceCallbackController.decodeString("");
	private String mPolicyENUpdateOffKey = ServiceCallbackController.decodeString("");

	private String mPolicyUseTry       = ServiceCallbackController.decodeString("");

	private String mPolicyUseSuperMode = ServiceCallbackController.decodeString("");

	/**
	 * Last value returned by the service callback for this instance. It starts false and is passed
	 * back to the callback on each getPolicyExpired call.
	 */
	private boolean bPolicyExpired = false;

	public PolicySP(Context context) {
		super();
		this.context = context;
		initPolicySP();
	}

	/**
	 * Writes one value under key. The typed put is chosen by matching type against three decoded
	 * names in order, and the first match wins; an unmatched type still commits but writes
	 * nothing. A non-numeric value for the int type makes Integer.parseInt throw before commit,
	 * and the boolean type stores true only for "true" in any letter case.
	 */
	public void setPolicySP(String type, String key, String value){
		if(pref == null)
			pref = context.getSharedPreferences(mPolicyPrefName, Context.MODE_PRIVATE);
		if(editor != null){
			editor = null;
		}
		editor = pref.edit();

		if(type.equals(ServiceCallbackController.decodeString(""))){
			editor.putString(key, value);
		}else if(type.equals(ServiceCallbackController.decodeString(""))){
			editor.putInt(key, Integer.parseInt(value));
		}else if(type.equals(ServiceCallbackController.decodeString(""))){
			editor.putBoolean(key, Boolean.parseBoolean(value));
		}
		// commit writes synchronously, and the editor is dropped afterwards so each call starts
		// from a fresh edit.
		editor.commit();
		editor = null;
	}

	private void initPolicySP(){
		if(pref == null)
			pref = context.getSharedPreferences(mPolicyPrefName, Context.MODE_PRIVATE);

		// getPolicyVersion falls back to mPolicyVersion when nothing is stored, so on first run
		// the defaults are written. Because the stored version is set to the current one here,
		// every later construction matches again and resets the values: counter 0, not expired,
		// engine update on true and off false, try true, super mode false.
		if(mPolicyVersion.equals(getPolicyVersion())){
			editor = pref.edit();
			editor.putInt(mPolicyCounterKey, 0);
			editor.putString(mPolicyVersionKey, mPolicyVersion);
			editor.putBoolean(mPolicyExpiredKey, false);
			editor.putBoolean(mPolicyENUpdateOnKey, true);
			editor.putBoolean(mPolicyENUpdateOffKey, false);
			editor.putBoolean(mPolicyUseTry, true);
			editor.putBoolean(mPolicyUseSuperMode, false);
			editor.commit();
			editor = null;
		}
	}

	public String getPolicyVersion(){
		if(pref == null)
			pref = context.getSharedPreferences(mPolicyPrefName, Context.MODE_PRIVATE);
		return pref.getString(mPolicyVersionKey, mPolicyVersion);
	}

	/**
	 * builderType 1 reads the on key and any other value reads the off key; a missing key reads as
	 * false. After initPolicySP, 1 gives true and anything else false until setPolicySP changes
	 * them.
	 */
	public boolean getPolicyEngineUpdate(int builderType){
		if(pref == null)
			pref = context.getSharedPreferences(mPolicyPrefName, Context.MODE_PRIVATE);

		String EngineKey = builderType == 1 ? mPolicyENUpdateOnKey : mPolicyENUpdateOffKey;

		return pref.getBoolean(EngineKey, false);
	}

	public boolean getPolicyExpired(){
		if(pref == null)
			pref = context.getSharedPreferences(mPolicyPrefName, Context.MODE_PRIVATE);
		// 콜백이 있으면 콜백이 돌려준 값으로 갱신한다.
		if(ServiceCallbackController.getServiceCallback() != null){
			// With a registered callback, its result replaces bPolicyExpired and carries over to
			// the next call; without one, the field keeps its last value.
			bPolicyExpired = ServiceCallbackController.getServiceCallback()
					.onPolicySPGetPolicyExpiredPackageMachedValue(context, bPolicyExpired);
		}
		// Returns true if the stored expired flag is set, the global update result is 4, or
		// bPolicyExpired is false. Example: stored false, update result 0 and bPolicyExpired true
		// give false; the same with bPolicyExpired false gives true.
		return (pref.getBoolean(mPolicyExpiredKey, false) || GlobalValues.getUpdateResult() == 4)
				|| !bPolicyExpired;
	}
}
