/*
 * Endpoint table for the HTTP layer: BASE_URL, relative paths on the app's own server, and several
 * absolute URLs on another host. HttpUtils.post and get prepend BASE_URL to their path argument,
 * while postOther and postUploadFile use the path as given. Relative constants therefore belong
 * with the first pair and absolute ones with the second. All fields are public, static and
 * non-final.
 */
package com.dorratec.ppt.http;

/**
 * BASE_URL has no trailing slash and each relative path starts with one, so BASE_URL +
 * CHECK_VERSION ends in /rest/ppt/public/app/version. DRAW_PUBLIC_PROTOCOL concatenates BASE_URL
 * once, at class initialization, so later reassigning BASE_URL does not change it; its trailing
 * type= expects the caller to append a value. TIME_OUT_MILLIS is 60 * 1000 = 60000 ms, one minute.
 */
public class HttpApi {

    //加载基础域名的后面可以带层级结构
    public static String BASE_URL = "https://api.pptapp.example/rest";

    /**
     * A complete URL rather than a path, so it must not be passed to a method that prepends
     * BASE_URL.
     */
    public static String BASE_WEB_LOGIN_URL = "https://api.pptapp.example/pptlogin.html";

    //ppt相关------------------------------------------------------------------------------------------
    public static String CHECK_VERSION = "/ppt/public/app/version";

    //用户相关------------------------------------------------------------------------------------------
    public static int TIME_OUT_MILLIS = 60 * 1000;

    public static String GET_PHONE_CODE = "/auth/app/sms";

    public static String VERIFICATION_CODE_LOGIN = "/auth/app/v2/login/sms";

    public static String NATIVE_TOKEN_LOGIN = "/auth/app/v2/login/phone";

    public static String WX_LOGIN = "/auth/app/v2/login/wx";

    public static String QUERY_USER_INFO = "/ppt/app/user/info";

    public static String LOG_OFF = "/auth/app/v2/logoff";

    public static String LOG_OUT = "/auth/app/v2/logout";

    public static String PUSH_SETTING = "/auth/app/user/push/switch";

    //公共获取协议
    public static String DRAW_PUBLIC_PROTOCOL = BASE_URL + "/ppt/public/protocol?platform=app&type=";

    //-----------------------------------------------------------------------------------------

    public static String LOAD_AI_CHUANG_YE_RECORD_ADD = "/auth/public/tutorial/view";

    //系统激活
    public static String SYSTEM_ACTIVE = "/ppt/public/active";

    //生成AI PPT 的token
    public static String LOAD_AI_PPT_TOKEN = "/ppt/app/token/outline";

    //获取只读AI PPT 的token
    public static String LOAD_AI_PPT_TOKEN_READ_ONLY_PUBLIC = "/ppt/public/token/readonly";

    //获取只读AI PPT 的token
    public static String LOAD_AI_PPT_TOKEN_READ_ONLY = "/ppt/app/token/readonly";

    /**
     * Relative path; contrast with the absolute URLs that follow, which point at another host and
     * so fit HttpUtils.postOther, which sets only a token header of its own.
     */
    public static String LOAD_AI_PPT_TOKEN_SUBMIT = "/ppt/app/token/generate";

    //生成AI PPT
    public static String AI_PPT_OUTLINE_CREATE = "https://docmee.cn/api/ppt/generateOutline";

    /**
     * Absolute like AI_PPT_OUTLINE_CREATE, so BASE_URL must not be prefixed to it.
     */
    public static String AI_PPT_TEMPLATES_LIST = "https://docmee.cn/api/ppt/templates";

    public static String AI_PPT_PARSE_CONTENT = "https://docmee.cn/api/ppt/parseFileData";

    public static String QUERY_AI_PPT_PARAMS = "/ppt/public/write/template/param";

    public static String AI_PPT_UPDATE_TEMPLATE = "https://docmee.cn/api/ppt/updatePptTemplate";

