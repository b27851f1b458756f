package com.fentavex.business.session;

import android.text.TextUtils;

import com.fentavex.business.bean.User;
import com.fentavex.business.database.UserDao;
import com.fentavex.business.util.DesDecryptor;
import com.fentavex.business.util.UserPrefs;
import com.fentavex.business.util.ValidatorUtil;

public class AccountManager {

  private UserDao store;

  public AccountManager() {
    store = new UserDao();
  }

  /**
   * 获取当前token
   *
   * @return token
   */
  public static String getToken() {
    return TextUtils.isEmpty(UserPrefs.getUserPwd()) ? "" : DesDecryptor.decrypt(UserPrefs.getUserPwd());
  }

  /**
   * 获取当前保存的用户id
   *
   * @return userId
   */
  public static int getUserId() {
    return UserPrefs.getKeeperId();
  }

  /**
   * 获取当前保存的昵称
   *
   * @return userName
   */
  public static String getUserName() {
    return UserPrefs.getUserName();
  }


  public void saveUser(User user) {
    store.deleteUser();
    UserPrefs.setUserName(user.getUserName());
    UserPrefs.setKeeperId(user.getId());
    store.saveUser(user);
  }

  public boolean isValidPhone(String phone) {
    return !TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1");
  }

  public boolean isValidIdCard(String idCard) {
    return !TextUtils.isEmpty(idCard) && ValidatorUtil.isIdCard(idCard);
  }


  public void setToken(String token) {
    UserPrefs.setUserPhone(token);
  }

  public User getUser() {
    return store.queryUser();
  }

  public boolean[] hasIdCardImages() {
    boolean[] flags = new boolean[2];
    final User user = getUser();
    flags[0] = !TextUtils.isEmpty(user.getIdCardImg());
    flags[1] = !TextUtils.isEmpty(user.getIdCardImgB());

    return flags;
  }

  public boolean[] hasBankCardImages() {
    boolean[] flags = new boolean[2];
    final User user = getUser();
    flags[0] = !TextUtils.isEmpty(user.getBankCardImg());
    flags[1] = !TextUtils.isEmpty(user.getBankCardImgB());

    return flags;
  }

  public boolean hasBusinessImage() {
    return !TextUtils.isEmpty(getUser().getBusinessImg());
  }
}
