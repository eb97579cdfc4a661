/*
 * Holds a user's profile as get/set pairs. openId starts as null, while nickName, avatar, phone,
 * unionId and email start as empty strings, so only openId can read back null before any setter
 * runs. Setters store whatever they are passed, null included.
 */
package cn.com.elrotor.loginutil.bean;

public class UserBindInfo {
	private String openId ;
	String nickName = "";
	String avatar = "";
	String phone = "";
	String unionId = "";
	String email = "";

	public String getOpenId() {
		return openId;
	}

	public String getUnionId() {
		return unionId;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getPhone() {
		return phone;
	}

	public String getNickName() {
		return nickName;
	}

	public String getEmail() {
		return email;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
