/*
 * Shows a category's stickers in a three-column grid built from the fragment arguments.
 * showStickers turns each sticker number into the drawable named category plus number. Subclasses
 * change the contents and the long-press action by overriding stickerNumbers and
 * onStickerLongPressed. A tap maps the cell's drawable id to its index in
 * StickerResources.stickerIds and opens the sticker pager there.
 */
package com.zenroro.emoji.free;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.zenroro.emoji.free.adapter.StickerGridAdapter;
import com.zenroro.emoji.free.util.StickerResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The "All" tab: stickers 1 to number of one category. A tap opens the sticker pager on the
 * sticker, a long press adds it to the category's favourites.
 */
public class StickerFragments extends Fragment {
    /**
     * This is set in onCreateView, so it is null until the view is created. Subclasses read it for
     * their own keys.
     */
    protected String category;
    private GridView gridView;
    /**
     * This runs parallel to the adapter's ids, so a grid position gives back its sticker number.
     * It is replaced on every showStickers.
     */
    private List<Integer> numbers;

    public static StickerFragments newInstance(String category, int number) {
        return withArguments(new StickerFragments(), category, number);
    }

    static <T extends StickerFragments> T withArguments(T fragment, String category, int number) {
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putInt("number", number);
        fragment.setArguments(args);
        return fragment;
    }

    /** The numbers of the stickers this grid shows. */
    protected List<Integer> stickerNumbers() {
        List<Integer> all = new ArrayList<>();
        // A count of 0, or a missing "number" argument, gives an empty list.
        for (int i = 1; i <= getArguments().getInt("number"); i++) {
            all.add(i);
        }
        return all;
    }

    protected void onStickerLongPressed(int number) {
        FavouriteStore.add(getActivity(), category, number);
        Toast.makeText(getActivity(), "Added to Favourites", Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        category = getArguments().getString("category");
        gridView = new GridView(getActivity());
        gridView.setNumColumns(3);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getActivity(), LoveStickersFragmentActivity.class);
                // id is the drawable resource id because the adapter's getItemId returns it. For
                // romantic_emoji2, indexOf gives 10.
                i.putExtra("position", indexOf((int) id));
                startActivity(i);
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes numbers in the same order as the ids handed to the adapter.
                onStickerLongPressed(numbers.get(position));
                return true;
            }
        });
        showStickers();
        return gridView;
    }

    /** Fills the grid again from stickerNumbers(). */
    protected void showStickers() {
        numbers = stickerNumbers();
        int[] ids = new int[numbers.size()];
        for (int i = 0; i < ids.length; i++) {
            // Names are category plus number, for example "romantic_emoji" and 2 give
            // "romantic_emoji2". getIdentifier returns 0 when no drawable has that name.
            ids[i] = getResources().getIdentifier(category + numbers.get(i), "drawable", getActivity().getPackageName());
        }
        // A new adapter replaces the old one on each refresh, and the grid rebuilds its cells from
        // it.
        gridView.setAdapter(new StickerGridAdapter(getActivity(), ids));
    }

    /**
     * This is a linear search over every sticker. An id not in the array yields 0, so the pager
     * opens on the first sticker.
     */
    private static int indexOf(int stickerId) {
        for (int i = 0; i < StickerResources.stickerIds.length; i++) {
            if (StickerResources.stickerIds[i] == stickerId) {
                return i;
            }
        }
        return 0;
    }
}
