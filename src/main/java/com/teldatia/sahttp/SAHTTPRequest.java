/*
 * Sends a JSON POST on a background thread and reports the reply to a delegate, mapped into the
 * caller's response class. The constructors record the delegate, tag, target class and
 * preferences, put relative URLs under /rr_patient/, and start a Task unless the pending Europe
 * hosting flag or missing credentials stop it. The Task writes the standard credential, locale and
 * tenant fields into the JSON object and posts its text. The reply then passes reauth, hosting,
 * auth, error and success checks before mapping, and the delegate is cleared after a success or a
 * null reply.
 */
package com.teldatia.sahttp;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.teldatia.Application;
import com.teldatia.FlavorHelper;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.LogWrapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Handles an AsyncTask to make an HTTP request in the background and notifies a delegate upon both success and failure.
 */
public class SAHTTPRequest<T> {

  public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
  /**
   * Class the successful reply is mapped into.
   */
  private Class<T> clazz;
  /**
   * Returned unchanged in every delegate callback so one delegate can tell its requests apart.
   */
  private int tag;
  private SAHTTPDelegate<T> delegate;
  /**
   * Source of credentials when no application is held, and of the patient_uuid entry removed after
   * a mapped success.
   */
  private SharedPreferences conf;

  /**
   * Null only with the SharedPreferences constructor, in which case reauth and hosting switches
   * are ignored.
   */
  private Application app;

  /**
   * app must be non-null. This constructor always sends, with no pending-hosting check.
   */
  public SAHTTPRequest(String url, ObjectNode formRequest, SAHTTPDelegate<T> delegate, int tag, Class<T> clazz, Application appHacky){
    this.delegate = delegate;
    this.tag = tag;
    this.clazz = clazz;
    app = appHacky;
    conf = app.conf();
    if (formRequest!=null){
      // put mutates the caller's node, which later also receives every field Task adds.
      formRequest.put("version", app.version());
    }
    // Example: "login" becomes serverBaseUrl + "/rr_patient/login", while "/auth/x" is appended as
    // given.
    if (!url.startsWith("/")){
      url = "/rr_patient/" + url;
    }
    new Task().execute(app.serverBaseUrl() + url, formRequest);
  }

  /**
   * If the pending Europe hosting flag is set, NO_NET_CONNECTION is reported synchronously inside
   * the constructor and nothing is sent. No version field is added here.
   */
  public SAHTTPRequest(String url, ObjectNode formRequest, SAHTTPDelegate<T> delegate, int tag, Class<T> clazz, String baseUrl, Application app){
    this.delegate = delegate;
    this.tag = tag;
    this.clazz = clazz;
    this.app = app;
    conf = this.app.conf();
    if (conf != null && conf.getBoolean("pending_use_europe_hosting", false)) {
      if (delegate != null) {
        delegate.requestFailed(SAHTTPDelegate.FailureType.NO_NET_CONNECTION, null, tag, null);
      }
    }
    else {
      if (!url.startsWith("/")){
        url = "/rr_patient/" + url;
      }
      new Task().execute(baseUrl + url, formRequest);
    }
  }

  /**
   * Without an application, the request runs only when conf holds account_v2_device_uuid;
   * otherwise no task starts and the delegate is never called.
   */
  public SAHTTPRequest(String url, ObjectNode formRequest, SAHTTPDelegate<T> delegate, int tag, Class<T> clazz, String baseUrl, SharedPreferences conf){
    this.delegate = delegate;
    this.tag = tag;
    this.clazz = clazz;
    this.conf = conf;
    if (conf != null && conf.getBoolean("pending_use_europe_hosting", false)) {
      if (delegate != null) {
        delegate.requestFailed(SAHTTPDelegate.FailureType.NO_NET_CONNECTION, null, tag, null);
      }
    }
    else {
      if (conf != null && conf.getString("account_v2_device_uuid", null) != null) {
        if (!url.startsWith("/")){
          url = "/rr_patient/" + url;
        }
        new Task().execute(baseUrl + url, formRequest);
      }
    }
  }

  private class Task extends AsyncTask<Object, Void, String> {

