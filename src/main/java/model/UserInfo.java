/*
 * Plain holder of the signed-in user: numeric id, phone, account total, nickname, VIP level and
 * head image, each with a getter and a setter.
 */
package model;

/** The signed-in user as stored after login. */
public class UserInfo {
    private int id;
    private String phone;
    private String total_account;
    private String nick_name;
    /**
     * An int level that stays 0 until set.
     */
    private int vip;
    private String head_img;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    /**
     * The account total is held as a String, so any arithmetic on it must parse it first.
     */
    public String getTotal_account() { return total_account; }
    public void setTotal_account(String total_account) { this.total_account = total_account; }
    public String getNick_name() { return nick_name; }
    public void setNick_name(String nick_name) { this.nick_name = nick_name; }
    public int getVip() { return vip; }
    public void setVip(int vip) { this.vip = vip; }
    public String getHead_img() { return head_img; }
    public void setHead_img(String head_img) { this.head_img = head_img; }
}
