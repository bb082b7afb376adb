/*
 * Builds every server endpoint and local folder path once, when the class is initialised. BASE_URL
 * comes from a system-property lookup at run time, so none of these strings is a compile-time
 * constant. Each one therefore holds the value that was read at that single moment, and setting
 * the property later has no effect. Endpoints are formed by plain string concatenation, and the
 * local folders are derived from the external storage directory in the same way.
 */
package com.gartarex.utils;

import android.os.Environment;

/**
 * Server addresses and local folders.
 * Every endpoint is BASE_URL + a path. BASE_URL is a setting: the system property
 * "gartarex.baseUrl", ending in "/" (set it before this class is first used, e.g. -Dgartarex.baseUrl=http://127.0.0.1:18080/),
 * else the loopback default below. A path is the constant's name (USER_LOGIN: userLogin, look_user: lookUser).
 */
public class Constants {
    /**
     * The value is read once during class initialisation. It must end in "/" because every
     * endpoint appends its path directly: a base of "X/" gives "X/userLogin", while a base of "X"
     * would give "Xuserlogin"-style joined text with no separator.
     */
    public static final String BASE_URL = System.getProperty("gartarex.baseUrl", "http://127.0.0.1:8080/");

    /* 图片服务器 */
    public static final String IP_PORT_DEFAULT_PICTURE = BASE_URL + "files/";
    /**
     * Holds exactly the same string as IP_PORT_DEFAULT_PICTURE, so a picture URL built from either
     * constant resolves to the same place.
     */
    public static final String IP_PORT_DEFAULT_PICTURE2 = BASE_URL + "files/";

    /* 本地文件夹, under the app's own external files folder */
    private static final String APP_FILES = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.gartarex/files/";
    /**
     * Each folder path ends in "/", so callers can append a file name directly, for example
     * ROOT_FILE_PATH + "a.pdf".
     */
    public static final String ROOT_FILE_PATH = APP_FILES + "documents/";
    public static final String DEFAULT_PHOTO_IMAGE_DIR = APP_FILES + "photo/";
    public static final String DEFAULT_PHOTO_IMAGE_DIR2 = APP_FILES + "pictures/";

    /* 接口 */
    public static final String USER_LOGIN = BASE_URL + "userLogin";
    public static final String appSubmitPay = BASE_URL + "appSubmitPay";
    public static final String articleCollectDownload = BASE_URL + "articleCollectDownload";
    public static final String authPhone = BASE_URL + "authPhone";
    public static final String authPhone2 = BASE_URL + "authPhone2";
    public static final String bannerDetail = BASE_URL + "bannerDetail";
    public static final String bannerList = BASE_URL + "bannerList";
    public static final String bindShop = BASE_URL + "bindShop";
    public static final String collectProgramaClass = BASE_URL + "collectProgramaClass";
    /** the user's favourite lessons (ShouCangFragment); the code names no other endpoint for them */
    public static final String collectList = BASE_URL + "collectList";
    public static final String consociationApply = BASE_URL + "consociationApply";
    public static final String customerTailComment = BASE_URL + "customerTailComment";
    public static final String dataDictionary = BASE_URL + "dataDictionary";
    public static final String deleteArticleCollectDownload = BASE_URL + "deleteArticleCollectDownload";
    public static final String deleteShop = BASE_URL + "deleteShop";
    public static final String documentList = BASE_URL + "documentList";
    public static final String exchange = BASE_URL + "exchange";
    public static final String exchangeList = BASE_URL + "exchangeList";
    public static final String expenseDetailList = BASE_URL + "expenseDetailList";
    public static final String experienceChangeDetailList = BASE_URL + "experienceChangeDetailList";
    public static final String experienceDetailList = BASE_URL + "experienceDetailList";
    public static final String functionIconList = BASE_URL + "functionIconList";
    public static final String getClassCoursewareFilePath = BASE_URL + "getClassCoursewareFilePath";
    /**
     * getFilePath, getFilePath2 and getClassCoursewareFilePath are three separate server paths,
     * not aliases of one another.
     */
    public static final String getFilePath = BASE_URL + "getFilePath";
    public static final String getFilePath2 = BASE_URL + "getFilePath2";
    public static final String handworkDetailList = BASE_URL + "handworkDetailList";
    public static final String indexInform = BASE_URL + "indexInform";
    public static final String indexSearch = BASE_URL + "indexSearch";
    public static final String inviteUserAwardList = BASE_URL + "inviteUserAwardList";
    /**
     * This constant's name differs from its path, so a search for "lookUser" will not find it by
     * name.
     */
    public static final String look_user = BASE_URL + "lookUser";
    public static final String makeDetailList = BASE_URL + "makeDetailList";
    public static final String memberList = BASE_URL + "memberList";
    public static final String memberPayDetail = BASE_URL + "memberPayDetail";
    public static final String memberPayList = BASE_URL + "memberPayList";
    public static final String performanceByPersonnel = BASE_URL + "performanceByPersonnel";
    public static final String performanceByProject = BASE_URL + "performanceByProject";
    public static final String personnelList = BASE_URL + "personnelList";
    public static final String programaClassCoursewareList = BASE_URL + "programaClassCoursewareList";
    public static final String programaClassDetail = BASE_URL + "programaClassDetail";
    public static final String programaClassList = BASE_URL + "programaClassList";
    public static final String programaClassPlayList = BASE_URL + "programaClassPlayList";
    public static final String programaClassPlayRecord = BASE_URL + "programaClassPlayRecord";
    public static final String programaDetail = BASE_URL + "programaDetail";
    public static final String programaList = BASE_URL + "programaList";
    public static final String saveCoordinate = BASE_URL + "saveCoordinate";
    public static final String selectArticleList = BASE_URL + "selectArticleList";
    public static final String selectArticleNum = BASE_URL + "selectArticleNum";
    public static final String selectClassList = BASE_URL + "selectClassList";
    public static final String selectCommentList = BASE_URL + "selectCommentList";
    public static final String selectEarnings = BASE_URL + "selectEarnings";
    public static final String selectInviteList = BASE_URL + "selectInviteList";
    public static final String selectPersonnelCustomerTailList = BASE_URL + "selectPersonnelCustomerTailList";
    public static final String selectPersonnelTarget = BASE_URL + "selectPersonnelTarget";
    public static final String selectUserEarningsList = BASE_URL + "selectUserEarningsList";
    public static final String selectUserMissionList = BASE_URL + "selectUserMissionList";
    public static final String selectUserMissionRecordList = BASE_URL + "selectUserMissionRecordList";
    public static final String shareProgramaClass = BASE_URL + "shareProgramaClass";
    public static final String shopData = BASE_URL + "shopData";
    public static final String shopList = BASE_URL + "shopList";
    public static final String submitComment = BASE_URL + "submitComment";
    public static final String submitEarnings = BASE_URL + "submitEarnings";
    public static final String submitMissionRecord = BASE_URL + "submitMissionRecord";
    public static final String subscriptionDetail = BASE_URL + "subscriptionDetail";
    public static final String subscriptionList = BASE_URL + "subscriptionList";
    public static final String updatePassword = BASE_URL + "updatePassword";
    public static final String updateRegistrationId = BASE_URL + "updateRegistrationId";
    public static final String updateThirdparty = BASE_URL + "updateThirdparty";
    public static final String updateUser = BASE_URL + "updateUser";
    /**
     * This is the last endpoint, and like the others it is fixed once BASE_URL has been read.
     */
    public static final String versionRenewal = BASE_URL + "versionRenewal";
}
