/*
 * Keeps the signed-in user's state in one instance shared by the whole process. The User and the
 * two encryption strings are read from the "userinfo" preferences the first time they are asked
 * for, and the fields hold them after that. Every setter writes both the field and the preference,
 * so the two stay the same. isLogin needs a non-empty token from CoroutineUtils and a user that
 * loads. logout clears the preferences, the fields and the shared cache, so the next getter reads
 * the emptied store.
 */
package com.live.fox.manager;

import android.content.Context;

import com.live.fox.data.entity.User;
import com.live.fox.ui.login.LoginModeSelActivity;
import com.live.fox.utils.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

import config.CoroutineUtils;
import json.GsonHolder;

/**
 * The signed-in user: the session token (kept by CoroutineUtils), the session's keys for
 * encrypting request bodies, and the user info, kept in the "userinfo" preferences.
 */
public final class UserManager {
    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final UserManager INSTANCE = new UserManager();
    /** Answers cached for the signed-in user; cleared when the user changes. */
    public static final Map<String, Object> cache = new HashMap<>();

    private User user;
    private String randomKey;
    private String randomVector;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public static User getUserInfo() {
        return INSTANCE.getUser();
    }

    public User getUser() {
        // While nothing is stored the field stays null, so every call reads the preferences again.
        if (user == null) user = loadUser(false);
        return user;
    }

    /** The user saved by the last sign-in, or null. */
    public User loadUser(boolean refresh) {
        // refresh=true forces a reread that replaces the in-memory user, and the user becomes null
        // when the store is empty.
        if (user != null && !refresh) return user;
        String json = SharedPrefs.getInstance("userinfo").getString("user", "");
        // The empty default, which is what comes back when nothing was saved, gives null without
        // calling the parser.
        user = json.isEmpty() ? null : GsonHolder.getGson().fromJson(json, User.class);
        return user;
    }

    /** Keeps the user info the server sent (its JSON). */
    public void saveUserInfo(String json) {
        // Null or empty input is ignored, so an empty reply never erases the saved user.
        if (json == null || json.isEmpty()) return;
        // The raw JSON is stored before it is parsed, so loadUser(true) can later rebuild the same
        // user from it.
        SharedPrefs.getInstance("userinfo").put("user", json);
        synchronized (this) {
            user = GsonHolder.getGson().fromJson(json, User.class);
        }
    }

    public boolean isLogin() {
        // The token is checked first, so getUser only reads and parses storage when a token
        // exists.
        return !CoroutineUtils.getToken().isEmpty() && getUser() != null;
    }

    /** True when signed in; otherwise opens the sign-in screen and returns false. */
    public boolean checkLogin(Context context) {
        if (isLogin()) return true;
        LoginModeSelActivity.Companion.start(context);
        return false;
    }

    public void logout() {
        SharedPrefs.getInstance("userinfo").clear();
        user = null;
        randomKey = null;
        randomVector = null;
        cache.clear();
    }

    public String getRandomKey() {
        // After logout the field is null and the cleared store gives "". That "" then stays in the
        // field, so the store is not read again until setRandomKey runs.
        if (randomKey == null) randomKey = SharedPrefs.getInstance("userinfo").getString("randomKey", "");
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
        SharedPrefs.getInstance("userinfo").put("randomKey", randomKey);
    }

    public String getRandomVector() {
        if (randomVector == null) randomVector = SharedPrefs.getInstance("userinfo").getString("randomVector", "");
        return randomVector;
    }

    public void setRandomVector(String randomVector) {
        this.randomVector = randomVector;
        SharedPrefs.getInstance("userinfo").put("randomVector", randomVector);
    }
}
