/*
 * Keeps each category's favourite list in the default SharedPreferences and shows it as a grid.
 * StickerFragments calls the static add on a long press, and each save commits the list. While
 * this fragment's view exists, its registered listener sees its own key and redraws the grid
 * through showStickers and load.
 */
package com.zenroro.emoji.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Favourites" tab. Each category's favourites are kept in the default preferences as the
 * sticker numbers, comma separated, under "favourites_" and the category key. The grid follows
 * every change, so a sticker added in "All" shows here at once; a long press removes it.
 */
public class FavouriteStore extends StickerFragments implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static FavouriteStore newInstance(String category) {
        // The count argument is 0 because stickerNumbers is overridden here and never reads it.
        return withArguments(new FavouriteStore(), category, 0);
    }

    /**
     * An empty or missing entry splits into one empty string, which is skipped, so the result is
     * an empty list. "3,1" gives [3, 1] in stored order, and a piece that is not a decimal integer
     * makes Integer.valueOf throw NumberFormatException.
     */
    static List<Integer> load(Context context, String category) {
        List<Integer> numbers = new ArrayList<>();
        for (String s : preferences(context).getString(key(category), "").split(",")) {
            if (!s.isEmpty()) {
                numbers.add(Integer.valueOf(s));
            }
        }
        return numbers;
    }

    static void save(Context context, String category, List<Integer> numbers) {
        // TextUtils.join writes [3, 1, 2] as "3,1,2", the form load parses back. commit writes
        // before returning and notifies registered listeners, and that notification refreshes an
        // open Favourites grid.
        preferences(context).edit().putString(key(category), TextUtils.join(",", numbers)).commit();
    }

    static void add(Context context, String category, int number) {
        List<Integer> numbers = load(context, category);
        // A sticker already present is neither added again nor saved, so a repeated long press
        // keeps one entry. New entries go to the end.
        if (!numbers.contains(number)) {
            numbers.add(number);
            save(context, category, numbers);
        }
    }

    private static String key(String category) {
        return "favourites_" + category;
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    protected List<Integer> stickerNumbers() {
        return load(getActivity(), category);
    }

    @Override
    protected void onStickerLongPressed(int number) {
        List<Integer> numbers = load(getActivity(), category);
        // The Integer wrapper makes remove drop the matching value. With a plain int it would be
        // taken as an index, so for [2, 5, 7] and number 2 it would remove 7.
        numbers.remove(Integer.valueOf(number));
        save(getActivity(), category, numbers);
        Toast.makeText(getActivity(), "Removed from Favourites", Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This is registered after super.onCreateView, so the grid that showStickers fills already
        // exists when a change arrives.
        preferences(getActivity()).registerOnSharedPreferenceChangeListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        preferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to other keys, such as another category's favourites or other settings, are
        // ignored.
        if (key(category).equals(key)) {
            showStickers();
        }
    }
}
