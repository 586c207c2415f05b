/*
 * Gathers eight profile fields, seven strings and an int sex, each with a plain setter. Field
 * names made of two words are keyed in snake_case.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class UserProfile implements Serializable{


    /**
     * nick_name :
     * wechat :
     * phone :
     * email :
     * birth_day :
     * sex :
     * real_name :
     * qq :
     */

    @FieldName("nick_name")
    private String nickName;
    @FieldName("wechat")
    private String wechat;
    @FieldName("phone")
    private String phone;
    @FieldName("email")
    private String email;
    /**
     * birth_day is kept as a String, so its format is whatever the caller passes in.
     */
    @FieldName("birth_day")
    private String birthDay;
    /**
     * sex is the only int field here and defaults to 0 when it is not set.
     */
    @FieldName("sex")
    private int sex;
    @FieldName("real_name")
    private String realName;
    @FieldName("qq")
    private String qq;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