    public static String QUERY_AI_PPT_DOWNLOAD_URL = "https://docmee.cn/api/ppt/downloadPptx";

    //AI ppt列表
    public static String QUERY_AI_PPT_LIST = "/ppt/app/ppt/list";

    //删除AI PPT
    public static String QUERY_AI_PPT_DELETE = "/ppt/app/ppt/delete";

    //查询ppt的素材
    public static String QUERY_AI_PPT_MATERIAL_LIST = "/ppt/public/material";

    public static String QUERY_AI_PPT_MATERIAL_HOTS_LIST = "/ppt/public/material/hots";

    //AI功能获取相关接口------------------------------------------------------------------------------------------
    public static String LOAD_AI_WRITE_FUNCTION = "/ppt/public/write/template";

    public static String AI_IMAGE_TO_TEXT = "/ppt/app/write/tpzwz";

    public static String LOAD_AI_WRITE_FUNCTION_HOTS = "/ppt/public/write/template/hots";

    //套餐------------
    public static String QUERY_VIP_TAOCAN_LIST = "/ppt/public/thail/list";

    public static String QUERY_VIP_TAOCAN_BUY = "/ppt/app/recharge";

    //积分------------
    public static String LOAD_USER_INTEGRAL_LIST = "/ppt/app/user/integrals";

    public static String LOAD_USER_INTEGRAL_RECORD_LIST = "/ppt/app/user/integral/log";

    /**
     * Has no /ppt or /auth prefix, unlike most paths here, so it resolves to BASE_URL followed by
     * /file/upload.
     */
    public static String FILE_UPLOAD = "/file/upload";

    public static String ADD_REPORT = "/ppt/app/feedback";

    //AI改写生成接口------------------------------------------------------------------------------------------
    public static String AI_WRITE_CREATE = "/ppt/app/write/stream/";

    /**
     * The write-log paths share /ppt/app/write/log; the details and type paths are subpaths of the
     * list path.
     */
    public static String LOAD_AI_WRITE_LIST_TYPE = "/ppt/app/write/log/type";

    public static String LOAD_AI_WRITE_LIST = "/ppt/app/write/log";

    public static String LOAD_AI_WRITE_DETAIL = "/ppt/app/write/log/details";

    public static String LOAD_AIDRAW_INTEGRAL = "/ppt/public/ppt/integral";

    //PPT转换工具------------------------------------------------------------------------------------------
    public static String LOAD_PPT_CONVERT_INTEGRAL = "/ppt/public/format/integral";

    /**
     * The /format paths here and below also lack the /ppt prefix and sit directly under BASE_URL.
     */
    public static String LOAD_PPT_DOWN_URL = "/format/file";

    public static String QUERY_PPT_CONVERT_KEY = "/ppt/app/format/key";

    public static String PPT_TO_PDF = "/format/pptToPdf";

    public static String WORD_TO_PPT = "/format/wordToPpt";

    public static String PDF_TO_PPT = "/format/pdfToPpt";

    public static String PDF_TO_WORD = "/format/pdfToWord";

    public static String WORD_TO_PDF = "/format/wordToPdf";

    public static String PDF_TO_EXCEL = "/format/pdfToExcel";

    public static String PDF_TO_IMAGE = "/format/pdfToImg";

    //AI问答------------------------------------------------------------------------------------------
    public static String AI_ANSWER_STREAM_NEW = "/ppt/app/chat";

    public static String AI_ANSWER_STREAM_RECORD = "/ppt/app/chat/item/list";

    public static String ANSWER_CREATE = "/ppt/app/chat/create";

    public static String QUERY_ANSWER_LOG = "/ppt/app/chat/list";

    public static String ANSWER_DELETE = "/ppt/app/chat/delete";

    /**
     * Ends with a slash, as AI_WRITE_CREATE does, so a caller appends a final path segment before
     * sending.
     */
    public static String AI_NOVEL_QUESTION_NEW = "/novel/app/writer/stream4/";
}
