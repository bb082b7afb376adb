/*
 * Maps one row of the ORMLite table tb_user to a user object, with each field bound to a column of
 * the same name through @DatabaseField. The fields cover business identity, WeChat binding,
 * membership state for the study side and the document side, and login data. The accessors are
 * plain reads and writes of those fields, so ORMLite and application code see the same values.
 * Status and type codes are kept as raw ints and dates as raw strings; nothing here parses or
 * checks them.
 */
package com.gartarex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_user")
public class UserInfo {
    /**
     * 业务员、会员用户ID
     */
    @DatabaseField(columnName = "businessId")
    private int businessId;
    /**
     * generatedId = true makes ORMLite treat this as the table key and fill it from the database
     * when a row is created, so code should not need to assign it before insert.
     */
    @DatabaseField(columnName = "id",generatedId = true)
    private int id;
    /**
     * 身份类型
     */
    @DatabaseField(columnName = "identityType")
    private int identityType=0;
    /**
     * 微信绑定状态
     */
    @DatabaseField(columnName = "wechatStatus")
    private int wechatStatus=1;
    /**
     * 微信头像
     */
    @DatabaseField(columnName = "wechatHeader")
    private String wechatHeader;
    /**
     * 微信名字
     */
    @DatabaseField(columnName = "wechatName")
    private String wechatName;
    /**
     * No initializer, so qrPath is null on a new object until setQrPath is called.
     */
    @DatabaseField(columnName = "qrPath")
    private String qrPath;
    /**
     * Defaults to 0 like any int field; the class gives no meaning to its values.
     */
    @DatabaseField(columnName = "approveStatus")
    private int approveStatus;
    /**
     * 人物手机号
     */
    @DatabaseField(columnName = "phone")
    private String phone = "";
    /**
     * 人物姓名
     */
    @DatabaseField(columnName = "name")
    private String name = "";
    @DatabaseField(columnName = "token")
    private String token;
    /**
     * 人物头像
     */
    @DatabaseField (columnName = "header")
    private String header = "";
    /**
     * Like approveStatus, this has no explicit initializer and reads 0 until set.
     */
    @DatabaseField (columnName = "gradeType")
    private int gradeType;
    @DatabaseField (columnName = "password")
    private String password ;
    //    学习端会员状态
    @DatabaseField(columnName = "studyMemberStatus")
    private int studyMemberStatus = 0;
    /**
     * 学习端会员到期时间
     */
    @DatabaseField(columnName = "studyMemberExpireDate")
    private String studyMemberExpireDate = "";
    /**
     * 文档端会员状态
     */
    @DatabaseField(columnName = "documentMemberStatus")
    private int documentMemberStatus = 0;
    /**
     * 文档端会员到期时间
     */
    @DatabaseField(columnName = "documentMemberExpireDate")
    private String documentMemberExpireDate ;

    @DatabaseField(columnName = "nickName")
    private String nickName = "";


    public int getGradeType() {
        return gradeType;
    }

    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }

    public String getWechatHeader() {
        return wechatHeader;
    }

    public void setWechatHeader(String wechatHeader) {
        this.wechatHeader = wechatHeader;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getQrPath() {
        return qrPath;
    }

    public void setQrPath(String qrPath) {
        this.qrPath = qrPath;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getStudyMemberStatus() {
        return studyMemberStatus;
    }

    public void setStudyMemberStatus(int studyMemberStatus) {
        this.studyMemberStatus = studyMemberStatus;
    }

    public String getStudyMemberExpireDate() {
        return studyMemberExpireDate;
    }

    public void setStudyMemberExpireDate(String studyMemberExpireDate) {
        this.studyMemberExpireDate = studyMemberExpireDate;
    }

    public int getDocumentMemberStatus() {
        return documentMemberStatus;
    }

    public void setDocumentMemberStatus(int documentMemberStatus) {
        this.documentMemberStatus = documentMemberStatus;
    }

    public String getDocumentMemberExpireDate() {
        return documentMemberExpireDate;
    }

    public void setDocumentMemberExpireDate(String documentMemberExpireDate) {
        this.documentMemberExpireDate = documentMemberExpireDate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setId(int businessId) {
        this.businessId = businessId;
    }

    public int getId() {
        return businessId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
