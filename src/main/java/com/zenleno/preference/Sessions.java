/*
 * Holds the signed-in user's session data in encrypted preferences through one process-wide
 * instance: the login record, point usage, member info, app version, start flag and a domain
 * string. Objects are stored as Gson JSON strings and parsed again on every read, so getters
 * reflect the last commit. init must run first; it builds the SecurePreferences and a single
 * editor that all setters share. It then moves three entries stored with the oldEncrypt cipher
 * into the current format.
 */
package com.zenleno.preference;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenleno.Memory;
import com.zenleno.network.qqhk.response.MemberMetaDataResponse;
import com.zenleno.network.qqhk.response.PointUsageResponse;
import com.zenleno.network.wwhk.response.LoginResponse;

import java.util.HashMap;
import java.util.Map;

public class Sessions {
    private static final String LOGIN_SESSION = "LOGIN_SESSION";
    private static final String POINT_USAGE = "POINT_USAGE";
    private static final String SESSION_KEY = "SESSION_KEY";
    private static final String APP_VERSION = "APP_VERSION";
    private static final String APP_START = "APP_START";
    private static final String USER_REFERRAL_CODE = "USER_REFERRAL_CODE";
    private static final String USER_INFO = "USER_INFO";
    private static final String QQ_DOMAIN = "QQ_DOMAIN";

    /**
     * Point type codes that getPointUsageMap matches to sort balances into the green and reward
     * totals.
     */
    public static final int GREEN_POINT_BALANCE = 800102;
    public static final int REWARD_POINT_BALANCE = 801001;

    private SecurePreferences sharedPreferences;
    private SecurePreferences.Editor editor;
    private Context context;
    private static volatile Sessions ourInstance;

    public static Sessions getInstance() {
        if (ourInstance == null) {
            synchronized (Sessions.class) {
                if (ourInstance == null) {
                    ourInstance = new Sessions();
                }
            }
        }
        return ourInstance;
    }

    private Sessions() {
    }

    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
            this.sharedPreferences = new SecurePreferences(context);

