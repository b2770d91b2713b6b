/*
 * Lets the user choose one of the numbered avatar views and returns that choice to the calling
 * activity. Every avatar view gets a click listener that passes its number, 1 to 27, to
 * setAvatarId. setAvatarId puts the number in the "avatar_id" result extra with result code 1 and
 * closes the screen with a horizontal pop animation. Pressing back closes the screen without
 * setting a result, so the caller gets no avatar_id. onResume opens the lock screen whenever the
 * app asks for it.
 */
package com.teldatia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.databinding.SettingsAvatarBinding;
import com.teldatia.lock.LockScreen;

public class SettingsAvatar extends RRNoDrawActivity {
    /**
     * The only way a choice leaves this screen. The caller reads "avatar_id" from the result
     * intent when the result code is 1.
     */
    private void setAvatarId(int avatarId) {
        Intent intent = new Intent();
        intent.putExtra("avatar_id", avatarId);
        setResult(1, intent);
        finish();
        // Runs right after finish so the closing animation is the horizontal pop and not the
        // default one.
        transitionPopHorizontal();
    }

    /**
     * Leaves without setResult, so the caller receives the activity's default cancelled result and
     * no extra.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    private SettingsAvatarBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsAvatarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // An empty title is passed and the toolbar is then hidden, so this screen shows only the
        // avatar grid.
        setupActivity("");
        binding.toolbarLayout.toolbar.setVisibility(View.GONE);
        // Each view avatarN reports the id N. The caller must interpret avatar_id using this same
        // numbering, so renumbering views changes what every stored choice means.
        binding.avatar1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(1);
            }
        });
        binding.avatar1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(1);
            }
        });
        // Each listener captures only its constant, so changing one id affects only that avatar.
        binding.avatar2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(2);
            }
        });
        binding.avatar3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(3);
            }
        });
        binding.avatar4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(4);
            }
        });
        binding.avatar5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(5);
            }
        });
        binding.avatar6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(6);
            }
        });
        binding.avatar7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(7);
            }
        });
        binding.avatar8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(8);
            }
        });
        binding.avatar9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(9);
            }
        });
        // Ids from 10 upward follow the same one-to-one view-suffix rule; the numbers are
        // contiguous, with no gaps.
        binding.avatar10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(10);
            }
        });
        binding.avatar11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(11);
            }
        });
        binding.avatar12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(12);
            }
        });
        binding.avatar13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(13);
            }
        });
        binding.avatar14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(14);
            }
        });
        binding.avatar15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(15);
            }
        });
        binding.avatar16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(16);
            }
        });
        binding.avatar17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(17);
            }
        });
        binding.avatar18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(18);
            }
        });
        binding.avatar19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(19);
            }
        });
        binding.avatar20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(20);
            }
        });
        binding.avatar21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(21);
            }
        });
        binding.avatar22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(22);
            }
        });
        binding.avatar23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(23);
            }
        });
        binding.avatar24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(24);
            }
        });
        binding.avatar25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(25);
            }
        });
        binding.avatar26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(26);
            }
        });
        // 27 is the highest id this screen can return. An added avatar view needs its own listener
        // with the next number, or taps on it do nothing.
        binding.avatar27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               setAvatarId(27);
            }
        });
    }

    /**
     * Runs on every resume, including when the activity first starts, so the lock screen can
     * appear before any avatar is chosen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // When showLockScreen is true, the lock screen is started on top; this activity stays
        // underneath and receives the choice afterwards.
        if (app.showLockScreen()){
            Intent lockIntent = new Intent(SettingsAvatar.this, LockScreen.class);
            startActivity(lockIntent);
        }
    }
}
