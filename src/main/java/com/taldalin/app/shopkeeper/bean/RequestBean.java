/*
 * Groups five string values that are set together through the constructor and can then be replaced
 * one at a time through setters. Nothing is computed or checked here, so keeping Sign consistent
 * with Content, NonceStr, Timestamp and PartnerId is left to whoever builds the object.
 */
package com.taldalin.app.shopkeeper.bean;

public class RequestBean {
    private String Sign;
    private String NonceStr;
    private String Content;
    /**
     * Timestamp is a String rather than a number, so it is passed along in whatever textual form
     * the caller gives.
     */
    private String Timestamp;
    private String PartnerId;
    
    /**
     * The parameters are lowercase and the fields capitalised, so the plain assignments reach the
     * fields without needing this. Because there is no no-argument constructor, every instance
     * starts from these five values.
     */
    public RequestBean(String sign, String nonceStr, String content, String timestamp, String partnerId) {
        Sign = sign;
        NonceStr = nonceStr;
        Content = content;
        Timestamp = timestamp;
        PartnerId = partnerId;
    }
    
    public String getSign() {
        return Sign;
    }
    
    public void setSign(String Sign) {
        this.Sign = Sign;
    }
    
    public String getNonceStr() {
        return NonceStr;
    }
    
    public void setNonceStr(String NonceStr) {
        this.NonceStr = NonceStr;
    }
    
    public String getContent() {
        return Content;
    }
    
    public void setContent(String Content) {
        this.Content = Content;
    }
    
    public String getTimestamp() {
        return Timestamp;
    }
    
    public void setTimestamp(String Timestamp) {
        this.Timestamp = Timestamp;
    }
    
    public String getPartnerId() {
        return PartnerId;
    }
    
    public void setPartnerId(String PartnerId) {
        this.PartnerId = PartnerId;
    }
}
