package userinfo;

import java.util.Map;

/** Told of a picked entry's values (e.g. a time zone's "gmt" and "name"). */
public interface UserInfoListener {
    void onUserInfoUpdated(Map map);
}
