package net.melvivio.droidx3.library.com.zenvadex.smartlogsys;

import net.melvivio.d3o.service.LibraryServiceApi;

/**
 * @brief DroidX SDK Library에서 백그라운드 서비스를 담당하는 클래스
 */
public class DroidXLibraryService extends net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService implements LibraryServiceApi {
}
