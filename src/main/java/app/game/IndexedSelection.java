/*
 * Pairs a position index with whether it is selected.
 */
package app.game;

public class IndexedSelection {
    public int index;
    public boolean selected;

    public IndexedSelection(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }
}