    @Override
    protected String doInBackground(Object... params) {
      if (params.length != 2){
        return null;
      }

      String url = (String) params[0];
      ObjectNode formRequest = (ObjectNode) params[1];

      // A null body from the constructors becomes an empty object so the standard fields always
      // have somewhere to go.
      if (formRequest==null){
        formRequest = new ObjectNode(JsonNodeFactory.instance);
      }
      if (FlavorHelper.isNourishly()){
        formRequest.put("is_nourishly", true);
      }
      // With no application, credentials come from the request's own preferences; with one, they
      // come from its getters. Keys the caller already set are overwritten.
      if (app == null && conf!=null){
        formRequest.put("account_v2_device_uuid", conf.getString("account_v2_device_uuid", ""));
        formRequest.put("account_v2_long_lived_secret", conf.getString("account_v2_long_lived_secret", ""));
      }
      else if (app != null){
        formRequest.put("account_v2_device_uuid", app.accountV2DeviceUuid());
        formRequest.put("account_v2_long_lived_secret", app.accountV2LongLivedSecret());
      }
      // A patient_uuid longer than 20 characters is forwarded; shorter or absent values add
      // nothing.
      if (app != null && app.conf().getString("patient_uuid", "").length() > 20){
        formRequest.put("account_v2_patient_uuid", app.conf().getString("patient_uuid", ""));
      }
      formRequest.put("locale", Locale.getDefault().getLanguage());
      formRequest.put("platform", "android");
      formRequest.put("app_id", "com.teldatia");
      formRequest.put("tenant_id", FlavorHelper.tenantId());
      formRequest.put("tenant_sub_id", FlavorHelper.tenantSubId());
      String country = Locale.getDefault().getCountry();
      if (country != null){
        formRequest.put("locale_country_code", country);
      }
      // A null reply is reported in onPostExecute as a connection issue.
      return Http.getInstance().postJSON(formRequest.toString(), url);
    }

    private boolean isJSON(String s) {
      return s.length() > 0 && (s.startsWith("{") || s.startsWith("["));
    }

    @Override
    protected void onPostExecute(String responseString) {
      // No connectivity
      if (responseString == null) {
        delegate.requestFailed(SAHTTPDelegate.FailureType.CONNECTION_ISSUE, null, tag , null);
        delegate = null;
        return;
      }

      ObjectMapper objectMapper = SAMapper.objectMapperInstance();
      objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
      // Unknown reply fields are ignored, and single values may fill array fields.
      objectMapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
      JsonNode jsonNode;
      try {
        jsonNode = objectMapper.readTree(responseString);
      } catch (IOException e) {
        e.printStackTrace();
        delegate.requestFailed(SAHTTPDelegate.FailureType.RESPONSE_PARSE_ISSUE, null, tag, null);
        return;
      }

      // Checked first: the application is told to reauthenticate, and the delegate gets no
      // callback for this request.
      if (jsonNode.has("needs_reauth")){
        if (app != null){
          app.needsReauth();
        }
        return;
      }

      // Applied before any failure check, so the hosting switches take effect even on error
      // replies. With both keys present, US hosting wins.
      if (jsonNode.has("force_europe_hosting") && app != null){
        app.setUseEuropeHosting(true);
      }
      if (jsonNode.has("force_us_hosting") && app != null){
        app.setUseEuropeHosting(false);
      }

      // There wasn't permission for the situation
      if (jsonNode.has("auth_failed")) {
        delegate.requestFailed(SAHTTPDelegate.FailureType.AUTH_FAILED, null, tag, objectMapper.convertValue(jsonNode, HashMap.class));
        return;
      }

      // error from server
      if (jsonNode.has("error")) {
        // The message is null unless error_message is a text node.
        JsonNode errorNode = jsonNode.get("error_message");
        String errorString = (errorNode != null) ? errorNode.getTextValue() : null;
        delegate.requestFailed(SAHTTPDelegate.FailureType.BAD_REQUEST, errorString, tag, objectMapper.convertValue(jsonNode, HashMap.class));
        return;
      }

      // Only the presence of success is tested, so success false still proceeds to mapping.
      if (!jsonNode.has("success")) {
        JsonNode errorNode = jsonNode.get("error_message");
        String errorString = (errorNode != null) ? errorNode.getTextValue() : null;
        delegate.requestFailed(SAHTTPDelegate.FailureType.NO_SUCCESS, errorString, tag, objectMapper.convertValue(jsonNode, HashMap.class));
        return;
      }

      if (!jsonNode.has("success")) {
        JsonNode errorNode = jsonNode.get("error_message");
        String errorString = (errorNode != null) ? errorNode.getTextValue() : null;
        delegate.requestFailed(SAHTTPDelegate.FailureType.NO_SUCCESS, errorString, tag, objectMapper.convertValue(jsonNode, HashMap.class));
        return;
      }
      T mappedResponse;
      try {
        mappedResponse = objectMapper.readValue(jsonNode, clazz);
      } catch (IOException e) {
        LogWrapper.e("RESPONSE", responseString);
        e.printStackTrace();
        delegate.requestFailed(SAHTTPDelegate.FailureType.FAILED_TO_MAP, null, tag, objectMapper.convertValue(jsonNode, HashMap.class));
        return;
      }
      // Clears the forwarded patient uuid only after a mapped success, so it is resent until one
      // request succeeds.
      if (conf.getString("patient_uuid", "").length() > 20){
        conf.edit().remove("patient_uuid").apply();
      }
      delegate.requestSuccess(mappedResponse, tag);
      // Can only use delegate once.
      delegate = null;
    }
  }
}
