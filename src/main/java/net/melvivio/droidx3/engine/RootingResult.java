/*
 * Holds one rooting-check result as a serializable bean: a type code, which may be one of the
 * negative error constants, the rooting file path and two description strings, each set and read
 * through plain accessors. A static helper applies a character transform that depends on position.
 */
package net.melvivio.droidx3.engine;

import java.io.Serializable;

/** 엔진 루팅 체크 결과 */
public class RootingResult implements Serializable
{
	private static final long serialVersionUID = 3621787404149467705L;
	/** 루팅 체크 중 알 수 없는 오류 */
	public static final int TYPE_ERROR_UNKNOWN = -1;
	/** 루팅 체크시 파일 검증 과정에서의 문제 */
	public static final int TYPE_ERROR_VERIFY_FILE = -2;

	/** 루팅 탐지 시 결과값의 종류 */
	private int type;
	/** 루팅파일 경로 */
	private String path;
	/** rooting description */
	private String description;
	private String detailDescription;
	
	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public String getDetailDescription() {
		return detailDescription;
	}

	public void setType(int type) {	
		this.type = type;
	}

	public void setDescription(String description) {	
		this.description = description;
	}
	
	public void setDetailDescription(String detailDescription)
	{
		this.detailDescription = detailDescription;
	}

	public String getDescription() {
		return description;
	}


	public int getType() {
		return this.type;
	}
	
	/**
	 * Walks backward from the last character, XORing alternately with 0x41 and 0x53, so the mask
	 * depends on distance from the end: for length 3, index 2 gets 0x41, index 1 gets 0x53 and
	 * index 0 gets 0x41. Running it twice returns the input.
	 */
	public static String decrypt(String str) {
		int len = str.length();
		char[] buffer = new char[len];
		int i= len-1;
		while (i >= 0) {
			char originChar =str.charAt(i);
			buffer[i--] = (char)(0x41 ^ originChar);
			
			if(i < 0) 
				break;
			originChar = str.charAt(i);
			buffer[i--] = (char)(0x53 ^ originChar);			
		}

		return new String(buffer);
	}

	public static String decodeString(String str) { return decrypt(str); }
}
