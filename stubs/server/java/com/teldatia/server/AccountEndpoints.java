package com.teldatia.server;

/*
 * STAND-IN part of the backend (see StandInServer): the account endpoints the app's account,
 * two-factor and restore screens call. Accounts, devices, passwords (salted SHA-256), security
 * answers (salted SHA-256), e-mail verification, forgot-password and restore requests, deletion and
 * two-factor state are real state of the stand-in. Mail and text messages can't be sent from here:
 * each one is written to the stand-in's log (State.log) with the code or the link it carries; a
 * link is followed by POSTing its token to the path it names.
 */

import static com.teldatia.server.Endpoint.map;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

public final class AccountEndpoints {
    private static final String A = "/rr_patient/account_v2/";
    private static final String TWO_FA = "/rr_patient/two_factor_auth/";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final long DAY_MS = 24L * 3600 * 1000;
    private static final long DELETION_DELAY_MS = DAY_MS;
    private static final int MAX_ATTEMPTS = 5;
    private static final int CODE_LENGTH = 6;
    private static final int DIDNT_RECEIVE_AFTER_SECONDS = 30;

    static final List<String> SECURITY_QUESTIONS = List.of(
            "What was the name of your first pet?",
            "In what city were you born?",
            "What is your mother's maiden name?",
            "What was the name of your primary school?",
            "What was the make of your first car?",
            "What is the name of the street you grew up on?",
            "What was your childhood nickname?",
            "What is your favourite book?");

    private AccountEndpoints() {
    }

