/*
 * Holds the signed-in account. Static getters read the token, id and name from UserPrefs. Instance
 * methods save and read the full User through a UserDao and write a login reply's shop fields to
 * the "userInfo" preferences. getUser and the image checks read back whatever saveUser last
 * stored.
 */
package com.fentavex.business.session;

import android.content.Context;
import android.text.TextUtils;

import com.fentavex.business.App;
import com.fentavex.business.bean.DenLu;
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
    // The value comes from UserPrefs.getUserPwd and is decrypted with DesDecryptor. An empty or
    // missing value returns an empty string without decrypting.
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
    // The old record is deleted before the new one is written. The name and id also go to
    // UserPrefs, where the static getters read them.
    store.deleteUser();
    UserPrefs.setUserName(user.getUserName());
    UserPrefs.setKeeperId(user.getId());
    store.saveUser(user);
  }

  /**
   * Stores the shop of a login reply in the "userInfo" preferences under the keys the SMS login
   * (RegisterActivity) writes, which the screens read.
   */
  public void saveUserInfo(DenLu.ShBean sh) {
    // commit writes synchronously. String.valueOf stores a null object as the text null, and the
    // realName cast throws if the value is not a String.
    App.instance.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
        .putInt("shuttleLogId", sh.getShuttleLogId())
        .putInt("idCardState", sh.getIdCardState())
        .putInt("bankCardState", sh.getBankCardState())
        .putInt("businessImgState", sh.getBusinessImgState())
        .putString("idCardImg", sh.getIdCardImg())
        .putString("idCardImgB", sh.getIdCardImgB())
        .putString("businessImg", sh.getBusinessImg())
        .putString("id", String.valueOf(sh.getId()))
        .putString("phone", sh.getPhone())
        .putString("address", String.valueOf(sh.getAddress()))
        .putString("headImg", sh.getHeadImg())
        .putString("token", sh.getToken())
        .putString("petName", sh.getPetName())
        .putString("bank", String.valueOf(sh.getBank()))
        .putString("findQR", sh.getFriendQr())
        .putString("idCard", String.valueOf(sh.getIdCard()))
        .putString("payPass", String.valueOf(sh.getPayPass()))
        .putString("realName", (String) sh.getRealName())
        .commit();
  }

  public boolean isValidPhone(String phone) {
    // Checks only emptiness, length and the first character: "13800000000" passes, while
    // "23800000000" and the 10-digit "1380000000" fail.
    return !TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1");
  }

  public boolean isValidIdCard(String idCard) {
    return !TextUtils.isEmpty(idCard) && ValidatorUtil.isIdCard(idCard);
  }


  public void setToken(String token) {
    // Stores the given token through UserPrefs.setUserPhone.
    UserPrefs.setUserPhone(token);
  }

  public User getUser() {
    return store.queryUser();
  }

  public boolean[] hasIdCardImages() {
    // Index 0 reports whether getIdCardImg is set and index 1 whether getIdCardImgB is. A saved
    // user is expected, since getUser's result is used directly.
    boolean[] flags = new boolean[2];
    final User user = getUser();
    flags[0] = !TextUtils.isEmpty(user.getIdCardImg());
    flags[1] = !TextUtils.isEmpty(user.getIdCardImgB());

    return flags;
  }

  public boolean[] hasBankCardImages() {
    // Uses the same layout as hasIdCardImages, for the two bank card image fields.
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
