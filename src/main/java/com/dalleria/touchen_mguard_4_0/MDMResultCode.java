package com.dalleria.touchen_mguard_4_0;

public class MDMResultCode {

    /* 구 Internal 에러코드 */
    public static final int ERR_INTERNAL_UNSUPPORT                          = -10002;               // 비지원


    /* 일반 result 코드 */
    public static final int ERR_MDM_SUCCESS                                 = 0x00;                 // 성공
    public static final int ERR_MDM_FAILED                                  = -1;                   // 실패
    public static final int ERR_MDM_NOT_CONN                                = -2;                   // Agent Connect Fail
    public static final int ERR_MDM_NOT_INSTALLED                           = -100;                 // MDM Agent 미설치
    public static final int ERR_MDM_NOT_LOGIN                               = -101;                 // MDM Agent 로그인 미설정
    public static final int ERR_MDM_AGENT_LAST_VERSION                      = -102;                 // MDM Agent 최신버전
    public static final int ERR_MDM_AGENT_NOT_LAST_VERSION                  = -103;                 // MDM Agent 최신버전이 아님
    public static final int ERR_SYSTEM_NOT_VALID_STATUS                     = -104;                 // 구VERSION 시스템상태정상
    public static final int ERR_UNKOWN_VALID_STATUS                         = -105;                 // 인증실패

    public static final int ERR_MDM_APP_LAST_VERSION                        = -202;                 // MDM App 최신버전
    public static final int ERR_MDM_APP_NOT_LAST_VERSION                    = -203;                 // MDM App 최신버전이 아님

    public static final int ERR_MDM_DEVICE_ROOTING                          = -10;                  // Rooting or debugging 기기
    public static final int ERR_MDM_DEVICE_UNREGISTER                       = -11;                  // 기기 미등록
    public static final int ERR_MDM_DEVICE_STOP                             = -12;                  // 기기 실행금지
    public static final int ERR_MDM_DEVICE_LOST                             = -13;                  // 분실신고
    public static final int ERR_MDM_FIND_HACKED_APP					        = -14;                  // 변조앱

    /* 내부 사용 코드 */
    public static final int ERR_MDM_INTERNAL_NOT_INIT                       = -10000;               // 초기화 실패
    public static final int ERR_MDM_INTERNAL_INVALID_PARAMETER              = -10001;               // 잘못된 입력

    /* MDM 서버 result 코드 */
    public static final int ERR_MDM_SERVER_NETWORK_NOT_AVAILABLE           = -1000;                // 네트워크 상태 불량
    public static final int ERR_MDM_SERVER_NOT_AVAILABLE                   = -1001;                // MDM 서버 접속불가
    public static final int ERR_MDM_SERVER_ERROR                            = -1002;                // MDM 서버 에러
    public static final int ERR_MDM_SERVER_EXPIRED_SESSION                  = -1003;                // 세션 만료

    /* office 관련 result 코드 */
    public static final int ERR_MDM_ALLEADY_OFFICE_MODE                     = -1004;                // Already In Office Mode
    public static final int ERR_MDM_ALLEADY_PERSONAL_MODE                   = -1005;                // Already In Personal Mode