    public static void register(StandInServer s) {
        // Requests that are not tied to the caller's account: pending two-factor logins by their
        // secret token, restore requests by their public uuid.
        Map<String, Account> loginTokens = new ConcurrentHashMap<>();
        Map<String, Map<String, Object>> restores = new ConcurrentHashMap<>();
        // An install from before accounts names its profile by patient uuid (the accounts made
        // here, by theirs): the device's next account may restore it.
        Map<String, Account> byPatient = new ConcurrentHashMap<>();
        Map<String, Account> legacyByDevice = new ConcurrentHashMap<>();

        s.on(A + "account_v2_create", c -> {
            String email = trimmed(c.text("account_email"));
            String password = c.text("account_password");
            if (email.isEmpty() || !email.contains("@")) {
                throw new Refusal("A valid email address is required.");
            }
            if (password == null || password.length() < 8) {
                throw new Refusal("The password must have at least 8 characters.");
            }
            if (c.state.accountByEmail(email) != null) {
                return map("account_created", false);
            }
            noteLegacy(c, byPatient, legacyByDevice);
            Account a = c.state.createAccount(email, hash(password));
            byPatient.put(a.patientUuid, a);
            synchronized (a) {
                a.data.put("account.createdAt", System.currentTimeMillis());
                a.data.put("account.emailVerified", false);
            }
            sendVerificationEmail(c, a);
            Map<String, Object> answer = bindDevice(c, a, legacyByDevice);
            answer.put("account_created", true);
            answer.put("security_question_options", SECURITY_QUESTIONS);
            return answer;
        });

        s.on(A + "account_v2_set_security_answers", c -> {
            Account a = live(c, c.account());
            List<String> questions = texts(c.body.get("security_questions"));
            List<String> answers = texts(c.body.get("answers"));
            if (questions.size() != 2 || answers.size() != 2) {
                throw new Refusal("Two questions and their two answers are needed.");
            }
            List<String> hashes = new ArrayList<>();
            for (String answer : answers) {
                if (normal(answer).isEmpty()) {
                    throw new Refusal("Please answer both questions.");
                }
                hashes.add(hash(normal(answer)));
            }
            synchronized (a) {
                a.data.put("account.questions", questions);
                a.data.put("account.answerHashes", hashes);
            }
            c.state.log("security questions set for " + a.email);
            return null;
        });

        s.on(A + "account_v2_details", c -> {
            noteLegacy(c, byPatient, legacyByDevice);
            Account a = live(c, c.accountOrNull());
            return a == null ? map("has_account_v2", false) : details(c, a, restores);
        });

        s.on(A + "account_v2_resend_verification_email", c -> {
            Account a = live(c, c.account());
            boolean sent = !Boolean.TRUE.equals(a.data.get("account.emailVerified"));
            if (sent) {
                sendVerificationEmail(c, a);
            }
            return map("verification_email_sent", sent);
        });

        // The link of the verification e-mail.
        s.on(A + "verify_email", c -> {
            Account a = c.state.accountByEmail(c.text("email"));
            if (a == null || c.text("token") == null || !c.text("token").equals(a.data.get("account.verifyToken"))) {
                throw new Refusal("This verification link is not valid.");
            }
            synchronized (a) {
                a.data.put("account.emailVerified", true);
                a.data.remove("account.verifyToken");
            }
            c.state.log("e-mail verified: " + a.email);
            return "Your email address is verified.";
        });

        s.on(A + "account_v2_login", c -> {
            noteLegacy(c, byPatient, legacyByDevice);
            Account a = live(c, c.state.accountByEmail(c.text("account_email")));
            if (a == null) {
                return map("incorrect_email_or_password", true);
            }
            if (tooManyFailures(a, "account.failedLogins")) {
                return map("too_many_incorrect", true);
            }
            if (!checkPassword(a, c.text("password"))) {
                failure(a, "account.failedLogins");
                c.state.log("login refused for " + a.email + ": wrong password");
                return map("incorrect_email_or_password", true);
            }
            Map<String, Object> twoFa = twoFa(a);
            synchronized (a) {
                a.data.remove("account.failedLogins");
                List<String> approved = a.get("account.approvedTokens", ArrayList::new);
                String approval = c.text("login_two_factor_approved_secret_token");
                if ("enabled".equals(twoFa.get("state")) && !approved.contains(approval)) {
                    String token = UUID.randomUUID().toString();
                    loginTokens.put(token, a);
                    c.state.log("login of " + a.email + " needs two-factor authentication");
                    return refuse(c, "Two-factor authentication is needed.",
                            "needs_two_factor_auth", true,
                            "two_factor_secret_token", token,
                            "two_factor_info_text", "Your account has two-factor authentication. We will send a code to "
                                    + masked((String) twoFa.get("phone")) + ".");
                }
            }
            Map<String, Object> answer = bindDevice(c, a, legacyByDevice);
            answer.putAll(details(c, a, restores));
            c.state.log("logged in: " + a.email);
            return answer;
        });

        s.on(A + "account_v2_change_email", c -> {
            Account a = live(c, c.account());
            String email = trimmed(c.text("new_email"));
            if (email.isEmpty() || !email.contains("@")) {
                throw new Refusal("A valid email address is required.");
            }
            Account other = c.state.accountByEmail(email);
            if (other != null && other != a) {
                return map("account_already_exists", true);
            }
            synchronized (a) {
                c.state.log("e-mail of " + a.email + " changed to " + email);
                a.email = email;
                a.data.put("account.emailVerified", false);
            }
            sendVerificationEmail(c, a);
            Map<String, Object> answer = details(c, a, restores);
            answer.put("verification_email_sent", true);
            return answer;
        });

        s.on(A + "account_v2_change_password", c -> {
            Account a = live(c, c.account());
            if (tooManyFailures(a, "account.failedPasswordChanges")) {
                return map("too_many_incorrect", true);
            }
            if (!checkPassword(a, c.text("current_password"))) {
                failure(a, "account.failedPasswordChanges");
                return map("incorrect_current_password", true);
            }
            String password = c.text("new_password");
            if (password == null || password.length() < 8) {
                throw new Refusal("The new password must have at least 8 characters.");
            }
            synchronized (a) {
                a.passwordHash = hash(password);
                a.data.remove("account.failedPasswordChanges");
                // The account's other devices are asked for the new password before they go on.
                Set<String> reauth = a.get("account.needsReauth", HashSet::new);
                a.devices.keySet().removeIf(d -> !d.equals(c.text("account_v2_device_uuid")) && reauth.add(d));
            }
            c.state.log("password changed for " + a.email);
            return map("changed", true);
        });

        s.on(A + "account_v2_forgot_password", c -> {
            Account a = live(c, c.state.accountByEmail(c.text("account_email")));
            if (a == null) {
                throw new Refusal("There is no account with this email address.");
            }
            return startForgotPassword(c, a);
        });

        s.on(A + "account_v2_start_change_password_forgot", c -> {
            Account a = live(c, c.account());
            startForgotPassword(c, a);
            return details(c, a, restores);
        });

        // The link of the forgot-password e-mail.
        s.on(A + "verify_forgot_password_email", c -> {
            Account a = c.state.accountByEmail(c.text("email"));
            Map<String, Object> forgot = a == null ? null : forgot(a, c.text("token"));
            if (forgot == null) {
                throw new Refusal("This link is not valid.");
            }
            forgot.put("verified", true);
            c.state.log("forgot-password e-mail verified: " + a.email);
            return "Your email address is verified. Go back to the app to answer your security questions.";
        });

        s.on(A + "account_v2_poll_has_verified_forgot_password_email", c -> {
            Account a = c.state.accountByEmail(c.text("account_email"));
            Map<String, Object> forgot = a == null ? null : forgot(a, c.text("forgot_password_token"));
            if (forgot == null) {
                throw new Refusal("This password reset is not valid any more.");
            }
            if (!Boolean.TRUE.equals(forgot.get("verified"))) {
                return null;
            }
            return map("security_questions", a.data.get("account.questions"));
        });

        s.on(A + "account_v2_check_forgot_password_security_answers", c -> {
            Account a = c.state.accountByEmail(c.text("account_email"));
            Map<String, Object> forgot = a == null ? null : forgot(a, c.text("forgot_password_token"));
            if (forgot == null || !Boolean.TRUE.equals(forgot.get("verified"))) {
                throw new Refusal("This password reset is not valid any more.");
            }
            if (tooManyFailures(a, "account.failedAnswers")) {
                return map("too_many_incorrect", true);
            }
            List<String> hashes = cast(a.data.get("account.answerHashes"));
            List<String> answers = texts(c.body.get("answers"));
            boolean right = hashes != null && answers.size() == hashes.size();
            for (int i = 0; right && i < answers.size(); i++) {
                right = checkHash(hashes.get(i), normal(answers.get(i)));
            }
            if (!right) {
                failure(a, "account.failedAnswers");
                c.state.log("forgot password of " + a.email + ": incorrect answers");
                return map("incorrect_answers", true);
            }
            String token = UUID.randomUUID().toString();
            synchronized (a) {
                forgot.put("setPasswordToken", token);
                a.data.remove("account.failedAnswers");
            }
            return map("set_password_and_login_token", token);
        });

        s.on(A + "account_v2_set_new_password_and_login", c -> {
            Account a = c.state.accountByEmail(c.text("account_email"));
            Map<String, Object> forgot = a == null ? null : cast(a.data.get("account.forgot"));
            String token = c.text("set_password_and_login_token");
            if (forgot == null || token == null || !token.equals(forgot.get("setPasswordToken"))) {
                throw new Refusal("This password reset is not valid any more.");
            }
            String password = c.text("new_password");
            if (password == null || password.length() < 8) {
                throw new Refusal("The new password must have at least 8 characters.");
            }
            synchronized (a) {
                a.passwordHash = hash(password);
                a.data.remove("account.forgot");
                a.data.remove("account.failedLogins");
            }
            c.state.log("password reset for " + a.email);
            Map<String, Object> answer = bindDevice(c, a, legacyByDevice);
            answer.putAll(details(c, a, restores));
            return answer;
        });

        s.on(A + "request_account_deletion", c -> {
            Account a = live(c, c.account());
            synchronized (a) {
                a.data.putIfAbsent("account.deleteAt", System.currentTimeMillis() + DELETION_DELAY_MS);
            }
            c.state.log("deletion requested for " + a.email);
            return map("number_of_seconds_until_account_deleted", secondsUntilDeleted(a));
        });

        s.on(A + "cancel_account_deletion", c -> {
            Account a = live(c, c.account());
            a.data.remove("account.deleteAt");
            c.state.log("deletion cancelled for " + a.email);
            return null;
        });

        // Asked by a device that has started the full resync the account was flagged for.
        s.on(A + "account_v2_unflag_needs_full_resync", c -> {
            Account a = live(c, c.account());
            a.<Set<String>>get("account.needsFullResync", HashSet::new).remove(c.text("account_v2_device_uuid"));
            return null;
        });

        s.on(A + "gdpr_data_request", c -> {
            Account a = live(c, c.account());
            if (!a.email.equalsIgnoreCase(trimmed(c.text("account_email"))) || !checkPassword(a, c.text("account_password"))) {
                throw new Refusal("The email address or password is not correct.");
            }
            String zipPassword = c.text("zip_password");
            if (zipPassword == null || zipPassword.length() < 8) {
                throw new Refusal("The zip password must have at least 8 characters.");
            }
            Map<String, Object> export = new LinkedHashMap<>();
            synchronized (a) {
                export.put("email", a.email);
                export.put("patient_uuid", a.patientUuid);
                export.put("models", new ArrayList<>(a.models));
                export.put("comments", new ArrayList<>(a.comments));
                List<Map<String, Object>> requests = a.get("account.dataRequests", ArrayList::new);
                requests.add(map("at", System.currentTimeMillis(), "zipPasswordHash", hash(zipPassword),
                        "bytes", MAPPER.writeValueAsBytes(export).length));
            }
            c.state.log("e-mail to " + a.email + ": your data (" + a.models.size() + " logs, "
                    + a.comments.size() + " comments) as a zip locked with your zip password");
            return null;
        });

        // Two-factor setup, for the signed-in account.
        s.on(TWO_FA + "setup/state", c -> setup(live(c, c.account())));

        s.on(TWO_FA + "setup/begin", c -> {
            Account a = live(c, c.account());
            if (!checkPassword(a, c.text("full_password"))) {
                return refuse(c, "The password is not correct.", "error_code", "incorrect_password");
            }
            String phone = trimmed(c.text("phone_number"));
            if (phone.replaceAll("[^0-9]", "").length() < 6) {
                return refuse(c, "Please enter a valid phone number.", "error_code", "invalid_phone_number");
            }
            Map<String, Object> twoFa = twoFa(a);
            synchronized (a) {
                twoFa.put("state", "pending_setup_auth");
                twoFa.put("pendingPhone", phone);
                twoFa.put("pendingChannel", channel(c));
            }
            sendCode(c, a, twoFa, phone, channel(c), "two-factor setup");
            return setup(a);
        });

        s.on(TWO_FA + "setup/resend_code", c -> {
            Account a = live(c, c.account());
            Map<String, Object> twoFa = twoFa(a);
            if (!"pending_setup_auth".equals(twoFa.get("state"))) {
                throw new Refusal("No two-factor setup is waiting for a code.");
            }
            sendCode(c, a, twoFa, (String) twoFa.get("pendingPhone"), channel(c), "two-factor setup");
            return null;
        });

        s.on(TWO_FA + "setup/do_authorize_code", c -> {
            Account a = live(c, c.account());
            Map<String, Object> twoFa = twoFa(a);
            if (!"pending_setup_auth".equals(twoFa.get("state"))) {
                return refuse(c, "No two-factor setup is waiting for a code.", "error_code", "not_pending");
            }
            String wrong = checkCode(twoFa, c.text("code"));
            if (wrong != null) {
                return refuse(c, wrong, "error_code", "incorrect_code");
            }
            synchronized (a) {
                twoFa.put("state", "enabled");
                twoFa.put("phone", twoFa.remove("pendingPhone"));
                twoFa.put("channel", twoFa.remove("pendingChannel"));
            }
            c.state.log("two-factor authentication enabled for " + a.email);
            return setup(a);
        });

        s.on(TWO_FA + "setup/cancel", c -> {
            Account a = live(c, c.account());
            Map<String, Object> twoFa = twoFa(a);
            synchronized (a) {
                twoFa.remove("pendingPhone");
                twoFa.remove("pendingChannel");
                twoFa.remove("code");
                twoFa.put("state", twoFa.get("phone") != null ? "enabled" : "not_enabled");
            }
            return null;
        });

        s.on(TWO_FA + "setup/disable", c -> {
            Account a = live(c, c.account());
            if (!checkPassword(a, c.text("full_password"))) {
                return refuse(c, "The password is not correct.", "error_code", "incorrect_password");
            }
            synchronized (a) {
                twoFa(a).clear();
                a.data.remove("account.approvedTokens");
            }
            c.state.log("two-factor authentication disabled for " + a.email);
            return null;
        });

        // Two-factor check at login, by the secret token the refused login gave.
        s.on(TWO_FA + "send_code", c -> {
            Account a = loginTokens.get(String.valueOf(c.text("two_factor_secret_token")));
            if (a == null) {
                return refuse(c, "This login has expired. Please log in again.", "error_code", "invalid_token");
            }
            Map<String, Object> twoFa = twoFa(a);
            sendCode(c, a, twoFa, (String) twoFa.get("phone"), channel(c), "two-factor login");
            return map("top_info_text", "We sent a " + CODE_LENGTH + "-digit code to " + masked((String) twoFa.get("phone"))
                            + ". Enter it below.",
                    "didnt_receive_button_text", "Didn't receive the code? Send it again",
                    "show_didnt_receive_after_seconds", DIDNT_RECEIVE_AFTER_SECONDS,
                    "expected_code_length", CODE_LENGTH,
                    "auth_channel", channel(c));
        });

        s.on(TWO_FA + "try_authorize_code", c -> {
            String token = String.valueOf(c.text("two_factor_secret_token"));
            Account a = loginTokens.get(token);
            if (a == null) {
                return refuse(c, "This login has expired. Please log in again.", "error_code", "invalid_token");
            }
            Map<String, Object> twoFa = twoFa(a);
            String wrong = checkCode(twoFa, c.text("code"));
            if (wrong != null) {
                if (twoFa.get("code") == null) {
                    loginTokens.remove(token);
                }
                return refuse(c, wrong, "error_code", "incorrect_code");
            }
            loginTokens.remove(token);
            String approved = UUID.randomUUID().toString();
            synchronized (a) {
                List<String> tokens = a.get("account.approvedTokens", ArrayList::new);
                tokens.add(approved);
            }
            c.state.log("two-factor login approved for " + a.email);
            return map("login_2fa_approved_secret_token", approved);
        });

        // Restoring a profile: the data of another account of the user's into the caller's.
        s.on("/rr_patient/save_email", c -> {
            Account a = live(c, c.account());
            String email = trimmed(c.text("patient_email"));
            if (!email.contains("@")) {
                throw new Refusal("A valid email address is required.");
            }
            a.data.put("account.patientEmail", email);
            return null;
        });

        s.on("/rr_patient/restore_profile_identity_email", c -> {
            Account a = live(c, c.account());
            String email = trimmed(c.text("different_email") != null ? c.text("different_email") : c.text("device_configured_email"));
            if (!email.contains("@")) {
                throw new Refusal("A valid email address is required.");
            }
            Map<String, Object> request = newRestore(c, a, email, restores);
            String code = String.format("%03d", RANDOM.nextInt(1000));
            request.put("threeDigitCode", code);
            c.state.log("e-mail to " + email + ": restore your profile, code " + code + ", link: POST "
                    + c.server.baseUrl() + "/rr_patient/restore_profile_verify_email public_uuid="
                    + request.get("publicUuid") + " code=" + code);
            return map("public_uuid", request.get("publicUuid"), "three_digit_code", code);
        });

        // The link of the restore e-mail.
        s.on("/rr_patient/restore_profile_verify_email", c -> {
            Map<String, Object> request = restores.get(String.valueOf(c.text("public_uuid")));
            if (request == null || !request.get("threeDigitCode").equals(c.text("code"))) {
                throw new Refusal("This link is not valid.");
            }
            request.put("verified", true);
            c.state.log("restore e-mail verified: " + request.get("email"));
            return "Your email address is verified. Go back to the app to pick the profile.";
        });

        s.on("/rr_patient/restore_profile_poll_email_verified", c -> {
            Account a = live(c, c.account());
            Map<String, Object> request = restore(c, a, restores, false);
            if (!Boolean.TRUE.equals(request.get("verified"))) {
                throw new Refusal("The email address is not verified yet.");
            }
            return map("secret_uuid", request.get("secretUuid"), "profiles", profiles(request));
        });

        s.on("/rr_patient/restore_profile_security_answers", c -> {
            Account a = live(c, c.account());
            Map<String, Object> request = restore(c, a, restores, true);
            Account source = source(request, c.text("source_patient_uid"));
            if (source == null || Boolean.TRUE.equals(source.data.get("account.restoreLocked"))) {
                return map("passed", false);
            }
            List<String> checked = texts(c.body.get("checked_uuids"));
            List<String> real = new ArrayList<>();
            for (Map<String, Object> candidate : candidates(source)) {
                if (Boolean.TRUE.equals(candidate.get("real"))) {
                    real.add((String) candidate.get("uuid"));
                }
            }
            boolean passed = checked.size() == real.size() && checked.containsAll(real);
            if (passed) {
                request.put("passedPatientUid", source.patientUuid);
            } else {
                source.data.put("account.restoreLocked", true);
                c.state.log("restore of " + source.email + " locked: incorrect answers");
            }
            return map("passed", passed);
        });

        s.on("/rr_patient/restore_profile", c -> {
            Account a = live(c, c.account());
            Map<String, Object> request = restore(c, a, restores, true);
            Account source = source(request, (String) request.get("passedPatientUid"));
            if (source == null || source == a) {
                throw new Refusal("The security answers for this profile were not confirmed.");
            }
            List<Map<String, Object>> models;
            List<Map<String, Object>> comments;
            synchronized (source) {
                models = copy(source.models);
                comments = copy(source.comments);
                source.data.put("account.restoredInto", a.email);
            }
            synchronized (a) {
                // Its other devices hold the data from before: each resyncs in full (notifications).
                Set<String> others = new HashSet<>(a.devices.keySet());
                others.remove(c.text("account_v2_device_uuid"));
                a.data.put("account.needsFullResync", others);
                a.models.addAll(models);
                a.comments.addAll(comments);
                List<Account> legacy = cast(a.data.get("account.legacy"));
                if (legacy != null) {
                    legacy.remove(source);
                }
            }
            restores.remove(request.get("publicUuid"));
            c.state.log("profile of " + source.email + " restored into " + a.email + ": " + models.size() + " logs");
            return null;
        });
    }

