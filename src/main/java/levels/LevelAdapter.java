/*
 * Shows the bonus levels as rows of up to four tiles, built fresh each time a row is bound. For
 * each row, onBindViewHolder reads the stored bonus progress once, marks each tile against it and
 * wires a tap listener. Whether a tile can be played comes from the selected flag in the list
 * passed in, while the solved marking comes from the stored preference; the two are read
 * separately. A tap on an open tile starts SinglePlayerActivity with the bonus puzzle for the
 * tile's number, and a tap on a locked tile shows the lock toast.
 */
package levels;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.game.IndexedSelection;
import app.levels.PuzzleFactory;
import app.settings.GamePreferences;
import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.singleplayer.SinglePlayerActivity;
import dialogs.LevelLockNotifier;

/**
 * Shows the bonus levels four to a row, with the tiles of the level selection pages: solved ones
 * and the next one marked, open ones playable and locked ones refused.
 */
public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.RowHolder> {

    /**
     * Each entry's index is the bonus level number shown on its tile, and its selected flag
     * decides whether the tile can be played.
     */
    private final ArrayList<IndexedSelection> levels;
    private final Activity activity;

    public LevelAdapter(ArrayList<IndexedSelection> levels, Activity activity) {
        this.levels = levels;
        this.activity = activity;
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;

        RowHolder(View view) {
            super(view);
            row = (LinearLayout) view.findViewById(R.id.row1);
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(activity).inflate(
                R.layout.singleplayer_select_level_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Holders are reused for other positions, so tiles left from an earlier binding are
        // removed before the new ones are added.
        holder.row.removeAllViews();
        // the stored bonus level is the negated next one
        int next = -GamePreferences.getBonusLevel(activity);
        // Row n shows entries 4n to 4n+3, cut off at the list's end; with 10 entries, row 2 shows
        // only entries 8 and 9.
        for (int i = position * 4; i < Math.min(position * 4 + 4, levels.size()); i++) {
            final int index = levels.get(i).index;
            final boolean open = levels.get(i).selected;
            View layout = LayoutInflater.from(activity).inflate(
                    R.layout.singleplayer_select_level_single_level, holder.row, false);
            TextView tv = (TextView) layout.findViewById(R.id.textView1);
            // With a stored value of -5, next is 5, so tiles 1 to 4 get the solved border and tile
            // 5 the highest one; a stored -81 marks all 80 as solved. Tiles above next keep the
            // layout's default look.
            if (index < next) {
                tv.setBackgroundResource(R.drawable.border_solved);
                tv.setTextColor(activity.getResources().getColor(R.color.level_selection_selected_textcolor));
            } else if (index == next) {
                tv.setBackgroundResource(R.drawable.border_solved_highest);
                tv.setTextColor(activity.getResources().getColor(R.color.level_selection_selected_textcolor));
            }
            tv.setText(String.valueOf(index));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (open) {
                        Intent intent = new Intent(activity, SinglePlayerActivity.class);
                        // The tile shows the positive number, but bonus puzzles are numbered
                        // negatively, so tile 3 loads level -3.
                        intent.putExtra("level", PuzzleFactory.createPuzzle(-index));
                        // Started for a result, so the level knows that this list waits beneath it
                        // and leaves back to it.
                        activity.startActivityForResult(intent, 0);
                    } else {
                        LevelLockNotifier.notifyLevelLocked(v.getContext(), index);
                    }
                }
            });
            holder.row.addView(layout);
        }
    }

    /**
     * Rounds up, so 10 levels make 3 rows and an empty list makes none.
     */
    @Override
    public int getItemCount() {
        // four levels to a row
        return (levels.size() + 3) / 4;
    }
}
