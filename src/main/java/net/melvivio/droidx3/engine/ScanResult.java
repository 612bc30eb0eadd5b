package net.melvivio.droidx3.engine;

import java.io.Serializable;

/** 엔진 검사 결과 */
public class ScanResult implements Serializable
{
    private static final long serialVersionUID = 5918444622477974373L;

    /** 검사 시 결과값의 종류 - 정상 */
    public final static int RESULT_CODE_SAFE 		= 0x00;
    /** 검사 시 결과값의 종류 - 확진 */
    public final static int RESULT_CODE_VIRUS 	= 0x01;
    /** 검사 시 결과값의 종류 - 의심 */
    public final static int RESULT_CODE_PUA 	= 0x02;

    /** 엔진 검사 대상 - 어플리케이션(앱) */
    public static final int TYPE_APP =0x00;
    /** 엔진 검사 대상 - 파일 */
    public static final int TYPE_FILE =0x01;
    /** 엔진 검사 대상에 문제가 발생한 경우 */
    public static final int TYPE_ERROR_UNKNOWN = -1;
    /** 엔진 검사 대상 파일 검증 과정에 문제가 발생 */
    public static final int TYPE_ERROR_VERIFY_FILE = -2;

    /** 검사 대상 경로 */
    private String targetPath;
    /** 어플리케이션 검사인지 파일 검사인지 구분 */
    private int type;
    /** 맬웨어 이름 */
    private String description;
    /** 맬웨어 이름 상세 */
    private String description2;
    /** 검사 결과값 (RESULT_CODE_SAFE, RESULT_CODE_VIRUS, RESULT_CODE_PUA 중 하나) */
    private int resultCode;
    /** 결과가 앱인경우 패키지명 */
    private String packageName;

    public void setType(int type)
    {
        this.type = type;
    }

    public void setResultCode(int resultcode)
    {
        this.resultCode = resultcode;
    }

    public void setPackageName(String pkgname)
    {
        this.packageName = pkgname;
    }

    public String getTargetPath()
    {
        return targetPath;
    }

    public void setTargetPath(String path)
    {
        this.targetPath = path;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public int getResultCode()
    {
        return this.resultCode;
    }

    public void setDescription2(String path)
    {
        this.description2 = path;
    }

    public int getType()
    {
        return type;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    public String getDescription2()
    {
        return description2;
    }
}