    // ---- accounts and devices

    /** The account, or null when it is gone; an account past its deletion time is deleted now. */
    private static Account live(Call c, Account a) {
        if (a == null) {
            return null;
        }
        synchronized (a) {
            Long deleteAt = (Long) a.data.get("account.deleteAt");
            if (deleteAt == null || deleteAt > System.currentTimeMillis()) {
                return a;
            }
            c.state.log("account deleted: " + a.email);
            a.email = null;
            a.passwordHash = null;
            a.devices.clear();
            a.models.clear();
            a.comments.clear();
            a.data.clear();
        }
        if (c.path.endsWith("account_v2_details") || c.path.endsWith("account_v2_login")
                || c.path.contains("forgot_password")) {
            return null;
        }
        throw new AuthFailed();
    }

    /**
     * Notes the profile an install from before accounts names (account_v2_patient_uuid): the
     * account the device is signed in to may restore it, or else the next one it signs in to.
     */
    private static void noteLegacy(Call c, Map<String, Account> byPatient, Map<String, Account> legacyByDevice) {
        Account legacy = byPatient.get(String.valueOf(c.text("account_v2_patient_uuid")));
        String device = c.text("account_v2_device_uuid");
        if (legacy == null || device == null) {
            return;
        }
        c.state.log("device " + device + " holds the earlier profile " + legacy.patientUuid);
        Account current = c.accountOrNull();
        if (current == null) {
            legacyByDevice.put(device, legacy);
        } else if (current != legacy) {
            addLegacy(current, legacy);
        }
    }