            this.editor = sharedPreferences.edit();
        }

        // This check sits outside the first-call check, so the move of entries runs on every init
        // call; entries already moved are skipped because their old value is empty.
        if (this.sharedPreferences != null && this.editor != null) {
            changeDataEncryption();
        }
    }


    @SuppressLint("ApplySharedPref")
    public void setAppStart(Boolean isAppStart) {
        Gson gson = new Gson();
        // Stored as JSON text such as "true", which getBoolean in getAppStart decrypts and parses;
        // a null argument becomes "null" and reads back as false.
        String json = gson.toJson(isAppStart);
        editor.putString(APP_START, json);
        editor.commit();
    }

    public Boolean getAppStart() {
        Gson gson = new Gson();
        // Defaults to true when nothing was saved.
        return sharedPreferences.getBoolean(APP_START, true);
    }

    @SuppressLint("ApplySharedPref")
    public void setLoginSessions(LoginResponse.Login login) {
        Gson gson = new Gson();
        String json = gson.toJson(login);
        editor.putString(LOGIN_SESSION, json);
        editor.commit();
    }

    private LoginResponse.Login getLoginSessions() {
        Gson gson = new Gson();
        // With no saved login the default "" makes Gson return null.
        return gson.fromJson(sharedPreferences.getString(LOGIN_SESSION, ""), LoginResponse.Login.class);
    }

    public String getSerialId() {
        // Dereferences the parsed login directly, so it needs a stored login; check isLogin first.
        return getLoginSessions().getSerialId();
    }

    public String getUserId() {
        return getLoginSessions().getUserId();
    }

    public String getAccessToken() {
        // Returns null when no login is stored, which is the test isLogin relies on.
        return getLoginSessions() == null ? null : getLoginSessions().getAccessToken();
    }

    public void setAppVersion(String version) {
        editor.putString(APP_VERSION, version);
        editor.commit();
    }

    public String getAppVersion() {
        return sharedPreferences.getString(APP_VERSION, "");
    }

    @SuppressLint("ApplySharedPref")
    public boolean setPointUsage(PointUsageResponse pointUsageResponse) {
        Gson gson = new Gson();
        String json = gson.toJson(pointUsageResponse);
        editor.putString(POINT_USAGE, json);
        return editor.commit();
    }

    public PointUsageResponse getPointUsage() {
        Gson gson = new Gson();
        return gson.fromJson(sharedPreferences.getString(POINT_USAGE, ""), PointUsageResponse.class);
    }

    public boolean addPointBalance(int pointGot) {
        PointUsageResponse pointUsageResponse = getPointUsage();
        // Only the first record changes: a valid amount of 500 with pointGot 30 becomes 530, and
        // with no records the usage is saved back unchanged. Stored point usage is required, since
        // the result of getPointUsage is used without a null check.
        if(pointUsageResponse.getRecords() != null && pointUsageResponse.getRecords().size() > 0){
            int totalAmount = pointUsageResponse.getRecords().get(0).getValidAmount();
            int totalConsume = pointUsageResponse.getRecords().get(0).getTotalConsumeAmount();
            pointUsageResponse.getRecords().get(0).setValidAmount(totalAmount + pointGot);
            // Writes the consume total back unchanged.
            pointUsageResponse.getRecords().get(0).setTotalConsumeAmount(totalConsume);
        }
        return setPointUsage(pointUsageResponse);
    }

    public Map<String, Object> getPointUsageMap() {
        Map<String, Object> maps = new HashMap<>();

        int validAmount;
        int greenAmount;
        if (getPointUsage() != null && getPointUsage().getRecords() != null) {
            validAmount = 0;
            greenAmount = 0;
            // Sums valid amounts by point type; for example, records (800102, 40), (801001, 100)
            // and (801001, 25) give KEY_REMAIN_GREEN_PT 40 and KEY_REMAIN_PT 125, and other types
            // are ignored.
            for (PointUsageResponse.PointUsage pointUsage : getPointUsage().getRecords()) {
                switch (pointUsage.getPointType()) {
                    case GREEN_POINT_BALANCE:
                        greenAmount += pointUsage.getValidAmount();
                        break;
                    case REWARD_POINT_BALANCE:
                        validAmount += pointUsage.getValidAmount();
                        break;
                }
            }
        } else {
            validAmount = 0;
            greenAmount = 0;
        }

        maps.put("KEY_REMAIN_PT", validAmount);
        // The expiry entries are always 0 and null.
        maps.put("KEY_LAST_EXPIRE_PT", 0);
        maps.put("KEY_LAST_EXPIRE_DATE", null);
        maps.put("KEY_REMAIN_GREEN_PT", greenAmount);
        return maps;
    }

    @SuppressLint("ApplySharedPref")
    public void setUserInfo(MemberMetaDataResponse memberMetaDataResponse) {
        // serializeNulls keeps null fields in the JSON as explicit nulls.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String json = gson.toJson(memberMetaDataResponse);
        editor.putString(USER_INFO, json);
        editor.commit();
    }

    public MemberMetaDataResponse getUserInfo() {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.fromJson(sharedPreferences.getString(USER_INFO, ""), MemberMetaDataResponse.class);
    }

    public int getUserLevel() {
        int level;
        // Level 0 stands for no saved member info or no level in it.
        if (getUserInfo() == null || getUserInfo().getLevel() == null) {
            level = 0;
        } else {
            level = getUserInfo().getLevel();
        }
        return level;
    }

    public boolean isLogin() {
        return getAccessToken() != null;
    }

    @SuppressLint("ApplySharedPref")
    public boolean logout() {
        Memory.UserInfo.INSTANCE.setUnreadMessage(0);
        // Each removal commits on its own, and && stops at the first failed commit, leaving the
        // later removals pending in the shared editor until its next commit.
        return editor.remove(LOGIN_SESSION).commit()
                && editor.remove(USER_INFO).commit()
                && editor.remove(POINT_USAGE).commit();
    }

    @SuppressLint("ApplySharedPref")
    private void changeDataEncryption() {

        // Reads under the name that oldEncrypt gives LOGIN_SESSION; "" means nothing is left to
        // move.
        String oldLoginSession = sharedPreferences.getStringByAES(LOGIN_SESSION, "");
        if (!oldLoginSession.equals("")) {
            // Overwrites the old entry with an empty value, which oldDecrypt later returns as "",
            // then stores the text again with encrypt; one commit writes both.
            editor.putStringByAES(LOGIN_SESSION, "");
            editor.putString(LOGIN_SESSION, oldLoginSession);
            editor.commit();
        }


        String oldPointUsage = sharedPreferences.getStringByAES(POINT_USAGE, "");
        if (!oldPointUsage.equals("")) {
            editor.putStringByAES(POINT_USAGE, "");
            editor.putString(POINT_USAGE, oldPointUsage);
            editor.commit();
        }


        String oldUserInfo = sharedPreferences.getStringByAES(USER_INFO, "");
        if (!oldUserInfo.equals("")) {
            editor.putStringByAES(USER_INFO, "");
            editor.putString(USER_INFO, oldUserInfo);
            editor.commit();
        }
    }

    public void setQQDomain(String domain) {
        editor.putString(QQ_DOMAIN, domain);
        editor.commit();
    }

    public String getQQDomain() {
        // Returns an empty string when no domain was set.
        return sharedPreferences.getString(QQ_DOMAIN, "");
    }
}
