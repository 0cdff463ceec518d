// Stand-in for Firebase's FirebaseRemoteConfig (shrunk name com.google.firebase.b.a_2): values are the defaults read from an XML resource (<defaultsMap> of <entry><key/><value/></entry>).
package com.google.firebase.b;

import android.content.res.XmlResourceParser;

import com.google.firebase.provider.FirebaseInitProvider;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    /** getInstance */
    public static a_2 a() {
        return INSTANCE;
    }

    /** setDefaults(xml resource id) */
    public void a(int resourceId) {
        // Unlike Firebase, nothing is ever fetched or activated, so these XML defaults are the
        // final values.
        XmlResourceParser parser = FirebaseInitProvider.getAppContext().getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    defaults.put(key, parser.getText());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the remote config defaults", e);
        } finally {
            parser.close();
        }
    }

    /** setConfigSettings: the defaults are all there is, so no setting changes anything. */
    public void a(b_2 settings) {
    }

    /** getString: "" for a key with no value. */
    public String a(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }
}
