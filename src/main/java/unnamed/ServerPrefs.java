/*
 * Keeps the app's server list and per-host settings in the private preferences file "vdi". Servers
 * are stored as one JSON array string under "servers". loadServers reads it, while updateServer
 * and the migration path write it back through saveServers, so every write replaces the whole
 * list. Session settings live under "scale@" and "clipboard@" keys suffixed with the host, and the
 * methods at the end only forward to the ones above.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ServerPrefs {
    /**
     * Seven choices in ascending order; SCALES below refers to this same list instance.
     */
    public static final List SCALE_OPTIONS = CollectionsKt.listOf(new Integer[]{100, 125, 150, 175, 200, 250, 300});
    public final SharedPreferences prefs;
    public final boolean isLargeScreen;

    public ServerPrefs(BaseActivity activity) {
        this.prefs = activity.getSharedPreferences("vdi", Context.MODE_PRIVATE);
        // A screen counts as large at a smallest width of 600dp or more, or when the size class of
        // screenLayout is large or above.
        this.isLargeScreen = activity.getResources().getConfiguration().smallestScreenWidthDp >= 600 || (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public final String getAutoconnectServer() {
        // Android's getString may return null even when given a default, so null is mapped to an
        // empty string, which is also the value when nothing has been saved.
        String string = this.prefs.getString("autoconnect_server", "");
        if (string == null) {
            return "";
        }
        return string;
    }

    public final List loadServers() {
        try {
            SharedPreferences sharedPreferences = this.prefs;
            String string = sharedPreferences.getString("servers", null);
            // Example: [{"name":"A","address":"h","brokerKey":""}] yields ServerEntry("A", "h",
            // "", null), because optString gives "" for the missing login and an empty broker key
            // becomes null. A missing name or address makes getString throw JSONException, which
            // is rethrown unchecked.
            if (string != null) {
                JSONArray jSONArray = new JSONArray(string);
                IndexRange range = KotlinHelpers.until(0, jSONArray.length());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                IndexRangeIterator it = (IndexRangeIterator) range.iterator();
                while (it.hasNextValue) {
                    JSONObject jSONObject = jSONArray.getJSONObject(it.nextInt());
                    String string2 = jSONObject.getString("name");
                    string2.getClass();
                    String string3 = jSONObject.getString("address");
                    string3.getClass();
                    String optString3 = jSONObject.optString("login");
                    optString3.getClass();
                    String optString4 = jSONObject.optString("brokerKey");
                    if (optString4.length() == 0) {
                        optString4 = null;
                    }
                    arrayList.add(new ServerEntry(string2, string3, optString3, optString4));
                }
                return arrayList;
            }
            // Migrate the single server stored by older versions.
            String string4 = sharedPreferences.getString("server", "");
            if (string4 == null) {
                string4 = "";
            }
            // The stored value serves as both name and address and is saved at once, so later
            // calls read "servers". The "server" and "login" keys are not removed, but they are
            // never consulted while "servers" exists.
            if (string4.length() > 0) {
                String string5 = sharedPreferences.getString("login", "");
                List list = CollectionsKt.listOf(new ServerEntry(string4, string4, string5 != null ? string5 : "", null));
                saveServers(list);
                return list;
            }
            // With neither format present, the shared empty-list instance is returned rather than
            // a new list.
            return EmptyItems.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a JSON array of strings stored under any key; an unset key gives an empty list, and
     * malformed JSON is rethrown unchecked.
     */
    public final List getStringList(String str) {
        try {
            String string = this.prefs.getString(str, null);
            if (string != null) {
                JSONArray jSONArray = new JSONArray(string);
                IndexRange range = KotlinHelpers.until(0, jSONArray.length());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                IndexRangeIterator it = (IndexRangeIterator) range.iterator();
                while (it.hasNextValue) {
                    arrayList.add(jSONArray.getString(it.nextInt()));
                }
                return arrayList;
            }
            return EmptyItems.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every entry whose address equals str2 is replaced by a copy built from str, not only the
     * first match. The full list is written back even when nothing matches.
     */
    public final void updateServer(String str, String str2) {
        // Both arguments must be non-null, or getClass throws NullPointerException.
        str.getClass();
        str2.getClass();
        List servers = loadServers();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(servers, 10));
        Iterator it = servers.iterator();
        while (true) {
            boolean z = true;
            if (it.hasNext()) {
                ServerEntry entry = (ServerEntry) it.next();
                if (!Intrinsics.areEqual(entry.address, str2) ? false : z) {
                    entry = ServerEntry.copyWith(entry, str, null, 11);
                }
                arrayList.add(entry);
            } else {
                saveServers(arrayList);
                return;
            }
        }
    }

    public final SessionSettings getSessionSettings(String str) {
        String concat = "scale@".concat(str);
        String concat2 = "scale:".concat(str);
        // Lookup order is "scale@host", then "scale:host" (which this class never writes), then
        // 150 on a large screen or 200 otherwise. Example: on a phone with neither key, scale is
        // 200 and clipboard defaults to true.
        int i = this.isLargeScreen ? 150 : 200;
        SharedPreferences sharedPreferences = this.prefs;
        return new SessionSettings(sharedPreferences.getInt(concat, sharedPreferences.getInt(concat2, i)), sharedPreferences.getBoolean("clipboard@".concat(str), true));
    }

    public final void saveSessionSettings(SessionSettings settings, String str) {
        settings.getClass();
        // Only the "@" keys are written, so once a host's settings are saved its "scale:" fallback
        // is never read again; apply() commits the edit asynchronously.
        this.prefs.edit().putInt("scale@".concat(str), settings.scale).putBoolean("clipboard@".concat(str), settings.clipboard).apply();
    }

    public final void setAutoconnectServer(String str) {
        str.getClass();
        this.prefs.edit().putString("autoconnect_server", str).apply();
    }

    public final void saveServers(List list) {
        try {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ServerEntry entry = (ServerEntry) it.next();
                // A null broker key is stored as "", which loadServers turns back into null, so
                // entries round-trip unchanged.
                JSONObject put = new JSONObject().put("name", entry.name).put("address", entry.address).put("login", entry.login);
                String str = entry.brokerKey;
                if (str == null) {
                    str = "";
                }
                arrayList.add(put.put("brokerKey", str));
            }
            // The whole list replaces the previous "servers" value in a single apply().
            this.prefs.edit().putString("servers", new JSONArray(arrayList).toString()).apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The names MainActivity calls for the members above.
    public final List<ServerEntry> servers() {
        return loadServers();
    }

    /** The server reopened at start: the one chosen to be always connected at startup. */
    public final String lastServer() {
        return getAutoconnectServer();
    }

    public final void setLastServer(String address) {
        setAutoconnectServer(address);
    }

    public final void saveLogin(String login, String address) {
        updateServer(login, address);
    }

    public final List<String> stringList(String key) {
        return getStringList(key);
    }

    public final SessionSettings resourceSettings(String id) {
        return getSessionSettings(id);
    }

    // The names the session screen uses for the scales and a host's settings.
    public static final List SCALES = SCALE_OPTIONS;

    /**
     * The result is a SessionSettings, and saveSettings casts back to that type, so passing any
     * other ServerSettings there throws ClassCastException.
     */
    public final ServerSettings settingsFor(String host) {
        return getSessionSettings(host);
    }

    public final void saveSettings(ServerSettings settings, String host) {
        saveSessionSettings((SessionSettings) settings, host);
    }
}
