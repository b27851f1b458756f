/*
 * Stores and loads a user profile as rows of the User table, mapping each User property to a
 * snake_case column. saveUser inserts a new row, deleteUser clears every row, and queryUser reads
 * only the first row its cursor returns. saveUser never replaces an existing row, so callers must
 * call deleteUser first to keep a single row. Otherwise queryUser, which applies no ordering, may
 * return an older entry.
 */
package com.fentavex.business.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.fentavex.business.bean.User;

public class UserDao {

    public User queryUser() {
        // When the table is empty this default User is returned, so callers get a non-null object
        // whose fields hold defaults.
        User user = new User();
        // Selects every column with no filter and no ordering; only the first row is read below.
        Cursor cursor = DatabaseHelper.getDatabase().query("User", new String[]{"*"}, null, null, null, null, null);
        if (cursor.moveToNext()) {
            // getColumnIndex returns -1 for a column the table lacks, which makes the getter
            // throw. The schema must therefore contain every column read here, which is why
            // onUpgrade adds them.
            user.setId(cursor.getInt(cursor.getColumnIndex("user_id")));
            user.setUserName(cursor.getString(cursor.getColumnIndex("name")));
            user.setRealName(cursor.getString(cursor.getColumnIndex("real")));
            user.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
            user.setHeadImg(cursor.getString(cursor.getColumnIndex("avatar")));
            user.setIdCard(cursor.getString(cursor.getColumnIndex("id_number")));
            user.setProvince(cursor.getString(cursor.getColumnIndex("province")));
            user.setCity(cursor.getString(cursor.getColumnIndex("city")));
            // Column and property names differ here: district fills area, store_name fills petName
            // and store_addr fills address.
            user.setArea(cursor.getString(cursor.getColumnIndex("district")));
            user.setPetName(cursor.getString(cursor.getColumnIndex("store_name")));
            user.setAddress(cursor.getString(cursor.getColumnIndex("store_addr")));
            user.setShopLogo(cursor.getString(cursor.getColumnIndex("store_logo")));
            user.setShopBg(cursor.getString(cursor.getColumnIndex("store_bg")));
            user.setIdCardImg(cursor.getString(cursor.getColumnIndex("id_p_image")));
            user.setIdCardImgB(cursor.getString(cursor.getColumnIndex("id_n_image")));
            user.setBankCardImg(cursor.getString(cursor.getColumnIndex("bank_p_image")));
            user.setBankCardImgB(cursor.getString(cursor.getColumnIndex("bank_n_image")));
            user.setBusinessImg(cursor.getString(cursor.getColumnIndex("license_image")));
            user.setIdCardState(cursor.getInt(cursor.getColumnIndex("id_verify_state")));
            user.setBankCardState(cursor.getInt(cursor.getColumnIndex("bank_verify_state")));
            user.setBusinessImgState(cursor.getInt(cursor.getColumnIndex("license_verify_state")));
            user.setQrCode(cursor.getString(cursor.getColumnIndex("qr_code")));
            user.setBankCard(cursor.getString(cursor.getColumnIndex("bank_card")));
            user.setBank(cursor.getString(cursor.getColumnIndex("bank")));
            user.setpBank(cursor.getString(cursor.getColumnIndex("p_bank")));
        }
        cursor.close();
        return user;
    }

    public void saveUser(User user) {
        ValuesBuilder builder = new ValuesBuilder();
        // Int columns are always written, so an unset id stores 0. String columns go through
        // putString and may be left out.
        builder.putInt("user_id", user.getId())
                .putString("name", user.getUserName())
                .putString("real", user.getRealName())
                .putString("phone", user.getPhone())
                .putString("avatar", user.getHeadImg())
                .putString("id_number", user.getIdCard())
                .putString("province", user.getProvince())
                .putString("city", user.getCity())
                .putString("district", user.getArea())
                .putString("store_name", user.getPetName())
                .putString("store_addr", user.getAddress())
                .putString("store_logo", user.getShopLogo())
                .putString("store_bg", user.getShopBg())
                .putString("id_p_image", user.getIdCardImg())
                .putString("id_n_image", user.getIdCardImgB())
                .putString("bank_p_image", user.getBankCardImg())
                .putString("bank_n_image", user.getBankCardImgB())
                .putString("license_image", user.getBusinessImg())
                .putInt("id_verify_state", user.getIdCardState())
                .putInt("bank_verify_state", user.getBankCardState())
                .putInt("license_verify_state", user.getBusinessImgState())
                .putString("qr_code", user.getQrCode())
                .putString("bank_card", user.getBankCard())
                .putString("bank", user.getBank())
                .putString("p_bank", user.getpBank())
        ;
        // Adds a row beside any existing ones, since nothing here matches or replaces by user_id.
        DatabaseHelper.getDatabase().insert("User", null, builder.getValues());
    }

    public void deleteUser() {
        // A null where clause removes every row in User.
        DatabaseHelper.getDatabase().delete("User", null, null);
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its UserDao. It wraps one
     * ContentValues filled by chained puts.
     */
    private class ValuesBuilder {

        ContentValues values;

        public ValuesBuilder() {
            values = new ContentValues();
        }

        public ContentValues getValues() {
            return values;
        }

        /**
         * Returns this so that saveUser can chain the puts.
         */
        public ValuesBuilder putInt(String key, int value) {
            values.put(key, value);
            return this;
        }

        // Empty strings are skipped so the column stays unset
        public ValuesBuilder putString(String key, String value) {
            // TextUtils.isEmpty is true for both null and "", so either leaves the column out and
            // the insert stores NULL there. For example, a null phone leaves phone NULL, while a
            // single space is kept.
            if (!TextUtils.isEmpty(value)) {
                values.put(key, value);
            }
            return this;
        }

    }
}
