/*
 * Holds one voucher: its name, price, face value, issue count, dates, an int status, store, usage
 * text and limits, and implements Serializable. Identity rests on the id alone, because equals and
 * hashCode look only at that field. Two beans with the same id but different prices or dates are
 * therefore equal, so they collapse to one entry in a HashSet and match each other in
 * List.contains or remove. String getters return an empty string in place of null.
 */
package com.elvora.kemeileshangjia.myBean;

import java.io.Serializable;
import java.util.Objects;

public class daijinquanBean implements Serializable {
    String price;       //价格
    String cashName;//优惠券名称
    String denomination;//面额
    String num;//发行量
    String id;
    String issueDate;       //发行时间
    String closingDate;    //截止时间
    /**
     * A primitive int, so it reads as 0 until setStatus is called.
     */
    int status;
    String storeName;//门店名称
    String consumptionDescription;//消费说明
    String limitNum;//每人限领的张数

    String useTime;//使用时间
    String useWeek;//使用星期

    /**
     * The getter maps null to "", but equals compares the raw field, so a bean with a null id and
     * one with id "" return the same getId yet are not equal.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCashName() {
        return cashName == null ? "" : cashName;
    }

    public void setCashName(String cashName) {
        this.cashName = cashName;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDenomination() {
        return denomination == null ? "" : denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getNum() {
        return num == null ? "" : num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIssueDate() {
        return issueDate == null ? "" : issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getClosingDate() {
        return closingDate == null ? "" : closingDate;
    }

    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUseWeek() {
        return useWeek == null ? "" : useWeek;
    }

    public void setUseWeek(String useWeek) {
        this.useWeek = useWeek;
    }

    public String getUseTime() {
        return useTime == null ? "" : useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    /**
     * The per-person limit is text; it must be parsed before any comparison, and an unset value
     * reads as "".
     */
    public String getLimitNum() {
        return limitNum == null ? "" : limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public String getConsumptionDescription() {
        return consumptionDescription == null ? "" : consumptionDescription;
    }

    public void setConsumptionDescription(String consumptionDescription) {
        this.consumptionDescription = consumptionDescription;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    // two vouchers are the same when their ids match
    @Override
    public boolean equals(Object o) {
        // A bean compared with itself returns true at once, without reading the id.
        if (this == o) return true;
        // Null and unrelated types fail instanceof and return false, while subclasses pass.
        if (!(o instanceof daijinquanBean)) return false;
        daijinquanBean that = (daijinquanBean) o;
        // Objects.equals also treats two null ids as equal, so two beans that both lack an id
        // count as the same voucher.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {

        // This matches equals, since equal ids give equal hashes; a null id hashes a one-element
        // array holding null, which gives 31.
        return Objects.hash(id);
    }
}
