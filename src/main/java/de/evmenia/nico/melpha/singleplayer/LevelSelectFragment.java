/*
 * Builds one page of a level-selection pager, choosing its content from a section number: a grid
 * of up to twenty numbered level tiles, a bonus-level summary, or a page of rate, share and
 * random-play actions. newInstance stores the section, highest reached level and last played level
 * as arguments, and onCreateView reads them back, so instances must come from newInstance. Tiles
 * up to the highest reached level start a puzzle from PuzzleFactory in SinglePlayerActivity and
 * then finish the hosting activity. Higher tiles show a lock notice instead.
 */
package de.evmenia.nico.melpha.singleplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dialogs.LevelLockNotifier;
import app.levels.PuzzleFactory;
import app.settings.GamePreferences;
import app.settings.UiUtils;

import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.activity.SelectBonusLevelActivity;

public class LevelSelectFragment extends Fragment {

    /**
     * Read by the tile click listeners when a tile is clicked, not when the tile is built. It
     * holds 1 until onCreateView copies the argument in.
     */
    private int highestLevel = 1;

    private View createBonusLevelView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_bonus_level, container, false);
        TextView tvAmount = rootView.findViewById(R.id.tvAmountLevel);
        TextView tvPlay = rootView.findViewById(R.id.tvPlay);
        // The list icon and the count text both open the bonus level list and close the current
        // host.
        rootView.findViewById(R.id.ivList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SelectBonusLevelActivity.class));
                closeHostActivity();
            }
        });
        tvAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SelectBonusLevelActivity.class));
                closeHostActivity();
            }
        });
        View.OnClickListener listener;
        // the stored bonus level is negative; 81 means all 80 bonus levels are solved
        if (GamePreferences.getBonusLevel(container.getContext())*-1==81) {
            tvAmount.setText("80/80");
            tvPlay.setText(getString(R.string.bonus_level_all_solved));
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiUtils.openPlayStore(getActivity());
                }
            };
        }
        else {
            // Turns the negative stored value into a solved count. For example, a stored -5 gives
            // 5 - 1 = 4 and shows "4/80".
            tvAmount.setText(GamePreferences.getBonusLevel(container.getContext()) * -1 - 1 + "/80");
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bonus level is read again at click time and passed still negative, so
                    // PuzzleFactory gets a negative number for bonus puzzles.
                    startLevel(GamePreferences.getBonusLevel(v.getContext()));
                }
            };
        }
        tvPlay.setOnClickListener(listener);
        return rootView;
    }

    /**
     * getActivity returns null once the fragment is detached, so finish is skipped in that case.
     */
    private void closeHostActivity() {
        Activity activity = getActivity();
        if (activity!=null) {
            activity.finish();
        }
    }

    private View createRevancheView(LayoutInflater inflater, ViewGroup container)
    {
        View rootView = inflater.inflate(R.layout.levelboxswipe, container,
                false);
        TextView tv = (TextView) rootView.findViewById(R.id.tvrrevanche);
        rootView.findViewById(R.id.tvRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.openPlayStore(getActivity());
            }
        });
        rootView.findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.shareApp(getActivity());
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path opens a random game without finishing the host, unlike the level
                // launches.
                Intent intent = new Intent(getContext(), RandomSinglePlayerActivity.class);
                startActivity(intent);
            }
        });

        return rootView;
    }

    /**
     * These keys must match the ones read in onCreateView. A missing key reads as 0, which falls
     * to the default section start of 1.
     */
    static LevelSelectFragment newInstance(int sectionNumber, int highestLevel, int lastPlayedLevel) {
        LevelSelectFragment fragment = new LevelSelectFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putInt("highestlevel", highestLevel);
        args.putInt("lastplayedlevel", lastPlayedLevel);
        fragment.setArguments(args);
        return fragment;
    }

    private void startLevel(int level) {
        Intent intent = new Intent(getContext(), SinglePlayerActivity.class);
        // The extra carries the puzzle object built from the number, not the number itself.
        intent.putExtra("level", PuzzleFactory.createPuzzle(level));
        startActivity(intent);
        closeHostActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.singleplayer_select_level_root, container,
                false);
        highestLevel = getArguments().getInt(
                "highestlevel");
        int section = getArguments().getInt(
                "section_number");
        int lastPlayedLevel = getArguments().getInt("lastplayedlevel");

        // Sections 2 to 8 start at 20 * (section - 1) + 1, so section 4 starts at 61. Section 1
        // and any unlisted section start at 1. Sections 9 and 10 return their own views, and the
        // root inflated above is unused for them.
        int id = 1;
        switch (section) {
            case 9:
                return createBonusLevelView(inflater, container);
            case 10:
                return createRevancheView(inflater, container);
            case 2:
                id = 21;
                break;
            case 3:
                id = 41;
                break;
            case 4:
                id = 61;
                break;
            case 5:
                id = 81;
                break;
            case 6:
                id = 101;
                break;
            case 7:
                id = 121;
                break;
            case   8:
                id =141;
        }
        View lastPlayedView = null;
        LinearLayout selectLevel = (LinearLayout) rootView
                .findViewById(R.id.llSelectLevel);
        // The grid is 5 rows of 4 tiles, so each page holds 20 levels and section 8 covers 141 to
        // 160.
        for (int c = 0; c < 5; c++) {
            // Stops building rows past level 160. The check runs only before each row, not before
            // each tile.
            if(id>160)
                break;
            View layout = inflater.inflate(
                    R.layout.singleplayer_select_level_row, selectLevel, false);
            LinearLayout selectLevelRow = (LinearLayout) layout
                    .findViewById(R.id.row1);
            for (int z = 0; z < 4; z++) {
                // inflate the field
                View levelTile = inflater.inflate(
                        R.layout.singleplayer_select_level_single_level,
                        selectLevelRow, false);
                TextView tv = (TextView) levelTile
                        .findViewById(R.id.textView1);
                // Levels below the highest get the solved style, and the highest gets its own
                // style. Higher levels keep the layout's default look.
                if (id < highestLevel) {
                    tv.setBackgroundResource(R.drawable.border_solved);
                    tv.setTextColor(getResources().getColor(R.color.level_selection_selected_textcolor));
                } else if (id == highestLevel) {
                    tv.setBackgroundResource(R.drawable.border_solved_highest);
                    tv.setTextColor(getResources().getColor(R.color.level_selection_selected_textcolor));
                }
                tv.setText(String.valueOf(id));
                // The listener needs a copy that stays fixed, because id keeps increasing in the
                // loop.
                int level = id;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares against the field's value at click time.
                        if (highestLevel < level) {
                            // Notify the player that he has to solve the
                            // level to select
                            // because the level before has not been solved yet

                            LevelLockNotifier.notifyLevelLocked(v.getContext(), level);
                        } else {
                            startLevel(level);
                        }
                    }
                });
                selectLevelRow.addView(levelTile);
                // Remembers the tile of the last played level, if it falls on this page.
                if (lastPlayedLevel == id)
                    lastPlayedView = levelTile;
                id++;
            }

            selectLevel.addView(layout);
        }
        if (lastPlayedView != null) {
            // requestChildFocus is passed up the view hierarchy, so any scrolling ancestor can
            // bring the last played tile into view.
            lastPlayedView.getParent().requestChildFocus(lastPlayedView,
                    lastPlayedView);
        }
        return rootView;
    }
}
