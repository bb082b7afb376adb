/*
 * Maps one shop to a row of the ORMLite table tb_shop_user, with each persisted field stored under
 * a column of the same name, and adds a select flag kept only in memory. ORMLite builds rows
 * through the implicit no-argument constructor, so adding a constructor with parameters needs an
 * explicit no-argument one beside it.
 */
package com.gartarex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_shop_user")
public class ShopListBean implements Serializable {
    /**
     * generatedId lets the database assign id on insert, and ORMLite writes it back into this
     * field; the class has no accessor for id, so it is read and set through ORMLite's field
     * access.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "businessId")
    private int businessId;
    @DatabaseField(columnName = "businessShopId")
    private int businessShopId;
    @DatabaseField(columnName = "shopId")
    private int shopId;
    /**
     * shopName starts as "", so a bean built in code returns an empty name rather than null before
     * setShopName is called.
     */
    @DatabaseField(columnName = "shopName")
    private String shopName = "";
    @DatabaseField(columnName = "shopAddress")
    private String shopAddress;
    @DatabaseField(columnName = "shopPhone")
    private String shopPhone;
    @DatabaseField(columnName = "shopHeader")
    private String shopHeader;
    @DatabaseField(columnName = "personnelNum")
    private int personnelNum = 0;
    @DatabaseField(columnName = "customerNum")
    private int customerNum = 0;

    private boolean select = false;
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getBusinessShopId() {
        return businessShopId;
    }

    public void setBusinessShopId(int businessShopId) {
        this.businessShopId = businessShopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopHeader() {
        return shopHeader;
    }

    public void setShopHeader(String shopHeader) {
        this.shopHeader = shopHeader;
    }

    public int getPersonnelNum() {
        return personnelNum;
    }

    public void setPersonnelNum(int personnelNum) {
        this.personnelNum = personnelNum;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }
}