    private static void addLegacy(Account a, Account legacy) {
        synchronized (a) {
            List<Account> list = a.get("account.legacy", ArrayList::new);
            if (!list.contains(legacy)) {
                list.add(legacy);
            }
        }
    }

    /**
     * Signs the calling device in to the account with the uuid and long-lived secret the device
     * made for itself; it leaves any account it was signed in to. An earlier profile the device
     * named becomes one the account can restore.
     */
    private static Map<String, Object> bindDevice(Call c, Account a, Map<String, Account> legacyByDevice) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String uuid = c.text("account_v2_device_uuid");
        String secret = c.text("account_v2_long_lived_secret");
        if (uuid == null || uuid.isEmpty() || secret == null || secret.isEmpty()) {
            throw new Refusal("This device sent no credentials.");
        }
        Account previous = c.state.accountByDevice(uuid, secret);
        if (previous != null && previous != a) {
            synchronized (previous) {
                previous.devices.remove(uuid);
            }
        }
        synchronized (a) {
            a.devices.put(uuid, secret);
            a.get("account.needsReauth", HashSet::new).remove(uuid);
        }
        Account earlier = legacyByDevice.remove(uuid);
        if (earlier != null && earlier != a) {
            addLegacy(a, earlier);
        }
        c.state.log("device " + uuid + " signed in to " + a.email);
        return answer;
    }

    private static Map<String, Object> details(Call c, Account a, Map<String, Map<String, Object>> restores) {
        Map<String, Object> d = new LinkedHashMap<>();
        synchronized (a) {
            d.put("has_account_v2", true);
            d.put("email", a.email);
            d.put("email_verified", Boolean.TRUE.equals(a.data.get("account.emailVerified")));
            d.put("number_of_seconds_until_account_deleted", secondsUntilDeleted(a));
            d.put("links", a.data.getOrDefault("care.links", new ArrayList<>()));
            List<Account> legacy = cast(a.data.get("account.legacy"));
            if (legacy != null && !legacy.isEmpty()) {
                // Profiles this account's device held: a restore request for them needs no e-mail
                // verification. One request per account, made at the first ask.
                Map<String, Object> request = restores.get(String.valueOf(a.data.get("account.legacyRestore")));
                if (request == null) {
                    request = newRestore(c, a, a.email, restores);
                    request.put("verified", true);
                    a.data.put("account.legacyRestore", request.get("publicUuid"));
                }
                request.put("accounts", new ArrayList<>(legacy));
                d.put("profiles", profiles(request));
                d.put("restore_public_uuid", request.get("publicUuid"));
                d.put("restore_secret_uuid", request.get("secretUuid"));
            }
        }
        return d;
    }

    private static int secondsUntilDeleted(Account a) {
        Long deleteAt = (Long) a.data.get("account.deleteAt");
        return deleteAt == null ? 0 : (int) Math.max(1, (deleteAt - System.currentTimeMillis()) / 1000);
    }

    private static void sendVerificationEmail(Call c, Account a) {
        String token = token();
        a.data.put("account.verifyToken", token);
        c.state.log("e-mail to " + a.email + ": please verify your email address, link: POST "
                + c.server.baseUrl() + A + "verify_email email=" + a.email + " token=" + token);
    }

    private static Map<String, Object> startForgotPassword(Call c, Account a) {
        String token = token();
        synchronized (a) {
            a.data.put("account.forgot", new ConcurrentHashMap<>(map("token", token, "verified", false)));
        }
        c.state.log("e-mail to " + a.email + ": reset your password, link: POST " + c.server.baseUrl() + A
                + "verify_forgot_password_email email=" + a.email + " token=" + token);
        return map("account_email", a.email, "forgot_password_token", token);
    }

    private static Map<String, Object> forgot(Account a, String token) {
        Map<String, Object> forgot = cast(a.data.get("account.forgot"));
        return forgot != null && token != null && token.equals(forgot.get("token")) ? forgot : null;
    }

    // ---- passwords, answers, attempts

    static String hash(String secret) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        String saltHex = hex(salt);
        return saltHex + "$" + sha256(saltHex + secret);
    }

    private static boolean checkHash(String stored, String secret) {
        if (stored == null || secret == null) {
            return false;
        }
        int dollar = stored.indexOf('$');
        return MessageDigest.isEqual(stored.substring(dollar + 1).getBytes(StandardCharsets.UTF_8),
                sha256(stored.substring(0, dollar) + secret).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean checkPassword(Account a, String password) {
        return checkHash(a.passwordHash, password);
    }

    private static boolean tooManyFailures(Account a, String key) {
        synchronized (a) {
            List<Long> failures = cast(a.data.get(key));
            if (failures == null) {
                return false;
            }
            failures.removeIf(t -> t < System.currentTimeMillis() - DAY_MS);
            return failures.size() >= MAX_ATTEMPTS;
        }
    }

    private static void failure(Account a, String key) {
        synchronized (a) {
            List<Long> failures = a.get(key, ArrayList::new);
            failures.add(System.currentTimeMillis());
        }
    }

    // ---- two-factor

    private static Map<String, Object> twoFa(Account a) {
        Map<String, Object> twoFa = a.get("account.twoFa", ConcurrentHashMap::new);
        twoFa.putIfAbsent("state", "not_enabled");
        return twoFa;
    }

    private static Map<String, Object> setup(Account a) {
        Map<String, Object> twoFa = twoFa(a);
        String state = (String) twoFa.get("state");
        Map<String, Object> setup = map("state", state,
                "setup_top_text", "Two-factor authentication protects your account: each new login also needs a code"
                        + " sent to your phone.",
                "didnt_receive_text", "Didn't receive the code? Send it again",
                "show_didnt_receive_after_seconds", DIDNT_RECEIVE_AFTER_SECONDS,
                "expected_code_length", CODE_LENGTH);
        if ("pending_setup_auth".equals(state)) {
            setup.put("top_info_text", "We sent a " + CODE_LENGTH + "-digit code to " + masked((String) twoFa.get("pendingPhone"))
                    + ". Enter it below to turn on two-factor authentication.");
            setup.put("auth_channel", twoFa.get("pendingChannel"));
        } else if ("enabled".equals(state)) {
            setup.put("top_info_text", "Two-factor authentication is on. Codes go to " + masked((String) twoFa.get("phone")) + ".");
            setup.put("auth_channel", twoFa.get("channel"));
            setup.put("phone_number_pre_populate", twoFa.get("phone"));
        } else {
            setup.put("top_info_text", "Enter your password and the phone number the codes should go to.");
        }
        return setup;
    }

    private static String channel(Call c) {
        return "call".equals(c.text("auth_channel")) ? "call" : "sms";
    }

    /** A new random code, sent by text or call: written to the stand-in's log. */
    private static void sendCode(Call c, Account a, Map<String, Object> twoFa, String phone, String channel, String what) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(RANDOM.nextInt(10));
        }
        synchronized (a) {
            twoFa.put("code", code.toString());
            twoFa.put("codeAttempts", 0);
        }
        c.state.log(("call".equals(channel) ? "call to " : "text message to ") + phone + ": " + what
                + " code for " + a.email + ": " + code);
    }

    /** Null when the code is the one sent last; else why not. A code allows five wrong tries. */
    private static String checkCode(Map<String, Object> twoFa, String code) {
        synchronized (twoFa) {
            Object sent = twoFa.get("code");
            if (sent == null) {
                return "This code has expired. Please ask for a new one.";
            }
            if (sent.equals(code == null ? null : code.trim())) {
                twoFa.remove("code");
                return null;
            }
            int attempts = (Integer) twoFa.getOrDefault("codeAttempts", 0) + 1;
            twoFa.put("codeAttempts", attempts);
            if (attempts >= MAX_ATTEMPTS) {
                twoFa.remove("code");
                return "Too many incorrect codes. Please ask for a new one.";
            }
            return "That code is not correct. Please try again.";
        }
    }

    private static String masked(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return "the phone number ending in " + (digits.length() > 4 ? digits.substring(digits.length() - 4) : digits);
    }

    // ---- restore

    private static Map<String, Object> newRestore(Call c, Account caller, String email, Map<String, Map<String, Object>> restores) {
        Map<String, Object> request = new ConcurrentHashMap<>();
        request.put("state", c.state);
        request.put("publicUuid", UUID.randomUUID().toString());
        request.put("secretUuid", UUID.randomUUID().toString());
        request.put("email", email);
        request.put("caller", caller);
        request.put("verified", false);
        restores.put((String) request.get("publicUuid"), request);
        return request;
    }

    /** The caller's restore request named in the body; with secret, its secret uuid must match too. */
    private static Map<String, Object> restore(Call c, Account caller, Map<String, Map<String, Object>> restores, boolean secret) {
        Map<String, Object> request = restores.get(String.valueOf(c.text("public_uuid")));
        if (request == null || request.get("caller") != caller
                || (secret && !request.get("secretUuid").equals(c.text("secret_uuid")))) {
            throw new Refusal("This restore request is not valid.");
        }
        return request;
    }

    /** The accounts a restore request may take data from: the device's earlier ones, or the e-mail's. */
    private static List<Account> sources(Map<String, Object> request, State state) {
        List<Account> accounts = cast(request.get("accounts"));
        if (accounts != null) {
            return accounts;
        }
        List<Account> found = new ArrayList<>();
        Account byEmail = state.accountByEmail((String) request.get("email"));
        if (byEmail != null && byEmail != request.get("caller")) {
            found.add(byEmail);
        }
        return found;
    }

    private static Account source(Map<String, Object> request, String patientUid) {
        for (Account a : sources(request, (State) request.get("state"))) {
            if (a.patientUuid.equals(patientUid) && a.data.get("account.restoredInto") == null) {
                return a;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> profiles(Map<String, Object> request) {
        List<Map<String, Object>> profiles = new ArrayList<>();
        for (Account a : sources(request, (State) request.get("state"))) {
            if (a.data.get("account.restoredInto") != null || a.email == null) {
                continue;
            }
            long now = System.currentTimeMillis();
            long created = (Long) a.data.getOrDefault("account.createdAt", now);
            List<Map<String, Object>> answers = new ArrayList<>();
            for (Map<String, Object> candidate : candidates(a)) {
                answers.add(map("uuid", candidate.get("uuid"), "type", candidate.get("type"), "text", candidate.get("text")));
            }
            profiles.add(map("patient_uid", a.patientUuid,
                    "log_count", a.models.size(),
                    "link_count", ((List<?>) a.data.getOrDefault("care.links", new ArrayList<>())).size(),
                    "created_days_ago", (int) ((now - created) / DAY_MS),
                    "last_log_days_ago", (int) ((now - lastLog(a, created)) / DAY_MS),
                    "locked", Boolean.TRUE.equals(a.data.get("account.restoreLocked")),
                    "security_answers", answers));
        }
        return profiles;
    }

    /** When the profile last got a log: the newest local time of its logs, else its creation. */
    private static long lastLog(Account a, long created) {
        long last = created;
        synchronized (a) {
            for (Map<String, Object> model : a.models) {
                try {
                    Object localTime = model.get("localtime");
                    if (localTime != null) {
                        last = Math.max(last, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                                .parse(localTime.toString()).getTime());
                    }
                } catch (ParseException e) {
                    // a log without a readable time doesn't count
                }
            }
        }
        return last;
    }

    /**
     * What the owner of a profile can recognise: the two security questions it picked and the
     * email it was made with, among questions and addresses it did not use. Fixed per profile
     * (uuids kept), shown in a shuffled order.
     */
    private static List<Map<String, Object>> candidates(Account a) {
        synchronized (a) {
            List<Map<String, Object>> candidates = cast(a.data.get("account.restoreCandidates"));
            if (candidates != null) {
                return candidates;
            }
            candidates = new ArrayList<>();
            List<String> questions = cast(a.data.get("account.questions"));
            if (questions == null) {
                // Nothing to recognise it by: the verified e-mail alone lets it be restored.
                return candidates;
            }
            for (String q : SECURITY_QUESTIONS) {
                candidates.add(map("uuid", UUID.randomUUID().toString(), "type", "Security question", "text", q,
                        "real", questions.contains(q)));
            }
            String domain = a.email.substring(a.email.indexOf('@') + 1);
            String name = a.email.substring(0, a.email.indexOf('@'));
            for (String email : Arrays.asList(a.email, name + "1@" + domain, name.charAt(0) + "." + name + "@" + domain)) {
                candidates.add(map("uuid", UUID.randomUUID().toString(), "type", "Email address", "text", email,
                        "real", email.equals(a.email)));
            }
            java.util.Collections.shuffle(candidates, RANDOM);
            a.data.put("account.restoreCandidates", candidates);
            return candidates;
        }
    }

    // ---- helpers

    /** An error answer with more fields than a Refusal carries, sent as the plain JSON body. */
    private static String refuse(Call c, String message, Object... more) throws Exception {
        c.state.log("  error: " + message);
        Map<String, Object> answer = map("error", true, "error_message", message);
        answer.putAll(map(more));
        return MAPPER.writeValueAsString(answer);
    }


    private static List<String> texts(JsonNode node) {
        List<String> texts = new ArrayList<>();
        if (node != null && node.isArray()) {
            for (JsonNode n : node) {
                texts.add(n.asText());
            }
        } else if (node != null && !node.isNull()) {
            texts.add(node.asText());
        }
        return texts;
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> m : list) {
            copies.add(new HashMap<>(m));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    private static String trimmed(String s) {
        return s == null ? "" : s.trim();
    }

    private static String normal(String answer) {
        return trimmed(answer).toLowerCase().replaceAll("\\s+", " ");
    }

    private static String token() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return hex(bytes);
    }

    private static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
