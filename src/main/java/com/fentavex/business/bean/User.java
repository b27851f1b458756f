/*
 * A mutable record of one shopkeeper's profile: contact and location text, bank and identity
 * details with their image references, store branding, three int verification states and the
 * shuttle switch. Each getter returns its field as stored, and each setter overwrites one field
 * with no check, so null, empty or out-of-range values pass straight through. Code that reads a
 * User must treat any String as possibly null. Nothing here ties fields together; a caller that
 * changes bankCard must also update bankCardState if it wants the two to agree.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * The signed-in shopkeeper, as returned by login and profile updates and kept by UserDao.
 * Verification states are int and read 0 when never set; every String is null until set.
 * Serializable because UserRet, which holds it, is.
 */
public class User implements Serializable {

    /**
     * The four location strings (address, area, city, province) are separate texts; nothing here
     * checks that they agree with each other.
     */
    private String address;
    private String area;
    private String bank;
    /**
     * bankCard, bank and pBank together describe the payout account; changing one through its
     * setter leaves the others and bankCardState as they were.
     */
    private String bankCard;
    /**
     * Image fields come in pairs, bankCardImg with bankCardImgB and idCardImg with idCardImgB,
     * each held as plain text.
     */
    private String bankCardImg;
    private String bankCardImgB;
    private int bankCardState;
    private String businessImg;
    private int businessImgState;
    private String city;
    private String headImg;
    /**
     * The shopkeeper id. A User read back from an empty table keeps 0.
     */
    private int id;
    private String idCard;
    private String idCardImg;
    private String idCardImgB;
    /**
     * idCardState, bankCardState and businessImgState read 1 once verified.
     */
    private int idCardState;
    /**
     * The bank branch, under the key pBank; hence the accessor names getpBank and setpBank.
     */
    private String pBank;
    /**
     * The store name.
     */
    private String petName;
    private String phone;
    private String province;
    private String qrCode;
    private String realName;
    private String shopBg;
    private String shopLogo;
    private String userName;
    /**
     * The pick-up service's switch, as on the shuttle tab: 1 is off.
     */
    private int shuttleLogId;

    /**
     * Getters return the stored reference as it is, so a String that was never set comes back null
     * and the caller must check it before use.
     */
    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBank() {
        return bank;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankCardImg() {
        return bankCardImg;
    }

    public String getBankCardImgB() {
        return bankCardImgB;
    }

    public int getBankCardState() {
        return bankCardState;
    }

    public String getBusinessImg() {
        return businessImg;
    }

    public int getBusinessImgState() {
        return businessImgState;
    }

    public String getCity() {
        return city;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardImg() {
        return idCardImg;
    }

    public String getIdCardImgB() {
        return idCardImgB;
    }

    public int getIdCardState() {
        return idCardState;
    }

    public String getpBank() {
        return pBank;
    }

    public String getPetName() {
        return petName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRealName() {
        return realName;
    }

    public String getShopBg() {
        return shopBg;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * shuttleLogId has a getter but no setter, so in this class only code that writes fields
     * directly, such as Java deserialization, can change it.
     */
    public int getShuttleLogId() {
        return shuttleLogId;
    }

    /**
     * Setters store the argument unchanged, with no trimming, no null or empty check and no range
     * check on the int states.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }

    public void setBankCardImgB(String bankCardImgB) {
        this.bankCardImgB = bankCardImgB;
    }

    public void setBankCardState(int bankCardState) {
        this.bankCardState = bankCardState;
    }

    public void setBusinessImg(String businessImg) {
        this.businessImg = businessImg;
    }

    public void setBusinessImgState(int businessImgState) {
        this.businessImgState = businessImgState;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Any int is accepted, so a caller can set id back to 0 and make the user look like one read
     * from an empty table.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public void setIdCardImgB(String idCardImgB) {
        this.idCardImgB = idCardImgB;
    }

    public void setIdCardState(int idCardState) {
        this.idCardState = idCardState;
    }

    public void setpBank(String pBank) {
        this.pBank = pBank;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setShopBg(String shopBg) {
        this.shopBg = shopBg;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