    /* OG & HW control server error code */
    public static final int OG_SERVER_ERR_CODE_UNKNOWN                     = -100;                 // Validation unknown error
    public static final int OG_SERVER_ERR_CODE_UNKNOWN_OPERATION_CODE      = -101;                 // Validation OC error
    public static final int OG_SERVER_ERR_CODE_NO_REQUIRED_FIELD            = -102;                 // Validation 필수 필드 error
    public static final int OG_SERVER_ERR_CODE_BAD_REQUEST                 = -103;                 // Validation UAFV1TLV error
    public static final int OG_SERVER_ERR_CODE_VERIFY_FAILED_FCP           = -104;                 // Validation FCP 검증 error
    public static final int OG_SERVER_ERR_CODE_VERIFY_FAILED_SERVER_DATA   = -105;                 // Validation Server data error
    public static final int OG_SERVER_ERR_CODE_NOT_FOUND_META_INFO         = -106;                 // Validation metadata error
    public static final int OG_SERVER_ERR_CODE_EXPIRED_TIME                = -107;                 // Validation expired error
    public static final int OG_SERVER_ERR_CODE_NOT_FOUND_DEVICE_INFO       = -108;                 // Validation device info error
    public static final int OG_SERVER_ERR_CODE_NOT_FOUND_USER_IN_DEVICE_USER     = -109;    // Validation user device error
    public static final int OG_SERVER_ERR_CODE_NOT_FOUND_REG_AUTHENTICATOR_IN_DEVICE   = -110;    // Validation register authenticator error
    public static final int OG_SERVER_ERR_CODE_NOT_FOUND_REG_AUTHENTICATOR_BY_AAID    = -111;    // Validation AAID error
    public static final int OG_SERVER_ERR_CODE_NOT_FOUND_AVAILABLE_AUTHENTICATOR      = -112;    // Validation Authenticator error
    public static final int OG_SERVER_ERR_CODE_INVALID_JSON                = -113;                 // Validation JSON error
    public static final int OG_SERVER_ERR_CODE_UNEXPECTED_DATA             = -114;                 // Validation UNEXPECTED error
    public static final int OG_SERVER_ERR_CODE_UNSUPPORTED_ATTESTATION_TYPE = -115;                 // Validation UNSUPPORTED error
    public static final int OG_SERVER_ERR_CODE_INVALID_RP_ID                = -116;                 // Validation rpid error
    public static final int OG_SERVER_ERR_CODE_NOT_FOUND_DEVICE_ID         = -118;                 // Validation device id error
    public static final int OG_SERVER_ERR_CODE_NOT_FOUND_CHALLENGE         = -119;                 // Health challenge session error

    /* FIDO 관련 result 코드 */
    public static final int ERR_MDM_FIDO_SUCCESS                            = 1200;                 // FIDO 인증 성공
    public static final int ERR_MDM_FIDO_FAIL                               = 1404;                 // FIDO 인증 실패

        /* OG ERR Code */
    public static final short OG_ERR_CODE_NO_ERROR = 0;                                             // OG Error 0
    public static final short OG_ERR_CODE_WAIT_USER_ACTION = 1;                                    // OG Error 1
    public static final short OG_ERR_CODE_INSECURE_TRANSPORT = 2;                                  // OG Error 2
    public static final short OG_ERR_CODE_USER_CANCELLED = 3;                                      // OG Error 3
    public static final short OG_ERR_CODE_UNSUPPORTED_VERSION = 4;                                 // OG Error 4
    public static final short OG_ERR_CODE_NO_SUITABLE_AUTHENTICATOR = 5;                           // OG Error 5
    public static final short OG_ERR_CODE_PROTOCOL_ERROR = 6;                                      // OG Error 6
    public static final short OG_ERR_CODE_UNTRUSTED_FACET_ID = 7;                                  // OG Error 7
    public static final short OG_ERR_CODE_UNKNOWN = 255;                                           // OG Error 255
    public static final short OG_ERR_CODE_OVER_ATEMPT = 241;                                       // OG Error 241
    public static final int OG_ERR_CODE_ERR_INVALID_OPERATION = -1;                                // OG Error -1
    public static final int OG_ERR_CODE_NO_SUCH_VERSION = -2;                                      // OG Error -2
    public static final int OG_ERR_CODE_ERROR_MANDANTORY = -3;                                     // OG Error -3
    public static final int OG_ERR_CODE_NO_SUCH_ALGORITHM = -4;                                    // OG Error -4
    public static final int OG_ERR_CODE_NO_MANDATORY_FIELD = -5;                                   // OG Error -5
    public static final int OG_ERR_CODE_NOT_IMPLEMENTED = -6;                                      // OG Error -6
    public static final int OG_ERR_CODE_VERIFICATION_FAILED = -7;                                  // OG Error -7
    public static final int OG_ERR_CODE_EMPTY_VALUE = -8;                                          // OG Error -8
    public static final int OG_ERR_CODE_NULL_VALUE = -9;                                           // OG Error -9
    public static final int OG_ERR_CODE_MISSING_VALUE = -10;                                       // OG Error -10
    public static final int OG_ERR_CODE_BUFFER_SIZE_OUT = -11;                                     // OG Error -11
    public static final int OG_ERR_CODE_INVALID_VALUE = -12;                                       // OG Error -12
    public static final int OG_ERR_CODE_INVALID_JSON = -13;                                        // OG Error -13
    public static final int OG_ERR_CODE_INVALID_FACETID = -14;                                     // OG Error -14
}
