/*
 * Sends a multipart form POST on a background thread and reports the parsed JSON reply to a
 * delegate, mapped into the caller's response class. The constructors fill the shared fields
 * (delegate, tag, target class, preferences, application) and start a Task, except where the
 * pending Europe hosting flag or missing credentials stop it. The Task adds the standard
 * credential, locale and tenant parts through addStandardParts and posts the body. On the main
 * thread it then walks the reply through reauth, hosting, auth, error and success checks before
 * mapping it. The delegate is cleared after a success or a null reply, so a request object serves
 * one call.
 */
package com.teldatia.sahttp;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.teldatia.Application;
import com.teldatia.FlavorHelper;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.LogWrapper;
import com.teldatia.util.upload.HttpUpload;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Handles an AsyncTask to make an HTTP request in the background and notifies a delegate upon both success and failure.
 */
public class SAHTTPFormRequest<T> {

  public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
  /**
   * Class the successful JSON reply is mapped into.
   */
  private Class<T> clazz;
  /**
   * Caller-chosen value passed back unchanged in every delegate callback, so one delegate can tell
   * its requests apart.
   */
  private int tag;
  /**
   * Set to null after a success or a null reply; the other failure paths leave it set.
   */
  private SAHTTPDelegate<T> delegate;
  /**
   * Supplies credentials when no application is held, and holds the patient_uuid entry that is
   * removed after a mapped success.
   */
  private SharedPreferences conf;

  /**
   * Null only when built through the SharedPreferences constructor; reauth and hosting switches in
   * the reply are then skipped.
   */
  private Application app;

  /**
   * app must be non-null because its preferences are read at once. This constructor always starts
   * the request, and the version part is added only when a builder was passed, so a null builder
   * goes out without it. Example: "login" is posted to serverBaseUrl + "/rr_patient/login".
   */
  public SAHTTPFormRequest(String url, MultipartBody.Builder formRequest, SAHTTPDelegate<T> delegate, int tag, Class<T> clazz, Application appHacky){
    this.delegate = delegate;
    this.tag = tag;
    this.clazz = clazz;
    app = appHacky;
    conf = app.conf();
    if (formRequest!=null){
      formRequest.addFormDataPart("version", app.version());
    }
    new Task().execute(getFullUrl(url, app), formRequest);
  }

  /**
   * Appends the parts every form request carries and returns the builder, creating a new one when
   * it is null. Credentials come from the application's getters, locale and country from the
   * device default locale, and tenant values from FlavorHelper. Because conf is read from app
   * here, a null app yields no credential parts; Task then adds them from its own preferences.
   */
  public static MultipartBody.Builder addStandardParts(Application app, MultipartBody.Builder formRequest){
    SharedPreferences conf = app != null ? app.conf() : null;
    if (formRequest == null){
      formRequest = HttpUpload.getNewBuilder();
    }
    if (FlavorHelper.isNourishly()){
      formRequest.addFormDataPart("is_nourishly", String.valueOf(true));
    }
    if (app == null && conf!=null){
      formRequest.addFormDataPart("account_v2_device_uuid", conf.getString("account_v2_device_uuid", ""));
      formRequest.addFormDataPart("account_v2_long_lived_secret", conf.getString("account_v2_long_lived_secret", ""));
    }
    else if (app != null){
      formRequest.addFormDataPart("account_v2_device_uuid", app.accountV2DeviceUuid());
      formRequest.addFormDataPart("account_v2_long_lived_secret", app.accountV2LongLivedSecret());
    }
    // A patient_uuid longer than 20 characters is forwarded as account_v2_patient_uuid; shorter or
    // absent values add nothing.
    if (app != null && app.conf().getString("patient_uuid", "").length() > 20){
      formRequest.addFormDataPart("account_v2_patient_uuid", app.conf().getString("patient_uuid", ""));
    }
    formRequest.addFormDataPart("locale", Locale.getDefault().getLanguage());
    formRequest.addFormDataPart("platform", "android");
    formRequest.addFormDataPart("app_id", "com.teldatia");
    formRequest.addFormDataPart("tenant_id", FlavorHelper.tenantId());
    formRequest.addFormDataPart("tenant_sub_id", FlavorHelper.tenantSubId());
    String country = Locale.getDefault().getCountry();
    if (country != null){
      formRequest.addFormDataPart("locale_country_code", country);
    }
    return formRequest;
  }

  public static String getFullUrl(String endpoint, Application app){
    return getFullUrl(endpoint, app.serverBaseUrl());
  }

