package net.melvivio.droidx3.common;

import java.util.HashMap;

import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;

/**
 * 전역 변수를 저장하는 클래스
 */
public class GlobalValues {
	private static final String TAG = GlobalValues.class.getSimpleName();

	private static String sBeEngineVersion 					= RootingResult.decrypt("");	// BE 엔진 버전
	private static String sEmbeddedPatternVersion 			= RootingResult.decrypt("");		// 내장 패턴 버전

	private static boolean bDXLogView 						= false;
	private static boolean bPUASearch 						= false;
	private static boolean bIntroView 						= false;

	private static int iUpdateMaxTime 						= 10000;								// 업데이트 최대 대기 시간
	private static boolean bDefaultRemoveDialogMode 		= true;								// 멀웨어 제거 모드
	private static int iDetailScanDelayTime 				= 500;									// Detail Scan delay 시간
	private static int iDetailScanOption 					= 1;									// Detail Scan option
	private static boolean bEngineOption 					= false;								// 엔진 선택

	private static boolean bStandaloneMode 					= false;								// Standalone 모드
	
	private static boolean bWebMode 						= false;								// Web 모드

	private static HashMap<String, ScanResult> vPackageSuspicious 			= null;			// 멀웨어 패키지 저장소
	private static HashMap<String, ScanResult> vFileSuspicious 				= null;			// 멀웨어 파일 저장소
	private static HashMap<String, ScanResult> vReceiverSuspicious 			= null;			// 리시버 멀웨어 저장소

	private static boolean bFinish 							= false;
	private static int iUpdateResult 						= 0;
	private static int iUpdateMode 							= 0;
	private static int iFastscanMode 						= 0;
	
	private static boolean bSDCardMountReceiverOption 		= true;					// 외부저장소 등록옵션
	private static boolean bPackageInstallReceiverOption 	= true;					// 패키지 등록 옵션

	
	/**
	 * SDCard Receiver 옵션을 설정한다
	 * @param value 등록옵션
	 */
	public static void setSDCardMountReceiverOption(boolean value){
		bSDCardMountReceiverOption = value;
	}
	/**
	 * SDCard Receiver 옵션값을 반환한다.
	 */
	public static boolean getSDCardMountReceiverOption(){
		return bSDCardMountReceiverOption;
	}
	
	public static int getUpdateMode(){
		return iUpdateMode;
	}

	public static void setMalwareStore(ScanResult target, int malwareType) {
		switch (malwareType) {
		case Constants.DX_MALWARE_TYPE_PACKAGE:
			if (vPackageSuspicious != null && vPackageSuspicious.containsKey(target.getTargetPath()) == false) {
				vPackageSuspicious.put(target.getTargetPath(), target);
			}
			break;
		case Constants.DX_MALWARE_TYPE_FILE:
			if (vFileSuspicious != null && vFileSuspicious.containsKey(target.getTargetPath()) == false) {
				vFileSuspicious.put(target.getTargetPath(), target);
			}
			break;
		case Constants.DX_MALWARE_TYPE_RECEIVER_PACKAGE:
			if (vReceiverSuspicious != null && vReceiverSuspicious.containsKey(target.getTargetPath()) == false) {
				vReceiverSuspicious.put(target.getTargetPath(), target);
			}
			break;
		case Constants.DX_MALWARE_TYPE_RECEIVER_FILE:
			if (vReceiverSuspicious != null && vReceiverSuspicious.containsKey(target.getTargetPath()) == false) {
				vReceiverSuspicious.put(target.getTargetPath(), target);
			}
			break;
		}
	}

	public static boolean isbDefaultRemoveDialogMode(){
		return bDefaultRemoveDialogMode;
	}

	public static void setDetailScanOption(int options){
		iDetailScanOption = options;
	}

	public static void setDXLogView(boolean input){
		bDXLogView = input;
	}

	public static boolean initMalwareStore(int type){
		try{
			switch(type){
			case Constants.DX_MALWARE_TYPE_PACKAGE:
				if(vPackageSuspicious == null){
					vPackageSuspicious = new HashMap<String, ScanResult>();
				}
				vPackageSuspicious.clear();
				break;
			case Constants.DX_MALWARE_TYPE_FILE:
				if(vFileSuspicious == null){
					vFileSuspicious = new HashMap<String, ScanResult>();
				}
				vFileSuspicious.clear();
				break;
			case Constants.DX_MALWARE_TYPE_RECEIVER_PACKAGE:
			case Constants.DX_MALWARE_TYPE_RECEIVER_FILE:
				if(vReceiverSuspicious == null){
					vReceiverSuspicious = new HashMap<String, ScanResult>();
				}
				vReceiverSuspicious.clear();
				break;	
			}
		}catch(Exception e){
			DXLog.LOGE(TAG, RootingResult.decrypt("")+e.getMessage());
			return false;
		}

		return true;
	}

