package com.teldatia;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatia.databinding.SettingsWallpapersBinding;
import com.teldatia.databinding.SettingsWallpapersEntryBinding;
import com.teldatia.home.Wallpaper;

/**
 * The wallpaper of each day of the week; a day opens the chooser for it.
 */
public class SettingsWallpapers extends RRNoDrawActivity {
    private static final int SELECT_WALLPAPER_REQUEST = 71;
    private static final int[] DAY_NAMES = {R.string.monday, R.string.tuesday, R.string.wednesday,
            R.string.thursday, R.string.friday, R.string.saturday, R.string.sunday};

    private SettingsWallpapersBinding binding;
    private Wallpaper mWallpaper;
    private DayAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsWallpapersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.wallpapers));

        mWallpaper = new Wallpaper(this);
        mAdapter = new DayAdapter();
        binding.list.setAdapter(mAdapter);
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SettingsWallpapers.this, SettingsSelectWallpaper.class);
                intent.putExtra("day", Integer.valueOf(position));
                startActivityForResult(intent, SELECT_WALLPAPER_REQUEST);
                transitionPushHorizontal();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_WALLPAPER_REQUEST && resultCode == RESULT_FIRST_USER) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private class DayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return DAY_NAMES.length;
        }

        @Override
        public Integer getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = convertView != null ? (LinearLayout) convertView
                    : SettingsWallpapersEntryBinding.inflate(getLayoutInflater(), parent, false).getRoot();
            ImageView thumbnail = row.findViewWithTag("image");
            TextView day = row.findViewWithTag("text");
            if (thumbnail == null) {
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
                thumbnail = new ImageView(SettingsWallpapers.this);
                thumbnail.setTag("image");
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
            }
            if (day == null) {
                day = new TextView(SettingsWallpapers.this);
                day.setTag("text");
                day.setTextSize(16);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                day.setPadding(padding, padding, padding, padding);
                row.addView(day);
            }
            thumbnail.setImageDrawable(mWallpaper.drawableThumbnail(mWallpaper.getWallpaperNumForDayOfWeek(position)));
            day.setText(DAY_NAMES[position]);
            return row;
        }
    }
}
