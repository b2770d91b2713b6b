package com.teldatia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.Application;
import com.teldatia.FlavorConfig;

public class ServerSetting {
  /**
   * These are the values stored under SERVER_SETTING_KEY. Any other stored int matches none of the
   * is* checks, so it builds like prod: subdomain "www" and no port.
   */
  public static final int SERVER_PROD = 0;
  public static final int SERVER_DEVELOP = 1;
  public static final int SERVER_LOCALHOST = 2;
  public static final int SERVER_STAGING = 3;

  private static final String DEVELOPER_PORT = ":4443";
  private static final String LOCALHOST_URL = "http://10.0.2.2:3000";
  private static final String SERVER_SETTING_KEY = "server_setting";

  private SharedPreferences mConf;
  private Context mContext;

  public ServerSetting(Context context) {
    super();
    mContext = context;
    mConf = Application.getConf(mContext);
  }

  private SharedPreferences getConf() {
    return mConf;
  }

  private Context getContext() {
    return mContext;
  }

  public String getDomain() {
    return FlavorConfig.getInstance().getServerDomain();
  }

  public String getPort() {
    String port = "";
    // Only develop appends a port. Prod and staging leave it empty, so the URL uses the protocol's
    // default port.
    if (isDevelop()) port = DEVELOPER_PORT;

    return port;
  }

  public String getProtocol() {
    String protocol = "http";
    if (useSecureConnection()) protocol += "s";

    return protocol;
  }

  public int getServerSetting() {
    // Falls back to SERVER_PROD when nothing has been stored yet.
    return getConf().getInt(SERVER_SETTING_KEY, SERVER_PROD);
  }

  public String getSubdomain() {
    if (isDevelop()) return "develop";
    if (isStaging()) return "staging";

    return "www";
  }

  public boolean isDevelop() {
    return getServerSetting() == SERVER_DEVELOP;
  }

  public boolean isLocalHost() {
    return getServerSetting() == SERVER_LOCALHOST;
  }

  public boolean isProd() {
    return getServerSetting() == SERVER_PROD;
  }

  public boolean isStaging() {
    return getServerSetting() == SERVER_STAGING;
  }

  public String serverBaseUrl(boolean isEuUser) {
    // Localhost skips the protocol, subdomain, port and EU domain mapping completely. Its URL is a
    // setting ("server_localhost_url"), LOCALHOST_URL by default.
    if (isLocalHost()) return getConf().getString("server_localhost_url", LOCALHOST_URL);

    String domain = getDomain();

    // EU users on one of these four domains get the matching -eu domain. Any other domain, and
    // every non-EU user, keeps FlavorConfig's domain.
    if (domain.equals("alpha.example") && isEuUser) {
      domain = "alpha-eu.example";
    }

    if (domain.equals("beta.example") && isEuUser) {
      domain = "beta-eu.example";
    }

    if (domain.equals("gamma.example") && isEuUser) {
      domain = "gamma-eu.example";
    }

    if (domain.equals("delta.example") && isEuUser) {
      domain = "delta-eu.example";
    }

    return String.format(
      "%s://%s.%s%s",
      getProtocol(),
      getSubdomain(),
      domain,
      getPort()
    );
  }

  public void setServerSetting(int value) {
    // apply() writes to disk asynchronously, but SharedPreferences updates its in-memory copy at
    // once, so the next getServerSetting already sees the new value.
    getConf().edit().putInt(SERVER_SETTING_KEY, value).apply();
  }

  public boolean useSecureConnection() {
    // Only the exact value "off" drops to plain http. A missing key or any other value keeps
    // https.
    return !getConf().getString("secure_connection", "on").equals("off");
  }
}