  /**
   * Relative endpoints go under /rr_patient/, while those starting with a slash are used as given.
   * Example: with base B, "profile" becomes B + "/rr_patient/profile" and "/auth/x" becomes B +
   * "/auth/x".
   */
  public static String getFullUrl(String endpoint, String baseUrl){
    if (!endpoint.startsWith("/")){
      endpoint = "/rr_patient/" + endpoint;
    }
    return baseUrl + endpoint;
  }

  /**
   * Posts to an explicit base URL; app must be non-null. If the pending Europe hosting flag is
   * set, the delegate gets NO_NET_CONNECTION synchronously, inside this constructor, and nothing
   * is sent. No version part is added here.
   */
  public SAHTTPFormRequest(String url, MultipartBody.Builder formRequest, SAHTTPDelegate<T> delegate, int tag, Class<T> clazz, String baseUrl, Application app){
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
      new Task().execute(getFullUrl(url, baseUrl), formRequest);
    }
  }

  /**
   * Works without an application, so the JSON fields are copied into a fresh multipart body. The
   * request runs only when conf holds an account_v2_device_uuid; if conf is null or that key is
   * missing, no task starts and the delegate is not called.
   */
  public SAHTTPFormRequest(String url, ObjectNode formRequest, SAHTTPDelegate<T> delegate, int tag, Class<T> clazz, String baseUrl, SharedPreferences conf){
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
        MultipartBody.Builder form = null;
        if (formRequest != null) {
          form = HttpUpload.getNewBuilder();
          // Textual values go in as their raw text and other values as their JSON text: "hi" is
          // sent as hi, 5 as 5, and {"a":1} as {"a":1}. A null node leaves form null, which
          // addStandardParts replaces with a new builder.
          for (Iterator<Map.Entry<String, JsonNode>> fields = formRequest.getFields(); fields.hasNext(); ) {
            Map.Entry<String, JsonNode> field = fields.next();
            form.addFormDataPart(field.getKey(), field.getValue().isTextual() ? field.getValue().getTextValue() : field.getValue().toString());
          }
        }
        new Task().execute(getFullUrl(url, baseUrl), form);
      }
    }
  }

  /**
   * Runs the post off the main thread and handles the reply on it; params are the full URL and the
   * builder, in that order.
   */
  private class Task extends AsyncTask<Object, Void, String> {

    @Override
    protected String doInBackground(Object... params) {
      // Any other number of params gives a null result, which onPostExecute reports as
      // CONNECTION_ISSUE.
      if (params.length != 2){
        return null;
      }

      String url = (String) params[0];
      MultipartBody.Builder formRequest = (MultipartBody.Builder) params[1];

      formRequest = addStandardParts(app, formRequest);
      // addStandardParts reads preferences through app, so with no application it adds no
      // credentials; they are taken here from the request's own preferences instead.
      if (app == null && conf != null){
        formRequest.addFormDataPart("account_v2_device_uuid", conf.getString("account_v2_device_uuid", ""));
        formRequest.addFormDataPart("account_v2_long_lived_secret", conf.getString("account_v2_long_lived_secret", ""));
      }

      // A null result here is treated in onPostExecute as no connectivity.
      return HttpUpload.getInstance().postUploadBody(url, formRequest);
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
      // Unknown fields in the reply are ignored, and a single value may fill an array-typed field,
      // so extra server fields do not fail the mapping.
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
      // callback at all for this request.
      if (jsonNode.has("needs_reauth")){
        if (app != null){
          app.needsReauth();
        }
        return;
      }

      // Hosting switches apply before the auth, error and success checks, so they take effect even
      // on failed replies. If both keys are present, US hosting wins because it is applied last.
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
        // error_message is passed only when it is a text node; otherwise the message is null. The
        // whole reply goes along as a map.
        JsonNode errorNode = jsonNode.get("error_message");
        String errorString = (errorNode != null) ? errorNode.getTextValue() : null;
        delegate.requestFailed(SAHTTPDelegate.FailureType.BAD_REQUEST, errorString, tag, objectMapper.convertValue(jsonNode, HashMap.class));
        return;
      }

      // Only the presence of the success key is checked, not its value, so a reply with success
      // false still reaches mapping.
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
        // Mapping failure logs the raw reply and reports FAILED_TO_MAP with the parsed reply as a
        // map.
        mappedResponse = objectMapper.readValue(jsonNode, clazz);
      } catch (IOException e) {
        LogWrapper.e("RESPONSE", responseString);
        e.printStackTrace();
        delegate.requestFailed(SAHTTPDelegate.FailureType.FAILED_TO_MAP, null, tag, objectMapper.convertValue(jsonNode, HashMap.class));
        return;
      }
      // The forwarded patient uuid is removed only after a mapped success, so it is resent until a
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