	/**
	 * 멀웨어 정보
	 * vPackageSuspicious : 패키지 멀웨어 정보
	 * vFileSuspicious    : 파일 멀웨어 정보
	 */
	public static HashMap<String, ScanResult> getMalwareStore(int malwareType){
		HashMap<String, ScanResult> target = null;

		if (malwareType == Constants.DX_MALWARE_TYPE_PACKAGE) {
			if(vPackageSuspicious == null){
				vPackageSuspicious = new HashMap<String, ScanResult>();
			}
			target = vPackageSuspicious;
		} else if (malwareType == Constants.DX_MALWARE_TYPE_FILE) {
			if(vFileSuspicious == null){
				vFileSuspicious = new HashMap<String, ScanResult>();
			}
			target = vFileSuspicious;
		}else{
			if(vReceiverSuspicious == null){
				vReceiverSuspicious = new HashMap<String, ScanResult>();
			}
			target = vReceiverSuspicious;
		}

		return target;
	}

	public static void setIntroView(boolean input){
		bIntroView = input;
	}

	public static void setEngineChoose(boolean input){
		bEngineOption = input;
	}

	/**
	 * 전달 받은 be엔진 버전 정보를 설정한다.
	 * @param version be 엔진 버전
	 */
	public static void setBeEngineVersion(String version){
		sBeEngineVersion = version;
	}

	/**
	 * be 엔진 버전 정보를 반환한다.
	 * @return be 엔진 버전
	 */	
	public static String getBeEngineVersion(){		
		return sBeEngineVersion;
	}

	/**
	 * 패키지 설치 Receiver 옵션을 설정한다.
	 * @param option 등록옵션
	 */
	public static void setPackageInstallReceiverOption(boolean option){
		bPackageInstallReceiverOption = option;
	}

	/**
	 * 패키지 설치 옵션값을 반환한다.
	 */
	public static boolean getPackageInstallReceiverOption(){
		return bPackageInstallReceiverOption;
	}

	public static void initUpdateCheck(){
		bFinish = false;
		iUpdateResult = Constants.DX_SUCCESS;
	}

	/**
	 * 멀웨어 선택 삭제 모드를 지정한다.
	 * @param data 사용유무 (true: 사용, false: 미사용)
	 */
	public static void setbDefaultRemoveDialogMode(boolean data){
		bDefaultRemoveDialogMode = data;
	}

	/**
	 * 사용자의 웹모드 사용여부를 설정한다.
	 * @param mode 사용여부
	 */
	public static void setWebMode(boolean mode){
		bWebMode = mode;
	}

	public static void setStandaloneMode(boolean input){
		bStandaloneMode = input;
	}

	/**
	 * 업데이트 시 최대 대기시간을 설정한다. 3000 미만은 3000으로 설정된다.
	 * @param time 최대 대기 시간
	 */
	public static void setUpdateMaxTime(int time){
		if(time < 3000){
			iUpdateMaxTime = 3000;
		}else{
			iUpdateMaxTime = time;
		}
	}

	public static void setUpdateResult(int result){

		if(bFinish == false){
			iUpdateResult = result;
			bFinish = true;
		}
	}


	public static int getDetailScanOption() {

		return iDetailScanOption;
	}

	public static boolean getStandaloneMode(){
		return bStandaloneMode;
	}

	public static void setFastscanMode(int input){
		iFastscanMode = input;
	}

	public static void setUpdateMode(int defaultUpdateMode){
		iUpdateMode = defaultUpdateMode;
	}

	/**
	 * 내장 패턴 버전을 설정한다.
	 * @param version 내장 패턴 버전
	 */
	public static void setEmbeddedPatternVersion(String version){
		sEmbeddedPatternVersion = version;
	}
	
	/**
	 * 내장 패턴 버전을 반환한다.
	 * @return 내장 패턴 버전
	 */
	public static String getEmbeddedPatternVersion(){
		return sEmbeddedPatternVersion;
	}

	public static boolean isWebMode(){
		return bWebMode;
	}

	public static int getUpdateMaxTime(){
		return iUpdateMaxTime;
	}

	public static boolean getEngineChoose(){
		return bEngineOption;
	}

	public static boolean getIntroView(){	
		return bIntroView;
	}	

	public static boolean getDXLogView() {
		return bDXLogView;
	}

	public static boolean getPUASearch(){
		return bPUASearch;
	}

	public static int getDetailScanDelayTime(){
		return iDetailScanDelayTime;
	}

	public static int getFastscanMode(){
		return iFastscanMode;
	}

	/**
	 * PUA 검색 사용 여부를 설정한다.
	 * @param puaSearch 사용유무 (true: 사용, false: 미사용)
	 */
	public static void setPUASearch(boolean puaSearch){
		bPUASearch = puaSearch;
	}

	/**
	 * 상세검사 대기 시간을 변경한다.
	 * @param delayTime 대기 시간
	 */
	public static void setDetailScanDelayTime(int delayTime){
		iDetailScanDelayTime = delayTime;
	}

	public static int getUpdateResult(){	
		return iUpdateResult;
	}
}
