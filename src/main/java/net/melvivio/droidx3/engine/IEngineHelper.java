package net.melvivio.droidx3.engine;

import android.content.Context;

import java.util.ArrayList;

/**
 * @brief 검사 엔진을 다루는 공통 인터페이스 (BEngineHelper가 구현한다).
 */
public interface IEngineHelper {

	void initialize(Context c, EngineResultObserver observer);

	void registerObserver(EngineResultObserver observer);

	void removeObserver(EngineResultObserver observer);

	ScanResult scanOnePackage(String packagename, boolean installTime);

	boolean scanRunningApp(boolean non_threat_display);

	boolean checkRooting();

	ScanResult scanOneFile(String path);

	boolean scanInstalledPackages(boolean non_threat_display);

	boolean scanAllFiles();

	boolean scanOneDirectory(String path);

	boolean updateEngine();

	boolean scanDirectories(ArrayList<String> paths);

	String getCurrentLocalEngineVersion();

	String getCurrentServerEngineVersion();

	boolean actionStop();
}
