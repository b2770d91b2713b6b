package com.teldatia.accountv2;

import android.view.View;
import android.widget.Button;

import com.teldatia.databinding.ActivityAccountV2ReauthBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The server no longer takes this device's credentials (needs_reauth): the signed-in account's
 * password is asked again, with the login's forgot-password flow. The e-mail is the account's.
 */
public class AccountV2Reauth extends AccountV2Login {
  private ActivityAccountV2ReauthBinding reauthBinding;
  private MaterialEditText accountEmail;

  @Override
  protected void createBinding() {
    reauthBinding = ActivityAccountV2ReauthBinding.inflate(getLayoutInflater());
    setContentView(reauthBinding.getRoot());
    accountEmail = new MaterialEditText(this);
    accountEmail.setText(app.conf().getString("patient_email", ""));
    app.reauthOpen = true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    app.reauthOpen = false;
  }

  @Override
  protected MaterialEditText emailAddressEdit() { return accountEmail; }
  @Override
  protected MaterialEditText passwordEdit() { return reauthBinding.passwordEdit; }
  @Override
  protected Button forgotPasswordButton() { return reauthBinding.forgotPasswordButton; }
  @Override
  protected Button loginButton() { return reauthBinding.loginButton; }
  @Override
  protected View throbber() { return reauthBinding.throbber.throbber; }

  @Override
  public String screenName() { return "Reauth"; }
}
